/*
 * Presenter that loads a ShuDan list page and passes it to ShuDanListView. loadShuDanList chooses
 * bookApi when shujiatype is 0 and userApi otherwise, with the same xp and listNums, and registers
 * the chain with addDisposable. Each success or error handler null-checks the view first, so
 * results after detaching are dropped; the two success handlers behave alike, as do the two error
 * handlers.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.mvp.contract.ShuDanListView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorShuDanListEntity;
import com.privirel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public class ShuDanListPresenter extends BasePresenter<ShuDanListView> implements BookApi {

    private Context context;
    private ApiClient bookApi;
    private ApiClient userApi;

    public ShuDanListPresenter(Context context, ApiClient bookApi, ApiClient userApi) {
        this.context = context;
        this.bookApi = bookApi;
        this.userApi = userApi;
    }

    private void onShuDanListLoaded(GorShuDanListEntity gorShuDanListEntity) throws Exception {
        if (view != null) {
            view.gor_getShuDanListSuccess(gorShuDanListEntity);
        }
    }

    private void onShuDanListError(Throwable ex) throws Exception {
        if (view != null) {
            view.gor_getShuDanListError();
        }
        ex.printStackTrace();
    }

    private void onShuDanListReloaded(GorShuDanListEntity gorShuDanListEntity) throws Exception {
        if (view != null) {
            view.gor_getShuDanListSuccess(gorShuDanListEntity);
        }
    }

    /**
     * Reports the failure to an attached view, then prints the trace either way.
     */
    private void onShuDanListReloadError(Throwable ex) throws Exception {
        if (view != null) {
            view.gor_getShuDanListError();
        }
        ex.printStackTrace();
    }


    public void loadShuDanList(int xp, int listNums, int shujiatype) {
        // Only exactly 0 takes the bookApi path; every other value, negative ones included, uses
        // userApi.
        if (shujiatype == 0) {
            addDisposable(bookApi.fetchShuDanList(xp, listNums)
                    .doOnNext(new Consumer<GorShuDanListEntity>() {
                        @Override
                        public void accept(GorShuDanListEntity result) throws Exception {

                        }
                    })
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(result -> onShuDanListLoaded(result), ex -> onShuDanListError(ex)));
        } else {
            // Same request shape as the bookApi branch, with results sent to the reload handlers.
            addDisposable(userApi.fetchShuDanList(xp, listNums)
                    .doOnNext(new Consumer<GorShuDanListEntity>() {
                        @Override
                        public void accept(GorShuDanListEntity result) throws Exception {

                        }
                    })
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(result -> onShuDanListReloaded(result), ex -> onShuDanListReloadError(ex)));
        }
    }
}
