/*
 * Shows a list of recommended books with cover, title, intro and word count, and opens a book's
 * detail page when its row is tapped. The list is the caller's own, and every method reads it by
 * position. The word count is shown in units of ten thousand with two decimals, via formatRatio
 * and a locale text conversion.
 */
package com.privirel.mvp.ui.adapter;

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
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SmartFindAdapter extends RecyclerView.Adapter<SmartFindAdapter.ViewHolder> {

    private Context context;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> contents;

    public SmartFindAdapter(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> contents) {
        this.context = context;
        this.contents = contents;
    }

    /**
     * 计算 n / m 并保留两位小数
     */
    public static String formatRatio(int n, int m) {
        // Casting both operands makes this a float division; for example, n 25000 and m 10000 give
        // 2.5, formatted as 2.50. With m of 0 the division yields infinity or NaN instead of
        // throwing.
        float ff = (float) n / (float) m;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(ff);// format 返回的是字符串
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GorListmodulesBeanEntity.DataBean.ContentBean contentBean = contents.get(position);
        if (!TextUtils.isEmpty(contentBean.getFaceurl())){
            ImageLoader.getInstance().loadFace(9,contentBean.getFaceurl(), holder.iv_cover);
        }
        holder.tv_title.setText(contentBean.getCatename());
        holder.tv_intro.setText(contentBean.getIntro().trim());
        // A missing count falls back to 10000, which shows as 1.00 in units of ten thousand. A
        // non-numeric count makes parseInt throw NumberFormatException.
        int nums = TextUtils.isEmpty(contentBean.getCharnum()) ? 10000 : Integer.parseInt(contentBean.getCharnum());
        String wordwan = formatRatio(nums, 10000) + "万字";
        holder.tv_zishu.setText(GorAppUtils.convertLocaleText(wordwan));

        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // The book id is read again at click time by the bound position, and concatenating
                // it with an empty string turns it into a string.
                GorAppUtils.startBookDetail(context, contents.get(position).getBid() + "");
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = View.inflate(context, R.layout.item_smart_find, null);
        return new ViewHolder(view1);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.tv_zishu)
        TextView tv_zishu;
        @BindView(R.id.tv_book_type)
        TextView tv_book_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
