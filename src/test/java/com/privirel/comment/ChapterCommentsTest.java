/*
 * Robolectric tests that seed comments on the test server and open GorChapterCommentActivity with
 * the bid, chapterid and chapter_name extras, then wait with idleUntil for its adapter data. One
 * test checks the chapter filter, writing a comment through GoCommentActivity, and the link to the
 * whole book's comments; the other checks that a second page is appended below the first.
 */
package com.privirel.comment;

import static com.privirel.comment.Readers.comment;
import static com.privirel.comment.Readers.otherReader;
import static com.privirel.comment.Readers.pause;
import static com.privirel.comment.Readers.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorAllCommentEntity;
import com.privirel.mvp.ui.activity.GoCommentActivity;
import com.privirel.mvp.ui.activity.GorAllCommentActivity;
import com.privirel.mvp.ui.activity.GorChapterCommentActivity;
import com.privirel.mvp.ui.adapter.AllCommentAdapter;
import com.privirel.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A chapter's comments (GorChapterCommentActivity), opened as the reader's comment button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChapterCommentsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static List<GorAllCommentEntity.ListBean> rows(GorChapterCommentActivity screen) {
        return ((AllCommentAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_allcomment)).getAdapter()).getData();
    }

    @Test
    public void listsTheChaptersCommentsAndTakesANewOne() throws Exception {
        ServerRule.signIn();
        String other = otherReader(server);
        // Three comments on book 1003 sit in different places, and only the one for chapter 100302
        // should be listed, hence a single row.
        comment(server, other, "1003", "100302", "the curfew scene");
        comment(server, other, "1003", "", "about the whole book");
        comment(server, other, "1003", "100301", "the first chapter");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorChapterCommentActivity.class)
                .putExtra("bid", "1003").putExtra("chapterid", "100302").putExtra("chapter_name", "第二章 夜禁");
        GorChapterCommentActivity screen = Robolectric.buildActivity(GorChapterCommentActivity.class, intent).setup().get();
        ServerRule.idleUntil(() -> rows(screen).size() == 1);
        assertEquals("the curfew scene", rows(screen).get(0).getContent());
        assertEquals("第二章 夜禁", ((TextView) screen.findViewById(R.id.top_title)).getText().toString());

        // The write screen opened from here shows the chapter name as its title. After submitting,
        // the list holds two rows, with the new comment first and tagged with that chapter name.
        screen.findViewById(R.id.go_comment).performClick();
        GoCommentActivity write = ServerRule.startNext(screen);
        assertEquals("第二章 夜禁", ((TextView) write.findViewById(R.id.title)).getText().toString());
        ((EditText) write.findViewById(R.id.et_comment)).setText("the lantern detail");
        write.findViewById(R.id.tv_submit).performClick();
        ServerRule.idleUntil(() -> rows(screen).size() == 2);
        assertEquals("the lantern detail", rows(screen).get(0).getContent());
        assertEquals("第二章 夜禁", rows(screen).get(0).getChaptername());

        // Opening all comments is checked through the intent only: it targets
        // GorAllCommentActivity and passes the book id 1003.
        Readers.pause();
        screen.findViewById(R.id.all_comment).performClick();
        Intent all = shadowOf(screen).getNextStartedActivity();
        assertEquals(GorAllCommentActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("1003", all.getStringExtra("bid"));
    }

    @Test
    public void theNextPageIsAddedBelowTheFirst() throws Exception {
        // There is no signIn here, so the chapter list has to load for a signed-out reader too.
        String other = otherReader(server);
        for (int i = 1; i <= 11; i++) comment(server, other, "1003", "100301", "comment " + i);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorChapterCommentActivity.class)
                .putExtra("bid", "1003").putExtra("chapterid", "100301").putExtra("chapter_name", "第一章");
        GorChapterCommentActivity screen = Robolectric.buildActivity(GorChapterCommentActivity.class, intent).setup().get();
        ServerRule.idleUntil(() -> rows(screen).size() == 10);

        // Eleven comments fill page one with ten, newest first. Bringing row 10 into view loads
        // the eleventh, which is appended: "comment 11" stays at the top and "comment 1" lands at
        // index 10.
        row(screen.findViewById(R.id.recycler_allcomment), 10);
        pause();
        ServerRule.idleUntil(() -> rows(screen).size() == 11);
        assertEquals("comment 11", rows(screen).get(0).getContent());
        assertEquals("comment 1", rows(screen).get(10).getContent());
    }
}
