/*
 * BaseQuickAdapter that fills comment and reply rows from GorReplyCommentEntity.ListBean: avatar,
 * nickname, author tag, highlight and VIP badges, content, and a relative creation time. The more
 * icon opens one shared BottomOptionDialog, and each tap gives that dialog a new item listener
 * bound to the tapped row's bean. The chosen option is then forwarded to the ReplyActionListener.
 * After its first layout pass, the content text is wrapped once more.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.dialog.BottomOptionDialog;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorReplyCommentEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.TextWrapUtils;
import com.privirel.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class ReplyCommentAdapter extends BaseQuickAdapter<GorReplyCommentEntity.ListBean, ReplyCommentAdapter.ViewHoler> {
    private Context context;
    /**
     * Called without a null check inside the dialog callback, so setActionListener must run before
     * any user picks an option.
     */
    private ReplyActionListener actionListener;
    /**
     * Created on the first tap and shared by all rows. Each tap overwrites its item listener, so
     * the options always act on the most recently tapped row.
     */
    private BottomOptionDialog commentMoreDialog;

    /**
     * The layout must contain every id that the holder binds as required, or building a holder
     * throws.
     */
    public ReplyCommentAdapter(int layoutResId, @Nullable List<GorReplyCommentEntity.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(ViewHoler holder, final GorReplyCommentEntity.ListBean bean) {
        holder.getLayoutPosition();
        // parse is hidden on every bind, so this adapter never shows it.
        holder.parse.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(bean.getAvatar(), holder.imageView);
        // Shows the fixed author label only when isIsauthor is true; the else branch hides it
        // again on reused rows.
        if (bean.isIsauthor()) {
            holder.usercard.setVisibility(View.VISIBLE);
            holder.usercard.setText("作者");
        } else {
            holder.usercard.setVisibility(View.GONE);
        }
        // jinghua shows only when the flag is exactly "1". Null, empty or any other value hides
        // it.
        if (!TextUtils.isEmpty(bean.getHighlight_flag()) && bean.getHighlight_flag().equals("1")){
            holder.jinghua.setVisibility(View.VISIBLE);
        }else {
            holder.jinghua.setVisibility(View.GONE);
        }
        if (bean.getIs_vip()==1){
            holder.ivIsVip.setVisibility(View.VISIBLE);
        }else {
            holder.ivIsVip.setVisibility(View.GONE);
        }

        holder.nickname.setText(bean.getNickname());
        holder.content.setText(bean.getContent());
        // A new listener is added on each bind and removes itself on its first call, so the wrap
        // runs once after the next layout of this view.
        holder.content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before setText, because setText triggers another layout
                // that would otherwise call it again.
                holder.content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String s = TextWrapUtils.wrapText(holder.content);
                // When wrapText returns empty or null, the text set above is kept unchanged.
                if (!TextUtils.isEmpty(s)) {
                    holder.content.setText(s);
                }
            }
        });
        // Dates shorter than 13 digits are in seconds, not milliseconds
        long time;
        // Example: a 10-digit value is multiplied by 1000, while a 13-digit value is used as it
        // is. A null creation date throws here on length().
        if (bean.getCreation_date().length() < 13) {
            time = StringFormatter.parseLongOrZero(bean.getCreation_date()) * 1000L;
        } else {
            time = StringFormatter.parseLongOrZero(bean.getCreation_date());
        }
        Date date = new Date(time);
        String text = TimeUtils.formatTimeAgoShort(date);
        holder.when.setText(text);

        holder.moreSet.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                // Created lazily on the first tap with the common_dialog style, then reused for
                // every row.
                if (commentMoreDialog == null) {
                    commentMoreDialog = new BottomOptionDialog(context, R.style.common_dialog);
                }
                // The listener is set again on each tap so the dialog's options refer to this
                // row's bean rather than one tapped earlier.
                commentMoreDialog.setItemListener(new BottomOptionDialog.BottomOptionListener() {
                    @Override
                    public void onItemClick(int position) {
                        // For options 0 and 1, a non-empty reply_id is sent with type "1";
                        // otherwise comment_id is sent with type "0". Option 2 sends uid in both
                        // branches, and any other position does nothing.
                        if (position == 0) {
                            if (TextUtils.isEmpty(bean.getReply_id())) {
                                actionListener.onItemClick(bean.getComment_id(), "0");
                            } else {
                                actionListener.onItemClick(bean.getReply_id(), "1");
                            }

                        } else if (position == 1) {
                            if (TextUtils.isEmpty(bean.getReply_id())) {
                                actionListener.onItemShieldClick(bean.getComment_id(), "0");
                            } else {
                                actionListener.onItemShieldClick(bean.getReply_id(), "1");
                            }

                        } else if (position == 2) {
                            if (TextUtils.isEmpty(bean.getReply_id())) {
                                actionListener.onItemBlackListClick(bean.getUid());
                            } else {
                                actionListener.onItemBlackListClick(bean.getUid());
                            }
                        }
                    }
                });

                // Prevents calling show again on a dialog that is already visible.
                if (!commentMoreDialog.isShowing()) {
                    commentMoreDialog.show();
                }
            }
        });
    }

    class ViewHoler extends BaseViewHolder {

        @BindView(R.id.person_upload_icon)
        CircleImageView imageView;
        @BindView(R.id.more_set)
        ImageView moreSet;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.parse)
        RelativeLayout parse;

        @BindView(R.id.activity_content)
        RelativeLayout activity_content;

        @BindView(R.id.img_praise)
        @Nullable
        ImageView img_praise;
        @BindView(R.id.comment)
        @Nullable
        RelativeLayout comment;
        @Nullable
        @BindView(R.id.zan_num)
        TextView zan_num;
        @Nullable
        @BindView(R.id.comment_num)
        TextView comment_num;
        @Nullable
        @BindView(R.id.liwu)
        RelativeLayout liwu;
        @Nullable
        @BindView(R.id.zan_button)
        RelativeLayout zan_button;
        @Nullable
        @BindView(R.id.liwu_image)
        CircleImageView liwu_image;
        @Nullable
        @BindView(R.id.liwu_title)
        TextView liwu_title;
        @BindView(R.id.content)
        TextView content;
        @Nullable
        @BindView(R.id.content_liwu)
        TextView content_liwu;
        @Nullable
        @BindView(R.id.notice)
        TextView notice;
        @Nullable
        @BindView(R.id.activity_type)
        TextView activity_type;
        @Nullable
        @BindView(R.id.activity_title)
        TextView activity_title;
        @Nullable
        @BindView(R.id.activity_time)
        TextView activity_time;
        @BindView(R.id.when)
        TextView when;
        @Nullable
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.usercard)
        TextView usercard;
        @BindView(R.id.jinghua)
        TextView jinghua;
        @BindView(R.id.iv_is_vip)
        ImageView ivIsVip;

        public ViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must be set before a dialog option is chosen, because the callbacks do not check for null.
     */
    public void setActionListener(ReplyActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The comment_type argument is "0" when the id is a comment_id and "1" when it is a reply_id,
     * as convert passes them.
     */
    public interface ReplyActionListener {
        void onItemClick(String comment_id, String comment_type);

        void onItemShieldClick(String comment_id, String comment_type);

        void onItemBlackListClick(String uid);
    }
}
