// Stand-in for the Facebook SDK (com.facebook), a sign-in and analytics service that is not rebuilt here:
// there is never a deferred app link.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public class AppLinkData {
    private String mRef;
    private Bundle mRefererData;
    private Uri mTargetUri;

    /**
     * Answers at once on the calling thread; the SDK fetches in the background.
     */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public String getRef() {
        return mRef;
    }

    public Bundle getRefererData() {
        return mRefererData;
    }

    public Uri getTargetUri() {
        return mTargetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
