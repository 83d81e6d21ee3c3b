/*
 * Shows one home-page module of book entries in a RecyclerView. The layout, the bound views and
 * the tracking id are all chosen by the adapter-wide type given at construction, not by per-item
 * view types. setData replaces the backing list, and getItemCount reports its size and also hides
 * or shows the RecyclerView. onCreateViewHolder inflates the holder that matches type, and
 * onBindViewHolder fills it and attaches a click handler. A click records a tracking id built from
 * type, gender and position, then opens the book detail page for the item's bid.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter and refilled only through setData, so callers' lists are copied rather
     * than kept.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> items = new ArrayList<>();
    /**
     * Module kind shared by every row; only 4, 5, 13 and 14 get a holder and content.
     */
    private int type;
    /**
     * The hosting list, which getItemCount hides when there is nothing to show.
     */
    private RecyclerView recyclerView;
    /**
     * Compared with "nan" to choose between the two tracking-id families for each type.
     */
    private String gender;

    public BoutiqueItemAdapter(Context context, int type, RecyclerView recyclerView,String gender) {
        this.context = context;
        this.type = type;
        this.recyclerView = recyclerView;
        this.gender = gender;
    }

    /**
     * Toggles the RecyclerView's visibility as a side effect of every count query: GONE for an
     * empty list, VISIBLE otherwise.
     */
    @Override
    public int getItemCount() {
        int size = items == null ? 0 : items.size();
        if (size == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        return size;
    }

    /**
     * Each branch checks the holder class before casting, so a holder of the wrong kind is left
     * unbound instead of throwing ClassCastException.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final GorListmodulesBeanEntity.DataBean.ContentBean item = items.get(position);
        // The item and position are captured at bind time, so the tracking id uses the row's index
        // from its last bind.
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                if (item != null) {
                    switch (type) {
                        case 14:
                            // The suffix is a 1-based index; position 0 with gender "nan" records
                            // "newbooks_wuxiaxianxia_1".
                            StatisticsReporter.recordTrackingId(gender.equals("nan")?"newbooks_wuxiaxianxia_"+(position+1):"newbooks_dushiyanqing_"+(position+1));
                            break;
                        case 13:
                            StatisticsReporter.recordTrackingId(gender.equals("nan")?"newbooks_xuanhuanxiaoshuo_"+(position+1):"newbooks_gudaiyanqing_"+(position+1));
                            break;
                        case 5:
                            // The offset here is +2, so position 0 records an id ending in "_2".
                            StatisticsReporter.recordTrackingId(gender.equals("nan")?"newbooks_kehuanlingyi_"+(position+2):"newbooks_chuanyueshikong_"+(position+2));
                            break;
                        case 4:
                            // The offset here is +3; position 1 records an id ending in "_4".
                            StatisticsReporter.recordTrackingId(gender.equals("nan")?"newbooks_dushshenghuo_"+(position+3):"newbooks_zongcaihaomen_"+(position+3));
                            break;
                        default:
                            StatisticsReporter.recordTrackingId("");
                            break;
                    }
                    // Runs after the tracking id is recorded for every type, including unknown
                    // types that record an empty id.
                    GorAppUtils.startBookDetail(context, item.getBid());
                }
            }
        });

        if (type == 4) {
            if (!(holder instanceof HotViewHolder)) {
                return;
            }
            final HotViewHolder typedHolder = (HotViewHolder) holder;
            typedHolder.tvTitle.setText(item.getCatename());
            ImageLoader.getInstance().loadImage(item.getCover(), typedHolder.ivCover);
            // The cover width is known only after layout, so its height is set in a one-shot
            // global-layout listener. Height is width divided by 0.8; for example, a measured
            // width of 240 gives 300. The listener removes itself after one pass, so each bind
            // adds exactly one pending resize.
            typedHolder.ivCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The cast requires ivCover's parent to be a LinearLayout; any other parent
                    // throws ClassCastException here.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typedHolder.ivCover.getLayoutParams();
                    float itemHeight = typedHolder.ivCover.getMeasuredWidth() / (float) 0.8;
                    layoutParams.height = (int) itemHeight;
                    typedHolder.ivCover.setLayoutParams(layoutParams);
                    typedHolder.ivCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else if (type == 5) {
            if (!(holder instanceof EditorViewHolder)) {
                return;
            }
            final EditorViewHolder typedHolder = (EditorViewHolder) holder;
            typedHolder.tvTitle.setText(item.getCatename());
            ImageLoader.getInstance().loadImage(item.getCover(), typedHolder.ivCover);
            typedHolder.ivCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typedHolder.ivCover.getLayoutParams();
                    float itemHeight = typedHolder.ivCover.getMeasuredWidth() / (float) 0.8;
                    layoutParams.height = (int) itemHeight;
                    typedHolder.ivCover.setLayoutParams(layoutParams);
                    typedHolder.ivCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // Sets the alignment from the column in a four-wide row using position % 4. For
            // example, position 6 gives 2, so it is centred; 4 gives 0, so it is left; 7 gives 3,
            // so it is right.
            try {
                if (position % 4 == 0) {
                    typedHolder.rootView.setGravity(Gravity.LEFT);
                } else if (position % 4 == 1) {
                    typedHolder.rootView.setGravity(Gravity.CENTER_HORIZONTAL);
                } else if (position % 4 == 2) {
                    typedHolder.rootView.setGravity(Gravity.CENTER_HORIZONTAL);
                } else if (position % 4 == 3) {
                    typedHolder.rootView.setGravity(Gravity.RIGHT);
                }
            } catch (Exception e) {
            }
        } else if (type == 13) {
            // Type 13 uses the same layout, holder and 0.8 cover ratio as type 4; it only differs
            // in also printing the measured width.
            if (!(holder instanceof HotViewHolder)) {
                return;
            }
            final HotViewHolder typedHolder = (HotViewHolder) holder;
            typedHolder.tvTitle.setText(item.getCatename());
            ImageLoader.getInstance().loadImage(item.getCover(), typedHolder.ivCover);
            typedHolder.ivCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    System.out.println("item宽度-->"+typedHolder.ivCover.getMeasuredWidth());
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typedHolder.ivCover.getLayoutParams();
                    float itemHeight = typedHolder.ivCover.getMeasuredWidth() / (float) (0.8);
                    layoutParams.height = (int) itemHeight;
                    typedHolder.ivCover.setLayoutParams(layoutParams);
                    typedHolder.ivCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else if (type == 14) {
            if (!(holder instanceof DusshiViewHolder)) {
                return;
            }
            DusshiViewHolder typedHolder = (DusshiViewHolder) holder;
            typedHolder.tvTitle.setText(item.getCatename());
            ImageLoader.getInstance().loadImage(item.getCover(), typedHolder.ivCover);
            // Joins the class name and the formatted word count with five spaces; charnum is
            // parsed to a long before formatting.
            typedHolder.tvAuthor.setText(item.getClassname() + "     " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(item.getCharnum())));
            typedHolder.tvIntro.setText(item.getIntro());
        }
    }

    /**
     * The layout is picked from the adapter's type field; viewType is ignored. Types 4 and 13
     * share item_home_hot and HotViewHolder, and any other type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 14: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_hot, parent, false);
                return new DusshiViewHolder(itemView);
            }
            case 13: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_hot, parent, false);
                return new HotViewHolder(itemView);
            }
            case 5: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_editor, parent, false);
                return new EditorViewHolder(itemView);
            }
            case 4: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_hot, parent, false);
                return new HotViewHolder(itemView);
            }
            default:
                return null;
        }
    }

    /**
     * Replaces the contents of the adapter's own list without notifying; the view redraws only
     * after the caller triggers an update. A null list makes addAll throw NullPointerException.
     */
    public void setData(List<GorListmodulesBeanEntity.DataBean.ContentBean> list) {
        items.clear();
        items.addAll(list);
    }

    /**
     * Holder for types 4 and 13, with only a cover and a title.
     */
    class HotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        public HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 5; rootView is required because binding sets its gravity.
     */
    class EditorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        public EditorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for type 14; rootView may be null because its binding treats root_view as optional.
     */
    class DusshiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.root_view)
        @Nullable
        LinearLayout rootView;


        public DusshiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
