/*
 * ButterKnife binding for BookClassSelectActivity. The constructor fills the eight @BindView
 * fields from source by id, and unbind sets them back to null so the activity no longer holds the
 * views.
 */
package com.privirel.splish;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class BookClassSelectActivity_ViewBinding implements Unbinder {
  private BookClassSelectActivity target;

  @UiThread
  public BookClassSelectActivity_ViewBinding(BookClassSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view has a different type.
    target.mSelectFinishBtn = Utils.findRequiredViewAsType(source, R.id.btn_select_finish, "field 'mSelectFinishBtn'", Button.class);
    // line is declared as a plain View, so unlike the other fields it is looked up without a type
    // cast.
    target.line = Utils.findRequiredView(source, R.id.view_main_title_line, "field 'line'");
    target.mLinearLayout_boy = Utils.findRequiredViewAsType(source, R.id.ll_boy, "field 'mLinearLayout_boy'", RelativeLayout.class);
    target.mLinearLayout_girl = Utils.findRequiredViewAsType(source, R.id.ll_girl, "field 'mLinearLayout_girl'", RelativeLayout.class);
    target.boy_select = Utils.findRequiredViewAsType(source, R.id.boy_select, "field 'boy_select'", LinearLayout.class);
    target.girl_select = Utils.findRequiredViewAsType(source, R.id.girl_select, "field 'girl_select'", LinearLayout.class);
    target.iv_boy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'iv_boy'", ImageView.class);
    target.iv_girl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'iv_girl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookClassSelectActivity target = this.target;
    // unbind works once: the target reference is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectFinishBtn = null;
    target.line = null;
    target.mLinearLayout_boy = null;
    target.mLinearLayout_girl = null;
    target.boy_select = null;
    target.girl_select = null;
    target.iv_boy = null;
    target.iv_girl = null;
  }
}
