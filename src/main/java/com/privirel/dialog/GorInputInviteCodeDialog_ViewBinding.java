/*
 * ButterKnife view binding for GorInputInviteCodeDialog, reached from its onCreate through
 * ButterKnife.bind; it assigns the close button, two text views, the confirm button and the edit
 * text.
 */
package com.privirel.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorInputInviteCodeDialog_ViewBinding implements Unbinder {
  private GorInputInviteCodeDialog target;

  @UiThread
  public GorInputInviteCodeDialog_ViewBinding(GorInputInviteCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated dialog_input_invite_code layout or
    // has another view type, so the dialog's fields are non-null once bind returns.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorInputInviteCodeDialog target = this.target;
    // unbind can run once: a second call throws because this.target is already null, and the
    // dialog's view fields are null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.btn_confirm = null;
    target.editText = null;
  }
}
