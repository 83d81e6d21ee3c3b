/*
 * Rewrites each outgoing request before it reaches the network. It appends gor_* query parameters
 * taken from the application singleton, with gor_sex fixed to "nv", and adds User-Agent, uuid and
 * uuid2 headers. When the level is not NONE, it also logs one request line before proceeding and
 * one response line after, through the Logger passed to the constructor. The level is the only
 * mutable state and may be changed at any time through setLevel.
 */
package com.privirel.mvp.model.api.support;

import android.text.TextUtils;

import com.privirel.application.MyApplication;
import com.privirel.tools.GorAppUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class LoggingNv implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Volatile so that a level set on one thread is visible to requests running on OkHttp's
     * threads. NONE means requests are tagged but nothing is logged.
     */
    private volatile Level level = Level.NONE;

    private final Logger logger;

    public interface Logger {
        public static final Logger NOOP = new Logger() {
            @Override
            public void log(String message) {
            }
        };

        void log(String message);
    }

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * Any protocol other than HTTP/1.0, HTTP/2 included, prints as "HTTP/1.1".
     */
    private static String protocolName(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    public LoggingNv(Logger logger) {
        this.logger = logger;
    }

    /**
     * Returns this for chaining. A null level throws, and the level already set stays in effect.
     */
    public LoggingNv setLevel(Level level) {
        if (level != null) {
            this.level = level;
            return this;
        }
        throw new NullPointerException("level == null. Use Level.NONE instead.");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied once so a concurrent setLevel cannot change behaviour partway through one
        // exchange.
        Level level = this.level;
        Request request = chain.request();
        String deviceTag = MyApplication.getInstance().getDeviceTag();
        String deviceKey = MyApplication.getInstance().getDeviceKey();
        // Client identification parameters added to every request
        HttpUrl.Builder builder = request.url().newBuilder()
                .addQueryParameter("gor_mbversion", "1.4.8")
                .addQueryParameter("gor_version", MyApplication.getInstance().versionName);
        boolean noUsercode = TextUtils.isEmpty(MyApplication.getInstance().loadUser(MyApplication.getInstance()).usercode);
        // An empty or null usercode is sent as an empty value. gor_lan is "zh-cn" only when the
        // locale's country equals that of Locale.SIMPLIFIED_CHINESE, "CN"; "TW", "US" or an empty
        // country give "zh-tw".
        HttpUrl.Builder builder2 = builder.addQueryParameter("gor_usercode",
                noUsercode ? "" : MyApplication.getInstance().loadUser(MyApplication.getInstance()).usercode)
                .addQueryParameter("gor_sex", "nv")
                .addQueryParameter("gor_lan",
                        GorAppUtils.getLocale(MyApplication.getInstance()).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry()) ? "zh-cn" : "zh-tw");
        HttpUrl taggedUrl = builder2.addQueryParameter("gor_channel", MyApplication.channelName)
                .addQueryParameter("gor_device", deviceTag)
                .addQueryParameter("gor_android", deviceKey)
                .addQueryParameter("gor_clipborad", MyApplication.getInstance().getCurrentTag())
                .build();
        // addHeader appends rather than replaces, so a User-Agent set earlier in the chain remains
        // next to this one.
        Request taggedRequest = request.newBuilder().addHeader("User-Agent", MyApplication.appTag).addHeader("uuid", deviceTag).addHeader("uuid2", deviceKey).url(taggedUrl).build();
        if (level == Level.NONE) {
            return chain.proceed(taggedRequest);
        }
        boolean logHeaders = level == Level.BODY || level == Level.HEADERS;
        RequestBody body = taggedRequest.body();
        boolean hasRequestBody = body != null;
        Connection connection = chain.connection();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestLine = "--> " + taggedRequest.method() + " " + taggedRequest.url() + " " + protocolName(protocol);
        // Only BASIC adds the request body size, e.g. " (27-byte body)", or " (-1-byte body)" when
        // the length is unknown.
        if (!logHeaders && hasRequestBody) {
            requestLine = requestLine + " (" + body.contentLength() + "-byte body)";
        }
        this.logger.log(requestLine);
        long nanoTime = System.nanoTime();
        Response response = chain.proceed(taggedRequest);
        if (response == null) {
            return null;
        }
        long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime);
        long contentLength = response.body().contentLength();
        // A length of 512 gives "512-byte", and -1, OkHttp's unknown length, gives
        // "unknown-length". At BASIC the line ends "(35ms, 512-byte body)"; at HEADERS and BODY it
        // ends "(35ms)", with elapsed time truncated to whole milliseconds.
        String bodySize = contentLength != -1L ? contentLength + "-byte" : "unknown-length";
        StringBuilder sb = new StringBuilder();
        sb.append("<-- ");
        sb.append(response.code());
        sb.append(' ');
        sb.append(response.message());
        sb.append(' ');
        sb.append(response.request().url());
        sb.append(" (");
        sb.append(millis);
        sb.append("ms");
        sb.append(!logHeaders ? ", " + bodySize + " body" : "");
        sb.append(')');
        this.logger.log(sb.toString());
        return response;
    }
}
