/*
 * Lays out the store page list, with one row for each module in items, all drawn in a single
 * shared group layout. onBindViewHolder first returns the row to a base state through
 * resetGroupLayout. It then shows the module name and uses m_id to choose a layout: ids 4 and 5
 * fill two or one header cards from the first content entries and pass the rest to a nested grid,
 * while ids 13 and 14 pass all content to a grid or a list. The nested lists use
 * BoutiqueItemAdapter instances held in four fields that every row shares. Clicking a header card
 * records a tracking id chosen by source and opens that book's detail page.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.layoutmanager.NoScrollGridLayoutManager;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * There is a single view type; rows differ only in how each bind sets up the same layout.
 */
public class BoutiqueAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Held by reference, not copied: the constructor and setData store the caller's list as given.
     */
    private List<GorListmodulesBeanEntity.DataBean> items = new ArrayList<>();
    private Context context;
    /**
     * The child adapter created most recently for m_id 13 (three-column grid). It is replaced
     * whenever the row being bound does not already show it.
     */
    private BoutiqueItemAdapter gridItemAdapter;
    /**
     * The child adapter created most recently for m_id 4 (three-column grid under two header
     * cards).
     */
    private BoutiqueItemAdapter recommendItemAdapter;
    /**
     * The child adapter created most recently for m_id 14 (vertical list).
     */
    private BoutiqueItemAdapter listItemAdapter;
    /**
     * The child adapter created most recently for m_id 5 (four-column grid under one header card).
     */
    private BoutiqueItemAdapter fourColumnAdapter;

    /**
     * 性别标志
     */
    private String source;

    /**
     * source is handed to every child adapter. The header-card click handlers compare it with
     * "nan" to choose a tracking id.
     */
    public BoutiqueAdapter(Context context, List<GorListmodulesBeanEntity.DataBean> items , String source) {
        this.context = context;
        this.items = items;
        this.source = source;
    }

    /**
     * Hides the optional sections and clears padding so each bind starts from the same
     * layout; the bind step then shows what its module type needs. The position argument is
     * unused.
     */
    private void resetGroupLayout(CommmonViewHolder viewHolder, int position) {
        viewHolder.tvRefresh.setVisibility(View.GONE);
        viewHolder.llRecommond.setVisibility(View.GONE);
        viewHolder.tvGroupTitle.setVisibility(View.VISIBLE);
        viewHolder.rlGroup.setVisibility(View.VISIBLE);
        viewHolder.recyclerView.setPadding(0, 0, 0, 0);
        //解决局部刷新时item闪动问题
        ((SimpleItemAnimator) viewHolder.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        viewHolder.llRecommond1.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The whole bind runs inside one try block. For example, a module 4 with fewer than two
        // content entries throws IndexOutOfBoundsException at get(1); the exception is printed,
        // and the row keeps whatever was set before the failure.
        try {
        CommmonViewHolder commmonViewHolder = (CommmonViewHolder) holder;
            resetGroupLayout(commmonViewHolder, position);
            commmonViewHolder.tvGroupTitle.setText(items.get(position).getM_name());
        // m_id selects the layout. Ids other than 4, 5, 13 and 14 reach default and keep the reset
        // state with only the title filled in.
        int typeCase = items.get(position).getM_id();
        switch (typeCase) {
            case 4:
                commmonViewHolder.llRecommond1.setVisibility(View.VISIBLE);
                commmonViewHolder.llRecommond.setVisibility(View.VISIBLE);
                commmonViewHolder.tvGroupTitle.setText(items.get(position).getM_name());
                // The first two content entries fill the two header cards, and the remaining
                // entries go to the grid below them.
                GorListmodulesBeanEntity.DataBean.ContentBean item = items.get(position).getContent().get(0);
                commmonViewHolder.tvTitle.setText(item.getCatename());
                ImageLoader.getInstance().displayImage(item.getCover(), commmonViewHolder.ivCover);
                // The cover URL is kept as the tag so that the module 5 branch can skip reloading
                // an image that is already shown.
                commmonViewHolder.ivCover.setTag(item.getCover());
                // The text is the class name, five spaces, then charnum passed through
                // StringFormatter.parseLongOrZero and formatWordCount.
                commmonViewHolder.tvAuthor.setText(item.getClassname() + "     " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(item.getCharnum())));
                commmonViewHolder.tvIntro.setText(item.getIntro());
                // The listener captures item, so it opens the book bound here. A later bind of
                // this row sets a new listener in its place.
                commmonViewHolder.llRecommond.setOnClickListener(new GorOnDoubleClickListener() {
                    @Override
                    public void gor_onNoDoubleClick(View v) {
                        // When source equals "nan" one tracking id is recorded, and any other
                        // value records the other. The suffix 1 or 2 tells which card was clicked.
                        if (source.equals("nan")){
                            StatisticsReporter.recordTrackingId("newbooks_dushshenghuo_1");
                        }else{
                            StatisticsReporter.recordTrackingId("newbooks_zongcaihaomen_1");
                        }
                        GorAppUtils.startBookDetail(context,item.getBid());
                    }
                });

                GorListmodulesBeanEntity.DataBean.ContentBean item1 = items.get(position).getContent().get(1);
                commmonViewHolder.tvTitle1.setText(item1.getCatename());
                ImageLoader.getInstance().displayImage(item1.getCover(), commmonViewHolder.ivCover1);
                commmonViewHolder.tvAuthor1.setText(item1.getClassname() + "     " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(item1.getCharnum())));
                commmonViewHolder.tvIntro1.setText(item1.getIntro());
                commmonViewHolder.llRecommond1.setOnClickListener(new GorOnDoubleClickListener() {
                    @Override
                    public void gor_onNoDoubleClick(View v) {
                        if (source.equals("nan")){
                            StatisticsReporter.recordTrackingId("newbooks_dushshenghuo_2");
                        }else{
                            StatisticsReporter.recordTrackingId("newbooks_zongcaihaomen_2");
                        }
                        GorAppUtils.startBookDetail(context,item1.getBid());
                    }
                });

                // The content is copied before removing, so the module's own list stays whole. For
                // example, 8 entries leave 6, which makes two rows in the three-column grid.
                List<GorListmodulesBeanEntity.DataBean.ContentBean> items1 = new ArrayList<>();
                items1.addAll(items.get(position).getContent());
                items1.remove(0);
                items1.remove(0);
                // Each child adapter is reused while this holder's RecyclerView still shows it;
                // otherwise a new one is created and attached to this holder's RecyclerView.
                if (recommendItemAdapter == null || commmonViewHolder.recyclerView.getAdapter() != recommendItemAdapter) {
                    LinearLayoutManager linearLayoutManager = new NoScrollGridLayoutManager(context, 3);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    commmonViewHolder.recyclerView.setLayoutManager(linearLayoutManager);
                    // The new adapter gets m_id and this RecyclerView. Storing it in the shared
                    // field replaces any adapter that another row created.
                    recommendItemAdapter = new BoutiqueItemAdapter(context, items.get(position).getM_id(), commmonViewHolder.recyclerView , source);
                    commmonViewHolder.recyclerView.setAdapter(recommendItemAdapter);
                }
                // Padding is set on every bind; resetGroupLayout clears it to zero first.
                commmonViewHolder.recyclerView.setPadding(0, 0, DensityUtils.dp2px(context, 20f), DensityUtils.dp2px(context, 5f));
                // setData followed by notifyDataSetChanged redraws the grid with this module's
                // entries, even when the adapter was reused.
                recommendItemAdapter.setData(items1);
                recommendItemAdapter.notifyDataSetChanged();
                break;
            case 13:
                // Module 13 has no header cards, since the reset leaves them hidden, and puts all
                // content into a three-column grid.
                if (gridItemAdapter == null || commmonViewHolder.recyclerView.getAdapter() != gridItemAdapter) {
                    LinearLayoutManager linearLayoutManager = new NoScrollGridLayoutManager(context, 3);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    commmonViewHolder.recyclerView.setLayoutManager(linearLayoutManager);
                    gridItemAdapter = new BoutiqueItemAdapter(context, items.get(position).getM_id(), commmonViewHolder.recyclerView,source);
                    commmonViewHolder.recyclerView.setAdapter(gridItemAdapter);
                }
                // Right padding of 20dp and bottom padding of 10dp, converted to pixels by
                // DensityUtils.
                commmonViewHolder.recyclerView.setPadding(0, 0, DensityUtils.dp2px(context, 20f), DensityUtils.dp2px(context, 10f));
                gridItemAdapter.setData(items.get(position).getContent());
                gridItemAdapter.notifyDataSetChanged();
                break;
            case 5:
                // Module 5 shows one header card from the first entry and places the rest in a
                // four-column grid.
                GorListmodulesBeanEntity.DataBean.ContentBean item2 = items.get(position).getContent().get(0);
                commmonViewHolder.tvTitle.setText(item2.getCatename());


                // The image is reloaded only when the tag differs from the new cover URL. The tag
                // is cleared while the load starts and set again afterwards. A null cover throws
                // here and is caught below.
                if (!item2.getCover().equals(commmonViewHolder.ivCover.getTag())){
                    commmonViewHolder.ivCover.setTag(null);
                    ImageLoader.getInstance().displayImage(item2.getCover(), commmonViewHolder.ivCover);
                    commmonViewHolder.ivCover.setTag(item2.getCover());
                }


                commmonViewHolder.tvAuthor.setText(item2.getClassname() + "     " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(item2.getCharnum())));
                commmonViewHolder.tvIntro. setText(item2.getIntro());

                commmonViewHolder.llRecommond.setOnClickListener(new GorOnDoubleClickListener() {
                    @Override
                    public void gor_onNoDoubleClick(View v) {
                        if (source.equals("nan")) {
                            StatisticsReporter.recordTrackingId("newbooks_kehuanlingyi_1");
                        }else{
                            StatisticsReporter.recordTrackingId("newbooks_chuanyueshikong_1");
                        }
                        GorAppUtils.startBookDetail(context,item2.getBid());
                    }
                });
                // Only the first card is shown; llRecommond1 stays hidden after the reset.
                commmonViewHolder.llRecommond.setVisibility(View.VISIBLE);
                List<GorListmodulesBeanEntity.DataBean.ContentBean> items2 = new ArrayList<>();
                items2.addAll(items.get(position).getContent());
                // Removes the entry shown in the header card. For example, 9 entries leave 8,
                // which makes two rows of four.
                items2.remove(0);
                if (fourColumnAdapter == null || commmonViewHolder.recyclerView.getAdapter() != fourColumnAdapter) {
                    LinearLayoutManager linearLayoutManager = new NoScrollGridLayoutManager(context, 4);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    commmonViewHolder.recyclerView.setLayoutManager(linearLayoutManager);
                    fourColumnAdapter = new BoutiqueItemAdapter(context, typeCase, commmonViewHolder.recyclerView,source);
                    commmonViewHolder.recyclerView.setAdapter(fourColumnAdapter);
                }
                commmonViewHolder.recyclerView.setPadding(0, 0, DensityUtils.dp2px(context, 20f), DensityUtils.dp2px(context, 5f));
                fourColumnAdapter.setData(items2);
                fourColumnAdapter.notifyDataSetChanged();
                break;
            case 14:
                // Module 14 is a plain vertical list of all content with no header cards, and only
                // its bottom padding is set.
                if (listItemAdapter == null || commmonViewHolder.recyclerView.getAdapter() != listItemAdapter) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    commmonViewHolder.recyclerView.setLayoutManager(linearLayoutManager);
                    listItemAdapter = new BoutiqueItemAdapter(context, items.get(position).getM_id(), commmonViewHolder.recyclerView,source);
                    commmonViewHolder.recyclerView.setAdapter(listItemAdapter);
                }
                commmonViewHolder.recyclerView.setPadding(0, 0, 0, DensityUtils.dp2px(context, 10f));
                listItemAdapter.setData(items.get(position).getContent());
                listItemAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mode_store_group_layout, parent, false);
        int typeCase = items.get(viewType).getM_id();
        return new CommmonViewHolder(view,typeCase);
    }

    /**
     * Replaces the list reference and redraws every row. Passing null shows no rows, as
     * getItemCount returns 0.
     */
    public void setData(List<GorListmodulesBeanEntity.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one module row. ButterKnife.bind fills the annotated fields in the
     * constructor through the matching _ViewBinding class.
     */
    class CommmonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_refresh)
        TextView tvRefresh;
        @BindView(R.id.tv_groupTitle)
        TextView tvGroupTitle;

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_cover1)
        ImageView ivCover1;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_author1)
        TextView tvAuthor1;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_intro1)
        TextView tvIntro1;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_recommond)
        LinearLayout llRecommond;
        @BindView(R.id.ll_recommond1)
        LinearLayout llRecommond1;
        @BindView(R.id.rlGroup)
        RelativeLayout rlGroup;
        /**
         * The second parameter is named position but receives an m_id from onCreateViewHolder. It
         * is only passed on to resetGroupLayout.
         */
        public CommmonViewHolder(View itemView,int position) {
            super(itemView);
            // This must run first, because the calls below use recyclerView, which stays null
            // until it is bound.
            ButterKnife.bind(this, itemView);
            // With nested scrolling off, the inner list moves with the outer list instead of
            // scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            // Puts a new row into the reset state before its first bind.
            resetGroupLayout(this, position);
        }
    }

}
