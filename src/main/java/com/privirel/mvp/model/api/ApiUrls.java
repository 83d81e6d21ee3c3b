package com.privirel.mvp.model.api;

import android.net.Uri;
import android.text.TextUtils;

import com.privirel.application.MyApplication;
import com.privirel.di.module.AppModule;
import com.privirel.tools.GorAppUtils;

import java.util.Locale;

import okhttp3.OkHttpClient;

/**
 * Addresses opened outside Retrofit (web pages, downloads, raw OkHttp calls) get the same client
 * parameters that LoggingNan/LoggingNv add to every API request, and go through the same client.
 */
public class ApiUrls {

    private static OkHttpClient httpClient;

    /** url with the client parameters appended, gor_sex being the user's channel. */
    public static String buildUrl(String url) {
        return buildUrlWithSex(url, MyApplication.getInstance().getSexFlag(MyApplication.getInstance()));
    }

    /** url with the client parameters appended, gor_sex being sex. */
    public static String buildUrlWithSex(String url, String sex) {
        MyApplication app = MyApplication.getInstance();
        // gor_mbversion is fixed at 1.4.8 and always comes first. The separator is '&' when url
        // already has a '?', so "a?x=1" becomes "a?x=1&gor_mbversion=1.4.8". url must not be null.
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?').append("gor_mbversion=1.4.8");
        append(sb, "gor_version", app.versionName);
        String usercode = app.loadUser(app).usercode;
        append(sb, "gor_usercode", TextUtils.isEmpty(usercode) ? "" : usercode);
        append(sb, "gor_sex", sex);
        // Only a country equal to that of Locale.SIMPLIFIED_CHINESE (CN) sends zh-cn; every other
        // country sends zh-tw, not just TW.
        append(sb, "gor_lan", GorAppUtils.getLocale(app).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry()) ? "zh-cn" : "zh-tw");
        append(sb, "gor_channel", MyApplication.channelName);
        append(sb, "gor_device", app.getDeviceTag());
        append(sb, "gor_android", app.getDeviceKey());
        append(sb, "gor_clipborad", app.getCurrentTag());
        return sb.toString();
    }

    private static void append(StringBuilder sb, String key, String value) {
        // Values are percent-encoded, so a space becomes %20. A null value becomes empty, so every
        // key is always present. Keys go in unencoded.
        sb.append('&').append(key).append('=').append(value == null ? "" : Uri.encode(value));
    }

    /** The client of the API requests, shared by the raw calls. */
    public static synchronized OkHttpClient getHttpClient() {
        // Built once on first use and shared; synchronized keeps two first callers from building
        // two clients.
        if (httpClient == null) httpClient = new AppModule().provideLoggingOkHttpClient();
        return httpClient;
    }

    /**
     * Same shared instance as getHttpClient.
     */
    public static OkHttpClient getOkHttpClient() {
        return getHttpClient();
    }
}
