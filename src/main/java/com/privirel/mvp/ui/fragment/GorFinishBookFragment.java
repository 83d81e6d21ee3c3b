/*
 * Shows the "wanben" module list for one reader gender in a single RecyclerView through
 * WanbenAdapter. It renders a cached JSON copy when one exists and otherwise asks JingPinPresenter
 * to load. The load paths depend on gor_initView having already set sex, viewStub, the backing
 * list and the adapter. gor_initData reads the cache off the UI thread, then on the UI thread
 * either renders it or calls loadData. The view callbacks gor_getRListmodulesSuccess and
 * gor_getError then swap between the list and the reload view. Tapping a module stores its m_id
 * and requests its content, which gor_refreshListModulesSuccess puts into that module and writes
 * back to the cache.
 */
package com.privirel.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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
import com.privirel.mvp.ui.adapter.WanbenAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.widget.GorMySwipeRefreshLayout;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;
import com.privirel.utils.CacheManager;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.privirel.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class GorFinishBookFragment extends BaseLazyFragment<JingPinPresenter> implements FlowBooksView {
    /**
     * Optional binding: the view binding leaves it null when the layout lacks this id, and the
     * error paths look the reload view up through getView instead.
     */
    @Nullable
    @BindView(R.id.tv_reload_content)
    TextView tv_reload_content;

    @BindView(R.id.smartRefreshLayout)
    GorMySwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private List<GorMultipleItem> flowInformationData;

    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager_bottom;

    private ViewGroup container;

    /**
     * Gender key from the "sex" argument, defaulted to "nv"; it is part of the cache key and is
     * sent with every presenter request.
     */
    private String sex;
    /**
     * Error/reload container assigned in gor_initView; the load callbacks toggle it, so they
     * depend on gor_initView having run.
     */
    private ViewStub viewStub;
    /**
     * Last module list received; gor_refreshListModulesSuccess writes the edited list back into it
     * before caching, so a successful load must set it first.
     */
    private GorListmodulesBeanEntity listmodulesBean;
    /**
     * Backing list handed to WanbenAdapter; after gor_initView it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<GorListmodulesBeanEntity.DataBean> list;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_bottom)
    RecyclerView recycler_bottom;
    /**
     * m_id of the module the user last tapped, 0 until a tap; it picks which module receives
     * refreshed content.
     */
    private int refreshM_id = 0;// 刷新的m_id
    /**
     * Page key sent to loadData and saveListToCache and built into the cache key, e.g.
     * "store_wanbenfalse" when sex is "nv" and "store_wanbentrue" for any other value.
     */
    private String pageconfig = "wanben";
    private int page = 1;
    private int pagesize = 0;


    @Override
    protected int gor_setLayoutId() {
        return R.layout.gor_fg_layout_boutique;
    }

    WanbenAdapter mBoutiqueAdapter;
    private List<GorListmodulesBeanEntity.DataBean> dataBeans = new ArrayList<GorListmodulesBeanEntity.DataBean>();

    /**
     * 设置下拉刷新
     */
    private void gor_initSwipeLayout() {
        mySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gor_btn_shelf_remove_ad));

        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //网络不通时停止刷新，网络连接时隐藏错误页
                if (!NetworkUtils.isConnected(getContext())) {
                    mySwipeRefreshLayout.setRefreshing(false);
                }else{
                    viewStub.setVisibility(View.GONE);
                }
                // The request is sent in both branches, so an offline pull still goes through
                // loadData.
                mPresenter.loadData(pageconfig, sex);
            }
        });
    }

    private void gor_setLoadMore() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //目前只读取高度，不触发加载
                int contentHeight = v.getChildAt(0).getMeasuredHeight();
                int nsvHeight = v.getMeasuredHeight();
            }
        });

    }

    public void gor_showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void gor_dissmissLoading() {
        gor_showContextView();
    }

    @Override
    public void gor_getError() {
        // Same cache key as gor_initData, so a failed load falls back to the list last cached for
        // this page and gender.
        final String data = CacheManager.of(MyApplication.getInstance()).getAsString("store_" + pageconfig + (("nv".equals(sex)) ? false : true));
        // View updates are wrapped in runOnUiThread so this callback can be invoked from any
        // thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mySwipeRefreshLayout.setRefreshing(false);
                if (!TextUtils.isEmpty(data)) {
                    viewStub.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    recycler_bottom.setVisibility(View.VISIBLE);
                    GorListmodulesBeanEntity listmodulesBean = new Gson().fromJson(data, GorListmodulesBeanEntity.class);
                    // Skips cached JSON without a data array, because gor_getRListmodulesSuccess
                    // passes getData() straight to list.addAll.
                    if (listmodulesBean == null || listmodulesBean.getData() == null) {
                        return;
                    }
                    gor_getRListmodulesSuccess(listmodulesBean);

                } else {
                    viewStub.setVisibility(View.VISIBLE);
                    // The reload view hides the error container and requests the same page and
                    // gender again.
                    getView(R.id.tv_reload_content).setOnClickListener(new GorOnDoubleClickListener() {
                        @Override
                        public void gor_onNoDoubleClick(View v) {
                            viewStub.setVisibility(View.GONE);
                            mPresenter.loadData(pageconfig, sex);
                        }
                    });
                    // Both lists are hidden so only the reload view remains visible.
                    recycler_view.setVisibility(View.GONE);
                    recycler_bottom.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void gor_initData() {
        super.gor_initData();
        try {
            // Cache read and JSON parsing run on a NORMAL-priority pool thread; each outcome moves
            // back to the UI thread before touching views or the presenter.
            ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
                @Override
                public void run() {
                    super.run();
                    String s = CacheManager.of(MyApplication.getInstance()).getAsString("store_" + pageconfig + (("nv".equals(sex)) ? false : true));
                    if (!TextUtils.isEmpty(s)) {
                        GorListmodulesBeanEntity bean = new Gson().fromJson(s, GorListmodulesBeanEntity.class);
                        {


                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A parsed cached list is rendered without calling loadData
                                    // here.
                                    if (bean != null) {
                                        gor_getRListmodulesSuccess(bean);
                                        return;
                                    } else {
                                        // Gson gave null for the cached text, so fall back to the
                                        // network when connected, otherwise just show the content
                                        // view.
                                        if (NetworkUtils.isConnected(getContext())) {
                                            mPresenter.loadData(pageconfig, sex);
                                        } else {
                                            gor_showContextView();
                                        }
                                    }
                                }
                            });
                        }

                    } else {

                        // Empty cache: when connected, load from the presenter; when offline, show
                        // the reload view and stop the spinner started in gor_initView.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (NetworkUtils.isConnected(getContext())) {

                                    mPresenter.loadData(pageconfig, sex);
                                } else {
                                    gor_showContextView();
                                    viewStub.setVisibility(View.VISIBLE);
                                    getView(R.id.tv_reload_content).setOnClickListener(new GorOnDoubleClickListener() {
                                        @Override
                                        public void gor_onNoDoubleClick(View v) {
                                            viewStub.setVisibility(View.GONE);
                                            mPresenter.loadData(pageconfig, sex);
                                        }
                                    });

                                    mySwipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        });
                    }

                }
            }, ThreadType.NORMAL_THREAD);
        } catch (Exception p) {
            // If scheduling the task throws, the same connected/offline choice is made directly on
            // the calling thread, without reading the cache.
            p.printStackTrace();
            if (NetworkUtils.isConnected(getContext())) {

                mPresenter.loadData(pageconfig, sex);
            } else {
                gor_showContextView();
            }
        }


    }

    @Override
    protected void gor_initView() {
        super.gor_initView();
        // Arguments are read first because sex feeds the cache key and every request; a missing or
        // empty value becomes "nv".
        Bundle bundle = getArguments();
        if (bundle != null) {
            sex = bundle.getString("sex");
        }
        if (TextUtils.isEmpty(sex)) {
            sex = "nv";
        }

        onVisible();
        // viewStub is assigned here, before any load callback can toggle it.
        viewStub = mRootView.findViewById(R.id.fl_error_view);
        //设置下拉刷新监听
        gor_initSwipeLayout();
        ((SimpleItemAnimator) recycler_bottom.getItemAnimator()).setSupportsChangeAnimations(false);
        // Nested scrolling is turned off on both lists so the enclosing NestedScrollView does the
        // scrolling.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_bottom.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager_bottom = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_bottom.setLayoutManager(linearLayoutManager_bottom);
        flowInformationData = new ArrayList<>();

        list = new ArrayList<>();
        // The adapter receives the same list instance that gor_getRListmodulesSuccess refills in
        // place.
        mBoutiqueAdapter = new WanbenAdapter(getContext(), list);
        // Stable ids let RecyclerView match rows across notifyDataSetChanged calls, which requires
        // the adapter to return distinct ids.
        mBoutiqueAdapter.setHasStableIds(true);

        recycler_view.setAdapter(mBoutiqueAdapter);
        gor_setLoadMore();
        // The spinner starts here and is stopped by the success, error and offline paths.
        mySwipeRefreshLayout.setRefreshing(true);
        //设置item点击事件
        mBoutiqueAdapter.setItemClickListener(new WanbenAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int m_id) {
                // The tapped m_id is kept so that gor_refreshListModulesSuccess knows which module
                // to update when its content arrives.
                refreshM_id = m_id;
                mPresenter.loadModuleContent("" + refreshM_id, sex);
            }
        });

    }

    public void gor_getBannerSuccess(GorBannerBeanEntity gorBannerBeanEntity) {

    }

    @Override
    public void gor_getRListmodulesSuccess(GorListmodulesBeanEntity listmodulesBean) {
        // A null result leaves the shown list and the stored bean unchanged.
        if (listmodulesBean == null) {
            return;
        }
        // Stored before posting so that gor_refreshListModulesSuccess can later write edits back
        // into this bean.
        this.listmodulesBean = listmodulesBean;

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewStub.setVisibility(View.GONE);
                recycler_bottom.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.VISIBLE);
                mySwipeRefreshLayout.setRefreshing(false);
                // The spinner is stopped again 500 ms later, so a refresh state set in between is
                // also cleared.
                mySwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mySwipeRefreshLayout.setRefreshing(false);
                    }
                }, 500L);

                gor_showContextView();

                // getData() must be non-null here; gor_getError checks this before calling.
                list.clear();
                list.addAll(listmodulesBean.getData());
                mBoutiqueAdapter.notifyDataSetChanged();

                // gor_dissmissLoading only calls gor_showContextView, so the content view is shown
                // once more after the rows change.
                gor_dissmissLoading();
            }
        });
        gor_showContextView();
    }


    public void gor_getShopSuccess(GorShopDataBeanEntity shopDataBeanEntity) {
    }

    @Override
    public void gor_getFlowInformationSuccess(GorFlowBooksEntity gorFlowBooksEntity) {
    }

    /**
     * Replaces the content of the first module whose m_id equals refreshM_id, keeping the module
     * and its position. Example: after a tap on m_id 7, module 7's content is cleared and
     * refilled, the adapter is notified, and the whole list is saved to the cache for this page
     * and sex. If no module matches, nothing changes. It needs listmodulesBean from an earlier
     * successful load.
     */
    public void gor_refreshListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> content) {
        for (int i = 0; i < list.size(); i++) {
            GorListmodulesBeanEntity.DataBean dataBean = list.get(i);
            if (dataBean != null && dataBean.getM_id() == refreshM_id) {
                dataBean.getContent().clear();
                dataBean.getContent().addAll(content);
                mBoutiqueAdapter.notifyDataSetChanged();
                // The bean gets the edited list so that the cached copy holds the new content.
                listmodulesBean.setData(list);
                mPresenter.saveListToCache(listmodulesBean, pageconfig, sex);

                // Stops at the first match, so later modules with the same m_id are left alone.
                return;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component and injects this fragment's members, including the presenter that
        // every load path calls.
        ActivityComponentBuilder.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

}
