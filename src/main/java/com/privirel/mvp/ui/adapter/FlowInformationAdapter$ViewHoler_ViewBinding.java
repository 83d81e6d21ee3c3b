/*
 * Connects a FlowInformationAdapter.ViewHoler to the views of one information row. The constructor
 * looks up each view by id and stores it in the holder, and unbind clears them all and may run
 * only once. The seven text and image views are required. bottom is looked up optionally, so a row
 * layout without that id leaves the field null instead of failing.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.privirel.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FlowInformationAdapter$ViewHoler_ViewBinding implements Unbinder {
  private FlowInformationAdapter.ViewHoler target;

  @UiThread
  public FlowInformationAdapter$ViewHoler_ViewBinding(FlowInformationAdapter.ViewHoler target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cont = Utils.findRequiredViewAsType(source, R.id.cont, "field 'cont'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.pool_title = Utils.findRequiredViewAsType(source, R.id.pool_title, "field 'pool_title'", TextView.class);
    target.tag_one = Utils.findRequiredViewAsType(source, R.id.tag_one, "field 'tag_one'", TextView.class);
    target.tag_two = Utils.findRequiredViewAsType(source, R.id.tag_two, "field 'tag_two'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    // The optional lookup matches the @Nullable on the holder field, so code reading bottom must
    // allow for null.
    target.bottom = Utils.findOptionalViewAsType(source, com.privirel.R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowInformationAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cont = null;
    target.people = null;
    target.pool_title = null;
    target.tag_one = null;
    target.tag_two = null;
    target.iv_cover = null;
    target.bottom = null;
  }
}
