/*
 * Shows hot tags as clickable text chips in a RecyclerView, with tagStyle choosing the look. Style
 * 2 inflates item_hot_tag_style and gives each tag a random colour pair. Any other value inflates
 * item_hot_tag, and values other than 0 and 2 also swap in the bg_hot_tag background. A tap passes
 * the tag's DataBean to the TagClickListener given to the constructor. Chosen colours are
 * remembered per DataBean in two maps, so a tag keeps them when its row is rebound until reset
 * clears them.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.mvp.model.entity.GorHotTagEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FindHotTagAdapter extends RecyclerView.Adapter<FindHotTagAdapter.ViewHolder> {

    /**
     * Index-aligned with textColors. Both hold 11 entries, and the same index picks a matching
     * pair.
     */
    private String[] backgroundColors = {"#D4F2FF", "#DEEED8", "#E6E2FF", "#FFF5C7", "#C6C4FF", "#EED1FF", "#E4B2FF", "#BEDCFF", "#FFD820", "#FFE1EF", "#C7FFE8"};
    private String[] textColors = {"#FF02C5F7", "#FF259100", "#FF7263FF", "#FFFFA200", "#FF3424FF", "#FF9A29FF", "#FFFF01F9", "#FF2091FF", "#FFFFC200", "#FFFF40A5","#FF02C5F7"};
    private Context context;
    private List<GorHotTagEntity.DataBean> dataList;

    private TagClickListener clickListener;

    /**
     * Keyed by the DataBean objects, so lookups go by that class's equals and hashCode. Both maps
     * are filled together during the same bind.
     */
    private Map<GorHotTagEntity.DataBean, String> backgroundColorMap;
    private Map<GorHotTagEntity.DataBean, String> textColorMap;

    private int tagStyle;

    public FindHotTagAdapter(Context context, List<GorHotTagEntity.DataBean> dataList, TagClickListener clickListener,int tagStyle) {
        this.context = context;
        this.dataList = dataList;
        this.clickListener = clickListener;
        this.backgroundColorMap = new HashMap<>();
        this.textColorMap = new HashMap<>();
        this.tagStyle=tagStyle;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(tagStyle!=0&&tagStyle!=2){
            holder.text_view.setBackground(context.getResources().getDrawable(R.drawable.bg_hot_tag));
        }
        holder.text_view.setText(dataList.get(position).getName());
        holder.text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads dataList at click time, using the position captured when this row was
                // bound.
                clickListener.clickListener(dataList.get(position));
            }
        });
        if(tagStyle==2){
            // A new pair is drawn only when neither colour is stored for this tag. Otherwise the
            // stored pair is reused, so the tag keeps its colours on rebind.
            if (TextUtils.isEmpty(textColorMap.get(dataList.get(position)))&&TextUtils.isEmpty(backgroundColorMap.get(dataList.get(position)))) {
                int end = backgroundColors.length - 1;
                int start = 0;
                // With 11 colours, end is 10, so nextInt(10) yields 0 to 9. The modulo 11 leaves
                // that unchanged and start 0 adds nothing. For example, a draw of 4 pairs
                // background #C6C4FF with text #FF3424FF.
                int randomNum = new Random().nextInt(end) % (end - start + 1) + start;
                backgroundColorMap.put(dataList.get(position), backgroundColors[randomNum]);
                textColorMap.put(dataList.get(position), textColors[randomNum]);
                ((GradientDrawable) holder.text_view.getBackground().mutate()).setColor(Color.parseColor(backgroundColors[randomNum]));
                holder.text_view.setTextColor(Color.parseColor(textColors[randomNum]));
            } else {
                ((GradientDrawable) holder.text_view.getBackground().mutate()).setColor(Color.parseColor(backgroundColorMap.get(dataList.get(position))));
                holder.text_view.setTextColor(Color.parseColor(textColorMap.get(dataList.get(position))));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Only style 2 gets the style layout, whose background the colour code in onBindViewHolder
        // recolours.
        if(tagStyle!=2){
            view= LayoutInflater.from(context).inflate(R.layout.item_hot_tag, parent, false);
        }else {
            view= LayoutInflater.from(context).inflate(R.layout.item_hot_tag_style, parent, false);
        }


        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view)
        TextView text_view;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Forgets the colours picked so far, so reloaded tags get new ones.
     */
    public void reset() {
        backgroundColorMap.clear();
        textColorMap.clear();
    }

    public interface TagClickListener {
        void clickListener(GorHotTagEntity.DataBean dataBean);
    }
}
