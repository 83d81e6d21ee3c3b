/*
 * Shows a two-pane book category screen: a left list of sub-categories loaded for the id passed in
 * the arguments, and a right paged book list narrowed by three rows of filter options.
 * gor_initView wires both lists and asks the presenter for sub-categories.
 * getLeftInfoByClassIdSuccess checks the first sub-category and requests page 1 of its books. A
 * tap on a sub-category or a filter option updates the selection, and getDetailInfoByFilter turns
 * the chosen option titles into the codes charNum, level and state before requesting again.
 * pageNum and uFilter hold the paging state shared by onLoadMoreRequested and the detail
 * callbacks, and isCollapse decides whether the filter panel is shown after each result.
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
import com.privirel.base.BaseLazyFragment;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAppComponent;
import com.privirel.flowlayout.FlowLayoutManager;
import com.privirel.flowlayout.NestedRecyclerView;
import com.privirel.utils.DensityUtils;
import com.privirel.mvp.contract.CategoryDetailView;
import com.privirel.mvp.model.entity.GorCateBySex;
import com.privirel.mvp.model.entity.GorCateThirdInfoEntity;
import com.privirel.mvp.model.entity.GorCateTypeBooksEntity;
import com.privirel.mvp.model.entity.GorCateUFilter;
import com.privirel.mvp.model.entity.GorFilterClassifyEntity;
import com.privirel.mvp.presenter.StoreClassifyPresenter;
import com.privirel.mvp.ui.adapter.CategorydetailinfoAdapter;
import com.privirel.mvp.ui.adapter.ClassifyFilterAdapter;
import com.privirel.mvp.ui.adapter.JuHeClassifyListAdapter;
import com.privirel.tools.RecyclerViewCornerRadius;
import com.privirel.utils.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback and as the load-more listener of the book list adapter,
 * and holds all selection and paging state between requests.
 */
