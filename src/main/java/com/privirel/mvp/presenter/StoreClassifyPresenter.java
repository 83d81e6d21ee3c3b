package com.privirel.mvp.presenter;

import android.content.Context;

import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.mvp.contract.CategoryDetailView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.utils.RxSchedulers;

/**
 * Presenter of the category pages: the channels with their categories, a category's third level
 * (as sub-categories or as books) and a category's filtered book list.
 */
public class StoreClassifyPresenter extends BasePresenter<CategoryDetailView> implements BookApi {
    /**
     * The context is stored but not used in this class.
     */
    private Context context;
    private ApiClient apiService;

    public StoreClassifyPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * @param isRefresh true when the user pulled to refresh, false on the first load
     */
    public void getJuheBySex(boolean isRefresh) {
        // isRefresh is passed back unchanged, so the view can tell a pull-to-refresh from the
        // first load.
        addDisposable(apiService.fetchCateBySex()
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> view.getjuhebysexSuccess(entity, isRefresh), throwable -> {
                    view.getjuhebysexFailed();
                    throwable.printStackTrace();
                }));
    }

    /**
     * This takes the same arguments as getLeftInfoReturnBooks but uses another endpoint, and its
     * reply is a category's sub-categories rather than its books.
     */
    public void getLeftInfoByClassId(String id, String page, String pagesize) {
        addDisposable(apiService.fetchCateThirdInfo(id, page, pagesize)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> view.getLeftInfoByClassIdSuccess(entity), throwable -> {
                    view.getLeftInfoByClassIdFailed();
                    throwable.printStackTrace();
                }));
    }

    public void getLeftInfoReturnBooks(String id, String page, String pagesize) {
        addDisposable(apiService.fetchCateTypeBooks(id, page, pagesize)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> view.getLeftInfoReturnBooksSuccess(entity), throwable -> {
                    view.getLeftInfoReturnBooksFailed();
                    throwable.printStackTrace();
                }));
    }

    /**
     * @param charnum word-count filter
     * @param order   sort order
     * @param isfinish finished/ongoing filter
     */
    public void getCategoryDetailInfo(String charnum, String order, String isfinish, String id, String page, String pagesize) {
        // The filter values and paging are passed to the server as given, with no checks here.
        addDisposable(apiService.fetchCateFilter(charnum, order, isfinish, id, page, pagesize)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> view.getcategorydetailinfoSuccess(entity), throwable -> {
                    view.getcategorydetailinfoFailed();
                    throwable.printStackTrace();
                }));
    }
}
