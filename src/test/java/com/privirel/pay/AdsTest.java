/*
 * Signs in, starts HomeActivity and waits until the ad settings from the server's getadvertisesnew
 * reply appear in the gdt_ad_info preferences, then drives two ad paths. One asks the task-centre
 * page's JS bridge for a video ad and expects a timeout toast with the user's egold balance
 * unchanged. The other opens the exit dialog with the back key and follows its image to a go_url
 * page. Balance and status are read back from the server's checkusercode endpoint.
 */
package com.privirel.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.dialog.GorExitApplicationDialog;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Ads configured from the server (HomeActivity keeps the ad config): every ad load meets the ads stand-in's no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Its get method reads the server's own replies, which the tests compare with what the app
     * stored.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void videoAdSlotStaysEmptyAndGivesNoReward() throws Exception {
        String user = ServerRule.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The expected unit id comes from the same reply the app loads,
        // taskcenter_video.google_id, so no fixed id is needed.
        String unit = new JSONObject(server.get("getadvertisesnew")).getJSONObject("data").getJSONObject("taskcenter_video").getString("google_id");
        SharedPreferences ads = home.getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE);
        ServerRule.idleUntil(() -> unit.equals(ads.getString("taskcenter_video_google_id", "")));
        // The balance before the ad, kept to show afterwards that no reward was credited.
        int coins = egold(user);

        Activity page = Pages.open(AppConfig.h5BaseUrl + "index.html#/taskcenter.do");
        Pages.bridge(page).do_command("{\"Action\":\"video_ad\",\"Data\":{\"p_code\":\"video\",\"t_id\":\"1\"}}");
        // A short idle lets the bridge pass the command on; the main looper is then advanced 5
        // seconds so the ad load can reach its timeout.
        ServerRule.idleFor(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(GorAppUtils.convertLocaleText("广告加载超时，请稍后再试"), ShadowToast.getTextOfLatestToast());
        // The task page stays open after the failed load.
        assertFalse(page.isFinishing());
        assertEquals(coins, egold(user));
    }

    @Test
    public void exitDialogShowsTheServersExitAdWhoseLinkOpens() throws Exception {
        String user = ServerRule.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SharedPreferences ads = home.getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE);
        // A stored exit link shows the exit ad settings have been saved.
        ServerRule.idleUntil(() -> !ads.getString("exit_app_set_nv_link", "").isEmpty());

        // A back key on the home screen must show GorExitApplicationDialog at once.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof GorExitApplicationDialog && exit.isShowing());
        // The dialog's content sits in HomeActivity's private exitData field; reflection lets the
        // test wait until it is set before tapping the image.
        Field content = HomeActivity.class.getDeclaredField("exitData");
        content.setAccessible(true);
        ServerRule.idleUntil(() -> content.get(home) != null);
        exit.findViewById(R.id.exit_app_dialog_img).performClick();

        // The stored link is picked by the app's male mode, nan or nv, so the expected URL follows
        // the same choice.
        String sex = GorAppUtils.isMaleMode() ? "nan" : "nv";
        assertEquals(AppConfig.webBaseUrl + "index.html#" + ads.getString("exit_app_set_" + sex + "_link", ""),
                Pages.started(home).getStringExtra("go_url"));
        assertFalse(exit.isShowing());
        // The account still reports status 1 after the exit ad is followed.
        assertEquals(1, new JSONObject(server.get("Userajax/checkusercode?gor_usercode=" + user)).getInt("status"));
    }

    private int egold(String user) throws Exception {
        return new JSONObject(server.get("Userajax/checkusercode?gor_usercode=" + user)).getInt("egold");
    }
}
