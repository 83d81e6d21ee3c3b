/*
 * Reads the context from an ApplicationModule and throws NullPointerException when it is null, so
 * a module built with null fails at first use.
 */
package com.privirel.di.module;

import android.content.Context;

public final class ContextProvider {
    public static Context provideInstance(ApplicationModule applicationModule) {
        Context holder = applicationModule.getContext();
        if (holder != null) {
            return holder;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
