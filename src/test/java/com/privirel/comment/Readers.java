package com.privirel.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privirel.base.AppConfig;
import com.privirel.newoffline.web.BroActivity;
import com.privirel.testing.ServerRule;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** What the comment tests share: readers on the server stand-in, and the rows and pages a screen shows. */
final class Readers {

    private Readers() {
    }

    /** Another reader, registered on the server only. */
    static String otherReader(ServerRule server) throws Exception {
        // Registration returns a new usercode; the user signed in on the app stays as it was.
        return new JSONObject(server.get("userajax/automaticRegistration")).getString("usercode");
    }

    /** A comment that reader writes on the book (and chapter, unless empty); returns its id. */
    static String comment(ServerRule server, String usercode, String bid, String chapterId, String content) throws Exception {
        // Only the content is URL-encoded, since it can hold spaces and line breaks; bid and
        // chapterId go in as given and must already be URL-safe.
        return new JSONObject(server.get("addComment?bid=" + bid + "&chapterid=" + chapterId + "&content="
                + URLEncoder.encode(content, StandardCharsets.UTF_8) + "&gor_usercode=" + usercode)).getString("comment_id");
    }

    /** The view of list row i (0 = the first comment under any header). */
    static View row(RecyclerView list, int i) {
        // Adapter positions count headers, so row i sits at headers + i.
        int headers = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(headers + i);
        // Running the main looper lets the scroll lay out the row; before that the view holder
        // lookup can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(headers + i).itemView;
    }

    /** Lets the screen's own delays (its 300 ms load-more wait, the 500 ms guard against double taps) pass. */
    static void pause() {
        // 600 ms is longer than both the 300 ms and the 500 ms waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The login page opened from this screen, as GorAppUtils.openUrl opens it. */
    static void assertLoginPage(Activity from) {
        // Takes the started intent off the queue, so a later check sees only what starts after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(BroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConfig.LOGIN_PAGE, next.getStringExtra("go_url"));
    }
}
