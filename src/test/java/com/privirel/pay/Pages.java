package com.privirel.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.privirel.R;
import com.privirel.mvp.ui.browser.JSHandler;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.robolectric.Robolectric;

/** What the pay, sign-in, ad and share tests share: web pages opened through the app's URL router, and their JS bridge. */
class Pages {

    /** The screen the router opens for this url, started as Android would start it. */
    static <T extends Activity> T open(String url) throws Exception {
        // A plain activity hosts the router call. The routed screen is then built from the intent
        // it records.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GorAppUtils.openUrl(host, url);
        return ServerRule.startNext(host);
    }

    /** The HongshuJs object of the page shown in this screen, as the page's script calls it. */
    static JSHandler bridge(Activity screen) {
        WebView web = screen.findViewById(R.id.webview);
        // Looks up the object registered under "HongshuJs". The cast fails if some other type is
        // registered.
        return (JSHandler) shadowOf(web).getJavascriptInterface("HongshuJs");
    }

    /** The intent of the screen this one started (the bridge starts some from its own thread). */
    static Intent started(Activity from) throws Exception {
        // Peeks without consuming, so a caller can still build that screen with
        // ServerRule.startNext (as PaymentTest.buy does).
        ServerRule.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }
}
