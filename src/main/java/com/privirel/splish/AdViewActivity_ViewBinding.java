/*
 * ButterKnife binding for AdViewActivity. The constructor finds the four views in source by id and
 * casts them into the activity's fields; unbind clears those fields again.
 */
package com.privirel.splish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class AdViewActivity_ViewBinding implements Unbinder {
  private AdViewActivity target;

  @UiThread
  public AdViewActivity_ViewBinding(AdViewActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message when a required view is absent
    // or has another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'container'", ViewGroup.class);
    target.skipView = Utils.findRequiredViewAsType(source, R.id.skipView, "field 'skipView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.splash_holder, "field 'imageView'", ImageView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdViewActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.skipView = null;
    target.imageView = null;
    target.logoImageView = null;
  }
}
