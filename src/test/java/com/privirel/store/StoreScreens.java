package com.privirel.store;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.privirel.R;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.adapter.StoreClassifyViewPagerAdapter;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Finding the store's screens and rows the way a user sees them. */
final class StoreScreens {

    private StoreScreens() {
    }

    /** The home screen started, the reader's channel saved as the channel pick leaves it; the bookstore is its first tab. */
    static HomeActivity startHome(String sex) {
        Context app = RuntimeEnvironment.getApplication();
        // The channel is saved before the activity is built, so home reads it when it is created.
        GorAppUtils.saveSexFlag(app, sex);
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    /** The home screen with its channel's store shown. */
    static HomeActivity openHome(String sex) throws Exception {
        HomeActivity home = startHome(sex);
        ServerRule.idleUntil(() -> !rows(recommend(store(home, sex))).isEmpty());
        return home;
    }

    static Fragment homeFragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("home");
    }

    /** The store of a channel ("nan" boys, "nv" girls) under the home tab. */
    static Fragment store(HomeActivity home, String sex) {
        // "nan" selects the boys' store; any other value, null included, selects the girls'.
        return homeFragment(home).getChildFragmentManager().findFragmentByTag("nan".equals(sex) ? "boy" : "girl");
    }

    /** Page i of a pager of fragments (null before the pager has its pages) (the store's recommend/finished/new pages, the category pages). */
    static Fragment page(Fragment host, int viewPagerId, int i) {
        ViewPager pager = host.getView().findViewById(viewPagerId);
        // Pages come from the adapter cast to StoreClassifyViewPagerAdapter; other adapters fail
        // here.
        return pager.getAdapter() == null ? null : ((StoreClassifyViewPagerAdapter) pager.getAdapter()).getItem(i);
    }

    static Fragment recommend(Fragment store) {
        return page(store, R.id.mViewPager, 0);
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerview);
    }

    /** The rows a list shows. */
    static List<View> rows(Fragment page) {
        return rows(list(page));
    }

    static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        // A missing list yields no rows, so waits can poll before the list exists.
        if (list == null) return out;
        // Only attached children count; rows not laid out or scrolled away are left out.
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    static int type(View row) {
        return ((RecyclerView) row.getParent()).getChildViewHolder(row).getItemViewType();
    }

    static List<Integer> types(Fragment page) {
        List<Integer> out = new ArrayList<>();
        for (View row : rows(page)) out.add(type(row));
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The module row titled so. */
    static View module(Fragment page, String title) {
        for (View row : rows(page)) {
            TextView t = row.findViewById(R.id.tv_title);
            // contentEquals compares text regardless of its CharSequence type. The first matching
            // row is returned.
            if (t != null && title.contentEquals(t.getText())) return row;
        }
        throw new AssertionError("no module " + title);
    }

    /** The book list nested in a module row. */
    static RecyclerView books(View row) {
        List<RecyclerView> found = new ArrayList<>();
        collect(row, found);
        // This returns the first list found depth-first and throws when the row holds none.
        return found.get(0);
    }

    /** The titles of the books the server now puts in a page config's module for a channel (as the store asks for them). */
    static List<String> serverBooks(ServerRule server, String pageconfig, String sex, String module) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement m : JsonParser.parseString(server.get("getTheLists?pageconfig=" + pageconfig + "&sex_flag=" + sex))
                .getAsJsonObject().getAsJsonArray("data")) {
            if (!module.equals(m.getAsJsonObject().get("m_name").getAsString())) continue;
            for (JsonElement b : m.getAsJsonObject().getAsJsonArray("content")) out.add(b.getAsJsonObject().get("catename").getAsString());
            // Only the first module with this name is read.
            return out;
        }
        throw new AssertionError("the server sends no module " + module);
    }

    /** The titles of the books a module row shows. */
    static List<String> bookTitles(View row) {
        List<String> out = new ArrayList<>();
        for (View cell : rows(books(row))) {
            TextView t = cell.findViewById(R.id.tv_title);
            out.add(t.getText().toString());
        }
        return out;
    }

    private static void collect(View v, List<RecyclerView> out) {
        if (!(v instanceof ViewGroup)) return;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            // The search does not descend into a list it found, so lists nested inside it are not
            // added.
            if (c instanceof RecyclerView) out.add((RecyclerView) c);
            else collect(c, out);
        }
    }

    /** The TextView under root showing this text. */
    static TextView titled(View root, CharSequence text) {
        TextView t = find(root, text);
        assertNotNull("nothing shows " + text, t);
        return t;
    }

    private static TextView find(View v, CharSequence text) {
        // Depth-first, the root included; the first match wins.
        if (v instanceof TextView && text.toString().contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A finger pulling the view down far from its middle, then letting go. */
    static void pull(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty 50 px moves, 50 ms apart, are sent rather than one jump, so the layout sees a
        // drag. That is 1000 px in total, released at 1100 ms.
        for (int dy = 50; dy <= 1000; dy += 50) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + 1000, 0));
    }
}
