// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that is not rebuilt here:
// why an ad did not load; here always "no fill", reported on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Every load ends in no fill, told to the listener on the main thread as the SDK does. */
    public static void reportNoFill(final NoFillListener listener) {
        final LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoFill(error);
            }
        });
    }

    public interface NoFillListener {
        void onNoFill(LoadAdError error);
    }
}
