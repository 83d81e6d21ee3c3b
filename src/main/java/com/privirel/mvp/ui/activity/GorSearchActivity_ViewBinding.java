/*
 * Binds the activity's Butter Knife fields to views in its layout, and releases them again. The
 * constructor looks up each annotated id under a root view and assigns the result to the matching
 * field. unbind nulls the same fields and the stored target, so the views are released and a
 * second unbind is refused.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;
import com.privirel.flowlayout.NestedRecyclerView;

public class GorSearchActivity_ViewBinding implements Unbinder {
  private GorSearchActivity target;

  @UiThread
  public GorSearchActivity_ViewBinding(GorSearchActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorSearchActivity_ViewBinding(GorSearchActivity target, View source) {
    this.target = target;

    // Each lookup is a required one: a missing id or a view of another class fails with an error
    // naming the field, instead of leaving the field null.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.edit_delete = Utils.findRequiredViewAsType(source, R.id.edit_delete, "field 'edit_delete'", ImageView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.search_hint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'search_hint'", NestedScrollView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    target.bookname = Utils.findRequiredViewAsType(source, R.id.bookname, "field 'bookname'", RecyclerView.class);
    target.authorname = Utils.findRequiredViewAsType(source, R.id.authorname, "field 'authorname'", RecyclerView.class);
    target.hotsearch_recyclerview_his = Utils.findRequiredViewAsType(source, R.id.hotsearch_recyclerview_his, "field 'hotsearch_recyclerview_his'", RecyclerView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", RelativeLayout.class);
    target.ll_search_history = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_search_history'", RelativeLayout.class);
    target.flow_recyclerview_his = Utils.findRequiredViewAsType(source, R.id.flow_recyclerview_his, "field 'flow_recyclerview_his'", NestedRecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.ll_recommend_search = Utils.findRequiredViewAsType(source, R.id.ll_recommend_search, "field 'll_recommend_search'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // line is declared as a plain View, so it needs no type cast and is fetched without a class
    // argument.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recommendRecyclerview = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerview, "field 'recommendRecyclerview'", NestedRecyclerView.class);
    target.ll_hot_search = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'll_hot_search'", LinearLayout.class);
    target.llSearchMainContent = Utils.findRequiredViewAsType(source, R.id.llSearchMainContent, "field 'llSearchMainContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorSearchActivity target = this.target;
    // Clearing target before the fields are nulled makes any later unbind throw
    // IllegalStateException rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity holds no view references; any code that runs after unbind
    // and reads them sees null.
    target.rl_back = null;
    target.edit_delete = null;
    target.search_edit = null;
    target.search_hint = null;
    target.content = null;
    target.bookname = null;
    target.authorname = null;
    target.hotsearch_recyclerview_his = null;
    target.clear = null;
    target.ll_search_history = null;
    target.flow_recyclerview_his = null;
    target.frameLayout = null;
    target.ll_recommend_search = null;
    target.textView = null;
    target.line = null;
    target.recommendRecyclerview = null;
    target.ll_hot_search = null;
    target.llSearchMainContent = null;
  }
}
