package com.privirel.comment;

import static com.privirel.comment.Readers.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.mvp.ui.activity.GoCommentActivity;
import com.privirel.mvp.ui.activity.GorAllCommentActivity;
import com.privirel.mvp.ui.adapter.AllCommentAdapter;
import com.privirel.testing.ServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Writing a comment (GoCommentActivity) from a book's comment list. */
@RunWith(RobolectricTestRunner.class)
public class WriteCommentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void emptyCommentIsRefusedASentOneShowsInTheList() throws Exception {
        ServerRule.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorAllCommentActivity.class).putExtra("bid", "1005");
        GorAllCommentActivity comments = Robolectric.buildActivity(GorAllCommentActivity.class, intent).setup().get();
        AllCommentAdapter list = (AllCommentAdapter) ((RecyclerView) comments.findViewById(R.id.recycler_allcomment)).getAdapter();
        // Opens the writer, which carries the list's bid.
        comments.findViewById(R.id.go_comment1).performClick();
        GoCommentActivity write = ServerRule.startNext(comments);
        assertEquals("1005", write.getIntent().getStringExtra("bid"));

        EditText text = write.findViewById(R.id.et_comment);
        // Spaces alone count as an empty comment.
        text.setText("   ");
        write.findViewById(R.id.tv_submit).performClick();
        assertEquals("請輸入評論內容", ShadowToast.getTextOfLatestToast());
        // A refused comment keeps the writer open and sends nothing, so the server still counts
        // zero comments for the book.
        assertFalse(write.isFinishing());
        assertEquals(0, new JSONObject(server.get("getcomment.do?bid=1005")).getInt("totalnum"));

        // Lets the 500 ms double-tap guard pass, or the second submit could be ignored.
        pause();
        text.setText("worth a second read");
        write.findViewById(R.id.tv_submit).performClick();
        // A successful send closes the writer.
        ServerRule.idleUntil(write::isFinishing);
        assertEquals("發表成功", ShadowToast.getTextOfLatestToast());
        // The adapter is looked up again rather than reusing list, so the check reads whatever
        // adapter the list holds after reloading.
        AllCommentAdapter reloaded = (AllCommentAdapter) ((RecyclerView) comments.findViewById(R.id.recycler_allcomment)).getAdapter();
        ServerRule.idleUntil(() -> reloaded.getData().size() == 1);
        assertEquals("worth a second read", reloaded.getData().get(0).getContent());
    }
}
