/*
 * Presenter that fetches an author's info as a raw JSON string and passes it to an AuthorInfoView.
 * loadAuthorInfo applies the RxSchedulers transformer, sends success to onAuthorInfoLoaded and
 * failure to onAuthorInfoError, and registers the subscription through addDisposable.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.privirel.base.BookApi;
import com.privirel.base.BasePresenter;
import com.privirel.mvp.contract.AuthorInfoView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * description：获取作者信息
 */
public class AuthorInfoPresenter extends BasePresenter<AuthorInfoView> implements BookApi{
    private Context context;
    private ApiClient apiService;
    private ApiClient otherService;

    public AuthorInfoPresenter(Context mContext, ApiClient apiService, ApiClient otherService) {
        this.context=mContext;
        this.apiService=apiService;
        this.otherService=otherService;
    }

    private void onAuthorInfoLoaded(String json) throws Exception {
        view.gor_authorInfoSuccess(json);
    }

    private void onAuthorInfoError(Throwable throwable) throws Exception {
        // The view gets the failure with no detail; the throwable is only printed.
        view.gor_authorInfoFailed();
        throwable.printStackTrace();
    }

    public void loadAuthorInfo(String header, String authorId, String updateTime) {
        // Only otherService is used for this request. The empty-string concatenation turns a null
        // authorId or updateTime into the text "null" rather than passing null.
        Disposable dispose = otherService.fetchAuthorInfo(header,""+authorId,""+updateTime).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String json) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(json->onAuthorInfoLoaded(json),throwable->onAuthorInfoError(throwable));
        addDisposable(dispose);
    }



}
