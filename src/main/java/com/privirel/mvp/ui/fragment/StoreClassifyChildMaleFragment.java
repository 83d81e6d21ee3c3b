/*
 * Shows one category's books next to a left-hand list of its sub-categories and a three-group
 * filter panel that opens and closes. The presenter first returns the sub-categories to
 * getLeftInfoByClassIdSuccess, which checks the first one and asks for page 1 of its books.
 * getcategorydetailinfoSuccess and getcategorydetailinfoFailed then fill or empty listBeans, the
 * list the detail adapter draws from. Scrolling to the end goes through onLoadMoreRequested and
 * pageNum. Tapping a sub-category or a filter chip goes through appendKeyWord and
 * getDetailInfoByFilter, which turn the chosen chip titles into charNum, level and state for a new
 * request. The callbacks that fill the list use adapters and views made in gor_initView, so that
 * setup has to come before any response.
 */
package com.privirel.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAppComponent;
import com.privirel.base.BaseLazyFragment;
import com.privirel.mvp.contract.CategoryDetailView;
import com.privirel.mvp.presenter.StoreClassifyPresenter;
import com.privirel.flowlayout.FlowLayoutManager;
import com.privirel.flowlayout.NestedRecyclerView;
import com.privirel.utils.DensityUtils;
import com.privirel.mvp.model.entity.GorCateBySex;
import com.privirel.mvp.model.entity.GorCateThirdInfoEntity;
import com.privirel.mvp.model.entity.GorCateTypeBooksEntity;
import com.privirel.mvp.model.entity.GorCateUFilter;
import com.privirel.mvp.model.entity.GorFilterClassifyEntity;
import com.privirel.mvp.ui.adapter.CategorydetailinfoAdapter;
import com.privirel.mvp.ui.adapter.ClassifyFilterAdapter;
import com.privirel.mvp.ui.adapter.JuHeClassifyListAdapter;
import com.privirel.tools.RecyclerViewCornerRadius;
import com.privirel.utils.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the presenter's callbacks. It is also the detail adapter's load-more listener,
 * registered again on each successful page.
 */
