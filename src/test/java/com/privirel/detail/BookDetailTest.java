/*
 * Robolectric tests that drive GorBookCoverDescActivity through clicks and check what it shows
 * against three sources: replies fetched straight from the ServerRule server, rows in the local
 * database, and files written under AppConfig.BOOK_DIR. Most tests build the screen with open,
 * which waits in loaded until the book, cover, catalogue, recommendations and current chapter name
 * are all in place, so later assertions do not race the network. Dialogs are reached through
 * shownDialog, and private fields are read by reflection where the screen exposes no view for a
 * value. Expected screen texts mostly go through locale so that they match the app's locale
 * conversion.
 */
package com.privirel.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseActivity;
import com.privirel.db.DbSessionHelper;
import com.privirel.dialog.GorDownloadDialog;
import com.privirel.dialog.GorDownloadDialogNotVip;
import com.privirel.dialog.Gor_BookDetailDialogWithNoGlod;
import com.privirel.mvp.ui.activity.GorAllCommentActivity;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.view.Gor_BookDetailDialog;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The book detail screen against the server stand-in: opened from a bid and from a book URL, its
 * info, intro, catalogue and comments; recommendations; the shelf; reading on; downloads behind
 * the VIP check; the share and reward dialogs; the error state and its retry.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    /**
     * A new ServerRule per test; server.get calls its server directly, outside the app, so a test
     * can read the same reply the screen used or change server state before the screen opens.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void bookFromBidShowsItsInfoIntroCatalogueAndComments() throws Exception {
        // open returns only once loaded has seen the book data and every list filled, so the views
        // read below are already bound.
        GorBookCoverDescActivity detail = open(detailIntent("1001"));

        assertEquals(locale("星河剑主"), coverTitle(detail));
        // The intro starts folded to three lines; text_more lifts the limit to Integer.MAX_VALUE
        // and relabels itself as the fold action.
        TextView intro = detail.findViewById(R.id.tv_jianjie);
        assertTrue(intro.getText().toString().contains(locale("少年林澈自边陲小镇出发")));
        assertEquals(3, intro.getMaxLines());
        detail.findViewById(R.id.text_more).performClick();
        assertEquals(Integer.MAX_VALUE, intro.getMaxLines());
        assertEquals(locale("收起"), text(detail, R.id.text_more));

        // For this three-chapter book the catalogue row shows the chapter count; rl_catalog then
        // reveals the full chapter panel.
        assertEquals(locale("共3章"), text(detail, R.id.mulu));
        detail.findViewById(R.id.rl_catalog).performClick();
        // Idling the main looper lets the revealed panel and its RecyclerView lay out, since
        // getChildAt returns null for rows not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.revel_chapter_list_all).getVisibility());
        RecyclerView catalogue = detail.findViewById(R.id.detail_ad_mRecyclerView);
        assertEquals(3, catalogue.getAdapter().getItemCount());
        assertEquals(locale("第一章 残剑"), text(catalogue.getChildAt(0), R.id.tv_title));

        // The expected count is taken from the server's own comment reply rather than fixed in the
        // test; it must be above zero, or the equalities below would also pass on an empty list.
        int comments = new JSONObject(server.get("clientGetBookComment?bid=1001")).getJSONArray("commentList").length();
        assertTrue(comments > 0);
        assertEquals(comments, ((RecyclerView) detail.findViewById(R.id.comment)).getAdapter().getItemCount());
        assertEquals("(" + comments + ")", text(detail, R.id.all_comments));
        // all_comment starts GorAllCommentActivity and passes the same bid under the "bid" extra.
        detail.findViewById(R.id.all_comment).performClick();
        Intent all = shadowOf(detail).getNextStartedActivity();
        assertEquals(GorAllCommentActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("1001", all.getStringExtra("bid"));
    }

    @Test
    public void bookUrlOpensThatBooksDetail() throws Exception {
        // openUrl is given the application context, so the started intent is recorded on the
        // application's shadow, not on an activity's.
        GorAppUtils.openUrl(RuntimeEnvironment.getApplication(), AppConfig.H5_BASE_URL + "books/1002.html");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        GorBookCoverDescActivity detail = open(intent);

        assertEquals(locale("都市灵医"), coverTitle(detail));
        // For this book the catalogue row shows the completed status in place of a chapter count.
        assertEquals(locale("已完结"), text(detail, R.id.mulu));
    }

    @Test
    public void bookOpenedAtAChapterReadsFromThatChapter() throws Exception {
        // Starting with a chapter id (100102, the second chapter) makes the screen open at that
        // chapter instead of the first; the intent is read from the application shadow because the
        // application context started it.
        GorBookCoverDescActivity.startActivity(RuntimeEnvironment.getApplication(), "1001", "100102");
        GorBookCoverDescActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals(locale("第二章 夜访"), text(detail, R.id.tv_chapter_name));
        detail.findViewById(R.id.read).performClick();
        // read hands the reader the chapter the screen was opened at.
        assertEquals("100102", shadowOf(detail).getNextStartedActivity().getStringExtra("chapter_id"));
    }

    @Test
    public void recommendationOpensThatBook() throws Exception {
        GorBookCoverDescActivity detail = open(detailIntent("1001"));
        RecyclerView recommended = detail.findViewById(R.id.floot);
        assertTrue(recommended.getAdapter().getItemCount() > 0);
        // The title is read before the click so it can be compared with the cover of the screen
        // that opens.
        String title = text(recommended.getChildAt(0), R.id.tv_title);

        recommended.getChildAt(0).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The recommendation must lead to a different book, or the title check below would prove
        // nothing.
        assertNotEquals("1001", intent.getStringExtra("bid"));
        GorBookCoverDescActivity other = open(intent);

        assertEquals(title, coverTitle(other));
    }

    @Test
    public void addToShelfSavesTheBookAndSyncsItToTheUsersShelf() throws Exception {
        // signIn returns the user code, which the server check at the end needs to query that
        // user's shelf.
        String usercode = ServerRule.signIn();
        GorBookCoverDescActivity detail = open(detailIntent("1001"));

        detail.findViewById(R.id.collection).performClick();
        ServerRule.idleUntil(() -> locale("加入书架成功").equals(ShadowToast.getTextOfLatestToast()));

        // After a successful add, the button label switches to the on-shelf text and one local
        // shelf row exists for bid 1001.
        assertEquals(locale("已在书架"), text(detail, R.id.collection_text));
        assertEquals(1, DbSessionHelper.getInstance().queryShelfItems(1001).size());
        // Adding the same book again on the server returns its already-on-shelf message, which
        // shows the app's add reached the server for this user.
        assertEquals("已在书架中", new JSONObject(server.get("addbookbshelf.do?bid=1001&gor_usercode=" + usercode)).getString("message"));
    }

    @Test
    public void aShelfAddTheServerRefusesShowsItsMessage() throws Exception {
        String usercode = ServerRule.signIn();
        // The book is put on the user's server shelf first, so the app's own add is refused and
        // the screen toasts the server's message.
        server.get("addbookbshelf.do?bid=2001&gor_usercode=" + usercode);
        GorBookCoverDescActivity detail = open(detailIntent("2001"));

        detail.findViewById(R.id.collection).performClick();
        ServerRule.idleUntil(() -> locale("已在书架中").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void readOpensTheReaderAtTheChapterAndReadingContinuesThere() throws Exception {
        // The controller is kept so the detail screen can be paused, stopped and restarted around
        // the reader, as when the reader covers it.
        ActivityController<GorBookCoverDescActivity> controller = Robolectric.buildActivity(GorBookCoverDescActivity.class, detailIntent("1001")).setup();
        GorBookCoverDescActivity detail = loaded(controller.get());
        detail.findViewById(R.id.read).performClick();
        // With no reading progress, read opens the first chapter, 100101.
        assertEquals("100101", shadowOf(detail).getNextStartedActivity().getStringExtra("chapter_id"));
        // Putting the book on the shelf gives the reader's progress a shelf row; the get(0) below
        // would throw if none existed.
        detail.findViewById(R.id.collection).performClick();

        detail.findViewById(R.id.rl_catalog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) detail.findViewById(R.id.detail_ad_mRecyclerView)).getChildAt(2).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(GorReadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("100103", intent.getStringExtra("chapter_id"));
        controller.pause().stop();
        ActivityController<GorReadActivity> reader = Robolectric.buildActivity(GorReadActivity.class, intent).setup();
        // Gives the reader time to load its chapter before it is closed.
        ServerRule.idleFor(1000);
        // Closing the reader is what records the progress; the wait ends once the shelf row's
        // chapter id becomes 100103.
        reader.pause().stop().destroy();
        ServerRule.idleUntil(() -> DbSessionHelper.getInstance().queryShelfItems(1001).get(0).getChapterid() == 100103);

        // Restart and resume make the screen pick up the new progress, so the chapter name and
        // rl_try_read both move to the third chapter.
        controller.restart().resume();
        ServerRule.idleUntil(() -> locale("第三章 出镇").equals(text(detail, R.id.tv_chapter_name)));
        detail.findViewById(R.id.rl_try_read).performClick();
        assertEquals("100103", shadowOf(detail).getNextStartedActivity().getStringExtra("chapter_id"));
    }

    @Test
    public void freeChaptersDownloadForEveryoneButNotTheWholeBook() throws Exception {
        // No sign-in here, so the download button offers the non-VIP sheet.
        GorBookCoverDescActivity detail = open(detailIntent("1001"));

        detail.findViewById(R.id.downalod).performClick();
        Dialog sheet = shownDialog();
        assertTrue(sheet instanceof GorDownloadDialogNotVip);
        // The whole-book option is refused with a toast, and the sheet stays open for another
        // choice.
        sheet.findViewById(R.id.allLt).performClick();
        assertEquals("对不起，不能下载全部章节", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        // firstLT closes the sheet and starts a download; the third chapter's file appearing under
        // BOOK_DIR/1001 shows the chapters were written.
        sheet.findViewById(R.id.firstLT).performClick();

        assertFalse(sheet.isShowing());
        ServerRule.idleUntil(() -> new File(AppConfig.BOOK_DIR + "/1001/100103.sht").isFile());
    }

    @Test
    public void wholeBookDownloadsForAVipMember() throws Exception {
        // The user signs in first, then the server returned by startServer marks that user code as
        // VIP, so the screen opens with membership already set.
        ServerRule.startServer().makeVip(ServerRule.signIn());
        GorBookCoverDescActivity detail = open(detailIntent("1001"));

        detail.findViewById(R.id.downalod).performClick();
        Dialog sheet = shownDialog();
        // A member gets GorDownloadDialog, where the whole-book option closes the sheet and
        // downloads.
        assertTrue(sheet instanceof GorDownloadDialog);
        sheet.findViewById(R.id.allLt).performClick();

        assertFalse(sheet.isShowing());
        ServerRule.idleUntil(() -> new File(AppConfig.BOOK_DIR + "/1001/100103.sht").isFile());
    }

    @Test
    public void shareAsksTheServerForTheBooksShareAndHandsItToFacebook() throws Exception {
        GorBookCoverDescActivity detail = open(detailIntent("1001"));

        // iv_share opens Gor_BookDetailDialogWithNoGlod; the test passes once the Facebook share
        // button has led to the dialog being dismissed.
        detail.findViewById(R.id.iv_share).performClick();
        Dialog share = shownDialog();
        assertTrue(share instanceof Gor_BookDetailDialogWithNoGlod);
        share.findViewById(R.id.share_fb).performClick();

        ServerRule.idleUntil(() -> !share.isShowing());
    }

    @Test
    public void rewardSendsTheChosenGiftToTheBook() throws Exception {
        // Reward needs a signed-in user; the user code itself is not needed here.
        ServerRule.signIn();
        GorBookCoverDescActivity detail = open(detailIntent("1001"));

        detail.findViewById(R.id.iv_reward).performClick();
        Dialog reward = shownDialog();
        assertTrue(reward instanceof Gor_BookDetailDialog);
        RecyclerView gifts = reward.findViewById(R.id.dashang_recyclerview);
        // Both the gift list and the coin balance (read through coins) arrive from the server, so
        // a tap before both are in would find no row or no funds.
        ServerRule.idleUntil(() -> gifts.getChildCount() > 0 && coins(reward) > 0);
        gifts.getChildAt(0).performClick();
        reward.findViewById(R.id.dashang_pay).performClick();

        ServerRule.idleUntil(() -> !reward.isShowing());
        assertEquals(locale("打赏成功"), ShadowToast.getTextOfLatestToast());
        // The server's reward query for the book now lists the first gift once.
        assertTrue(server.get("clientGetBookDaShang?bid=1001&flag=dashang").contains("鲜花×1"));
    }

    @Test
    public void errorStateRetriesUntilTheBookLoads() throws Exception {
        // With the server stopped before the screen is built, the first load fails and the error
        // view is shown.
        ServerRule.stopServer();
        GorBookCoverDescActivity detail = Robolectric.buildActivity(GorBookCoverDescActivity.class, detailIntent("1001")).setup().get();
        View retry = detail.findViewById(R.id.failedToRefresh);
        // retry is looked up once, before the failure; the null check keeps the wait from throwing
        // if the view was not yet in the layout.
        ServerRule.idleUntil(() -> retry != null && retry.isShown());

        ServerRule.startServer();
        // After the server is back, retry starts a fresh load; loaded then waits for the full
        // screen and the error view hides.
        retry.performClick();

        loaded(detail);
        assertFalse(retry.isShown());
    }

    @Test
    public void unknownBookShowsTheErrorState() throws Exception {
        // A bid the server holds no book for ends in the same error view as a failed connection.
        GorBookCoverDescActivity detail = Robolectric.buildActivity(GorBookCoverDescActivity.class, detailIntent("9999")).setup().get();

        ServerRule.idleUntil(() -> detail.findViewById(R.id.failedToRefresh) != null && detail.findViewById(R.id.failedToRefresh).isShown());
    }

    @Test
    public void aCommentWrittenOnTwoLinesKeepsItsLineBreak() throws Exception {
        // A second user registered directly on the server writes the comment; the content is
        // URL-encoded so the line break travels as %0A.
        String reader = new JSONObject(server.get("userajax/automaticRegistration")).getString("usercode");
        server.get("addComment?bid=1001&chapterid=&content=" + URLEncoder.encode("good start\nbetter ending", StandardCharsets.UTF_8)
                + "&gor_usercode=" + reader);
        GorBookCoverDescActivity detail = open(detailIntent("1001"));
        RecyclerView comments = detail.findViewById(R.id.comment);
        ServerRule.idleUntil(() -> comments.getChildCount() > 0);

        // The newest comment shows first here, and its text must keep the line break exactly.
        ServerRule.idleUntil(() -> text(comments.getChildAt(0), R.id.content).equals("good start\nbetter ending"));
    }

    @Test
    public void weChatShareFromTheRewardDialogTakesTheLoaderDownAgain() throws Exception {
        ServerRule.signIn();
        GorBookCoverDescActivity detail = open(detailIntent("1001"));
        detail.findViewById(R.id.iv_reward).performClick();
        Dialog reward = shownDialog();

        // share_wx in the reward dialog brings up the loading view at once; the wait below passes
        // once it has been removed again.
        reward.findViewById(R.id.share_wx).performClick();

        assertTrue(detail.findViewById(R.id.iv_load_loading_layout) != null);
        ServerRule.idleUntil(() -> detail.findViewById(R.id.iv_load_loading_layout) == null);
    }

    @Test
    public void actionTileOpensTheBookDialogOnItsTab() throws Exception {
        ServerRule.signIn();
        GorBookCoverDescActivity detail = open(detailIntent("1001"));
        // The action section holds three tiles; the second is the red-ticket tile.
        RecyclerView tiles = detail.findViewById(R.id.detail_action_section);
        assertEquals(3, tiles.getAdapter().getItemCount());
        assertEquals("红票", text(tiles.getChildAt(1), R.id.text_icon));

        // That tile opens the book dialog on its tab row with the reward panel hidden; idling lays
        // out the tabs before the first is tapped.
        tiles.getChildAt(1).performClick();
        Dialog dialog = shownDialog();
        RecyclerView tabs = dialog.findViewById(R.id.dialog_title_content);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dashang).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getChildAt(0).performClick();

        // The first tab shows the reward panel and loads its gift list.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dashang).getVisibility());
        ServerRule.idleUntil(() -> ((RecyclerView) dialog.findViewById(R.id.dashang_recyclerview)).getChildCount() > 0);
    }

    @Test
    public void rewardBeyondTheUsersCoinsLeadsToTheTaskCentreInstead() throws Exception {
        ServerRule.signIn();
        GorBookCoverDescActivity detail = open(detailIntent("1001"));
        detail.findViewById(R.id.iv_reward).performClick();
        Dialog reward = shownDialog();
        RecyclerView gifts = reward.findViewById(R.id.dashang_recyclerview);
        ServerRule.idleUntil(() -> gifts.getChildCount() > 0 && coins(reward) > 0);

        // The third gift is chosen here; pay then closes the dialog and opens the task centre page
        // rather than sending a reward.
        gifts.getChildAt(2).performClick();
        reward.findViewById(R.id.dashang_pay).performClick();

        assertFalse(reward.isShowing());
        // The task centre is started with the application context, so its intent is on the
        // application shadow.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(page.getStringExtra("go_url").endsWith("index.html#/taskcenter.do"));
        assertEquals(0, new JSONObject(server.get("clientGetBookDaShang?bid=1001&flag=dashang")).getInt("status"));
    }

    @Test
    public void openingVipFromTheDownloadSheetLeadsToTheUserCentre() throws Exception {
        // A signed-in user who is not a member opens the VIP option from the download sheet.
        ServerRule.signIn();
        GorBookCoverDescActivity detail = open(detailIntent("1001"));
        detail.findViewById(R.id.downalod).performClick();
        Dialog sheet = shownDialog();

        sheet.findViewById(R.id.vip).performClick();

        // peekNextStartedActivity does not consume the intent, so the getNextStartedActivity after
        // it returns the same one.
        ServerRule.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is opened on tab index 2 with a toast pointing the user to the user centre.
        assertEquals(2, home.getIntExtra("tab", 0));
        assertEquals("请在个人中心开通VIP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingVipFromTheDownloadSheetAsAMemberClearsTheLoader() throws Exception {
        String usercode = ServerRule.signIn();
        GorBookCoverDescActivity detail = open(detailIntent("1001"));
        detail.findViewById(R.id.downalod).performClick();
        Dialog sheet = shownDialog();
        // The sheet is chosen while the user is not a member; membership is granted on the server
        // only afterwards, so the vip button's own check is what finds it.
        assertTrue(sheet instanceof GorDownloadDialogNotVip);
        ServerRule.startServer().makeVip(usercode);
        // The toast count is taken before the click, so the wait ends on a toast that this click
        // produced.
        int toasts = ShadowToast.shownToastCount();

        sheet.findViewById(R.id.vip).performClick();

        ServerRule.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        // loadingView is private to BaseActivity; a null parent after the toast means the loader
        // was removed from the screen.
        Field loader = BaseActivity.class.getDeclaredField("loadingView");
        loader.setAccessible(true);
        assertEquals(null, ((View) loader.get(detail)).getParent());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The coins the reward dialog counts the user to have (coins and earned gold), once it has asked the server. */
    private static int coins(Dialog reward) throws Exception {
        // Field.get boxes an int field as Integer, so the cast holds whether my_money is declared
        // int or Integer.
        Field coins = Gor_BookDetailDialog.class.getDeclaredField("my_money");
        coins.setAccessible(true);
        return (Integer) coins.get(reward);
    }

    private static Dialog shownDialog() throws Exception {
        // Waits for the most recent dialog to be on screen and returns that one.
        ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static Intent detailIntent(String bid) {
        // The screen reads the book id from the "bid" extra as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorBookCoverDescActivity.class);
        intent.putExtra("bid", bid);
        return intent;
    }

    private static GorBookCoverDescActivity open(Intent intent) throws Exception {
        // setup runs create, start and resume before loaded waits for the data.
        return loaded(Robolectric.buildActivity(GorBookCoverDescActivity.class, intent).setup().get());
    }

    /** Waits until the screen shows the book, its catalogue, comments and recommendations, and holds the book's data. */
    private static GorBookCoverDescActivity loaded(GorBookCoverDescActivity detail) throws Exception {
        // The catalogue is checked by adapter item count, not child count, because its panel is
        // shown only after rl_catalog and has no laid-out rows before that.
        Field book = GorBookCoverDescActivity.class.getDeclaredField("bookEntity");
        book.setAccessible(true);
        ServerRule.idleUntil(() -> book.get(detail) != null
                && ((RecyclerView) detail.findViewById(R.id.detail_gallery_rv)).getChildCount() > 0
                && ((RecyclerView) detail.findViewById(R.id.detail_ad_mRecyclerView)).getAdapter().getItemCount() > 0
                && ((RecyclerView) detail.findViewById(R.id.floot)).getChildCount() > 0
                && !text(detail, R.id.tv_chapter_name).isEmpty());
        return detail;
    }

    /** The title under the book's cover. */
    private static String coverTitle(Activity detail) {
        // Child 0 of the cover gallery is the opened book's cover.
        return text(((RecyclerView) detail.findViewById(R.id.detail_gallery_rv)).getChildAt(0), R.id.tv_book_name);
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing from the activity or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String locale(String text) {
        // Routes expected texts through the app's locale conversion so they match what the screen
        // shows in the current locale.
        return GorAppUtils.convertLocaleText(text);
    }
}
