/*
 * Finds HomeActivity's views by id under a root view and stores each one in the activity's
 * matching field. The binding holds on to the activity until unbind runs. unbind then clears every
 * field it filled and drops its own reference. The two constructors differ only in the root they
 * search: an explicit view, or the activity window's decor view.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

/**
 * Binds the views named by HomeActivity's @BindView fields.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searching from the decor view needs the activity's content view to be set already; if it is
    // not, the required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the field when
    // the id is absent or the view has a different class, so a layout change fails here rather
    // than leaving a null field.
    target.homeImage = Utils.findRequiredViewAsType(source, R.id.home_image, "field 'homeImage'", ImageView.class);
    target.bookCaseImage = Utils.findRequiredViewAsType(source, R.id.bookcase_image, "field 'bookCaseImage'", ImageView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.storeBtn = Utils.findRequiredViewAsType(source, R.id.store_btn, "field 'storeBtn'", RelativeLayout.class);
    target.shelfBtn = Utils.findRequiredViewAsType(source, R.id.shelf_btn, "field 'shelfBtn'", RelativeLayout.class);
    target.userBtn = Utils.findRequiredViewAsType(source, R.id.user_btn, "field 'userBtn'", RelativeLayout.class);
    target.text_best = Utils.findRequiredViewAsType(source, R.id.text_best, "field 'text_best'", TextView.class);
    target.text_bookshelf = Utils.findRequiredViewAsType(source, R.id.text_bookshelf, "field 'text_bookshelf'", TextView.class);
    target.text_welfare = Utils.findRequiredViewAsType(source, R.id.text_welfare, "field 'text_welfare'", TextView.class);
    target.flooat = Utils.findRequiredViewAsType(source, R.id.flooat, "field 'flooat'", ImageView.class);
    target.timetextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timetextView'", TextView.class);
    target.flooat_content = Utils.findRequiredViewAsType(source, R.id.flooat_content, "field 'flooat_content'", RelativeLayout.class);
    target.bottom_area = Utils.findRequiredViewAsType(source, R.id.bottom_area, "field 'bottom_area'", RelativeLayout.class);
    target.ll_bottom_nav_cover = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav_cover, "field 'll_bottom_nav_cover'", LinearLayout.class);
    // The red point is bound as a plain View with no cast, so any view type with this id is
    // accepted.
    target.readpoint = Utils.findRequiredView(source, R.id.person_red_point, "field 'readpoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the member is nulled before the fields are cleared, so a
    // second unbind reaches the exception instead of clearing twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity release its views once they are unbound.
    target.homeImage = null;
    target.bookCaseImage = null;
    target.userImage = null;
    target.storeBtn = null;
    target.shelfBtn = null;
    target.userBtn = null;
    target.text_best = null;
    target.text_bookshelf = null;
    target.text_welfare = null;
    target.flooat = null;
    target.timetextView = null;
    target.flooat_content = null;
    target.bottom_area = null;
    target.ll_bottom_nav_cover = null;
    target.readpoint = null;
  }
}
