/*
 * Sends two requests through apiService and hands each result to the attached FeedbackView.
 * submitFeedback passes its four arguments to fetchCorrectionTypes and reports either success with
 * the returned entity or failure. loadCorrectionTypes calls getCorrectionTypes and reports only
 * success. Both subscriptions are registered with addDisposable, and results are delivered through
 * the subscribeOnIoObserveMain transformer.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.privirel.base.BookApi;
import com.privirel.base.BasePresenter;
import com.privirel.mvp.contract.FeedbackView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorCorrectionTypeEntity;
import com.privirel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public class CorrectionPresenter extends BasePresenter<FeedbackView> implements BookApi {

    private Context context;
    private ApiClient apiService;

    public CorrectionPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /*************************************************************获取纠错反馈类型****************************************/
    private void onFeedbackCommitted(GorCorrectionTypeEntity bean) throws Exception {
        view.gor_commitFeedBackSuccess(bean);
    }

    /**
     * Calls the view's failure callback before logging, so the view is told even if logging fails.
     */
    private void onFeedbackError(Throwable throwable) throws Exception {
        view.gor_commitFeedBackError();
        throwable.printStackTrace();
    }

    private void onCorrectionTypesLoaded(GorCorrectionTypeEntity typeBean) throws Exception {
        view.gor_getCorrectionTypeSuccess(typeBean);
    }


    /**
     * The returned entity reaches gor_commitFeedBackSuccess unchanged. A failed request calls
     * gor_commitFeedBackError and logs the stack trace.
     */
    public void submitFeedback(String appType, String bookid, int contentType, int chapterid) {
        addDisposable(apiService.fetchCorrectionTypes(appType, bookid, contentType, chapterid)
                .doOnNext(new Consumer<GorCorrectionTypeEntity>() {
                    @Override
                    public void accept(GorCorrectionTypeEntity responseBody) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(bean -> onFeedbackCommitted(bean),
                        throwable -> onFeedbackError(throwable))
        );
    }

    /**
     * Errors here are only logged, so the view gets no callback when the type list cannot be
     * loaded.
     */
    public void loadCorrectionTypes() {
        addDisposable(apiService.getCorrectionTypes()
                .doOnNext(new Consumer<GorCorrectionTypeEntity>() {
                    @Override
                    public void accept(GorCorrectionTypeEntity typeBean) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(typeBean -> onCorrectionTypesLoaded(typeBean),
                        throwable -> throwable.printStackTrace())
        );
    }

}
