/*
 * Adapter for a ranked book list. Each row shows cover, catename as title, classname with a
 * formatted word count, and intro, with texts passed through GorAppUtils.convertLocaleText, and a
 * numbered badge on the first three positions. A tap on contentView, filtered by
 * GorOnDoubleClickListener, opens the book detail for the entry's bid through
 * GorAppUtils.startBookDetail. Context and items are read from the fields at bind and tap time.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StringFormatter;

import java.util.List;

public class BookStoreRankFragmentAdapter extends RecyclerView.Adapter<BookStoreRankFragmentAdapter.ViewHoler> {

    private Context context;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> items;

    @Override
    public void onBindViewHolder(@NonNull final ViewHoler holer, final int position) {
        holer.tvIntro.setText(GorAppUtils.convertLocaleText(items.get(position).getIntro()));
        // Joins classname and the word count with five spaces. For example, charnum "12000" is
        // parsed to 12000, formatted by formatWordCount, and appended after the converted
        // classname and the spaces.
        holer.tvAuthor.setText(GorAppUtils.convertLocaleText(items.get(position).getClassname()) + "     " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(items.get(position).getCharnum())));
        holer.tvTitle.setText(GorAppUtils.convertLocaleText(items.get(position).getCatename()));
        ImageLoader.getInstance().loadImage(items.get(position).getCover(), holer.ivCover);

        // The first three ranks get a badge
        if (position < 3) {
            holer.first.setVisibility(View.VISIBLE);
            switch (position) {
                case (0):
                    holer.first.setBackground(context.getResources().getDrawable(R.drawable.rank_badge_1));
                    holer.first.setText("1");
                    break;
                case (1):
                    holer.first.setBackground(context.getResources().getDrawable(R.drawable.rank_badge_2));
                    holer.first.setText("2");
                    break;
                case (2):
                    holer.first.setBackground(context.getResources().getDrawable(R.drawable.rank_badge_3));
                    holer.first.setText("3");
                    break;
                default:
                    break;
            }
        } else {
            // Recycled holders must hide the badge here, or a badge set for positions 0 to 2 would
            // appear again on a later row that reuses the view.
            holer.first.setVisibility(View.GONE);
        }

        // The listener sits on contentView, not on the whole item view, so taps outside that
        // container do nothing.
        holer.contentView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                GorAppUtils.startBookDetail(context, items.get(position).getBid());
            }
        });
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so the root's layout params from
        // item_bookstore_rank apply while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookstore_rank, parent, false);
        return new ViewHoler(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_author)
        TextView tvAuthor;

        @BindView(R.id.tv_intro)
        TextView tvIntro;

        @BindView(R.id.first)
        TextView first;

        @BindView(R.id.root_view)
        LinearLayout rootView;

        @BindView(R.id.contentView)
        RelativeLayout contentView;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
