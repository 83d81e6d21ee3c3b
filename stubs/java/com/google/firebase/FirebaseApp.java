// Stand-in for Firebase (com.google.firebase), the push and crash services that are not rebuilt
// here: the default app is only recorded.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp sDefault;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (sDefault == null) sDefault = new FirebaseApp();
        return sDefault;
    }
}
