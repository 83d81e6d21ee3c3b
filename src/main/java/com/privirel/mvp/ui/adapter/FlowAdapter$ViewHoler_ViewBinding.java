package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds all seven holder fields by id, and each one is required. A row layout that lacks any of
 * these ids, or has another view type under one, fails when the holder is built.
 */
public class FlowAdapter$ViewHoler_ViewBinding implements Unbinder {
  private FlowAdapter.ViewHoler target;

  @UiThread
  public FlowAdapter$ViewHoler_ViewBinding(FlowAdapter.ViewHoler target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, 2131296920, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297828, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, 2131297719, "field 'tvAuthor'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, 2131296399, "field 'author'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, 2131297777, "field 'tvIntro'", TextView.class);
    target.total_hit = Utils.findRequiredViewAsType(source, 2131297686, "field 'total_hit'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, 2131297436, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowAdapter.ViewHoler target = this.target;
    // A second unbind throws. The first clears the target reference and every field, so the holder
    // must not be bound again afterwards.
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
