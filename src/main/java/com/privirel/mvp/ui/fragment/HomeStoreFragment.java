/*
 * Builds the store home screen: a collapsible toolbar that hosts an image carousel, a three-tab
 * title strip and a ViewPager of three child fragments, all under one pull-to-refresh layout.
 * gor_initView inflates the carousel layout into the toolbar and reads the tab titles. It then
 * sets up the carousel, the indicator and the pager, in that order, and asks the presenter for
 * carousel data. The presenter answers through getBannerSuccess, which shows the toolbar when
 * image URLs came back and collapses it when none did. The child fragments report back through
 * refreshView and retryView, which end the refresh and switch the loading, no-network and error
 * overlays.
 */
package com.privirel.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAppComponent;
import com.privirel.base.BaseLazyFragment;
import com.privirel.base.AppConfig;
import com.privirel.mvp.contract.BannerView;
import com.privirel.mvp.presenter.HomeStorePresenter;
import com.privirel.imageloader.BannnerImageLoader2;
import com.privirel.mvp.model.entity.GorBannerBeanEntity;
import com.privirel.mvp.ui.adapter.StoreClassifyViewPagerAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.RefreshableView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.BoldPagerTitleView;

public class HomeStoreFragment extends BaseLazyFragment<HomeStorePresenter> implements BannerView, RefreshableView {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    /**
     * Insertion order sets page positions 0 to 2, and these must match the tab titles and the
     * onPageSelected switch.
     */
    private List<Fragment> fragmentList;
    /**
     * Filled in gor_initView before initIndicator runs, because getTitleView indexes it for
     * positions 0 to 2.
     */
    private String[] tabList;

    private StoreClassifyViewPagerAdapter homeBookViewPagerAdapter;
    //banner轮播图
    Banner home_banner;
    /**
     * Not bound from the fragment layout but looked up in the inflated toolbar layout in
     * gor_initView, so it stays null until then.
     */
    ImageView ivLeft;
    /**
     * Inflated once and re-added to the toolbar each time the show or dismiss method runs.
     */
    LinearLayout ll_toolbar_home_banner;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Its background is swapped in onPageSelected to match the selected page.
     */
    @BindView(R.id.view_bg)
    LinearLayout view_bg;


    @BindView(R.id.view1)
    View view1;
    /**
     * The visibility of view2 and view3 also records whether the last carousel load had images,
     * and showBannerPlaceHolder reads it back.
     */
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * These overlays are switched together by hasCacheData, nocacheData, reInitBanner and
     * retryView.
     */
    @BindView(R.id.rl_loading_framework_bg)
    RelativeLayout rlLoadingFrameworkBg;
    @BindView(R.id.loadingview)
    LinearLayout loadingview;
    @BindView(R.id.loading2)
    ImageView loading2;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    @BindView(R.id.tv_retry_error)
    TextView tvRetryError;
    @BindView(R.id.tv_retry_no_net)
    TextView tvRetryNoNet;


    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Null until the first getBannerSuccess, and replaced on every reload; carousel clicks look up
     * their target here by position.
     */
    private GorBannerBeanEntity bannerBeanEntity;

    /**
     * Replaced from the arguments in gor_initView, then passed to the presenter, to each child
     * fragment and into the click tracking id.
     */
    private String sex = "nan";

