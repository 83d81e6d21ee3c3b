/*
 * Maps a failed request's Throwable to a ResponeThrowable whose public message field names the
 * kind of failure, while the original error stays attached as the cause.
 */
package com.privirel.mvp.model.api;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns an error of a request into a message that says what went wrong.
 */
public class ExceptionHandle {

    /**
     * The checks run in order and the first match wins; for example, an HttpException with code
     * 404 gives "HTTP 404". Any other error reaches the last branch, where a null message becomes
     * the text "null".
     */
    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex = new ResponeThrowable(e);
        if (e instanceof HttpException) {
            ex.message = "HTTP " + ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex.message = "parse error: " + e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            ex.message = "connection timed out";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex.message = "connection failed: " + e.getMessage();
        } else {
            ex.message = String.valueOf(e.getMessage());
        }
        return ex;
    }

    /**
     * message is a separate public field, so getMessage() still returns the cause's toString() set
     * by super(cause), not the mapped text.
     */
    public static class ResponeThrowable extends Exception {
        public String message;

        public ResponeThrowable(Throwable cause) {
            super(cause);
        }
    }
}
