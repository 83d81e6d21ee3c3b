/*
 * Serializes a Retrofit request body object to JSON with Gson and labels it as UTF-8 JSON.
 */
package com.privirel.mvp.model.api;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes a request body object as JSON.
 */
public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    /**
     * One Gson instance per converter, reused for every body it writes.
     */
    private final Gson gson = new Gson();

    @Override
    public RequestBody convert(T value) {
        return RequestBody.create(MEDIA_TYPE, gson.toJson(value));
    }
}
