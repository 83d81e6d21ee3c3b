/*
 * Shows a ranking screen whose tabs come from the modules the presenter loads, with one child
 * rank-list page per tab inside fl_content. gor_initView puts up the loading cover and wires both
 * retry texts to rerun gor_initData, which picks a class id by sex and asks the presenter for the
 * "ranklists" modules. A successful load copies the beans and derives one localized title per
 * bean. It then drops child pages built from older data, rebuilds the indicator and opens tab 0. A
 * failed load shows the no-network panel or the error panel, depending on current connectivity,
 * and tab clicks move the indicator, swap the visible page and record a tracking id.
 */
package com.privirel.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAppComponent;
import com.privirel.base.BaseLazyFragment;
import com.privirel.mvp.contract.ListModulesView;
import com.privirel.mvp.presenter.HotRecommendPresenter;
import com.privirel.home.StoreMultipleItem;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.RefreshableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * desc: 排行榜
 */

public class StoreHotRecommendFragment extends BaseLazyFragment<HotRecommendPresenter> implements ListModulesView {

    /**
     * Tab strip whose navigator is rebuilt by initIndicator on every successful load that returns
     * a non-empty list.
     */
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    @BindView(R.id.rl_loading_framework_bg)
    RelativeLayout rlLoadingFrameworkBg;
    @BindView(R.id.loadingview)
    LinearLayout loadingview;
    @BindView(R.id.tvRetryError)
    TextView tvRetryError;
    @BindView(R.id.tvRetryNoNet)
    TextView tvRetryNoNet;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Child fragment manager, fetched lazily by the first initFragment call; while it is null the
     * removal step in getListModulesSuccess is skipped, which is the case on the first load.
     */
    private FragmentManager fragmentManager;
    /**
     * Tab index to rank page; a page is created once per index per load and afterwards only
     * hidden or shown, so it keeps its own state between switches.
     */
    private Map<Integer, Fragment> fragmentMap;
    /**
     * Localized tab titles, kept in the same order as dataBeans so that index i names the tab
     * whose page is built from dataBeans.get(i).
     */
    private List<String> tabList;
    /**
     * Keeps the indicator's selected position in step with tab clicks and with the reset to tab 0
     * after a load; it is attached to the indicator in initIndicator.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private List<GorListmodulesBeanEntity.DataBean> dataBeans;
    /**
     * Class id taken in gor_initData from the nan or nv selection, depending on mSex, and passed
     * to every loadCachedModules call.
     */
    private String juheid;
    /**
     * False for the first load and for retries, true after refreshData; the value is forwarded to
     * the presenter and is reset only by gor_initData.
     */
    private boolean isRefreshModel;
    /**
     * 区分男女生
     */
    private String mSex = "nan";
    private Context mContext;

    /**
     * Adds a hide for every cached page to the given transaction, so the one page the caller then
     * adds or shows is the only visible one; does nothing while fragmentMap is null.
     */
    private void hideragment(FragmentTransaction fragmentTransaction) {
        if (fragmentMap != null) {
            for (Integer integer : fragmentMap.keySet()) {
                fragmentTransaction.hide(fragmentMap.get(integer));
            }
        }
    }

