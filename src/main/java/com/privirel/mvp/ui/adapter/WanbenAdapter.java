/*
 * Adapts a list of module entries into rows that each show a title, a refresh button and an inner
 * list of the module's content entries, laid out by the module's m_id. For m_id 0 the first two
 * entries fill two header cards and the rest fill a 3-column grid. For 1 and 2 all entries go into
 * a 3-column grid, and for 3 they go into a vertical linear list. Each of these four m_ids has one
 * item list and one nested adapter kept on this outer adapter and refilled on every bind, so rows
 * sharing an m_id share that data. Tapping refresh passes the row's m_id to the ItemClickListener.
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
import com.privirel.mvp.ui.widget.GorMyLinearLayoutManager;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

public class WanbenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;

    /**
     * The constructor replaces this with the caller's own list object, so changes the caller makes
     * appear after a notify. getItemCount treats a null list as empty.
     */
    private List<GorListmodulesBeanEntity.DataBean> dataList = new ArrayList<GorListmodulesBeanEntity.DataBean>();
    /**
     * Nested adapters for m_id 0, 2 and 3. They are built and reused the way typeOneAdapter is
     * below.
     */
    private HomeRecommendItemAdapter recommendAdapter;
    private HomeRecommendItemAdapter typeTwoAdapter;
    private HomeRecommendItemAdapter typeThreeAdapter;
    /**
     * Each nested adapter is built when a row of its m_id is bound whose inner list does not show
     * it yet, and reused after that. Later binds refill the matching list below and call
     * notifyDataSetChanged.
     */
    private HomeRecommendItemAdapter typeOneAdapter;
    private ItemClickListener itemClickListener;
    /**
     * Backing lists for m_id 0, 1, 2 and 3, handed by reference to the nested adapters. Each bind
     * clears and refills one of them in place, so its nested adapter sees the new data.
     */
    List<GorListmodulesBeanEntity.DataBean.ContentBean> recommendItems = new ArrayList<>();
    List<GorListmodulesBeanEntity.DataBean.ContentBean> typeOneItems = new ArrayList<>();
    List<GorListmodulesBeanEntity.DataBean.ContentBean> typeTwoItems = new ArrayList<>();
    List<GorListmodulesBeanEntity.DataBean.ContentBean> typeThreeItems = new ArrayList<>();

    public WanbenAdapter(Context context, List<GorListmodulesBeanEntity.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Returns the base RecyclerView value, so items have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Row holder. The generated binding class fills the annotated fields, and the constructor
     * prepares the inner list once per holder.
     */
    class CommmonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_group_title)
        TextView tvGroupTitle;
        @BindView(R.id.tv_refresh)
        TextView tv_refresh;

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


        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        @BindView(R.id.ll_recommond)
        LinearLayout llRecommond;

        @BindView(R.id.ll_recommond1)
        LinearLayout llRecommond1;

        @BindView(R.id.rl_group)
        RelativeLayout rlGroup;

        public CommmonViewHolder(View itemView, int viewType) {
            super(itemView);
            // Must come before the lines below, which use the fields it fills.
            ButterKnife.bind(this, itemView);
            // Nested scrolling is off so the inner list leaves scrolling to the outer list. Fixed
            // size means adapter changes don't resize the inner list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            configureGroupHolder(this, viewType);
        }
    }


    /**
     * Sets the state every new holder starts in: refresh, title and group header visible, both
     * recommendation cards hidden and no inner padding. onBindViewHolder shows the cards only for
     * m_id 0.
     */
    private void configureGroupHolder(CommmonViewHolder commmonViewHolder, int viewType) {
        commmonViewHolder.tv_refresh.setVisibility(View.VISIBLE);
        commmonViewHolder.llRecommond.setVisibility(View.GONE);
        commmonViewHolder.tvGroupTitle.setVisibility(View.VISIBLE);
        commmonViewHolder.rlGroup.setVisibility(View.VISIBLE);
        commmonViewHolder.recyclerView.setPadding(0, 0, 0, 0);
        // The cast assumes the inner list's default item animator, which is a SimpleItemAnimator.
        // With change animations off, changed items rebind in place instead of cross-fading.
        SimpleItemAnimator animator = (SimpleItemAnimator) commmonViewHolder.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        commmonViewHolder.llRecommond1.setVisibility(View.GONE);

    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Every position maps to ITEM_COMMENT, so all rows share one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {

            return ITEM_TYPE.ITEM_COMMENT.ordinal();
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Any exception, such as an m_id 0 module with fewer than two content entries or a null cover,
     * is printed and ends binding for this row. The row's other views stay as a previous bind left
     * them.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            CommmonViewHolder commmonViewHolder = (CommmonViewHolder) holder;
            commmonViewHolder.tvGroupTitle.setText(dataList.get(position).getM_name());

            int m_id=dataList.get(position).getM_id();

            // m_id 0: the first two entries fill the two header cards and the remaining entries go
            // to a 3-column grid.
            if(m_id==0){
                GorListmodulesBeanEntity.DataBean.ContentBean contentBeanTop = dataList.get(position).getContent().get(0);
                commmonViewHolder.tvTitle.setText(contentBeanTop.getCatename());
                // The tag holds the URL last loaded into this view, so rebinding with the same
                // cover skips reloading. The tag is cleared before the load and set after it.
                if (!contentBeanTop.getCover().equals(commmonViewHolder.ivCover.getTag())) {
                    commmonViewHolder.ivCover.setTag(null);
                    ImageLoader.getInstance().loadImage(contentBeanTop.getCover(),commmonViewHolder.ivCover);
                    commmonViewHolder.ivCover.setTag(contentBeanTop.getCover());
                }
                // The line is classname, then five spaces, then charnum parsed and passed through
                // formatWordCount.
                commmonViewHolder.tvAuthor.setText(contentBeanTop.getClassname()+"     "+ StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(contentBeanTop.getCharnum())));
                commmonViewHolder.tvIntro.setText(contentBeanTop.getIntro());

                // Both cards record the same tracking id and open book detail for the bid of the
                // entry bound here. Each bind replaces the listener.
                commmonViewHolder.llRecommond.setOnClickListener(new GorOnDoubleClickListener() {
                    @Override
                    public void gor_onNoDoubleClick(View v) {
                        StatisticsReporter.recordTrackingId("new_dashen_0_nv");
                        GorAppUtils.startBookDetail(context,contentBeanTop.getBid());
                    }
                });

                // get(1) throws for a module with only one entry, so the second card and the grid
                // then stay as before.
                GorListmodulesBeanEntity.DataBean.ContentBean contentBeanSecond = dataList.get(position).getContent().get(1);
                commmonViewHolder.llRecommond.setVisibility(View.VISIBLE);
                commmonViewHolder.tvTitle1.setText(contentBeanSecond.getCatename());
                if (!contentBeanSecond.getCover().equals(commmonViewHolder.ivCover1.getTag())) {
                    commmonViewHolder.ivCover1.setTag(null);
                    ImageLoader.getInstance().loadImage(contentBeanSecond.getCover(),commmonViewHolder.ivCover1);
                    commmonViewHolder.ivCover1.setTag(contentBeanSecond.getCover());
                }
                commmonViewHolder.tvAuthor1.setText(contentBeanSecond.getClassname()+"     "+ StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(contentBeanSecond.getCharnum())));
                commmonViewHolder.tvIntro1.setText(contentBeanSecond.getIntro());
                commmonViewHolder.llRecommond1.setOnClickListener(new GorOnDoubleClickListener() {
                    @Override
                    public void gor_onNoDoubleClick(View v) {
                        StatisticsReporter.recordTrackingId("new_dashen_0_nv");
                        GorAppUtils.startBookDetail(context,contentBeanSecond.getBid());
                    }
                });
                commmonViewHolder.llRecommond1.setVisibility(View.VISIBLE);
                // the first two entries are shown in the header cards
                recommendItems.clear();
                // Example: 8 content entries leave 6 in recommendItems for the grid. The two
                // removals at index 0 drop the original first and second entries.
                recommendItems.addAll(dataList.get(position).getContent());
                recommendItems.remove(0);
                recommendItems.remove(0);
                // The layout manager, adapter and padding are set when this row's inner list does
                // not show the adapter yet. Otherwise the adapter already watches recommendItems,
                // so a notify is enough.
                if(recommendAdapter==null || commmonViewHolder.recyclerView.getAdapter()!=recommendAdapter){
                    // A vertical grid with 3 columns. It gets 20dp right padding and 5dp bottom
                    // padding, converted to pixels.
                    NoScrollGridLayoutManager NoScrollGridLayoutManager=new NoScrollGridLayoutManager(context,3);
                    NoScrollGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    commmonViewHolder.recyclerView.setLayoutManager(NoScrollGridLayoutManager);
                    // Type 1 is passed for m_id 0, just as it is for m_id 2.
                    recommendAdapter = new HomeRecommendItemAdapter(context, 1, commmonViewHolder.recyclerView, recommendItems);
                    commmonViewHolder.recyclerView.setAdapter(recommendAdapter);
                    commmonViewHolder.recyclerView.setPadding(0, 0, DensityUtils.dp2px(context, 20.0f), DensityUtils.dp2px(context, 5.0f));

                }else{
                    recommendAdapter.notifyDataSetChanged();
                }

            }else{
                // m_id 1: both header cards are hidden so a holder reused from an m_id 0 row
                // doesn't keep them. All entries go to a 3-column grid whose nested adapter takes
                // m_id itself as its type.
                if(m_id==1){
                    commmonViewHolder.llRecommond1.setVisibility(View.GONE);
                    commmonViewHolder.llRecommond.setVisibility(View.GONE);

                    commmonViewHolder.tv_refresh.setVisibility(View.VISIBLE);
                    typeOneItems.clear();
                    typeOneItems.addAll(dataList.get(position).getContent());
                    // A holder that last showed another m_id holds a different nested adapter, so
                    // this test passes. A fresh adapter then replaces the field and is given the
                    // same shared list.
                    if(typeOneAdapter==null || commmonViewHolder.recyclerView.getAdapter()!=typeOneAdapter){
                        NoScrollGridLayoutManager NoScrollGridLayoutManager=new NoScrollGridLayoutManager(context,3);
                        NoScrollGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        commmonViewHolder.recyclerView.setLayoutManager(NoScrollGridLayoutManager);
                        typeOneAdapter = new HomeRecommendItemAdapter(context, m_id, commmonViewHolder.recyclerView, typeOneItems);
                        commmonViewHolder.recyclerView.setAdapter(typeOneAdapter);
                        commmonViewHolder.recyclerView.setPadding(0, 0, DensityUtils.dp2px(context, 20.0f), DensityUtils.dp2px(context, 5.0f));
                    }else{
                        typeOneAdapter.notifyDataSetChanged();
                    }
                }else{
                    // m_id 2: like m_id 1, but the nested adapter gets type 1, and the padding is
                    // set before the adapter is attached.
                    if(m_id==2){
                        commmonViewHolder.llRecommond1.setVisibility(View.GONE);
                        commmonViewHolder.llRecommond.setVisibility(View.GONE);

                        commmonViewHolder.tv_refresh.setVisibility(View.VISIBLE);
                        typeTwoItems.clear();
                        typeTwoItems.addAll(dataList.get(position).getContent());
                        if(typeTwoAdapter==null || commmonViewHolder.recyclerView.getAdapter()!=typeTwoAdapter){
                            NoScrollGridLayoutManager NoScrollGridLayoutManager=new NoScrollGridLayoutManager(context,3);
                            NoScrollGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            commmonViewHolder.recyclerView.setLayoutManager(NoScrollGridLayoutManager);
                            typeTwoAdapter = new HomeRecommendItemAdapter(context, 1, commmonViewHolder.recyclerView, typeTwoItems);
                            commmonViewHolder.recyclerView.setPadding(0, 0, DensityUtils.dp2px(context, 20.0f), DensityUtils.dp2px(context, 5.0f));
                            commmonViewHolder.recyclerView.setAdapter(typeTwoAdapter);
                        }else{
                            typeTwoAdapter.notifyDataSetChanged();
                        }
                    }else{
                        // m_id 3: all entries go in a vertical linear list with type 15, and this
                        // branch sets no padding. Any other m_id changes only the title and the
                        // refresh listener.
                        if(m_id==3){
                            commmonViewHolder.llRecommond1.setVisibility(View.GONE);
                            commmonViewHolder.llRecommond.setVisibility(View.GONE);
                            commmonViewHolder.tv_refresh.setVisibility(View.VISIBLE);

                            typeThreeItems.clear();
                            typeThreeItems.addAll(dataList.get(position).getContent());

                            if(typeThreeAdapter==null || commmonViewHolder.recyclerView.getAdapter()!=typeThreeAdapter){
                                GorMyLinearLayoutManager myLinearLayoutManager= new GorMyLinearLayoutManager(context);
                                myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                commmonViewHolder.recyclerView.setLayoutManager(myLinearLayoutManager);
                                typeThreeAdapter = new HomeRecommendItemAdapter(context, 15, commmonViewHolder.recyclerView, typeThreeItems);
                                commmonViewHolder.recyclerView.setAdapter(typeThreeAdapter);

                            }else{
                                typeThreeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
            // Set for every m_id. On a tap it reads dataList at the bound position and passes that
            // entry's m_id, not the position, to the listener. It does nothing when no listener is
            // set.
            commmonViewHolder.tv_refresh.setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(dataList.get(position).getM_id());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * viewType is handed to getItemViewType, which ignores its argument and returns ITEM_COMMENT's
     * ordinal, so every holder is created with that type. The layout is inflated against parent to
     * get its layout params but is not attached, as RecyclerView requires.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        getItemViewType(viewType);
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_wanben, parent, false);
        return new CommmonViewHolder(view, getItemViewType(viewType));
    }

    /**
     * Receives the m_id of the row whose refresh was tapped.
     */
    public interface ItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Ordinals serve as view types. getItemViewType only ever returns ITEM_COMMENT.
     */
    public enum ITEM_TYPE {
        ITEM_TODAY,
        ITEM_COMMENT
    }
}