    /**
     * banner初始化
     */
    private void initBanner() {
        //设置banner指示器样式
        home_banner.setBannerStyle(1);
        home_banner.setIndicatorGravity(Gravity.CENTER);
        home_banner.setImageLoader(new BannnerImageLoader2());
        // Four seconds between slides when auto-play is on.
        home_banner.setDelayTime(4000);

        home_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                try {
                    // Positions are zero-based, so the tracking id uses i + 1; tapping the first
                    // slide with sex "nan" records "home_banner_1_nan".
                    StatisticsReporter.recordTrackingId("home_banner_" + (i + 1) + "_" + sex);
                    // This relies on the carousel images being built from the same data list in
                    // the same order, which getBannerSuccess does.
                    String clickurl = bannerBeanEntity.getData().get(i).getClickurl();
                    // A URL containing "shudaninfo.do" is treated as relative:
                    // "x/shudaninfo.do?id=5" becomes AppConfig.baseUrl +
                    // "index.html#/x/shudaninfo.do?id=5".
                    if (clickurl.contains("shudaninfo.do")) {
                        clickurl = AppConfig.baseUrl + "index.html#/" + clickurl;
                    }
                    GorAppUtils.openUrl(getLifecycleActivity(), clickurl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 指示器初始化
     */
    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at three to match the three fragments added in initViewpager.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
                simplePagerTitleView.setText(GorAppUtils.convertLocaleText(tabList[index]));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setBold(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // Unselected titles share one color; each of the three positions gets its own
                // selected color.
                if (index == 0) {
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#2C82DC"));
                } else if (index == 1) {
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#EE8B4A"));
                } else if (index == 2) {
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#31B594"));
                } else if (index == 3) {
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#EE8B4A"));
                }
                // The final index is captured so that tapping a title selects the matching pager
                // page.
                simplePagerTitleView.setOnClickListener(new GorOnDoubleClickListener2() {
                    @Override
                    public void gor_onNoDoubleClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator bar, so only the title color marks the
                // selection.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the titles follow
        // swipes as well as taps.
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    /**
     * 页面切换 初始化
     */
    private void initViewpager() {
        // A limit of 3 keeps all three pages alive while swiping, so the refresh listener can call
        // refreshData on each of them.
        mViewPager.setOffscreenPageLimit(3);
        fragmentList = new ArrayList<>();
        // The two StoreOtherFragment pages differ only by their second argument.
        storeRecommendFragment = StoreRecommendFragment.newInstance(sex);
        wanjieFragment = StoreOtherFragment.newInstance(sex, "wanben");
        newBookFragment = StoreOtherFragment.newInstance(sex, "newbooks");

        // Registers this fragment so that each child can call back into refreshView and retryView.
        storeRecommendFragment.setUpdateView(this);
        wanjieFragment.setUpdateView(this);
        newBookFragment.setUpdateView(this);

        fragmentList.add(storeRecommendFragment);
        fragmentList.add(wanjieFragment);
        fragmentList.add(newBookFragment);

        // The child fragment manager is used because the pages are nested inside this fragment.
        homeBookViewPagerAdapter = new StoreClassifyViewPagerAdapter(getChildFragmentManager());
        homeBookViewPagerAdapter.setFragments(fragmentList);
        mViewPager.setAdapter(homeBookViewPagerAdapter);
        mViewPager.setCurrentItem(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        view_bg.setBackgroundResource(R.drawable.tab_slice_bg_layered_blue);
                        break;
                    case 1:
                        view_bg.setBackgroundResource(R.drawable.tab_slice_bg_layered_orange);
                        break;
                    case 2:
                        view_bg.setBackgroundResource(R.drawable.tab_slice_bg_layered_green);
                        break;
                    case 3:
                        view_bg.setBackgroundResource(R.drawable.tab_slice_bg_layered_aurora);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The sex value is stored in the arguments bundle so that gor_initView can read it back.
     */
    public static HomeStoreFragment newInstance(String sex) {
        HomeStoreFragment fragment = new HomeStoreFragment();

        Bundle args = new Bundle();
        args.putString("sex", sex);
        fragment.setArguments(args);
        return fragment;
    }


    // 不显示广告栏
    private void setmToolbarDismiss() {
        // Clearing the toolbar and re-adding the view leaves the carousel layout as its only
        // child.
        mToolbar.removeAllViews();
        mToolbar.addView(ll_toolbar_home_banner);

        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        // Height 0 collapses the toolbar; the scroll flags match the shown state, so only the
        // height differs between the two methods.
        layoutParams.height = 0;
        //设置滚动标志 scroll|enterAlways
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    // 显示广告栏
    private void setmToolbarShow() {
        mToolbar.removeAllViews();
        mToolbar.addView(ll_toolbar_home_banner);

        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        // WRAP_CONTENT lets the toolbar take the height of the carousel layout.
        layoutParams.height = AppBarLayout.LayoutParams.WRAP_CONTENT;
        //设置滚动标志 scroll|enterAlways
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }


    /**
     * These are kept as fields so the refresh listener can reach each page; they are set in
     * initViewpager.
     */
    private StoreRecommendFragment storeRecommendFragment;
    private StoreOtherFragment wanjieFragment;
    private StoreOtherFragment newBookFragment;


    //banner轮播图
    @Override
    public void getBannerSuccess(final GorBannerBeanEntity banner) {
        // Ends a pending pull-to-refresh whether or not any images arrive.
        smartRefreshLayout.finishRefresh(true);
        final List<String> strings = new ArrayList<>();
        // URLs are collected only when isShowbanner() is 1; any other value leaves the list empty,
        // which hides the carousel below.
        if (banner.isShowbanner() == 1) {
            for (GorBannerBeanEntity.DataBean dataBean : banner.getData()) {
                strings.add(dataBean.getImgurl());
            }
        }
        bannerBeanEntity = banner;
        // The view changes go through ThreadUtils.runOnUiThread, because views may only be touched
        // on the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (strings == null || strings.size() <= 0 || banner == null) {
                    if (strings == null || strings.size() <= 0) {
                        // The empty-list path hides the carousel, its markers and the left image,
                        // and collapses the toolbar.
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        ivLeft.setVisibility(View.GONE);
                        setmToolbarDismiss();
                        home_banner.setVisibility(View.GONE);
                    }
                } else {
                    // Setting view2 and view3 to visible here is what showBannerPlaceHolder later
                    // treats as "carousel has images".
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    setmToolbarShow();
                    home_banner.setVisibility(View.VISIBLE);
                    home_banner.setImages(strings);
                    home_banner.start();
                    // Auto-play starts only while getUserVisibleHint() reports the fragment
                    // visible; otherwise the images are loaded but do not cycle.
                    if (getUserVisibleHint()) {
                        home_banner.startAutoPlay();
                    }
                }
            }
        });

    }

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_home_store;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component and injects this fragment, which supplies mPresenter.
        DaggerAppComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void gor_initView() {
        super.gor_initView();
        // Assumes arguments were set, as newInstance does; "nan" is used only when the key is
        // absent.
        sex = getArguments().getString("sex", "nan");

        loadingFrameworkBg();

        //banner轮播图
        ll_toolbar_home_banner = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_toolbar_home_banner, mToolbar, false);
        home_banner = ll_toolbar_home_banner.findViewById(R.id.home_banner);
        ivLeft = ll_toolbar_home_banner.findViewById(R.id.lv_left);

        mToolbar.removeAllViews();
        mToolbar.addView(ll_toolbar_home_banner);

        // The toolbar starts in the shown state until getBannerSuccess decides otherwise.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        layoutParams.height = AppBarLayout.LayoutParams.WRAP_CONTENT;
        //设置滚动标志 scroll|enterAlways
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);

        // Tab标题
        tabList = getContext().getResources().getStringArray(R.array.store_top_tab_channels_strs_all);

        //banner轮播图初始化
        initBanner();

        //指示器初始化
        initIndicator();
        //切换tab初始化
        initViewpager();
        //网络请求
        mPresenter.loadBanner(sex);

        // A pull reloads the carousel and calls refreshData on each page; the refresh is ended
        // later by getBannerSuccess, refreshView or retryView.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新广告栏
                mPresenter.loadBanner(sex);
                // 刷新 推荐
                if (storeRecommendFragment != null) {
                    storeRecommendFragment.refreshData();
                }
                // 刷新 完本
                if (wanjieFragment != null) {
                    wanjieFragment.refreshData();
                }
                // 刷新 新书推荐
                if (newBookFragment != null) {
                    newBookFragment.refreshData();
                }
            }
        });
    }

