package com.privirel.comment;

import static com.privirel.comment.Readers.comment;
import static com.privirel.comment.Readers.otherReader;
import static com.privirel.comment.Readers.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorReplyCommentEntity;
import com.privirel.mvp.ui.activity.GorAllCommentActivity;
import com.privirel.mvp.ui.activity.GorCommentDetailActivity;
import com.privirel.mvp.ui.adapter.ReplyCommentAdapter;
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

/** One comment's page (GorCommentDetailActivity): the post, its replies, replying, liking, and its menu. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static List<GorReplyCommentEntity.ListBean> replies(GorCommentDetailActivity page) {
        return ((ReplyCommentAdapter) ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter()).getData();
    }

    /**
     * The post is drawn in the adapter's header layout, not in a row, so its views are read from
     * there.
     */
    private static View post(GorCommentDetailActivity page) {
        return ((ReplyCommentAdapter) ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter()).getHeaderLayout();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opened as GorAppUtils.openUrl opens "commentdetail/<bid>/<comment id>". */
    private static GorCommentDetailActivity open(String bid, String commentId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorCommentDetailActivity.class)
                .putExtra("bid", bid).putExtra("comment_id", commentId);
        GorCommentDetailActivity page = Robolectric.buildActivity(GorCommentDetailActivity.class, intent).setup().get();
        // Waits for the header to exist and hold the post's text, meaning the comment itself has
        // loaded.
        ServerRule.idleUntil(() -> post(page) != null && !text(post(page), R.id.content).isEmpty());
        return page;
    }

    @Test
    public void showsRepliesTakesAReplyAndALike() throws Exception {
        ServerRule.signIn();
        String other = otherReader(server);
        String id = comment(server, other, "2004", "", "a quiet palace story");
        // A reply added on the server by the other reader, so the page opens with one reply
        // already there.
        server.get("addreply.do?comment_id=" + id + "&content=first%20reply&gor_usercode=" + other);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorAllCommentActivity.class).putExtra("bid", "2004");
        GorAllCommentActivity comments = Robolectric.buildActivity(GorAllCommentActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycler_allcomment);
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        // Row 0 is the first comment after any header; tapping its root opens that comment's page.
        row(list, 0).findViewById(R.id.root).performClick();
        GorCommentDetailActivity page = ServerRule.startNext(comments);
        ServerRule.idleUntil(() -> replies(page).size() == 1);
        assertEquals("a quiet palace story", text(post(page), R.id.content));
        assertEquals("共1條回覆", text(post(page), R.id.title_pinglun));
        assertEquals("first reply", replies(page).get(0).getContent());

        // An empty input is refused with a toast and nothing is sent.
        page.findViewById(R.id.reply_add).performClick();
        assertEquals(page.getString(R.string.gor_comments_empty), ShadowToast.getTextOfLatestToast());
        EditText input = page.findViewById(R.id.reply_edit);
        input.setText("well said");
        page.findViewById(R.id.reply_add).performClick();
        ServerRule.idleUntil(() -> replies(page).size() == 2);
        // Replies are appended at the end, unlike comment lists, and the header's reply count
        // follows.
        assertEquals("well said", replies(page).get(1).getContent());
        assertEquals("共2條回覆", text(post(page), R.id.title_pinglun));
        // The input is cleared after a reply is sent.
        assertEquals("", input.getText().toString());

        // The parse view is the like button; the first tap raises the count to 1.
        post(page).findViewById(R.id.parse).performClick();
        ServerRule.idleUntil(() -> text(post(page), R.id.zan_num).equals("1"));
        // A second like is refused with a toast and the count stays at 1.
        post(page).findViewById(R.id.parse).performClick();
        ServerRule.idleUntil(() -> "已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(post(page), R.id.zan_num));
    }

    /** The post's menu: a report keeps the page; shielding the post, or blacklisting its writer, closes it. */
    @Test
    public void postMenuReportsAndShieldOrBlacklistCloseThePage() throws Exception {
        ServerRule.signIn();
        String other = otherReader(server);
        GorCommentDetailActivity page = open("2005", comment(server, other, "2005", "", "shield me"));
        // Opens the post's menu; option_first starts a report.
        page.findViewById(R.id.rl_revel_more_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_first).performClick();
        View panel = page.findViewById(R.id.rl_revel_comment_all);
        RecyclerView reasons = page.findViewById(R.id.rv_cmt_choose_type);
        // The report panel shows once its four reasons have loaded.
        ServerRule.idleUntil(() -> panel.getVisibility() == View.VISIBLE && reasons.getChildCount() == 4);
        reasons.getChildAt(0).performClick();
        page.findViewById(R.id.rl_revel_submit).performClick();
        ServerRule.idleUntil(() -> panel.getVisibility() == View.GONE);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());

        // Lets the double-tap guard pass before the menu is opened again.
        Readers.pause();
        page.findViewById(R.id.rl_revel_more_set).performClick();
        // option_second shields the post; after confirming, the page finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.option_second).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        ServerRule.idleUntil(page::isFinishing);

        // A new comment and page, since the first page is finishing.
        GorCommentDetailActivity next = open("2005", comment(server, other, "2005", "", "blacklist me"));
        next.findViewById(R.id.rl_revel_more_set).performClick();
        // option_third blacklists the post's writer; after confirming, this page finishes too.
        ShadowDialog.getLatestDialog().findViewById(R.id.option_third).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        ServerRule.idleUntil(next::isFinishing);
    }
}
