/*
 * Sends analytics events to the app's API service through RxJava, subscribing on IO and observing
 * on main via RxSchedulers, with results ignored and no error handler. There are three kinds of
 * report: a raw user-action string; a named statistic signed with MD5 over the name, Unix seconds
 * and a fixed key; and an active page signed over the page name, device id and another key.
 * reportActivePage is further gated by the "collect_config_file" preferences and by the time since
 * first install.
 */
package com.privirel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.privirel.application.MyApplication;
import com.privirel.tools.GorAppUtils;
import io.reactivex.functions.Consumer;

public class StatisticsReporter {
    public static void reportUserAction(String userAction) {
        MyApplication.getInstance().getAppComponent().getApiService().submitUserAction(userAction)
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe();
    }

    public static void recordTrackingId(String trackingId) {
        if (TextUtils.isEmpty(trackingId)) return;
        reportStatistic(trackingId);
        // This prints as soon as the request is scheduled, before any response arrives.
        System.out.println("成功埋点ID" + trackingId);
    }

    public static void checkNotEmpty(String trackingId) {
        if (TextUtils.isEmpty(trackingId)) {
        }
    }

    /**
     * 记录页面活跃
     */
    public static void reportActivePage(String activePage) {
        if (activePage.length() == 0) {
            return;
        }
        System.out.println("用户活跃提交的页面名字" + activePage);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("collect_config_file", Context.MODE_PRIVATE);
        boolean isOpen = sp.getBoolean("online", true);
        // Defaults are reporting on and a keep time of 0 seconds.
        int keepTime = sp.getInt("keep_time", 0);
        if (!isOpen) return;
        long deviceInstallTime = MyApplication.getInstance().getSharedPreferences("first_install_time", Context.MODE_PRIVATE).getLong("first_install_time", 0);
        long currentTimeSecond = System.currentTimeMillis() / 1000;
        // Sends only while the seconds since first install are at most keep_time. For example,
        // installed at 1,000,000 with keep_time 86,400, pages are sent until 1,086,400. If
        // first_install_time is missing it reads as 0, so the elapsed value is the whole epoch
        // time.
        if (currentTimeSecond - deviceInstallTime > keepTime) return;

        String deviceId = MyApplication.getInstance().rawDeviceId;
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        String signText = activePage + deviceId + "YOUR_ACTIVE_PAGE_SIGN_KEY";
        // The result is upper-cased again, so the sign is upper case whatever md5Upper returns.
        String sign = GorAppUtils.md5Upper(signText).toUpperCase();
        MyApplication.getInstance().getAppComponent().getApiService().submitActivePage(activePage, deviceId, sign)
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe();
    }

    public static void reportStatistic(String name) {
        if (name.length() == 0) {
            return;
        }
        // The value is in Unix seconds. The same value fills both time arguments and is part of
        // the signed text.
        long date = System.currentTimeMillis() / 1000;
        String signText = name + date + "YOUR_STATISTIC_SIGN_KEY";
        String sign = GorAppUtils.md5Upper(signText).toUpperCase();
        MyApplication.getInstance().getAppComponent().getApiService().submitStatistic(name, date + "", date + "", sign)
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Logs each response together with the statistic name.
                        System.out.println("自有统计" + o.toString() + ",name:" + name);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe();
    }
}
