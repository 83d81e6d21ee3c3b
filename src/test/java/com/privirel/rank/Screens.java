package com.privirel.rank;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the rank and book-list tests share: opening a page through the app's URL router, reading lists, pulling to refresh. */
class Screens {

    /** The screen the router opens for this url, started as Android would start it. */
    static <T extends Activity> T open(String url) throws Exception {
        // A bare activity gives openUrl something to start from, and startNext launches what it
        // started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GorAppUtils.openUrl(host, url);
        return ServerRule.startNext(host);
    }

    /** The texts of the views with this id under the list, in screen order. */
    static List<String> texts(View list, int id) {
        List<String> out = new ArrayList<>();
        collect(list, id, out);
        return out;
    }

    /**
     * Walks depth first, parents before children. Only shown TextViews count, so hidden views and
     * rows not laid out are left out.
     */
    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The app's shown form of the server's titles. */
    static List<String> shown(List<String> titles) {
        List<String> out = new ArrayList<>();
        for (String t : titles) out.add(GorAppUtils.convertLocaleText(t));
        return out;
    }

    /** One field (catename, bid ...) of the books of one module of a module-list reply of the server. */
    static List<String> books(String reply, int module, String field) {
        // The reply has the shape {"data":[{"content":[{...}]}]}. A module index out of range
        // throws, and so does a book without the field.
        JsonArray content = JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("data")
                .get(module).getAsJsonObject().getAsJsonArray("content");
        List<String> out = new ArrayList<>();
        for (JsonElement e : content) out.add(e.getAsJsonObject().get(field).getAsString());
        return out;
    }

    /**
     * A pull on the refresh layout: the spinner shows and the layout's listener is told, as at the
     * end of the gesture (Robolectric draws no frames, so the gesture's animation never ends).
     */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener sits in a private field, so a rename in the library makes this throw
        // NoSuchFieldException. With no listener set, onRefresh is called on null.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
