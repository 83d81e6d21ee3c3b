/*
 * Sends a Facebook login command to the login page's JavaScript bridge and waits for the
 * "authority cancelled" toast. It then sends a WeChat login command. Finally it checks that no
 * user code was stored and the login page is still open.
 */
package com.privirel.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.newoffline.web.BroActivity;
import com.privirel.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in from the login page through Facebook and WeChat (stand-ins: cancelled, not installed). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void loginCancelledLeavesTheUserLoggedOut() throws Exception {
        BroActivity page = Pages.open(AppConfig.LOGIN_URL);

        Pages.bridge(page).do_command("{\"Action\":\"facebooklogin\",\"Data\":{\"fromUrl\":\"" + AppConfig.LOGIN_URL + "\"}}");
        // Waiting for the toast makes the Facebook attempt finish failing before the WeChat
        // command goes in, so the two attempts don't overlap.
        ServerRule.idleUntil(() -> page.getString(R.string.authority_canceled).equals(ShadowToast.getTextOfLatestToast()));
        Pages.bridge(page).do_command("{\"Action\":\"wechatlogin\"}");
        // The WeChat command gives no toast to wait for, so only a short fixed idle is run.
        ServerRule.idleFor(200);

        MyApplication app = MyApplication.getInstance();
        // An empty usercode from loadUser is the signed-out state.
        assertTrue(app.loadUser(app).usercode.isEmpty());
        assertFalse(page.isFinishing());
    }
}
