/*
 * Shows the boutique page's module lists, preferring a locally cached copy of the page data and
 * falling back to the network. gor_initData reads the cache on a worker thread and switches to the
 * main thread, where it either renders the cache through gor_getRListmodulesSuccess or asks the
 * presenter to load modules. The presenter reports back through gor_getRListmodulesSuccess or
 * gor_getError. gor_getError tries the same cache again and, when it is empty, shows the error
 * stub, whose retry view reloads. The cache key, the presenter arguments and the adapter all
 * depend on the sex field, and the view changes are posted to the main thread.
 */
package com.privirel.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.ActivityComponentBuilder;
import com.privirel.di.component.AppComponent;
import com.privirel.base.BaseLazyFragment;
import com.privirel.mvp.contract.FlowBooksView;
import com.privirel.mvp.presenter.JingPinPresenter;
import com.privirel.mvp.model.entity.GorBannerBeanEntity;
import com.privirel.mvp.model.entity.GorFlowBooksEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorMultipleItem;
import com.privirel.mvp.model.entity.GorShopDataBeanEntity;
import com.privirel.mvp.ui.adapter.BoutiqueAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.widget.GorMySwipeRefreshLayout;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.task.PriorityTask;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.privirel.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品页：优先显示本地缓存数据，无缓存时联网加载；
 * 联网失败时有缓存则显示缓存数据，无缓存则显示联网失败界面。
 */
