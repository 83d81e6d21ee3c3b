/*
 * Loads the data for the search screen and forwards each response to the attached SearchView. Each
 * public load method starts one ApiClient request, applies the shared RxSchedulers transformer and
 * registers the subscription with the inherited addDisposable. Results go to a private handler
 * that skips the view when it is null. Hot tags and hot search report failures through
 * loadStateError, while the search bar, the suggestion lookup and clearHistory only print the
 * stack trace.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.privirel.base.BookApi;
import com.privirel.base.BasePresenter;
import com.privirel.mvp.contract.SearchView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorHotSearchEntity;
import com.privirel.mvp.model.entity.GorHotTagEntity;
import com.privirel.mvp.model.entity.GorSearchBar;
import com.privirel.mvp.model.entity.GorSearchEntity;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SearchPresenter extends BasePresenter<SearchView>  implements BookApi {
    private Context context;
    private ApiClient apiClient;

    public SearchPresenter(Context context, ApiClient apiClient) {
        this.context = context;
        this.apiClient = apiClient;
    }

    public void loadHotTags() {
        // The hot tag request always passes the literal "1" as its argument.
        Disposable disposable = apiClient.fetchHotTag("1")
                .doOnNext(new Consumer<GorHotTagEntity>() {
                    @Override
                    public void accept(GorHotTagEntity hotTagEntity)
                            throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(gorHotTagEntity -> handleHotTags(gorHotTagEntity), throwable -> handleHotTagsError(throwable));
        // Without this call nothing in this class keeps a reference to the subscription.
        addDisposable(disposable);
    }

    public void loadHotSearch() {
        Disposable disposable = apiClient.fetchHotSearchList()
                .doOnNext(new Consumer<GorHotSearchEntity>() {
                    @Override
                    public void accept(GorHotSearchEntity hotSearchEntity)
                            throws Exception {
                    }
                })
              .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(hotSearchEntity -> handleHotSearch(hotSearchEntity), throwable -> handleHotSearchError(throwable));
        addDisposable(disposable);
    }

    public void loadSearchBar() {
        Disposable disposable = apiClient.fetchSearchBar()
                .doOnNext(new Consumer<GorSearchBar>() {
                    @Override
                    public void accept(GorSearchBar gorSearchBar)
                            throws Exception {
                    }
                })
            .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(searchBar -> handleSearchBar(searchBar), throwable -> throwable.printStackTrace());
        addDisposable(disposable);
    }

    public void loadResemble(String words) {
        // The gender argument follows GorAppUtils.isMaleMode at the moment of the call, so the
        // same words can yield different suggestions depending on the active mode.
        String gender = GorAppUtils.isMaleMode() ? "nan" : "nv";
        Disposable disposable = apiClient.fetchSearchTip(gender, words)
                .doOnNext(new Consumer<GorSearchEntity>() {
                    @Override
                    public void accept(GorSearchEntity gorSearchEntity)
                            throws Exception {
                    }
                })
             .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(gorSearchEntity -> handleResemble(gorSearchEntity), throwable -> throwable.printStackTrace());
        addDisposable(disposable);
    }

    /**
     * The tagHistory argument is never read. The call only fires fetchHotTagDefault, and the
     * subscribe ignores its result and only prints an error.
     */
    public void clearHistory(String tagHistory) {
        Disposable disposable = apiClient.fetchHotTagDefault()
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(o -> {}, throwable -> throwable.printStackTrace());
        addDisposable(disposable);
    }

    private void handleSearchBar(GorSearchBar searchBar) throws Exception {
        // Responses that arrive while view is null are dropped without error.
        if (view == null) {
            return;
        }
        view.gor_getSearchbarSuccess(searchBar);
    }

    private void handleHotSearch(GorHotSearchEntity hotSearchEntity) throws Exception {
        if (view == null) {
            return;
        }
        view.gor_getHotSearchSuccess(hotSearchEntity);
    }

    private void handleHotSearchError(Throwable throwable)
            throws Exception {
        if (view != null) {
            // The hot search and hot tag failures share loadStateError, so the view cannot tell
            // from this call which request failed.
            view.loadStateError();
        }
        throwable.printStackTrace();
    }

    private void handleHotTags(GorHotTagEntity hotTagEntity) throws Exception {
        if (view == null) {
            return;
        }
        view.gor_getHotTagSuccess(hotTagEntity);
    }

    private void handleHotTagsError(Throwable throwable)
            throws Exception {
        if (view != null) {
            view.loadStateError();
        }
        throwable.printStackTrace();
    }

    private void handleResemble(GorSearchEntity gorSearchEntity)throws Exception {
        if (view == null) {
            return;
        }
        // The entity is passed through unchanged, with no check on its contents.
        view.gor_getResmbleSuccess(gorSearchEntity);
    }
}
