/*
 * Robolectric tests that seed comments on the ServerRule server through the Readers helpers and
 * open GorAllCommentActivity with a book id. After each click, they wait with idleUntil until the
 * adapter data or views reach the expected state. The first test covers the default order, paging
 * and the header's sort options, the second the row menu's three actions, and the third what a
 * signed-out reader gets.
 */
package com.privirel.comment;

import static com.privirel.comment.Readers.assertLoginPage;
import static com.privirel.comment.Readers.comment;
import static com.privirel.comment.Readers.otherReader;
import static com.privirel.comment.Readers.pause;
import static com.privirel.comment.Readers.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privirel.R;
import com.privirel.mvp.model.entity.GorAllCommentEntity;
import com.privirel.mvp.ui.activity.GorAllCommentActivity;
import com.privirel.mvp.ui.activity.GorCommentDetailActivity;
import com.privirel.mvp.ui.adapter.AllCommentAdapter;
import com.privirel.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A book's comments (GorAllCommentActivity): sort, filter, pages, and the row menu's report, shield and blacklist. */
@RunWith(RobolectricTestRunner.class)
public class AllCommentsTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Opened as the book detail page opens it. */
    private static GorAllCommentActivity open(String bid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorAllCommentActivity.class)
                .putExtra("bid", bid).putExtra("bookname", "");
        // setup() drives the activity through its lifecycle to a visible state before returning.
        return Robolectric.buildActivity(GorAllCommentActivity.class, intent).setup().get();
    }

    private static RecyclerView list(GorAllCommentActivity screen) {
        return screen.findViewById(R.id.recycler_allcomment);
    }

    /** The rows shown now (the screen builds a new adapter on each sort, filter or reload). */
    private static List<GorAllCommentEntity.ListBean> rows(GorAllCommentActivity screen) {
        return ((AllCommentAdapter) list(screen).getAdapter()).getData();
    }

    private static View header(GorAllCommentActivity screen) {
        return ((AllCommentAdapter) list(screen).getAdapter()).getHeaderLayout();
    }

    @Test
    public void sortsFiltersAndPages() throws Exception {
        // Eleven comments by another reader exceed a first page of ten. The signed-in reader calls
        // sendZan on the first one, and the other reader calls clientSendRedTicket for the book.
        String me = ServerRule.signIn();
        String other = otherReader(server);
        String first = comment(server, other, "1004", "", "first of eleven");
        for (int i = 2; i <= 11; i++) comment(server, other, "1004", "", "comment " + i);
        server.get("Bookajax/sendZan?bid=1004&comment_id=" + first + "&gor_usercode=" + me);
        server.get("clientSendRedTicket?bid=1004&num=1&gor_usercode=" + other);

        GorAllCommentActivity screen = open("1004");
        // The default order shows ten rows, with comment_type "4" first and "comment 11" at row 1.
        ServerRule.idleUntil(() -> rows(screen).size() == 10);
        assertEquals("4", rows(screen).get(0).getComment_type());
        assertEquals("comment 11", ((TextView) row(list(screen), 1).findViewById(R.id.content)).getText().toString());

        // Bringing row 10 into view reaches the list's end. The next page makes twelve rows, one
        // more than the eleven comments, with the oldest, "first of eleven", last.
        row(list(screen), 10);
        pause();
        ServerRule.idleUntil(() -> rows(screen).size() == 12);
        assertEquals("first of eleven", rows(screen).get(11).getContent());
        row(list(screen), 12);
        pause();
        // Reaching the end again shows the footer's load-end view, and the count stays twelve, so
        // there is no third page.
        ServerRule.idleUntil(() -> row(list(screen), 12).findViewById(R.id.load_more_load_end_view).getVisibility() == View.VISIBLE);
        assertEquals(12, rows(screen).size());

        // Each header option reloads page one, and "all" puts the newest comment first.
        header(screen).findViewById(R.id.all).performClick();
        ServerRule.idleUntil(() -> rows(screen).size() == 10);
        assertEquals("comment 11", rows(screen).get(0).getContent());

        // The cartoon option puts the liked comment first, with the like count of 1 from the
        // earlier sendZan call.
        header(screen).findViewById(R.id.cartoon).performClick();
        ServerRule.idleUntil(() -> rows(screen).size() == 10);
        assertEquals("first of eleven", rows(screen).get(0).getContent());
        assertEquals("1", rows(screen).get(0).getZan_amount());
    }

    @Test
    public void reportsShieldsAndBlacklistsThroughTheRowMenu() throws Exception {
        ServerRule.signIn();
        String rude = otherReader(server);
        String spammer = otherReader(server);
        // One author writes one comment and another writes two, so blacklisting can be told apart
        // from removing a single row.
        comment(server, rude, "1006", "", "rude words");
        comment(server, spammer, "1006", "", "spam link");
        comment(server, spammer, "1006", "", "more spam");
        GorAllCommentActivity screen = open("1006");
        ServerRule.idleUntil(() -> rows(screen).size() == 3);

        // The first menu option opens the report panel with four reasons. Submitting with none
        // picked only toasts a request to choose a type; picking reason 1 and then submitting
        // hides the panel and toasts success.
        row(list(screen), 2).findViewById(R.id.more_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_first).performClick();
        View panel = screen.findViewById(R.id.revelCommentListAll);
        RecyclerView reasons = screen.findViewById(R.id.reveal_rv_correction);
        ServerRule.idleUntil(() -> panel.getVisibility() == View.VISIBLE && reasons.getChildCount() == 4);
        screen.findViewById(R.id.rlSubmit).performClick();
        assertEquals("請選擇舉報類型", ShadowToast.getTextOfLatestToast());
        reasons.getChildAt(1).performClick();
        screen.findViewById(R.id.rlSubmit).performClick();
        ServerRule.idleUntil(() -> panel.getVisibility() == View.GONE);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());

        pause();
        // The second option asks for confirmation with confirm_report_content. Confirming closes
        // the dialog and removes that row, leaving "spam link" second.
        row(list(screen), 2).findViewById(R.id.more_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_second).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.confirm_report_content), ((TextView) confirm.findViewById(R.id.tv_content)).getText());
        confirm.findViewById(R.id.bt_confirm).performClick();
        ServerRule.idleUntil(() -> rows(screen).size() == 2);
        assertFalse(confirm.isShowing());
        assertEquals("spam link", rows(screen).get(1).getContent());

        pause();
        // The third option, once confirmed, blacklists the author of row 0, and the list ends
        // empty, so every remaining row was by that author.
        row(list(screen), 0).findViewById(R.id.more_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_third).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        ServerRule.idleUntil(() -> rows(screen).isEmpty() && ShadowToast.getTextOfLatestToast().equals("已拉黑该用户"));
    }

    /** Writing, liking and the row menu ask a signed-out reader to log in, on the list and on a comment's page. */
    @Test
    public void signedOutReaderIsSentToLogin() throws Exception {
        // There is no signIn here, so the reader is signed out.
        GorAllCommentActivity screen = open("1001");
        ServerRule.idleUntil(() -> !rows(screen).isEmpty());

        screen.findViewById(R.id.go_comment1).performClick();
        assertLoginPage(screen);
        // The row menu also sends the reader to login, without opening any dialog.
        row(list(screen), 0).findViewById(R.id.more_set).performClick();
        assertLoginPage(screen);
        assertNull(ShadowDialog.getLatestDialog());
        String likes = rows(screen).get(0).getZan_amount();
        row(list(screen), 0).findViewById(R.id.parse).performClick();
        assertLoginPage(screen);

        // Tapping the row opens the comment's page, where liking the header post also sends the
        // reader to login. The like count there still equals the list's, so the earlier tap on the
        // list counted nothing.
        row(list(screen), 0).findViewById(R.id.root).performClick();
        GorCommentDetailActivity detail = ServerRule.startNext(screen);
        RecyclerView replies = detail.findViewById(R.id.recyclerview);
        ServerRule.idleUntil(() -> replies.getAdapter().getItemCount() > 0);
        View post = ((BaseQuickAdapter<?, ?>) replies.getAdapter()).getHeaderLayout();
        post.findViewById(R.id.parse).performClick();
        assertLoginPage(detail);
        assertEquals(likes, ((TextView) post.findViewById(R.id.zan_num)).getText().toString());
    }
}
