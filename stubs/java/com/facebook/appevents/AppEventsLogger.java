// Stand-in for the Facebook SDK (com.facebook), a sign-in and analytics service that is not rebuilt here:
// app events are dropped.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }
}
