/*
 * Connects a FlowAdapter.ViewHoler to the seven views of one book row. The constructor finds each
 * view by id in the row and assigns it to the matching holder field, and unbind nulls every field
 * and drops the holder. Each lookup is required, so a row lacking any of these ids, or holding a
 * view of another class there, fails at construction with the quoted field name in the message.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FlowAdapter$ViewHoler_ViewBinding implements Unbinder {
  private FlowAdapter.ViewHoler target;

  @UiThread
  public FlowAdapter$ViewHoler_ViewBinding(FlowAdapter.ViewHoler target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.total_hit = Utils.findRequiredViewAsType(source, R.id.total_hit, "field 'total_hit'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowAdapter.ViewHoler target = this.target;
    // Guards against a second unbind. The target is nulled just below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.author = null;
    target.tvIntro = null;
    target.total_hit = null;
    target.rootView = null;
  }
}