public class StoreClassifyChildFemaleFragment extends BaseLazyFragment<StoreClassifyPresenter> implements CategoryDetailView, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "StoreCyChildWoman";
    /**
     * Argument key that newInstance writes and gor_initView reads back into id.
     */
    public static final String BUNDLE_ID = "_id";

    @BindView(R.id.filter3)
    RecyclerView filter3;
    @BindView(R.id.filter2)
    RecyclerView filter2;
    @BindView(R.id.filter1)
    NestedRecyclerView filter1;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.img_arrow_up_down)
    ImageView imgArrowUpToDown;
    @BindView(R.id.img_arrow_right_left)
    ImageView imgArrowRightToLeft;
    /**
     * Shown while the filter panel is hidden and hidden while it is shown, together with
     * imgArrowRightToLeft.
     */
    @BindView(R.id.zhanwei)
    View zhanwei;
    @BindView(R.id.zhanwei2)
    View zhanwei2;
    @BindView(R.id.store_class_SV)
    NestedScrollView storeClassSV;
    @BindView(R.id.left_RV)
    RecyclerView leftRV;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private CategorydetailinfoAdapter categorydetailinfoAdapter;
    private JuHeClassifyListAdapter juHeClassifyListAdapter;
    private ClassifyFilterAdapter adapter1;
    private ClassifyFilterAdapter adapter2;
    private ClassifyFilterAdapter adapter3;
    /**
     * Option rows for the filter panel, filled in initFilterView with the first entry of each
     * selected. The click handlers select the entries whose title matches the tapped one and clear
     * the rest.
     */
    private List<GorFilterClassifyEntity> one;
    private List<GorFilterClassifyEntity> two;
    private List<GorFilterClassifyEntity> three;

    /**
     * Backing list of juHeClassifyListAdapter. The checked entry's id is copied into mBoundId.
     */
    private List<GorCateThirdInfoEntity.DataBean> juheClassifyList = new ArrayList<>();

    /**
     * id is the class id from the arguments, used for the sub-category request. mBoundId is the
     * sub-category id sent with every book request.
     */
    private String id;
    private String mBoundId;
    private int pageSize;
    /**
     * Page of the last book request. While it is 1, the next successful reply replaces the list
     * instead of appending to it.
     */
    private int pageNum = 1;
    /**
     * Last successful book reply. It is stored before the load-more listener is attached, so
     * onLoadMoreRequested can read its total page count.
     */
    private GorCateUFilter uFilter;
    /**
     * Passed to categorydetailinfoAdapter when the adapter is built. It is cleared and appended in
     * place rather than replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<GorCateUFilter.DataBean> listBeans = new ArrayList<>();
    /**
     * True while the filter panel storeClassSV is visible and the up/down arrow is shown.
     */
    private boolean isCollapse = false;

    /**
     * Saved keyword strings. string1 holds row one's selected title followed by a comma, and
     * string2 holds rows two and three together. appendKeyWord compares its new strings with these
     * to decide whether to go back to page 1.
     */
    private String string1 = "";
    private String string2 = "";

    /**
     * Codes sent with each book request. They start at "0", which matches the default first option
     * of each row, and getDetailInfoByFilter updates them; they stay unchanged between calls.
     */
    String charNum = "0";
    String level = "0";
    String state = "0";


    /**
     * These left-books callbacks belong to the CategoryDetailView contract and do nothing in this
     * screen.
     */
    @Override
    public void getLeftInfoReturnBooksSuccess(GorCateTypeBooksEntity gorCateTypeBooksEntity) {

    }

    @Override
    public void getLeftInfoReturnBooksFailed() {

    }

    @Override
    public void getcategorydetailinfoSuccess(GorCateUFilter gorCateUFilter) {
        // A page-1 reply starts a new result set, so the old rows are dropped and the list scrolls
        // back to the top before the new rows are added.
        if (pageNum == 1) {
            listBeans.clear();
            categorydetailinfoAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
        }
        // For later pages, the reply's rows extend the list that is already loaded.
        listBeans.addAll(gorCateUFilter.getData());
        // Removes the fail footer added by getcategorydetailinfoFailed once a request succeeds.
        if (categorydetailinfoAdapter != null && categorydetailinfoAdapter.getFooterLayoutCount() != 0) {
            categorydetailinfoAdapter.removeAllFooterView();
        }
        categorydetailinfoAdapter.notifyDataSetChanged();

        uFilter = gorCateUFilter;
        categorydetailinfoAdapter.setOnLoadMoreListener(this);
        // Example: a total of 1 page turns load-more off. A total of 3 turns it on, and
        // loadMoreComplete ends the loading state so the next scroll to the end can ask for page
        // 2.
        if (gorCateUFilter.getTotalpage() == 1) {
            categorydetailinfoAdapter.setEnableLoadMore(false);
        } else {
            categorydetailinfoAdapter.setEnableLoadMore(true);
            categorydetailinfoAdapter.loadMoreComplete();
        }

        // Re-applies the panel state from isCollapse so the filter toggle matches the user's last
        // choice after every reply.
        if (isCollapse) {
            imgArrowRightToLeft.setVisibility(View.GONE);
            zhanwei.setVisibility(View.GONE);
            imgArrowUpToDown.setVisibility(View.VISIBLE);
            storeClassSV.setVisibility(View.VISIBLE);
        } else {
            imgArrowRightToLeft.setVisibility(View.VISIBLE);
            zhanwei.setVisibility(View.VISIBLE);
            imgArrowUpToDown.setVisibility(View.GONE);
            storeClassSV.setVisibility(View.GONE);
        }
        rlFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Handles a failed book request; the existing comment below covers the paging rules.
     */
    @Override
    public void getcategorydetailinfoFailed() {
        // A failed later page keeps the loaded list and steps pageNum back so it can be retried.
        // A failed first page empties the list and paging stops; the fail footer is added only
        // once, so repeated failures don't stack footers.
        if (pageNum > 1) {
            pageNum--;
            categorydetailinfoAdapter.loadMoreFail();
            return;
        }
        listBeans.clear();
        categorydetailinfoAdapter.notifyDataSetChanged();
        categorydetailinfoAdapter.setEnableLoadMore(false);

        // Same panel restore as on success, so a first-page failure still leaves the filter toggle
        // usable.
        if (isCollapse) {
            imgArrowRightToLeft.setVisibility(View.GONE);
            zhanwei.setVisibility(View.GONE);
            imgArrowUpToDown.setVisibility(View.VISIBLE);
            storeClassSV.setVisibility(View.VISIBLE);
        } else {
            imgArrowRightToLeft.setVisibility(View.VISIBLE);
            zhanwei.setVisibility(View.VISIBLE);
            imgArrowUpToDown.setVisibility(View.GONE);
            storeClassSV.setVisibility(View.GONE);
        }
        rlFilter.setVisibility(View.VISIBLE);

        if (categorydetailinfoAdapter != null && categorydetailinfoAdapter.getFooterLayoutCount() == 0) {
            View inflate = View.inflate(mContext, R.layout.layout_gorload_fail_sex, null);
            categorydetailinfoAdapter.addFooterView(inflate);
        }
    }

    @Override
    public void getLeftInfoByClassIdSuccess(GorCateThirdInfoEntity gorCateThirdInfoEntity) {
        // A null or empty reply returns early, leaving the previous sub-categories and books on
        // screen.
        if (null == gorCateThirdInfoEntity || null == gorCateThirdInfoEntity.getData() || gorCateThirdInfoEntity.getData().isEmpty()) {
            return;
        }

        juheClassifyList.clear();
        juheClassifyList.addAll(gorCateThirdInfoEntity.getData());
        // The first sub-category is checked by default and becomes mBoundId. Its books are then
        // requested from page 1 with the current filter codes, which keep any earlier filter
        // choice.
        juheClassifyList.get(0).setCheck(true);

        juHeClassifyListAdapter.notifyDataSetChanged();

        pageNum = 1;
        mBoundId = juheClassifyList.get(0).getId();
        // The last two arguments are the page number and the page size, both passed as strings.
        mPresenter.getCategoryDetailInfo(charNum, level, state, mBoundId, "1", "10");

    }

    @Override
    public void getLeftInfoByClassIdFailed() {
        // On failure, the filter panel and its toggle bar are hidden; the book list is left as it
        // is.
        storeClassSV.setVisibility(View.GONE);
        rlFilter.setVisibility(View.GONE);
    }

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_store_class_child_female;
    }

    @Override
    public void getjuhebysexSuccess(GorCateBySex gorCateBySexs, boolean isClean) {

    }

    @Override
    public void getjuhebysexFailed() {

    }


    @Override
    protected void gor_initView() {
        super.gor_initView();

        categorydetailinfoAdapter = new CategorydetailinfoAdapter(R.layout.gor_item_bookstore_info, mContext, listBeans);
        // Both the fail state and the end state point at load_more_load_end_view, so a failed page
        // and the last page show the same view.
        categorydetailinfoAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_gor_load_more_video;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_end_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(categorydetailinfoAdapter);
        // Rounds the corners of the book list with a 20dp radius.
        RecyclerViewCornerRadius recyclerViewCornerRadius = new RecyclerViewCornerRadius(mRecyclerView);
        recyclerViewCornerRadius.setContentCornerRadius(DensityUtils.dp2px(mContext, 20));
        mRecyclerView.addItemDecoration(recyclerViewCornerRadius);

        juHeClassifyListAdapter = new JuHeClassifyListAdapter(R.layout.item_center_category_list, juheClassifyList);
        juHeClassifyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tracking id is the position plus 26; for example, tapping the third entry
                // (position 2) records "28".
                StatisticsReporter.recordTrackingId((position + 26) + "");

                // Only the tapped entry can be checked and all others are unchecked. Tapping the
                // entry that is already checked sends no request.
                for (int i = 0; i < juheClassifyList.size(); i++) {
                    if (i == position) {
                        if (!juheClassifyList.get(i).isCheck()) {
                            juheClassifyList.get(i).setCheck(true);
                            mBoundId = juheClassifyList.get(i).getId();
                            juHeClassifyListAdapter.notifyDataSetChanged();
                            // A new sub-category starts again at page 1 with every filter row
                            // reset to its first option. appendKeyWord then builds the keywords
                            // and requests the books.
                            pageNum = 1;
                            string1 = "";
                            string2 = "";
                            if (null != one && !one.isEmpty()) {
                                for (GorFilterClassifyEntity entity : one) {
                                    entity.setSelect(false);
                                }
                                one.get(0).setSelect(true);
                                if (null != adapter1) {
                                    adapter1.notifyDataSetChanged();
                                }
                            }

                            if (null != two && !two.isEmpty()) {
                                for (GorFilterClassifyEntity entity : two) {
                                    entity.setSelect(false);
                                }
                                two.get(0).setSelect(true);
                                if (null != adapter2) {
                                    adapter2.notifyDataSetChanged();
                                }
                            }

                            if (null != three && !three.isEmpty()) {
                                for (GorFilterClassifyEntity entity : three) {
                                    entity.setSelect(false);
                                }
                                three.get(0).setSelect(true);
                                if (null != adapter3) {
                                    adapter3.notifyDataSetChanged();
                                }
                            }
                            appendKeyWord();
                        }
                    } else {
                        juheClassifyList.get(i).setCheck(false);
                    }
                }
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        leftRV.setLayoutManager(layoutManager);
        leftRV.setAdapter(juHeClassifyListAdapter);

        RecyclerViewCornerRadius recyclerViewCornerRadius1 = new RecyclerViewCornerRadius(leftRV);
        recyclerViewCornerRadius1.setSideCornerRadius(DensityUtils.dp2px(mContext, 20));
        leftRV.addItemDecoration(recyclerViewCornerRadius1);

        // getArguments may return null. The resulting exception is caught and no sub-category
        // request is sent.
        try {
            id = getArguments().getString(BUNDLE_ID);
            if (!TextUtils.isEmpty(id)) {
                // Its success callback then checks the first sub-category and loads its books.
                mPresenter.getLeftInfoByClassId(id, "1", "10");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initFilterView();

    }


    /**
     * Builds the three filter rows, each with its first option selected, and the tap handler that
     * shows or hides the panel.
     */
    private void initFilterView() {
        one = new ArrayList<>();
        two = new ArrayList<>();
        three = new ArrayList<>();

        // Each tap on the toggle bar flips isCollapse and swaps the arrows, the zhanwei spacer and
        // the panel.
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

        // Turned off so these rows don't take part in nested scrolling inside storeClassSV.
        filter1.setNestedScrollingEnabled(false);
        filter2.setNestedScrollingEnabled(false);
        filter3.setNestedScrollingEnabled(false);

        // Row one has five options, row two has two and row three has three. The option at index i
        // matches code "i" in getDetailInfoByFilter.
        one.add(new GorFilterClassifyEntity(true, getString(R.string.charNum_0)));
        one.add(new GorFilterClassifyEntity(false, getString(R.string.charNum_1)));
        one.add(new GorFilterClassifyEntity(false, getString(R.string.charNum_2)));
        one.add(new GorFilterClassifyEntity(false, getString(R.string.charNum_3)));
        one.add(new GorFilterClassifyEntity(false, getString(R.string.charNum_4)));

        two.add(new GorFilterClassifyEntity(true, getString(R.string.level_0)));
        two.add(new GorFilterClassifyEntity(false, getString(R.string.level_1)));

        three.add(new GorFilterClassifyEntity(true, getString(R.string.state_0)));
        three.add(new GorFilterClassifyEntity(false, getString(R.string.state_1)));
        three.add(new GorFilterClassifyEntity(false, getString(R.string.state_2)));

        StringBuffer stringBuffer = new StringBuffer();
        for (GorFilterClassifyEntity entity : one) {
            if (entity.isSelect()) {
                stringBuffer.append(entity.getTitle() + ",");
            }
        }
        for (GorFilterClassifyEntity entity : two) {
            if (entity.isSelect()) {
                stringBuffer.append(entity.getTitle() + ",");
            }
        }
        for (GorFilterClassifyEntity entity : three) {
            if (entity.isSelect()) {
                stringBuffer.append(entity.getTitle() + ",");
            }
        }

        // Row one flows over at most three lines, while rows two and three use three-column grids.
        FlowLayoutManager manager = new FlowLayoutManager();// 自定义流式布局管理器
        manager.setMaxLines(3);// 设置最大行数
        GridLayoutManager manager2 = new GridLayoutManager(mActivity, 3);
        GridLayoutManager manager3 = new GridLayoutManager(mActivity, 3);
        filter1.setLayoutManager(manager);
        filter2.setLayoutManager(manager2);
        filter3.setLayoutManager(manager3);
        adapter1 = new ClassifyFilterAdapter(mActivity, 1, R.layout.item_classify_filter, one, new ClassifyFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(GorFilterClassifyEntity entity) {
                // Blanking the saved keywords makes appendKeyWord treat every tap as a change, so
                // pageNum goes back to 1.
                string1 = "";
                string2 = "";
                for (GorFilterClassifyEntity entity1 : one) {
                    if (TextUtils.equals(entity1.getTitle(), entity.getTitle())) {
                        entity1.setSelect(true);
                    } else {
                        entity1.setSelect(false);
                    }
                }
                adapter1.notifyDataSetChanged();
                appendKeyWord();
            }
        });

        adapter2 = new ClassifyFilterAdapter(mActivity, 2, R.layout.item_classify_filter, two, new ClassifyFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(GorFilterClassifyEntity entity) {
                string1 = "";
                string2 = "";
                for (GorFilterClassifyEntity entity1 : two) {
                    if (TextUtils.equals(entity1.getTitle(), entity.getTitle())) {
                        entity1.setSelect(true);
                    } else {
                        entity1.setSelect(false);
                    }
                }
                adapter2.notifyDataSetChanged();
                appendKeyWord();
            }
        });

        adapter3 = new ClassifyFilterAdapter(mActivity, 3, R.layout.item_classify_filter, three, new ClassifyFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(GorFilterClassifyEntity entity) {
                string1 = "";
                string2 = "";
                for (GorFilterClassifyEntity entity1 : three) {
                    if (TextUtils.equals(entity1.getTitle(), entity.getTitle())) {
                        entity1.setSelect(true);
                    } else {
                        entity1.setSelect(false);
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
     * Builds one "title," piece per selected entry: row one goes into stringBuffer, and rows two
     * and three go into stringBuffer2. With the defaults, stringBuffer is the charNum_0 title plus
     * a comma, and stringBuffer2 is the level_0 title, a comma, the state_0 title and a comma.
     */
    private void appendKeyWord() {
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringBuffer2 = new StringBuffer();

        for (GorFilterClassifyEntity entity : one) {
            if (entity.isSelect()) {
                stringBuffer.append(entity.getTitle() + ",");
            }
        }
        for (GorFilterClassifyEntity entity : two) {
            if (entity.isSelect()) {
                stringBuffer2.append(entity.getTitle() + ",");
            }
        }
        for (GorFilterClassifyEntity entity : three) {
            if (entity.isSelect()) {
                stringBuffer2.append(entity.getTitle() + ",");
            }
        }

        // 需要将每次选出的筛选条件记住，当操作默认选中的时候，不刷新分页数
        if (!TextUtils.equals(stringBuffer.toString(), string1) || !TextUtils.equals(stringBuffer2.toString(), string2)) { // 存在不一致
            string1 = stringBuffer.toString();
            string2 = stringBuffer2.toString();
            pageNum = 1;
        }

        // Resets the adapter's load-more state before the new request goes out.
        categorydetailinfoAdapter.loadMoreComplete();
        getDetailInfoByFilter();
    }

    /**
     * 根据筛选条件展示对应数据
     */
    private void getDetailInfoByFilter() {

        // Titles are matched as substrings, from the highest code down to 0. If a selected title
        // contains another option's title, the later check (the lower code) wins. If nothing
        // matches, the previous code stays.
        if (string1.contains(getString(R.string.charNum_4))) {
            charNum = "4";
        }
        if (string1.contains(getString(R.string.charNum_3))) {
            charNum = "3";
        }
        if (string1.contains(getString(R.string.charNum_2))) {
            charNum = "2";
        }
        if (string1.contains(getString(R.string.charNum_1))) {
            charNum = "1";
        }
        if (string1.contains(getString(R.string.charNum_0))) {
            charNum = "0";
        }

        // level and state are both matched against string2, which holds the selected titles of
        // rows two and three.
        if (string2.contains(getString(R.string.level_1))) {
            level = "1";
        }
        if (string2.contains(getString(R.string.level_0))) {
            level = "0";
        }

        if (string2.contains(getString(R.string.state_2))) {
            state = "2";
        }
        if (string2.contains(getString(R.string.state_1))) {
            state = "1";
        }
        if (string2.contains(getString(R.string.state_0))) {
            state = "0";
        }

        // Always asks for page 1 of the selected sub-category with the codes worked out above.
        mPresenter.getCategoryDetailInfo(charNum, level, state, mBoundId, "1", "10");

    }

    /**
     * 滚动翻页加载更多数据
     */
    @Override
    public void onLoadMoreRequested() {
        // After a 300 ms delay, the page count is checked against the last reply. Example: with a
        // total of 3 pages, pageNum goes 1→2→3, and the next request at 3 calls loadMoreEnd
        // instead.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pageNum >= uFilter.getTotalpage()) {
                    categorydetailinfoAdapter.loadMoreEnd();
                } else {
                    // pageNum is raised before the reply arrives; a failure lowers it again, so the
                    // failed page is asked for on the next try.
                    pageNum++;

                    mPresenter.getCategoryDetailInfo(charNum, level, state, mBoundId, pageNum + "", "10");
                }

            }
        }, 300);
    }

    /**
     * Reloads the sub-categories for the same id. Success then checks the first one again and
     * reloads its books from page 1.
     */
    public void refreshData() {
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getLeftInfoByClassId(id, "1", "10");
        }
    }

    /**
     * Builds the Dagger component on appComponent and injects this fragment's dependencies.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAppComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Stores mTag under BUNDLE_ID, which gor_initView later reads back as id.
     */
    public static StoreClassifyChildFemaleFragment newInstance(String mTag) {
        StoreClassifyChildFemaleFragment fragment = new StoreClassifyChildFemaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ID, mTag);
        fragment.setArguments(bundle);
        return fragment;
    }
}