    /**
     * Makes the page for tab currentItem the only visible one in a single transaction. A first
     * visit creates a StoreRankListFragment whose arguments carry mSex and
     * dataBeans.get(currentItem), caches it under that index and adds it to fl_content; later
     * visits reuse the cached page. The index must lie within dataBeans, otherwise get throws
     * IndexOutOfBoundsException.
     */
    private void initFragment(int currentItem) {
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        if (fragmentMap == null) {
            fragmentMap = new HashMap<>();
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        hideragment(beginTransaction);
        Fragment fragment = fragmentMap.get(currentItem);
        if (fragment == null) {
            fragment = new StoreRankListFragment();
            Bundle args = new Bundle();
            args.putString("sex", mSex);
            args.putSerializable("databean", dataBeans.get(currentItem));
            fragment.setArguments(args);
            fragmentMap.put(currentItem, fragment);
            beginTransaction.add(R.id.fl_content, fragment);
        } else {
            // The custom enter animation applies only when a cached page is shown again; a newly
            // added page appears without it.
            beginTransaction.setCustomAnimations(R.anim.gor_fragment_null_anim, 0);
            beginTransaction.show(fragment);
        }

        // commitAllowingStateLoss still commits after the fragment's state has been saved; any
        // exception the commit throws is caught and ignored.
        try {
            beginTransaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }

    }

    /**
     * Builds a navigator with one title per tabList entry and a WrapPagerIndicator with a
     * translucent fill behind the selected title. The adapter reads tabList on every call, so
     * tabList must be filled before this runs.
     */
    private void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        indicator.setBackgroundColor(Color.WHITE);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#0D26C592"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(GorAppUtils.convertLocaleText(tabList.get(index)));
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#26C592"));
                titleView.setTextSize(12);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order on a click: the indicator moves first, then the page is swapped,
                        // then a tracking id is recorded. With mSex "nan", tabs 0, 1, 2, 4 and 5
                        // record "7", "8", "9", "10" and "11"; with any other sex they record "19"
                        // to "23" in the same order. Tab 3 and any tab past 5 record nothing, so
                        // tab 4 with a non-"nan" sex records "22".
                        mFragmentContainerHelper.handlePageSelected(index);
                        initFragment(index);
                        if ("nan".equals(mSex)) {
                            if (index == 0) {
                                StatisticsReporter.recordTrackingId("7");
                            } else if (index == 1) {
                                StatisticsReporter.recordTrackingId("8");
                            } else if (index == 2) {
                                StatisticsReporter.recordTrackingId("9");
                            } else if (index == 3) {
                                //不上报
                            } else if (index == 4) {
                                StatisticsReporter.recordTrackingId("10");
                            } else if (index == 5) {
                                StatisticsReporter.recordTrackingId("11");
                            }
                        } else {
                            if (index == 0) {
                                StatisticsReporter.recordTrackingId("19");
                            } else if (index == 1) {
                                StatisticsReporter.recordTrackingId("20");
                            } else if (index == 2) {
                                StatisticsReporter.recordTrackingId("21");
                            } else if (index == 3) {
                                //不上报
                            } else if (index == 4) {
                                StatisticsReporter.recordTrackingId("22");
                            } else if (index == 5) {
                                StatisticsReporter.recordTrackingId("23");
                            }
                        }
                    }
                });
                return titleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(indicator);
    }

    /**
     * Shows the loading cover and, while the activity is alive, asks HomeActivity to show its
     * banner placeholder. The cover is made visible before the liveness check, so it appears even
     * when the activity is finishing; the cast requires the host to be a HomeActivity.
     */
    private void loadingFrameworkBg() {
        rlLoadingFrameworkBg.setVisibility(View.VISIBLE);
        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        ((HomeActivity) mActivity).showExcellentFragmentBannerPlaceHolder();
    }

    /**
     * Stores sex in the arguments; gor_initData reads it back with "nan" as the default.
     */
    public static StoreHotRecommendFragment newInstance(String sex) {

        StoreHotRecommendFragment fragment = new StoreHotRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sex", sex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles a bean-list load. A null or empty list is ignored, leaving the current tabs, pages
     * and panels as they were. Otherwise the beans are copied into this fragment's own list and
     * the titles are rebuilt. Visibility changes and the listener callback are posted to the UI
     * thread, while the tab rebuild below runs on the calling thread.
     */
    @Override
    public void getListModulesSuccess(List<GorListmodulesBeanEntity.DataBean> dataBeans, boolean needRefreshView, boolean isFreshModel) {
        if (dataBeans != null && dataBeans.size() > 0) {
            if (tabList == null) {
                tabList = new ArrayList<>();
            } else {
                tabList.clear();
            }

            if (this.dataBeans == null) {
                this.dataBeans = new ArrayList<>();
            } else {
                this.dataBeans.clear();
            }
            this.dataBeans.addAll(dataBeans);

            for (int i = 0; i < dataBeans.size(); i++) {
                tabList.add(GorAppUtils.convertLocaleText(dataBeans.get(i).getM_name()));
            }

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
                }
            });
            // Pages built from the previous data are dropped so each page is rebuilt with its new bean.
            if (fragmentMap != null && fragmentManager != null) {
                FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                for (Fragment cached : fragmentMap.values()) {
                    removeTransaction.remove(cached);
                }
                fragmentMap.clear();
                try {
                    removeTransaction.commitAllowingStateLoss();
                } catch (Exception e) {

                }
            }
            // Runs after tabList is refilled, so the new navigator's getCount sees the new tab
            // count.
            initIndicator();
            // Resets the selection to tab 0 without animation after each load; initFragment(0)
            // builds a fresh page with the new bean.
            mFragmentContainerHelper.handlePageSelected(0, false);
            initFragment(0);
        }

    }

    /**
     * Handles a failed load: the listener gets refreshView(false), the loading cover and, if the
     * activity is alive, the banner placeholder are hidden. Then the no-network panel shows when
     * NetworkUtils reports no connection and the error panel otherwise. Unlike the success path,
     * these view changes are made directly rather than posted through ThreadUtils.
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
     * No-op listener used until setUpdateView supplies one, so updateView can be called without a
     * null check.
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
     * Resets isRefreshModel, reads sex from the arguments (default "nan") and picks the matching
     * class id into juheid. getArguments() is read outside the try, so the fragment needs
     * arguments such as those newInstance sets. When the network is up HomeActivity is asked to
     * load its own data; the cached-modules request goes out either way, and any exception from
     * these calls is printed and swallowed.
     */
    @Override
    protected void gor_initData() {
        super.gor_initData();
        isRefreshModel = false;
        mSex = getArguments().getString("sex", "nan");
        if (mSex.equals("nan")) {
            juheid = GorAppUtils.getNanSelectedClassId(mContext);
        } else {
            juheid = GorAppUtils.getNvSelectedClassId(mContext);
        }
        try {
            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                ((HomeActivity) mActivity).initExcellentFragmentData();
            }
            mPresenter.loadCachedModules("ranklists", mSex, GorAppUtils.getSelectedClassId(mContext), juheid, isRefreshModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the context, shows the loading cover and wires both retry texts to one action: return
     * if the activity is destroyed or the fragment is no longer added, otherwise show the cover
     * again and rerun gor_initData.
     */
    @Override
    protected void gor_initView() {
        super.gor_initView();
        mContext = getContext();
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
    }

    /**
     * Sets the refresh flag and requests the modules again, using the application instance as
     * context rather than mContext; refreshView(true) goes to the listener as soon as the request
     * call returns.
     */
    public void refreshData() {
        isRefreshModel = true;
        try {
            mPresenter.loadCachedModules("ranklists", mSex, GorAppUtils.getSelectedClassId(MyApplication.getInstance()), juheid, isRefreshModel);
            updateView.refreshView(true);
        } catch (Exception e) {
            e.printStackTrace();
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
        return R.layout.gor_fragment_hotest_book;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the app component and injects the presenter into this fragment.
        DaggerAppComponent.builder().appComponent(appComponent).build().inject(this);

    }

    /**
     * The remaining ListModulesView callbacks are left empty; this screen reacts only to the
     * bean-list variant of getListModulesSuccess.
     */
    @Override
    public void collectionResult(boolean success, String msg) {

    }

    @Override
    public void getListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> list, List<StoreMultipleItem> listdata, boolean needRefreshView, boolean isFreshModel) {

    }

    @Override
    public void refreshListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> list) {

    }

}
