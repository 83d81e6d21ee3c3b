/*
 * Loads the home banner for one gender channel and hands it to the BannerView, using CacheManager
 * as a fallback. loadBanner picks one of two ApiClients, runs the request on IO and delivers the
 * result on the main thread. On success the entity is stored under a key built from sex and then
 * shown. On error the view is shown whatever the cache holds under that same key.
 */
package com.privirel.mvp.presenter;

import com.privirel.application.MyApplication;
import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.mvp.contract.BannerView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorBannerBeanEntity;
import com.privirel.utils.CacheManager;
import com.privirel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

/**
 * ================================================
 * 首页banner fragment Persenter
 * <p>
 */

public class HomeStorePresenter extends BasePresenter<BannerView> implements BookApi {
    /**
     * Used only when sex is exactly "nan". Any other value, including other letter case, goes to
     * secondaryApiService.
     */
    private ApiClient apiService;
    private ApiClient secondaryApiService;

    public HomeStorePresenter(ApiClient apiService, ApiClient secondaryApiService) {
        this.apiService = apiService;
        this.secondaryApiService = secondaryApiService;
    }

    private void onBannerLoaded(String sex, GorBannerBeanEntity entity) throws Exception {
        //保存缓存数据
        CacheManager.getInstance(MyApplication.getInstance()).put(sex + "store_fragment_data_banner", entity);
        //如果请求成功了,则调用父类中view的方法即可传进去接口中
        view.getBannerSuccess(entity);
    }

    /**
     * The cached entity is null if nothing was stored for this sex, and it is still passed to
     * getBannerSuccess.
     */
    private void onBannerError(String sex, Throwable throwable) throws Exception {
        //读缓存
        GorBannerBeanEntity bannerBean = CacheManager.getInstance(MyApplication.getInstance())
                .get(sex + "store_fragment_data_banner");
        //如果错误接口回调的时候,也解析一下缓存
        view.getBannerSuccess(bannerBean);

        throwable.printStackTrace();
    }

    public void loadBanner(final String sex) {
        // sex must be non-null, because equals is called on it.
        ApiClient bookApi = sex.equals("nan") ? apiService : secondaryApiService;
        addDisposable(bookApi.fetchBannerList()
                .doOnNext(new Consumer<GorBannerBeanEntity>() {
                    @Override
                    public void accept(GorBannerBeanEntity bannerBeanEntity) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onBannerLoaded(sex, entity),
                        throwable -> onBannerError(sex, throwable)));
    }
}
