// Stand-in for the Facebook SDK (com.facebook), a sign-in and analytics service that is not rebuilt here:
// there is nothing to start.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }

    public static void fullyInitialize() {
    }
}
