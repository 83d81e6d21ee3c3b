/*
 * Presenter that loads home recommendation modules for a ListModulesView and turns them into two
 * shared lists: contentList from the first module and storeItems from the rest. loadFromCache
 * reads a cached entity kept per sex, shows it if it has modules, and then always calls fetchList.
 * A network response with status 1 overwrites that cache and rebuilds the lists through
 * buildItems. On a network error the view is told of failure only when no cached entity exists.
 * refreshModules is a separate request whose module data goes straight to the view.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.privirel.application.MyApplication;
import com.privirel.base.BookApi;
import com.privirel.base.BasePresenter;
import com.privirel.mvp.contract.ListModulesView;
import com.privirel.home.StoreMultipleItem;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorModulesEntity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * description：推荐模块
 */
public class RecommendPresenter extends BasePresenter<ListModulesView> implements BookApi {
    /**
     * 第一个模块中的内容
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> contentList = new ArrayList<>();
    /**
     * 其余模块转换成的列表条目
     */
    private List<StoreMultipleItem> storeItems = new ArrayList<>();

    private Context context;
    /**
     * The only ApiClient kept; fetchList and refreshModules both use it.
     */
    private ApiClient apiService;

    public RecommendPresenter(Context context, ApiClient apiService, ApiClient nanApiService, ApiClient apiRankService, ApiClient nanApiRankService) {
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * 接口请求成功回调处理
     */
    private void onRecommendLoaded(String sex, boolean refresh, GorListmodulesBeanEntity productModule) throws Exception {
        // Only status 1 counts as success. Any other status reports failure without touching the
        // cache or the lists, so the previously built items stay in place.
        if (productModule.getStatus() == 1) {
            // The key is the sex plus a fixed suffix, e.g. "nan" gives
            // "nanfragment_recommend_data_book".
            CacheManager.get(MyApplication.getInstance()).put(sex + "fragment_recommend_data_book", productModule);
            // The cache is written before the lists are built, so a later loadFromCache for the
            // same sex shows this response.
            buildItems(sex, productModule, refresh);
            // The last argument is true here and false in loadFromCache, marking network data
            // against cached data; the same two list instances are passed on every call.
            view.getListModulesSuccess(contentList, storeItems, refresh, true);
        } else {
            view.getListModulesfail();
        }
    }

    /**
     * 接口请求失败回调处理
     */
    private void onRecommendError(String sex, Throwable throwable) throws Exception {
        // The cache is checked in a runnable handed to ThreadUtils.post. A cached entity, even one
        // with empty data, produces no callback, so whatever loadFromCache showed stays on screen;
        // only a missing entry reports failure.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                try {
                    GorListmodulesBeanEntity myListModules = (GorListmodulesBeanEntity) CacheManager.get(MyApplication.getInstance()).getAsObject(sex + "fragment_recommend_data_book");
                    if (myListModules == null)
                        view.getListModulesfail();
                } catch (Exception e) {
                    e.printStackTrace();
                    // This also covers a failed read or cast of the cached object.
                    view.getListModulesfail();
                }
            }
        });
        throwable.printStackTrace();
    }

    /**
     * 刷新模块回调处理
     */
    private void onRefreshSuccess(GorModulesEntity configEntity) throws Exception {
        // Only getData() is forwarded; no status is checked on this path.
        view.refreshListModulesSuccess(configEntity.getData());
    }

    /**
     * 将数据处理成适配器所需的条目
     */
    private void buildItems(String sex, GorListmodulesBeanEntity productModule, boolean refresh) {
        // Both lists are cleared first, so a null entity or empty data leaves the view with empty
        // lists rather than stale ones.
        contentList.clear();
        storeItems.clear();
        if (productModule == null)
            return;
        List<GorListmodulesBeanEntity.DataBean> data = productModule.getData();
        if (data == null || data.size() <= 0)
            return;
        // The first module feeds only contentList, and its content must not be null; modules from
        // index 1 on become storeItems.
        contentList.addAll(data.get(0).getContent());
        for (int i = 1; i < data.size(); i++) {
            GorListmodulesBeanEntity.DataBean business = data.get(i);
            int m_id = business.getM_id();
            // Ranked modules are grouped. With userregdate 0, m_id 5 starts a type-18 item and
            // m_id 3 or 4 join it; with a nonzero userregdate, m_id 18 starts it and 3, 19 or 6
            // join. Example with userregdate 0 and data [first, m5 ranked, m3 ranked, m1]:
            // storeItems gets a type-18 item, m3 is added to its bang data, then m1 gives a type-1
            // item. Ranked modules fall through to the sex checks below, which match none of them.
            int isrank = business.getIsrank();
            /**
             * 从业务类型找到具体的业务
             */
            if (m_id == 5 && productModule.getUserregdate() == 0 && isrank == 1) {
                storeItems.add(new StoreMultipleItem(18, new StoreMultipleItem.BangItem(business, business.getM_name())));
            } else if (m_id == 18 && productModule.getUserregdate() != 0 && isrank == 1) {
                storeItems.add(new StoreMultipleItem(18, new StoreMultipleItem.BangItem(business, business.getM_name())));
            } else if (m_id == 3 && isrank == 1) {
                // Appends to every type-18 item built so far; a ranked module that comes before
                // any type-18 item in data is dropped.
                for (int itemCount = 0; itemCount < storeItems.size(); itemCount++) {
                    if (storeItems.get(itemCount).getItemType() == 18) {
                        storeItems.get(itemCount).getBangData().add(new StoreMultipleItem.BangItem(business, business.getM_name()));
                    }
                }
            } else if (m_id == 4 && productModule.getUserregdate() == 0 && isrank == 1) {
                for (int itemCount = 0; itemCount < storeItems.size(); itemCount++) {
                    if (storeItems.get(itemCount).getItemType() == 18) {
                        storeItems.get(itemCount).getBangData().add(new StoreMultipleItem.BangItem(business, business.getM_name()));
                    }
                }
            } else if (m_id == 19 && productModule.getUserregdate() != 0 && isrank == 1) {
                for (int itemCount = 0; itemCount < storeItems.size(); itemCount++) {
                    if (storeItems.get(itemCount).getItemType() == 18) {
                        storeItems.get(itemCount).getBangData().add(new StoreMultipleItem.BangItem(business, business.getM_name()));
                    }
                }
            } else if (m_id == 6 && productModule.getUserregdate() != 0 && isrank == 1) {
                for (int itemCount = 0; itemCount < storeItems.size(); itemCount++) {
                    if (storeItems.get(itemCount).getItemType() == 18) {
                        storeItems.get(itemCount).getBangData().add(new StoreMultipleItem.BangItem(business, business.getM_name()));
                    }
                }
            } else if (m_id == 1) {
                // These plain modules map directly to item types (1 to 1, 2 to 2, 10 to 3) and use
                // continue to skip the sex-specific checks below.
                storeItems.add(new StoreMultipleItem(1, business, business.getSubtitle()));
                continue;
            } else if (m_id == 2) {
                storeItems.add(new StoreMultipleItem(2, business, business.getSubtitle()));
                continue;
            } else if (m_id == 10) {
                storeItems.add(new StoreMultipleItem(3, business, business.getSubtitle()));
                continue;
            } else if (m_id == 17) {
                // An m_id 17 module with isrank other than 0 adds nothing here and falls through
                // to checks that none of its branches match.
                if (isrank == 0) {
                    storeItems.add(new StoreMultipleItem(8, business, business.getSubtitle()));
                    continue;
                }
            }
            // Modules not consumed above reach here. "nan" selects types 4–7, and any other value
            // selects 14–17. sex must not be null.
            if (sex.equals("nan")) {
                /*---------男生分类业务--------*/
                if (m_id == 4 && isrank == 0) {
                    storeItems.add(new StoreMultipleItem(4, business));
                } else if (m_id == 5 && isrank == 0) {
                    storeItems.add(new StoreMultipleItem(5, business));
                } else if (m_id == 15) {
                    storeItems.add(new StoreMultipleItem(6, business, business.getSubtitle()));
                } else if (m_id == 16) {
                    storeItems.add(new StoreMultipleItem(7, business, business.getSubtitle()));
                }
            } else {
                /*---------女生分类业务--------*/
                if (m_id == 4 && isrank == 0) {
                    storeItems.add(new StoreMultipleItem(14, business));
                } else if (m_id == 13) {
                    storeItems.add(new StoreMultipleItem(15, business));
                } else if (m_id == 5 && isrank == 0) {
                    storeItems.add(new StoreMultipleItem(16, business, business.getSubtitle()));
                } else if (m_id == 14) {
                    storeItems.add(new StoreMultipleItem(17, business, business.getSubtitle()));
                }
            }
        }
    }

    /**
     * 先展示缓存再请求网络
     */
    public void loadFromCache(String pageConfig, String sex, String classId, String juheId, boolean refresh) {
        // Emits no items: the observable only reads the cache on Schedulers.io and then ends. The
        // end, delivered on the Android main thread, triggers fetchList, so the network request
        // follows whether the cache hit, missed or failed.
        Observable.create(new ObservableOnSubscribe<List<StoreMultipleItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<StoreMultipleItem>> e) throws Exception {
                try {
                    /*1、请求缓存，*/
                    GorListmodulesBeanEntity productModule = (GorListmodulesBeanEntity) CacheManager.get(MyApplication.getInstance()).getAsObject(sex + "fragment_recommend_data_book");
                    // The cached entity is shown only when it has at least one module; a null
                    // entity or empty data skips display but still reaches onComplete.
                    if (productModule != null) {
                        if (productModule.getData() != null && productModule.getData().size() != 0) {
                            // Building and showing are handed to ThreadUtils.post rather than run
                            // on this IO thread; the network success path rebuilds the same two
                            // lists.
                            ThreadUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    buildItems(sex, productModule, refresh);
                                    /*2、展示缓存*/
                                    view.getListModulesSuccess(contentList, storeItems, refresh, false);
                                }
                            });
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // With RxJava 2, onComplete after onError is ignored, so a failed cache read
                    // requests the network from onError instead.
                    e.onError(e2);
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<StoreMultipleItem>>() {
                    @Override
                    public void onComplete() {
                        /*3、再请求后台接口*/
                        fetchList(pageConfig, sex, classId, juheId, refresh);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<StoreMultipleItem> productMultipleItems) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        fetchList(pageConfig, sex, classId, juheId, refresh);
                    }

                });
    }

    /**
     * 获取首页推荐模块
     */
    public void fetchList(String pageConfig, String sex, String classId, String juheId, boolean refresh) {
        // sex also forms the cache key. refresh is passed through
        // unchanged to the view.
        Disposable disposable = apiService.fetchListModulesWithSex(pageConfig, sex, classId, juheId).doOnNext(new Consumer<GorListmodulesBeanEntity>() {
            @Override
            public void accept(GorListmodulesBeanEntity obj) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(productModule -> {
            // The response's status decides success; request errors go to onRecommendError, which
            // can leave cached content on screen.
            onRecommendLoaded(sex, refresh, productModule);
        }, throwable -> {
            onRecommendError(sex, throwable);
        });
        addDisposable(disposable);
    }

    /**
     * 刷新模块配置
     */
    public void refreshModules(String moduleId, String pageConfig, String classId, String sex, String juheId, boolean refresh) {
        // sex and classId are passed to fetchModules in swapped order. Keep this order when changing
        // callers.
        Disposable disposable = apiService.fetchModules(moduleId, pageConfig, sex, classId, juheId).doOnNext(new Consumer<GorModulesEntity>() {
            @Override
            public void accept(GorModulesEntity confBean) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(confBean -> {
            onRefreshSuccess(confBean);
        }, throwable -> {
            // Refresh errors are only printed; the view gets no failure callback.
            throwable.printStackTrace();
        });
        addDisposable(disposable);
    }
}
