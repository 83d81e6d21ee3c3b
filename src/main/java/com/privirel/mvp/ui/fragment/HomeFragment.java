/*
 * Runs the bookstore home screen: a three-title indicator switches between two store pages and a
 * classify page, which are child fragments hidden and shown inside R.id.home_container. Each child
 * is created on first selection, or recovered by its tag from the child fragment manager, then
 * only shown afterwards. currentTab is shared state: it is set by selectIndex, checked by the
 * title click handler to ignore reselection, and read by the public banner methods, which forward
 * to whichever store page is current. The starting tab comes from the stored sex flag, and
 * LiveData events can later switch tabs or hide the login prompt row.
 */
package com.privirel.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseLazyFragment;
import com.privirel.di.component.AppComponent;
import com.privirel.event.EventKeys;
import com.privirel.mvp.ui.activity.GorSearchActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.StatisticsReporter;
import com.gyf.barlibrary.ImmersionBar;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SpecialPagerTitleView;

public class HomeFragment extends BaseLazyFragment {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.search_view)
    RelativeLayout searchView;
    @BindView(R.id.top_search)
    ImageView top_search;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    /**
     * Login prompt row, shown when no user with a non-empty usercode is loaded. The close button
     * and showNewUserEvent hide it.
     */
    @BindView(R.id.ll_recent)
    LinearLayout llRecent;
    @BindView(R.id.rl_continue)
    RelativeLayout rlContinue;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Selected tab: 0 and 1 are the two store pages and 2 is the classify page.
     */
    private int currentTab = 0;

    /**
     * Each child fragment field stays null until its tab is first selected in selectIndex.
     */
    private StoreClassifyFragment storeClassifyFragment;
    private FragmentManager fragmentManager;
    private HomeStoreFragment homeBoyStoreFragment;
    private HomeStoreFragment homeGirlStoreFragment;
    private String[] tabList;
    /**
     * Keeps the indicator's highlighted title in step with the shown page; it must be attached to
     * the indicator before handlePageSelected has any visible effect.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    /**
     * Hides every child that already exists, so that after selectIndex adds or shows one page,
     * that page is the only one visible; children not yet created are skipped.
     */
    private void hideragment(FragmentTransaction transaction) {
        if (homeBoyStoreFragment != null) {
            transaction.hide(homeBoyStoreFragment);
        }
        if (homeGirlStoreFragment != null) {
            transaction.hide(homeGirlStoreFragment);
        }
        if (storeClassifyFragment != null) {
            transaction.hide(storeClassifyFragment);
        }
    }

    /**
     * While pendingFlag is set, the row keeps whatever visibility it already has. The
     * showNewUserEvent observer clears that flag.
     */
    private void initHomeStoreLoginView() {
        if (MyApplication.getInstance().pendingFlag) return;
        MyApplication myApplication = MyApplication.getInstance();
        // A user with usercode "" counts as logged out and keeps the prompt visible.
        if (myApplication.loadUser(myApplication) != null && myApplication.loadUser(myApplication).usercode.length() != 0) {
            llRecent.setVisibility(View.GONE);
        } else {
            llRecent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a CommonNavigator whose adapter supplies three title views and a line indicator, then
     * attaches it to the MagicIndicator and the helper. tabList must already be loaded, because
     * the title views read it.
     */
    private void initIndicator() {
        final CommonNavigator mCommonNavigator = new CommonNavigator(getContext());
        CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 16dp line rather than one matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // One colour per tab position: white under the first two titles and black under
                // the third, matching the dark search bar set when tab 2 is chosen.
                indicator.setColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#000000"));//颜色
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int i) {
                SpecialPagerTitleView simplePagerTitleView = new SpecialPagerTitleView(context);
                simplePagerTitleView.setText(GorAppUtils.convertLocaleText(tabList[i]));
                simplePagerTitleView.setmSelectTextSize(18);
                simplePagerTitleView.setmNormalTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tracking is recorded before the reselect check, so tapping the current
                        // tab still counts; tab 2 records nothing.
                        if (i == 0) {
                            StatisticsReporter.recordTrackingId("2");
                        } else if (i == 1) {
                            StatisticsReporter.recordTrackingId("14"); // 女生
                        }
                        // Tapping the current tab does nothing further: no transaction and no
                        // restyling.
                        if (i == currentTab){
                            return;
                        }
                        mFragmentContainerHelper.handlePageSelected(i);
                        // The classify tab uses a dark search bar and indicator; tabs 0 and 1
                        // restore the light styling.
                        if (i == 2){
                            mCommonNavigator.setIndicatorColor(3,Color.parseColor("#000000"));
                            tv_edit.setTextColor(Color.parseColor("#999999"));
                            top_search.setImageResource(R.mipmap.store_find_black);
                            searchView.setBackgroundResource(R.drawable.bg_home_search_item_black_item);
                        }else {
                            mCommonNavigator.setIndicatorColor(3,Color.parseColor("#ffffff"));
                            tv_edit.setTextColor(Color.parseColor("#ffffff"));
                            top_search.setImageResource(R.mipmap.store_find);
                            searchView.setBackgroundResource(R.drawable.bg_home_search_item_item);
                        }
                        selectIndex(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                return 3;
            }
        };

        mCommonNavigator.setAdapter(mAdapter);
        indicator.setNavigator(mCommonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(indicator);
    }

    /**
     * Stores the tab, gets the child fragment manager lazily, hides all pages, then either adds or
     * shows the chosen one in one transaction. For example, the first call with i = 1 and no
     * "girl" tag creates newInstance("nv") and adds it; a later call with i = 1 only shows it.
     */
    private void selectIndex(int i) {
        currentTab = i;
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideragment(transaction);
        // An index outside 0 to 2 matches no case, so the transaction is never committed and even
        // the hides are not applied.
        switch (i) {
            case 0:
                if (homeBoyStoreFragment == null) {
                    // The tag lookup recovers a child the manager already holds while this field
                    // is still null, so a second copy is not put into the container.
                    if (fragmentManager.findFragmentByTag("boy") == null) {
                        homeBoyStoreFragment = HomeStoreFragment.newInstance("nan");
                    } else {
                        homeBoyStoreFragment = (HomeStoreFragment) fragmentManager.findFragmentByTag("boy");
                    }

                    // The isAdded check avoids adding a fragment twice, which FragmentTransaction
                    // rejects.
                    if (homeBoyStoreFragment != null && !homeBoyStoreFragment.isAdded()) {
                        transaction.add(R.id.home_container, homeBoyStoreFragment, "boy");
                    }
                } else {
                    // setCustomAnimations applies only to operations added after it, so it must
                    // come before show; 0 means no exit animation.
                    transaction.setCustomAnimations(R.anim.anim_fragment_in, 0);
                    transaction.show(homeBoyStoreFragment);
                }
                transaction.commit();
                break;
            case 1:
                if (homeGirlStoreFragment == null) {
                    if (fragmentManager.findFragmentByTag("girl") == null) {
                        homeGirlStoreFragment = HomeStoreFragment.newInstance("nv");
                    } else {
                        homeGirlStoreFragment = (HomeStoreFragment) fragmentManager.findFragmentByTag("girl");
                    }

                    if (homeGirlStoreFragment != null && !homeGirlStoreFragment.isAdded()) {
                        transaction.add(R.id.home_container, homeGirlStoreFragment, "girl");
                    }
                } else {
                    transaction.setCustomAnimations(R.anim.anim_fragment_in, 0);
                    transaction.show(homeGirlStoreFragment);
                }
                transaction.commit();

                break;
            case 2:
                if (storeClassifyFragment == null) {
                    // The tag "classfiy" is spelled the same in the lookup and in the add, and
                    // both must stay identical.
                    if (fragmentManager.findFragmentByTag("classfiy") == null) {
                        storeClassifyFragment = new StoreClassifyFragment();
                    } else {
                        storeClassifyFragment = (StoreClassifyFragment) fragmentManager.findFragmentByTag("classfiy");
                    }

                    if (storeClassifyFragment != null && !storeClassifyFragment.isAdded()) {
                        transaction.add(R.id.home_container, storeClassifyFragment, "classfiy");
                    }
                } else {
                    transaction.setCustomAnimations(R.anim.anim_fragment_in, 0);
                    transaction.show(storeClassifyFragment);
                }
                transaction.commit();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a visit each time the fragment resumes, not only on first creation.
        StatisticsReporter.recordTrackingId("shuchengliulan");
    }


    /**
     * This fragment injects nothing.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void gor_initView() {
        onVisible();

        searchView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                startActivity(new Intent(getLifecycleActivity(), GorSearchActivity.class));
            }
        });
        rlContinue.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                MyApplication myApplication = MyApplication.getInstance();
                if (myApplication.loadUser(myApplication) == null || myApplication.loadUser(myApplication).usercode.length() == 0) {
                    StatisticsReporter.recordTrackingId("shucheng-denglu");// 点击首页登录计数
                    GorAppUtils.openUrl(mActivity, AppConfig.loginUrl + "?fromUrl=bookstore");
                }
            }
        });

        ivDelete.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                llRecent.setVisibility(View.GONE);
            }
        });

        // The tab titles are loaded before initIndicator, because its title views index into
        // tabList.
        tabList = getContext().getResources().getStringArray(R.array.home_page_title);
        initIndicator();

        initHomeStoreLoginView();
        // Any flag other than "nan" picks tab 1. getSexFlag must not return null, because equals
        // is called on the result.
        String sex = MyApplication.getInstance().getSexFlag(getContext());
        if (sex.equals("nan")){
            currentTab = 0; // 男生
        }else {
            currentTab = 1; //女生
        }
        // The indicator is moved without a smooth transition before the page is built. selectIndex
        // is called directly here, so the reselect guard in the click handler does not apply.
        mFragmentContainerHelper.handlePageSelected(currentTab,false);
        selectIndex(currentTab);

        // Dark status-bar text is requested. Devices that cannot show it also get a colorPrimary
        // status bar, so the text stays readable. Any exception is only printed, so view setup
        // continues.
        try {
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true).navigationBarEnable(false).init();
            } else {
                ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).keyboardEnable(true).statusBarDarkFont(true).navigationBarEnable(false).init();
            }
            // setTitleBar adjusts the given view for the status bar height, so the content does
            // not sit under the bar.
            ImmersionBar.setTitleBar(getLifecycleActivity(), getView(R.id.flContentMainActvity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Observing with this fragment as lifecycle owner ties the callbacks to its lifecycle.
        // Clearing pendingFlag lets later initHomeStoreLoginView calls evaluate the login state
        // again.
        LiveDataBus.getDefault()
                .with(EventKeys.showNewUserEvent, EventKeys.CounterHolder.class).observe(this, new Observer<EventKeys.CounterHolder>() {
            @Override
            public void onChanged(EventKeys.CounterHolder counter) {
                llRecent.setVisibility(View.GONE);
                MyApplication.getInstance().pendingFlag = false;
            }
        });

        LiveDataBus.getDefault()
                .with(EventKeys.likeChangeEvent, EventKeys.MessageHolder.class).observe(this, new Observer<EventKeys.MessageHolder>() {
            @Override
            public void onChanged(EventKeys.MessageHolder messageHolder) {
                // "nv" selects tab 1; any other message, including null, selects tab 0. The page
                // is switched before the indicator moves, and the search bar styling is not
                // changed here.
                if ("nv".equals(messageHolder.getMessage())){
                    selectIndex(1);
                    mFragmentContainerHelper.handlePageSelected(1,false);
                }else {
                    selectIndex(0);
                    mFragmentContainerHelper.handlePageSelected(0,false);
                }
            }
        });

    }

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_gor_home;
    }

    /**
     * Acts only when a store tab is current and its fragment is added; on the classify tab this
     * does nothing.
     */
    public void hideExcellentFragmentBannerPlaceHolder() {
        if (currentTab == 0){ // 男生
            if (homeBoyStoreFragment != null && homeBoyStoreFragment.isAdded()){
                homeBoyStoreFragment.hideBannerPlaceHolder();
            }
        }else if (currentTab == 1){ // 女生
            if (homeGirlStoreFragment != null && homeGirlStoreFragment.isAdded()){
                homeGirlStoreFragment.hideBannerPlaceHolder();
            }
        }
    }

    /**
     * Same tab and added checks as above, asking the current store page to rebuild its banner.
     */
    public void initExcellentFragmentData() {
        if (currentTab == 0){ // 男生
            if (homeBoyStoreFragment != null && homeBoyStoreFragment.isAdded()){
                homeBoyStoreFragment.reInitBanner();
            }
        }else if (currentTab == 1){ // 女生
            if (homeGirlStoreFragment != null && homeGirlStoreFragment.isAdded()){
                homeGirlStoreFragment.reInitBanner();
            }
        }
    }

    /**
     * Same tab and added checks, showing the current store page's banner placeholder.
     */
    public void showExcellentFragmentBannerPlaceHolder() {
        if (currentTab == 0){ // 男生
            if (homeBoyStoreFragment != null && homeBoyStoreFragment.isAdded()){
                homeBoyStoreFragment.showBannerPlaceHolder();
            }
        }else if (currentTab == 1){ // 女生
            if (homeGirlStoreFragment != null && homeGirlStoreFragment.isAdded()){
                homeGirlStoreFragment.showBannerPlaceHolder();
            }
        }
    }
}
