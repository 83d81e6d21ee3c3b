package com.privirel.dialog;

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

/**
 * Sets and clears the view fields of GorReadCatalogueDialog; ButterKnife.bind in onCreate creates
 * it.
 */
public class GorReadCatalogueDialog_ViewBinding implements Unbinder {
    private GorReadCatalogueDialog target;

    @UiThread
    public GorReadCatalogueDialog_ViewBinding(GorReadCatalogueDialog target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so the
        // layout and the @BindView ids must match.
        target.mulu_liner = Utils.findRequiredViewAsType(source, 2131297122, "field 'mulu_liner'", LinearLayout.class);
        target.bookname = Utils.findRequiredViewAsType(source, 2131296457, "field 'bookname'", TextView.class);
        target.tv_mulu = Utils.findRequiredViewAsType(source, 2131297790, "field 'tv_mulu'", TextView.class);
        target.tv_shuqian = Utils.findRequiredViewAsType(source, 2131297821, "field 'tv_shuqian'", TextView.class);
        // The underlines are used only as plain Views, so no type check is needed.
        target.view_one = Utils.findRequiredView(source, 2131297909, "field 'view_one'");
        target.view_two = Utils.findRequiredView(source, 2131297919, "field 'view_two'");
        target.mulu = Utils.findRequiredViewAsType(source, 2131297121, "field 'mulu'", RelativeLayout.class);
        target.shuqian = Utils.findRequiredViewAsType(source, 2131297540, "field 'shuqian'", RelativeLayout.class);
        target.ll_shuqian_empty = Utils.findRequiredViewAsType(source, 2131297043, "field 'll_shuqian_empty'", LinearLayout.class);
        target.mLvCategory = Utils.findRequiredViewAsType(source, 2131297272, "field 'mLvCategory'", FastScrollRecyclerView.class);
        target.iv_shuqian = Utils.findRequiredViewAsType(source, 2131296959, "field 'iv_shuqian'", FastScrollRecyclerView.class);
        target.image_paixu = Utils.findRequiredViewAsType(source, 2131296840, "field 'image_paixu'", ImageView.class);
        target.tv_noshuqian = Utils.findRequiredViewAsType(source, 2131297795, "field 'tv_noshuqian'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GorReadCatalogueDialog target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so any later unbind call fails the check above.
        this.target = null;

        // After unbind every view field is null, and dialog methods that touch views will throw.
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
