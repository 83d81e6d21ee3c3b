/*
 * Asks the server for version information about the running app and hands the result to the
 * attached ApkUpdateView. checkApkUpdate builds the request from the device id, model, package
 * name and version code. It routes success to handleVersion and failure to handleVersionError. A
 * handled response or a failed request ends in gor_getApkUpdateInfoResult, with a parsed
 * GorVersionEntity on success and null when parsing or the request fails.
 */
package com.privirel.mvp.presenter;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privirel.application.MyApplication;
import com.privirel.base.BookApi;
import com.privirel.base.BasePresenter;
import com.privirel.mvp.contract.ApkUpdateView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorVersionEntity;
import com.privirel.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;

public class ApkUpdatePresenter extends BasePresenter<ApkUpdateView>
        implements BookApi {

    private Context context;
    private ApiClient apiClient;

    public ApkUpdatePresenter(Context context, ApiClient apiClient) {
        this.context = context;
        this.apiClient = apiClient;
    }


    /**
     * 获取版本信息
     */
    public void checkApkUpdate() {
        MyApplication application = MyApplication.getInstance();
        // The version code is sent as a decimal string, so a code of 12 goes out as "12".
        Disposable disposable = apiClient.fetchVersionInfo("getver",MyApplication.deviceId, Build.MODEL, application.getPackageName(), "wwwbooksiteexample", Integer.toString(application.versionCode))
        .doOnNext(new Consumer<String>() {
            @Override
            public void accept(String s)
                    throws Exception {
            }
        })
        .compose(RxSchedulers::subscribeOnIoObserveMain)
        .subscribe(s -> handleVersion(s), throwable -> handleVersionError(throwable));
        // The subscription is handed to the inherited addDisposable rather than kept in a field
        // here.
        addDisposable(disposable);
    }

    private void handleVersion(String json) throws Exception {
        // A null or empty body returns without calling the view at all, unlike a failed request,
        // which reports null.
        if (json == null || json.length() == 0) {
            return;
        }
        Type type = new TypeToken<GorVersionEntity>() {
        }.getType();
        try {
            // A Gson parse failure lands in the catch below and is reported to the view as a null
            // result.
            GorVersionEntity entity = new Gson().fromJson(json, type);
            view.gor_getApkUpdateInfoResult(entity);
        } catch (Exception e) {
            if (view != null) {
                view.gor_getApkUpdateInfoResult(null);
            }
        }
    }

    private void handleVersionError(Throwable throwable)
            throws Exception {
        if (view != null) {
            view.gor_getApkUpdateInfoResult(null);
        }
        throwable.printStackTrace();
    }

}
