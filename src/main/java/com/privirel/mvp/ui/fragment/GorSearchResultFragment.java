/*
 * Shows book search results for one keyword in a paged list, with three single-choice filter
 * groups (category, word count and serial status) and a fallback view of hot tags and recommended
 * books when nothing matches. The view and presenter talk through callbacks: gor_getData turns the
 * current keyword, page and filter selections into a presenter search call.
 * gor_searchResultSuccess then replaces or appends rows, sets the load-more end state from
 * totalcount, or switches to the fallback view. Filter taps update selection flags through
 * judgehasSelected, open and close the popups, and restart the search at page 1 through
 * selectFinish. The shared state is the result list, the three option lists, the page counters and
 * the loadmore flag; results are posted to the main thread through ThreadUtils.
 */
package com.privirel.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.ComponentFactory;
import com.privirel.base.BaseLazyFragment;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.contract.SearchResultView;
import com.privirel.mvp.presenter.SearchResultPresenter;
import com.privirel.flowlayout.FlowLayoutManager;
import com.privirel.flowlayout.NestedRecyclerView;
import com.privirel.flowlayout.SpaceItemDecoration;
import com.privirel.mvp.model.entity.GorBookSelectEntity;
import com.privirel.mvp.model.entity.GorHotTagEntity;
import com.privirel.mvp.model.entity.GorRecommendBookEntity;
import com.privirel.mvp.model.entity.GorSearchResultEntity;
import com.privirel.mvp.model.entity.GorSelectFilterEntity;
import com.privirel.mvp.model.entity.db.SearchRecord;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorSearchActivity;
import com.privirel.mvp.ui.adapter.HotSearchAdapter;
import com.privirel.mvp.ui.adapter.SearchResultAdapter;
import com.privirel.mvp.ui.adapter.SearchResultFlow;
import com.privirel.mvp.ui.adapter.SelectAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleItemClickListener;
import com.privirel.mvp.ui.widget.GorMyLinearLayoutManager;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.LifecycleUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class GorSearchResultFragment extends BaseLazyFragment
        <SearchResultPresenter> implements SearchResultView, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, HotSearchAdapter.HotTagClickListener {

    /**
     * Static and public, so it is shared by every instance of this fragment.
     */
    public static int pagesize = 0;
    /**
     * Current results page. gor_getData sets it from its argument, and a successful response
     * overwrites it with the server's "pagenum". onLoadMoreRequested increments it before asking
     * for the next page.
     */
    private int page = 1;
    /**
     * title and keyword are both set to the last searched text by gor_getData. Pull-to-refresh
     * reads title, while load-more and filter changes read keyword.
     */
    private String title = "";
    private SearchResultAdapter adapter;
    /**
     * Backing list of the results adapter. Page 1 replaces its contents and later pages append to
     * it; its size is compared with totalcount to decide when loading more must stop.
     */
    private List<GorSearchResultEntity> data;
    /**
     * 筛选
     */
    private boolean hasSelectedFilterCategory;
    /**
     * These two flags and hasSelectedFilterCategory are only valid right after judgehasSelected
     * recomputes them. hideFilterPopUp and selectFinish read them to choose tab colours and
     * labels.
     */
    private boolean hasSelectedFilterCharNum;
    private boolean hasSelectedFilterLzState;
    @BindView(R.id.rl_filter_category)
    RelativeLayout rlFilterCategory;
    @BindView(R.id.tv_filter_category)
    TextView tvFilterCategory;
    @BindView(R.id.iv_filter_category)
    ImageView ivFilterCategory;
    @BindView(R.id.rl_filter_char_num)
    RelativeLayout rlFilterCharNum;
    @BindView(R.id.tv_filter_char_num)
    TextView tvFilterCharNum;
    @BindView(R.id.iv_filter_char_num)
    ImageView ivFilterCharNum;
    @BindView(R.id.rl_filter_lz_state)
    RelativeLayout rlFilterLzState;
    @BindView(R.id.v_zhe_search_result)
    View vZheSearchResult;
    @BindView(R.id.tv_filter_lz_state)
    TextView tvFilterLzState;
    @BindView(R.id.iv_filter_lz_state)
    ImageView ivFilterLzState;
    @BindView(R.id.rl_shai_xuan_popup1)
    RelativeLayout rlShaiXuanPopup1;
    @BindView(R.id.filter_one)
    RecyclerView filter_one;
    @BindView(R.id.filter_two)
    RecyclerView filter_two;
    @BindView(R.id.filter_three)
    RecyclerView filter_three;
    /**
     * Adapters for the three filter panels. Each owns its list: one (categories loaded from cache
     * or the presenter), two (word-count ranges) and three (serial status).
     */
    private SelectAdapter adapter1;
    private SelectAdapter adapter2;
    private SelectAdapter adapter3;
    private List<GorSelectFilterEntity> one;
    private List<GorSelectFilterEntity> two;
    private List<GorSelectFilterEntity> three;
    @BindView(R.id.rl_shai_xuan_popup2)
    RelativeLayout rlShaiXuanPopup2;
    @BindView(R.id.rl_shai_xuan_popup3)
    RelativeLayout rlShaiXuanPopup3;
    @BindView(R.id.wancheng)
    TextView wancheng;
    @BindView(R.id.chongzhi)
    TextView chongzhi;
    @BindView(R.id.drawer_content)
    LinearLayout drawer_content;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.recycler_allcomment)
    RecyclerView recycler_allcomment;
    @BindView(R.id.recycler_bottom)
    RecyclerView recycler_bottom;
    @BindView(R.id.flow_recyclerview)
    NestedRecyclerView flow_recyclerview;
    @BindView(R.id.zero)
    TextView zero;
    private HotSearchAdapter hotSearchAdapter;

    private GorMyLinearLayoutManager manager_bottom;
    private SearchResultFlow searchResultFlow;
    /**
     * Recommended books shown under the empty-result message; loadMoreCompile replaces its
     * contents.
     */
    private List<GorRecommendBookEntity.DataBean> da;
    //头部
    private View headView;
    private LinearLayout shaixuan;
    private TextView allcomment;

    private ImageView shaixuan_you;
    private TextView shaixuan_you_tv;

    private String keyword = "";
    /**
     * Hot tags shown in the empty-result view; the same list instance is handed to
     * hotSearchAdapter, so it is changed in place and never reassigned.
     */
    private List<GorHotTagEntity.DataBean> hotdata = new ArrayList<>();
    /**
     * Set back to 1 when a search finds nothing and incremented after each successful
     * recommendation load. loadMore only fetches while it is 1.
     */
    private int page1 = 1;//推荐页码
    /**
     * True while a recommendation request is in flight; it tells the recommendation callbacks to
     * stop the refresh spinner and guards loadMore against starting a second request.
     */
    private boolean loadmore = false;

    @Override
    public void clickListener(GorHotTagEntity.DataBean data) {
        if (TextUtils.isEmpty(data.getId())) {
            GorAppUtils.openUrl(getContext(), AppConfig.SEARCH_KEYWORD_URL.replace("{#keyword}", data.getName()));
        } else {
            GorAppUtils.openUrl(getContext(), data.getRelated_page());
        }
    }

    /**
     * The flow layout is limited to two lines, so tags beyond two rows are not laid out. Nested
     * scrolling is off because the list sits inside the NestedScrollView of the empty-result view.
     */
    private void gor_initHotTag() {
        flow_recyclerview.setNestedScrollingEnabled(false);
        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setMaxLines(2);
        flow_recyclerview.setLayoutManager(manager);
        flow_recyclerview.addItemDecoration(new SpaceItemDecoration(dip2px(3)));
        hotSearchAdapter = new HotSearchAdapter(2, getContext(), hotdata, this);
        flow_recyclerview.setAdapter(hotSearchAdapter);
    }

    /**
     * one_selected holds the comma-terminated class ids of the selected category. string holds the
     * comma-terminated titles of every selected option. Both are rebuilt by selectFinish and
     * cleared by the reset button.
     */
    private String one_selected = "";
    private String string = "";
    /**
     * These labels do two jobs: they are the titles of the word-count and status options, and
     * gor_getData searches string for them to get the status and words codes. Changing a label
     * changes both at once.
     */
    private String wanben = "完本";
    private String lianzai = "连载";
    private String baiwan = "100万字以上";
    private String baiwandao = "50～100万字";
    private String wushiwandao = "10～50万字";
    private String yixia = "10万字以下";

    /**
     * Both are copied from each successful response; totalcount decides when load-more ends.
     */
    private int pageCount = 0;
    private int totalcount = 0;

    @Override
    protected void gor_initView() {
        super.gor_initView();
        one = new ArrayList<>();
        filter_one.setNestedScrollingEnabled(false);
        filter_two.setNestedScrollingEnabled(false);
        filter_three.setNestedScrollingEnabled(false);
        two = new ArrayList<>();
        three = new ArrayList<>();
        // Options are added in ascending range order; their titles must match the label fields for
        // gor_getData to map them to codes.
        two.add(new GorSelectFilterEntity(false, yixia));
        two.add(new GorSelectFilterEntity(false, wushiwandao));
        two.add(new GorSelectFilterEntity(false, baiwandao));
        two.add(new GorSelectFilterEntity(false, baiwan));
        three.add(new GorSelectFilterEntity(false, wanben));
        three.add(new GorSelectFilterEntity(false, lianzai));

        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setMaxLines(3);
        FlowLayoutManager manager1 = new FlowLayoutManager();
        manager1.setMaxLines(3);
        FlowLayoutManager manager2 = new FlowLayoutManager();
        manager2.setMaxLines(3);
        adapter1 = new SelectAdapter(2, getContext(), R.layout.item_selectfliter, one, new SelectAdapter.SelectItemListener() {

            // Makes the group single-choice: the tapped entry toggles and every other entry is
            // cleared. Tapping a selected entry again leaves the group empty. The flags are then
            // recomputed so selectFinish and hideFilterPopUp see the new state before the search
            // restarts and the panel closes.
            @Override
            public void onItemClickListener(GorSelectFilterEntity entity) {
                for (GorSelectFilterEntity data : one
                ) {
                    if (entity.getTitle().equals(data.getTitle())) {
                        entity.setSelect(!entity.isSelect());
                    } else {
                        data.setSelect(false);
                    }
                }
                judgehasSelected();
                selectFinish();
                hideFilterPopUp(0);
                adapter1.notifyDataSetChanged();
            }
        });
        adapter2 = new SelectAdapter(2, getContext(), R.layout.item_selectfliter, two, new SelectAdapter.SelectItemListener() {

            // Same single-choice handling as the category panel, applied to the word-count
            // options; it closes panel 1.
            @Override
            public void onItemClickListener(GorSelectFilterEntity entity) {
                for (GorSelectFilterEntity data : two
                ) {
                    if (entity.getTitle().equals(data.getTitle())) {
                        entity.setSelect(!entity.isSelect());
                    } else {
                        data.setSelect(false);
                    }
                }
                judgehasSelected();
                selectFinish();
                hideFilterPopUp(1);
                adapter2.notifyDataSetChanged();
            }
        });
        adapter3 = new SelectAdapter(2, getContext(), R.layout.item_selectfliter, three, new SelectAdapter.SelectItemListener() {

            // Same single-choice handling, applied to the serial status options; it closes panel
            // 2.
            @Override
            public void onItemClickListener(GorSelectFilterEntity entity) {
                for (GorSelectFilterEntity data : three
                ) {
                    if (entity.getTitle().equals(data.getTitle())) {
                        entity.setSelect(!entity.isSelect());
                    } else {
                        data.setSelect(false);
                    }
                }
                judgehasSelected();
                selectFinish();
                hideFilterPopUp(2);
                adapter3.notifyDataSetChanged();
            }
        });
        filter_one.setLayoutManager(manager);
        // Each filter item gets 5dp on the left, top and right and 10dp on the bottom (see
        // ItemOffsetDecoration).
        filter_one.addItemDecoration(new ItemOffsetDecoration(dipTopx(5)));
        filter_two.setLayoutManager(manager1);
        filter_two.addItemDecoration(new ItemOffsetDecoration(dipTopx(5)));
        filter_three.setLayoutManager(manager2);
        filter_three.addItemDecoration(new ItemOffsetDecoration(dipTopx(5)));
        filter_one.setAdapter(adapter1);
        filter_two.setAdapter(adapter2);
        filter_three.setAdapter(adapter3);


        // Tapping the dimmed mask closes all three panels. The flags are recomputed first so each
        // tab is redrawn in its selected or unselected style.
        vZheSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgehasSelected();
                hideFilterPopUp(0);
                hideFilterPopUp(1);
                hideFilterPopUp(2);
            }
        });
        rlFilterCategory.setOnClickListener(new View.OnClickListener() {

            // Both branches below do the same thing. If this tab's panel is already open, it
            // closes. If another panel is open, those close and this one opens. If the mask is
            // hidden, this panel opens.
            @Override
            public void onClick(View v) {
                judgehasSelected();
                if (hasSelectedFilterCategory) {//筛选条件板块选中恢复默认状态背景
                    if (vZheSearchResult.getVisibility() == View.VISIBLE && rlShaiXuanPopup1.getVisibility() == View.VISIBLE) {
                        hideFilterPopUp(0);
                    } else if (vZheSearchResult.getVisibility() == View.VISIBLE && (rlShaiXuanPopup2.getVisibility() == View.VISIBLE || rlShaiXuanPopup3.getVisibility() == View.VISIBLE)) {
                        hideFilterPopUp(1);
                        hideFilterPopUp(2);
                        showFilterPopUp(0);
                    } else if (vZheSearchResult.getVisibility() != View.VISIBLE) {
                        showFilterPopUp(0);
                    }
                }
                if (!hasSelectedFilterCategory) {
                    if (vZheSearchResult.getVisibility() == View.VISIBLE && rlShaiXuanPopup1.getVisibility() == View.VISIBLE) {
                        hideFilterPopUp(0);
                    } else if (vZheSearchResult.getVisibility() == View.VISIBLE && (rlShaiXuanPopup2.getVisibility() == View.VISIBLE || rlShaiXuanPopup3.getVisibility() == View.VISIBLE)) {
                        hideFilterPopUp(1);
                        hideFilterPopUp(2);
                        showFilterPopUp(0);
                    } else if (vZheSearchResult.getVisibility() != View.VISIBLE) {
                        showFilterPopUp(0);
                    }
                }
            }
        });
        rlFilterCharNum.setOnClickListener(new View.OnClickListener() {

            // Word-count tab: if panel 1 is open it closes; if panel 0 or 2 is open they close and
            // panel 1 opens; if nothing is open, panel 1 opens.
            @Override
            public void onClick(View v) {
                judgehasSelected();
                if (hasSelectedFilterCharNum) {//筛选条件板块选中恢复默认状态背景
                    if (vZheSearchResult.getVisibility() == View.VISIBLE && rlShaiXuanPopup2.getVisibility() == View.VISIBLE) {
                        hideFilterPopUp(1);
                    } else if (vZheSearchResult.getVisibility() == View.VISIBLE && (rlShaiXuanPopup1.getVisibility() == View.VISIBLE || rlShaiXuanPopup3.getVisibility() == View.VISIBLE)) {
                        hideFilterPopUp(0);
                        hideFilterPopUp(2);
                        showFilterPopUp(1);
                    } else if (vZheSearchResult.getVisibility() != View.VISIBLE) {
                        showFilterPopUp(1);
                    }

                }
                if (!hasSelectedFilterCharNum) {
                    if (vZheSearchResult.getVisibility() == View.VISIBLE && rlShaiXuanPopup2.getVisibility() == View.VISIBLE) {
                        hideFilterPopUp(1);
                    } else if (vZheSearchResult.getVisibility() == View.VISIBLE && (rlShaiXuanPopup1.getVisibility() == View.VISIBLE || rlShaiXuanPopup3.getVisibility() == View.VISIBLE)) {
                        hideFilterPopUp(0);
                        hideFilterPopUp(2);
                        showFilterPopUp(1);
                    } else if (vZheSearchResult.getVisibility() != View.VISIBLE) {
                        showFilterPopUp(1);
                    }

                }
            }
        });
        rlFilterLzState.setOnClickListener(new View.OnClickListener() {

            // Status tab: if panel 2 is open it closes; if panel 0 or 1 is open they close and
            // panel 2 opens; if nothing is open, panel 2 opens.
            @Override
            public void onClick(View v) {
                judgehasSelected();
                if (hasSelectedFilterLzState) {//筛选条件板块选中恢复默认状态背景
                    if (vZheSearchResult.getVisibility() == View.VISIBLE && rlShaiXuanPopup3.getVisibility() == View.VISIBLE) {
                        hideFilterPopUp(2);
                    } else if (vZheSearchResult.getVisibility() == View.VISIBLE && (rlShaiXuanPopup1.getVisibility() == View.VISIBLE || rlShaiXuanPopup2.getVisibility() == View.VISIBLE)) {
                        hideFilterPopUp(0);
                        hideFilterPopUp(1);
                        showFilterPopUp(2);
                    } else if (vZheSearchResult.getVisibility() != View.VISIBLE) {
                        showFilterPopUp(2);
                    }
                }
                if (!hasSelectedFilterLzState) {
                    if (vZheSearchResult.getVisibility() == View.VISIBLE && rlShaiXuanPopup3.getVisibility() == View.VISIBLE) {
                        hideFilterPopUp(2);
                    } else if (vZheSearchResult.getVisibility() == View.VISIBLE && (rlShaiXuanPopup1.getVisibility() == View.VISIBLE || rlShaiXuanPopup2.getVisibility() == View.VISIBLE)) {
                        hideFilterPopUp(0);
                        hideFilterPopUp(1);
                        showFilterPopUp(2);
                    } else if (vZheSearchResult.getVisibility() != View.VISIBLE) {
                        showFilterPopUp(2);
                    }

                }
            }
        });
        wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFinish();
            }
        });
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every option and both filter strings, then requests page 1 with the
                // spinner shown. The tab labels and flags are not touched here.
                for (GorSelectFilterEntity entity : one) {
                    entity.setSelect(false);

                }
                for (GorSelectFilterEntity entity : two) {
                    entity.setSelect(false);

                }
                for (GorSelectFilterEntity entity : three) {
                    entity.setSelect(false);

                }
                string = "";
                one_selected = "";
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter3.notifyDataSetChanged();
                refresh.setRefreshing(true);
                gor_getData(keyword, "1", false, false);
            }
        });
        // Category tags may be cached under "search_filtertags". An empty value or one starting
        // with "[" makes the presenter fetch them, and the results arrive in
        // gor_searchCategorySucceed. Any other value is parsed here as a list. If parsing fails
        // the exception is swallowed and the category panel stays empty.
        String key = "search_filtertags";
        String filterString = CacheManager.get(MyApplication.getInstance()).getAsString(key);//缓存的部分筛选条件
        if (TextUtils.isEmpty(filterString) || filterString.startsWith("[")) {
            mPresenter.loadFilterTags();
        } else {
            try {
                Gson gson = new Gson();
                List<GorBookSelectEntity> bean = gson.fromJson(filterString, new TypeToken<List<GorBookSelectEntity>>() {
                }.getType());
                // The option list and its adapter are changed on the main thread because the
                // adapter is already attached to filter_one.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        for (GorBookSelectEntity entity : bean) {
                            one.add(new GorSelectFilterEntity(false, entity.getId(), entity.getTitle()));
                        }
                        adapter1.notifyDataSetChanged();
                    }
                });
            } catch (Exception ex) {
            }

        }
        // Text for the empty-result view: a count of 0 in green and a prompt toward the hot tags
        // in red, passed through convertLocaleText before HTML parsing.
        zero.setText(Html.fromHtml(GorAppUtils.convertLocaleText("搜索到<font color='#26C592'>0</font>条结果，试试<font color='#FF0000'>热搜词</font>吧")));
        gor_initHotTag();
        initBottom();
        // The empty-result view starts hidden; gor_searchResultSuccess shows it only when page 1
        // returns zero results.
        nested.setVisibility(View.GONE);
        title = getArguments().getString("title");
        keyword = title;

        gor_initAdapter();
        LifecycleUtils.hideSoftInput(getLifecycleActivity());
        refresh.setColorSchemeColors(getResources().getColor(R.color.color_lemon));
        // Pull-to-refresh goes back to page 1 and passes swiperefresh=true so the full loading
        // view is not shown on top of the spinner.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                gor_getData(title, page + "", true, false);
            }
        });
        // The spinner runs until gor_searchResultSuccess or gor_searchResultError clears it.
        refresh.setRefreshing(true);

    }

    /**
     * Opens panel num (0 category, 1 word count, 2 status): the tab turns green with an up arrow,
     * and the shared mask is shown with that panel. Any other num does nothing.
     */
    private void showFilterPopUp(int num) {

        switch (num) {
            case 0:
                tvFilterCategory.setTextColor(Color.parseColor("#26C592"));
                ivFilterCategory.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up_green));
                vZheSearchResult.setVisibility(View.VISIBLE);
                rlShaiXuanPopup1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvFilterCharNum.setTextColor(Color.parseColor("#26C592"));
                ivFilterCharNum.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up_green));
                vZheSearchResult.setVisibility(View.VISIBLE);
                rlShaiXuanPopup2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvFilterLzState.setTextColor(Color.parseColor("#26C592"));
                ivFilterLzState.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up_green));
                vZheSearchResult.setVisibility(View.VISIBLE);
                rlShaiXuanPopup3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Closes panel num and hides the shared mask. The tab stays green, with ic_arrow_up_green2,
     * when its group has a selection; otherwise it goes back to grey with a down arrow. Any other
     * num does nothing.
     */
    private void hideFilterPopUp(int num) {
        switch (num) {
            case 0:
                if (hasSelectedFilterCategory) {
                    tvFilterCategory.setTextColor(Color.parseColor("#26C592"));
                    ivFilterCategory.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up_green2));
                } else {
                    tvFilterCategory.setTextColor(Color.parseColor("#666666"));
                    ivFilterCategory.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }

                vZheSearchResult.setVisibility(View.GONE);
                rlShaiXuanPopup1.setVisibility(View.GONE);
                break;
            case 1:
                if (hasSelectedFilterCharNum) {
                    tvFilterCharNum.setTextColor(Color.parseColor("#26C592"));
                    ivFilterCharNum.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up_green2));
                } else {
                    tvFilterCharNum.setTextColor(Color.parseColor("#666666"));
                    ivFilterCharNum.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }

                vZheSearchResult.setVisibility(View.GONE);
                rlShaiXuanPopup2.setVisibility(View.GONE);
                break;
            case 2:
                if (hasSelectedFilterLzState) {
                    tvFilterLzState.setTextColor(Color.parseColor("#26C592"));
                    ivFilterLzState.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up_green2));
                } else {
                    tvFilterLzState.setTextColor(Color.parseColor("#666666"));
                    ivFilterLzState.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }

                vZheSearchResult.setVisibility(View.GONE);
                rlShaiXuanPopup3.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Recomputes all three flags from the option lists; a flag is true if any entry in its group
     * is selected. Callers must run this before hideFilterPopUp or selectFinish, which only read
     * the flags.
     */
    private void judgehasSelected() {
        hasSelectedFilterCategory = false;
        hasSelectedFilterCharNum = false;
        hasSelectedFilterLzState = false;
        for (GorSelectFilterEntity entity : one) {
            if (entity.isSelect()) {
                hasSelectedFilterCategory = true;
            }
        }
        for (GorSelectFilterEntity entity : two) {
            if (entity.isSelect()) {
                hasSelectedFilterCharNum = true;
            }
        }
        for (GorSelectFilterEntity entity : three) {
            if (entity.isSelect()) {
                hasSelectedFilterLzState = true;
            }
        }
    }

    /**
     * Builds the filter strings and tab labels, then restarts the search. For example, if the
     * category entry with classid 12 and the "完本" status are selected, string becomes its title
     * plus "完本," and one_selected becomes "12,". A group with nothing selected gets its default
     * label back. The request is for page 1 with filter=true.
     */
    private void selectFinish() {
        StringBuffer s = new StringBuffer();
        StringBuffer s1 = new StringBuffer();

        for (GorSelectFilterEntity entity : one) {
            if (entity.isSelect()) {
                s1.append(entity.getClassid() + ",");
                s.append(entity.getTitle() + ",");
                tvFilterCategory.setText(entity.getTitle());
            }
        }
        if (!hasSelectedFilterCategory) {
            tvFilterCategory.setText(getResources().getString(R.string.filter_category));
        }
        for (GorSelectFilterEntity entity : two) {
            if (entity.isSelect()) {
                s.append(entity.getTitle() + ",");
                tvFilterCharNum.setText(entity.getTitle());
            }
        }
        if (!hasSelectedFilterCharNum) {
            tvFilterCharNum.setText(getResources().getString(R.string.filter_char_num));
        }
        for (GorSelectFilterEntity entity : three) {
            if (entity.isSelect()) {
                s.append(entity.getTitle() + ",");
                tvFilterLzState.setText(entity.getTitle());
            }
        }
        if (!hasSelectedFilterLzState) {
            tvFilterLzState.setText(getResources().getString(R.string.filter_lz_state));
        }
        string = s.toString();
        one_selected = s1.toString();
        gor_getData(keyword, "1", false, true);
    }


    /**
     * Converts dp to pixels, rounding to the nearest pixel: 3dp at density 2.0 gives
     * (int)(6.0+0.5) = 6. dipTopx below computes the same value.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public int dipTopx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Gives every filter item equal left, top and right offsets and double that at the bottom;
     * with a 5dp offset at density 2.0 that is 10px on three sides and 20px at the bottom.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        private int mItemOffset;

        private ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        /**
         * Takes the offset from a dimension resource, rounded to whole pixels by
         * getDimensionPixelSize.
         */
        private ItemOffsetDecoration(@NonNull Context context, @DimenRes int
                itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset * 2);
        }
    }


    /**
     * Sets up the recommendation list in the empty-result view. It does not scroll on its own, and
     * each row opens the book detail screen with its "bid".
     */
    private void initBottom() {
        da = new ArrayList<>();

        recycler_bottom.setNestedScrollingEnabled(false);
        manager_bottom = new GorMyLinearLayoutManager(getContext());
        manager_bottom.setOrientation(LinearLayoutManager.VERTICAL);
        manager_bottom.setRecycleChildrenOnDetach(true);
        recycler_bottom.setLayoutManager(manager_bottom);
        searchResultFlow = new SearchResultFlow(R.layout.adapter_flow, da);
        recycler_bottom.setAdapter(searchResultFlow);
        setLoadMore();
        searchResultFlow.setOnItemClickListener(new GorOnDoubleItemClickListener() {
            @Override
            public void gor_onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on a null entry are ignored.
                GorRecommendBookEntity.DataBean data = da.get(position);
                if (data != null) {
                    Intent intent = new Intent(getContext(), GorBookCoverDescActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bid", data.getBid() + "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Load-more is turned off on the recommendation adapter, so it shows only the batch
     * loadMoreCompile puts in.
     */
    private void setLoadMore() {
        searchResultFlow.setEnableLoadMore(false);
    }

    /**
     * Only one request at a time: the loadmore flag blocks re-entry until a recommendation
     * callback clears it. The fetch only starts while page1 is 1, so after one successful load
     * further calls do nothing until an empty search resets page1.
     */
    private synchronized void loadMore() {
        if (!loadmore) {
            loadmore = true;
            if (page1 == 1) {
                queryBottomData("0", GorAppUtils.getSelectedClassId(getContext()));
            }
        }
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ComponentFactory.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_searchresult;
    }

    public void getHotTag() {
    }

    /**
     * Parses the hot-tag response and replaces hotdata only when status is 1 and the data list is
     * non-empty; otherwise the current tags stay. A parse failure is printed and the old tags are
     * kept.
     */
    @Override
    public void gor_getHotTagSuccess(String content) {
        if (content == null) {
            return;
        }
        Gson gson = new Gson();
        try {
            GorHotTagEntity hotTagEntity = gson.fromJson(content, GorHotTagEntity.class);
            if (hotTagEntity.getStatus() == 1 && hotTagEntity.getData().size() > 0) {
                hotdata.clear();
                hotdata.addAll(hotTagEntity.getData());
                // reset() is called before the refresh, and both run on the main thread, where the
                // adapter is attached.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hotSearchAdapter.reset();
                        hotSearchAdapter.notifyDataSetChanged();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the filter state into search parameters and asks the presenter for one page. page must
     * be a decimal string, because Integer.parseInt throws on anything else. An empty one_selected
     * becomes an empty category.
     */
    public void gor_getData(final String title, final String page, boolean swiperefresh, boolean filter) {
        this.title = title;
        keyword = title;
        this.page = Integer.parseInt(page);
        String category = "";
        if (!TextUtils.isEmpty(one_selected)) {
            category = one_selected;
        }
        String status = "";
        // status becomes "1" or "2" when the matching label is found in string, and "" when
        // neither is. Only one status can be selected, so at most one check matches.
        if (string.contains(wanben)) {
            status = "1";
        }
        if (string.contains(lianzai)) {
            status = "2";
        }
        String words = "";
        // words becomes "1" to "4" from the selected word-count label, for example "10～50万字,"
        // gives "2", and "" when none is selected. The labels do not contain one another, so only
        // the selected range matches.
        if (string.contains(baiwan)) {
            words = "4";
        }
        if (string.contains(baiwandao)) {
            words = "3";
        }
        if (string.contains(wushiwandao)) {
            words = "2";
        }
        if (string.contains(yixia)) {
            words = "1";
        }
        // Fixed arguments "10" and "0" are passed with the page. The last text argument is "nan"
        // or "nv", depending on GorAppUtils.isMaleMode().
        mPresenter.search(title, page, "10", "0", GorAppUtils.isMaleMode() ? "nan" : "nv", category, status, words, filter);

        // Pull-to-refresh already shows its own spinner, so the loading view is shown only for
        // other callers.
        if (!swiperefresh) {
            gor_showLoadView(0);
        }
    }

    @Override
    public void gor_resolveBottomData(GorRecommendBookEntity entity) {
        if (entity == null) {
            if (loadmore) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh.setRefreshing(false);
                    }
                });
            }
            loadmore = false;
            return;
        }
        loadMoreCompile(entity);
    }

    public void queryCategoryData() {


    }

    /**
     * category and linkcategory are not read; the presenter is always asked for recommendations
     * with "20", and the reply comes back through gor_resolveBottomData.
     */
    public void queryBottomData(String category, String linkcategory) {
        mPresenter.loadRecommend("20");
    }

    /**
     * Stops the spinner when a recommendation request was in flight and clears the flag. On status
     * 1 with data, it replaces the whole recommendation list and advances page1. Any status other
     * than 1 shows the server message as a toast.
     */
    private void loadMoreCompile(final GorRecommendBookEntity response) {
        if (loadmore) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    refresh.setRefreshing(false);
                }
            });
        }
        loadmore = false;
        if (response != null) {
            if (response.getStatus() == 1) {
                if (response.getData() != null) {
                    da.clear();
                    da.addAll(response.getData());
                    page1++;
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            searchResultFlow.notifyDataSetChanged();
                        }
                    });


                }
            }
        }
        if (response.getStatus() != 1) {
            ToastUtils.show(response.getMessage());
        }
    }

    /**
     * The results adapter uses a custom load-more footer whose loading, failed and end views come
     * from gor_layout_loadmore. Item spacing comes from ItemOffsetDecoration2, and each row opens
     * the book detail screen with its "bid".
     */
    private void gor_initAdapter() {
        data = new ArrayList<GorSearchResultEntity>();
        adapter = new SearchResultAdapter(R.layout.adapter_allcomment, data);
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.gor_layout_loadmore;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });

        recycler_allcomment.addItemDecoration(new ItemOffsetDecoration2(mActivity));
        recycler_allcomment.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_allcomment.setAdapter(adapter);


        // Must run before the click listener below, because it assigns shaixuan, which that
        // listener uses.
        gor_initHeadView();
        adapter.setOnItemClickListener(new GorOnDoubleItemClickListener() {
            @Override
            public void gor_onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GorBookCoverDescActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bid", data.get(position).getBid() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LifecycleUtils.hideSoftInput(getLifecycleActivity());
            }
        });

    }
    private void gor_initHeadView() {
        // Inflated without a parent. allcomment is the view gor_searchResultSuccess writes the
        // result count into.
        headView = View.inflate(getContext(), R.layout.headview_searchresult, null);
        shaixuan = headView.findViewById(R.id.shaixuan);
        allcomment = headView.findViewById(R.id.allcomment);
        shaixuan_you = headView.findViewById(R.id.shaixuan_you);
        shaixuan_you_tv = headView.findViewById(R.id.shaixuan_you_tv);
    }
    @Override
    public void gor_searchCategorySucceed(List<GorBookSelectEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (GorBookSelectEntity it : list) {
            one.add(new GorSelectFilterEntity(false, it.getId(), it.getTitle()));
        }
        adapter1.notifyDataSetChanged();
    }

    @Override
    public void gor_searchResultSuccess(String result, boolean toTop) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        gor_showContextView();
        try {
            JSONObject object = new JSONObject(result);
            int status = object.getInt("status");
            if (status == 1) {
                pageCount = object.getInt("pagecount");
                totalcount = object.getInt("totalcount");
                // page is taken from the response, so the next load-more continues from the page
                // the server reports.
                page = object.getInt("pagenum");
                String allcommentstr = "搜索到<font color='#26C592'>" + totalcount + "</font>条结果";
                try {
                    allcomment.setText(Html.fromHtml(GorAppUtils.convertLocaleText(allcommentstr)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String bookinfo = object.getJSONArray("bookinfo").toString();
                Gson gson = new Gson();
                final List<GorSearchResultEntity> list = gson.fromJson(bookinfo, new TypeToken<List<GorSearchResultEntity>>() {
                }.getType());

                if (page == 1) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            data.clear();
                            refresh.setVisibility(View.VISIBLE);
                            nested.setVisibility(View.GONE);

                            data.addAll(list);
                            adapter.notifyDataSetChanged();
                            // Load-more ends once every result is loaded. With totalcount 25 and
                            // 10 rows per page, pages 1 and 2 give 10 and 20 rows (complete), and
                            // page 3 gives 25 (end).
                            if (totalcount == data.size())
                                adapter.loadMoreEnd();
                            else
                                adapter.loadMoreComplete();
                        }
                    });

                    // The listener is set again after each successful page so the adapter keeps
                    // asking for more pages.
                    adapter.setOnLoadMoreListener(this);
                } else {
                    adapter.setOnLoadMoreListener(this);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            data.addAll(list);
                            refresh.setVisibility(View.VISIBLE);
                            nested.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            if (totalcount == data.size())
                                adapter.loadMoreEnd();
                            else
                                adapter.loadMoreComplete();

                        }
                    });
                }
                // The caller's toTop flag scrolls the list back to the first row, after the row
                // updates were posted.
                if (toTop) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            recycler_allcomment.scrollToPosition(0);
                        }
                    });

                }

            } else {
                // A failure status on a later page, or on page 1 with a non-zero totalcount,
                // changes nothing except stopping the spinner.
                if (page == 1) {
                    if (object.getInt("totalcount") == 0) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Empty search: clear the rows and swap the results list for the
                                // fallback view. Hot tags are requested, and recommendations are
                                // loaded with loadmore set so that gor_resolveBottomData or
                                // loadMoreCompile stops the spinner when they arrive.
                                data.clear();
                                adapter.notifyDataSetChanged();
                                page1 = 1;
                                mPresenter.loadTags();
                                loadmore = true;
                                queryBottomData("0", GorAppUtils.getSelectedClassId(getContext()));
                                refresh.setRefreshing(true);
                                refresh.setVisibility(View.GONE);
                                nested.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    refresh.setRefreshing(false);

                }
            });
        }
    }

    @Override
    public void gor_searchResultError() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                refresh.setRefreshing(false);
                ((GorSearchActivity) mActivity).loadStateError();
                ToastUtils.show("网络异常！");
            }
        });
    }

    /**
     * Stores the word as a search history record without an insert time; save below also stamps
     * the current time.
     */
    private void Save1(String word) {
        SearchRecord record = new SearchRecord();
        record.setName(word);
        DbSessionHelper.getInstance().insertSearchHistory(record);
    }

    private void save(String name) {
        SearchRecord record = new SearchRecord();
        record.setName(name);
        record.setInsert_time(new Date());
        DbSessionHelper.getInstance().insertSearchHistory(record);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadMoreRequested() {
        recycler_allcomment.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (totalcount == data.size()) {
                    adapter.loadMoreEnd();
                } else {
                    page++;
                    gor_getData(keyword, page + "", false, false);
                }
            }
        }, 300);
    }

    /**
     * Empties the results list in place; calls made before gor_initAdapter has run do nothing.
     */
    public void clearData() {
        if (data != null && adapter != null) {
            data.clear();
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * First result row gets a 10dp top offset and every later row 20dp; the other sides are left
     * as the superclass sets them.
     */
    public class ItemOffsetDecoration2 extends RecyclerView.ItemDecoration {
        private Context context;

        public ItemOffsetDecoration2(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = DensityUtils.dp2px(mContext, 20);
            } else {
                outRect.top = DensityUtils.dp2px(mContext, 10);
            }
        }
    }
}
