/*
 * Loads the category-store module list and turns each server module into a typed list item for the
 * view. loadModules fetches on IO, and on the main thread buildStoreItems refills the shared
 * storeItems list before the view receives it. refreshModules fetches one module set and passes
 * its content straight to the view. There is no cache here: a failed load reports failure at once
 * and logs the page and sex, and a failed refresh is only printed.
 */
package com.privirel.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.home.StoreMultipleItem;
import com.privirel.mvp.contract.ListModulesView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorModulesEntity;
import com.privirel.utils.RxSchedulers;
import com.zhangteng.imagepicker.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 首页分类Fragment Persenter
 * <p>
 *
 */

public class StoreModulesPresenter extends BasePresenter<ListModulesView> implements BookApi {
    private ApiClient apiService;
    private Context context;
    /**
     * Reused across loads and cleared at the start of each build. The view is handed the same list
     * object every time, and its contents change on the next load.
     */
    private List<StoreMultipleItem> storeItems = new ArrayList<>();

    public StoreModulesPresenter(Context context, ApiClient apiService) {
        this.context = context;
        this.apiService = apiService;

    }
    /**
     * The view's first argument is null. Only the built item list carries data, and the true flag
     * marks it as fresh from the network.
     */
    private void onModulesLoaded(String pageConfig, boolean isFirstLoad, GorListmodulesBeanEntity entity) throws Exception {
        buildStoreItems(pageConfig, entity);
        this.view.getListModulesSuccess(null, this.storeItems, isFirstLoad, true);
    }
    /**
     * The second argument is only logged. loadModules passes sex here.
     */
    private void onModulesError(String pageConfig, String sex, Throwable throwable) throws Exception {
        this.view.getListModulesfail();
        // Log.getStackTraceString keeps the whole stack trace in one log entry, tagged with the
        // page and sex.
        LogUtil.e("hello",pageConfig + " " + sex + " e = " + Log.getStackTraceString(throwable));

        throwable.printStackTrace();
    }
    /**
     * Passes the module content list on unchanged. A null data list reaches the view as null.
     */
    private void onRefreshLoaded(GorModulesEntity gorModulesEntity) throws Exception {
        //获取data
        List<GorListmodulesBeanEntity.DataBean.ContentBean> data = gorModulesEntity.getData();
        this.view.refreshListModulesSuccess(data);
    }
    /**
     * pageConfig must be non-null, because pageConfig.equals throws otherwise. Server order is kept, and module
     * ids missing from the table are dropped.
     */
    private void buildStoreItems(final String pageConfig,GorListmodulesBeanEntity entity) {
        // Runs before the null and empty checks, so a null entity or empty data still leaves the
        // view with an empty list, not the previous items.
        this.storeItems.clear();

        if(entity != null){

            List<GorListmodulesBeanEntity.DataBean> data = entity.getData();
            if (data == null || data.size() <= 0){
                //如果并没有拿到data的数据
                return;
            }
            for (int i=0;i < data.size();i++){
                //Data实体
                GorListmodulesBeanEntity.DataBean dataBean = data.get(i);
                //key为分类模块id,通过id来区分item对应那个模块
                int m_id = dataBean.getM_id();
                // Two tables map m_id to an item type. On the wanben page, 0 maps to 9, 1 to 10, 2
                // to 11, 3 to 13 and 4 to 12. On any other page, 3 maps to 12, 4 to 18, 5 to 20,
                // 13 to 19 and 14 to 21. For example, m_id 4 gives type 12 on wanben but 18
                // elsewhere, and m_id 0 is dropped outside wanben.
                if(pageConfig.equals("wanben")){
                    switch (m_id) {
                        case 0:
                            storeItems.add(new StoreMultipleItem(9, dataBean));
                            break;
                        case 2:
                            storeItems.add(new StoreMultipleItem(11, dataBean));
                            break;
                        case 3:
                            storeItems.add(new StoreMultipleItem(13, dataBean));
                            break;
                        case 4:
                            storeItems.add(new StoreMultipleItem(12, dataBean));
                            break;
                        case 1:
                            storeItems.add(new StoreMultipleItem(10, dataBean));
                            break;
                    }
                }else {
                    switch (m_id) {
                        case 4:
                            storeItems.add(new StoreMultipleItem(18, dataBean));
                            break;
                        case 13:
                            storeItems.add(new StoreMultipleItem(19, dataBean));
                            break;
                        case 5:
                            storeItems.add(new StoreMultipleItem(20, dataBean));
                            break;
                        case 14:
                            storeItems.add(new StoreMultipleItem(21, dataBean));
                            break;
                        case 3:
                            storeItems.add(new StoreMultipleItem(12, dataBean));
                            break;
                    }
                }
            }

        }


    }

    /**
     * pageConfig is both sent to the server and used to choose the item table, so it must be
     * non-null whenever a response arrives.
     */
    public void loadModules(final String pageConfig, String sex, String classId, String juheId,final boolean isFirstLoad) {
        this.addDisposable(this.apiService.fetchListModulesWithSex(pageConfig, sex, classId, juheId)

                .doOnNext(new Consumer<GorListmodulesBeanEntity>() {
                    @Override
                    public void accept(GorListmodulesBeanEntity bannerBeanEntity) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity ->
                                //这个就是传进去entity的实体类
                                onModulesLoaded(pageConfig, isFirstLoad , entity),
                        throwable -> onModulesError(pageConfig, sex , throwable)));


    }

    /**
     * Takes classId before sex, unlike loadModules. Errors are only printed, and the view gets no
     * failure callback.
     */
    public void refreshModules(String moduleId, String pageConfig, String classId, String sex, String juheId, boolean isFirstLoad) {
        // Third and fourth arguments reach fetchModules as sex, classId, in that order.
        this.addDisposable(this.apiService.fetchModules(moduleId, pageConfig, sex, classId, juheId)

                .doOnNext(new Consumer<GorModulesEntity>() {
                    @Override
                    public void accept(GorModulesEntity bannerBeanEntity) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(gorModulesEntity -> onRefreshLoaded(gorModulesEntity),
                        throwable -> throwable.printStackTrace()));
    }
}
