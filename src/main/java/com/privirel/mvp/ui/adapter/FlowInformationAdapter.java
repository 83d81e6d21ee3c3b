/*
 * Shows a mixed list of GorMultipleItem entries in which only view type 1 gets a custom row.
 * onCreateDefViewHolder builds a ViewHoler from item_flow_information for that type and leaves
 * other types to the base class. convert then fills the type-1 holder from the item's data: cover,
 * title, intro, a coloured reader count, an optional pool label and up to two tags. The
 * constructor starts the base class with null data.
 */
package com.privirel.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorMultipleItem;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.StringFormatter;
import com.privirel.R;

public class FlowInformationAdapter extends BaseMultiItemQuickAdapter<GorMultipleItem, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, GorMultipleItem item) {
        // Rows of any view type other than 1 fall through the switch with nothing filled.
        switch (holder.getItemViewType()) {
            case 1:
                // The cast holds because onCreateDefViewHolder builds a ViewHoler for every type-1
                // row.
                ViewHoler holder1 = (ViewHoler) holder;
                ImageLoader.getInstance().loadImage(item.getData().getFaceurl(), holder1.iv_cover);
                holder1.title.setText(item.getData().getCatename());
                holder1.cont.setText(item.getData().getIntro());
                String text = GorAppUtils.convertLocaleText(item.getData().getTotal_fav() + "人追读   " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(item.getData().getCharnum())));
                // spanPos is where the reader count ends. With total_fav 120 the text starts 120人,
                // so spanPos is 3 and the span below colours characters 0 to 2, the count itself.
                int spanPos = text.indexOf(GorAppUtils.convertLocaleText("人"));
                SpannableStringBuilder word = new SpannableStringBuilder(text);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#fed17a"));
                word.setSpan(redSpan, 0, spanPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder1.people.setText(word);
                if (!TextUtils.isEmpty(item.getData().getPool_title())) {
                    holder1.pool_title.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getData().getPoolnamecolor())) {
                        // The cast needs pool_title's background to be a GradientDrawable.
                        GradientDrawable drawable = (GradientDrawable) holder1.pool_title.getBackground();
                        // The 0.5dp stroke and the text take the same colour, made by prefixing #
                        // to poolnamecolor. That value must therefore be a hex string
                        // Color.parseColor accepts.
                        drawable.setStroke(DensityUtils.dpToPx(mContext, 0.5f), Color.parseColor("#" + item.getData().getPoolnamecolor()));
                        holder1.pool_title.setTextColor(Color.parseColor("#" + item.getData().getPoolnamecolor()));
                    }
                    holder1.pool_title.setText(item.getData().getPool_title());
                } else {
                    holder1.pool_title.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getData().getTags())) {
                    // Java's split drops trailing empty strings. A value of only commas such as
                    // ",," gives zero entries and reaches the last inner branch, while a single
                    // tag without a comma gives one entry.
                    String[] tags = item.getData().getTags().split(",");
                    // Only the first two tags are shown, and further entries are ignored.
                    if (tags.length >= 2) {
                        holder1.tag_one.setVisibility(View.VISIBLE);
                        holder1.tag_two.setVisibility(View.VISIBLE);
                        holder1.tag_one.setText(tags[0]);
                        holder1.tag_two.setText(tags[1]);
                    } else if (tags.length == 1) {
                        holder1.tag_one.setVisibility(View.VISIBLE);
                        holder1.tag_two.setVisibility(View.GONE);
                        holder1.tag_one.setText(tags[0]);
                    } else {
                        holder1.tag_one.setVisibility(View.GONE);
                        holder1.tag_two.setVisibility(View.GONE);
                    }
                } else {
                    holder1.tag_one.setVisibility(View.GONE);
                    holder1.tag_two.setVisibility(View.GONE);
                }


                break;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh = null;
        if (viewType == 1) {
            // Inflated without a parent view, using the base class's mContext.
            vh = new ViewHoler(View.inflate(mContext, R.layout.item_flow_information, null));
        } else {
            // Other view types get the base class's default holder.
            vh = super.onCreateDefViewHolder(parent, viewType);
        }
        return vh;
    }

    protected FlowInformationAdapter() {
        super(null);
    }


    class ViewHoler extends BaseViewHolder {
        /**
         * bottom may be absent from the layout, so it can stay null after binding.
         */
        @Nullable
        @BindView(R.id.bottom)
        LinearLayout bottom;
        @BindView(com.privirel.R.id.title)
        TextView title;
        @BindView(R.id.cont)
        TextView cont;
        @BindView(R.id.people)
        TextView people;
        @BindView(R.id.pool_title)
        TextView pool_title;
        @BindView(R.id.tag_one)
        TextView tag_one;
        @BindView(R.id.tag_two)
        TextView tag_two;
        @BindView(R.id.iv_cover)
        ImageView iv_cover;

        public ViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