public class StoreClassifyChildMaleFragment extends BaseLazyFragment<StoreClassifyPresenter> implements
        CategoryDetailView, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "StoreCyChildMale";

    //过滤
    @BindView(R.id.filter1)
    NestedRecyclerView filter1;
    @BindView(R.id.filter2)
    RecyclerView filter2;
    @BindView(R.id.filter3)
    RecyclerView filter3;

    @BindView(R.id.fragment_categorydetail_rv_categorydetailinfo)
    RecyclerView mRecyclerView;

    //左侧聚合分类列表
    @BindView(R.id.fragment_classify_rv_jh_classify)
    RecyclerView leftRV;


    /**
     * Built over listBeans in gor_initView. This class only changes that list in place and then
     * notifies the adapter.
     */
    private CategorydetailinfoAdapter categorydetailinfoAdapter;

    private JuHeClassifyListAdapter juHeClassifyListAdapter;
    /**
     * Backs the left list. The checked entry is the one whose id is held in mBoundId.
     */
    private List<GorCateThirdInfoEntity.DataBean> juheClassifyList = new ArrayList<>();

    /**
     * The 1-based page last requested or loaded. It is reset to 1 when the sub-category or a
     * filter changes, so the next success replaces the rows instead of appending to them.
     */
    private int pageNum = 1;
    private int pageSize;
    /**
     * The argument key written by newInstance. gor_initView reads the same key through the literal
     * "_id".
     */
    public static final String BUNDLE_ID = "_id";
    /**
     * id is the parent category taken from the arguments. mBoundId is the checked sub-category's
     * id, and each detail request sends it.
     */
    private String id, mBoundId;

    private List<GorCateUFilter.DataBean> listBeans = new ArrayList<>();

    /**
     * The last successful response. onLoadMoreRequested reads its total page count, and the
     * listener is only set once a response exists.
     */
    private GorCateUFilter uFilter_a;

    /**
     * True while storeClassSV is shown. rlFilter clicks flip it, and each detail response applies
     * it to the views again.
     */
    private boolean isCollapse = false;

    private ClassifyFilterAdapter adapter1, adapter2, adapter3;
    /**
     * Chip lists for the three filter groups. Index 0 of each group is the default choice, and a
     * sub-category tap selects it again.
     */
    private List<GorFilterClassifyEntity> one, two, three;
    /**
     * string1 and string2 are the comma-joined titles of the selected chips: string1 for group
     * one, string2 for groups two and three together. With the defaults, string2 is the
     * goread_bookstore_no title, a comma, the goread_bookstore_all title and a comma.
     */
    private String string1 = "";
    private String string2 = "";
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.zhanwei)
    View zhanwei;
    @BindView(R.id.store_class_sv)
    NestedScrollView storeClassSV;
    @BindView(R.id.img_arrow_up_to_down)
    ImageView imgArrowUpToDown;
    @BindView(R.id.img_arrow_right_to_left)
    ImageView imgArrowRightToLeft;
    @BindView(R.id.zhanwei2)
    View zhanwei2;

    /**
     * getDetailInfoByFilter sets these request parameters from the chips. They keep their values
     * between calls, so load-more pages are fetched with the same filter.
     */
    String charNum = "0";
    String level = "0";
    String state = "0";

    @Override
    public void getjuhebysexSuccess(GorCateBySex tobj, boolean bo) {

    }

    @Override
    public void getjuhebysexFailed() {

    }

    @Override
    public void getcategorydetailinfoSuccess(GorCateUFilter tobj) {
        // Page 1 means a new query, so the old rows are dropped and the list jumps to the top
        // before the new rows are added.
        if (pageNum == 1) {
            listBeans.clear();
            categorydetailinfoAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
        }
        listBeans.addAll(tobj.getData());


        // Removes the empty-state footer that a failed first page may have added.
        if (null != categorydetailinfoAdapter && categorydetailinfoAdapter.getFooterLayoutCount() != 0) {
            categorydetailinfoAdapter.removeAllFooterView();
        }
        categorydetailinfoAdapter.notifyDataSetChanged();

        uFilter_a = tobj;
        // Set here, so load-more stays inactive until a first page has arrived.
        categorydetailinfoAdapter.setOnLoadMoreListener(this);
        // With a single page there is nothing more to load. Otherwise the loading state is
        // finished so that the next scroll to the end can fire again.
        if (tobj.getTotalpage() == 1) {
            categorydetailinfoAdapter.setEnableLoadMore(false);//不显示，禁止掉了
        } else {
            categorydetailinfoAdapter.setEnableLoadMore(true);//开启动，显示
            categorydetailinfoAdapter.loadMoreComplete();
        }

        // Makes the arrows, storeClassSV and zhanwei match isCollapse, whether the panel was open
        // or closed when the response came back.
        if (isCollapse) {
            imgArrowUpToDown.setVisibility(View.VISIBLE);
            storeClassSV.setVisibility(View.VISIBLE);
            imgArrowRightToLeft.setVisibility(View.GONE);
            zhanwei.setVisibility(View.GONE);
        } else {
            imgArrowUpToDown.setVisibility(View.GONE);
            storeClassSV.setVisibility(View.GONE);
            imgArrowRightToLeft.setVisibility(View.VISIBLE);
            zhanwei.setVisibility(View.VISIBLE);
        }
        rlFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void getcategorydetailinfoFailed() {
        // A failed later page keeps the loaded list and steps pageNum back so it can be retried.
        // A failed first page empties the list. Exactly one footer is added, which the next
        // success removes.
        if (pageNum > 1) {
            pageNum--;
            categorydetailinfoAdapter.loadMoreFail();
            return;
        }
        listBeans.clear();
        categorydetailinfoAdapter.notifyDataSetChanged();
        // Turns off load-more so that an empty list does not go on to ask for page 2.
        categorydetailinfoAdapter.setEnableLoadMore(false);
        if (isCollapse) {
            imgArrowUpToDown.setVisibility(View.VISIBLE);
            storeClassSV.setVisibility(View.VISIBLE);
            imgArrowRightToLeft.setVisibility(View.GONE);
            zhanwei.setVisibility(View.GONE);
        } else {
            imgArrowUpToDown.setVisibility(View.GONE);
            storeClassSV.setVisibility(View.GONE);
            imgArrowRightToLeft.setVisibility(View.VISIBLE);
            zhanwei.setVisibility(View.VISIBLE);
        }
        rlFilter.setVisibility(View.VISIBLE);
        if (null != categorydetailinfoAdapter && categorydetailinfoAdapter.getFooterLayoutCount() == 0) {
            View inflate = View.inflate(mContext, R.layout.fragment_recycler_footer_item, null);
            categorydetailinfoAdapter.addFooterView(inflate);
        }
    }

    @Override
    public void getLeftInfoReturnBooksSuccess(GorCateTypeBooksEntity entity) {

    }

    @Override
    public void getLeftInfoReturnBooksFailed() {

    }

    @Override
    public void getLeftInfoByClassIdSuccess(GorCateThirdInfoEntity entity) {
        // A missing or empty result leaves the current sub-categories and their selection as they
        // were.
        if (entity != null && entity.getData() != null && !entity.getData().isEmpty()) {
            juheClassifyList.clear();
            juheClassifyList.addAll(entity.getData());
            // The first sub-category becomes the selection. Its id is copied into mBoundId below.
            juheClassifyList.get(0).setCheck(true);
            juHeClassifyListAdapter.notifyDataSetChanged();
            mBoundId = juheClassifyList.get(0).getId();
            // Page 1 is requested here, and pageNum is reset so the result replaces the old list.
            pageNum = 1;
            mPresenter.getCategoryDetailInfo(charNum, level,
                    state, mBoundId, "1", "10");
        }


    }

    @Override
    public void getLeftInfoByClassIdFailed() {
        // Hides the filter panel and its toggle bar when the sub-categories cannot be loaded.
        storeClassSV.setVisibility(View.GONE);
        rlFilter.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The 300 ms delay keeps the footer's loading view visible briefly before the next
        // request. pageNum advances before the request, and getcategorydetailinfoFailed steps it
        // back if that request fails.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with a total of 3 pages and pageNum 3, loading ends. With pageNum 2,
                // page 3 is requested.
                if (pageNum >= uFilter_a.getTotalpage()) {
                    categorydetailinfoAdapter.loadMoreEnd();
                } else {
                    pageNum++;
                    mPresenter.getCategoryDetailInfo(charNum, level,
                            state, mBoundId, pageNum + "", "10");
                }
            }
        }, 300);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component and injects this fragment, which is how mPresenter gets set.
        DaggerAppComponent.builder().appComponent(appComponent).build().inject(this);
    }


    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_categorydetail;
    }


    @Override
    protected void gor_initView() {
        super.gor_initView();

        categorydetailinfoAdapter = new CategorydetailinfoAdapter(R.layout.list_item_home_store, mContext, listBeans);
        // Footer views for load-more. The fail and end states use the same view id, so both show
        // the same view.
        categorydetailinfoAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.load_more_footer;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.footy_pro;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.tv_book_feed_back;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.tv_book_feed_back;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(categorydetailinfoAdapter);

        // Rounds the right corners of the detail list by 20 dp. The left list below gets the same
        // radius on its left corners.
        RecyclerViewCornerRadius radius = new RecyclerViewCornerRadius(mRecyclerView);
        radius.setRightCornerRadius(DensityUtils.dp2px(mContext, 20.0F));
        mRecyclerView.addItemDecoration(radius);

        //左侧聚合分类列表
        juHeClassifyListAdapter = new JuHeClassifyListAdapter(R.layout.list_item_juhe_classify, juheClassifyList);
        juHeClassifyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports a tracking id that is the tapped position plus 37. For example, position
                // 0 sends "37".
                StatisticsReporter.recordTrackingId((position + 37) + "");
                // Every other entry is unchecked. The tapped entry only starts a reload when it
                // was not already checked, so tapping the current selection changes nothing else.
                for (int i = 0; i < juheClassifyList.size(); i++) {
                    if (i == position) {
                        if (!juheClassifyList.get(i).isCheck()) {
                            juheClassifyList.get(i).setCheck(true);
                            mBoundId = juheClassifyList.get(i).getId();
                            juHeClassifyListAdapter.notifyDataSetChanged();
                            // Resets paging and the remembered filter strings, then selects the
                            // first chip of each group again so the new sub-category starts with
                            // the default filters.
                            pageNum = 1;
                            string1 = "";
                            string2 = "";
                            if (one != null && !one.isEmpty()) {
                                for (GorFilterClassifyEntity entity : one) {
                                    entity.setSelect(false);
                                }
                                one.get(0).setSelect(true);
                                if (adapter1 != null) {
                                    adapter1.notifyDataSetChanged();
                                }
                            }

                            if (two != null && !two.isEmpty()) {
                                for (GorFilterClassifyEntity entity : two) {
                                    entity.setSelect(false);
                                }
                                two.get(0).setSelect(true);
                                if (adapter2 != null) {
                                    adapter2.notifyDataSetChanged();
                                }
                            }

                            if (three != null && !three.isEmpty()) {
                                for (GorFilterClassifyEntity entity : three) {
                                    entity.setSelect(false);
                                }
                                three.get(0).setSelect(true);
                                if (adapter3 != null) {
                                    adapter3.notifyDataSetChanged();
                                }
                            }

                            // Rebuilds string1 and string2 from the reset chips and sends the
                            // request for the new sub-category.
                            appendKeyWord();

                        }
                    } else {
                        juheClassifyList.get(i).setCheck(false);
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRV.setLayoutManager(layoutManager);
        leftRV.setAdapter(juHeClassifyListAdapter);
        RecyclerViewCornerRadius radius1 = new RecyclerViewCornerRadius(leftRV);
        radius1.setLeftCornerRadius(DensityUtils.dp2px(mContext, 20.0F));
        leftRV.addItemDecoration(radius1);

        // Any exception is caught and printed, for example one from a null Bundle when no
        // arguments were set.
        try {
            id = getArguments().getString("_id");
            if (!TextUtils.isEmpty(id)) {
                // Loading starts only when id is not empty. The left list comes first, and its
                // success callback then asks for the first sub-category's books.
                mPresenter.getLeftInfoByClassId(id, "1", "10");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initFilterView();
    }

    /**
     * Repeats the first load for the same parent id. The response selects the first sub-category
     * again and reloads page 1.
     */
    public void refreshData() {
        try {
            if (!TextUtils.isEmpty(id)) {
                mPresenter.getLeftInfoByClassId(id, "1", "10");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the parent category id under BUNDLE_ID, where gor_initView reads it.
     */
    public static StoreClassifyChildMaleFragment newInstance(String _id) {
        StoreClassifyChildMaleFragment fragment = new StoreClassifyChildMaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ID, _id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initFilterView() {
        one = new ArrayList<>();
        two = new ArrayList<>();
        three = new ArrayList<>();

        // Each tap toggles the panel: the down arrow and storeClassSV show when it is open, and
        // the left arrow and zhanwei show when it is closed.
        rlFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCollapse) {
                    imgArrowUpToDown.setVisibility(View.GONE);
                    imgArrowRightToLeft.setVisibility(View.VISIBLE);
                    zhanwei.setVisibility(View.VISIBLE);
                    storeClassSV.setVisibility(View.GONE);
                    isCollapse = false;
                } else {
                    imgArrowUpToDown.setVisibility(View.VISIBLE);
                    imgArrowRightToLeft.setVisibility(View.GONE);
                    zhanwei.setVisibility(View.GONE);
                    storeClassSV.setVisibility(View.VISIBLE);
                    isCollapse = true;
                }
            }
        });
        // Turns off nested scrolling on the three filter lists so they do not take scroll events
        // themselves.
        filter1.setNestedScrollingEnabled(false);
        filter2.setNestedScrollingEnabled(false);
        filter3.setNestedScrollingEnabled(false);

        // Index 0 of each group starts selected. getDetailInfoByFilter matches these titles to
        // choose parameters, so editing one of these string resources changes which value is sent.
        one.add(new GorFilterClassifyEntity(true, getString(R.string.goread_bookstore_left_title)));
        one.add(new GorFilterClassifyEntity(false, getString(R.string.goread_bookstore_bfx)));
        one.add(new GorFilterClassifyEntity(false, getString(R.string.goread_bookstore_bfz)));
        one.add(new GorFilterClassifyEntity(false, getString(R.string.goread_bookstore_bsx)));
        one.add(new GorFilterClassifyEntity(false, getString(R.string.goread_bookstore_bsz)));

        two.add(new GorFilterClassifyEntity(true, getString(R.string.goread_bookstore_no)));
        two.add(new GorFilterClassifyEntity(false, getString(R.string.goread_bookstore_vip)));

        three.add(new GorFilterClassifyEntity(true, getString(R.string.goread_bookstore_all)));
        three.add(new GorFilterClassifyEntity(false, getString(R.string.goread_bookstore_wzz)));
        three.add(new GorFilterClassifyEntity(false, getString(R.string.goread_bookstore_wjs)));

        StringBuffer keyword = new StringBuffer();
        for (GorFilterClassifyEntity tag : one) {
            if (tag.isSelect()) {
                keyword.append(tag.getTitle() + ",");
            }
        }
        for (GorFilterClassifyEntity tag : two) {
            if (tag.isSelect()) {
                keyword.append(tag.getTitle() + ",");
            }
        }
        for (GorFilterClassifyEntity tag : three) {
            if (tag.isSelect()) {
                keyword.append(tag.getTitle() + ",");
            }
        }


        // Group one wraps its chips over at most three lines. Groups two and three use
        // three-column grids.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setMaxLines(3);

        GridLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 3);
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(mActivity, 3);
        filter1.setLayoutManager(flowLayoutManager);
        filter2.setLayoutManager(linearLayoutManager);
        filter3.setLayoutManager(linearLayoutManager1);

        // Each listener makes the chip with the tapped title the only selected chip in its group.
        // string1 and string2 are cleared first, so appendKeyWord sees a change and resets pageNum
        // to 1.
        adapter1 = new ClassifyFilterAdapter(mActivity, 1, R.layout.category_type_child_item, one, new ClassifyFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(GorFilterClassifyEntity a) {
                string1 = "";
                string2 = "";
                for (GorFilterClassifyEntity tag : one) {
                    if (TextUtils.equals(tag.getTitle(), a.getTitle())) {
                        tag.setSelect(true);
                    } else {
                        tag.setSelect(false);
                    }
                }
                adapter1.notifyDataSetChanged();
                appendKeyWord();
            }
        });

        adapter2 = new ClassifyFilterAdapter(mActivity, 2, R.layout.category_type_child_item, two, new ClassifyFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(GorFilterClassifyEntity a) {
                string1 = "";
                string2 = "";
                for (GorFilterClassifyEntity tag : two) {
                    if (TextUtils.equals(tag.getTitle(), a.getTitle())) {
                        tag.setSelect(true);
                    } else {
                        tag.setSelect(false);
                    }
                }

                adapter2.notifyDataSetChanged();
                appendKeyWord();
            }
        });
        adapter3 = new ClassifyFilterAdapter(mActivity, 3, R.layout.category_type_child_item, three, new ClassifyFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(GorFilterClassifyEntity a) {
                string1 = "";
                string2 = "";
                for (GorFilterClassifyEntity tag : three) {
                    if (TextUtils.equals(tag.getTitle(), a.getTitle())) {
                        tag.setSelect(true);
                    } else {
                        tag.setSelect(false);
                    }
                }
                adapter3.notifyDataSetChanged();
                appendKeyWord();
            }
        });

        filter1.setAdapter(adapter1);
        filter2.setAdapter(adapter2);
        filter3.setAdapter(adapter3);
    }


    /**
     * Example: if the goread_bookstore_vip chip is chosen and group three keeps its default,
     * string2 becomes the vip title, a comma, the goread_bookstore_all title and a comma.
     */
    private void appendKeyWord() {
        StringBuffer akeyword = new StringBuffer();
        StringBuffer akeyword1 = new StringBuffer();
        for (GorFilterClassifyEntity tag : one) {
            if (tag.isSelect()) {
                akeyword.append(tag.getTitle() + ",");
            }
        }
        for (GorFilterClassifyEntity tag : two) {
            if (tag.isSelect()) {
                akeyword1.append(tag.getTitle() + ",");
            }
        }
        for (GorFilterClassifyEntity tag : three) {
            if (tag.isSelect()) {
                akeyword1.append(tag.getTitle() + ",");
            }
        }
        // pageNum goes back to 1 only when the selected titles differ from the remembered ones.
        if (!TextUtils.equals(akeyword.toString(), string1) || !TextUtils.equals(akeyword1.toString(), string2)) {
            string1 = akeyword.toString();
            string2 = akeyword1.toString();
            pageNum = 1;
        }

        //刷新
        categorydetailinfoAdapter.loadMoreComplete();
        getDetailInfoByFilter();
    }

    private void getDetailInfoByFilter() {
        // The checks run in order and a later match overwrites an earlier one. When string1 holds
        // the goread_bookstore_left_title title, charNum becomes "0" whatever else matched.
        // Example: only the goread_bookstore_bfx title gives "1".
        if (string1.contains(getString(R.string.goread_bookstore_bsz))) {
            charNum = "4";
        }
        if (string1.contains(getString(R.string.goread_bookstore_bsx))) {
            charNum = "3";
        }
        if (string1.contains(getString(R.string.goread_bookstore_bfz))) {
            charNum = "2";
        }
        if (string1.contains(getString(R.string.goread_bookstore_bfx))) {
            charNum = "1";
        }
        if (string1.contains(getString(R.string.goread_bookstore_left_title))) {
            charNum = "0";
        }
        // string2 holds the titles from groups two and three, so it sets both level and state. If
        // nothing matches, the previous value stays.
        if (string2.contains(getString(R.string.goread_bookstore_vip))) {
            level = "1";
        }
        if (string2.contains(getString(R.string.goread_bookstore_no))) {
            level = "0";
        }
        if (string2.contains(getString(R.string.goread_bookstore_wjs))) {
            state = "2";
        }
        if (string2.contains(getString(R.string.goread_bookstore_wzz))) {
            state = "1";
        }
        if (string2.contains(getString(R.string.goread_bookstore_all))) {
            state = "0";
        }


        // Asks for page "1" with 10 items for the sub-category in mBoundId, using the parameters
        // just set.
        mPresenter.getCategoryDetailInfo(charNum, level,
                state, mBoundId, "1", "10");
    }


}
