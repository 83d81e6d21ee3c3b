package com.privirel.mvp.model.api.log;

import android.util.Log;

import com.privirel.mvp.model.api.support.LoggingNan;

/**
 * Writes the lines of LoggingNan to the Android log.
 */
public class NanLogSink implements LoggingNan.Logger {

    @Override
    public void log(String message) {
        // Debug level under the tag NanHttp, so these lines can be filtered apart from the other
        // sinks.
        Log.d("NanHttp", message);
    }
}