    /**
     * When offline, hides every overlay so that cached content shows; when online, changes
     * nothing.
     */
    public void hasCacheData() {
        {
            if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                rlLoadingFrameworkBg.setVisibility(View.GONE);
                llNoNetwork.setVisibility(View.GONE);
                llNetError.setVisibility(View.GONE);
                loadingview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When offline, only the no-network overlay stays; when online, the framework background stays
     * up until data arrives.
     */
    public void nocacheData() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            //移除框架加载图
            rlLoadingFrameworkBg.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.VISIBLE);
            llNetError.setVisibility(View.GONE);
            loadingview.setVisibility(View.GONE);
        } else {
            rlLoadingFrameworkBg.setVisibility(View.VISIBLE);
            llNoNetwork.setVisibility(View.GONE);
            llNetError.setVisibility(View.GONE);
            loadingview.setVisibility(View.GONE);
        }
    }

    public void hideBannerPlaceHolder() {
        ivLeft.setVisibility(View.GONE);
    }

    public void showBannerPlaceHolder() {
        // Both views are visible only after getBannerSuccess received images, so the toolbar and
        // left image follow the last carousel result.
        if (view2.getVisibility() == View.VISIBLE && view3.getVisibility() == View.VISIBLE) {
            setmToolbarShow();
            ivLeft.setVisibility(View.VISIBLE);
        } else {
            ivLeft.setVisibility(View.GONE);
            setmToolbarDismiss();
        }
        // Loads the loading animation into loading2 on every call.
        Glide.with(this)
                .load(R.drawable.loading_image)
                .into(loading2);
    }

    public void reInitBanner() {
        mPresenter.loadBanner(sex);
        // The loading view stays up until retryView(false) hides it.
        loadingview.setVisibility(View.VISIBLE);


    }

    @Override
    public void refreshView(boolean result) {
        try {
            // The null check matters because unbinding sets the bound fields to null, and a child
            // may call back after that.
            if (smartRefreshLayout != null) {
                if (result) {
                    // A true result calls finishRefreshWithNoMoreData() and a false result
                    // finishRefresh(true). Any exception from the refresh layout is swallowed.
                    smartRefreshLayout.finishRefreshWithNoMoreData();
                } else {
                    smartRefreshLayout.finishRefresh(true);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void retryView(boolean result) {
        // False hides every overlay and the left image and ends the refresh; true shows only the
        // loading view and leaves the framework background unchanged.
        if (result == false) {
            rlLoadingFrameworkBg.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
            llNetError.setVisibility(View.GONE);
            loadingview.setVisibility(View.GONE);
            hideBannerPlaceHolder();
            smartRefreshLayout.finishRefresh(result);
        } else {
            llNoNetwork.setVisibility(View.GONE);
            llNetError.setVisibility(View.GONE);
            loadingview.setVisibility(View.VISIBLE);
        }
    }

    private void loadingFrameworkBg(){
    }
}
