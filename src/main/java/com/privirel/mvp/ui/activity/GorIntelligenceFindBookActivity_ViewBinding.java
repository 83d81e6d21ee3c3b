/*
 * Binds six views of GorIntelligenceFindBookActivity to its fields with ButterKnife. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id, checks the view's class and fails right away if the view is
 * absent. unbind nulls the same six fields and throws if it is called again.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorIntelligenceFindBookActivity_ViewBinding implements Unbinder {
  private GorIntelligenceFindBookActivity target;

  @UiThread
  public GorIntelligenceFindBookActivity_ViewBinding(GorIntelligenceFindBookActivity target) {
    // Searching from the decor view covers the whole window, including the content view the
    // activity set from its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorIntelligenceFindBookActivity_ViewBinding(GorIntelligenceFindBookActivity target,
      View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The title field is bound to R.id.title here and cast to LinearLayout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.tv_related_title = Utils.findRequiredViewAsType(source, R.id.tv_related_title, "field 'tv_related_title'", TextView.class);
    target.bookdetail_error = Utils.findRequiredViewAsType(source, R.id.bookdetail_error, "field 'bookdetail_error'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorIntelligenceFindBookActivity target = this.target;
    // A null target means unbind already ran; the exception makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.title = null;
    target.recylerview = null;
    target.tv_related_title = null;
    target.bookdetail_error = null;
    target.ll_content = null;
  }
}
