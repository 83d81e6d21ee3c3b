/*
 * Asks provideNanOkHttpClient for a client on every call, with nothing cached here; a null result
 * throws NullPointerException.
 */
package com.privirel.di.module;

import okhttp3.OkHttpClient;

public final class NanOkHttpClientProvider {
    public static OkHttpClient provideInstance(AppModule appModule) {
        OkHttpClient holder = appModule.provideNanOkHttpClient();
        if (holder != null) {
            return holder;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
