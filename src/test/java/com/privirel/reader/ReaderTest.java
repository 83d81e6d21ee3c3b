/*
 * Drives GorReadActivity the way a user would, against ServerRule's server, covering these areas:
 * opening at a chapter, caching and offline reading, and page turns in each mode. It also covers
 * the catalogue and bookmarks, font, spacing, background and brightness, auto reading,
 * reading-time rewards, VIP-only features and trials, renewal offers, recent-read and shelf
 * records, and chapter load failures. The helpers open the reader from a plain host activity so it
 * starts from a recorded intent. They keep its controller in a field so leave() can end that
 * reader's lifecycle, and they wait for the page loader to reach STATUS_FINISH before pages are
 * read. Taps and swipes are given as fractions of the page view's size, and time is moved on the
 * main looper's clock.
 */
package com.privirel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.dialog.FreeTrialDialog;
import com.privirel.dialog.GorReadCatalogueDialog;
import com.privirel.dialog.GorReadSettingDialog;
import com.privirel.dialog.GorVipOverDialogone;
import com.privirel.dialog.Gor_AutoReadSettingDialog;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.widget.page.GorBookManage;
import com.privirel.mvp.ui.widget.page.GorPageLoader;
import com.privirel.mvp.ui.widget.page.GorPageMode;
import com.privirel.mvp.ui.widget.page.GorPageView;
import com.privirel.mvp.ui.widget.page.NewVersionPageStyle;
import com.privirel.testing.ServerRule;
import com.privirel.utils.FileUtils;
import com.privirel.utils.ReadSettings;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The reader (GorReadActivity) against the server stand-in, as a user drives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by openFrom, and directly by the load-failure test, so it always holds the reader opened
     * last; leave() and renewalOffered end that one.
     */
    private ActivityController<GorReadActivity> controller;

    /** Opens the reader as the book pages do, and waits until its page is shown. */
    private GorReadActivity open(String bid, String chapterId) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The chapter id picks where reading starts: book 1003 opened at 100302, for example,
        // shows chapter position 1.
        GorReadActivity.startActivity(host, bid, "", "", chapterId, false, "", "detail");
        return openFrom(host);
    }

    /** The reader that this screen started, once its page is shown. */
    private GorReadActivity openFrom(Activity host) throws Exception {
        // getNextStartedActivity consumes the host's recorded start, so each start made by a host
        // is opened once.
        controller = Robolectric.buildActivity(GorReadActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        GorReadActivity reader = controller.get();
        // Chapters load asynchronously, so reading pages before STATUS_FINISH could see no page or
        // the previous one.
        ServerRule.idleUntil(() -> loader(reader).gor_getStatus() == GorPageLoader.STATUS_FINISH);
        return reader;
    }

    /** The back key: the reader finishes and goes through its pause and end. */
    private void leave() throws Exception {
        controller.get().onBackPressed();
        // onBackPressed alone only asks to finish. Pause, stop and destroy run the end callbacks,
        // after which the tests expect recent-read, shelf and settings data to be stored; the idle
        // lets queued work run.
        controller.pause().stop().destroy();
        ServerRule.idleFor(200);
    }

    private static GorPageLoader loader(GorReadActivity reader) {
        // The loader holds the chapter and page positions, page text and status that the tests
        // assert on.
        return ((GorPageView) reader.findViewById(R.id.pv_page)).gor_getPageLoader(null);
    }

    private static String tip(GorReadActivity reader) {
        return ((TextView) reader.findViewById(R.id.tv_page_tip)).getText().toString();
    }

    /** Time passes for the app (its clock and its delayed work). */
    private static void after(int seconds) {
        // Moving the looper's clock runs every delayed message due in that span, so the auto-read
        // turns, trial countdowns and reading-time counts fire as if the time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A tap at this fraction of the page's width and height. */
    private static void tap(GorReadActivity reader, float x, float y) {
        GorPageView page = reader.findViewById(R.id.pv_page);
        // Fractions make one tap fit any view size: x 0.9 on a 400-pixel-wide view is 360. In
        // these tests a tap on the right turns forward, one on the left turns back, and one in the
        // middle opens the menu.
        float px = page.getWidth() * x;
        float py = page.getHeight() * y;
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
        // Down and up come at the same point, 10 ms apart, with no move in between.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, px, py, 0));
    }

    /** A swipe from (x0, y0) to (x1, y1), as fractions of the page's size. */
    private static void swipe(GorReadActivity reader, float x0, float y0, float x1, float y1) {
        GorPageView page = reader.findViewById(R.id.pv_page);
        int w = page.getWidth();
        int h = page.getHeight();
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w * x0, h * y0, 0));
        // There is a single move straight to the end point before the up. Left-to-right swipes
        // turn back and right-to-left swipes turn forward, as the page-mode test asserts.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, w * x1, h * y1, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, w * x1, h * y1, 0));
    }

    /** The reader's settings sheet, opened from the menu that a tap in the page's middle shows. */
    private static GorReadSettingDialog settings(GorReadActivity reader) {
        after(1);
        tap(reader, 0.5f, 0.5f);
        reader.findViewById(R.id.read_tv_setting).performClick();
        // The sheet is shown through posted work, so the looper is idled before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (GorReadSettingDialog) ShadowDialog.getLatestDialog();
    }

    /** A book whose chapters this device has not kept (another test may have read it in this run). */
    private static void neverOpened(String bid) throws Exception {
        // Deleting the book's folder under BASE_PATH drops the chapters kept for it, so caching
        // starts from nothing.
        FileUtils.deleteFile(new File(AppConfig.BASE_PATH + "book/" + bid));
    }

    /** Taps a menu button and waits until the page it leads to is shown. */
    private static void click(GorReadActivity reader, int id) throws Exception {
        reader.findViewById(id).performClick();
        ServerRule.idleUntil(() -> loader(reader).gor_getStatus() == GorPageLoader.STATUS_FINISH);
    }

    /** The catalogue drawer, opened from the menu. */
    private static GorReadCatalogueDialog catalogue(GorReadActivity reader) throws Exception {
        after(1);
        tap(reader, 0.5f, 0.5f);
        reader.findViewById(R.id.read_tv_category).performClick();
        // The short idle lets the drawer's chapter list bind before it is read.
        ServerRule.idleFor(50);
        return (GorReadCatalogueDialog) ShadowDialog.getLatestDialog();
    }

    /** The text of the list's rows from top to bottom. */
    private static List<String> rows(RecyclerView list, int textId) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            children.add(list.getChildAt(i));
        }
        // A RecyclerView's child order need not be screen order, for example after the catalogue's
        // order toggle, so rows are sorted by their y position.
        children.sort((a, b) -> Float.compare(a.getY(), b.getY()));
        List<String> rows = new ArrayList<>();
        for (View child : children) {
            rows.add(((TextView) child.findViewById(textId)).getText().toString());
        }
        return rows;
    }

    /** The settings sheet's swatch of this background, scrolled into view. */
    private static View background(GorReadSettingDialog sheet, int position) {
        RecyclerView list = sheet.findViewById(R.id.rv_bg);
        // Scrolling and idling first makes the holder attached, because
        // findViewHolderForAdapterPosition returns null for a position that isn't laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The colour of the page's top left corner as the page view draws it. */
    private static int pageColour(GorReadActivity reader) {
        View page = reader.findViewById(R.id.pv_page);
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        // Pixel (2, 2) lies near the corner, where the tests expect the page's background colour.
        return bitmap.getPixel(2, 2);
    }

    @Test
    public void opensAtTheChapterCachesItAndReadsItOfflineNextTime() throws Exception {
        // Clearing first means the caching checked below comes from this visit only.
        neverOpened("1003");
        GorReadActivity reader = open("1003", "100302");
        // Chapter positions start at 0, so chapter id 100302 is position 1.
        assertEquals(1, loader(reader).gor_getChapterPos());
        assertTrue(loader(reader).gor_getPageText().contains("鼓声响过"));
        assertEquals("第二章 夜禁", tip(reader));
        // Chapters are stored in the background; 3 is this book's chapter count in the server's
        // catalogue.
        ServerRule.idleUntil(() -> DbSessionHelper.getInstance().getChaptersByBookId(1003).size() == 3);
        assertTrue(DbSessionHelper.getInstance().getBookCatalog("1003").blockingGet().contains("第三章 对质"));
        assertTrue(GorBookManage.gor_chapterCach("1003", "100302"));
        // Chapters ahead are fetched too (ReadSettings' auto-download count).
        ServerRule.idleUntil(() -> GorBookManage.gor_chapterCach("1003", "100303"));
        leave();

        // Offline, the server out of reach: the catalogue saved and the chapter on disk.
        ServerRule.stopServer();
        ConnectivityManager cm = (ConnectivityManager) reader.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network as well, the reader must fall back to the catalogue and chapter
        // files stored during the first visit.
        shadowOf(cm).setActiveNetworkInfo(null);
        GorReadActivity offline = open("1003", "100302");
        assertEquals("第二章 夜禁", tip(offline));
        assertTrue(loader(offline).gor_getPageText().contains("鼓声响过"));
        // Chapter three was fetched ahead before leaving, so it opens here without the server.
        click(offline, R.id.read_tv_next_chapter);
        assertTrue(loader(offline).gor_getPageText().contains("大理寺的堂上"));
    }

    @Test
    public void turnsPagesAndChaptersInEachPageModeTheSettingsOffer() throws Exception {
        // A large text size makes chapter one span more than two pages, which the turns below
        // need.
        ReadSettings.getInstance().setSharedReadTextSize(40);
        GorReadActivity reader = open("1001", "100101");
        GorPageLoader loader = loader(reader);
        int pages = loader.gor_getPageCount();
        assertTrue(pages > 2);
        // Index i of this array must select GorPageMode.values()[i], so reordering either the
        // array or the enum breaks the check.
        int[] modes = {R.id.rb_simulation, R.id.rb_cover, R.id.rb_slide, R.id.rb_none};
        // Each round ends at chapter 0, page 0, the state the next round's first forward tap
        // starts from.
        for (int i = 0; i < modes.length; i++) {
            GorReadSettingDialog sheet = settings(reader);
            sheet.findViewById(modes[i]).performClick();
            // The sheet is dismissed so the taps and swipes that follow reach the page view.
            sheet.dismiss();
            GorPageMode mode = GorPageMode.values()[i];
            assertEquals(mode, ((GorPageView) reader.findViewById(R.id.pv_page)).getPageMode());
            assertEquals(mode, ReadSettings.getInstance().getPageMode());

            String first = loader.gor_getPageText();
            tap(reader, 0.9f, 0.9f);
            // Forward tap to page 1, left-to-right swipe back to 0, right-to-left swipe to 1, then
            // a left tap back to 0.
            assertEquals(1, loader.gor_getPagePos());
            assertFalse(first.equals(loader.gor_getPageText()));
            swipe(reader, 0.2f, 0.5f, 0.8f, 0.5f);
            assertEquals(0, loader.gor_getPagePos());
            swipe(reader, 0.8f, 0.5f, 0.2f, 0.5f);
            assertEquals(1, loader.gor_getPagePos());
            tap(reader, 0.1f, 0.1f);
            assertEquals(0, loader.gor_getPagePos());
            // Before the first page: still chapter one.
            tap(reader, 0.1f, 0.1f);
            assertEquals(0, loader.gor_getChapterPos());

            // Past the last page: the next chapter's first page; back again: this one's last page.
            for (int p = 0; p < pages; p++) {
                // Starting from page 0, pages taps walk past the last page. With 4 pages, for
                // example, three taps reach page 3 and the fourth opens chapter two at page 0.
                tap(reader, 0.9f, 0.1f);
            }
            // The next chapter may still be loading, so the loader is waited on before positions
            // are read.
            ServerRule.idleUntil(() -> loader.gor_getStatus() == GorPageLoader.STATUS_FINISH);
            assertEquals(1, loader.gor_getChapterPos());
            assertEquals(0, loader.gor_getPagePos());
            assertEquals("第二章 夜访", tip(reader));
            tap(reader, 0.1f, 0.9f);
            assertEquals(0, loader.gor_getChapterPos());
            // Turning back from the first page of chapter two lands on the last page of chapter
            // one, pages - 1.
            assertEquals(pages - 1, loader.gor_getPagePos());

            // The menu's chapter buttons.
            click(reader, R.id.read_tv_next_chapter);
            assertEquals(1, loader.gor_getChapterPos());
            click(reader, R.id.read_tv_next_chapter);
            assertEquals(2, loader.gor_getChapterPos());
            click(reader, R.id.read_tv_next_chapter);
            // At the last chapter the button keeps the position and only shows a toast.
            assertEquals(2, loader.gor_getChapterPos());
            assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());
            click(reader, R.id.read_tv_pre_chapter);
            click(reader, R.id.read_tv_pre_chapter);
            assertEquals(0, loader.gor_getChapterPos());
            // Two steps back from the last chapter reach chapter one at its first page, not at the
            // page left there earlier.
            assertEquals(0, loader.gor_getPagePos());
        }
    }

    @Test
    public void catalogueJumpsToAChapterAndTogglesItsOrder() throws Exception {
        GorReadActivity reader = open("2001", "200101");
        GorReadCatalogueDialog catalogue = catalogue(reader);
        RecyclerView list = catalogue.findViewById(R.id.read_iv_category);
        // rows() sorts by screen position, so this is the order shown before the toggle.
        assertEquals(Arrays.asList("第一章 庶女", "第二章 入宫", "第三章 琴声"), rows(list, R.id.category_tv_chapter));

        catalogue.findViewById(R.id.mulu).performClick();
        ServerRule.idleFor(50);
        assertEquals(Arrays.asList("第三章 琴声", "第二章 入宫", "第一章 庶女"), rows(list, R.id.category_tv_chapter));

        // Adapter position 2 is still the third chapter after the toggle, as the chapter and tip
        // asserted below show. The mulu toggle reverses how the rows are laid out, not the
        // adapter's order.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.category_tv_chapter).performClick();
        ServerRule.idleUntil(() -> loader(reader).gor_getStatus() == GorPageLoader.STATUS_FINISH);
        // Choosing a chapter closes the drawer.
        assertFalse(catalogue.isShowing());
        assertEquals(2, loader(reader).gor_getChapterPos());
        assertTrue(loader(reader).gor_getPageText().contains("御花园里"));
        assertEquals("第三章 琴声", tip(reader));
    }

    @Test
    public void bookmarkIsAddedOpenedAndDeleted() throws Exception {
        ReadSettings.getInstance().setSharedReadTextSize(40);
        GorReadActivity reader = open("1002", "100201");
        // Turning to page 1 puts the mark on a page other than the first; its text is kept to
        // compare after reopening.
        tap(reader, 0.9f, 0.9f);
        String marked = loader(reader).gor_getPageText();
        tap(reader, 0.5f, 0.5f);
        ImageView markIcon = reader.findViewById(R.id.ic_read_addshuqian_add);
        markIcon.performClick();
        assertEquals("书签添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(markIcon.isSelected());
        // The mark is written to the database in the background.
        ServerRule.idleUntil(() -> DbSessionHelper.getInstance().getBookMarks("1002").blockingGet().size() == 1);

        click(reader, R.id.read_tv_next_chapter);
        // The icon follows whether the shown page has a mark, so it clears on another chapter.
        assertFalse(markIcon.isSelected());
        GorReadCatalogueDialog catalogue = catalogue(reader);
        catalogue.findViewById(R.id.shuqian).performClick();
        ServerRule.idleFor(50);
        RecyclerView marks = catalogue.findViewById(R.id.iv_shuqian);
        assertEquals(Arrays.asList("第一章 辞退"), rows(marks, R.id.tv_name));
        marks.getChildAt(0).performClick();
        ServerRule.idleUntil(() -> loader(reader).gor_getStatus() == GorPageLoader.STATUS_FINISH);
        assertEquals(0, loader(reader).gor_getChapterPos());
        // Opening the mark must restore both the chapter and the page, with the same text as when
        // it was marked.
        assertEquals(1, loader(reader).gor_getPagePos());
        assertEquals(marked, loader(reader).gor_getPageText());
        assertTrue(markIcon.isSelected());

        catalogue = catalogue(reader);
        catalogue.findViewById(R.id.shuqian).performClick();
        ServerRule.idleFor(50);
        marks = catalogue.findViewById(R.id.iv_shuqian);
        after(1);
        marks.getChildAt(0).findViewById(R.id.rt_delete).performClick();
        after(1);
        assertEquals(0, marks.getAdapter().getItemCount());
        // Deleting the mark of the shown page unselects the menu icon too.
        assertFalse(markIcon.isSelected());
        ServerRule.idleUntil(() -> DbSessionHelper.getInstance().getBookMarks("1002").blockingGet().isEmpty());
    }

    @Test
    public void fontSpacingBackgroundAndBrightnessAreAppliedAndKept() throws Exception {
        ReadSettings.getInstance().setSharedReadTextSize(40);
        GorReadActivity reader = open("2002", "200201");
        // At text size 40 this chapter takes 3 pages.
        assertEquals(3, loader(reader).gor_getPageCount());
        GorReadSettingDialog sheet = settings(reader);
        for (int i = 0; i < 4; i++) {
            sheet.findViewById(R.id.tv_font_minus).performClick();
        }
        // Four presses take the size from 40 to 36, one point each, and the chapter then fits on 2
        // pages.
        assertEquals("36", ((TextView) sheet.findViewById(R.id.tv_font)).getText().toString());
        assertEquals(2, loader(reader).gor_getPageCount());
        sheet.findViewById(R.id.big_space).performClick();
        assertTrue(sheet.findViewById(R.id.big_space).isSelected());
        // Wider line spacing pushes the chapter back to 3 pages at size 36.
        assertEquals(3, loader(reader).gor_getPageCount());
        background(sheet, 2).performClick();
        // Swatch position 2 is expected to paint nb_read_bg_5.
        assertEquals(ContextCompat.getColor(reader, R.color.nb_read_bg_5), pageColour(reader));
        sheet.findViewById(R.id.iv_brightness_plus).performClick();
        sheet.findViewById(R.id.iv_brightness_plus).performClick();
        sheet.findViewById(R.id.iv_brightness_minus).performClick();
        assertFalse(((CheckBox) sheet.findViewById(R.id.cb_brightness_auto)).isChecked());
        // The presses end at 41 on the 0–255 scale and the window gets 41/255, about 0.161. A
        // manual press also unchecks automatic brightness.
        assertEquals(41 / 255f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        sheet.dismiss();
        leave();

        GorReadActivity again = open("2002", "200201");
        // A fresh reader must restore size, spacing, background and brightness from what was
        // stored when the first one ended.
        assertEquals(3, loader(again).gor_getPageCount());
        assertEquals(ContextCompat.getColor(again, R.color.nb_read_bg_5), pageColour(again));
        assertEquals(41 / 255f, again.getWindow().getAttributes().screenBrightness, 0.001f);
        sheet = settings(again);
        assertEquals("36", ((TextView) sheet.findViewById(R.id.tv_font)).getText().toString());
        assertTrue(sheet.findViewById(R.id.big_space).isSelected());
        assertEquals(41, ((SeekBar) sheet.findViewById(R.id.sb_brightness)).getProgress());
    }

    @Test
    public void autoReadTurnsThePagesAtTheChosenSpeedUntilStopped() throws Exception {
        ReadSettings.getInstance().setSharedReadTextSize(40);
        GorReadActivity reader = open("2003", "200301");
        // Waiting until chapter two is cached means the automatic turn past the last page need not
        // wait for a request.
        ServerRule.idleUntil(() -> GorBookManage.gor_chapterCach("2003", "200302"));
        GorPageLoader loader = loader(reader);
        settings(reader).findViewById(R.id.tv_auto_read).performClick();
        assertTrue(loader.isAuRead());
        after(10);
        // The default interval of 10 seconds turns exactly one page.
        assertEquals(1, loader.gor_getPagePos());

        // A tap while reading automatically opens its sheet instead of turning the page.
        tap(reader, 0.9f, 0.9f);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof Gor_AutoReadSettingDialog);
        // The tap opened the auto-read sheet and left the page where it was.
        assertEquals(1, loader.gor_getPagePos());
        for (int i = 0; i < 5; i++) {
            sheet.findViewById(R.id.add_speed).performClick();
        }
        // Five presses raise the interval from 10 to 15 seconds, one second each.
        assertTrue(((TextView) sheet.findViewById(R.id.now_speed_tv)).getText().toString().contains("15秒"));
        sheet.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the sheet is closed, ReadSettings must hold the new speed.
        assertEquals(15, ReadSettings.getInstance().getAutoPlayTime());
        after(10);
        // The 15-second interval runs from when the sheet closed: 10 seconds leave page 1 shown,
        // and 5 more turn to page 2.
        assertEquals(1, loader.gor_getPagePos());
        after(5);
        assertEquals(2, loader.gor_getPagePos());
        after(15);
        assertEquals(1, loader.gor_getChapterPos());
        // Another 15 seconds turn past page 2, so this chapter has 3 pages at this size, and
        // reading continues at chapter two's first page.
        assertEquals(0, loader.gor_getPagePos());

        tap(reader, 0.5f, 0.5f);
        ShadowDialog.getLatestDialog().findViewById(R.id.close_auto).performClick();
        // A middle tap while reading automatically opens the auto-read sheet again, and close_auto
        // stops it; 60 more seconds then turn nothing.
        assertFalse(loader.isAuRead());
        after(60);
        assertEquals(1, loader.gor_getChapterPos());
        assertEquals(0, loader.gor_getPagePos());
    }

    @Test
    public void readingTimeIsReportedAndItsRewardShown() throws Exception {
        // signIn returns the user code that the server queries below are keyed by.
        String user = ServerRule.signIn();
        GorReadActivity reader = open("1001", "100101");
        after(75);
        click(reader, R.id.read_tv_next_chapter);
        ServerRule.idleUntil(() -> reader.findViewById(R.id.ll_gold).getVisibility() == View.VISIBLE);
        assertEquals("+1", ((TextView) reader.findViewById(R.id.jinbi)).getText().toString());
        long seconds = DbSessionHelper.getInstance().getReadTime();
        // The chapter change after 75 seconds reports the time. The stored total must lie between
        // 75 and 80 seconds, which allows for the short waits the helpers add.
        assertTrue(seconds >= 75 && seconds < 80);
        // The server's account must show the reward as egold 101, and the second report below
        // raises it to 102.
        assertTrue(server.get("Userajax/checkusercode?gor_usercode=" + user).contains("\"egold\":101"));
        reader.findViewById(R.id.ll_gold).performClick();
        // The gold badge opens a web page whose go_url points at the task centre.
        assertTrue(shadowOf(reader).getNextStartedActivity().getStringExtra("go_url").contains("taskcenter.do"));

        // Leaving the page reports the time since.
        after(50);
        // Pausing alone, without leaving, must report the 50 seconds read since the last report.
        controller.pause();
        ServerRule.idleUntil(() -> server.get("Userajax/checkusercode?gor_usercode=" + user).contains("\"egold\":102"));
        long more = DbSessionHelper.getInstance().getReadTime() - seconds;
        assertTrue(more >= 50 && more < 55);
    }

    @Test
    public void scrollModeAndVipBackgroundsStayBehindVipAndTheServersTrial() throws Exception {
        // No user, no VIP and no trial: both are refused, the VIP background with the VIP page.
        GorReadActivity reader = open("1001", "100101");
        GorReadSettingDialog sheet = settings(reader);
        sheet.findViewById(R.id.rb_scroll).performClick();
        // The refused scroll tap leaves cover checked and stored.
        assertTrue(((RadioButton) sheet.findViewById(R.id.rb_cover)).isChecked());
        assertEquals(GorPageMode.COVER, ReadSettings.getInstance().getPageMode());
        background(sheet, 4).performClick();
        assertTrue(shadowOf(reader).getNextStartedActivity().getStringExtra("go_url").endsWith("buyvip.do"));
        // The refused swatch is not applied; the style stays NEW_BG_1.
        assertEquals(NewVersionPageStyle.NEW_BG_1, ReadSettings.getInstance().getPageStyle());
        // The first reader is ended before signing in, so the next one opens for the signed-in
        // user.
        leave();

        // A user gets a ten-minute trial from the server, counted down while the background is on.
        String user = ServerRule.signIn();
        reader = open("1001", "100101");
        sheet = settings(reader);
        background(sheet, 4).performClick();
        Dialog trial = ShadowDialog.getLatestDialog();
        assertTrue(trial instanceof FreeTrialDialog);
        assertEquals("免费体验时长10分钟0秒", ((TextView) trial.findViewById(R.id.tv_duration)).getText().toString());
        trial.findViewById(R.id.confirm_button).performClick();
        assertEquals(NewVersionPageStyle.NEW_BG_VIP_BLUE, ReadSettings.getInstance().getPageStyle());
        assertEquals(ContextCompat.getColor(reader, R.color.nb_read_bg_vip_blue), pageColour(reader));
        String status = "getvipbgstatus?gor_usercode=" + user;
        // The trial's use is recorded on the server; the clock is moved only after the status
        // shows it.
        ServerRule.idleUntil(() -> server.get(status).contains("\"vip01\":{\"count\":2"));
        after(590);
        assertEquals(NewVersionPageStyle.NEW_BG_VIP_BLUE, ReadSettings.getInstance().getPageStyle());
        after(10);
        // 590 seconds keep the VIP background, and 10 more reach the 600-second trial, which
        // brings back NEW_BG_1 with a toast.
        assertEquals(NewVersionPageStyle.NEW_BG_1, ReadSettings.getInstance().getPageStyle());
        assertEquals("VIP背景体验已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(ContextCompat.getColor(reader, R.color.nb_read_bg_1), pageColour(reader));
    }

    @Test
    public void aVipMemberReadsAdFreeScrollsAndPicksVipBackgroundsWithoutATrial() throws Exception {
        // The user is made VIP before any chapter is fetched, so the chapter reply can report the
        // reader as ad-free.
        ServerRule.startServer().makeVip(ServerRule.signIn());
        ReadSettings.getInstance().setSharedReadTextSize(40);
        // Clearing the kept chapters forces a fresh request, made as the VIP user.
        neverOpened("2003");
        GorReadActivity reader = open("2003", "200301");
        // The chapter's reply says the reader is ad-free.
        assertEquals(View.GONE, reader.findViewById(R.id.ad_root).getVisibility());
        GorReadSettingDialog sheet = settings(reader);
        sheet.findViewById(R.id.rb_scroll).performClick();
        assertEquals(GorPageMode.SCROLL, ((GorPageView) reader.findViewById(R.id.pv_page)).getPageMode());
        background(sheet, 5).performClick();
        // No trial dialog appears for a member; the latest dialog is still the settings sheet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GorReadSettingDialog);
        assertEquals(NewVersionPageStyle.NEW_BG_VIP_GREEN, ReadSettings.getInstance().getPageStyle());
        sheet.dismiss();
        swipe(reader, 0.5f, 0.8f, 0.5f, 0.2f);
        // In scroll mode a bottom-to-top swipe moves to page 1.
        assertEquals(1, loader(reader).gor_getPagePos());
        after(900);
        // Well past a trial's 600 seconds, the green VIP background is still drawn.
        assertEquals(ContextCompat.getColor(reader, R.color.nb_read_bg_vip_green), pageColour(reader));
    }

    /** Opens a book in the reader on a new day or the same one (it asks once a day): whether renewal is offered once its requests are answered. */
    private boolean renewalOffered(boolean newDay) throws Exception {
        // Any earlier reader is ended so the new reader's dialog is the latest one.
        if (controller != null) leave();
        // Clearing the openVipDialog1 preferences makes the reader treat this as a day on which it
        // has not asked yet.
        if (newDay) MyApplication.getInstance().getSharedPreferences("openVipDialog1", Context.MODE_PRIVATE).edit().clear().commit();
        open("1001", "100101");
        ServerRule.awaitBackgroundWork();
        shadowOf(Looper.getMainLooper()).idle();
        // Background requests are awaited and the looper is idled, so a dialog posted from their
        // results is showing before it is checked.
        return ShadowDialog.getLatestDialog() instanceof GorVipOverDialogone && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void aLapsedMemberIsOfferedRenewalOnceADayAndOthersAreNot() throws Exception {
        // Never a member, then a member: nothing is offered.
        String user = ServerRule.signIn();
        // A user who was never a member is not offered renewal, even on a new day.
        assertFalse(renewalOffered(true));
        ServerRule.startServer().makeVip(user);
        assertFalse(renewalOffered(true));
        // The month ended a day ago: renewal is offered that day, once, and leads to the VIP page.
        ServerRule.startServer().moveVipEnd(user, -31 * 86400);
        assertTrue(renewalOffered(true));
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_btn_tv).performClick();
        // controller holds the reader that showed the offer, so its recorded start is the VIP
        // page.
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getStringExtra("go_url").endsWith("buyvip.do"));
        // On the same day the offer is not repeated.
        assertFalse(renewalOffered(false));
    }

    @Test
    public void leavingRecordsTheRecentReadAndTheShelfPosition() throws Exception {
        ReadSettings.getInstance().setSharedReadTextSize(40);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GorBookCoverDescActivity.startActivity(host, "2002", null);
        GorBookCoverDescActivity detail = ServerRule.startNext(host);
        TextView shelf = detail.findViewById(R.id.collection_text);
        // The label must first read as not on the shelf, so the tap below adds the book rather
        // than removing it.
        ServerRule.idleUntil(() -> "加入书架".equals(shelf.getText().toString()));
        detail.findViewById(R.id.collection).performClick();
        assertEquals("已在书架", shelf.getText().toString());
        detail.findViewById(R.id.read).performClick();
        // openFrom takes the intent the detail page's read button recorded.
        GorReadActivity reader = openFrom(detail);
        assertEquals(0, loader(reader).gor_getChapterPos());
        click(reader, R.id.read_tv_next_chapter);
        // The reader leaves at chapter two, page 1, which the records below must hold.
        tap(reader, 0.9f, 0.9f);
        String page = loader(reader).gor_getPageText();
        leave();

        RecentReadBean recent = DbSessionHelper.getInstance().getRecentReadSingle().blockingGet().get(0);
        assertEquals(2002, recent.getBookid());
        assertEquals(200202, recent.getChapterid());
        assertEquals("第二章 漏水", recent.getLastchaptername());
        assertEquals("晚风知我意", recent.getBookname());
        ShelfItemBean item = DbSessionHelper.getInstance().queryShelfItems(2002).get(0);
        assertEquals(200202, item.getChapterid());
        // pos is the page index kept on the shelf, here 1.
        assertEquals(1, item.getPos());

        // Read on from the detail page: the shelf's chapter and page.
        after(1);
        detail.findViewById(R.id.read).performClick();
        reader = openFrom(detail);
        assertEquals(1, loader(reader).gor_getChapterPos());
        assertEquals(1, loader(reader).gor_getPagePos());
        // Reading on from the detail page reopens at the shelf's chapter and page, with the same
        // text.
        assertEquals(page, loader(reader).gor_getPageText());
    }

    @Test
    public void aChapterTheServerNoLongerHasShowsTheLoadFailure() throws Exception {
        // The catalogue saved on an earlier visit lists a chapter the server has since taken down.
        DbSessionHelper.getInstance().addBookCatalog("1001", "[{\"Chapter_ID\":100109,\"ChapterName\":\"第九章 旧稿\",\"BookID\":1001}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GorReadActivity.startActivity(host, "1001", "", "", "100109", true, "", "shelf");
        controller = Robolectric.buildActivity(GorReadActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        GorReadActivity reader = controller.get();
        // The load of a chapter the server lacks ends in STATUS_ERROR, not STATUS_FINISH.
        ServerRule.idleUntil(() -> loader(reader).gor_getStatus() == GorPageLoader.STATUS_ERROR);
        assertEquals("章节加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals("第九章 旧稿", tip(reader));

        // The server's catalogue has come in meanwhile: the next chapter is its second.
        ServerRule.idleUntil(() -> loader(reader).gor_getChapterList().size() == 3);
        click(reader, R.id.read_tv_next_chapter);
        assertEquals("第二章 夜访", tip(reader));
        assertTrue(loader(reader).gor_getPageText().contains("灰衣老人"));
    }

    @Test
    public void nightModeShowsNightColoursUntilABackgroundIsChosen() throws Exception {
        GorReadActivity reader = open("2001", "200102");
        // The middle tap opens the menu that holds the night-mode button.
        tap(reader, 0.5f, 0.5f);
        TextView night = reader.findViewById(R.id.read_tv_night_mode);
        night.performClick();
        // In night mode the button's label switches to the day option.
        assertEquals("日间", night.getText().toString());
        assertEquals(ContextCompat.getColor(reader, R.color.nb_read_bg_night), pageColour(reader));
        background(settings(reader), 3).performClick();
        assertFalse(ReadSettings.getInstance().isSharedNightMode());
        // Choosing swatch 3 turns night mode off and draws nb_read_bg_7.
        assertEquals(ContextCompat.getColor(reader, R.color.nb_read_bg_7), pageColour(reader));
    }
}
