/*
 * Robolectric tests that open HomeActivity on its user-centre tab, send JSON commands to the page
 * through JSHandlerTest's bridge helper and check what follows: the URLs the web views load, the
 * activities started, the selected tab, the tab-bar cover and the load-error view. ServerRule
 * supplies the base URL and the content the pages should match, and ServerRule.idleUntil runs the
 * main looper until a condition holds, because every switch finishes asynchronously. Route
 * commands do not change tabs on their own: the test takes the intent Home started for itself via
 * started and delivers it back with newIntent.
 */
package com.privirel.web;

import static com.privirel.web.JSHandlerTest.bridge;
import static com.privirel.web.JSHandlerTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.privirel.R;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.widget.GorBottomAnimDialog;
import com.privirel.newoffline.web.BroActivity;
import com.privirel.offline.OfflinePackageManager;
import com.privirel.testing.ServerRule;
import com.privirel.utils.CacheManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's web pages: the user centre (HomeActivity's third tab) and the pages it opens in
 * BroActivity, loaded from the server; the user centre's bridge moving between Home's tabs and
 * covering their bar; the offline package the app downloads taking the place of the open page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * A fresh server for each test; its get returns the body at a path as a string.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Asks for the offline version newer than 0 and reads data.current_ver, the directory name
     * under which the unpacked package's index.html is expected.
     */
    private String offlineVersion() throws Exception {
        return new JSONObject(server.get("getofflineversion?ver=0")).getJSONObject("data").getString("current_ver");
    }

    /**
     * Clicking user_btn shows the "welfare" fragment, but not at once, so the wait ends only when
     * userCentre finds its web view.
     */
    private ActivityController<HomeActivity> homeOnUserCentre() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.user_btn).performClick();
        ServerRule.idleUntil(() -> userCentre(home.get()) != null);
        return home;
    }

    /**
     * Returns null while the fragment is missing or hidden, which lets callers poll it as a
     * readiness check.
     */
    private static WebView userCentre(HomeActivity home) {
        Fragment welfare = home.getSupportFragmentManager().findFragmentByTag("welfare");
        return welfare == null || !welfare.isVisible() ? null : welfare.getView().findViewById(R.id.webview);
    }

    @Test
    public void userCentreAndThePagesItOpensLoadFromTheServer() throws Exception {
        HomeActivity home = homeOnUserCentre().get();
        String base = ServerRule.startServer().getBaseUrl();
        // The user centre is the server's single index.html with the route after the hash, here
        // #/usercenter.do.
        assertEquals(base + "index.html#/usercenter.do", shadowOf(userCentre(home)).getLastLoadedUrl());
        assertTrue(server.get("index.html").contains("<html"));

        // "open//route" starts a BroActivity on that route; startNext builds it only after the
        // started intent appears.
        bridge(userCentre(home)).do_command("{\"Action\":\"open//taskcenter.do\"}");
        ServerRule.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        BroActivity page = ServerRule.startNext(home);
        assertEquals(base + "index.html#/taskcenter.do", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void userCentreRoutesMoveBetweenHomeTabsAndAskForTheAvatar() throws Exception {
        ActivityController<HomeActivity> home = homeOnUserCentre();
        WebView userCentre = userCentre(home.get());

        bridge(userCentre).do_command("{\"Action\":\"open//myshelf.do?\"}");
        // Without delivering this intent back to Home, the bookShelf fragment never becomes
        // visible.
        home.newIntent(started(home.get()));
        ServerRule.idleUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("bookShelf").isVisible());
        assertTrue(home.get().findViewById(R.id.shelf_btn).isSelected());

        bridge(userCentre).do_command("{\"Action\":\"bookstore\"}");
        home.newIntent(started(home.get()));
        ServerRule.idleUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("home").isVisible());

        bridge(userCentre).do_command("{\"Action\":\"taskUploadAvater\"}");
        home.newIntent(started(home.get()));
        // Both the return to the user tab and the bottom dialog are awaited together, since either
        // may come last.
        ServerRule.idleUntil(() -> userCentre(home.get()) != null && ShadowDialog.getLatestDialog() instanceof GorBottomAnimDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(home.get().findViewById(R.id.user_btn).isSelected());
    }

    @Test
    public void userCentreCoversTheTabBarWhileItAsksAndUncoversItWhole() throws Exception {
        HomeActivity home = homeOnUserCentre().get();
        View cover = home.findViewById(R.id.ll_bottom_nav_cover);
        View store = home.findViewById(R.id.store_btn);

        // do_command returns "1" for both cover states, shown with Data 1 and hidden with Data 0.
        assertEquals("1", bridge(userCentre(home)).do_command("{\"Action\":\"tabbarCover\",\"Data\":1}"));
        ServerRule.idleUntil(() -> cover.getVisibility() == View.VISIBLE);
        assertTrue(cover.isShown());
        // With the cover shown, the tap on the store button must be swallowed, so after a fixed
        // 500 ms idle the user tab is still selected.
        tap(home, store);
        ServerRule.idleFor(500);
        assertTrue(home.findViewById(R.id.user_btn).isSelected());

        assertEquals("1", bridge(userCentre(home)).do_command("{\"Action\":\"tabbarCover\",\"Data\":0}"));
        ServerRule.idleUntil(() -> cover.getVisibility() == View.GONE);
        // The buttons must also be visible, not just the cover gone.
        for (int button : new int[]{R.id.store_btn, R.id.shelf_btn, R.id.user_btn}) {
            assertTrue(home.findViewById(button).isShown());
        }
        tap(home, store);
        ServerRule.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("home").isVisible());
    }

    /** A finger's tap on the screen at the middle of the view, going to whatever lies on top there. */
    private static void tap(HomeActivity home, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a 100x50 view at window position (20, 700), the tap lands at (70, 725).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View screen = home.getWindow().getDecorView();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Dispatching through the decor view runs the normal hit test, so a view covering the
            // point receives the events.
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    @Test
    public void userCentreShowsTheLoadErrorItReportsAndStaysOnBack() throws Exception {
        HomeActivity home = homeOnUserCentre().get();
        View pageFrame = home.getSupportFragmentManager().findFragmentByTag("welfare").getView();

        // A false status makes the fragment hide the web view and show load_err.
        bridge(userCentre(home)).do_command("{\"Action\":\"getNetWorkStatus\",\"Data\":{\"status\":false}}");
        ServerRule.idleUntil(() -> pageFrame.findViewById(R.id.load_err).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pageFrame.findViewById(R.id.webview).getVisibility());

        // On the user centre, clientBack with an empty message must leave Home open.
        bridge(userCentre(home)).do_command("{\"Action\":\"clientBack\",\"Message\":\"\"}");
        assertFalse(home.isFinishing());
    }

    @Test
    public void downloadedOfflinePackageTakesThePlaceOfTheOpenPage() throws Exception {
        BroActivity bro = JSHandlerTest.openPage("taskcenter.do");
        WebView page = bro.findViewById(R.id.webview);
        File local = new File(CacheManager.getOfflineDir(), offlineVersion() + "/index.html");

        // checkVersion downloads and unpacks the package, and within 30 s the open page must
        // reload from its file URL with the same hash route.
        OfflinePackageManager.getInstance().checkVersion();
        ServerRule.idleUntil(30000, () -> ("file://" + local.getPath() + "#/taskcenter.do").equals(shadowOf(page).getLastLoadedUrl()));
        // The unpacked index.html must match the server's copy byte for byte as UTF-8 text.
        assertEquals(server.get("index.html"), new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
        // Even after loading from a file URL, the page must not have universal access from file
        // URLs.
        assertFalse(page.getSettings().getAllowUniversalAccessFromFileURLs());
    }
}
