package com.privirel.mvp.model.api.support;

import com.privirel.application.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The tagging and logging interceptor of the clients that follow the user's channel: each request
 * goes through LoggingNv when the user reads the "nv" channel, else through LoggingNan.
 */
public final class LoggingInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * volatile so that a level set on one thread is seen by requests running on OkHttp's threads.
     */
    private volatile Level level = Level.NONE;

    private final Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public LoggingInterceptor setLevel(Level level) {
        // Rejecting null here keeps intercept from calling name() on null.
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Levels are matched by name. LoggingNv.Level and LoggingNan.Level must keep NONE, BASIC,
        // HEADERS and BODY, or valueOf throws IllegalArgumentException.
        String levelName = level.name();
        // The channel is read on every request, and a new delegate is built each time. A change of
        // channel therefore applies from the next request.
        if ("nv".equals(MyApplication.getInstance().getSexFlag(MyApplication.getInstance()))) {
            return new LoggingNv(logger::log).setLevel(LoggingNv.Level.valueOf(levelName)).intercept(chain);
        }
        return new LoggingNan(logger::log).setLevel(LoggingNan.Level.valueOf(levelName)).intercept(chain);
    }
}
