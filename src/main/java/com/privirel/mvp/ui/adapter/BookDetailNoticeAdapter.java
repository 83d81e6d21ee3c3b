/*
 * Adapter that renders the notice entries of a book comment response, each with nickname, avatar,
 * content, two counters, a relative time and an optional badge. Binding reads the list element at
 * the bound position for every field. A tap on the row either opens GorCommentDetailActivity with
 * the entry and its ids, or, when comment_type is "2", opens a relative activity path through
 * GorAppUtils.openUrl. The content text is set twice: once directly, then again after layout with
 * the result of TextWrapUtils.wrapText.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorBookCommentEntity;
import com.privirel.mvp.ui.activity.GorCommentDetailActivity;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.TextWrapUtils;
import com.privirel.utils.TimeUtils;
import com.privirel.R;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class BookDetailNoticeAdapter extends RecyclerView.Adapter<BookDetailNoticeAdapter.ViewHolder> {
    private Context context;
    private List<GorBookCommentEntity.GonggaoListBean> notices;

    public BookDetailNoticeAdapter(Context context, List<GorBookCommentEntity.GonggaoListBean> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The badge has an order of precedence: the author flag wins over level, a level of 0
        // hides the badge, and level 3, for example, shows "LV3".
        if (notices.get(position).isIsauthor()) {
            holder.usercard.setVisibility(View.VISIBLE);
            holder.usercard.setText("作者");
        } else if (notices.get(position).getLevel() != 0) {
            holder.usercard.setVisibility(View.VISIBLE);
            holder.usercard.setText("LV" + notices.get(position).getLevel());
        } else {
            holder.usercard.setVisibility(View.GONE);
        }
        holder.nickname.setText(notices.get(position).getNickname());
        ImageLoader.getInstance().loadAvatar(notices.get(position).getAvatar(), holder.imageView);
        holder.content.setText(notices.get(position).getContent());
        // Re-wrap the content text once its width is known
        holder.content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs on one layout pass only; the
                // setText below requests another layout, which would otherwise call it again.
                holder.content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String text = TextWrapUtils.wrapText(holder.content);
                // An empty result keeps the unwrapped text already set.
                if (!TextUtils.isEmpty(text)) {
                    holder.content.setText(text);
                }
            }
        });
        holder.zan_num.setText(notices.get(position).getZan_amount());
        holder.comment_num.setText(notices.get(position).getReply_amount());
        // Dates shorter than 13 digits are in seconds, not milliseconds
        long time = notices.get(position).getCreation_date().length() < 13 ? StringFormatter.parseLongOrZero(notices.get(position).getCreation_date()) * 1000L : StringFormatter.parseLongOrZero(notices.get(position).getCreation_date());
        holder.when.setText(TimeUtils.formatTimeAgoShort(new Date(time)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Every comment_type except "2" opens the in-app detail activity, with
                    // comment_id, bid and activity_id as extras.
                    if(!notices.get(position).getComment_type().equals("2")){
                        Intent intent = new Intent();
                        intent.setClass(context, GorCommentDetailActivity.class);
                        intent.putExtra("comment_id", notices.get(position).getComment_id());
                        intent.putExtra("bid", notices.get(position).getBid());
                        intent.putExtra("activity_id", notices.get(position).getActive_id());
                        Bundle bundle = new Bundle();
                        // The whole entry goes under "data" as Serializable, so the cast needs
                        // GonggaoListBean to implement Serializable.
                        bundle.putSerializable("data", (Serializable) notices.get(position));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }else {
                        // Builds a relative path: active id 12 and comment id 34 give
                        // "activity/12/34.html", and openUrl receives only this path.
                        GorAppUtils.openUrl(context,"activity/"+notices.get(position).getActive_id()+"/"+notices.get(position).getComment_id()+".html");
                    }
                }catch (Exception e){}
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so RecyclerView supplies default layout params for the root.
        return new ViewHolder(View.inflate(context, R.layout.item_book_detail_notice, null));
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.person_upload_icon)
        ImageView imageView;

        @BindView(R.id.nickname)
        TextView nickname;

        @BindView(R.id.parse)
        RelativeLayout parse;

        @BindView(R.id.img_praise)
        ImageView img_praise;

        @BindView(R.id.comment)
        RelativeLayout comment;

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.zan_num)
        TextView zan_num;

        @BindView(R.id.comment_num)
        TextView comment_num;

        @BindView(R.id.usercard)
        TextView usercard;

        @BindView(R.id.when)
        TextView when;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
