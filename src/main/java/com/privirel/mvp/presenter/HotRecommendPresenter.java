/*
 * Drives the hot-recommend home list and sends collection requests for a book. loadCachedModules
 * first shows cached module data for a sex, then fetches fresh data through fetchListModules. A
 * successful fetch overwrites the cache under the same key built from sex, and reports the data to
 * the view as not cached. A failed fetch reports failure only when that cache entry is empty.
 * addCollection and removeCollection both call fetchBookDetail on secondaryApiService.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.home.StoreMultipleItem;
import com.privirel.mvp.contract.ListModulesView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.utils.CacheManager;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * 首页Fragment Persenter
 * <p>
 */

public class HotRecommendPresenter extends BasePresenter<ListModulesView> implements BookApi {
    /**
     * Serves fetchListModules. secondaryApiService serves both collection calls.
     */
    private ApiClient apiService;
    private ApiClient secondaryApiService;
    private Context context;

    public HotRecommendPresenter(Context context, ApiClient apiService, ApiClient secondaryApiService) {
        this.context = context;
        this.apiService = apiService;
        this.secondaryApiService = secondaryApiService;
    }

    private void handleCollectionResult(String response) throws Exception {
        // An empty response body gives the view no callback at all.
        if (response.length() == 0) {
            return;
        }
        // Success means only that the body parses as a JSON object; its contents are not
        // inspected. For example "{}" reports true, while "ok" throws JSONException and reports
        // false with the generic error text.
        try {
            new JSONObject(response);
            // The success callback is skipped when no view is attached.
            if (view != null) {
                view.collectionResult(true, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.collectionResult(false, MyApplication.getInstance().getString(R.string.some_exception_occurred));

        }
    }

    private void handleCollectionError(Throwable e) throws Exception {
        // Any failure of the request reports false with the network error string.
        view.collectionResult(false, MyApplication.getInstance().getString(R.string.network2));
        e.printStackTrace();

    }
    private void onListModulesLoaded(String sex, boolean isFirstLoad, GorListmodulesBeanEntity entity) throws Exception {
        // A null entity leaves the cache untouched and sends nothing to the view. The final true
        // flag marks fresh network data, while loadCachedModules passes false for the cached copy.
        if (entity!=null){
            //保存缓存数据data
            CacheManager.getInstance(MyApplication.getInstance()).put(sex + "fragment_hot_recommend_data_book", entity);
            //如果请求成功了,则调用父类中view的方法即可传进去接口中
            view.getListModulesSuccess(entity.getData(),isFirstLoad,true);
        }
    }

    private void onListModulesError(String sex, Throwable throwable) throws Exception {

        // Runs on the main thread, so the cache is read there. If a cached copy exists, the user
        // keeps seeing it and no failure is reported.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 缓存里也没有数据时才回调失败
                try {
                    GorListmodulesBeanEntity bookBean = CacheManager.getInstance(MyApplication.getInstance())
                            .get(sex + "fragment_hot_recommend_data_book");
                    if (bookBean == null) {
                        view.getListModulesfail();
                    }


                }catch (Exception e){

                    e.printStackTrace();
                    // A cache read error is treated the same as an empty cache.
                    view.getListModulesfail();
                }
            }
        });

        throwable.printStackTrace();
    }
    /**
     * 在这里用rxjava的create方法,加载一下缓存的data，先执行缓存的，再执行网络的
     */
    public void loadCachedModules(String pageConfig, final String sex, String classId, String juheId, boolean isFirstLoad) {
        //其实就是利用RxJava的特性,先创建,后subscribe,基于事件流的链式调用
        Observable.create(new ObservableOnSubscribe<List<StoreMultipleItem>>() {

            @Override
            public void subscribe(ObservableEmitter<List<StoreMultipleItem>> emitter) throws Exception {
                //RxJava的去读缓存,放在try里面
                try {
                    // The key is sex plus a fixed suffix, shared with onListModulesLoaded and
                    // onListModulesError, so each sex keeps its own cached list.
                    GorListmodulesBeanEntity entity = CacheManager.getInstance(MyApplication.getInstance()).get(sex + "fragment_hot_recommend_data_book");

                    // Cache is shown only if both the entity and its data are non-null. The
                    // emitter never calls onNext, so the data reaches the view through this
                    // main-thread post instead.
                    if (entity!=null && entity.getData () != null) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                //先回调缓存数据data
                                view.getListModulesSuccess(entity.getData(),isFirstLoad,false);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After onError the later onComplete is ignored, so on a cache read error the
                    // network fetch is started from onError below.
                    emitter.onError(e);      //发送异常
                }
                // Whichever terminal event arrives first, onError or onComplete, starts the
                // network fetch, so each call makes one request.
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<StoreMultipleItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<StoreMultipleItem> newBooks) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A cache failure does not stop the network request from being made.
                        fetchListModules(pageConfig, sex, classId, juheId, isFirstLoad);
                    }

                    @Override
                    public void onComplete() {
                        // Without a cache error, the network request starts once the cache step
                        // has completed.
                        fetchListModules(pageConfig, sex, classId, juheId, isFirstLoad);
                    }
                });
    }

    /**
     * A null bookId returns before any request is sent.
     */
    public void addCollection(String bookId) {
        if (bookId == null) {
            return;
        }
        // Responses go to handleCollectionResult, and request errors go to handleCollectionError.
        this.addDisposable(this.secondaryApiService.fetchBookDetail(bookId)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(response -> handleCollectionResult(response),
                        throwable -> handleCollectionError(throwable)));
    }

    /**
     * Can also be called directly. It then shows no cached data first, but its error path still
     * checks the cache before reporting failure.
     */
    public void fetchListModules(String pageConfig,String sex,String classId,String juheId ,boolean isFirstLoad) {
        addDisposable(apiService.fetchListModulesWithSex(pageConfig, sex, classId, juheId)
                .doOnNext(new Consumer<GorListmodulesBeanEntity>() {
                    @Override
                    public void accept(GorListmodulesBeanEntity bannerBeanEntity) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onListModulesLoaded(sex, isFirstLoad, entity),
                        throwable -> onListModulesError(sex, throwable)));
    }

    public void removeCollection(String bookId) {
        // Sends the same request as addCollection but gives the view no callback. The response is
        // ignored and errors are only printed.
        this.addDisposable(this.secondaryApiService.fetchBookDetail(bookId)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String avoidExceptionResponseBean) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(avoidExceptionResponseBean -> {
                },
                        throwable -> throwable.printStackTrace()));
    }
}
