/*
 * Wires the views of a Gor_BookDetailDialog. The constructor looks up each id in the source view
 * and stores it in the matching field of the target, and unbind clears those fields again. The
 * target is held only between these two calls, so unbind can succeed once.
 */
package com.privirel.mvp.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

/**
 * Binds the views named by Gor_BookDetailDialog's @BindView fields.
 */
public class Gor_BookDetailDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private Gor_BookDetailDialog target;

  @UiThread
  public Gor_BookDetailDialog_ViewBinding(Gor_BookDetailDialog target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source; the quoted field name goes into
    // that error message.
    target.share_s = Utils.findRequiredView(source, R.id.share, "field 'share_s'");
    target.detailShareLine = Utils.findRequiredView(source, R.id.detail_share_line, "field 'detailShareLine'");
    // The AsType variants also cast to the given class and fail if the view found is of another
    // type.
    target.dialog_title_content = Utils.findRequiredViewAsType(source, R.id.dialog_title_content, "field 'dialog_title_content'", RecyclerView.class);
    target.dashang = Utils.findRequiredView(source, R.id.dashang, "field 'dashang'");
    target.unknown_line = Utils.findRequiredView(source, R.id.unknown_line, "field 'unknown_line'");
    // Field names do not always follow the id: imgAddGift is bound to R.id.add and imgReduceGift
    // to R.id.reduce.
    target.imgAddGift = Utils.findRequiredViewAsType(source, R.id.add, "field 'imgAddGift'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'tvGiftNum'", TextView.class);
    target.imgReduceGift = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'imgReduceGift'", ImageView.class);
    target.dashangRecycler = Utils.findRequiredViewAsType(source, R.id.dashang_recyclerview, "field 'dashangRecycler'", RecyclerView.class);
    target.imgDaShangClose = Utils.findRequiredViewAsType(source, R.id.img_dashang_close, "field 'imgDaShangClose'", ImageView.class);
    target.imgShareClose = Utils.findRequiredViewAsType(source, R.id.img_share_close, "field 'imgShareClose'", ImageView.class);
    target.rldashang_top = Utils.findRequiredViewAsType(source, R.id.dashang_top, "field 'rldashang_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Gor_BookDetailDialog target = this.target;
    // A repeated unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // dialog.
    this.target = null;

    // Nulling each field lets the views be released while the dialog object itself lives on.
    target.share_s = null;
    target.detailShareLine = null;
    target.dialog_title_content = null;
    target.dashang = null;
    target.unknown_line = null;
    target.imgAddGift = null;
    target.tvGiftNum = null;
    target.imgReduceGift = null;
    target.dashangRecycler = null;
    target.imgDaShangClose = null;
    target.imgShareClose = null;
    target.rldashang_top = null;
  }
}
