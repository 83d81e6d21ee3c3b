/*
 * Top-level store category screen, with a tab strip and a ViewPager holding one child page per
 * category group, plus pull-to-refresh. On first show it asks the presenter for the groups. A
 * success fills gorCateBySexDataList and builds five child fragments from its first five entries;
 * a failure falls back to a JSON asset bundled with the app. Pull-to-refresh asks for the groups
 * again with isRefresh true, and the success handler then reloads only the child on the current
 * tab. curSelectIndex is written by tab clicks and by the refresh listener, and it selects which
 * child reloads.
 */
package com.privirel.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAppComponent;
import com.privirel.base.BaseLazyFragment;
import com.privirel.mvp.contract.CategoryDetailView;
import com.privirel.mvp.presenter.StoreClassifyPresenter;
import com.privirel.mvp.model.entity.GorCateBySex;
import com.privirel.mvp.model.entity.GorCateThirdInfoEntity;
import com.privirel.mvp.model.entity.GorCateTypeBooksEntity;
import com.privirel.mvp.model.entity.GorCateUFilter;
import com.privirel.mvp.ui.adapter.StoreClassifyViewPagerAdapter;
import com.privirel.offline.OfflinePackageManager;
import com.privirel.utils.StatisticsReporter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ClassifyPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

//分类列表
public class StoreClassifyFragment extends BaseLazyFragment<StoreClassifyPresenter> implements CategoryDetailView {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Bound optionally, so it is null when the inflated layout has no refresh_layout id.
     */
    @BindView(R.id.refresh_layout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    private StoreClassifyViewPagerAdapter mFragmentPageAdapter;
    /**
     * The five children are kept in fields so a refresh can reach the one on the current tab
     * directly; tabs 3 to 5 share one class and differ only by id.
     */
    private StoreClassifyChildFemaleFragment storeClassifyChild1Fragment;//女性
    private StoreClassifyChildMaleFragment storeClassifyChild2Fragment;//男性
    private StoreClassifyChildOtherFragment storeClassifyChild3Fragment;
    private StoreClassifyChildOtherFragment storeClassifyChild4Fragment;
    private StoreClassifyChildOtherFragment storeClassifyChild5Fragment;

    /**
     * Pages in tab order, handed to the pager adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the tab whose child is reloaded by the next successful refresh, from 0 to 4.
     */
    private int curSelectIndex = 0;

    /**
     * Category groups in tab order; tab titles and child ids both read from it by index.
     */
    private List<GorCateBySex.DataBean> gorCateBySexDataList=new ArrayList<>();

    /**
     * Requires at least five entries in gorCateBySexDataList, because entries 0 to 4 are read by
     * index and get throws IndexOutOfBoundsException otherwise.
     */
    private void initFragments() {
        // Cleared first so a rebuild, such as from the offline fallback, does not append a second
        // set of pages.
        mFragments.clear();
        storeClassifyChild1Fragment = StoreClassifyChildFemaleFragment.newInstance(gorCateBySexDataList.get(0).getId());
        storeClassifyChild2Fragment = StoreClassifyChildMaleFragment.newInstance(gorCateBySexDataList.get(1).getId());
        storeClassifyChild3Fragment = StoreClassifyChildOtherFragment.newInstance(gorCateBySexDataList.get(2).getId());
        storeClassifyChild4Fragment = StoreClassifyChildOtherFragment.newInstance(gorCateBySexDataList.get(3).getId());
        storeClassifyChild5Fragment = StoreClassifyChildOtherFragment.newInstance(gorCateBySexDataList.get(4).getId());
        mFragments.add(storeClassifyChild1Fragment);
        mFragments.add(storeClassifyChild2Fragment);
        mFragments.add(storeClassifyChild3Fragment);
        mFragments.add(storeClassifyChild4Fragment);
        mFragments.add(storeClassifyChild5Fragment);
        // The child fragment manager makes the pages children of this fragment.
        mFragmentPageAdapter = new StoreClassifyViewPagerAdapter(getChildFragmentManager());
        mFragmentPageAdapter.setFragments(mFragments);
        mViewPager.setAdapter(mFragmentPageAdapter);
        // Built after the adapter is set, because the indicator is bound to the pager.
        initIndicator();
        // The refresh listener is attached here, so pull-to-refresh has an effect only once the
        // pages exist.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Taken from the pager, so a page reached by swiping is the one that reloads.
                curSelectIndex = mViewPager.getCurrentItem();
                mPresenter.getJuheBySex(true);
            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the list size, while the pager always holds five pages.
                return gorCateBySexDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ClassifyPagerIndicator indicator = new ClassifyPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#26C592"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The title comes from the entry at the same index that gave the page its id.
                simplePagerTitleView.setText(gorCateBySexDataList.get(index).getTitle());
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#26C592"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // curSelectIndex follows title clicks here, and is taken from the pager
                        // again before a refresh, since a page may be reached by swiping.
                        curSelectIndex = index;
                        mViewPager.setCurrentItem(index);
                        // Only tabs from index 2 up report a tracking id, which is the index plus
                        // 46: tab 2 gives "48" and tab 4 gives "50".
                        if(curSelectIndex>=2){
                            StatisticsReporter.recordTrackingId((index+46)+"");
                        }
                    }
                });
                return simplePagerTitleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Keeps tab selection and pager scrolling in step in both directions.
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_store_classify;
    }

    @Override
    protected void gor_initView() {
        super.gor_initView();
        // false marks the first load, so the success handler builds the pages instead of
        // refreshing one.
        mPresenter.getJuheBySex(false);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAppComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void getcategorydetailinfoSuccess(GorCateUFilter gorCateUFilter) {


    }

    @Override
    public void getcategorydetailinfoFailed() {

    }

    @Override
    public void getjuhebysexSuccess(GorCateBySex gorCateBySex, boolean isRefresh) {

        // A null or empty response leaves the list and pages unchanged and does not call
        // finishRefresh.
        if (gorCateBySex == null || gorCateBySex.getData() == null || gorCateBySex.getData().isEmpty()) {
        } else {
            // The list is replaced before the pages are built or refreshed, because titles and
            // child ids read it.
            gorCateBySexDataList.clear();
            gorCateBySexDataList.addAll(gorCateBySex.getData());
            refreshLayout.finishRefresh(true);
            // The first load builds all pages, while a refresh reloads only the child at
            // curSelectIndex; with curSelectIndex 3, only storeClassifyChild4Fragment reloads.
            if (!isRefresh) {
                initFragments();
            } else {
                if (storeClassifyChild1Fragment != null && curSelectIndex == 0) {
                    storeClassifyChild1Fragment.refreshData();//女频全部刷新
                }
                if (storeClassifyChild2Fragment != null && curSelectIndex == 1) {
                    storeClassifyChild2Fragment.refreshData();//男频全部刷新
                }
                if (storeClassifyChild3Fragment != null && curSelectIndex == 2) {
                    storeClassifyChild3Fragment.refreshData();
                }
                if (storeClassifyChild4Fragment != null && curSelectIndex == 3) {
                    storeClassifyChild4Fragment.refreshData();
                }
                if (storeClassifyChild5Fragment != null && curSelectIndex == 4) {
                    storeClassifyChild5Fragment.refreshData();
                }
            }
        }
    }

    @Override
    public void getjuhebysexFailed() {

        // Ends the pull-to-refresh animation before falling back to the bundled data.
        refreshLayout.finishRefresh(true);
        //请求失败时读取本地的分类数据
        String data=  OfflinePackageManager.readAssetAsString(mActivity,"classifybysex.json");
        if (!TextUtils.isEmpty(data)){
            // Parse errors, a null data list and failures while building the pages are caught and
            // printed.
            try {
                GorCateBySex gorCateBySex= new Gson().fromJson(data,GorCateBySex.class);
                gorCateBySexDataList.clear();
                gorCateBySexDataList.addAll(gorCateBySex.getData());
                initFragments();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Unused callbacks of the shared contract; the child pages handle category and book results
     * themselves.
     */
    @Override
    public void getLeftInfoByClassIdSuccess(GorCateThirdInfoEntity gorCateThirdInfoEntity) {

    }

    @Override
    public void getLeftInfoByClassIdFailed() {

    }

    @Override
    public void getLeftInfoReturnBooksSuccess(GorCateTypeBooksEntity gorCateTypeBooksEntity) {


    }

    @Override
    public void getLeftInfoReturnBooksFailed() {

    }
}
