/*
 * Shows book entries as rows with a cover, title, class and word count, intro and finished badge,
 * and opens the reader on tap. The caller's list is kept by reference and read on every bind and
 * count. setGender picks between two tracking ids recorded at tap time. A tap also checks the
 * local bookshelf database for the book, so GorReadActivity knows whether it is shelved.
 */
package com.privirel.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.db.DbSessionHelper;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.StatisticsReporter;

import java.util.List;

public class EveryWatchAdapter extends RecyclerView.Adapter<EveryWatchAdapter.ViewHolder> {

    private Context context;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> items;
    private int category;
    private String bookType;
    /**
     * Empty rather than null, so gender.equals in the click handler works before setGender runs.
     * Any value but "nan" selects the second id.
     */
    private String gender = "";

    public EveryWatchAdapter(Context  context, List<GorListmodulesBeanEntity.DataBean.ContentBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GorListmodulesBeanEntity.DataBean.ContentBean contentBean = items.get(position);
        if(!TextUtils.isEmpty(contentBean.getCover())) {
            ImageLoader.getInstance().loadImage(9, contentBean.getCover(), holder.iv_cover);
        }
        // Both visibilities are set because holders are reused. Without the GONE branch, a badge
        // from an earlier row would stay visible.
        if (contentBean.getLzinfo() == 1) {
            holder.tvAllBookFinished.setVisibility(View.VISIBLE);
        } else {
            holder.tvAllBookFinished.setVisibility(View.GONE);
        }
        holder.tv_title.setText(contentBean.getCatename());
        // Joins the class name and a word count with " · ". The count comes from the charnum
        // string through StringFormatter's parse and format helpers.
        holder.tvClass.setText(contentBean.getClassname() + " · " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(contentBean.getCharnum())));
        // The intro is set as-is, without the locale conversion used elsewhere in these adapters.
        holder.tv_intro.setText(contentBean.getIntro());
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                if(gender.equals("nan")) {
                    StatisticsReporter.recordTrackingId("shucheng-qltj-dajiadouzaikannan");
                } else {
                    StatisticsReporter.recordTrackingId("shucheng-qltj-dajiadouzaikannv");
                }
                // A null or non-numeric bid throws in Integer.valueOf. The empty catch absorbs
                // that and any database error, so the book counts as not shelved. The local items
                // list hides the field.
                boolean inBookshelf = false;
                try {
                    List<ShelfItemBean> items = DbSessionHelper.getInstance().queryShelfItems(Integer.valueOf(contentBean.getBid()));
                    if (items != null && items.size() > 0) {
                        inBookshelf = true;
                    }
                }catch (Exception e) {
                }
                GorReadActivity.startActivity(context, contentBean.getBid(), contentBean.getCatename(), contentBean.getAuthor(), contentBean.getChpid(), inBookshelf, contentBean.getCover(), contentBean.getSource());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root view's layout params from the XML are not applied.
        View view = View.inflate(context, R.layout.item_every_watch, null);
        return new ViewHolder(view);
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @Nullable
        @BindView(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @Nullable
        @BindView(R.id.tv_class)
        TextView tvClass;
        @Nullable
        @BindView(R.id.tv_based_book_finished)
        TextView tvAllBookFinished;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
