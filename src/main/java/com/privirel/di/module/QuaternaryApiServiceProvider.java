/*
 * Forwards client and converter factory as given to createQuaternaryApiService, so the caller
 * chooses which client and factory this service uses; a null ApiClient throws
 * NullPointerException.
 */
package com.privirel.di.module;

import com.privirel.mvp.model.api.ApiClient;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

public final class QuaternaryApiServiceProvider {
    public static ApiClient provideInstance(AppModule appModule, OkHttpClient client, Converter.Factory apiConverterFactory) {
        ApiClient holder = appModule.createQuaternaryApiService(client, apiConverterFactory);
        if (holder != null) {
            return holder;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
