/*
 * Shows the store's recommended modules for one gender in a RecyclerView and switches between
 * loading, no-network, error and content states. gor_initData picks the class id for "nan" or the
 * other gender and asks RecommendPresenter to load from cache; the presenter answers through
 * getListModulesSuccess or getListModulesfail. Tapping a module's refresh asks the presenter for
 * that module only, and refreshListModulesSuccess replaces the content of the module whose m_id is
 * saved in mRefreshM_id. The host activity must be a HomeActivity, since it is cast to one.
 */
package com.privirel.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAppComponent;
import com.privirel.base.BaseLazyFragment;
import com.privirel.home.StoreMultipleItem;
import com.privirel.mvp.contract.ListModulesView;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.presenter.RecommendPresenter;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.adapter.StoreRecommendAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.mvp.ui.widget.GorMyLinearLayoutManager;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.RefreshableView;
import com.privirel.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreRecommendFragment extends BaseLazyFragment<RecommendPresenter> implements ListModulesView, StoreRecommendAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.rl_loading_framework_bg)
    RelativeLayout rlLoadingFrameworkBg;
    @BindView(R.id.loadingview)
    LinearLayout loadingview;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    @BindView(R.id.tv_retry_error)
    TextView tvRetryError;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.tv_retry_no_net)
    TextView tvRetryNoNet;
    /**
     * Defaults to "nan"; any other value selects the other gender's class id for juheid.
     */
    private String mSex = "nan";
    /**
     * False for the initial load, true for refreshData and single-module refreshes; sent to the
     * presenter with each request.
     */
    private boolean isRefreshModel;
    private String juheid;
    private Context mContext;
    private StoreRecommendAdapter mAdapter;
    /**
     * No-op listener used until setUpdateView is called, so the callbacks below can call
     * updateView without a null check.
     */
    RefreshableView default_updateView = new RefreshableView() {
        @Override
        public void refreshView(boolean b) {

        }

        @Override
        public void retryView(boolean b) {

        }
    };

    /**
     * Stores sex in the arguments, where gor_initView and gor_initData read it back.
     */
    public static StoreRecommendFragment newInstance(String sex) {
        StoreRecommendFragment fragment = new StoreRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sex", sex);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<StoreMultipleItem> mStoreRecommendList = new ArrayList<>();
    private RefreshableView updateView = default_updateView;
    /**
     * m_id of the module last refreshed through onItemClick; 0 until the first tap.
     */
    private int mRefreshM_id = 0;


    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_storerecommend;
    }

    @Override
    protected void gor_initView() {
        super.gor_initView();
        mContext = this.getContext();
        try {
            // Missing arguments throw here and are only logged, so mSex keeps its previous value
            // and juheid stays unset.
            mSex = getArguments().getString("sex", "nan");
            if (mSex.equals("nan")) {
                juheid = GorAppUtils.getNanSelectedClassId(mContext);
            } else {
                juheid = GorAppUtils.getNvSelectedClassId(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the loading overlay before the first request; both retry buttons show it again and
        // then reload.
        loadingFrameworkBg();
        tvRetryNoNet.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                // Taps after the activity is destroyed or the fragment is detached are ignored, so
                // no reload runs without a live host.
                if (mActivity.isDestroyed() || !isAdded()) {
                    return;
                }
                loadingFrameworkBg();
                gor_initData();
            }
        });
        tvRetryError.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                if (mActivity.isDestroyed() || !isAdded()) {
                    return;
                }
                loadingFrameworkBg();
                gor_initData();
            }
        });
        // The adapter gets mStoreRecommendList; getListModulesSuccess refills that same list and
        // then calls notifyDataSetChanged.
        mAdapter = new StoreRecommendAdapter(getContext(), 0, mStoreRecommendList, mSex);
        mRecyclerview.setLayoutManager(new GorMyLinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.setDrawingCacheEnabled(true);
        mRecyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Shows the fragment's loading overlay and, while the activity is alive, the host's banner
     * placeholder; getListModulesfail hides both.
     */
    private void loadingFrameworkBg() {
        rlLoadingFrameworkBg.setVisibility(View.VISIBLE);
        if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            ((HomeActivity) mActivity).showExcellentFragmentBannerPlaceHolder();
        }
    }

    @Override
    protected void gor_initData() {
        super.gor_initData();
        isRefreshModel = false;
        try {
            // Re-read on every call, so loads started from the retry buttons use the current
            // gender and class selection.
            mSex = getArguments().getString("sex", "nan");
            if (mSex.equals("nan")) {
                juheid = GorAppUtils.getNanSelectedClassId(mContext);
            } else {
                juheid = GorAppUtils.getNvSelectedClassId(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The host's own data is requested only while online, but the cache load below runs
            // either way.
            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                ((HomeActivity) mActivity).initExcellentFragmentData();
            }
            mPresenter.loadFromCache("index", mSex, GorAppUtils.getSelectedClassId(mContext), juheid, isRefreshModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void getListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> dataBean, List<StoreMultipleItem> listData, boolean needRefreshView, boolean isRefreshList) {
        // A null list is ignored and the current state stays; otherwise the list is replaced first
        // and the view changes are posted to the main thread.
        if (listData != null) {
            mStoreRecommendList.clear();
            mStoreRecommendList.addAll(listData);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    rlLoadingFrameworkBg.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNetError.setVisibility(View.GONE);
                    loadingview.setVisibility(View.GONE);
                    // needRefreshView chooses refreshView(false) over retryView(false) on the
                    // listener.
                    if (needRefreshView) {
                        updateView.refreshView(false);
                    } else {
                        updateView.retryView(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void getListModulesSuccess(List<GorListmodulesBeanEntity.DataBean> listModulesBean, boolean isRefresh, boolean onLoadMore) {

    }

    @Override
    public void getListModulesfail() {
        // Ends any refresh state first. It then shows the no-network panel when offline or the
        // error panel when online, and hides the overlay and the banner placeholder in both cases.
        updateView.refreshView(false);
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            rlLoadingFrameworkBg.setVisibility(View.GONE);
            if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
                ((HomeActivity) mActivity).hideExcellentFragmentBannerPlaceHolder();
            }
            llNoNetwork.setVisibility(View.VISIBLE);
            llNetError.setVisibility(View.GONE);
            loadingview.setVisibility(View.GONE);
        } else {
            rlLoadingFrameworkBg.setVisibility(View.GONE);
            if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
                ((HomeActivity) mActivity).hideExcellentFragmentBannerPlaceHolder();
            }
            llNoNetwork.setVisibility(View.GONE);
            llNetError.setVisibility(View.VISIBLE);
            loadingview.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> contentBean) {
        // Only the first module whose m_id matches mRefreshM_id is refilled; for example, after
        // onItemClick with m_id 12, the module with m_id 12 gets the new items. A null or empty
        // result, or no matching module, leaves the list untouched.
        if (contentBean != null && contentBean.size() > 0) {
            for (int pp = 0; pp < mStoreRecommendList.size(); pp++) {
                GorListmodulesBeanEntity.DataBean listDataBean = mStoreRecommendList.get(pp).getListDataBean();
                if (listDataBean != null) {
                    if (listDataBean.getM_id() == mRefreshM_id) {
                        listDataBean.getContent().clear();
                        listDataBean.getContent().addAll(contentBean);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void collectionResult(boolean success, String msg) {

    }

    @Override
    public void onItemClick(int binning, int m_id) {
        isRefreshModel = true;
        // Saved so refreshListModulesSuccess can find the module when the presenter answers.
        mRefreshM_id = m_id;
        mPresenter.refreshModules(String.valueOf(m_id), "index", GorAppUtils.getSelectedClassId(mContext), mSex, juheid, isRefreshModel);
    }

    /**
     * Reloads every module as a refresh and tells the listener, through refreshView(true), that a
     * refresh has started; the end arrives through getListModulesSuccess or getListModulesfail.
     */
    public void refreshData() {
        isRefreshModel = true;
        try {
            mPresenter.loadFromCache("index", mSex, GorAppUtils.getSelectedClassId(mContext), juheid, isRefreshModel);
            updateView.refreshView(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener must not be null, since later callbacks call it without a check.
     */
    public void setUpdateView(RefreshableView updateView) {
        this.updateView = updateView;
    }
}
