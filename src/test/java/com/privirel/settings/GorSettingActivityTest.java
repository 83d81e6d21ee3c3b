/*
 * Robolectric tests of the settings screen and its update check, against the ServerRule test
 * server. The first test taps each row in turn and checks what the tap leaves behind: a cleared
 * cache entry and toast, a started activity and its "go_url" extra, or a finishing screen. The
 * second raises the server's release to version code 21 "1.6.0" and follows both update choices,
 * the store and the web page. The @After hook sets the release back to 20 "1.5.0". The static
 * helpers tap, text and shown are also used by the other test classes in this package.
 */
package com.privirel.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.dialog.GorUpdateMessageDialog;
import com.privirel.dialog.GorUpdateStyleDialog;
import com.privirel.mvp.ui.activity.GorAboutUsActivity;
import com.privirel.mvp.ui.activity.GorReadSettingActivity;
import com.privirel.mvp.ui.activity.GorSettingActivity;
import com.privirel.newoffline.web.BroActivity;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The settings screen (opened by the web pages' open//setting.do): clearing the cache, the
 * reading settings and about pages, the change-account and feedback pages, the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class GorSettingActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds the settings screen with an explicit intent and runs it through setup(), so its views
     * exist and respond to clicks.
     */
    static GorSettingActivity openSettings() {
        return Robolectric.buildActivity(GorSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GorSettingActivity.class)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup as the Activity overload, for views inside a dialog.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowDoesItsJob() throws Exception {
        CacheManager cache = CacheManager.getInstance(RuntimeEnvironment.getApplication());
        // A cache entry is put in first so that clearing the cache has something to remove and the
        // null check below proves it.
        cache.put("store_category_newnan", "[1]");
        GorSettingActivity settings = openSettings();

        tap(settings.findViewById(R.id.clear_cache));
        assertNull(cache.getAsString("store_category_newnan"));
        assertEquals(GorAppUtils.convertLocaleText("清除成功"), ShadowToast.getTextOfLatestToast());

        tap(settings.findViewById(R.id.read_setting));
        assertEquals(GorReadSettingActivity.class.getName(), next(settings).getComponent().getClassName());

        tap(settings.findViewById(R.id.rl_about));
        // The about page has to run as an activity, not just exist as an intent, so its version
        // text can be read.
        GorAboutUsActivity about = ServerRule.startNext(settings);
        // "V1.5.0" matches the release 20 "1.5.0" that the server is set back to after each test.
        assertEquals("V1.5.0", text(about, R.id.tv_version));

        tap(settings.findViewById(R.id.person_change_account_btn));
        Intent account = next(settings);
        assertEquals(BroActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(AppConfig.changeAccountUrl, account.getStringExtra("go_url"));

        tap(settings.findViewById(R.id.feed_back));
        assertEquals(AppConfig.feedbackUrl, next(settings).getStringExtra("go_url"));

        tap(settings.findViewById(R.id.top_nav_back_image));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedThroughTheStoreOrItsWebPage() throws Exception {
        GorSettingActivity settings = openSettings();
        // The server still reports the app's own version here, so after half a second no dialog is
        // expected, only the up-to-date message.
        tap(settings.findViewById(R.id.rl_check_apk_upadte));
        ServerRule.idleFor(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(GorAppUtils.convertLocaleText("已是最新版本!"), text(settings, R.id.check_message));

        // Version code 21 is above the 20 the server is reset to, so the next check finds a newer
        // version.
        ServerRule.startServer().release(21, "1.6.0");
        tap(settings.findViewById(R.id.rl_check_apk_upadte));
        Dialog message = shown(GorUpdateMessageDialog.class);
        assertEquals(GorAppUtils.convertLocaleText("发现新版本!"), text(settings, R.id.check_message));

        tap(message.findViewById(R.id.tv_sure));
        assertFalse(message.isShowing());
        // The store route needs the Play Store, and the test device has none, so confirming ends
        // in the install-the-market toast.
        tap(shown(GorUpdateStyleDialog.class).findViewById(R.id.tv_google_market));
        tap(shown(GorUpdateMessageDialog.class).findViewById(R.id.tv_sure));
        assertEquals(GorAppUtils.convertLocaleText("请安装谷歌市场"), ShadowToast.getTextOfLatestToast());

        // Confirming the dialog now on screen brings back the choice of route, where the web page
        // is picked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        tap(shown(GorUpdateStyleDialog.class).findViewById(R.id.tv_web_market));
        // The browser is installed only now, so the https view intent has a handler when the
        // second confirmation starts it.
        installBrowser();
        tap(shown(GorUpdateMessageDialog.class).findViewById(R.id.tv_sure));
        // The store page is started from the application context, so it is read from the
        // application's shadow, not the screen's.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.privirel", store.getDataString());
    }

    /** The server's version back to the app's own, for the tests after these. */
    @After
    public void withdrawRelease() throws Exception {
        ServerRule.startServer().release(20, "1.5.0");
    }

    /** The dialog of this class now on screen. */
    static Dialog shown(Class<? extends Dialog> type) throws Exception {
        // Both checks are needed: the latest dialog may be of another type, or already dismissed.
        ServerRule.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Registers a fake activity with a VIEW, DEFAULT, https intent filter so the package manager
     * resolves an https view intent.
     */
    private static void installBrowser() {
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, filter);
    }

    /** Taps the view, then lets the click guards' half second pass. */
    static void tap(View view) {
        // performClick returns true only when the view has a click listener, so a tap on a dead
        // view fails the test.
        assertTrue(view.performClick());
        // 600 ms leaves a 100 ms margin over the half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Some rows start their page from the activity and others from the application context, so the
     * activity's shadow is checked first and the application's second.
     */
    private static Intent next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
