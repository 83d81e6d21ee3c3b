/*
 * Drives the search results screen: the bottom recommendations, the hot search words, the search
 * itself and the category filter tags. The first three go through searchApiClient and hand raw
 * JSON strings to private handlers. loadFilterTags uses apiClient, receives a list of
 * GorBookSelectEntity, and queues a JSON copy of it for CacheManager before the handler passes the
 * list to the view. The string-based requests use the subscribeOnIo transformer and the filter
 * tags use subscribeOnIoObserveMain, so the thread the view callbacks run on depends on those
 * transformers. Every subscription is registered through the inherited addDisposable.
 */
package com.privirel.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.privirel.application.MyApplication;
import com.privirel.base.BookApi;
import com.privirel.base.BasePresenter;
import com.privirel.mvp.contract.SearchResultView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorBookSelectEntity;
import com.privirel.mvp.model.entity.GorRecommendBookEntity;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;
import com.privirel.utils.CacheManager;
import com.privirel.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class SearchResultPresenter extends BasePresenter<SearchResultView> implements BookApi {
    private Context context;
    private ApiClient apiClient;
    private ApiClient searchApiClient;

    public SearchResultPresenter(Context context, ApiClient apiClient, ApiClient searchApiClient) {
        this.context = context;
        this.apiClient = apiClient;
        this.searchApiClient = searchApiClient;
    }

    /*搜索页面底部,默认推荐*/
    public void loadRecommend(String category) {
        Disposable disposable = searchApiClient.fetchSearchRecommend("20")
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o)
                            throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(s -> handleRecommend(s), throwable -> handleRecommendError(throwable));
        addDisposable(disposable);
    }

    /*搜索页面底部,热搜*/
    public void loadTags() {
        Disposable disposable = searchApiClient.fetchSearchHotWords("10")
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o)
                            throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(s -> handleHotTag(s), throwable -> handleHotTagError(throwable));
        addDisposable(disposable);
    }


    /*搜索*/
    public void search(String words, String order, String category, String publishFlag, String passFlag, String charge, String page, String size,boolean cached) {
        // cached goes both to the request and, captured by the lambda, to handleSearchResult, so
        // the view receives the same flag the request was made with.
        Disposable disposable = searchApiClient.fetchSearchResult(words, order, category, publishFlag, passFlag, charge, page, size,cached)
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o)
                            throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(resultBookEntity -> handleSearchResult(cached,resultBookEntity), throwable -> handleSearchResultError(throwable));
        addDisposable(disposable);
    }

    /*分类tag*/
    public void loadFilterTags() {
        Disposable disposable = apiClient.fetchFilterTags()
                .doOnNext(new Consumer<List<GorBookSelectEntity>>() {
                    @Override
                    public void accept(List<GorBookSelectEntity> bookSelects)
                            throws Exception {
                        // cache the filter tags for one day on a background thread
                        ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
                            @Override
                            public void run() {
                                super.run();
                                Gson gson = new Gson();
                                String json = gson.toJson(bookSelects);
                                try {
                                    // The list is stored as Gson JSON under the key
                                    // "search_filtertags", so code reading it back must use the
                                    // same key and deserialize a list of GorBookSelectEntity.
                                    CacheManager.get(MyApplication.getInstance()).put("search_filtertags",json, 86400);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, ThreadType.NORMAL_THREAD);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(e -> handleCategories(e), throwable -> throwable.printStackTrace());
        addDisposable(disposable);
    }

    private void handleRecommend(String json) throws Exception {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A status of 0 ends handling without any view call, and any other status parses the
            // whole body into GorRecommendBookEntity. For example {"status":0} produces nothing,
            // while {"status":1,...} reaches gor_resolveBottomData. A body without an integer
            // status throws and is only printed.
            if (jsonObject.getInt("status") == 0) {
                return;
            }

            GorRecommendBookEntity gorRecommendBookEntity = new Gson().fromJson(json,GorRecommendBookEntity.class);
            view.gor_resolveBottomData(gorRecommendBookEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleRecommendError(Throwable throwable)
            throws Exception {
        // Failure is signalled with a null entity through the same callback a success uses, so the
        // view must treat null as no data.
        view.gor_resolveBottomData(null);
    }


    private void handleHotTag(String json) throws Exception {
        try {
            // A null or empty body returns without notifying the view; otherwise the raw JSON
            // string is forwarded unparsed.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            view.gor_getHotTagSuccess(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleHotTagError(Throwable throwable) throws Exception {
        // A hot-word failure is reported through gor_resolveBottomData(null), the same call a
        // failed recommend request makes, not through gor_getHotTagSuccess.
        view.gor_resolveBottomData(null);
    }

    private void handleSearchResult(boolean cached,String gorSearchResultBookEntityList) throws Exception {
        // The body is forwarded as a raw string, and parsing it is left to the view.
        view.gor_searchResultSuccess(gorSearchResultBookEntityList,cached);
    }

    private void handleSearchResultError(Throwable throwable)
            throws Exception {
        view.gor_searchResultError();
        throwable.printStackTrace();
    }


    /**
     * The list is the one emitted after doOnNext has queued its cache write.
     */
    private void handleCategories(List list)throws Exception {
        view.gor_searchCategorySucceed(list);
    }
}
