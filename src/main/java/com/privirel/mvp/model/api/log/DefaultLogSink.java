package com.privirel.mvp.model.api.log;

import android.util.Log;

import com.privirel.mvp.model.api.support.LoggingInterceptor;

/**
 * Writes the lines of LoggingInterceptor to the Android log.
 */
public class DefaultLogSink implements LoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        // Debug level under the tag DefaultHttp, so these lines can be filtered apart from the
        // other sinks.
        Log.d("DefaultHttp", message);
    }
}
