/*
 * Gives Retrofit JSON body converters: for any request or response type it returns a new
 * JsonRequestBodyConverter or JsonResponseBodyConverter, ignoring the type and annotations.
 */
package com.privirel.mvp.model.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    private JsonConverterFactory() {}

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    /**
     * Never returns null, so Retrofit stops at this factory for every request body.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        return new JsonRequestBodyConverter();
    }

    /**
     * Likewise claims every response type, so any factory added after this one is never asked.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        return new JsonResponseBodyConverter();
    }

}
