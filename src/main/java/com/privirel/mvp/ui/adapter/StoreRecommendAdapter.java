/*
 * Builds the book store's recommendation feed as a sectioned, multi-type RecyclerView adapter in
 * which each row type holds a nested RecyclerView of books. The constructor maps item types to row
 * layouts. convert either sets up the rank row with its three tabs or fills one of the section
 * rows by type. Each section type owns one content list and one nested adapter kept in fields, so
 * each nested adapter, layout manager and decoration is made on the first bind only; later binds
 * just refill the list and notify. The selected tab index and the tab views are shared between
 * bindTabs, the tab click listeners and refreshTabContent, and refreshTabContent needs
 * rankGridAdapter to exist first.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.home.ContBookAdapter;
import com.privirel.home.ContBookNormalAdapter;
import com.privirel.home.ContBookWithReviewsAdapter;
import com.privirel.utils.DensityUtils;
import com.privirel.home.EveryWatchAdapter;
import com.privirel.home.HaoMenBookAdapter;
import com.privirel.home.RankGridAdapter;
import com.privirel.home.StoreMultipleItem;
import com.privirel.home.WorthReadingAdapter;
import com.privirel.layoutmanager.NoScrollGridLayoutManager;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.activity.GorRankActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.offline.DebugLog;
import com.privirel.tools.HomeSpaceItemDecoration;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Type 18 items read getBangData. Every other handled type reads getListDataBean, whose getContent
 * supplies the books and whose getM_id supplies the module id passed to nested adapters and to the
 * click listener.
 */
public class StoreRecommendAdapter extends BaseSectionMultiItemQuickAdapter<StoreMultipleItem, BaseViewHolder> {
    /**
     * Receives the item type and module id when a section's ll_more area is clicked. It stays null
     * until setOnItemClickListener is called, and until then clicks are only tracked.
     */
    private OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Index of the highlighted rank tab, from 0 to 2. It is kept across rebinds, so a rebound rank
     * row reopens on the last chosen tab.
     */
    private int selectedTab = 0;
    /**
     * Given to every nested adapter through setGender, and compared with "nan" to pick the
     * tracking id on clicks.
     */
    private String channel;
    /**
     * The same instance handed to rankGridAdapter at creation; refreshTabContent clears and
     * refills it in place.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> rankList = new ArrayList<>();
    /**
     * Each section list below follows the same pattern: the list given to its nested adapter at
     * creation is cleared and refilled on every bind of that type. Types 4 and 14 fill one shared
     * list, as do 5 and 15, 6 and 16, and 7 and 17.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> worthReadingList = new ArrayList<>();
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> reviewBookList = new ArrayList<>();
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> everyWatchList = new ArrayList<>();
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> haoMenBookList = new ArrayList<>();
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> historyBookList = new ArrayList<>();
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> limitedTimeBookList = new ArrayList<>();
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> otherRecommendList = new ArrayList<>();
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> contBookList = new ArrayList<>();
    private RankGridAdapter rankGridAdapter;
    /**
     * Taken from the rank row on each bindTabs call so that refreshTabContent can restyle all
     * three tabs.
     */
    private TextView firstTab;
    private TextView secondTab;
    private TextView thirdTab;
    private WorthReadingAdapter worthReadingAdapter;
    private ContBookWithReviewsAdapter reviewBookAdapter;
    private EveryWatchAdapter everyWatchAdapter;
    private HaoMenBookAdapter haoMenBookAdapter;
    private ContBookNormalAdapter historyBookAdapter;
    private ContBookNormalAdapter limitedTimeBookAdapter;
    private ContBookNormalAdapter otherRecommendAdapter;
    private ContBookAdapter contBookAdapter;

    /**
     * layoutResId and data go to the base adapter, and each addItemType call ties an item type to
     * the row layout inflated for it. Type 18 uses the rank layout and type 3 its own layout; the
     * other listed types share item_grid_store.
     */
    public StoreRecommendAdapter(Context context, int layoutResId, List<StoreMultipleItem> data, String channel) {
        super(layoutResId, data);
        this.context = context;
        this.channel = channel;

        addItemType(18, R.layout.item_grid_store_rank);
        addItemType(1, R.layout.item_grid_store);
        addItemType(2, R.layout.item_grid_store);
        addItemType(3, R.layout.item_grid_store_other);
        addItemType(4, R.layout.item_grid_store);
        addItemType(5, R.layout.item_grid_store);
        addItemType(6, R.layout.item_grid_store);
        addItemType(7, R.layout.item_grid_store);
        addItemType(8, R.layout.item_grid_store);
        addItemType(14, R.layout.item_grid_store);
        addItemType(15, R.layout.item_grid_store);
        addItemType(16, R.layout.item_grid_store);
        addItemType(17, R.layout.item_grid_store);

    }

