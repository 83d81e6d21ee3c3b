/*
 * Shows up to five book comments. Each row has an avatar, a nickname, an author or level badge,
 * VIP and highlight markers, text rewrapped after layout, like and reply counts, and a short
 * relative time. Row taps, the like area and the more button each require a stored user with a
 * non-empty usercode; without one they open AppConfig.LOGIN_URL instead. A tap opens
 * GorCommentDetailActivity. A like calls the likeComment API, and handleZanResponse then updates
 * the row and posts updateCommentEvent. The more button shows one shared BottomOptionDialog whose
 * choices go to the CommentActionListener.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.dialog.BottomOptionDialog;
import com.privirel.event.EventKeys;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorBookCommentEntity;
import com.privirel.mvp.ui.activity.GorCommentDetailActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.widget.GorGoodView;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.ToastUtils;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.TextWrapUtils;
import com.privirel.utils.TimeUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookDetailCommentAdapter extends RecyclerView.Adapter<BookDetailCommentAdapter.ViewHolder> {


    /**
     * Held by reference from the constructor or setData. The bind and click code index it
     * directly, so it must be non-null.
     */
    private List<GorBookCommentEntity.CommentListBean> comments;
    private Context context;
    /**
     * Must be set through setCommentActionListener before a choice is made in the more dialog,
     * because the dialog callback calls it without a null check.
     */
    private CommentActionListener listener;
    /**
     * Created on the first more-button tap and then reused for all rows. Each tap replaces its
     * item listener, so a choice refers to the row just tapped.
     */
    private BottomOptionDialog moreDialog;

    public BookDetailCommentAdapter(Context context, List<GorBookCommentEntity.CommentListBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(View.inflate(context, R.layout.item_book_detail_comment, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int index) {
        // Row data is read at the holder's layout position rather than at the index argument, and
        // the click handlers below capture this value.
        final int position = holder.getLayoutPosition();
        // An author gets the author label even when a level is set. Otherwise a level of 3 shows
        // "LV3", and a level of 0 hides the badge.
        if (comments.get(position).isIsauthor()) {
            holder.usercard.setVisibility(View.VISIBLE);
            holder.usercard.setText("作者");
        } else {
            if (comments.get(position).getLevel() != 0) {
                holder.usercard.setVisibility(View.VISIBLE);
                holder.usercard.setText("LV" + comments.get(position).getLevel());
            } else {
                holder.usercard.setVisibility(View.GONE);
            }
        }

        // Types "2", "3" and "4" hide the more button. Any other type, including null, shows it,
        // because TextUtils.equals accepts null.
        if (TextUtils.equals(comments.get(position).getComment_type(), "2") || TextUtils.equals(comments.get(position).getComment_type(), "3") || TextUtils.equals(comments.get(position).getComment_type(), "4")) {
            holder.moreSet.setVisibility(View.GONE);
        } else {
            holder.moreSet.setVisibility(View.VISIBLE);
        }

        // Only the exact flag "1" shows the highlight label; null, empty or any other value hides
        // it.
        if (!TextUtils.isEmpty(comments.get(position).getHighlight_flag()) && comments.get(position).getHighlight_flag().equals("1")) {
            holder.jinghua.setVisibility(View.VISIBLE);
        } else {
            holder.jinghua.setVisibility(View.GONE);
        }

        //是否显示VIP
        if (comments.get(position).getIs_vip() == 1) {
            holder.ivDetailCmtIsVip.setVisibility(View.VISIBLE);
        } else {
            holder.ivDetailCmtIsVip.setVisibility(View.GONE);
        }

        holder.nickname.setText(comments.get(position).getNickname());
        ImageLoader.getInstance().load(comments.get(position).getAvatar() , holder.imageView);
        // The text set here is replaced by the wrapped text once the next layout pass finishes.
        holder.content.setText(comments.get(position).getContent());

// 监听 content 的布局结果
        holder.content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 避免重复回调
                holder.content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // wrapText receives the TextView after layout, so its measured size is available.
                // A null or empty result leaves the plain content in place.
                String newContent = TextWrapUtils.wrapText(holder.content);
                if (!TextUtils.isEmpty(newContent)) {
                    holder.content.setText(newContent);
                }
            }
        });

        holder.zan_num.setText(comments.get(position).getZan_amount());
        holder.comment_num.setText(comments.get(position).getReply_amount());

        long time;
        // Creation dates shorter than 13 characters are taken as seconds and scaled to
        // milliseconds, so "1234567890" becomes 1234567890000. Values of 13 or more characters are
        // used as milliseconds.
        if (comments.get(position).getCreation_date().length() < 13) {
            time = StringFormatter.parseLongOrZero(comments.get(position).getCreation_date()) * 1000L;
        } else {
            time = StringFormatter.parseLongOrZero(comments.get(position).getCreation_date());
        }
        holder.when.setText(TimeUtils.formatTimeAgoShort(new Date(time)));


        //进入评论详情
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                MyApplication myApp = MyApplication.getInstance();
                if (myApp.loadUser(myApp) != null && myApp.loadUser(myApp).usercode.length() != 0) {
                    Intent intent = new Intent(context, GorCommentDetailActivity.class);
                    intent.putExtra("bid", comments.get(position).getBid());
                    intent.putExtra("comment_id", comments.get(position).getComment_id());
                    // The cast requires CommentListBean to be Serializable. The activity receives
                    // the whole bean as "data_ad", alongside its bid and comment_id.
                    intent.putExtra("data_ad", (Serializable) comments.get(position));
                    context.startActivity(intent);
                } else {
                    GorAppUtils.openUrl(context, AppConfig.LOGIN_URL);
                }
            }
        });
        holder.parse.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                MyApplication myApp = MyApplication.getInstance();
                if (myApp.loadUser(MyApplication.getInstance()) != null && myApp.loadUser(MyApplication.getInstance()).usercode.length() != 0) {
                    // A like request is sent only while the TextView text equals the stored
                    // zan_amount under equals. On success, handleZanResponse writes the same new
                    // value to both.
                    if (holder.zan_num.getText().equals(comments.get(position).getZan_amount())) {

                        // handleZanResponse changes views, so the scheduler transformer must
                        // deliver the reply on the main thread. Request errors are only printed.
                        MyApplication.getInstance().getAppComponent().getApi()
                                .likeComment(comments.get(position).getBid(),
                                        comments.get(position).getComment_id())
                                .doOnNext(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                    }
                                })
                                .compose(RxSchedulers::subscribeOnIoObserveMain)
                                .subscribe(s -> handleZanResponse(holder, position, s), e -> e.printStackTrace());
                    }
                } else {
                    GorAppUtils.openUrl(context, AppConfig.LOGIN_URL);
                }
            }
        });

        //更多设置
        holder.moreSet.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                MyApplication myApp = MyApplication.getInstance();
                if (myApp.loadUser(myApp) != null && myApp.loadUser(myApp).usercode.length() != 0) {
                    if (moreDialog == null) {
                        moreDialog = new BottomOptionDialog(context, R.style.newfeature_dialog);
                    }
                    moreDialog.setItemListener(new BottomOptionDialog.BottomOptionListener() {
                        @Override
                        public void onItemClick(int which) {
                            // Choice 0 reports the comment id and type, choice 1 sends the same
                            // pair for shielding, and choice 2 sends the author's uid for
                            // blacklisting. Any other index does nothing.
                            if (which == 0) {
                                listener.onItemClick(comments.get(position).getComment_id(), comments.get(position).getComment_type());
                            } else if (which == 1) {
                                listener.onItemShieldClick(comments.get(position).getComment_id(), comments.get(position).getComment_type());
                            } else if (which == 2) {
                                listener.onItemBlackListClick(comments.get(position).getUid());
                            }

                        }
                    });
                    if (!moreDialog.isShowing()) {
                        moreDialog.show();
                    }
                } else {
                    GorAppUtils.openUrl(context, AppConfig.LOGIN_URL);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: 3 comments give 3 rows and 8 comments give 5, so comments
        // after the fifth are never bound.
        return comments.size() < 5 ? comments.size() : 5;
    }

    public void setCommentActionListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and rebinds the rows; the five-row cap still applies.
     */
    public void setData(List<GorBookCommentEntity.CommentListBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.parse)
        RelativeLayout parse;
        @BindView(R.id.img_praise)
        ImageView img_praise;
        @BindView(R.id.iv_detail_cmt_is_vip)
        ImageView ivDetailCmtIsVip;
        @BindView(R.id.comment)
        RelativeLayout comment;
        /**
         * Uses the id from com.privirel.R, so the item layout must declare content with that id.
         */
        @BindView(com.privirel.R.id.content)
        TextView content;
        @BindView(R.id.zan_num)
        TextView zan_num;
        @BindView(R.id.comment_num)
        TextView comment_num;
        @BindView(R.id.person_upload_icon)
        ImageView imageView;
        @BindView(R.id.usercard)
        TextView usercard;
        @BindView(R.id.tv_all_cmt_when)
        TextView when;
        @BindView(R.id.jinghua)
        TextView jinghua;
        @BindView(R.id.moreSet)
        ImageView moreSet;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the more-dialog choices. Each call carries only ids read from the comment at the
     * tapped position.
     */
    public interface CommentActionListener {

        void onItemClick(String comment_id, String comment_type);

        //屏蔽
        void onItemShieldClick(String comment_id, String comment_type);

        //拉黑
        void onItemBlackListClick(String uid);
    }

    //处理点赞接口的返回结果
    private void handleZanResponse(final ViewHolder holder, final int position, final String response) throws Exception {
        // A reply that is not JSON, or that lacks status, is only printed and leaves the row
        // unchanged.
        JSONObject jObject;
        try {
            jObject = new JSONObject(response);
            // On status 1, the comment event is posted, the icon switches to
            // gor_icon_recommend_praise_red_normal, a "+1" GorGoodView is shown at img_praise, and
            // the count turns "#26C592".
            if (jObject.getInt("status") == 1) {
                LiveDataBus.getInstance().with(EventKeys.updateCommentEvent).postValue(new EventKeys.LoadMarker());
                final GorGoodView mGoodView = new GorGoodView(context);

                holder.img_praise.setImageResource(R.drawable.gor_icon_recommend_praise_red_normal);
                mGoodView.setText("+1");
                mGoodView.show(holder.img_praise);

                // A missing zan_amount is swallowed here. The icon, "+1" view and colour still
                // change, but both the stored and displayed counts keep their old value.
                try {
                    comments.get(position).setZan_amount(jObject.getString("zan_amount"));
                    holder.zan_num.setText(jObject.getString("zan_amount"));
                } catch (Exception e) {
                }
                holder.zan_num.setTextColor(Color.parseColor("#26C592"));

            } else {
                // Any other status shows the reply's message after convertLocaleText. If message
                // is missing, the JSONException handler below catches it.
                ToastUtils.show(GorAppUtils.convertLocaleText(jObject.getString("message")));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            return;
        }
    }

}
