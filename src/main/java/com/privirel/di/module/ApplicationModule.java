/*
 * Holds the Context passed at construction and returns it unchanged; a null context is accepted
 * here.
 */
package com.privirel.di.module;

import android.content.Context;

public class ApplicationModule {
    private Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
