/*
 * Binds the chapter-name text view of a catalogue row into its holder and fails at bind time if it
 * is absent. unbind clears that field and the target, and throws IllegalStateException if called
 * again.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class CatalogueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CatalogueAdapter.ViewHolder target;

  @UiThread
  public CatalogueAdapter$ViewHolder_ViewBinding(CatalogueAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_chapter_name = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tv_chapter_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chapter_name = null;
  }
}
