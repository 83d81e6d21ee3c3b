/*
 * Drives the JS bridge of the user-centre web page the way the page would, by passing JSON command
 * strings to JSHandler.do_command, and checks the app-wide effects. userCentre brings HomeActivity
 * to that page, and webView finds the page's WebView so its last loaded URL can be read. Each test
 * then taps the dialog a command opens, or watches activity creation through a lifecycle callback,
 * and asserts on screens built afterwards. ServerRule supplies the server, sign-in and the idling
 * helpers.
 */
package com.privirel.settings;

import static com.privirel.settings.GorSettingActivityTest.shown;
import static com.privirel.settings.GorSettingActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.privirel.R;
import com.privirel.dialog.GorInputInviteCodeDialog;
import com.privirel.dialog.GorInvitedSuccessDialog;
import com.privirel.dialog.GorSwitchLanguageDialog;
import com.privirel.mvp.ui.activity.GorAboutUsActivity;
import com.privirel.mvp.ui.activity.GorSettingActivity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.browser.JSHandler;
import com.privirel.testing.ServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the web pages ask of the app through the JS bridge (HongshuJs) for the account and its
 * settings: the language, day and night, the invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageCommandsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** HomeActivity on its user centre, the web page that sends these commands. */
    private static HomeActivity userCentre() throws Exception {
        // The agreement state is set before startHome, so the home screen starts with it already
        // in place.
        HomeAccountTest.agreedBefore();
        HomeActivity home = HomeAccountTest.startHome();
        // Tapping the user button switches home to the user-centre web page, which the tests then
        // find with webView.
        tap(home.findViewById(R.id.user_btn));
        return home;
    }

    /**
     * Depth-first search of the view tree that returns the first WebView met, or null when no
     * branch holds one.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theLanguagePickedIsTheAppsAndThePagesReloadInIt() throws Exception {
        HomeActivity home = userCentre();
        WebView page = webView(home.getWindow().getDecorView());
        // The handler is built with only the activity, so each command below acts on this home
        // screen.
        JSHandler js = new JSHandler(home, null, null, null, null);

        // The command opens the language dialog; shown() finds it and the tap picks one option.
        js.do_command("{\"Action\":\"switch_language\"}");
        tap(shown(GorSwitchLanguageDialog.class).findViewById(R.id.tv_simple));
        // The reload is seen as the page's last loaded URL turning into the refreshData script
        // call, and the wait blocks until then.
        ServerRule.idleUntil(() -> "javascript:refreshData()".equals(shadowOf(page).getLastLoadedUrl()));

        // A screen built after the switch reads its title in the chosen language, which shows that
        // the choice is app-wide and not tied to the page.
        GorAboutUsActivity about = Robolectric.buildActivity(GorAboutUsActivity.class).setup().get();
        assertEquals("关于我们", GorSettingActivityTest.text(about, R.id.title));

        js.do_command("{\"Action\":\"switch_language\"}");
        // The second choice is checked on a freshly built about screen, with no wait for the
        // page's reload.
        tap(shown(GorSwitchLanguageDialog.class).findViewById(R.id.tv_tradition));
        about = Robolectric.buildActivity(GorAboutUsActivity.class).setup().get();
        assertEquals("關於我們", GorSettingActivityTest.text(about, R.id.title));
    }

    @Test
    public void nightModeSetOnAPageRecreatesTheOpenScreensInIt() throws Exception {
        HomeActivity home = userCentre();
        GorSettingActivity settings = GorSettingActivityTest.openSettings();
        // The settings screen opened before the command starts in day mode, which gives the later
        // night check its contrast.
        assertFalse(night(settings));
        JSHandler js = new JSHandler(home, null, null, null, null);
        // The callback is registered after settings opened, so the list collects only screens
        // created after the command; its first entry is the recreated settings screen.
        List<Activity> created = new ArrayList<>();
        home.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.add(activity);
            }
        });

        // The Data field is itself a JSON string, hence the doubled escaping that yields
        // {"status":true} inside the command.
        js.do_command("{\"Action\":\"setDayNightMode\",\"Data\":\"{\\\"status\\\":true}\"}");
        // Half a second of main-looper time lets the mode change and the recreations posted by it
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Reading the mode back through the bridge returns the same status object that was set.
        assertEquals("{\"status\":true}", js.do_command("{\"Action\":\"dayNightMode\"}"));
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        // Home is started again with index 2 in its intent, and a home screen built from that
        // intent shows the overlay.
        assertEquals(2, again.getIntExtra("index", -1));
        assertTrue(night(Robolectric.buildActivity(HomeActivity.class, again).setup().get()));
        assertEquals(GorSettingActivity.class, created.get(0).getClass());
        // The old settings screen is destroyed and its replacement, recreated by the app, carries
        // the night overlay.
        assertTrue(settings.isDestroyed());
        assertTrue(night(created.get(0)));
    }

    @Test
    public void anInviteCodeAskedForByAPageIsSentAndAccepted() throws Exception {
        // The friend's account comes from the server before this user signs in, so its uid can
        // serve as the invite code.
        JSONObject friend = new JSONObject(server.get("userajax/automaticRegistration?action=get"));
        ServerRule.signIn();
        HomeActivity home = userCentre();
        JSHandler js = new JSHandler(home, null, null, null, null);

        // The command passes the dialog's top text and button text in the same JSON object as the
        // action.
        js.do_command("{\"Action\":\"showinviteCodeDialog\",\"top_message\":\"填写邀请码\",\"btn_message\":\"提交\"}");
        Dialog input = shown(GorInputInviteCodeDialog.class);
        ((EditText) input.findViewById(R.id.editText)).setText(friend.getString("uid"));
        // Confirming sends the code to the server; the success dialog appears only once the server
        // accepts it, and the input dialog is gone by then.
        tap(input.findViewById(R.id.btn_confirm));

        shown(GorInvitedSuccessDialog.class);
        assertFalse(input.isShowing());
    }

    /** Hears of each screen created. */
    private static class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityResumed(Activity activity) {}
        public void onActivityPaused(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        public void onActivityDestroyed(Activity activity) {}
    }

    /** The screen shows the night overlay over its content. */
    private static boolean night(Activity a) {
        // The overlay is read as the last child of the content container.
        ViewGroup content = a.findViewById(R.id.fl_content_container);
        View top = content.getChildAt(content.getChildCount() - 1);
        // The child count is checked before top is used: a plain View (its exact class, not a
        // subclass) on top of at least one other child means night; a lone child is never taken as
        // the overlay.
        return content.getChildCount() > 1 && top.getClass() == View.class;
    }
}
