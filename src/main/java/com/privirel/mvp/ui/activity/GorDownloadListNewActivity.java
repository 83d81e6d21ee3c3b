/*
 * An activity that shows downloads on two pager pages (in progress and finished), each hosted by a
 * fragment, and adds a delete mode over them. Tapping tv_delete hides linearLayout and shows
 * mRelativelayout, which holds a RecyclerView filled from the current page's list. The adapter's
 * selection callback and gor_setData both rebuild hadSelectedData, which sets the confirm button's
 * count and whether it can be clicked. Confirming removes each chosen book through DbSessionHelper
 * or DownloadManager, then re-reads both lists from the fragments after a delay. Cancel and the
 * back key leave delete mode the same way, through the shared fields isDelete, currentPage and the
 * two cached lists.
 */
package com.privirel.mvp.ui.activity;

import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.base.BaseActivity;
import com.privirel.db.DbSessionHelper;
import com.privirel.download.DownLoadService;
import com.privirel.download.DownloadManager;
import com.privirel.mvp.model.entity.GorSelectDataBeanEntity;
import com.privirel.mvp.ui.adapter.DeleteDownLoadAdapter;
import com.privirel.mvp.ui.fragment.GorDownLoadFragment;
import com.privirel.mvp.ui.fragment.GorDownLoadedFragment;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GorDownloadListNewActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mRelativelayout)
    RelativeLayout mRelativelayout;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;
    @BindView(R.id.recyclerview_delete)
    RecyclerView recyclerview_delete;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.line)
    View line;
    private DeleteDownLoadAdapter deleteDownLoadAdapter;
    /**
     * Holds the list that gor_setData builds for select-all and deselect-all; each call replaces
     * it.
     */
    private List<GorSelectDataBeanEntity> datas = new ArrayList<>();
    private List<Fragment> fragments;
    private DownloadManager manager;
    /**
     * These defaults are replaced by R.array.titles in gor_baseConfigView before the tab views are
     * built. gor_getTabView and getPageTitle index this array by page position, so it needs at
     * least two entries.
     */
    private String[] titles = {"正在下载", "已下载"};
    private GorFixPagerAdapter fixPagerAdapter;

    /**
     * Cached page lists, re-read from the fragments at startup, on page change and after a
     * deletion. Cancel and the back key clear the selection flag on every entity in both.
     */
    private List<GorSelectDataBeanEntity> downloadedDatas = new ArrayList<>();
    private List<GorSelectDataBeanEntity> downloadingDatas = new ArrayList<>();

    /**
     * Changed only in onPageSelected and starts at 0. gor_setData and the selection callback use
     * it to decide which list counts as "all".
     */
    private int currentPage = 0;
    /**
     * Set to true by the delete tap and back to false by cancel, confirm and the back key;
     * onKeyDown checks it.
     */
    private boolean isDelete = false;//是否是在删除状态
    /**
     * Always rebuilt from scratch by filtering the items that are flagged as selected, never
     * updated one by one.
     */
    private List<GorSelectDataBeanEntity> hadSelectedData = new ArrayList<>();
    /**
     * Reset at the start of each gor_setData call and set when any item is left unselected, which
     * triggers the toast.
     */
    private boolean hasZiping = false;

    /**
     * Hands out the two prebuilt fragment instances rather than creating new ones, so the
     * listeners below read from the same objects that the pager shows.
     */
    private class GorFixPagerAdapter extends FragmentStatePagerAdapter {

        public GorFixPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the raw array entry; the tabs display converted text through their custom
            // views instead.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void gor_baseConfigView() {
        // Must run before gor_setupTabs, which reads titles to build the tab views.
        titles = getResources().getStringArray(R.array.titles);
        ImmersionBar
                .with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .navigationBarEnable(false)
                .init();
        // Any exception from setting the title bar is printed and setup carries on.
        try {
            ImmersionBar.setTitleBar(this, line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Used only by the confirm button, for entities that are not in downstate 2.
        manager = DownLoadService.getDownloadManager();
        datas = new ArrayList<>();

        deleteDownLoadAdapter = new DeleteDownLoadAdapter(mContext.getApplicationContext());
        tv_delete.setText(GorAppUtils.convertLocaleText("删除"));
        title.setText(GorAppUtils.convertLocaleText("下载管理"));
        // Reuses the fragments that the manager restored after recreation, or falls back to new
        // instances. The listeners below capture these two references.
        GorDownLoadFragment fragment = gor_findRestored(GorDownLoadFragment.class, new GorDownLoadFragment());
        GorDownLoadedFragment fragment2 = gor_findRestored(GorDownLoadedFragment.class, new GorDownLoadedFragment());
        fragments = new ArrayList<>();
        fragments.add(fragment);
        fragments.add(fragment2);
        recyclerview_delete.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_delete.setAdapter(deleteDownLoadAdapter);
        fixPagerAdapter = new GorFixPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(fixPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter. gor_setupTabs must run after it,
        // because getTabAt would otherwise return null.
        tab_layout.setupWithViewPager(mViewPager);
        gor_setupTabs();
        mViewPager.setCurrentItem(0);
        rl_back.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                finish();
            }
        });
        tv_delete.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // For tab 0 the list is re-read from the first fragment; for tab 1 the cached
                // downloadedDatas is shown as it is. hadSelectedData was just cleared, so the
                // button reads a count of 0.
                isDelete = true;
                int position = tab_layout.getSelectedTabPosition();
                linearLayout.setVisibility(View.GONE);
                hadSelectedData.clear();
                tv_select_all.setText(GorAppUtils.convertLocaleText("全选"));
                if (position == 0) {
                    downloadingDatas = fragment.getData();
                    deleteDownLoadAdapter.setItems(downloadingDatas);
                    mRelativelayout.setVisibility(View.VISIBLE);
                    button.setText("删除(" + hadSelectedData.size() + ")");
                } else if (position == 1) {
                    deleteDownLoadAdapter.setItems(downloadedDatas);
                    mRelativelayout.setVisibility(View.VISIBLE);
                    button.setText("删除(" + hadSelectedData.size() + ")");
                }
                // The button stays gray and cannot be clicked until the selection callback or
                // gor_setData finds at least one selected item.
                button.setBackgroundResource(R.drawable.selector_btn_gray20);
                button.setClickable(false);
            }
        });
        tv_cancle.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                isDelete = false;
                // Clears every selection flag in both lists, passes null to empty the delete
                // adapter, and swaps the panels back to normal mode.
                for (GorSelectDataBeanEntity entity : downloadedDatas) {
                    entity.setIs_selected(false);
                }
                for (GorSelectDataBeanEntity entity : downloadingDatas) {
                    entity.setIs_selected(false);
                }
                deleteDownLoadAdapter.setItems(null);
                tv_select_all.setText(GorAppUtils.convertLocaleText("全选"));
                mRelativelayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
            }
        });
        tv_select_all.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // The label text is the only record of the select-all state. Comparing it decides
                // whether this tap selects or clears.
                if (tv_select_all.getText().equals(GorAppUtils.convertLocaleText("全选"))) {
                    gor_setData(true);
                    tv_select_all.setText(GorAppUtils.convertLocaleText("取消全选"));
                } else {
                    gor_setData(false);
                    tv_select_all.setText(GorAppUtils.convertLocaleText("全选"));
                }
            }
        });
        // The adapter passes its whole list. Example: with 5 items on page 0 and 3 flagged, the
        // button turns red and clickable and reads 删除(3); flagging all 5 changes the label to
        // 取消全选.
        deleteDownLoadAdapter.setListener(new DeleteDownLoadAdapter.OnSelectionChangeListener() {
            @Override
            public void selectedData(List<GorSelectDataBeanEntity> data) {
                hadSelectedData.clear();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isIs_selected())
                        hadSelectedData.add(data.get(i));
                }
                if (hadSelectedData.size() == 0) {
                    button.setBackgroundResource(R.drawable.selector_btn_gray20);
                    button.setClickable(false);
                } else {
                    button.setClickable(true);
                    button.setBackgroundResource(R.drawable.selector_btn_red_radius);
                }
                // Compares the selected count with the current page's list size. With an empty
                // list and nothing selected, 0 equals 0, so the label also switches.
                if (currentPage == 0 && hadSelectedData.size() == downloadingDatas.size()) {
                    tv_select_all.setText(GorAppUtils.convertLocaleText("取消全选"));
                } else if (currentPage == 1 && hadSelectedData.size() == downloadedDatas.size()) {
                    tv_select_all.setText(GorAppUtils.convertLocaleText("取消全选"));
                } else {
                    tv_select_all.setText(GorAppUtils.convertLocaleText("全选"));
                }
                button.setText("删除(" + hadSelectedData.size() + ")");
            }
        });
        button.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // Handles each selected entity by downstate. For downstate 2, the book is removed
                // from the database only once isZipOver is true. For downstates 0, 3 and -1, the
                // task goes to manager.deleteTask. Any other downstate is skipped.
                isDelete = false;
                for (GorSelectDataBeanEntity entity : hadSelectedData) {
                    if (entity.getDownstate() == 2) {
                        if (entity.isZipOver()) {
                            DbSessionHelper.getInstance().deleteDownloadBook("" + entity.getBookid());
                        }
                    } else if (entity.getDownstate() == 0 ||
                            entity.getDownstate() == 3 ||
                            entity.getDownstate() == -1) {
                        manager.deleteTask("" + entity.getBookid());
                    }
                }
                hadSelectedData.clear();
                // After 500 ms, both lists are re-read from the fragments. tv_delete is hidden
                // when the visible page's list is empty, so delete mode cannot be entered with
                // nothing to show.
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linearLayout.setVisibility(View.VISIBLE);
                        mRelativelayout.setVisibility(View.GONE);
                        downloadingDatas = fragment.getData();
                        downloadedDatas = fragment2.gor_getData();
                        int position = mViewPager.getCurrentItem();
                        if (position == 0) {
                            if (downloadingDatas.size() == 0) {
                                tv_delete.setVisibility(View.GONE);
                            } else {
                                tv_delete.setVisibility(View.VISIBLE);
                            }
                        } else if (position == 1) {
                            if (downloadedDatas.size() == 0) {
                                tv_delete.setVisibility(View.GONE);
                            } else {
                                tv_delete.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, 500);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with the pager, so later select-all calls use the list
                // of this page.
                currentPage = position;
                if (position == 0) {
                    downloadingDatas = fragment.getData();
                    if (downloadingDatas.size() == 0) {
                        tv_delete.setVisibility(View.GONE);
                    } else {
                        tv_delete.setVisibility(View.VISIBLE);
                        // The adapter is refilled only when the page has items; an empty page
                        // hides tv_delete instead.
                        if (deleteDownLoadAdapter != null)
                            deleteDownLoadAdapter.setItems(downloadingDatas);
                    }
                } else {
                    downloadedDatas = fragment2.gor_getData();
                    if (downloadedDatas.size() == 0) {
                        tv_delete.setVisibility(View.GONE);
                    } else {
                        tv_delete.setVisibility(View.VISIBLE);
                        if (deleteDownLoadAdapter != null)
                            deleteDownLoadAdapter.setItems(downloadedDatas);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // After 200 ms, reads the first fragment's list and applies the same visibility rule as
        // page 0.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                downloadingDatas = fragment.getData();
                if (downloadingDatas.size() == 0) {
                    tv_delete.setVisibility(View.GONE);
                } else {
                    tv_delete.setVisibility(View.VISIBLE);
                    if (deleteDownLoadAdapter != null)
                        deleteDownLoadAdapter.setItems(downloadingDatas);
                }
            }
        }, 200);

        // Restyles the tab custom views as the selection moves, matching the styles set by
        // gor_getTabView.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                gor_changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                gor_changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns the fragment of exactly this class that the fragment manager restored, or fallback
     * when there is none.
     */
    private <T extends Fragment> T gor_findRestored(Class<T> cls, T fallback) {
        // The fragment manager's list may hold null entries, so they are skipped; the first match
        // of the class is returned.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass() == cls) {
                return cls.cast(f);
            }
        }
        return fallback;
    }

    /*设置Tab布局和样式*/
    private void gor_setupTabs() {
        // UI Tab 1
        TabLayout.Tab tab = tab_layout.getTabAt(0);
        // Assertions run only when they are enabled. A null tab would otherwise fail on the
        // setCustomView call.
        assert tab != null;
        tab.setCustomView(gor_getTabView(0));
        // UI Tab 2
        tab = tab_layout.getTabAt(1);
        assert tab != null;
        tab.setCustomView(gor_getTabView(1));
    }

    /**
     * Inflates gor_tab_layout without a parent. Position 0 gets the bold, selected style and any
     * other position gets the normal style, matching the initial current item 0.
     */
    public View gor_getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.gor_tab_layout, null);
        TextView title = (TextView) view.findViewById(R.id.txt_title);
        title.setText(GorAppUtils.convertLocaleText(titles[position]));
        if (position == 0) {
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            title.setBackgroundResource(R.mipmap.down_left_sel);
        } else {
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            title.setBackgroundResource(R.mipmap.down_right_gray);
        }
        return view;
    }

    private void gor_changeTabSelect(TabLayout.Tab tab) {
        // getCustomView is non-null here because gor_setupTabs set a custom view on both tabs.
        TextView title = (TextView) tab.getCustomView().findViewById(R.id.txt_title);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setBackgroundResource(R.mipmap.down_left_sel);
    }

    private void gor_changeTabNormal(TabLayout.Tab tab) {
        // Applies the same style that gor_getTabView gives to positions other than 0.
        TextView title = (TextView) tab.getCustomView().findViewById(R.id.txt_title);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        title.setBackgroundResource(R.mipmap.down_right_gray);
    }

    @Override
    protected void gor_initBaseData() {
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_down_loaded_list_activty_new;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清理当前指定页的半透明
        ImmersionBar.with(this).destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In delete mode, the back key repeats the cancel reset and returns false without calling
        // super.onKeyDown. Outside delete mode the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isDelete) {
            isDelete = false;
            for (GorSelectDataBeanEntity entity : downloadedDatas) {
                entity.setIs_selected(false);
            }
            for (GorSelectDataBeanEntity entity : downloadingDatas) {
                entity.setIs_selected(false);
            }
            deleteDownLoadAdapter.setItems(null);
            tv_select_all.setText(GorAppUtils.convertLocaleText("全选"));
            mRelativelayout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * With b true, every item is selected except downstate-2 items that are not zip-over and have
     * a nonzero file size. Example: 4 items, one of them in downstate 2 with zipOver false and
     * file size 500, gives 3 selected, the toast, and 删除(3). With b false, every flag is cleared.
     */
    private void gor_setData(boolean b) {
        // addAll copies references, so the flags set below also change the entities held in
        // downloadingDatas or downloadedDatas.
        datas = new ArrayList<>();
        if (currentPage == 0) {
            datas.addAll(downloadingDatas);
        } else {
            datas.addAll(downloadedDatas);
        }
        hasZiping = false;
        for (int i = 0; i < datas.size(); i++) {
            if (b) {//全选
                //下载完成，正在解压的不能选中
                if (datas.get(i).getDownstate() == 2 && !datas.get(i).isZipOver() && datas.get(i).getFileSize() != 0) {
                    datas.get(i).setIs_selected(false);
                    hasZiping = true;
                } else {
                    datas.get(i).setIs_selected(true);
                }
            } else {
                datas.get(i).setIs_selected(false);
            }
        }
        if (hasZiping) {
            ToastUtils.show(GorAppUtils.convertLocaleText("文件正在解压中，无法选中"));
        }
        deleteDownLoadAdapter.setItems(datas);
        // Rebuilds the selection by the same filter and button rules as the adapter's selection
        // callback.
        hadSelectedData.clear();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isIs_selected())
                hadSelectedData.add(datas.get(i));
        }
        if (hadSelectedData.size() == 0) {
            button.setBackgroundResource(R.drawable.selector_btn_gray20);
            button.setClickable(false);
        } else {
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.selector_btn_red_radius);
        }
        button.setText("删除(" + hadSelectedData.size() + ")");
    }
}
