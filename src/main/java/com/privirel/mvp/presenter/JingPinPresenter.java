/*
 * Loads list modules, shop data and flow books for a store page and passes them to a
 * FlowBooksView. A gender string picks one of two ApiClient instances: "nan" selects nanApi and
 * other values select nvApi, except in loadNvListModules, which tests "nv". Each list that is
 * fetched is also serialized with Gson and written to CacheManager under "store_" + tag + "false"
 * or "true" with lifetime 86400 (24*60*60). loadBookFlow runs three requests together and keeps
 * the latest list, shop data and flow books in fields, so its list reaches the view only after
 * shop data has been attached to it. Single requests are registered with addDisposable; the
 * combined one is held in flowSubscription.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.privirel.application.MyApplication;
import com.privirel.base.BookApi;
import com.privirel.base.BasePresenter;
import com.privirel.mvp.contract.FlowBooksView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorFlowBooksEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorShopDataBeanEntity;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;
import com.privirel.utils.CacheManager;
import com.privirel.utils.RxSchedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class JingPinPresenter extends BasePresenter<FlowBooksView> implements BookApi {

    private Context context;
    private ApiClient apiService;
    private ApiClient nanApi;
    private ApiClient nvApi;

    public JingPinPresenter(Context context, ApiClient apiService, ApiClient nanApi, ApiClient nvApi) {
        this.context = context;
        this.apiService = apiService;
        this.nanApi = nanApi;
        this.nvApi=nvApi;
    }


    /**
     * The four error handlers in this class act the same way: they report gor_getError, dismiss
     * loading and log. The four success handlers all pass the list to gor_getRListmodulesSuccess.
     * Each request path subscribes its own pair.
     */
    private void onListFailed(Throwable throwable) throws Exception {
        view.gor_getError();
        view.gor_dissmissLoading();
        throwable.printStackTrace();
    }
    private void onCachedListLoaded(GorListmodulesBeanEntity listmodulesBeanEntity2) throws Exception {
        view.gor_getRListmodulesSuccess(listmodulesBeanEntity2);
    }

    private void onCachedListFailed(Throwable throwable) throws Exception {
        view.gor_getError();
        view.gor_dissmissLoading();
        throwable.printStackTrace();
    }
    private void onRemoteListLoaded(GorListmodulesBeanEntity listmodulesBeanEntity) throws Exception {
        view.gor_getRListmodulesSuccess(listmodulesBeanEntity);
    }

    private void onRemoteListFailed(Throwable throwable) throws Exception {
        view.gor_getError();
        view.gor_dissmissLoading();
        throwable.printStackTrace();
    }
    private void onNvListLoaded(GorListmodulesBeanEntity listmodulesBeanEntity) throws Exception {
        view.gor_getRListmodulesSuccess(listmodulesBeanEntity);
    }

    private void onNvListFailed(Throwable throwable) throws Exception {
        view.gor_getError();
        view.gor_dissmissLoading();
        throwable.printStackTrace();
    }
    private void onListLoaded(GorListmodulesBeanEntity listmodulesBeanEntity) throws Exception {
        view.gor_getRListmodulesSuccess(listmodulesBeanEntity);
    }
    public void resetListState(final String tag, String type) {
    }

    /**
     * Builds the same key as the request methods. Tag "jp" with type "nv" gives "store_jpfalse".
     * Any other type, including null because the test is "nv".equals, gives "store_jptrue".
     * Serialization runs on the caller's thread, and a failed cache write is only logged.
     */
    public void saveListToCache(GorListmodulesBeanEntity gorListmodulesBeanEntity,final String tag,final String type) {
        final String list = new Gson().toJson(gorListmodulesBeanEntity);
        try {
            CacheManager.get(MyApplication.getInstance()).put("store_" + tag +("nv".equals(type)?"false":"true"), list, 24 * 60 * 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * cancelableCall is read only in onDestroy. flowSubscription holds the Subscription of the
     * latest loadBookFlow call, and the next call cancels it. The three entity fields hold the
     * latest items from that call and are written in onNext on the main thread.
     */
    private Subscription cancelableCall;
    private Subscription flowSubscription;
    private GorListmodulesBeanEntity listModules;
    private GorFlowBooksEntity flowBooks;
    private GorShopDataBeanEntity shopData;

    /**
     * Runs the base cleanup first, then cancels cancelableCall if it is set. flowSubscription is
     * not cancelled here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cancelableCall != null) {
            cancelableCall.cancel();
        }
    }

    //加载榜单集合数据---------
    public void loadListModulesByType(final String tag,String sex) {
        // "nan" selects nanApi and every other value selects nvApi. In doOnNext, before the result
        // is handed on, the Gson serialization and cache write are queued as a NORMAL-priority
        // task on ThreadManager, so they run on that task's thread rather than inside the stream.
        if ("nan".equals(sex)){
        addDisposable(nanApi.fetchListModulesByType(tag)
                .doOnNext(new Consumer<GorListmodulesBeanEntity>() {
                    @Override
                    public void accept(final GorListmodulesBeanEntity listmodulesBeanEntity) throws Exception {
                        ThreadManager.getInstance().execute(
                                new PriorityTask(ThreadPriority.NORMAL) {
                                    @Override
                                    public void run() {
                                        super.run();
                                        final String list = new Gson().toJson(listmodulesBeanEntity);
                                        try {
                                            // In this branch sex is "nan", so the key always ends
                                            // in "true": tag "jp" gives "store_jptrue".
                                            CacheManager.get(MyApplication.getInstance()).put("store_" + tag +(sex.equals("nv")?"false":"true"), list, 24 * 60 * 60);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, ThreadType.NORMAL_THREAD
                        );
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(listmodulesBeanEntity -> onCachedListLoaded(listmodulesBeanEntity),
                        throwable -> onCachedListFailed(throwable)));
        } else {
        // Here sex is anything but "nan". "nv" gives "store_" + tag + "false"; other values give
        // "true".
        addDisposable(nvApi.fetchListModulesByType(tag)
                .doOnNext(new Consumer<GorListmodulesBeanEntity>() {
                    @Override
                    public void accept(final GorListmodulesBeanEntity listmodulesBeanEntity) throws Exception {
                        ThreadManager.getInstance().execute(
                                new PriorityTask(ThreadPriority.NORMAL) {
                                    @Override
                                    public void run() {
                                        super.run();
                                        final String list = new Gson().toJson(listmodulesBeanEntity);
                                        try {
                                            CacheManager.get(MyApplication.getInstance()).put("store_" + tag +(sex.equals("nv")?"false":"true"), list, 24 * 60 * 60);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, ThreadType.NORMAL_THREAD
                        );
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(listmodulesBeanEntity -> onRemoteListLoaded(listmodulesBeanEntity),
                        throwable -> onRemoteListFailed(throwable)));
        }
    }

    //请求默认榜单集合
    public void loadNvListModules(final String sex,String nvOrnan) {
        // Unlike loadListModulesByType, this method tests nvOrnan against "nv": "nv" selects
        // nvApi, anything else selects nanApi. The first argument is used both as the request
        // argument to fetchListModulesDefault and as the tag in the cache key. For example, sex
        // "boy" with nvOrnan "nv" writes "store_boyfalse".
        if ("nv".equals(nvOrnan)) {
            addDisposable(nvApi.fetchListModulesDefault(sex)
                    .doOnNext(new Consumer<GorListmodulesBeanEntity>() {
                        @Override
                        public void accept(final GorListmodulesBeanEntity listmodulesBeanEntity) throws Exception {
                            ThreadManager.getInstance().execute(
                                    new PriorityTask(ThreadPriority.NORMAL) {
                                        @Override
                                        public void run() {
                                            super.run();
                                            final String list = new Gson().toJson(listmodulesBeanEntity);
                                            try {
                                                CacheManager.get(MyApplication.getInstance()).put("store_" + sex +("nv".equals(nvOrnan)?"false":"true"), list, 24 * 60 * 60);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, ThreadType.NORMAL_THREAD
                            );
                        }
                    })
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(listmodulesBeanEntity -> onNvListLoaded(listmodulesBeanEntity),
                            throwable -> onNvListFailed(throwable)));
                } else{
        // Any nvOrnan other than "nv", including null, lands here, so the key suffix is always
        // "true" in this branch.
        addDisposable(nanApi.fetchListModulesDefault(sex)
                .doOnNext(new Consumer<GorListmodulesBeanEntity>() {
                    @Override
                    public void accept(final GorListmodulesBeanEntity listmodulesBeanEntity) throws Exception {
                        ThreadManager.getInstance().execute(
                                new PriorityTask(ThreadPriority.NORMAL) {
                                    @Override
                                    public void run() {
                                        super.run();
                                        final String list = new Gson().toJson(listmodulesBeanEntity);
                                        try {
                                            CacheManager.get(MyApplication.getInstance()).put("store_" + sex +("nv".equals(nvOrnan)?"false":"true"), list, 24 * 60 * 60);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, ThreadType.NORMAL_THREAD
                        );
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(listmodulesBeanEntity -> onListLoaded(listmodulesBeanEntity),
                        throwable -> onListFailed(throwable)));
                }
    }

    public void loadBookFlow(String tag, String bigType, String smallType, String ids,String sex) {
        // Cancelling the previous combined request first stops its remaining items from reaching
        // the shared fields and the view after a newer call has started.
        if (flowSubscription != null) {
            flowSubscription.cancel();
        }
        // The Flowables are raw types, so onNext receives plain Objects and tells the three entity
        // types apart with instanceof.
        Flowable listFlowable,  loadFlowBooksFlowable;

        if ("nan".equals(sex)){
            loadFlowBooksFlowable = nanApi.fetchFlowBooks(ids, bigType, smallType,"").toFlowable(BackpressureStrategy.BUFFER);
            listFlowable= nanApi.fetchListModulesByType(tag).toFlowable(BackpressureStrategy.BUFFER);
            Flowable requestShopDataFlowable=nanApi.fetchShopData().toFlowable(BackpressureStrategy.BUFFER);
            // concatArrayEager subscribes to all three sources at once but emits their items in
            // argument order: list, then shop data, then flow books. Each call subscribes on a new
            // thread and delivers on the Android main thread.
            Flowable.concatArrayEager(listFlowable,requestShopDataFlowable, loadFlowBooksFlowable)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onSubscribe(org.reactivestreams.Subscription subscription) {
                            // Requests Integer.MAX_VALUE items at once, so the sources do not wait
                            // on demand. The subscription is stored so the next loadBookFlow can
                            // cancel it.
                            subscription.request(Integer.MAX_VALUE);
                            flowSubscription = subscription;
                        }

                        @Override
                        public void onNext(Object object) {
                            // Flow books are kept in flowBooks and shown as soon as they arrive,
                            // independent of the list and shop data.
                            if (object instanceof GorFlowBooksEntity) {
                                flowBooks = (GorFlowBooksEntity) object;
                                if (view != null) {
                                    view.gor_getFlowInformationSuccess(flowBooks);
                                }

                            }
                            if (object instanceof GorShopDataBeanEntity) {
                                shopData = (GorShopDataBeanEntity) object;
                                try {
                                    // Shop data goes into the first content of the first module;
                                    // the list is emitted first (concatArrayEager keeps the
                                    // order). An empty data or content list throws, and every
                                    // such exception is only logged.
                                    listModules.getData().get(0).getContent().get(0).setFlow(shopData.getData());
                                    if (view != null) {
                                        view.gor_getRListmodulesSuccess(listModules);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The list is cached after setFlow, so the stored JSON includes
                                // the attached shop data. This branch only runs for "nan", so the
                                // suffix here is always "true".
                                try {
                                    final String list = new Gson().toJson(listModules);
                                    CacheManager.get(MyApplication.getInstance()).put("store_" + tag +("nv".equals(sex)?"false":"true"), list, 24 * 60 * 60);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The list is only stored here. The view receives it when the shop
                            // data, emitted after it, arrives.
                            if (object instanceof GorListmodulesBeanEntity) {
                                listModules = (GorListmodulesBeanEntity) object;
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // An error from any of the three sources ends the combined stream. The
                            // view gets gor_getError, but unlike the list handlers above it gets
                            // no gor_dissmissLoading call.
                            view.gor_getError();
                            throwable.printStackTrace();

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }else {
            // Same three requests against nvApi. The cache key suffix is "false" when sex is "nv"
            // and "true" for any other non-"nan" value.
            loadFlowBooksFlowable = nvApi.fetchFlowBooks(ids, bigType, smallType,"").toFlowable(BackpressureStrategy.BUFFER);

            listFlowable= nvApi.fetchListModulesByType(tag).toFlowable(BackpressureStrategy.BUFFER);

            Flowable requestShopDataFlowable=nvApi.fetchShopData().toFlowable(BackpressureStrategy.BUFFER);


            Flowable.concatArrayEager(listFlowable,requestShopDataFlowable, loadFlowBooksFlowable)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onSubscribe(org.reactivestreams.Subscription subscription) {
                            subscription.request(Integer.MAX_VALUE);
                            flowSubscription = subscription;
                        }

                        @Override
                        public void onNext(Object object) {
                            // Same handling as the nan branch. The instanceof checks come in a
                            // different order, but each one tests a different entity type.
                            if (object instanceof GorShopDataBeanEntity) {
                                shopData = (GorShopDataBeanEntity) object;
                                try {
                                    listModules.getData().get(0).getContent().get(0).setFlow(shopData.getData());
                                    if (view != null) {
                                        view.gor_getRListmodulesSuccess(listModules);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    final String list = new Gson().toJson(listModules);
                                    CacheManager.get(MyApplication.getInstance()).put("store_" + tag +("nv".equals(sex)?"false":"true"), list, 24 * 60 * 60);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (object instanceof GorFlowBooksEntity) {
                                flowBooks = (GorFlowBooksEntity) object;
                                if (view != null) {
                                    view.gor_getFlowInformationSuccess(flowBooks);
                                }

                            }
                            // The list must be stored here before the shop data arrives. The
                            // emission order of concatArrayEager ensures this when both requests
                            // succeed.
                            if (object instanceof GorListmodulesBeanEntity) {
                                listModules = (GorListmodulesBeanEntity) object;
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            view.gor_getError();
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }

    /** 换一批 on the finished-books page: the next books of one of its modules. */
    public void loadModuleContent(String m_id, String sex) {
        // "nan" picks nanApi and any other value picks nvApi. The call passes the fixed "wanben"
        // and two empty strings. The view receives only modules.getData(), and failures are only
        // logged, with no view callback.
        addDisposable(("nan".equals(sex) ? nanApi : nvApi).fetchModules(m_id, "wanben", sex, "", "")
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(modules -> view.gor_refreshListModulesSuccess(modules.getData()),
                        throwable -> throwable.printStackTrace()));
    }

    /** The names the boutique and finished-book pages call. */
    public void loadData(String tag, String sex) {
        // loadData makes the single list request and caches its result.
        loadListModulesByType(tag, sex);
    }

    public void loadListModules(String tag, String bigType, String smallType, String ids, String sex) {
        // loadListModules runs the three-request flow, which shows the list only after shop data
        // is attached.
        loadBookFlow(tag, bigType, smallType, ids, sex);
    }
}
