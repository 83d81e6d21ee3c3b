/*
 * Opens the user-centre tab in HomeActivity and sends a doclientshare command with a book id
 * through the page's HongshuJs bridge. It expects a GorShareWindow to be showing while the
 * activity window is dimmed to alpha 0.5. Tapping the window's Facebook item must close it,
 * restore alpha 1 and leave the activity running.
 */
package com.privirel.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.privirel.R;
import com.privirel.dialog.GorShareWindow;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sharing a book from the user centre's task: the share window over the page, handing the book's share to Facebook (stand-in: cancelled). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void shareOpensItsWindowWhoseFacebookItemHandsOnTheBooksShare() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.user_btn).performClick();
        // The bridge is looked up on the webview, so the test waits until the user tab has added
        // it.
        ServerRule.idleUntil(() -> home.findViewById(R.id.webview) != null);

        Pages.bridge(home).do_command("{\"Action\":\"doclientshare\",\"Data\":{\"SiteBookID\":\"1001\"}}");
        // The window can appear after the command returns, so the test waits for the latest
        // recorded PopupWindow.
        ServerRule.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window instanceof GorShareWindow && window.isShowing());
        // A delta of 0 means the alpha must equal 0.5 exactly.
        assertEquals(0.5f, home.getWindow().getAttributes().alpha, 0f);

        window.getContentView().findViewById(R.id.share_fb).performClick();
        // The window closes after the tap is handled, so its closing is awaited instead of checked
        // at once.
        ServerRule.idleUntil(() -> !window.isShowing());
        assertEquals(1f, home.getWindow().getAttributes().alpha, 0f);
        assertFalse(home.isFinishing());
    }
}
