/*
 * Shows two ranking pages, one built with "nan" and one with "nv", in a ViewPager with a
 * MagicIndicator tab strip above it and one SwipeRefreshLayout around both. The start page comes
 * from the "sex" intent extra, falling back to the saved sex flag in shared preferences. Both
 * fragments get this activity as their RefreshableView and drive the refresh spinner through
 * retryView and refreshView. A pull-to-refresh calls refreshData only on the page currently shown.
 */
package com.privirel.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.AppComponent;
import com.privirel.base.BaseActivity;
import com.privirel.mvp.ui.adapter.StoreClassifyViewPagerAdapter;
import com.privirel.mvp.ui.fragment.GorBookStoreRankFragment;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.RefreshableView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class GorRankActivity extends BaseActivity implements RefreshableView {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.line_tv)
    View line;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.back_tv)
    RelativeLayout backRt;
    private List<Fragment> mFragments = new ArrayList<>();
    private Context mContext;
    private StoreClassifyViewPagerAdapter pagerAdapter;
    private GorBookStoreRankFragment boyFragment;
    private GorBookStoreRankFragment girlFragment;
    /**
     * Its length sets how many tabs initTitle builds and must match the two fragments in
     * mFragments.
     */
    String[] tabList = {"", ""};
    private String sex = "";

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_booknovel_rank;
    }

    @Override
    protected void gor_initBaseData() {

    }

    @Override
    protected void gor_setActivityComponent(AppComponent gor_appComponent) {

    }

    @Override
    protected void gor_baseConfigView() {
        mContext = this;
        // The intent extra wins. The "sex_flag_key" preference is read only when the extra is
        // missing or empty.
        sex = getIntent().getStringExtra("sex");
        if(TextUtils.isEmpty(sex)){
            SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences("sex_flag_name",
                    Activity.MODE_PRIVATE);
            sex = mySharedPreferences.getString("sex_flag_key","");
        }

        // A failure to adjust the status bar is only logged, so setup continues.
        try{
            ImmersionBar.setTitleBar(this, line);
        }catch (Exception e){
            e.printStackTrace();
        }
        boyFragment = GorBookStoreRankFragment.newInstance("nan");
        girlFragment = GorBookStoreRankFragment.newInstance("nv");
        mFragments.add(boyFragment);
        mFragments.add(girlFragment);
        boyFragment.setUpdateView(this);
        girlFragment.setUpdateView(this);
        pagerAdapter = new StoreClassifyViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(mFragments);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while the user swipes between them.
        viewpager.setOffscreenPageLimit(2);
        initTitle();
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gor_colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the visible page's fragment refreshes, and only if it is attached to the
                // activity. Page 0 is the "nan" fragment and page 1 is the "nv" fragment.
                if (viewpager.getCurrentItem() == 0
                        && boyFragment != null
                        && boyFragment.isAdded()) {
                    boyFragment.refreshData();
                } else if (viewpager.getCurrentItem() == 1
                        && girlFragment != null
                        && girlFragment.isAdded()) {
                    girlFragment.refreshData();
                }
            }
        });
        backRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, and the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    @Override
    public void retryView(boolean show) {
        swipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void refreshView(boolean refresh) {
        // Always stops the spinner, whatever value is passed.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void initTitle() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 16 dp line under the selected tab instead of matching
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#26C592"));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(GorAppUtils.convertLocaleText(tabList[index]));
                simplePagerTitleView.setmNormalTextSize(15);
                simplePagerTitleView.setmSelectTextSize(19);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#26C592"));
                // Tapping a title switches pages. The page change listener below then moves the
                // indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards every ViewPager event to the indicator, so the underline and title colours
        // follow swipes as well as taps.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Runs after the page change listener is attached, so the indicator learns the start page.
        // Only "nan" starts on page 0; anything else, including a missing flag, starts on page 1.
        if(TextUtils.equals(sex,"nan")){
            viewpager.setCurrentItem(0);
        }else {
            viewpager.setCurrentItem(1);
        }

    }
}