public class GorBoutiqueFragment extends
        BaseLazyFragment<JingPinPresenter> implements
        FlowBooksView {


    /**
     * Top list that holds the module adapter; both lists sit inside the NestedScrollView and have
     * their own nested scrolling turned off.
     */
    private RecyclerView recycler_view;
    private RecyclerView recycler_bottom;
    private GorMySwipeRefreshLayout mySwipeRefreshLayout;

    private GorListmodulesBeanEntity listmodulesBean;

    /**
     * Error layout stub; made VISIBLE when there is nothing to show, and GONE when data is
     * rendered or a retry starts.
     */
    private ViewStub viewStub;

    /**
     * Holds the "sex" argument, or "nv" when that is missing or empty. "nv" picks the "false"
     * cache-key suffix and any other value picks "true"; the value also goes to the adapter and to
     * every load request.
     */
    private String sex;

    private List<GorListmodulesBeanEntity.DataBean> list;
    private LinearLayoutManager linearLayoutManager;
    private NestedScrollView nestedScrollView;

    private LinearLayoutManager linearLayoutManager_bottom;
    private ViewGroup container;
    BoutiqueAdapter mBoutiqueAdapter;
    // 分页多出一个pageconfig
    private String pageconfig = "newbooks";
    // 当前页需加载的页数
    private int page = 1;
    // 当前页数据数量
    private int pagesize = 0;

    private List<GorListmodulesBeanEntity.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentBuilder
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_boutique;
    }

    /**
     * Decides the first content source. The cache read and JSON parse run on a ThreadManager
     * worker, and the view and presenter calls are posted back to the main thread. With no network
     * and no cache, the error stub is shown with a retry listener. With no network but a cache
     * that parses to null, only the content view is shown and the spinner stopped.
     */
    @Override
    protected void gor_initData() {
        super.gor_initData();
        try {
            ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
                @Override
                public void run() {
                    super.run();
                    // With pageconfig "newbooks" and sex "nv" the key is "store_newbooksfalse";
                    // gor_getError builds the identical key, so both paths read the same entry.
                    String data = CacheManager.getInstance(MyApplication.getInstance()).getString("store_" + pageconfig + ("nv".equals(sex) ? "false" : "true"));
                    if (!TextUtils.isEmpty(data)) {
                        // Gson can return null here, for example for the JSON text null, which is
                        // why the main-thread branch checks bean before rendering.
                        GorListmodulesBeanEntity bean = new Gson().fromJson(data, GorListmodulesBeanEntity.class);
                        // 切换至主线程刷新界面
                        ThreadUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (bean != null) {
                                    gor_getRListmodulesSuccess(bean);
                                } else {
                                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                                        mPresenter.loadListModules(pageconfig, "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()), pageconfig, sex);
                                    } else {
                                        gor_showContextView();
                                        mySwipeRefreshLayout.setRefreshing(false);
                                    }
                                }
                            }
                        });
                    } else {
                        ThreadUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkUtils.isNetworkAvailable(getContext())) {
                                    mPresenter.loadListModules(pageconfig, "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()), pageconfig, sex);
                                } else {
                                    gor_showContextView();
                                    mySwipeRefreshLayout.setRefreshing(false);
                                    // A ViewStub inflates its layout on the first VISIBLE call, so
                                    // the tv_error lookup comes after it.
                                    viewStub.setVisibility(View.VISIBLE);
                                    // The retry hides the stub and then requests the same modules
                                    // again; the response arrives through the view callbacks.
                                    getView(R.id.tv_error).setOnClickListener(new GorOnDoubleClickListener() {
                                        @Override
                                        public void gor_onNoDoubleClick(View v) {
                                            viewStub.setVisibility(View.GONE);
                                            mPresenter.loadListModules(pageconfig, "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()), pageconfig, sex);

                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }, ThreadType.NORMAL_THREAD);
        } catch (Exception e) {
            // Reached if scheduling the task throws; the same network check then runs directly on
            // the calling thread without reading the cache.
            e.printStackTrace();
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                mPresenter.loadListModules(pageconfig, "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()), pageconfig, sex);
            } else {
                gor_showContextView();
            }
        }


    }

    /**
     * Resolves sex before the adapter is built, because the adapter takes it as a constructor
     * argument. Ends with the spinner on, which the data, error and offline paths later clear.
     */
    @Override
    protected void gor_initView() {
        super.gor_initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            sex = arguments.getString("sex");
        }
        if (TextUtils.isEmpty(sex)) {
            sex = "nv";
        }
        onVisible();
        recycler_view = (RecyclerView) getView(R.id.recycler_view);
        recycler_bottom = (RecyclerView) getView(R.id.recycler_bottom);

        viewStub = (ViewStub) mRootView.findViewById(R.id.view_error_stub);

        gor_initSwipeLayout();
        //解决局部刷新闪屏
        ((SimpleItemAnimator) recycler_bottom.getItemAnimator()).setSupportsChangeAnimations(false);
        // Nested scrolling is off for both lists, so drag gestures are handled by the surrounding
        // NestedScrollView.
        recycler_view.setNestedScrollingEnabled(false);    //禁止滑动
        recycler_bottom.setNestedScrollingEnabled(false);    //禁止滑动
        linearLayoutManager = new LinearLayoutManager(getContext());
        nestedScrollView = (NestedScrollView) getView(R.id.nestScrollView);
        linearLayoutManager_bottom = new LinearLayoutManager(getContext());

        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_bottom.setLayoutManager(linearLayoutManager_bottom);
        flowInformationData = new ArrayList<>();
        list = new ArrayList<>();
        mBoutiqueAdapter = new BoutiqueAdapter(getContext(), list, sex);

        /*  条目不发生变化的时候，adapter.notifyDataSetChanged() 不重新绘制 View  */
        mBoutiqueAdapter.setHasStableIds(true);
        recycler_view.setAdapter(mBoutiqueAdapter);

        gor_setLoadMore();
        mySwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 初始化SwipeLayout
     */
    private void gor_initSwipeLayout() {

        // 顶部刷新
        mySwipeRefreshLayout = (GorMySwipeRefreshLayout) getView(R.id.gor_swipe_refresh_widget);
        mySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Pull-to-refresh always requests the modules again. Offline, it stops the spinner at once
        // and leaves the error stub as it is. Online, it hides the stub first, so the reload
        // result decides what is shown.
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    mySwipeRefreshLayout.setRefreshing(false);
                } else {
                    viewStub.setVisibility(View.GONE);
                }
                mPresenter.loadListModules(pageconfig, "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()), pageconfig, sex);
            }
        });
    }

    /**
     * 监听滑动，只读取内容高度与控件高度
     */
    private void gor_setLoadMore() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int contentH = v.getChildAt(0).getMeasuredHeight();
                int scrollViewMeasuredHeight = v.getMeasuredHeight();

            }
        });
    }

    /**
     * 隐藏无网络ContextView
     */
    @Override
    public void gor_dissmissLoading() {
        // Dismissing the loading state only shows the content view; it does not touch the spinner
        // or the error stub.
        gor_showContextView();
    }

    /**
     * 联网失败
     */
    @Override
    public void gor_getError() {
        // The cache is read on the calling thread, before switching to main, using the same key as
        // gor_initData.
        String data = CacheManager.getInstance(MyApplication.getInstance()).getString("store_" + pageconfig + ("nv".equals(sex) ? "false" : "true"));

        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                // 没网或联网失败时，有缓存就显示缓存数据
                mySwipeRefreshLayout.setRefreshing(false);
                // A cache hit renders only when bean and its data are non-null; otherwise the
                // lists are made visible with whatever the adapter already holds.
                if (!TextUtils.isEmpty(data)) {
                    // 启用缓存就隐藏错误页
                    viewStub.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    recycler_bottom.setVisibility(View.VISIBLE);
                    GorListmodulesBeanEntity bean = new Gson().fromJson(data, GorListmodulesBeanEntity.class);
                    if (bean != null && bean.getData() != null) {
                        gor_getRListmodulesSuccess(bean);
                    }
                } else {
                    // No cache: the stub is inflated, its retry is wired, and both lists are
                    // hidden so only the error view remains.
                    viewStub.setVisibility(View.VISIBLE);
                    getView(R.id.tv_error).setOnClickListener(new GorOnDoubleClickListener() {
                        @Override
                        public void gor_onNoDoubleClick(View v) {
                            viewStub.setVisibility(View.GONE);
                            mPresenter.loadListModules(pageconfig, "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()), pageconfig, sex);
                        }
                    });

                    recycler_view.setVisibility(View.GONE);
                    recycler_bottom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 精品热门联网成功
     *
     * @param bean
     */
    @Override
    public void gor_getRListmodulesSuccess(GorListmodulesBeanEntity bean) {
        // A null bean is ignored, leaving the spinner and the views as they are.
        if (bean == null) {
            return;
        }// 切换至主线程刷新界面
        // Posted to the main thread, so callers on any thread can use this method.
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                viewStub.setVisibility(View.GONE);
                recycler_bottom.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.VISIBLE);
                mySwipeRefreshLayout.setRefreshing(false);
                // The spinner is cleared now and again 500 ms later, so a refresh indicator turned
                // on within that interval is also cleared.
                mySwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mySwipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
                gor_showContextView();
                // The adapter receives the module data list; the gor_dissmissLoading call after it
                // only repeats gor_showContextView.
                mBoutiqueAdapter.setData(bean.getData());
                gor_dissmissLoading();

            }
        });
        gor_showContextView();
    }


    public void gor_showToast(String message) {
        ToastUtils.show(message);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private List<GorMultipleItem> flowInformationData;


    /**
     * Empty: shop, banner, refresh and flow-information results are ignored on this page.
     */
    public void gor_getShopSuccess(GorShopDataBeanEntity bean) {

    }

    public void gor_refreshListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> list) {
    }

    public void gor_getBannerSuccess(GorBannerBeanEntity bean) {
    }

    @Override
    public void gor_getFlowInformationSuccess(GorFlowBooksEntity bean) {
    }


}
