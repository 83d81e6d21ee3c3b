/*
 * Shows one store page, chosen by the pageConfig argument with "wanben" as default, as a
 * RecyclerView of StoreMultipleItem rows driven by StoreOtherAdapter. gor_initView builds the
 * adapter over mStoreOtherList and puts up the loading cover; gor_initData asks the presenter to
 * load the page's modules for the current sex and class ids. Results replace the list contents and
 * refresh the adapter, while a failure shows the no-network or error panel depending on
 * connectivity. The adapter's change-book callback asks the presenter for fresh content of one
 * module, and refreshListModulesSuccess swaps that content into the matching row.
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
import com.privirel.mvp.contract.ListModulesView;
import com.privirel.mvp.presenter.StoreModulesPresenter;
import com.privirel.home.StoreMultipleItem;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.adapter.StoreOtherAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.mvp.ui.widget.GorMyLinearLayoutManager;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.RefreshableView;

import java.util.ArrayList;
import java.util.List;

public class StoreOtherFragment extends BaseLazyFragment<StoreModulesPresenter> implements ListModulesView, StoreOtherAdapter.ChangeBookListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    @BindView(R.id.rl_loading_framework_bg)
    RelativeLayout rlLoadingFrameworkBg;
    @BindView(R.id.loadingview)
    LinearLayout loadingview;
    @BindView(R.id.tv_retry_error)
    TextView tvRetryError;
    @BindView(R.id.tv_retry_no_net)
    TextView tvRetryNoNet;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.errror_describe)
    TextView errror_describe;

    /**
     * 框架标识
     */
    private String pageConfig = "wanben";
    /**
     * 区分男女生
     */
    private String mSex = "nan";
    /**
     * Class id from the nan or nv selection for mSex, passed to both loadModules and
     * refreshModules.
     */
    private String juheid;
    /**
     * False for the first load and for retries, true once refreshData has run; it is also
     * forwarded with change-book requests.
     */
    private boolean isRefreshModel;
    private Context mContext;
    private StoreOtherAdapter mAdapter;
    /**
     * Shared by reference with the adapter created in gor_initView; its contents are replaced in
     * place with clear and addAll and the field is never reassigned, so the adapter keeps reading
     * this same list.
     */
    private List<StoreMultipleItem> mStoreOtherList = new ArrayList<>();
    /**
     * m_id of the module whose change-book request was sent last; only one id is kept, and
     * refreshListModulesSuccess uses it to choose the row to update.
     */
    private int mRefreshM_id = 0;

    private void loadingFrameworkBg() {
        rlLoadingFrameworkBg.setVisibility(View.VISIBLE);
        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        ((HomeActivity) mActivity).showExcellentFragmentBannerPlaceHolder();
    }

    /**
     * Stores sex and pageConfig in the arguments; they are read back with "nan" and "wanben" as
     * defaults.
     */
    public static StoreOtherFragment newInstance(String sex, String pageConfig) {
        StoreOtherFragment fragment = new StoreOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sex", sex);
        bundle.putString("pageConfig", pageConfig);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called by the adapter; position is not used. The m_id is recorded before the request so the
     * answer can be matched to its row.
     */
    @Override
    public void changeBook(int position, int m_id) {
        mRefreshM_id = m_id;
        mPresenter.refreshModules(String.valueOf(m_id), pageConfig, GorAppUtils.getSelectedClassId(mContext), mSex, juheid, isRefreshModel);
    }

    /**
     * Only listdata is used. A null listdata is ignored, while an empty one clears the page. The
     * list is replaced on the calling thread; panel changes, the listener callback and
     * notifyDataSetChanged are posted to the UI thread.
     */
    @Override
    public void getListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> listContent, List<StoreMultipleItem> listdata, boolean needRefreshView, boolean isFreshModel) {

        if (listdata != null) {
            mStoreOtherList.clear();
            mStoreOtherList.addAll(listdata);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlLoadingFrameworkBg.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNetError.setVisibility(View.GONE);
                    loadingview.setVisibility(View.GONE);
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

    /**
     * On failure the listener gets refreshView(false), the loading cover and live banner
     * placeholder are hidden, then the no-network panel shows when NetworkUtils reports no
     * connection and the error panel otherwise.
     */
    @Override
    public void getListModulesfail() {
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

    /**
     * No-op listener used until setUpdateView supplies one.
     */
    RefreshableView default_updateView = new RefreshableView() {
        @Override
        public void refreshView(boolean isFresh) {

        }

        @Override
        public void retryView(boolean btnClick) {

        }
    };
    private RefreshableView updateView = default_updateView;


    /**
     * Sex and juheid are read inside a try, so missing arguments print a stack trace and keep the
     * previous mSex, "nan" at first. The load then goes out through loadModules with
     * isRefreshModel reset to false, after HomeActivity is asked to load its data when the network
     * is up.
     */
    @Override
    protected void gor_initData() {
        super.gor_initData();
        isRefreshModel = false;
        try {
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
            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                ((HomeActivity) mActivity).initExcellentFragmentData();
            }
            mPresenter.loadModules(pageConfig, mSex, GorAppUtils.getSelectedClassId(mContext), juheid, isRefreshModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void gor_initView() {
        super.gor_initView();
        mContext = getContext();

        // Sex is read here as well because the adapter below is constructed with mSex.
        try {
            mSex = getArguments().getString("sex", "nan");
            if (mSex.equals("nan")) {
                juheid = GorAppUtils.getNanSelectedClassId(mContext);
            } else {
                juheid = GorAppUtils.getNvSelectedClassId(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadingFrameworkBg();

        tvRetryNoNet.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                if (mActivity.isDestroyed() || !isAdded()) {
                    return;
                }
                loadingFrameworkBg();
                gor_initData();
            }
        });
        tvRetryError.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                if (mActivity.isDestroyed() || !isAdded()) {
                    return;
                }
                loadingFrameworkBg();
                gor_initData();
            }
        });
        // The adapter gets the list reference and the current mSex; registering this fragment as
        // its ChangeBookListener routes the adapter's changeBook callbacks here.
        mAdapter = new StoreOtherAdapter(getContext(), 0, mStoreOtherList, mSex);
        mAdapter.setCategory(pageConfig);
        mRecyclerview.setLayoutManager(new GorMyLinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.setDrawingCacheEnabled(true);
        mRecyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerview.setHasFixedSize(true);
        mAdapter.setChangeBookListener(this);
    }

    /**
     * Keeps the "wanben" default when the fragment has no arguments.
     */
    @Override
    protected void initParam() {
        super.initParam();
        if (getArguments() != null) {
            pageConfig = getArguments().getString("pageConfig", "wanben");
        }
    }

    /**
     * Skips the request when the presenter or context is not yet set, yet still tells the listener
     * refreshView(true).
     */
    public void refreshData() {
        isRefreshModel = true;
        try {
            if (mPresenter != null && mContext != null) {
                mPresenter.loadModules(pageConfig, mSex, GorAppUtils.getSelectedClassId(mContext), juheid, isRefreshModel);
            }
            updateView.refreshView(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ignores a null or empty result. Otherwise finds the first row whose bean m_id equals
     * mRefreshM_id, replaces that bean's content in place and notifies the whole adapter; rows
     * without a bean are skipped. With mRefreshM_id 12 and rows holding beans 5, none and 12, the
     * third row is updated and the loop stops. This runs on the calling thread, not through
     * ThreadUtils.
     */
    @Override
    public void refreshListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < mStoreOtherList.size(); i++) {
                GorListmodulesBeanEntity.DataBean dataBean = mStoreOtherList.get(i).getListDataBean();
                if (dataBean != null && dataBean.getM_id() == mRefreshM_id) {
                    dataBean.getContent().clear();
                    dataBean.getContent().addAll(list);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    /**
     * updateView is called without null checks, so the listener passed here must not be null.
     */
    public void setUpdateView(RefreshableView updateView) {
        this.updateView = updateView;
    }

    @Override
    protected int gor_setLayoutId() {
        return R.layout.gor_fragment_recommend_list;

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the app component and injects the presenter into this fragment.
        DaggerAppComponent.builder().appComponent(appComponent).build().inject(this);

    }

    /**
     * Left empty; this page reacts only to the item-list variant of getListModulesSuccess and to
     * refreshListModulesSuccess.
     */
    @Override
    public void collectionResult(boolean success, String msg) {

    }


    @Override
    public void getListModulesSuccess(List<GorListmodulesBeanEntity.DataBean> list, boolean needRefreshView, boolean isFreshModel) {

    }
}
