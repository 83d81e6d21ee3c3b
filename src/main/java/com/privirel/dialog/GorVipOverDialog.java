package com.privirel.dialog;

import android.content.Context;

/**
 * The VIP-expired notice under the name its binding uses: the same dialog as
 * {@link GorVipOverDialogone}.
 */
public class GorVipOverDialog extends GorVipOverDialogone {

    /**
     * Adds nothing; both arguments go straight to GorVipOverDialogone.
     */
    public GorVipOverDialog(Context context, int themeResId, BuyVipListener listener) {
        super(context, themeResId, listener);
    }
}
