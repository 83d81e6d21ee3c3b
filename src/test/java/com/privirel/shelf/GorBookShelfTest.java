/*
 * Exercises the shelf tab of HomeActivity end to end: books and groups are written straight into
 * the device database, the tab is opened, and the grid's adapter data and view holders are read
 * back. The fields home and grid are set by openShelf (or by the first-start test itself) and
 * every helper that reads the screen depends on them. Helpers split the adapter data into
 * standalone books, groups and their members, so filters, edit mode and group moves can be checked
 * by book id lists. Every tap and wait runs through ServerRule's idling so database writes, server
 * replies and the main looper finish before assertions read the result.
 */
package com.privirel.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.privirel.R;
import com.privirel.db.AppDbManager;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.activity.GorSearchActivity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.adapter.ShelfRecyclerViewAdapter;
import com.privirel.mvp.ui.fragment.GorBookShelfFragment;
import com.privirel.splish.BookClassSelectActivity;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.BookGroupParser;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The shelf tab of HomeActivity against the server stand-in: the books saved on this device with
 * the server's update marks and progress, the filters, the reader, recommendations and banner,
 * the edit mode, groups, the search entry, the upload of the shelf for a signed-in user and the
 * first start's built-in book.
 */
@RunWith(RobolectricTestRunner.class)
public class GorBookShelfTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by openShelf, or by the first-start test; helpers such as cell, text and data read it
     * and fail if it is unset.
     */
    private HomeActivity home;
    private RecyclerView grid;

    @Test
    public void shelfListsTheDevicesBooksWithTheServersUpdateMarksAndProgress() throws Exception {
        // book() stores 1001 with current chapter 1 (100102 % 100 - 1) of 2 chapters; after the
        // server's count of 3 is saved, its expected progress is 67%, while 1002 at chapter 0 of 3
        // expects 33%.
        onShelf(1001, "星河剑主", 100102, 2, 0);
        onShelf(1002, "都市灵医", 100201, 3, 1);

        openShelf();
        // Both the progress text and the update mark must be set before asserting, since they
        // arrive with the server's reply and not with the first render.
        waitFor(() -> "已讀67%".equals(progressOf(1001)) && cell(1001).findViewById(R.id.cover_book_update_iv).isShown());

        assertEquals(Arrays.asList(1001, 1002), books());
        assertEquals(View.VISIBLE, cell(1001).findViewById(R.id.cover_book_update_iv).getVisibility());
        assertEquals(View.GONE, cell(1002).findViewById(R.id.cover_book_update_iv).getVisibility());
        assertEquals("已讀33%", progressOf(1002));
        // Only 1001 gets an update mark, and the toast reports that one book has updates.
        assertEquals("1本書有更新", ShadowToast.getTextOfLatestToast());
        ShelfItemBean row = row(1001);
        // The server's answer is written back to the row: the update flag set and the chapter
        // count raised from 2 to 3.
        assertEquals(1, row.getNeedupdate());
        assertEquals(3, row.getChaptercount());
    }

    @Test
    public void theFiltersKeepFinishedSerialRecentlyUpdatedAndLongUnreadBooks() throws Exception {
        // The three books are read 1, 40 and 2 days ago; the filter tests below pick by those ages
        // and by each book's status on the server.
        onShelf(1001, "星河剑主", 100101, 3, 1);
        onShelf(1002, "都市灵医", 100201, 3, 40);
        onShelf(2002, "晚风知我意", 200201, 3, 2);
        openShelf();
        waitFor(() -> progressOf(2002) != null);

        assertFilter(R.id.tv_type1wanjie, 1002);
        assertFilter(R.id.tv_type2lianzai, 1001, 2002);
        assertFilter(R.id.tv_type33daysin, 2002);
        assertFilter(R.id.tv_type430daysout, 1002);
        // The default filter lists every book in read-date order, so 1002, read 40 days ago, comes
        // last.
        assertFilter(R.id.tv_type0moren, 1001, 2002, 1002);
    }

    @Test
    public void aGroupPassesAFilterWithItsBooksThatDoAndABookTheServerLacksPassesAll() throws Exception {
        onShelf(1003, "长安烽烟", 100301, 3, 0);
        // Book 9999 is unknown to the server and is expected in every filtered list below.
        onShelf(9999, "旧书", 1, 3, 5);
        groupOf(1001, 1002);
        openShelf();
        waitFor(() -> progressOf(1003) != null);

        // The group (1001, 1002) shows with just 1002 under this filter, listed in place by
        // booksAndGroups, while the group row keeps its name.
        assertFilter(R.id.tv_type1wanjie, 1002, 1003, 9999);
        assertEquals("收藏", shown().get(0).getBookShelf().getGroupname());
        assertFilter(R.id.tv_type2lianzai, 1001, 9999);
    }

    @Test
    public void aBookTheServerLacksShowsNoProgressInTheCellAnotherBookLeft() throws Exception {
        onShelf(1001, "星河剑主", 100102, 2, 0);
        onShelf(9999, "旧书", 1, 3, 5);
        openShelf();
        waitFor(() -> "已讀67%".equals(progressOf(1001)));

        assertFilter(R.id.tv_type1wanjie, 9999);
        // The unknown book's cell shows no progress text, so progressOf returns null for it.
        assertEquals(null, progressOf(9999));
    }

    @Test
    public void aBookOpensInTheReaderAtItsChapterAndLosesItsUpdateMark() throws Exception {
        onShelf(1001, "星河剑主", 100102, 2, 0);
        openShelf();
        // The wait covers both the saved flag and the visible mark, so the tap below starts from a
        // marked book.
        waitFor(() -> row(1001).getNeedupdate() == 1 && cell(1001).findViewById(R.id.cover_book_update_iv).isShown());

        tap(cell(1001));

        Intent read = shadowOf(home).getNextStartedActivity();
        assertEquals(GorReadActivity.class.getName(), read.getComponent().getClassName());
        // The reader gets the book id and the saved chapter id as strings, plus a flag that the
        // book is on the shelf.
        assertEquals("1001", read.getStringExtra("bid"));
        assertEquals("100102", read.getStringExtra("chapter_id"));
        assertTrue(read.getBooleanExtra("on_shelf", false));
        // Opening the book clears the update flag in its saved row.
        waitFor(() -> row(1001).getNeedupdate() == 0);
    }

    @Test
    public void recommendationsAndTheBannerOpenTheirBooks() throws Exception {
        onShelf(1001, "星河剑主", 100101, 3, 0);
        openShelf();
        // Waits for the smart list, the top recommendation row and a recommendation entity at
        // position 0 of the grid data.
        waitFor(() -> home.findViewById(R.id.ll_smart_recommend).isShown() && home.findViewById(R.id.rl_top_rec).isShown()
                && data().get(0).getRecommendEntity() != null);

        GorBookShelfEntity recommended = data().get(0);
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        assertDetailOf(recommended.getRecommendEntity().getBid(), shadowOf(home).getNextStartedActivity());

        // The expected smart list is fetched from the server with the same book id, so counts and
        // the first title compare against its data array.
        JsonArray smart = JsonParser.parseString(server.get("intelligentRecommendation?bid=1001")).getAsJsonObject().getAsJsonArray("data");
        RecyclerView smartList = home.findViewById(R.id.shelf_smart_recyclerView);
        assertEquals(smart.size(), smartList.getAdapter().getItemCount());
        assertEquals(smart.get(0).getAsJsonObject().get("catename").getAsString(),
                ((TextView) smartList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        tap(smartList.findViewHolderForAdapterPosition(0).itemView);
        assertDetailOf(smart.get(0).getAsJsonObject().get("bid").getAsString(), shadowOf(home).getNextStartedActivity());

        JsonArray banners = JsonParser.parseString(server.get("clientbanner?type=shujia")).getAsJsonObject().getAsJsonArray("data");
        Banner banner = home.findViewById(R.id.banner);
        tap(firstPage(banner));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(GorBookCoverDescActivity.class.getName(), page.getComponent().getClassName());
        // The banner passes a detail URL, not a bid extra, so the book id is pulled out with
        // parseBookId before comparing.
        assertEquals(banners.get(0).getAsJsonObject().get("bid").getAsString(),
                GorAppUtils.parseBookId(page.getStringExtra("book_detail_url")));
    }

    @Test
    public void editModeSelectsSelectsAllDeletesAndIsLeftWithBack() throws Exception {
        openShelfWithThreeBooks();

        tap(home.findViewById(R.id.shelf_edit));
        assertTrue(home.findViewById(R.id.ll_shelf_bottom_menu).isShown());
        assertTrue(cell(1001).findViewById(R.id.cover_book_select).isShown());
        tap(cell(1001));
        // The delete label counts the selection: one tapped book gives 1, select-all gives 3, and
        // a second select-all clears it back to the bare label.
        assertEquals("刪除(1)", text(R.id.tv_bottom_del));
        tap(home.findViewById(R.id.tv_shelf_select_all));
        assertEquals("刪除(3)", text(R.id.tv_bottom_del));
        assertEquals("取消全選", text(R.id.tv_shelf_select_all));
        tap(home.findViewById(R.id.tv_shelf_select_all));
        assertEquals("刪除", text(R.id.tv_bottom_del));

        tap(cell(1002));
        tap(cell(1003));
        tap(home.findViewById(R.id.del_select));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation names the selected count, 2 after tapping 1002 and 1003.
        assertEquals("確定刪除選中的2本書嗎？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        tap(confirm.findViewById(R.id.tv_yes));
        waitFor(() -> books().equals(Arrays.asList(1001)));
        assertEquals(1, rows().size());
        // Deleting leaves edit mode, which shows on the fragment's static flag.
        assertFalse(GorBookShelfFragment.editModel);

        tap(home.findViewById(R.id.shelf_edit));
        assertTrue(GorBookShelfFragment.editModel);
        // Back is sent as a down and up pair; in edit mode it only leaves the mode, so the menu
        // hides, the edit button returns and home keeps running.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(GorBookShelfFragment.editModel);
        assertFalse(home.findViewById(R.id.ll_shelf_bottom_menu).isShown());
        assertTrue(home.findViewById(R.id.shelf_edit).isShown());
        assertFalse(home.isFinishing());
    }

    @Test
    public void selectingAGroupSelectsItsBooksAndDeletingThemDeletesTheGroup() throws Exception {
        onShelf(1003, "长安烽烟", 100301, 3, 1);
        groupOf(1001, 1002);
        openShelf();
        waitFor(() -> "收藏".equals(groupName()));

        tap(home.findViewById(R.id.shelf_edit));
        tap(home.findViewById(R.id.tv_shelf_select_all));
        // Select-all counts the group's two books plus 1003, giving 3.
        assertEquals("刪除(3)", text(R.id.tv_bottom_del));
        tap(home.findViewById(R.id.tv_shelf_select_all));
        int position = data().indexOf(groupCell());
        // In edit mode a tap on the group's first item selects both its books, giving 2.
        tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_book_shelf_first_item));
        assertEquals("刪除(2)", text(R.id.tv_bottom_del));
        tap(home.findViewById(R.id.del_select));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));

        // Deleting every book of the group removes the group row, leaving only 1003 on the shelf
        // and one saved row.
        waitFor(() -> groupName() == null && books().equals(Arrays.asList(1003)));
        assertEquals(1, rows().size());
    }

    @Test
    public void groupsAreCreatedRenamedOpenedAndTakeBooksInAndOut() throws Exception {
        openShelfWithThreeBooks();

        tap(home.findViewById(R.id.shelf_edit));
        tap(cell(1002));
        tap(cell(1003));
        tap(home.findViewById(R.id.ll_add_group));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.add_input)).setText("武侠");
        tap(input.findViewById(R.id.submit));
        // The new group takes 1002 and 1003, leaving 1001 as the only standalone book.
        waitFor(() -> "武侠".equals(groupName()) && books().equals(Arrays.asList(1001)));
        assertEquals(Arrays.asList(1002, 1003), groupBooks());

        PopupWindow popup = openGroup();
        View content = popup.getContentView();
        // The popup list has one item more than the group's two books.
        assertEquals(2, ((RecyclerView) content.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1);
        // The first tap on the action turns on editing of the name; the second saves the text
        // typed in between.
        tap(content.findViewById(R.id.tv_action));
        ((EditText) content.findViewById(R.id.et_search_input)).setText("仙侠");
        tap(content.findViewById(R.id.tv_action));
        assertEquals("仙侠", ((TextView) content.findViewById(R.id.tv_group_name)).getText().toString());

        RecyclerView inGroup = content.findViewById(R.id.recyclerView);
        // The popup's list is laid out by hand so that its view holders exist for the lookups
        // below.
        layOut(inGroup);
        // Long-pressing position 1 (1003 in the group 1002, 1003) and pressing the action takes it
        // out of the group, so it returns to the shelf after 1001.
        inGroup.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        tap(content.findViewById(R.id.tv_action));
        tap(content.findViewById(R.id.iv_back));
        waitFor(() -> "仙侠".equals(groupName()) && books().equals(Arrays.asList(1001, 1003)));
        assertEquals(Arrays.asList(1002), groupBooks());

        tap(home.findViewById(R.id.shelf_edit));
        tap(cell(1001));
        tap(home.findViewById(R.id.move_select));
        PopupWindow groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView groupList = groups.getContentView().findViewById(R.id.recyclerView);
        layOut(groupList);
        // Position 0 in the move popup is the one group, and the moved book is added after the
        // group's existing book, giving 1002 then 1001.
        tap(groupList.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> books().equals(Arrays.asList(1003)) && groupBooks().size() == 2);
        assertEquals(Arrays.asList(1002, 1001), groupBooks());

        content = openGroup().getContentView();
        inGroup = content.findViewById(R.id.recyclerView);
        layOut(inGroup);
        // Position 1 of the reopened group is now 1001, which opens in the reader.
        tap(inGroup.findViewHolderForAdapterPosition(1).itemView);
        Intent read = shadowOf(home).getNextStartedActivity();
        assertEquals(GorReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1001", read.getStringExtra("bid"));
    }

    @Test
    public void theSearchEntryOpensTheSearch() throws Exception {
        openShelf();

        tap(home.findViewById(R.id.iv_search));

        assertEquals(GorSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInUsersShelfIsUploadedToTheServer() throws Exception {
        String usercode = ServerRule.signIn();
        onShelf(1001, "星河剑主", 100102, 3, 0);
        onShelf(1003, "长安烽烟", 100301, 3, 1);

        openShelf();

        // The upload is seen through the server's transfer guide page for this user, which must
        // report the two books.
        waitFor(() -> server.get("transfer/transfer_guide?gor_usercode=" + usercode).contains("书架 2 本"));
    }

    @Test
    public void theFirstStartsBuiltinBookIsPutOnTheShelfOnce() throws Exception {
        String usercode = ServerRule.signIn();
        BookClassSelectActivity select = Robolectric.buildActivity(BookClassSelectActivity.class).setup().get();
        tap(select.findViewById(R.id.boy_select));
        // The class-select screen starts home only after the server answered, so the wait comes
        // before the intent is peeked.
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        // Peeked, not taken, so startNext can still start the same intent.
        Intent first = shadowOf(select).peekNextStartedActivity();
        home = ServerRule.startNext(select);
        tap(home.findViewById(R.id.shelf_btn));
        grid = home.findViewById(R.id.shelf_recyclerView);

        waitFor(() -> books().equals(Arrays.asList(1001)));
        waitFor(() -> server.get("transfer/transfer_guide?gor_usercode=" + usercode).contains("书架 1 本"));
        // A second home built from the same first-start intent must not add the built-in book
        // again, so exactly one row for 1001 remains.
        Robolectric.buildActivity(HomeActivity.class, first).setup();
        ServerRule.awaitBackgroundWork();
        assertEquals(1, DbSessionHelper.getInstance().getBookShelf(1001).size());
    }

    @Test
    public void withoutAConnectionTheShelfListsItsBooksAndAFilterKeepsThemAll() throws Exception {
        onShelf(1001, "星河剑主", 100101, 2, 0);
        onShelf(1002, "都市灵医", 100201, 3, 1);
        ServerRule.stopServer();
        openShelf();
        // The books are listed from the database alone once the server is stopped.
        waitFor(() -> books().size() == 2);

        // With no server data, the finished filter keeps every book.
        assertFilter(R.id.tv_type1wanjie, 1001, 1002);
        assertEquals(View.GONE, cell(1001).findViewById(R.id.cover_book_update_iv).getVisibility());
        // Without a reply the book gets no update mark and its saved flag stays 0.
        assertEquals(0, row(1001).getNeedupdate());
    }

    // ---- the device, the screen ----------------------------------------------------------------

    /** A book saved on this device as the detail screen saves it, read some days ago. */
    private static ShelfItemBean book(int bid, String name, int chapterid, int chapters, int readDaysAgo) {
        ShelfItemBean book = new ShelfItemBean();
        // The row id equals the book id, so getById in row() finds the book under its bid.
        book.setId((long) bid);
        book.setBookid(bid);
        book.setBookname(name);
        book.setChapterid(chapterid);
        // For ids ending in 01, 02 and so on this gives chapter 0, 1 and so on.
        book.setCurrentchapter(chapterid % 100 - 1);
        book.setChaptercount(chapters);
        // One extra minute back puts a book read N days ago just over N whole days old; with 0 it
        // is a minute old.
        book.setReaddate(new Date(System.currentTimeMillis() - readDaysAgo * 86400000L - 60000L));
        return book;
    }

    private static void onShelf(int bid, String name, int chapterid, int chapters, int readDaysAgo) {
        // Written directly to the DAO, without going through any screen.
        AppDbManager.getInstance(RuntimeEnvironment.getApplication()).bookMarkDao().insert(book(bid, name, chapterid, chapters, readDaysAgo));
    }

    /** A group of books saved on this device, as the shelf saves one. */
    private static void groupOf(int... bids) {
        List<GorBookShelfEntity> members = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (int bid : bids) {
            // Each member is a book read now with chapter id bid * 100 + 1, e.g. 100101 for 1001.
            members.add(new GorBookShelfEntity(book(bid, "书" + bid, bid * 100 + 1, 3, 0)));
            ids.append(bid).append(",");
        }
        ShelfItemBean group = new ShelfItemBean();
        // The group row uses id 7, outside the range of the book ids used here.
        group.setId(7L);
        group.setGroupname("收藏");
        group.setBookname("收藏");
        // The member ids are kept as a comma list with a trailing comma, e.g. 1001,1002, alongside
        // the serialized members.
        group.setBookfile(ids.toString());
        group.setReaddate(new Date());
        group.setBookgroup(BookGroupParser.getWriter().write(members));
        AppDbManager.getInstance(RuntimeEnvironment.getApplication()).bookMarkDao().insert(group);
    }

    private static List<ShelfItemBean> rows() {
        return AppDbManager.getInstance(RuntimeEnvironment.getApplication()).bookMarkDao().getAllByReadDate();
    }

    private static ShelfItemBean row(int bid) {
        // Takes the first match and throws if the book has no row.
        return AppDbManager.getInstance(RuntimeEnvironment.getApplication()).bookMarkDao().getById(bid).get(0);
    }

    /** Books 1001-1003 on the shelf, read today, a day and two days ago, and the shelf opened on them. */
    private void openShelfWithThreeBooks() throws Exception {
        onShelf(1001, "星河剑主", 100101, 3, 0);
        onShelf(1002, "都市灵医", 100201, 3, 1);
        onShelf(1003, "长安烽烟", 100301, 3, 2);
        openShelf();
        waitFor(() -> books().size() == 3);
    }

    private void openShelf() throws Exception {
        // Index 1 in the intent opens home on its shelf tab.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("index", 1)).setup().get();
        waitFor(() -> home.findViewById(R.id.shelf_recyclerView) != null);
        grid = home.findViewById(R.id.shelf_recyclerView);
        // Lets the shelf's database load and first layout finish before any cell is read.
        idle();
    }

    private List<GorBookShelfEntity> data() {
        return ((ShelfRecyclerViewAdapter) grid.getAdapter()).getData();
    }

    /** What the grid shows, recommendations and the add-book tile aside. */
    private List<GorBookShelfEntity> shown() {
        List<GorBookShelfEntity> list = new ArrayList<>();
        for (GorBookShelfEntity entity : data()) {
            // Recommendation entries are dropped.
            if (entity.getRecommendEntity() == null) list.add(entity);
        }
        return list;
    }

    /** The books the grid shows on their own, in its order. */
    private List<Integer> books() {
        List<Integer> ids = new ArrayList<>();
        for (GorBookShelfEntity entity : shown()) {
            // Only entries with an empty group field count; group rows are skipped.
            if (TextUtils.isEmpty(entity.getBookShelf().getBookgroup())) ids.add(entity.getBookShelf().getBookid());
        }
        return ids;
    }

    /** The books the grid shows in its groups. */
    private List<Integer> booksAndGroups() {
        List<Integer> ids = new ArrayList<>();
        for (GorBookShelfEntity entity : shown()) {
            if (TextUtils.isEmpty(entity.getBookShelf().getBookgroup())) {
                ids.add(entity.getBookShelf().getBookid());
            } else {
                // A group row is expanded into its member ids where it stands in the grid order.
                for (GorBookShelfEntity member : BookGroupParser.parseBookGroup(entity.getBookShelf().getBookgroup())) {
                    ids.add(member.getBookShelf().getBookid());
                }
            }
        }
        return ids;
    }

    private GorBookShelfEntity groupCell() {
        for (GorBookShelfEntity entity : shown()) {
            // The first group row found; null when the shelf has none.
            if (!TextUtils.isEmpty(entity.getBookShelf().getBookgroup())) return entity;
        }
        return null;
    }

    private String groupName() {
        GorBookShelfEntity group = groupCell();
        return group == null ? null : group.getBookShelf().getGroupname();
    }

    private List<Integer> groupBooks() {
        List<Integer> ids = new ArrayList<>();
        // Reads the first group's members in their stored order.
        for (GorBookShelfEntity member : BookGroupParser.parseBookGroup(groupCell().getBookShelf().getBookgroup())) {
            ids.add(member.getBookShelf().getBookid());
        }
        return ids;
    }

    private PopupWindow openGroup() throws Exception {
        int position = data().indexOf(groupCell());
        // A tap on the group's first item outside edit mode opens the group popup, the latest
        // popup of the application.
        tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_book_shelf_first_item));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** The grid's cell of a book shown on its own. */
    private View cell(int bid) {
        List<GorBookShelfEntity> data = data();
        for (int i = 0; i < data.size(); i++) {
            ShelfItemBean book = data.get(i).getBookShelf();
            // Group rows are skipped even when their book id matches.
            if (book != null && book.getBookid() == bid && TextUtils.isEmpty(book.getBookgroup())) {
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
                // A holder is found only for a bound position, so a book in the data but not laid
                // out fails here.
                assertNotNull("no cell for " + bid, holder);
                return holder.itemView;
            }
        }
        throw new AssertionError("book " + bid + " not shown");
    }

    private String progressOf(int bid) {
        try {
            String text = ((TextView) cell(bid).findViewById(R.id.cover_book_process_tv)).getText().toString();
            // Empty text and a missing cell both come back as null, which lets waits poll until
            // the text appears.
            return text.isEmpty() ? null : text;
        } catch (AssertionError e) {
            return null;
        }
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void assertFilter(int filter, Integer... expected) throws Exception {
        tap(home.findViewById(filter));
        List<Integer> want = Arrays.asList(expected);
        try {
            // A timeout is swallowed so the assertion below reports the expected and actual lists
            // instead of the timeout.
            waitFor(5000, () -> booksAndGroups().equals(want));
        } catch (AssertionError ignored) {
        }
        assertEquals(want, booksAndGroups());
    }

    private static void assertDetailOf(String bid, Intent intent) {
        assertEquals(GorBookCoverDescActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(bid, intent.getStringExtra("bid"));
    }

    private static View firstPage(Banner banner) {
        // The first page is the first child of the banner's first child.
        return ((android.view.ViewGroup) banner.getChildAt(0)).getChildAt(0);
    }

    private static void layOut(RecyclerView list) {
        // Measured and laid out at a fixed 1080 by 1920 so that the list binds holders for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** A tap, then the device's time moves past the screen's double-tap guard. */
    private static void tap(View view) {
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails here.
        assertTrue(view.performClick());
        idle();
    }

    /** The screen's writes (on the database's thread) end, then its reload runs and the device's time moves past the double-tap guard. */
    private static void idle() {
        ServerRule.awaitBackgroundWork();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        ServerRule.idleUntil(done);
    }

    private static void waitFor(long ms, Callable<Boolean> done) throws Exception {
        ServerRule.idleUntil(ms, done);
    }
}