    /**
     * Wires the rank row's three tabs to the first three entries of bangData. The current tab's
     * content is shown first, then each tab click switches selectedTab and reloads rankList from
     * that entry's content; clicking the tab already selected does nothing. Any exception, such as
     * bangData holding fewer entries than an index used here, is printed and swallowed, so steps
     * done before it stay in effect.
     */
    private void bindTabs(BaseViewHolder viewHolder, List<StoreMultipleItem.BangItem> bangData) {
        try {
            firstTab = viewHolder.getView(R.id.first_Tab);
            secondTab = viewHolder.getView(R.id.second_Tab);
            thirdTab = viewHolder.getView(R.id.third_Tab);
            // Reads the kept selectedTab, so after a rebind the previously chosen tab's books
            // return rather than tab 0's.
            refreshTabContent(bangData.get(selectedTab).getDataBean().getContent());
            firstTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedTab != 0) {
                        selectedTab = 0;
                        refreshTabContent(bangData.get(selectedTab).getDataBean().getContent());
                    }
                }
            });
            secondTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedTab != 1) {
                        selectedTab = 1;
                        refreshTabContent(bangData.get(selectedTab).getDataBean().getContent());
                    }
                }
            });
            thirdTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedTab != 2) {
                        selectedTab = 2;
                        refreshTabContent(bangData.get(selectedTab).getDataBean().getContent());
                    }
                }
            });
            // Titles come from entries 0, 1 and 2 in that order, matching the indices the click
            // listeners load.
            firstTab.setText(bangData.get(0).getTitle());
            secondTab.setText(bangData.get(1).getTitle());
            thirdTab.setText(bangData.get(2).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets all three tabs to the unselected colour and background, then highlights only the one
     * matching selectedTab, so one tab looks selected afterwards. It then swaps the rank grid's
     * books for content. It calls rankGridAdapter, so it may only run after convert has created
     * that adapter for a type 18 row.
     */
    private void refreshTabContent(List<GorListmodulesBeanEntity.DataBean.ContentBean> content) {
        firstTab.setTextColor(Color.parseColor("#333333"));
        secondTab.setTextColor(Color.parseColor("#333333"));
        thirdTab.setTextColor(Color.parseColor("#333333"));
        firstTab.setBackgroundResource(R.drawable.shape_store_tab_1);
        secondTab.setBackgroundResource(R.drawable.shape_store_tab_1);
        thirdTab.setBackgroundResource(R.drawable.shape_store_tab_1);

        // highlight the selected tab
        if (selectedTab == 0) {
            firstTab.setTextColor(Color.parseColor("#ffffff"));
            firstTab.setBackgroundResource(R.drawable.shape_store_tab);
        } else if (selectedTab == 1) {
            secondTab.setTextColor(Color.parseColor("#ffffff"));
            secondTab.setBackgroundResource(R.drawable.shape_store_tab);
        } else if (selectedTab == 2) {
            thirdTab.setTextColor(Color.parseColor("#ffffff"));
            thirdTab.setBackgroundResource(R.drawable.shape_store_tab);
        }
        // Refilling the same list and calling notifyDataSetChanged lets the existing grid redraw
        // without building a new adapter.
        rankList.clear();
        rankList.addAll(content);
        rankGridAdapter.notifyDataSetChanged();
    }

    /**
     * Section header items are left as inflated; nothing is bound to them here.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, final StoreMultipleItem data) {

    }

    /**
     * Binds one row by item type. Type 18 builds the rank section. Any other type gets the module
     * name as title, a localized label in tv_more and a click handler on ll_more, and then the
     * switch fills its nested list. A type with no case in the switch keeps only that title, label
     * and handler.
     */
    @Override
    protected void convert(BaseViewHolder helper, final StoreMultipleItem data) {
        if (data.getItemType() == 18) {
            // The title text goes through GorAppUtils.convertLocaleText before display.
            helper.setText(R.id.tv_title, GorAppUtils.convertLocaleText("超火排行"));
            helper.getView(R.id.tv_more).setOnClickListener(new GorOnDoubleClickListener2() {
                @Override
                public void gor_onNoDoubleClick(View v) {
                    // The rank row's tv_more opens GorRankActivity instead of notifying
                    // itemClickListener.
                    Intent intentRank = new Intent(context, GorRankActivity.class);
                    context.startActivity(intentRank);
                }
            });
            // The grid adapter, its layout manager and its decoration are set up only on the first
            // bind; later binds only notify. This also keeps the decoration from being added
            // again, since each added decoration would stack its offsets.
            if (rankGridAdapter == null) {
                rankGridAdapter = new RankGridAdapter(context, rankList);
                // Two columns laid out top to bottom.
                LinearLayoutManager layoutManager11 = new NoScrollGridLayoutManager(context, 2);
                layoutManager11.setOrientation(GridLayoutManager.VERTICAL);
                ((RecyclerView) helper.getView(R.id.v_recyclerView)).setLayoutManager(layoutManager11);
                DebugLog.logDebug("mRankGridAdapter", "addItemDecoration");
                ((RecyclerView) helper.getView(R.id.v_recyclerView)).addItemDecoration(
                        new ItemOffsetDecoration(DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 5))
                );
                ((RecyclerView) helper.getView(R.id.v_recyclerView)).setAdapter(rankGridAdapter);
                rankGridAdapter.setGender(channel);
            } else {
                rankGridAdapter.notifyDataSetChanged();
            }
            // Must run after rankGridAdapter exists, because bindTabs calls refreshTabContent,
            // which notifies that adapter.
            bindTabs(helper, data.getBangData());
        } else {
            helper.setText(R.id.tv_title, data.getListDataBean().getM_name());
            helper.setText(R.id.tv_more, GorAppUtils.convertLocaleText("换一批"));
            // The listener is attached to ll_more, not tv_more, so the whole area responds.
            helper.getView(R.id.ll_more).setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View v) {

                    // Tracking id "4" is recorded for the "nan" channel and "16" for any other. A
                    // null channel also gets "16", because equals is called on the literal.
                    if ("nan".equals(channel)) {
                        StatisticsReporter.recordTrackingId("4");
                    } else {
                        StatisticsReporter.recordTrackingId("16");
                    }
                    // The listener gets the row's item type and module id. With no listener set,
                    // only the tracking call runs.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(data.getItemType(), data.getListDataBean().getM_id());
                    }
                }
            });
            // Each case clears its list, refills it from the module's content (trimmed where a cap
            // applies), and then either builds or notifies its nested adapter.
            switch (data.getItemType()) {
                case 1:
                    worthReadingList.clear();
                    // Takes at most five books. For example, 8 books gives indices 0 to 4, 3 books
                    // are all taken, and empty content leaves the list empty.
                    if (!data.getListDataBean().getContent().isEmpty()) {
                        if (data.getListDataBean().getContent().size() >= 5) {
                            worthReadingList.addAll(data.getListDataBean().getContent().subList(0, 5));
                        } else {
                            worthReadingList.addAll(data.getListDataBean().getContent().subList(0, data.getListDataBean().getContent().size()));
                        }
                    }
                    if (worthReadingAdapter == null) {
                        worthReadingAdapter = new WorthReadingAdapter(context, worthReadingList, 1);
                        // With two columns and position 0 spanning both, five books lay out as one
                        // full-width book followed by rows (1, 2) and (3, 4).
                        NoScrollGridLayoutManager layoutManager1 = new NoScrollGridLayoutManager(context, 2);
                        // the first book takes the whole row
                        layoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (position == 0) {
                                    return 2;
                                }
                                return 1;
                            }
                        });
                        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setLayoutManager(layoutManager1);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView))
                                .addItemDecoration(new HomeSpaceItemDecoration(1, DensityUtils.dp2px(context, 20)));
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setAdapter(worthReadingAdapter);
                        worthReadingAdapter.setGender(channel);
                        // The nested adapter's setPosition receives the module id, and only on the
                        // first bind.
                        worthReadingAdapter.setPosition(data.getListDataBean().getM_id());
                    } else {
                        worthReadingAdapter.notifyDataSetChanged();
                    }
                    // Only types 1, 2 and 3 set a subtitle and show iv_symbol.
                    helper.setText(R.id.tv_subtitle, data.getListDataBean().getSubtitle());
                    helper.getView(R.id.iv_symbol).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    reviewBookList.clear();
                    // Shows at most three items. A shorter list is shown whole.
                    reviewBookList.addAll(data.getListDataBean().getContent().subList(0, Math.min(3, data.getListDataBean().getContent().size())));
                    if (reviewBookAdapter == null) {
                        reviewBookAdapter = new ContBookWithReviewsAdapter(context, reviewBookList);
                        // Three equal columns. Up to three books fill a single row.
                        LinearLayoutManager layoutManager2 = new NoScrollGridLayoutManager(context, 3);
                        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setLayoutManager(layoutManager2);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView))
                                .addItemDecoration(new HomeSpaceItemDecoration(3, DensityUtils.dp2px(context, 20)));
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setAdapter(reviewBookAdapter);
                        reviewBookAdapter.setGender(channel);
                        reviewBookAdapter.setCategory(data.getListDataBean().getM_id());
                    } else {
                        reviewBookAdapter.notifyDataSetChanged();
                    }
                    helper.setText(R.id.tv_subtitle, data.getListDataBean().getSubtitle());
                    helper.getView(R.id.iv_symbol).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    everyWatchList.clear();
                    // Shows at most six items. A shorter list is shown whole.
                    everyWatchList.addAll(data.getListDataBean().getContent().subList(0, Math.min(6, data.getListDataBean().getContent().size())));
                    if (everyWatchAdapter == null) {
                        everyWatchAdapter = new EveryWatchAdapter(context, everyWatchList);
                        everyWatchAdapter.setBookType("");
                        // In a horizontal GridLayoutManager the span count sets rows, so books
                        // fill three rows down each column before moving right. Six books make two
                        // columns.
                        LinearLayoutManager layoutManager3 = new GridLayoutManager(context, 3);
                        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setLayoutManager(layoutManager3);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).addItemDecoration(
                                new ItemOffsetDecoration(DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 10))
                        );
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setAdapter(everyWatchAdapter);
                        everyWatchAdapter.setGender(channel);
                        everyWatchAdapter.setCategory(data.getListDataBean().getM_id());
                    } else {
                        everyWatchAdapter.notifyDataSetChanged();
                    }
                    helper.setText(R.id.tv_subtitle, data.getListDataBean().getSubtitle());
                    helper.getView(R.id.iv_symbol).setVisibility(View.VISIBLE);
                    break;
                case 4:
                case 14:
                    // Types 4 and 14 fill the same list and adapter, so the books shown come from
                    // whichever of the two bound last.
                    haoMenBookList.clear();
                    // Shows at most four items. With position 0 spanning all three columns,
                    // the other three fill exactly one row.
                    haoMenBookList.addAll(data.getListDataBean().getContent().subList(0, Math.min(4, data.getListDataBean().getContent().size())));
                    if (haoMenBookAdapter == null) {
                        haoMenBookAdapter = new HaoMenBookAdapter(context, haoMenBookList, 1);
                        NoScrollGridLayoutManager layoutManager2 = new NoScrollGridLayoutManager(context, 3);
                        // the first book takes the whole row
                        layoutManager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (position == 0) {
                                    return 3;
                                }
                                return 1;
                            }
                        });
                        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setLayoutManager(layoutManager2);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView))
                                .addItemDecoration(new HomeSpaceItemDecoration(1, DensityUtils.dp2px(context, 20)));
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setAdapter(haoMenBookAdapter);
                        haoMenBookAdapter.setGender(channel);
                        haoMenBookAdapter.setPosition(data.getListDataBean().getM_id());
                    } else {
                        haoMenBookAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                case 15:
                    historyBookList.clear();
                    // No cap applies: all of the module's books go into a three-column grid.
                    historyBookList.addAll(data.getListDataBean().getContent());
                    if (historyBookAdapter == null) {
                        historyBookAdapter = new ContBookNormalAdapter(context, historyBookList);
                        // historyBookAdapter, limitedTimeBookAdapter and otherRecommendAdapter are
                        // the same class, told apart by this fixed setChannel string and by their
                        // own list.
                        historyBookAdapter.setChannel("lishijunshi");
                        LinearLayoutManager layoutManager2 = new NoScrollGridLayoutManager(context, 3);
                        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setLayoutManager(layoutManager2);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView))
                                .addItemDecoration(new HomeSpaceItemDecoration(3, DensityUtils.dp2px(context, 20)));
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setAdapter(historyBookAdapter);
                        historyBookAdapter.setGender(channel);
                        historyBookAdapter.setType(data.getListDataBean().getM_id());
                    } else {
                        historyBookAdapter.notifyDataSetChanged();
                    }
                    break;
                case 6:
                case 16:
                    limitedTimeBookList.clear();
                    // Uncapped like the history section; this adapter gets its own fixed channel
                    // string below.
                    limitedTimeBookList.addAll(data.getListDataBean().getContent());
                    if (limitedTimeBookAdapter == null) {
                        limitedTimeBookAdapter = new ContBookNormalAdapter(context, limitedTimeBookList);
                        limitedTimeBookAdapter.setChannel("qihuanxianxia");
                        LinearLayoutManager layoutManager2 = new NoScrollGridLayoutManager(context, 3);
                        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setLayoutManager(layoutManager2);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView))
                                .addItemDecoration(new HomeSpaceItemDecoration(3, DensityUtils.dp2px(context, 20)));
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setAdapter(limitedTimeBookAdapter);
                        limitedTimeBookAdapter.setGender(channel);
                        limitedTimeBookAdapter.setType(data.getListDataBean().getM_id());
                    } else {
                        limitedTimeBookAdapter.notifyDataSetChanged();
                    }
                    break;
                case 7:
                case 17:
                    otherRecommendList.clear();
                    // Also uncapped, filled from the whole module content.
                    otherRecommendList.addAll(data.getListDataBean().getContent());
                    if (otherRecommendAdapter == null) {
                        otherRecommendAdapter = new ContBookNormalAdapter(context, otherRecommendList);
                        otherRecommendAdapter.setChannel("qitatuijian");
                        LinearLayoutManager layoutManager2 = new NoScrollGridLayoutManager(context, 3);
                        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setLayoutManager(layoutManager2);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView))
                                .addItemDecoration(new HomeSpaceItemDecoration(3, DensityUtils.dp2px(context, 20)));
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setAdapter(otherRecommendAdapter);
                        otherRecommendAdapter.setGender(channel);
                        otherRecommendAdapter.setType(data.getListDataBean().getM_id());
                    } else {
                        otherRecommendAdapter.notifyDataSetChanged();
                    }
                    break;
                case 8:
                    contBookList.clear();
                    contBookList.addAll(data.getListDataBean().getContent());
                    // Unlike the grid cases, this section uses a single-column vertical list with
                    // a 20 dp decoration.
                    if (contBookAdapter == null) {
                        contBookAdapter = new ContBookAdapter(context, contBookList);
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        ((RecyclerView) helper.getView(R.id.v_recyclerView))
                                .addItemDecoration(new HomeSpaceItemDecoration(1, DensityUtils.dp2px(context, 20)));
                        ((RecyclerView) helper.getView(R.id.v_recyclerView)).setAdapter(contBookAdapter);
                        contBookAdapter.setGender(channel);
                        contBookAdapter.setType(data.getListDataBean().getM_id());
                    } else {
                        contBookAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Adds vertical spacing only: each item gets verticalOffset above and below, so adjacent items
     * are separated by twice that amount.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int verticalOffset;
        private int horizontalOffset;

        /**
         * The argument order is horizontal, then vertical. The rank grid passes 0 and 5 dp, so
         * each item gets 5 dp above and 5 dp below, which gives 10 dp between rows.
         */
        public ItemOffsetDecoration(int h, int v) {
            verticalOffset = v;
            horizontalOffset = h;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // outRect.top and outRect.bottom are set from the field alone, whatever the item's
            // position.
            int itemPosition = parent.getChildAdapterPosition(view);
            outRect.top = verticalOffset;
            outRect.bottom = verticalOffset;
        }
    }

    public class ItemOffsetDecoration2 extends RecyclerView.ItemDecoration {

        private int verticalOffset;
        private int horizontalOffset;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // outRect.set takes left, top, right, bottom, so verticalOffset goes to left and right
            // and horizontalOffset goes to top and bottom.
            outRect.set(verticalOffset, horizontalOffset, verticalOffset, horizontalOffset);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding, and clicks are then only
     * tracked.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for section ll_more clicks. As convert calls it, the first argument receives the
     * item type and the second the module id.
     */
    public interface OnItemClickListener {
        void onItemClick(int moduleName, int midModuleName);
    }
}
