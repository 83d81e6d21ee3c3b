/*
 * Exercises the web pages' JS bridge by calling do_command with a JSON action string on the
 * JSHandler registered as "HongshuJs". It then checks the native effects: shelf rows in the
 * database, started activities and their extras, saved user data, shared preferences,
 * pull-to-refresh state, toasts and dialogs. openPage() builds a BroActivity for a route, page()
 * finds its WebView, bridge() takes the handler from it, and started() waits for and consumes the
 * next started intent.
 */
package com.privirel.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.model.entity.GorUserEntity;
import com.privirel.mvp.ui.activity.GorAuthorInfoActivity;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorDownloadListNewActivity;
import com.privirel.mvp.ui.activity.GorLikeActivity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.activity.GorSettingActivity;
import com.privirel.mvp.ui.adapter.ShareDialog;
import com.privirel.mvp.ui.browser.BrowserActivity;
import com.privirel.mvp.ui.browser.JSHandler;
import com.privirel.newoffline.web.BroActivity;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The JS bridge of the app's web pages: each action a page sends to HongshuJs.do_command and the
 * native work it does, called on the page's own JSHandler as the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
public class JSHandlerTest {

    @Rule
    public ServerRule server = new ServerRule();

    static BroActivity openPage(String route) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BroActivity.class);
        // The page url is the h5 base, then "index.html#/" and the route, e.g. "taskcenter.do".
        intent.putExtra("go_url", AppConfig.h5BaseUrl + "index.html#/" + route);
        return Robolectric.buildActivity(BroActivity.class, intent).setup().get();
    }

    static WebView page(Activity activity) {
        return activity.findViewById(R.id.webview);
    }

    static JSHandler bridge(WebView page) {
        // The handler is the object the page registered under the name its scripts call.
        return (JSHandler) shadowOf(page).getJavascriptInterface("HongshuJs");
    }

    /** The activity the bridge started (some actions start it from the bridge's own thread). */
    static Intent started(Activity from) throws Exception {
        // peek leaves the intent queued until it appears; get then consumes it, so each call
        // returns the next activity started.
        ServerRule.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void bookActionsFillTheShelfAndOpenTheDetailAndTheReader() throws Exception {
        BroActivity bro = openPage("bookstore.do");
        JSHandler js = bridge(page(bro));

        String book = "{\"Action\":\"booksin\",\"Data\":{\"Data\":{\"SiteBookID\":\"1001\",\"Name\":\"星河剑主\",\"ChapterCount\":3},\"Chpid\":100101}}";
        // booksin returns "1" when it adds a book and "0" when the same book is already shelved.
        assertEquals("1", js.do_command(book));
        // The shelf is written asynchronously, so the query is polled until the row exists.
        ServerRule.idleUntil(() -> !DbSessionHelper.getInstance().queryShelfItems(1001).isEmpty());
        assertEquals(100101, DbSessionHelper.getInstance().queryShelfItems(1001).get(0).getChapterid());
        assertEquals("0", js.do_command(book));
        // 1001 is already on the shelf, so this batch adds only 2001, at chapter 200102.
        js.do_command("{\"Action\":\"batchImport\",\"Data\":[{\"SiteBookID\":\"1001\",\"ChapterID\":\"100101\"},"
                + "{\"SiteBookID\":\"2001\",\"Name\":\"凤栖梧桐\",\"ChapterID\":\"200102\",\"ChapterCount\":3}]}");
        ServerRule.idleUntil(() -> !DbSessionHelper.getInstance().queryShelfItems(2001).isEmpty());
        assertEquals(200102, DbSessionHelper.getInstance().queryShelfItems(2001).get(0).getChapterid());
        // The same 3001 entry appears twice in one batch. The wait is on 3002, the last item, so
        // the whole batch has been handled.
        js.do_command("{\"Action\":\"batchImport\",\"Data\":[{\"SiteBookID\":\"3001\",\"ChapterID\":\"300101\"},"
                + "{\"SiteBookID\":\"3001\",\"ChapterID\":\"300101\"},{\"SiteBookID\":\"3002\",\"ChapterID\":\"300201\"}]}");
        ServerRule.idleUntil(() -> !DbSessionHelper.getInstance().queryShelfItems(3002).isEmpty());

        js.do_command("{\"Action\":\"openBookWithDetail\",\"Data\":{\"SiteBookID\":\"1001\"},\"Chpid\":100102}");
        Intent detail = started(bro);
        assertEquals(GorBookCoverDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("bid"));
        // Chpid is a JSON number, yet the detail screen receives it as the string "100102".
        assertEquals("100102", detail.getStringExtra("chpid"));

        js.do_command("{\"Action\":\"onlineRead\",\"Data\":{\"SiteBookID\":\"1001\",\"Name\":\"星河剑主\"},\"Chpid\":100102}");
        Intent reader = started(bro);
        assertEquals(GorReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1001", reader.getStringExtra("bid"));
        assertEquals("100102", reader.getStringExtra("chapter_id"));
        // on_shelf is true because 1001 was shelved above.
        assertTrue(reader.getBooleanExtra("on_shelf", false));

        js.do_command("{\"Action\":\"onlineRead\",\"Data\":{\"SiteBookID\":\"1002\"},\"Chpid\":100201}");
        // 1002 was never shelved. The default of true means this passes only if the extra is set
        // to false.
        assertFalse(started(bro).getBooleanExtra("on_shelf", true));
    }

    @Test
    public void routesOpenTheirScreens() throws Exception {
        BroActivity bro = openPage("taskcenter.do");
        JSHandler js = bridge(page(bro));
        Object[][] routes = {
                {"open//authorHome=9001", GorAuthorInfoActivity.class},
                {"open//like.do", GorLikeActivity.class},
                {"open//setting.do", GorSettingActivity.class},
                {"open//downloadmanage.do", GorDownloadListNewActivity.class},
                {"open//books/1001", GorBookCoverDescActivity.class},
        };
        for (Object[] route : routes) {
            js.do_command("{\"Action\":\"" + route[0] + "\"}");
            // The route string is the assertion message, so a failure shows which action opened
            // the wrong screen.
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), started(bro).getComponent().getClassName());
        }

        js.do_command("{\"Action\":\"open//rewardlist.do\"}");
        Intent web = started(bro);
        assertEquals(BroActivity.class.getName(), web.getComponent().getClassName());
        // Routes without a native screen open a BroActivity on baseUrl, not h5BaseUrl.
        assertEquals(AppConfig.baseUrl + "index.html#/rewardlist.do", web.getStringExtra("go_url"));

        js.do_command("{\"Action\":\"open_child_webview\",\"Url\":\"" + AppConfig.h5BaseUrl + "index.html#/kefu.do\"}");
        Intent child = started(bro);
        assertEquals(BrowserActivity.class.getName(), child.getComponent().getClassName());
        // The child web view's url has a gor_mbversion query parameter appended.
        assertTrue(child.getStringExtra("go_url").startsWith(AppConfig.h5BaseUrl + "index.html#/kefu.do?gor_mbversion="));

        js.do_command("{\"Action\":\"openOtherBrowser\",\"Data\":\"https://example.org/help\"}");
        Intent browser = started(bro);
        // openOtherBrowser sends an ACTION_VIEW intent carrying the given address.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/help", browser.getDataString());
    }

    @Test
    public void savedUserIsKeptAndThePageRefreshes() throws Exception {
        BroActivity bro = openPage("userlogin.do");
        WebView page = page(bro);

        bridge(page).do_command("{\"Action\":\"savegor_usercode\",\"Data\":{\"gor_usercode\":\"u-77\",\"username\":\"reader77\","
                + "\"avatar\":\"http://127.0.0.1/a.png\",\"uid\":77,\"nickname\":\"书友77\",\"viplevel\":1,\"groupid\":2,"
                + "\"groupname\":\"书童\",\"isauthor\":0,\"money\":30}}");

        MyApplication app = MyApplication.getInstance();
        // Both the saved user code and the page's refreshData() call happen off the test's thread,
        // so the wait needs both.
        ServerRule.idleUntil(() -> "u-77".equals(app.loadUser(app).usercode)
                && "javascript:refreshData()".equals(shadowOf(page).getLastLoadedUrl()));
        GorUserEntity user = app.loadUser(app);
        assertEquals(77, user.uid);
        assertEquals("书友77", user.nickname);
        assertEquals(30, user.money);
        assertTrue(bro.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The most recent broadcast sent must be the online-refresh action.
        assertEquals("android.intent.action.REFRESH_ONLINESECOND", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void preferencesAreWrittenReadAndRemoved() throws Exception {
        JSHandler js = bridge(page(openPage("taskcenter.do")));

        // A missing key returns the JSON-quoted "0", while a stored value comes back unquoted.
        assertEquals("\"0\"", js.do_command("{\"Action\":\"getSharedPreferences\",\"Data\":\"last_tab\"}"));
        js.do_command("{\"Action\":\"putSharedPreferences\",\"Data\":{\"name\":\"last_tab\",\"value\":\"gift\"}}");
        assertEquals("gift", js.do_command("{\"Action\":\"getSharedPreferences\",\"Data\":\"last_tab\"}"));
        js.do_command("{\"Action\":\"removeSharedPreferences\",\"Data\":\"last_tab\"}");
        assertEquals("\"0\"", js.do_command("{\"Action\":\"getSharedPreferences\",\"Data\":\"last_tab\"}"));
    }

    private static void pull(SmartRefreshLayout layout) {
        // The drag goes down at y 10, moves to y 600 and lifts there, a 590-pixel pull over 20 ms.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    @Test
    public void pageRefreshesOnItsOwnCallAndOnAPullUntilItStopsThePull() throws Exception {
        BroActivity bro = openPage("taskcenter.do");
        WebView page = page(bro);
        JSHandler js = bridge(page);
        SmartRefreshLayout pullLayout = bro.findViewById(R.id.smart_refresh);

        js.do_command("{\"Action\":\"refresh_current_web\"}");
        ServerRule.idleUntil(() -> "javascript:refreshData()".equals(shadowOf(page).getLastLoadedUrl()));

        pull(pullLayout);
        assertTrue(pullLayout.isRefreshing());
        // The pull starts refreshing and calls the page's pullRefresh().
        assertEquals("javascript:pullRefresh()", shadowOf(page).getLastLoadedUrl());
        // A real WebView runs a javascript: url on the page it shows; Robolectric's takes it for the page's url.
        shadowOf(page).pushEntryToHistory(AppConfig.h5BaseUrl + "index.html#/taskcenter.do");
        // endRefresh names the page shown, which ends the refresh that the pull started.
        js.do_command("{\"Action\":\"endRefresh\",\"Data\":\"taskcenter.do\"}");
        ServerRule.idleUntil(() -> !pullLayout.isRefreshing());

        // status true turns the pull off, so a later drag does not refresh; status false turns it
        // back on.
        js.do_command("{\"Action\":\"stopRefresh\",\"Data\":{\"url\":\"taskcenter.do\",\"status\":true}}");
        pull(pullLayout);
        assertFalse(pullLayout.isRefreshing());
        js.do_command("{\"Action\":\"stopRefresh\",\"Data\":{\"url\":\"taskcenter.do\",\"status\":false}}");
        pull(pullLayout);
        assertTrue(pullLayout.isRefreshing());
    }

    @Test
    public void pagesCloseThemselvesAndToast() throws Exception {
        BroActivity bro = openPage("taskcenter.do");
        JSHandler js = bridge(page(bro));

        js.do_command("{\"Action\":\"Toast\",\"Message\":\"签到成功\"}");
        // Toast text passes through convertLocaleText, so the expected value does too.
        ServerRule.idleUntil(() -> GorAppUtils.convertLocaleText("签到成功").equals(ShadowToast.getTextOfLatestToast()));

        js.do_command("{\"Action\":\"open_child_webview\",\"Url\":\"" + AppConfig.h5BaseUrl + "index.html#/kefu.do\"}");
        // ServerRule.startNext gives the BrowserActivity started from bro, built so its own page
        // and bridge can be used.
        BrowserActivity child = ServerRule.startNext(bro);
        assertTrue(shadowOf(page(child)).getLastLoadedUrl().startsWith(AppConfig.h5BaseUrl + "index.html#/kefu.do?"));
        bridge(page(child)).do_command("{\"Action\":\"close_child_webview\"}");
        assertTrue(child.isFinishing());
        // Closing the child finishes it and makes the parent page call refreshData().
        ServerRule.idleUntil(() -> "javascript:refreshData()".equals(shadowOf(page(bro)).getLastLoadedUrl()));

        // clientBack finishes the page and shows its message as a toast.
        js.do_command("{\"Action\":\"clientBack\",\"Message\":\"已退出\"}");
        assertTrue(bro.isFinishing());
        assertEquals(GorAppUtils.convertLocaleText("已退出"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawShareFromThePagesBridgeThreadShowsTheShareDialog() throws Exception {
        JSHandler js = bridge(page(openPage("taskcenter.do")));

        // A page's script reaches the bridge on the WebView's own thread, not the main one.
        Thread bridgeThread = new Thread(() -> {
            try {
                js.do_command("{\"Action\":\"dodrawshare\",\"title\":\"抽卡\",\"desc\":\"来抽一张\",\"img_url\":\"\",\"url\":\""
                        + AppConfig.h5BaseUrl + "index.html#/draw.do\",\"task_id\":\"7\",\"code\":\"AB12\",\"option\":\"1\"}");
            } catch (Exception ignored) {
            }
        });
        bridgeThread.start();
        // join() makes sure the command has returned before idleFor(100) runs the work it posted
        // to the main looper.
        bridgeThread.join();
        ServerRule.idleFor(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
