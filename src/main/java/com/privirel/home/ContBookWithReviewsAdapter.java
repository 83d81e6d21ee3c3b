/*
 * Shows book entries as rows with a cover, title, finished badge and formatted read count, and
 * opens the reader when a row is tapped. The constructor keeps the caller's list reference, and
 * getItemCount and onBindViewHolder read it each time they run. setGender should be called before
 * any tap so that the tap records the matching tracking id. On a tap, the adapter checks the local
 * bookshelf database for the book id and passes the result to GorReadActivity along with the
 * entry's fields.
 */
package com.privirel.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StatisticsReporter;

import java.text.DecimalFormat;
import java.util.List;

public class ContBookWithReviewsAdapter extends RecyclerView.Adapter<ContBookWithReviewsAdapter.ViewHolder> {

    private Context context;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> items;
    private int category;
    /**
     * Starts empty so that the gender.equals call in the click handler works before setGender
     * runs. Any value other than "nan" selects the second tracking id.
     */
    private String gender = "";

    public ContBookWithReviewsAdapter(Context  context, List<GorListmodulesBeanEntity.DataBean.ContentBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GorListmodulesBeanEntity.DataBean.ContentBean contentBean = items.get(position);
        if(!TextUtils.isEmpty(contentBean.getCover())) {
            ImageLoader.getInstance().loadImage(9, contentBean.getCover(), holder.iv_cover);
        }
        // Both branches are needed because holders are recycled. An lzinfo of 1 shows the badge,
        // and any other value hides a badge left over from an earlier row.
        if (contentBean.getLzinfo() == 1) {
            holder.tvAllBookFinished.setVisibility(View.VISIBLE);
        } else {
            holder.tvAllBookFinished.setVisibility(View.GONE);
        }
        holder.tv_title.setText(contentBean.getCatename());
        // The count is shortened first, then a fixed suffix is appended, and the whole text goes
        // through locale conversion.
        holder.tv_reviews.setText(GorAppUtils.convertLocaleText(formatCount(contentBean.getTotal_hit()) + "阅读量"));
        // GorOnDoubleClickListener calls gor_onNoDoubleClick rather than onClick. The handler
        // captures this row's contentBean, so the tap opens the entry that was bound here.
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                if(gender.equals("nan")) {
                    StatisticsReporter.recordTrackingId("shucheng-qltj-xiaobiaofengknan");
                } else {
                    StatisticsReporter.recordTrackingId("shucheng-qltj-xiaobiaofengknv");
                }
                boolean inBookshelf = false;
                try {
                    // Integer.valueOf throws on a null or non-numeric bid. The catch below
                    // swallows that and any database error, leaving inBookshelf false. This local
                    // items list hides the adapter's field.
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
        // Inflates without a parent, so the row's root layout params are not taken from the
        // RecyclerView.
        View view = View.inflate(context, R.layout.item_cont_book_with_reviews, null);
        return new ViewHolder(view);
    }

    public void setCategory(int category) {
        this.category = category;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shortens a numeric count string. Values of 10000 or more are divided by 10000, shown with
     * two decimals and given the 万 suffix: "25000" gives 2.5f and becomes "2.50万". Smaller values
     * are echoed: "9999" stays "9999". A null input gives "0", and a non-numeric one throws
     * NumberFormatException from Integer.valueOf.
     */
    public static String formatCount(String count) {
        if(count != null) {
            int inCount = Integer.valueOf(count);
            if (inCount>= 10000) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                float floatCount = inCount / 10000f;
                return decimalFormat.format(floatCount) + "万";
            } else {
                return String.valueOf(inCount);
            }
        }else {
            return "0";
        }
    }

    /**
     * Its four fields are filled by the matching ViewBinding class during ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_reviews)
        TextView tv_reviews;
        @BindView(R.id.tv_based_book_finished)
        TextView tvAllBookFinished;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
