/*
 * Supplies the converter factory from AppModule.provideApiConverterFactory and throws
 * NullPointerException with the given message if the module returns null.
 */
package com.privirel.di.module;

import retrofit2.Converter;

public final class ApiConverterFactoryProvider {
    public static Converter.Factory provideInstance(AppModule appModule) {
        Converter.Factory holder = appModule.provideApiConverterFactory();
        if (holder != null) {
            return holder;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
