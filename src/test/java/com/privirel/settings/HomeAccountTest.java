/*
 * Robolectric tests of what HomeActivity does for the account at start, run against the ServerRule
 * test server and the stored user. usercode() reads the user saved by MyApplication each time it
 * is called, so it shows registration, sign-out and sign-in as they happen. agreedBefore() writes
 * the preferences that keep the welcome dialog and other pop-ups off screen, so that a single
 * dialog under test appears. Several tests start Home a second time after ShadowDialog.reset() to
 * show that a dialog appears only once. Shown dialogs are found through
 * GorSettingActivityTest.shown and tapped with its tap.
 */
package com.privirel.settings;

import static com.privirel.settings.GorSettingActivityTest.shown;
import static com.privirel.settings.GorSettingActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.dialog.GorExitApplicationDialog;
import com.privirel.dialog.GorInputInviteCodeDialog;
import com.privirel.dialog.GorInviteFriendDialog;
import com.privirel.dialog.GorInvitedSuccessDialog;
import com.privirel.dialog.GorUpdateMessageDialog;
import com.privirel.dialog.GorUpdateStyleDialog;
import com.privirel.dialog.GorWelcomeDialog;
import com.privirel.dialog.TransferCodeDialog;
import com.privirel.dialog.TransferCodeInputDialog;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.splish.AdViewActivity;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * What HomeActivity does for the account when the app starts: the automatic registration of a new
 * install and the terms it must agree to, the user checked with the server, the update offer, the
 * invite code and transfer code dialogs, and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAccountTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final MyApplication app = MyApplication.getInstance();

    /**
     * An empty usercode means no user is stored, as after a sign-out.
     */
    private String usercode() {
        return app.loadUser(app).usercode;
    }

    /**
     * Builds Home without an intent, as a launcher start would.
     */
    static HomeActivity startHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** A device whose user agreed to the terms on an earlier start, and was shown a pop-up within the hour (none shows over the dialogs tested). */
    static void agreedBefore() {
        PreferenceHelper.getInstance().putBoolean("welcomedialog", true).commit();
        // commit() writes synchronously, so the activity started next already reads both values.
        MyApplication.getInstance().getSharedPreferences("last_pop_window_time_file", Context.MODE_PRIVATE).edit()
                .putLong("last_pop_window_time", System.currentTimeMillis()).commit();
    }

    @Test
    public void aNewInstallIsRegisteredAndAgreesToTheTermsOnce() throws Exception {
        // The splash screen runs first, with two seconds of looper time, as on a real first
        // launch.
        Robolectric.buildActivity(AdViewActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeActivity home = startHome();

        Dialog welcome = shown(GorWelcomeDialog.class);
        ServerRule.idleUntil(() -> !usercode().isEmpty());
        // The server confirms that the code registered automatically is signed in.
        assertTrue(server.get("Userajax/checkusercode?gor_usercode=" + usercode()).contains("\"islogin\":1"));

        TextView terms = welcome.findViewById(R.id.tv_intro);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        // The second clickable span of the terms text is expected to open the web page with id 18.
        links[1].onClick(terms);
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(AppConfig.WEB_PAGE_URL.replace("{id}", "18"), privacy.getStringExtra("go_url"));

        tap(welcome.findViewById(R.id.tv_agree));
        assertFalse(welcome.isShowing());
        String user = usercode();
        // Clearing the recorded dialogs lets the second start be checked on its own.
        ShadowDialog.reset();
        startHome();
        ServerRule.idleFor(500);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof GorWelcomeDialog);
        // An unchanged usercode shows the second start did not register again.
        assertEquals(user, usercode());
    }

    @Test
    public void aUserTheServerNoLongerKnowsIsSignedOut() throws Exception {
        ServerRule.signIn();
        // After the sign-in the server is stopped and started again before Home starts; the test
        // then expects the stored usercode to be cleared.
        ServerRule.stopServer();
        ServerRule.startServer();
        agreedBefore();

        startHome();

        ServerRule.idleUntil(() -> usercode().isEmpty());
    }

    @Test
    public void aNewerVersionIsOfferedThreeSecondsAfterTheStart() throws Exception {
        agreedBefore();
        ServerRule.startServer().release(21, "1.6.0");
        try {
            startHome();
            // Three seconds of looper time let the delayed update check run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            tap(shown(GorUpdateMessageDialog.class).findViewById(R.id.tv_sure));
            shown(GorUpdateStyleDialog.class);
        } finally {
            ServerRule.startServer().release(20, "1.5.0");
        }
    }

    @Test
    public void aNewUserGivesTheCodeOfTheFriendWhoInvitedThem() throws Exception {
        // A second user is registered first, so their uid can serve as a valid invite code.
        JSONObject friend = new JSONObject(server.get("userajax/automaticRegistration?action=get"));
        ServerRule.signIn();
        agreedBefore();
        startHome();

        Dialog input = shown(GorInputInviteCodeDialog.class);
        EditText code = input.findViewById(R.id.editText);
        // An empty field gives the toast at once, without a server call.
        tap(input.findViewById(R.id.btn_confirm));
        assertEquals(GorAppUtils.convertLocaleText("邀请码不能为空"), ShadowToast.getTextOfLatestToast());
        code.setText("999999");
        tap(input.findViewById(R.id.btn_confirm));
        // The toast for a wrong code comes after the server answers, so it is waited for rather
        // than read at once.
        ServerRule.idleUntil(() -> GorAppUtils.convertLocaleText("邀请码无效").equals(ShadowToast.getTextOfLatestToast()));

        code.setText(friend.getString("uid"));
        tap(input.findViewById(R.id.btn_confirm));
        Dialog success = shown(GorInvitedSuccessDialog.class);
        assertFalse(input.isShowing());
        assertEquals(GorAppUtils.convertLocaleText("邀请成功，获得 50 金币"), GorSettingActivityTest.text(success, R.id.tv_intro));
        tap(success.findViewById(R.id.tv_sure));

        startHome();
        Dialog invite = shown(GorInviteFriendDialog.class);
        // On the next start the signed-in user is offered their own uid as the code to share.
        assertEquals(GorAppUtils.convertLocaleText("你的邀请码：" + app.loadUser(app).uid), GorSettingActivityTest.text(invite, R.id.tv_intro));
    }

    @Test
    public void aSignedInUserIsShownTheTransferCodeToCopy() throws Exception {
        String user = ServerRule.signIn();
        agreedBefore();
        // Without this flag the signed-in user would get the invite code dialog, as in the test
        // above, not the transfer code dialog.
        app.getSharedPreferences("dialog_info", 0).edit().putBoolean("invitecodedialog", true).commit();
        HomeActivity home = startHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Dialog transfer = shown(TransferCodeDialog.class);
        // The expected code is fetched for the same user, so the dialog must show the server's
        // number.
        String code = new JSONObject(server.get("transfer/transfer_guide?gor_usercode=" + user)).getJSONObject("data").getString("number");
        assertEquals(code, GorSettingActivityTest.text(transfer, R.id.tv_transfer_code_number));
        tap(transfer.findViewById(R.id.tv_transfer_code_copy));
        assertEquals(code, GorAppUtils.getClipboardUrl(home));
        assertEquals(GorAppUtils.convertLocaleText("已复制"), ShadowToast.getTextOfLatestToast());
        tap(transfer.findViewById(R.id.tv_transer_code_help));
        assertEquals(AppConfig.TRANSFER_CODE_HELP_URL, shadowOf(home).getNextStartedActivity().getStringExtra("go_url"));
        assertTrue(transfer.findViewById(R.id.tv_transfer_code_content).isShown());
        tap(transfer.findViewById(R.id.rl_transfer_code));
        assertFalse(transfer.isShowing());

        // After the dialog is closed, a new start with the same waits must show no transfer
        // dialog.
        ShadowDialog.reset();
        startHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ServerRule.idleFor(500);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof TransferCodeDialog);
    }

    @Test
    public void aTransferCodeOnTheClipboardIsOfferedForInputOnAnotherDevice() throws Exception {
        // The code belongs to another registered user, as if copied on another device.
        String other = new JSONObject(server.get("userajax/automaticRegistration?action=get")).getString("usercode");
        String code = new JSONObject(server.get("transfer/transfer_guide?gor_usercode=" + other)).getJSONObject("data").getString("number");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, code));
        agreedBefore();
        HomeActivity home = startHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Dialog input = shown(TransferCodeInputDialog.class);
        assertEquals(code, GorSettingActivityTest.text(input, R.id.et_transfer_code_input));
        // An empty clipboard after the dialog shows that Home took the code off it.
        assertEquals("", GorAppUtils.getClipboardUrl(home));
        tap(input.findViewById(R.id.tv_transfer_code_submit));
        // Submitting opens the transfer page with the code as its query parameter.
        assertEquals(AppConfig.TRANSFER_CODE_URL + "?code=" + code, shadowOf(home).getNextStartedActivity().getStringExtra("go_url"));
    }

    @Test
    public void theBackKeyAsksBeforeLeavingAndOffersTheSignInWithoutAnAccount() throws Exception {
        agreedBefore();
        HomeActivity home = startHome();

        Dialog exit = back(home);
        tap(exit.findViewById(R.id.goBtn));
        // The first button closes the dialog and keeps Home running.
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        exit = back(home);
        ServerRule.idleFor(500);
        tap(exit.findViewById(R.id.exit_app_dialog_img));
        // The image in the dialog opens the login page.
        assertEquals(AppConfig.loginUrl, shadowOf(home).getNextStartedActivity().getStringExtra("go_url"));

        tap(back(home).findViewById(R.id.exitbtn));
        assertTrue(home.isFinishing());
    }

    private static Dialog back(HomeActivity home) throws Exception {
        // Only a key-down event is sent; the exit dialog is expected from that alone.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return shown(GorExitApplicationDialog.class);
    }
}
