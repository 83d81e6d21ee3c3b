package com.privirel.mvp.model.api;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Hands the response body on as the raw String; callers of this client parse it themselves.
 */
public class JsonResponseBodyConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory; the finally block closes it even when reading
        // fails.
        try {
            return value.string();
        } finally {
            value.close();
        }
    }
}
