package com.privirel.web;

import static com.privirel.web.JSHandlerTest.bridge;
import static com.privirel.web.JSHandlerTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * BroActivity, loaded from the server; the user centre's bridge moving between Home's tabs; the
 * offline package the app downloads taking the place of the open page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public ServerRule server = new ServerRule();

    private String offlineVersion() throws Exception {
        return new JSONObject(server.get("getofflineversion?ver=0")).getJSONObject("data").getString("current_ver");
    }

    private ActivityController<HomeActivity> homeOnUserCentre() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.user_btn).performClick();
        ServerRule.idleUntil(() -> userCentre(home.get()) != null);
        return home;
    }

    private static WebView userCentre(HomeActivity home) {
        Fragment welfare = home.getSupportFragmentManager().findFragmentByTag("welfare");
        return welfare == null || !welfare.isVisible() ? null : welfare.getView().findViewById(R.id.webview);
    }

    @Test
    public void userCentreAndThePagesItOpensLoadFromTheServer() throws Exception {
        HomeActivity home = homeOnUserCentre().get();
        String base = ServerRule.startServer().getBaseUrl();
        assertEquals(base + "index.html#/usercenter.do", shadowOf(userCentre(home)).getLastLoadedUrl());
        assertTrue(server.get("index.html").contains("<html"));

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
        home.newIntent(started(home.get()));
        ServerRule.idleUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("bookShelf").isVisible());
        assertTrue(home.get().findViewById(R.id.shelf_btn).isSelected());

        bridge(userCentre).do_command("{\"Action\":\"bookstore\"}");
        home.newIntent(started(home.get()));
        ServerRule.idleUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("home").isVisible());

        bridge(userCentre).do_command("{\"Action\":\"taskUploadAvater\"}");
        home.newIntent(started(home.get()));
        ServerRule.idleUntil(() -> userCentre(home.get()) != null && ShadowDialog.getLatestDialog() instanceof GorBottomAnimDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(home.get().findViewById(R.id.user_btn).isSelected());
    }

    @Test
    public void userCentreShowsTheLoadErrorItReportsAndStaysOnBack() throws Exception {
        HomeActivity home = homeOnUserCentre().get();
        View pageFrame = home.getSupportFragmentManager().findFragmentByTag("welfare").getView();

        bridge(userCentre(home)).do_command("{\"Action\":\"getNetWorkStatus\",\"Data\":{\"status\":false}}");
        ServerRule.idleUntil(() -> pageFrame.findViewById(R.id.load_err).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pageFrame.findViewById(R.id.webview).getVisibility());

        bridge(userCentre(home)).do_command("{\"Action\":\"clientBack\",\"Message\":\"\"}");
        assertFalse(home.isFinishing());
    }

    @Test
    public void downloadedOfflinePackageTakesThePlaceOfTheOpenPage() throws Exception {
        BroActivity bro = JSHandlerTest.openPage("taskcenter.do");
        WebView page = bro.findViewById(R.id.webview);
        File local = new File(CacheManager.getOfflineDir(), offlineVersion() + "/index.html");

        OfflinePackageManager.getInstance().checkVersion();
        ServerRule.idleUntil(30000, () -> ("file://" + local.getPath() + "#/taskcenter.do").equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals(server.get("index.html"), new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
    }
}
