/*
 * Binds a numbered ranking row for each book, with localized text, the cover and a shelf button
 * whose state comes from the item's own flag or from a shelf record in the local database. Tapping
 * the row opens the book's detail page through the click listener set in the constructor. Tapping
 * the shelf button forwards a book that is not on the shelf, together with its row position, to an
 * optional listener.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.db.DbSessionHelper;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.view.GorOnDoubleItemClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StringFormatter;

import java.util.List;

/**
 * The books of the chosen ranking, numbered; a tap opens the book, the shelf button hands a book
 * not yet on the shelf to the listener.
 */
public class RankBottomAdapter extends BaseQuickAdapter<GorListmodulesBeanEntity.DataBean.ContentBean, BaseViewHolder> {
    /**
     * The listener may be null; the shelf button then does nothing.
     */
    private AddShelfListener addShelfListener;

    public RankBottomAdapter(int layoutResId, Context context, @Nullable List<GorListmodulesBeanEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
        setOnItemClickListener(new GorOnDoubleItemClickListener() {
            @Override
            public void gor_onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GorAppUtils.startBookDetail(context, getItem(position).getBid());
            }
        });
    }

    public void setAddShelfListener(AddShelfListener addShelfListener) {
        this.addShelfListener = addShelfListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GorListmodulesBeanEntity.DataBean.ContentBean item) {
        // The position is counted without header rows. With one header, the first book sits at
        // adapter position 1 and gets position 0, so its number reads "1".
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tv_index, String.valueOf(position + 1));
        helper.setText(R.id.tv_title, GorAppUtils.convertLocaleText(item.getCatename()));
        helper.setText(R.id.tv_author, GorAppUtils.convertLocaleText(item.getAuthor())
                + " · " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(item.getCharnum())));
        helper.setText(R.id.tv_intro, GorAppUtils.convertLocaleText(item.getIntro()));
        ImageLoader.getInstance().loadImage(9, item.getCover(), helper.getView(R.id.iv_cover));

        // The database lookup runs on every bind, so a book added elsewhere shows as on the shelf
        // once its row is bound again.
        boolean onShelf = item.isOnShelf()
                || !DbSessionHelper.getInstance().getBookShelf((int) StringFormatter.parseLongOrZero(item.getBid())).isEmpty();
        TextView addShelf = helper.getView(R.id.tv_add_shelf);
        addShelf.setText(GorAppUtils.convertLocaleText(onShelf ? "已在书架" : "加入书架"));
        addShelf.setTextColor(Color.parseColor(onShelf ? "#A4A4A4" : "#26C592"));
        // The listener captures onShelf and position as they were at bind time. After a book is
        // added, the row keeps its old label until it is refreshed, so the caller should notify
        // that position.
        addShelf.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                // A book already on the shelf is ignored, so it is not passed to the listener a
                // second time.
                if (!onShelf && addShelfListener != null) {
                    addShelfListener.addShelf(position, item);
                }
            }
        });
    }

    public interface AddShelfListener {
        void addShelf(int position, GorListmodulesBeanEntity.DataBean.ContentBean contentBean);
    }
}
