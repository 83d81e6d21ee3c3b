/*
 * Renders GorSelectFilterEntity items as filter tags whose look follows each item's select flag.
 * convert sets the localized title and the selected or unselected style, then attaches a click
 * handler. With mode 1, a click flips the flag and restyles the tag on the spot. In any other
 * mode, the item is passed to the SelectItemListener given at construction.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.mvp.model.entity.GorSelectFilterEntity;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<GorSelectFilterEntity, SelectAdapter.ViewHoler> {
    /**
     * This is fixed by the constructor, and only the value 1 turns on in-place toggling.
     */
    private int mode;
    private SelectItemListener listener;
    private Context context;
    public SelectAdapter(int mode, Context context, int layoutResId,@Nullable List<GorSelectFilterEntity> data, SelectItemListener listener) {
        super(layoutResId, data);

        this.context=context;
        this.listener=listener;
        this.mode=mode;
    }

    @Override
    protected void convert(ViewHoler helper, GorSelectFilterEntity entity) {
        helper.filter_item.setText( GorAppUtils.convertLocaleText(entity.getTitle()));
        // The styles chosen here must match the ones set in onClick, or a rebound tag would look
        // different from one that was just clicked.
        if (entity.isSelect()){
            helper.filter_item.setBackground(context.getResources().getDrawable(R.drawable.tag_back_yellow));
            helper.filter_item.setTextColor(Color.parseColor("#26C592"));
        }else{
            helper.filter_item.setBackground(context.getResources().getDrawable(R.drawable.tag_back_black));
            helper.filter_item.setTextColor(Color.parseColor("#333333"));
        }
        // A new handler replaces the old one on every bind, so a recycled view acts on the entity
        // it was bound to last.
        helper.filter_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mode 1 toggles the selection in place; other modes hand the item to the listener
                if (mode==1){
                    if (entity.isSelect()){
                        helper.filter_item.setTextColor(Color.parseColor("#333333"));
                        helper.filter_item.setBackground(context.getResources().getDrawable(R.drawable.tag_back_black));
                    }else{
                        helper.filter_item.setTextColor(Color.parseColor("#26C592"));
                        helper.filter_item.setBackground(context.getResources().getDrawable(R.drawable.tag_back_yellow));
                    }
                    // Flipping the flag after restyling keeps the entity in step with the view, so
                    // the next convert of this item draws the same state.
                    entity.setSelect(!entity.isSelect());
                }else{
                    listener.onItemClickListener(entity);
                }
            }
        });

    }

    public class ViewHoler extends BaseViewHolder {
        @BindView(R.id.filter_item)
         TextView filter_item;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The caller implements this to receive clicked items when mode is not 1.
     */
    public interface SelectItemListener{
        void onItemClickListener(GorSelectFilterEntity data);
    }
}
