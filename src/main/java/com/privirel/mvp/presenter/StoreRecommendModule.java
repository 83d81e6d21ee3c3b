/*
 * Loads the home page for the current channel, which GorAppUtils.isMaleMode selects as "nan" or
 * "nv". loadHomeData shows the channel's cached module list at once and then calls
 * refreshHomeData. refreshHomeData caches a status-1 reply under the channel's key and hands the
 * view its flattened items. requestGenderData fills another channel's cache without touching the
 * view. Module and flow rows both come from the same listing request and become HomeMultipleItem
 * rows whose type number depends on the call and the channel.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.privirel.application.MyApplication;
import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.home.HomeMultipleItem;
import com.privirel.mvp.contract.HomeFlowView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the older home page (GorRecommendStoreFragment): the banner, the page's modules
 * (cached per channel, shown from the cache first) and the endless flow of books below them.
 */
public class StoreRecommendModule extends BasePresenter<HomeFlowView> implements BookApi {
    private Context context;
    private ApiClient apiService;
    /**
     * Only the banner uses the two per-channel clients; every other request goes through
     * apiService.
     */
    private ApiClient nanApiService;
    private ApiClient nvApiService;

    public StoreRecommendModule(Context context, ApiClient apiService, ApiClient nanApiService, ApiClient nvApiService) {
        this.context = context;
        this.apiService = apiService;
        this.nanApiService = nanApiService;
        this.nvApiService = nvApiService;
    }

    private static String sex() {
        return GorAppUtils.isMaleMode() ? "nan" : "nv";
    }

    public void requestBanner() {
        // The client is chosen on each call, so a channel switch takes effect on the next banner
        // request.
        ApiClient api = "nan".equals(sex()) ? nanApiService : nvApiService;
        addDisposable(api.fetchBannerList()
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> {
                    if (view != null) view.gor_getBannerSuccess(entity);
                }, Throwable::printStackTrace));
    }

    /** The cached modules of the channel first, then the server's. */
    public void loadHomeData(String pageconfig, String init, String classId, String flowPageconfig, String juheClassId) {
        // With a cache hit the view is refreshed twice: from the cache now and again from the
        // server when it answers.
        GorListmodulesBeanEntity cached = CacheManager.get(MyApplication.getInstance()).get(cacheKey(sex()));
        if (cached != null && view != null) {
            view.gor_refreshDataSuccess(moduleItems(cached, sex()));
        }
        refreshHomeData(pageconfig, init, classId, flowPageconfig, juheClassId);
    }

    public void refreshHomeData(String pageconfig, String init, String classId, String flowPageconfig, String juheClassId) {
        // The channel is read once, so the cache key and the row types match the request even if
        // the mode changes before the reply.
        String sex = sex();
        addDisposable(apiService.fetchListModulesWithSex(pageconfig, sex, classId, juheClassId)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> {
                    // Only a status-1 reply replaces the cache, but the view is refreshed either
                    // way; a non-1 reply gives it just the type-17 entry.
                    if (entity.getStatus() == 1) {
                        CacheManager.get(MyApplication.getInstance()).put(cacheKey(sex), entity);
                    }
                    if (view != null) view.gor_refreshDataSuccess(moduleItems(entity, sex));
                }, throwable -> {
                    if (view != null) view.gor_refreshError();
                    throwable.printStackTrace();
                }));
    }

    /** The next books of the flow below the modules. */
    public void requestFlowInformation(String pageconfig, String init, String classId, String juheClassId) {
        // Uses the same listing request as the modules, but the reply is not cached and its rows
        // are type 11, with no closing entry.
        addDisposable(apiService.fetchListModulesWithSex(pageconfig, sex(), classId, juheClassId)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> {
                    List<HomeMultipleItem> items = new ArrayList<>();
                    for (GorListmodulesBeanEntity.DataBean module : modules(entity)) {
                        for (GorListmodulesBeanEntity.DataBean.ContentBean book : module.getContent()) {
                            items.add(new HomeMultipleItem(11, book));
                        }
                    }
                    if (view != null) view.gor_getFlowInformationSuccess(items);
                }, throwable -> {
                    if (view != null) view.gor_getFlowInformationError();
                    throwable.printStackTrace();
                }));
    }

    /** Fetches the modules of the given channel into the cache, so a switch to it shows at once. */
    public void requestGenderData(String sex) {
        // Subscribed on io with no switch back to main, so the cache write runs on the io thread;
        // errors only print.
        addDisposable(apiService.fetchListModulesWithSex("index", sex, "", "")
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(entity -> {
                    if (entity.getStatus() == 1) {
                        CacheManager.get(MyApplication.getInstance()).put(cacheKey(sex), entity);
                    }
                }, Throwable::printStackTrace));
    }

    private static String cacheKey(String sex) {
        // Prefixes the channel, so "nan" gives "nanfragment_home_recommend_data" and each channel
        // keeps its own cache entry.
        return sex + "fragment_home_recommend_data";
    }

    private static List<GorListmodulesBeanEntity.DataBean> modules(GorListmodulesBeanEntity entity) {
        List<GorListmodulesBeanEntity.DataBean> modules = new ArrayList<>();
        // Returns an empty list, never null, for a null entity, a non-1 status or null data;
        // modules with null content are dropped so callers can iterate content directly.
        if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {
            for (GorListmodulesBeanEntity.DataBean module : entity.getData()) {
                if (module.getContent() != null) modules.add(module);
            }
        }
        return modules;
    }

    /** The books of every module, then the entry to the reading preferences. */
    private static List<HomeMultipleItem> moduleItems(GorListmodulesBeanEntity entity, String sex) {
        List<HomeMultipleItem> items = new ArrayList<>();
        for (GorListmodulesBeanEntity.DataBean module : modules(entity)) {
            for (GorListmodulesBeanEntity.DataBean.ContentBean book : module.getContent()) {
                // Module rows are type 5 in the "nan" channel and 15 otherwise.
                items.add(new HomeMultipleItem("nan".equals(sex) ? 5 : 15, book));
            }
        }
        // Added even when there are no modules, with a null payload.
        items.add(new HomeMultipleItem(17, null));
        return items;
    }
}
