/*
 * Shows the content books of one module data bean as a recycler list, each with its cover, title
 * and a VIP badge. A tap on a row opens GorBookCoverDescActivity for that book. The data bean is
 * fixed at construction, and both the count and every bind read dataBean.getContent() directly.
 * The tapped book's id is passed as the string extra "bid".
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;

public class RecommendBookAdapter extends RecyclerView.Adapter<RecommendBookAdapter.RecommendBookViewHolder> {
    /**
     * getContent() must return a list, because getItemCount and each bind call it without a null
     * check.
     */
    private GorListmodulesBeanEntity.DataBean dataBean;
    private Context context;

    public RecommendBookAdapter(GorListmodulesBeanEntity.DataBean dataBean, Context context) {
        this.dataBean = dataBean;
        this.context = context;
    }

    @Override
    @NonNull
    public RecommendBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflating with a null root means the layout_* attributes on the item layout's root are
        // not applied against the RecyclerView parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_book, null);
        return new RecommendBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendBookViewHolder recommendBookViewHolder, final int position) {
        final GorListmodulesBeanEntity.DataBean.ContentBean bean = dataBean.getContent().get(position);
        ImageLoader.getInstance().displayImage(bean.getCover(),recommendBookViewHolder.coverImage);

        recommendBookViewHolder.titleView.setText(GorAppUtils.convertLocaleText(bean.getCatename()));
        // The badge shows only when the flag is exactly "1". Null, empty or any other value hides
        // it, and both branches set visibility so a reused row does not keep an old badge.
        if (!TextUtils.isEmpty(bean.getIsVipBook()) && bean.getIsVipBook().equals("1")) {
            recommendBookViewHolder.vipImage.setVisibility(View.VISIBLE);
        } else {
            recommendBookViewHolder.vipImage.setVisibility(View.GONE);
        }
        // The double-click listener is replaced on each bind, so a reused row always opens the
        // book at its current position.
        recommendBookViewHolder.rootLayout.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                Intent intent = new Intent(context, GorBookCoverDescActivity.class);
                Bundle bundle = new Bundle();
                // The content is read again at click time using the bound position. Appending ""
                // sends a null id as the text "null".
                bundle.putString("bid", dataBean.getContent().get(position).getBid() + "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBean.getContent().size();
    }

    class RecommendBookViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private ImageView vipImage;
        private TextView titleView;
        private LinearLayout rootLayout;

        /**
         * Views are looked up with findViewById. An id missing from item_recommend_book leaves the
         * field null, which fails at bind time.
         */
        public RecommendBookViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.book_cover);
            titleView = itemView.findViewById(R.id.book_recommend_title);
            vipImage = itemView.findViewById(R.id.vip_status);
            rootLayout = itemView.findViewById(R.id.root);
        }
    }
}
