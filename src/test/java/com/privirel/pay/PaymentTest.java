package com.privirel.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.dialog.GorDownloadDialog;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.pay.googlepay.GooglePayActivity;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Buying VIP on the VIP page: the page's googlepay call opens the Google Play purchase, whose
 * answer (the billing stand-in: unpaid unless the test sets a purchase) is kept and verified with
 * the server, which alone makes the user a VIP member.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * A fresh server rule for each test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void purchaseAnsweredUnpaidLeavesTheUserWithoutVip() throws Exception {
        String user = ServerRule.signIn();

        // No test purchase is set, so billing answers unpaid.
        GooglePayActivity pay = buy("order-unpaid-" + user, "vip_month");

        ServerRule.idleUntil(pay::isFinishing);
        assertEquals(GorAppUtils.convertLocaleText("支付已取消"), ShadowToast.getTextOfLatestToast());
        // An unpaid answer keeps no order to verify.
        assertTrue(DbSessionHelper.getInstance().getGoogleOrders().isEmpty());
        assertEquals(0, isVip(user));
    }

    @Test
    public void paidPurchaseIsVerifiedByTheServerAndMakesTheUserVip() throws Exception {
        String user = ServerRule.signIn();
        // Set as billing's answer, and registered with the server's store so that verification
        // succeeds.
        Purchase purchase = purchase(user, "vip_month");
        ServerRule.startServer().registerStorePurchase(purchase.getPurchaseToken(), purchase.getOrderId(), "vip_month");

        // Each test uses its own payid, built from the signed-in user.
        GooglePayActivity pay = buy("order-" + user, "vip_month");

        ServerRule.idleUntil(pay::isFinishing);
        assertEquals(GorAppUtils.convertLocaleText("充值成功"), ShadowToast.getTextOfLatestToast());
        // VIP comes from the server's answer, not from the app.
        assertEquals(1, isVip(user));
        // A verified order is removed from the kept orders.
        ServerRule.idleUntil(() -> DbSessionHelper.getInstance().getGoogleOrders().isEmpty());
        // The whole book now downloads: the detail's sheet is the member's one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorBookCoverDescActivity.class).putExtra("bid", "1001");
        GorBookCoverDescActivity detail = Robolectric.buildActivity(GorBookCoverDescActivity.class, intent).setup().get();
        // bookEntity is private. Tapping download before it loads would not show the member's
        // sheet.
        Field book = GorBookCoverDescActivity.class.getDeclaredField("bookEntity");
        book.setAccessible(true);
        ServerRule.idleUntil(() -> book.get(detail) != null);
        detail.findViewById(R.id.downalod).performClick();
        ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GorDownloadDialog);
    }

    @Test
    public void paidPurchaseTheServerCannotConfirmYetIsKeptAndVerifiedAtTheNextStart() throws Exception {
        String user = ServerRule.signIn();
        // Billing answers paid, but the server's store does not know the purchase yet, so
        // verification cannot confirm it.
        Purchase purchase = purchase(user, "vip_year");

        GooglePayActivity pay = buy("order-later-" + user, "vip_year");

        ServerRule.idleUntil(pay::isFinishing);
        assertEquals(GorAppUtils.convertLocaleText("订单验证中，请稍后查看"), ShadowToast.getTextOfLatestToast());
        // The unconfirmed order is kept with its purchase token as recp, so it can be verified
        // later.
        ServerRule.idleUntil(() -> DbSessionHelper.getInstance().getGoogleOrders().size() == 1);
        assertEquals(purchase.getPurchaseToken(), DbSessionHelper.getInstance().getGoogleOrders().get(0).getRecp());
        assertEquals(0, isVip(user));

        // Once the store holds the purchase, the app's next start has it verified.
        ServerRule.startServer().registerStorePurchase(purchase.getPurchaseToken(), purchase.getOrderId(), "vip_year");
        Robolectric.buildActivity(HomeActivity.class).setup();
        ServerRule.idleUntil(() -> DbSessionHelper.getInstance().getGoogleOrders().isEmpty());
        assertEquals(1, isVip(user));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The store's purchase of this product for the test (the billing stand-in's answer). */
    private static Purchase purchase(String user, String product) {
        // Arguments are order id, package name, product and token. The order id and token carry
        // the user, so they are unique per test user.
        Purchase purchase = new Purchase("GPA.3301-" + user, RuntimeEnvironment.getApplication().getPackageName(), product, "token-" + user);
        BillingClient.setTestPurchase(purchase);
        return purchase;
    }

    /** The VIP page (opened through the app's URL router) asks the app to buy the product for its order; returns the purchase screen. */
    private static GooglePayActivity buy(String payid, String product) throws Exception {
        Activity page = Pages.open(AppConfig.VIP_PAGE_URL);
        // The command the VIP page sends with its order id and product.
        Pages.bridge(page).do_command("{\"Action\":\"googlepay\",\"payid\":\"" + payid + "\",\"productid\":\"" + product + "\"}");
        // The bridge may start the purchase screen from its own thread, so wait for it. Peeking
        // leaves the intent for startNext.
        Pages.started(page);
        return ServerRule.startNext(page);
    }

    private int isVip(String user) throws Exception {
        // The server reports is_vip as 0 or 1.
        return new JSONObject(server.get("Userajax/checkusercode?gor_usercode=" + user)).getInt("is_vip");
    }
}
