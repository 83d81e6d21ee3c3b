/*
 * Checks that the reading-preference screen saves the picked category ids per channel and that the
 * rank list reloads with them. Each test builds the screen with open(), which waits until both
 * category lists have rows. It then clicks rows through tap() and reads the result either from the
 * preference file classIds() returns or from row text colours through picked(). The first test
 * also opens the rank screen before the change so it can compare the book list against it
 * afterwards.
 */
package com.privirel.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privirel.R;
import com.privirel.event.EventKeys;
import com.privirel.mvp.ui.activity.GorLikeActivity;
import com.privirel.mvp.ui.activity.GorRankActivity;
import com.privirel.mvp.ui.adapter.StoreClassifyViewPagerAdapter;
import com.privirel.testing.ServerRule;
import com.privirel.utils.LiveDataBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Changing the reading preference (GorLikeActivity, opened as the web pages' like.do opens it). */
@RunWith(RobolectricTestRunner.class)
public class ReadingPreferenceTest {

    /**
     * The rule's get(...) returns the server's answer for a path, and the first test builds its
     * expected titles from that answer.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private static GorLikeActivity open() throws Exception {
        GorLikeActivity like = Robolectric.buildActivity(GorLikeActivity.class).setup().get();
        RecyclerView boys = like.findViewById(R.id.boy_recyclerview);
        RecyclerView girls = like.findViewById(R.id.girlRecyclerView);
        // Both lists fill asynchronously; without this wait getChildAt in tap() or picked() could
        // return null.
        ServerRule.idleUntil(() -> boys.getChildCount() > 0 && girls.getChildCount() > 0);
        return like;
    }

    private static void tap(GorLikeActivity like, int list, int... positions) throws Exception {
        RecyclerView categories = like.findViewById(list);
        // Positions are indexes of laid-out child views, not adapter positions, so each one must
        // already be on screen.
        for (int p : positions) categories.getChildAt(p).performClick();
        // Running the queued main-looper work lets each click's effect land before the caller
        // asserts.
        ServerRule.idleFor(0);
    }

    private static List<Boolean> picked(GorLikeActivity like, int list) {
        RecyclerView categories = like.findViewById(list);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < categories.getChildCount(); i++) {
            TextView name = categories.getChildAt(i).findViewById(R.id.book_class_select_recy_item_tv);
            // A row counts as picked only when its text colour equals #5FC295 exactly; any other
            // colour reads as false.
            out.add(name.getCurrentTextColor() == Color.parseColor("#5FC295"));
        }
        return out;
    }

    private static SharedPreferences classIds() {
        // Mode 0 is MODE_PRIVATE, and this is the same file the screen writes on save, so the
        // tests read exactly what was stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("select_class_id_file", 0);
    }

    @Test
    public void thePreferenceIsSavedAndTheListsFollowIt() throws Exception {
        List<String> told = new ArrayList<>();
        // The observer is registered before the save so the event is recorded; observeForever
        // needs no lifecycle owner.
        LiveDataBus.get().with(EventKeys.likeChangeEvent, EventKeys.MessageHolder.class).observeForever(m -> told.add(m.getMessage()));
        GorRankActivity rank = Screens.open("index.html#/ranklists.do?sex_flag=nv");
        ViewPager pager = rank.findViewById(R.id.viewpager);
        // Page 1 of the rank pager holds the book list whose titles are compared before and after
        // the preference changes.
        RecyclerView books = ((StoreClassifyViewPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rlv_recycler2);
        ServerRule.idleUntil(() -> books.getChildCount() > 0);
        List<String> before = Screens.texts(books, R.id.tv_title);

        GorLikeActivity like = open();
        assertEquals(Screens.shown(List.of("玄幻", "都市", "历史")),
                Screens.texts(like.findViewById(R.id.boy_recyclerview), R.id.book_class_select_recy_item_tv));
        assertEquals(Screens.shown(List.of("古代言情", "现代言情", "幻想言情")),
                Screens.texts(like.findViewById(R.id.girlRecyclerView), R.id.book_class_select_recy_item_tv));
        // Boys rows 0 and 2 and girls rows 1 and 2 give the saved strings "60,62," and "101,102,"
        // checked below, with a comma after every id including the last.
        tap(like, R.id.boy_recyclerview, 0, 2);
        tap(like, R.id.girlRecyclerView, 1, 2);
        // Choosing the girls' channel before saving is what makes "nv" the stored sex flag and the
        // message sent on the bus.
        like.findViewById(R.id.rl_girl_select).performClick();
        like.findViewById(R.id.save_like).performClick();

        assertTrue(like.isFinishing());
        assertEquals("60,62,", classIds().getString("nan_select_class_id", null));
        assertEquals("101,102,", classIds().getString("nv_select_class_id", null));
        assertEquals("nv", RuntimeEnvironment.getApplication().getSharedPreferences("sex_flag_name", 0).getString("sex_flag_key", null));
        ServerRule.idleFor(0);
        assertTrue(told.contains("nv"));

        Screens.pull(rank.findViewById(R.id.swipe_refresh_layout));
        // The expected titles come from the query carrying the saved girls' string as stored,
        // trailing comma included.
        List<String> preferred = Screens.shown(Screens.books(server.get("getTheLists?pageconfig=ranklists&sex_flag=nv&classid2=101,102,"), 0, "catename"));
        // Only as many titles as the list has laid-out rows are compared.
        ServerRule.idleUntil(() -> Screens.texts(books, R.id.tv_title).equals(preferred.subList(0, books.getChildCount())));
        assertNotEquals(before, Screens.texts(books, R.id.tv_title));
    }

    @Test
    public void twoCategoriesAChannelAreNeededAndTheSavedOnesComeBackPicked() throws Exception {
        GorLikeActivity like = open();
        // With one boys' pick, save shows the boys' toast; with two boys and no girls, it shows
        // the girls' toast instead.
        tap(like, R.id.boy_recyclerview, 0);
        like.findViewById(R.id.save_like).performClick();
        assertEquals("请您男生至少选择两个分类", ShadowToast.getTextOfLatestToast());
        tap(like, R.id.boy_recyclerview, 1);
        like.findViewById(R.id.save_like).performClick();
        assertEquals("请您女生至少选择两个分类", ShadowToast.getTextOfLatestToast());
        assertFalse(like.isFinishing());
        // A refused save writes nothing, so the preference file stays empty.
        assertTrue(classIds().getAll().isEmpty());

        // Girls rows 0 and 2 complete the second channel, and the save then closes the screen.
        tap(like, R.id.girlRecyclerView, 0, 2);
        like.findViewById(R.id.save_like).performClick();
        assertTrue(like.isFinishing());

        // A fresh screen reads the saved ids back, marking boys rows 0 and 1 and girls rows 0 and
        // 2.
        GorLikeActivity again = open();
        assertEquals(List.of(true, true, false), picked(again, R.id.boy_recyclerview));
        assertEquals(List.of(true, false, true), picked(again, R.id.girlRecyclerView));
    }

    @Test
    public void aSavedIdThatOnlyHoldsACategorysIdLeavesThatCategoryUnpicked() throws Exception {
        // The stored ids contain category ids as text without being equal to them, so every row in
        // both lists must read unpicked. commit() writes synchronously before the screen opens.
        classIds().edit().putString("nan_select_class_id", "600,612,").putString("nv_select_class_id", "1001,1012,").commit();
        GorLikeActivity like = open();
        assertEquals(List.of(false, false, false), picked(like, R.id.boy_recyclerview));
        assertEquals(List.of(false, false, false), picked(like, R.id.girlRecyclerView));
    }
}
