/*
 * Connects the three view fields of GorReadIntroDialog to their views inside the inflated layout
 * and clears them in unbind. The close image from id iv_read_introclose fills iv_cancel, and the
 * overlay comes from v_loading_night_zhe.
 */
package com.privirel.dialog;

import com.privirel.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GorReadIntroDialog_ViewBinding implements Unbinder {
    private GorReadIntroDialog target;

    @UiThread
    public GorReadIntroDialog_ViewBinding(GorReadIntroDialog target, View source) {
        this.target = target;

        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.iv_read_introclose, "field 'iv_cancel'", ImageView.class);
        target.globalNightView = Utils.findRequiredView(source, R.id.v_loading_night_zhe, "field 'globalNightView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GorReadIntroDialog target = this.target;
        // A second unbind throws, since target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_intro = null;
        target.iv_cancel = null;
        target.globalNightView = null;
    }
}
