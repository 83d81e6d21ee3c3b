/*
 * Returns AppModule's Gson converter factory and throws NullPointerException with the given
 * message if the module yields null.
 */
package com.privirel.di.module;

import retrofit2.Converter;

public final class GsonConverterFactoryProvider {
    public static Converter.Factory provideInstance(AppModule appModule) {
        Converter.Factory holder = appModule.provideGsonConverterFactory();
        if (holder != null) {
            return holder;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
