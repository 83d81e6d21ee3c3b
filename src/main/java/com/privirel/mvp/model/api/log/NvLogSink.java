package com.privirel.mvp.model.api.log;

import android.util.Log;

import com.privirel.mvp.model.api.support.LoggingNv;

/**
 * Writes the lines of LoggingNv to the Android log.
 */
public class NvLogSink implements LoggingNv.Logger {

    @Override
    public void log(String message) {
        // Debug level under the tag NvHttp, so these lines can be filtered apart from the other
        // sinks.
        Log.d("NvHttp", message);
    }
}
