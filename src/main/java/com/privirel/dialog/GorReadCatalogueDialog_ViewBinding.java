/*
 * Connects each view field of GorReadCatalogueDialog to the view with the matching id inside a
 * source view, and clears those fields again. ButterKnife.bind creates this binder. The
 * constructor fills all thirteen fields, and unbind sets them back to null once.
 */
package com.privirel.dialog;

import com.privirel.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.mvp.ui.scroll.FastScrollRecyclerView;

public class GorReadCatalogueDialog_ViewBinding implements Unbinder {
    private GorReadCatalogueDialog target;

    @UiThread
    public GorReadCatalogueDialog_ViewBinding(GorReadCatalogueDialog target, View source) {
        this.target = target;

        target.mulu_liner = Utils.findRequiredViewAsType(source, R.id.mulu_liner, "field 'mulu_liner'", LinearLayout.class);
        target.bookname = Utils.findRequiredViewAsType(source, R.id.bookname, "field 'bookname'", TextView.class);
        target.tv_mulu = Utils.findRequiredViewAsType(source, R.id.tv_mulu, "field 'tv_mulu'", TextView.class);
        target.tv_shuqian = Utils.findRequiredViewAsType(source, R.id.tv_shuqian, "field 'tv_shuqian'", TextView.class);
        // view_one and view_two are only given background colours, so they are looked up as plain
        // View with no type check.
        target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
        target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
        target.mulu = Utils.findRequiredViewAsType(source, R.id.mulu, "field 'mulu'", RelativeLayout.class);
        target.shuqian = Utils.findRequiredViewAsType(source, R.id.shuqian, "field 'shuqian'", RelativeLayout.class);
        target.ll_shuqian_empty = Utils.findRequiredViewAsType(source, R.id.ll_shuqian_empty, "field 'll_shuqian_empty'", LinearLayout.class);
        target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", FastScrollRecyclerView.class);
        target.iv_shuqian = Utils.findRequiredViewAsType(source, R.id.iv_shuqian, "field 'iv_shuqian'", FastScrollRecyclerView.class);
        target.image_paixu = Utils.findRequiredViewAsType(source, R.id.image_paixu, "field 'image_paixu'", ImageView.class);
        target.tv_noshuqian = Utils.findRequiredViewAsType(source, R.id.tv_no_shuqian, "field 'tv_noshuqian'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GorReadCatalogueDialog target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mulu_liner = null;
        target.bookname = null;
        target.tv_mulu = null;
        target.tv_shuqian = null;
        target.view_one = null;
        target.view_two = null;
        target.mulu = null;
        target.shuqian = null;
        target.ll_shuqian_empty = null;
        target.mLvCategory = null;
        target.iv_shuqian = null;
        target.image_paixu = null;
        target.tv_noshuqian = null;
    }
}
