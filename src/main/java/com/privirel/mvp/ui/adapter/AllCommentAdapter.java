/*
 * Renders comments of four kinds, told apart by comment_type: chapter comment, activity notice,
 * tip and red ticket. convert picks which sections of the shared row are visible for the item's
 * type and fills them. It also wires three clicks. The praise area sends a praise request, the
 * options icon opens a bottom menu whose choices go to CommentActionListener, and the row opens
 * the comment detail screen or, for activities, a web page. praisedIds holds the comments praised
 * during this adapter's life, so the praised look survives rebinding. Praising and the menu send
 * logged-out users to the login page instead.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.dialog.BottomOptionDialog;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorAllCommentEntity;
import com.privirel.mvp.ui.activity.GorCommentDetailActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.widget.GorGoodView;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.TimeUtils;
import com.privirel.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllCommentAdapter extends BaseQuickAdapter<GorAllCommentEntity.ListBean, AllCommentAdapter.ViewHoler> {
    /**
     * Must be set through setActionListener before a menu item is tapped, because it is called
     * without a null check.
     */
    private CommentActionListener actionListener;

    private Context context;

    /**
     * Comment ids praised successfully so far; every bind checks this list to choose the
     * highlighted icon and the red count color.
     */
    private List<String> praisedIds = new ArrayList<>();

    /**
     * Empties the praised list, so every row returns to the unpraised look on its next bind, for
     * example after the list reloads.
     */
    public void clearPraises() {
        praisedIds.clear();
    }

    /**
     * The row layout id goes to the base adapter, and the context is kept for the dialog, the
     * praise view, starting screens and opening links.
     */
    public AllCommentAdapter(int layoutResId, @Nullable List<GorAllCommentEntity.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Created on first use and shared across rows; each open replaces its item listener with one
     * for the comment that was tapped.
     */
    private BottomOptionDialog menuDialog;

    @Override
    protected void convert(ViewHoler holoer, GorAllCommentEntity.ListBean item) {
        holoer.getLayoutPosition();

        // Visibility is set in both branches here and below because holders are recycled between
        // items of different types.
        if (item.getComment_type().equals("1")) {
            //章节评论：1；活动2；打赏3；送红票4
            holoer.chapter_name.setVisibility(View.VISIBLE);
            holoer.chapter_name.setText(item.getChaptername());
        } else {
            holoer.chapter_name.setVisibility(View.GONE);
        }

        // The highlight badge shows only for a highlight_flag of exactly "1"; an empty value hides
        // it.
        if (!TextUtils.isEmpty(item.getHighlight_flag()) && item.getHighlight_flag().equals("1")) {
            holoer.jinghua.setVisibility(View.VISIBLE);
        } else {
            holoer.jinghua.setVisibility(View.GONE);
        }

        // An is_vip of 1 shows the VIP icon, and any other value hides it.
        if (item.getIs_vip() == 1) {
            holoer.ivIsVip.setVisibility(View.VISIBLE);
        } else {
            holoer.ivIsVip.setVisibility(View.GONE);
        }
        // The author badge takes priority over level: an author at level 5 shows the author label,
        // a non-author at level 5 shows LV5, and level 0 hides the badge.
        if (item.isIsauthor()) {
            holoer.usercard.setVisibility(View.VISIBLE);
            holoer.usercard.setText("作者");
        } else if (item.getLevel() != 0) {
            holoer.usercard.setVisibility(View.VISIBLE);
            holoer.usercard.setText("LV" + item.getLevel());
        } else {
            holoer.usercard.setVisibility(View.GONE);
        }
        holoer.nickname.setText(item.getNickname());
        ImageLoader.getInstance().loadAvatar(item.getAvatar(), holoer.imageView);
        // Activity rows hide the comment, praise, gift and time parts and show the activity block
        // instead; the notice shows only while the activity is running, marked "0".
        if (item.getComment_type().equals("2")) {
            //活动：2
            holoer.when.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getGonggaoisfinished()) && item.getGonggaoisfinished().equals("0")) {//进行中
                holoer.notice.setVisibility(View.VISIBLE);
            } else {
                holoer.notice.setVisibility(View.GONE);
            }
            //设置本次活动
            holoer.content.setVisibility(View.GONE);
            holoer.moreSet.setVisibility(View.GONE);
            holoer.zan_button.setVisibility(View.GONE);
            holoer.liwu.setVisibility(View.GONE);
            holoer.activity_content.setVisibility(View.VISIBLE);
            holoer.activity_title.setText(item.getActive_title());
            holoer.activity_type.setText(item.getTheme());
            holoer.activity_time.setText(item.getEnd_time());
        } else {
            //具体评论：1；打赏3；送红票4
            holoer.zan_num.setText(item.getZan_amount());
            holoer.comment_num.setText(item.getReply_amount());
            // Timestamps shorter than 13 characters are treated as seconds and scaled to
            // milliseconds, so a 10-digit 1234567890 becomes 1234567890000.
            long mTime = 0;
            if (item.getCreation_date().length() < 13)//秒级时间戳
                mTime = StringFormatter.parseLongOrZero(item.getCreation_date()) * 1000;
            else mTime = StringFormatter.parseLongOrZero(item.getCreation_date());
            // The age text is measured against the current time, so it changes only when the row
            // is bound again.
            holoer.when.setText(TimeUtils.formatTimeAgoShort(new Date(mTime)));
            // A doublesort of "1" shows the notice label in place of the time label.
            if (!TextUtils.isEmpty(item.getDoublesort()) && item.getDoublesort().equals("1")) {
                holoer.notice.setVisibility(View.VISIBLE);
                holoer.when.setVisibility(View.GONE);
            } else {
                holoer.when.setVisibility(View.VISIBLE);
                holoer.notice.setVisibility(View.GONE);
            }
            try {
                // Reapplies the praised or default look on every bind, since a recycled holder may
                // still show another comment's state.
                if (praisedIds.contains(item.getComment_id())) {
                    holoer.img_praise.setImageResource(R.drawable.gor_ic_collection_visible);
                    holoer.zan_num.setTextColor(Color.parseColor("#C62828"));
                } else {
                    holoer.img_praise.setImageResource(R.drawable.gor_star_comment_ic);
                    holoer.zan_num.setTextColor(Color.parseColor("#767676"));
                }
            } catch (Exception e) {

            }
            holoer.zan_button.setVisibility(View.VISIBLE);
            holoer.activity_content.setVisibility(View.GONE);

            //本人点赞功能
            holoer.parse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users, meaning no saved user or an empty usercode, are sent to
                    // the login page instead of praising.
                    if (MyApplication.getInstance().loadUser(MyApplication.getInstance()) == null||MyApplication.getInstance().
                            loadUser(MyApplication.getInstance()).usercode.length() == 0) {
                        GorAppUtils.openUrl(context, AppConfig.loginUrl);
                        return;
                    }

                    // The request goes out only when the shown count text equals the item's
                    // zan_amount; otherwise the tap does nothing.
                    if (holoer.zan_num.getText().equals(item.getZan_amount())) {//未点赞，点赞
                        MyApplication.getInstance().getAppComponent().getRepository().praiseComment(
                                item.getBid(), item.getComment_id()
                        ).doOnNext(
                                new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                    }
                                }
                        ).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(s);
                                    int code = jsonObject.getInt("status");
                                    // Status 1 means the praise was accepted: the id is recorded
                                    // so later binds show the praised icon, and a GorGoodView
                                    // reading "+1" is shown at the icon. Any other status shows
                                    // the server message and leaves the count as it was.
                                    if (code == 1) {
                                        praisedIds.add(item.getComment_id());
                                        GorGoodView mGoodView = new GorGoodView(context);
                                        holoer.img_praise.setImageResource(R.drawable.gor_ic_collection_visible);
                                        mGoodView.setText("+1");
                                        mGoodView.show(holoer.img_praise);
                                    }else{
                                        ToastUtils.showToast(GorAppUtils.convertLocaleText(jsonObject.optString("message")));
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // The new count comes from the response's zan_amount; if that
                                // field is missing, the old count stays but the color below still
                                // turns red.
                                try {
                                    // Updating the item as well keeps the model and the shown
                                    // count in step for later binds and for the equality check
                                    // above.
                                    item.setZan_amount(jsonObject.getString("zan_amount"));
                                    holoer.zan_num.setText(jsonObject.getString("zan_amount"));
                                } catch (Exception e) {
                                }
                                holoer.zan_num.setTextColor(Color.parseColor("#C62828"));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network and parse failures are only logged, and the row stays
                                // unchanged.
                                throwable.printStackTrace();
                            }
                        });
                    }
                }
            });
            holoer.moreSet.setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View v) {
                    if(MyApplication.getInstance().loadUser(MyApplication.getInstance()) == null||MyApplication.getInstance().
                            loadUser(MyApplication.getInstance()).usercode.length() == 0)
                    {
                        GorAppUtils.openUrl(mContext, AppConfig.loginUrl);
                    }else {
                        if (menuDialog == null) {
                            menuDialog = new BottomOptionDialog(context, R.style.customBottomDialog);
                        }
                        // The listener is replaced on each open so menu positions act on the
                        // comment tapped last: 0 calls onItemClick, 1 calls onItemShieldClick, and
                        // 2 calls onItemBlackListClick with the commenter's uid.
                        menuDialog.setItemListener(new BottomOptionDialog.BottomOptionListener() {
                            @Override
                            public void onItemClick(int pos) {
                                if (pos == 0) {
                                    actionListener.onItemClick(item.getComment_id(), item.getComment_type());

                                } else if (pos == 1) {
                                    actionListener.onItemShieldClick(item.getComment_id(), item.getComment_type());

                                } else if (pos == 2) {
                                    actionListener.onItemBlackListClick(item.getUid());

                                }
                            }
                        });
                        // Calls show only when the dialog is not already on screen, so a second
                        // tap does not show it twice.
                        if (!menuDialog.isShowing()){
                            menuDialog.show();
                        }

                    }
                }

            });
            // Tip and red-ticket rows show the gift block, with its picture and text, in place of
            // the comment body and hide the options icon; only plain comments keep both.
            if (item.getComment_type().equals("3")) {
                //打赏3
                holoer.content.setVisibility(View.GONE);
                holoer.moreSet.setVisibility(View.GONE);
                holoer.liwu.setVisibility(View.VISIBLE);
                holoer.content_liwu.setText(item.getProcontent());
                // The title joins the label, gift name and amount with no separator, so name "X"
                // and amount "2" give 打赏X2.
                holoer.liwu_title.setText("打赏" + item.getProname() + item.getPronum());
                ImageLoader.getInstance().loadImage(item.getPropic(), holoer.liwu_image);
            } else if (item.getComment_type().equals("4")) {
                //红票4
                holoer.content.setVisibility(View.GONE);
                holoer.moreSet.setVisibility(View.GONE);
                holoer.liwu.setVisibility(View.VISIBLE);
                holoer.content_liwu.setText(item.getProcontent());
                holoer.liwu_title.setText("红票+" + item.getPronum());
                ImageLoader.getInstance().loadImage(item.getPropic(), holoer.liwu_image);
            } else {
                //评论1
                holoer.content.setVisibility(View.VISIBLE);
                holoer.moreSet.setVisibility(View.VISIBLE);
                holoer.liwu.setVisibility(View.GONE);
                holoer.content.setText(item.getContent());
            }
        }

        // Activity rows open a page path built from active_id and comment_id; all other rows open
        // the detail screen, passing the ids and the whole item as the serializable "data" extra.
        holoer.root.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                if (!item.getComment_type().equals("2")) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(context, GorCommentDetailActivity.class);
                    mIntent.putExtra("comment_id", item.getComment_id());
                    mIntent.putExtra("bid", item.getBid());
                    mIntent.putExtra("activity_id", item.getActive_id());
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("data", item);
                    mIntent.putExtras(mBundle);
                    context.startActivity(mIntent);

                } else {
                    //2跳转H5
                    GorAppUtils.openUrl(context, "activity/" + item.getActive_id() + "/" + item.getComment_id() + ".html");
                }
            }
        });
    }

    public void setActionListener(CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * ButterKnife.bind fills the fields in the constructor, so every view is present once the
     * holder exists.
     */
    class ViewHoler extends BaseViewHolder {
        @BindView(R.id.imageView)
        CircleImageView imageView;

        @BindView(R.id.more_set)
        ImageView moreSet;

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

        @BindView(R.id.liwu)
        RelativeLayout liwu;

        @BindView(R.id.zan_button)
        RelativeLayout zan_button;

        @BindView(R.id.activity_content)
        RelativeLayout activity_content;

        @BindView(R.id.liwu_image)
        CircleImageView liwu_image;

        @BindView(R.id.liwu_title)
        TextView liwu_title;

        @BindView(R.id.content_liwu)
        TextView content_liwu;

        @BindView(R.id.notice)
        TextView notice;

        @BindView(R.id.activity_type)
        TextView activity_type;

        @BindView(R.id.activity_title)
        TextView activity_title;

        @BindView(R.id.activity_time)
        TextView activity_time;

        @BindView(R.id.chapter_name)
        TextView chapter_name;

        @BindView(R.id.jinghua)
        TextView jinghua;

        @BindView(R.id.iv_is_vip)
        ImageView ivIsVip;

        @BindView(R.id.root)
        LinearLayout root;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the options menu, each given the id and type or uid of the bound item.
     */
    public interface CommentActionListener {
        void onItemClick(String id, String commenttype);

        void onItemBlackListClick(String uid);

        void onItemShieldClick(String id, String commenttype);
    }
}
