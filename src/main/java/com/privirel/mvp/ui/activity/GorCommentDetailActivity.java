/*
 * Shows one comment thread: the main comment is drawn in a list header, its replies fill a paged
 * list below, and the screen handles new replies, praise, reports, shielding and blacklisting.
 * gor_baseConfigView reads the intent extras and builds the adapter around listBeans.
 * gor_initBaseData then starts loading: queryData calls queryDataSuccess (which calls
 * gor_startHeadView), and after that gor_startViewFour fills the header. pagenum, listBeans and
 * zhutieinfoBean are shared by these steps and are reset or replaced on every reload. The current
 * report or shield target is held in fields that the menu and row actions set, and that
 * revelSubmit and the dialogs then read.
 */
package com.privirel.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseActivity;
import com.privirel.di.component.AppComponent;
import com.privirel.dialog.BottomOptionDialog;
import com.privirel.dialog.ConfirmActionDialog;
import com.privirel.event.EventKeys;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorAllCommentEntity;
import com.privirel.mvp.model.entity.GorBookCommentEntity;
import com.privirel.mvp.model.entity.GorCmtRevelTypeEntity;
import com.privirel.mvp.model.entity.GorReplyCommentEntity;
import com.privirel.mvp.ui.adapter.GorCmtRevelTypeAdapter;
import com.privirel.mvp.ui.adapter.ReplyCommentAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.mvp.ui.widget.GorGoodView;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.KeyboardWatcher;
import com.privirel.utils.LifecycleUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.TimeUtils;
import com.privirel.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GorCommentDetailActivity extends BaseActivity {
    @BindView(R.id.reply_edit)
    EditText reply_edit;
    @BindView(R.id.reply_add)
    Button reply_add;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_inputdlg_view)
    LinearLayout rl_inputdlg_view;
    @BindView(R.id.top_nav)
    View top_nav;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_revel_more_set)
    RelativeLayout rlRevelMoreSet;

    /**
     * Taken from the intent extra "bid". The report and shield paths pass it through
     * Integer.parseInt, so it must hold a decimal integer by then.
     */
    private String bid;
    /**
     * Taken from the "comment_id" extra; queryData and gor_ApplyComment send it to the server. The
     * LiveDataBus observer compares it with an event's summary to decide whether to close the
     * screen.
     */
    private String comment_id;
    private String activity_id;
    /**
     * Sort flag flipped between 0 and 1 by the header's sort control. 0 picks the down icon and 1
     * the up icon. Each flip reverses listBeans in place.
     */
    private int xu = 0;
    private ReplyCommentAdapter adapter;
    /**
     * One-based page of replies to request next. It is reset to 1 before each full reload. After a
     * successful load it is replaced by the page number the server returns.
     */
    private int pagenum = 1;
    private int pagesize = 15;
    /**
     * reply_uid and reply_name name the reply row the user tapped. They go with the next posted
     * reply and are cleared whenever the keyboard hides.
     */
    private String reply_uid;
    private String reply_name;
    /**
     * The same list instance is handed to the adapter, so clear, addAll and reverse on it change
     * what the list shows once notifyDataSetChanged runs.
     */
    private List<GorReplyCommentEntity.ListBean> listBeans;
    private View headView;
    private View footerView;
    /**
     * Replaced by the main-comment block of every successful load. The header binding, the praise
     * request, the more menu and the event observer all read it.
     */
    private GorReplyCommentEntity.ZhutieinfoBean zhutieinfoBean;
    /**
     * listBean, datalist and noticedata come from optional intent extras. gor_ApplyComment uses
     * the first non-null one, in that order, to pick the recipient.
     */
    private GorAllCommentEntity.ListBean listBean = null;
    private GorBookCommentEntity.CommentListBean datalist = null;
    private GorBookCommentEntity.GonggaoListBean noticedata = null;
    private BottomOptionDialog revelOrNotDialog; // 举报或屏蔽对话框
    private RelativeLayout rlSubmit;
    private RelativeLayout revelCommentListAll;
    private EditText etRevelContent; // 填写的举报理由
    private String currentRevelcommentId; // 当前的举报评论Id
    private String currentRevelcommentType; // 当前举报的评论类型
    private RecyclerView mRecyclerView;
    private ConfirmActionDialog gorShieldOrBlackListDialog;
    private String currentUserId; // 当前评论的用户Id
    private int questionNum = 0;
    /**
     * True while the report reason box holds at least one character; the text watcher in
     * initFooterView updates it.
     */
    private boolean correctionReason = false;
    private List<GorCmtRevelTypeEntity.DataBean> questionList = new ArrayList<>();
    private GorCmtRevelTypeAdapter cmtRevelTypeAdapter;
    /**
     * The report type the user picked. It is set back to null each time a report starts, so a pick
     * from an earlier report is never reused.
     */
    private GorCmtRevelTypeEntity.DataBean revelTypeData;
    /**
     * mBottomInAnim and mBottomOutAnim are loaded in showRevelCommentListDialog;
     * dismissRevelCommentListDialog plays the out animation.
     */
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    /**
     * Report types from the last server fetch. The field gets a new list on every fetch, and the
     * panel's adapter is given that new list.
     */
    private List<GorCmtRevelTypeEntity.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Closes the report panel: it clears the reason text and brings back the reply bar that
     * showRevelCommentListDialog hid. The keyboard is hidden so it does not stay over the list.
     */
    private void dismissRevelCommentListDialog () {
        revelCommentListAll.startAnimation(mBottomOutAnim);
        revelCommentListAll.setVisibility(View.GONE);
        if (etRevelContent != null) etRevelContent.setText("");
        rl_inputdlg_view.setVisibility(View.VISIBLE);
        LifecycleUtils.hideSoftInput(this);
    }

    /**
     * Report types are fetched again on every report request. On success the panel is rebound with
     * the new list and then shown. On error only the stack trace is printed, and the panel stays
     * hidden.
     */
    private void getRevelCorrectionTypes() {
        MyApplication.getInstance().getAppComponent().getApiService().getCommentReportTypes().doOnNext(new Consumer<GorCmtRevelTypeEntity>() {
            @Override
            public void accept(GorCmtRevelTypeEntity entity) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(entity -> {
            dataBeanList = entity.getData();
            initRevel();
            showRevelCommentListDialog();
        }, e -> e.printStackTrace());
    }

    /**
     * Nothing is sent unless both the book id and the comment id are present.
     */
    private void gor_ApplyComment() {
        if (TextUtils.isEmpty(bid)) return;
        if (TextUtils.isEmpty(comment_id)) return;
        List<BasicNameValuePair> param = new ArrayList<>();


        param.add(new BasicNameValuePair("bid", bid));
        param.add(new BasicNameValuePair("ajax", "1"));
        param.add(new BasicNameValuePair("comment_id", comment_id));
        param.add(new BasicNameValuePair("content", "" + reply_edit.getText().toString().trim()));

        // The recipient comes from the first non-null source in this order: listBean, datalist,
        // noticedata, then zhutieinfoBean. For example, if the intent carried only "data_no", both
        // to_uid and to_name come from noticedata. If none is set, both stay "".
        String to_uid = "";
        if (listBean != null) {
            to_uid = "" + listBean.getUid();
        } else if (datalist != null) {
            to_uid = "" + datalist.getUid();
        } else if (noticedata != null) {
            to_uid = noticedata.getUid();
        } else if (zhutieinfoBean != null) {
            to_uid = zhutieinfoBean.getUid();
        }

        String to_name = "";
        if (listBean != null) {
            to_name = "" + listBean.getNickname();
        } else if (datalist != null) {
            to_name = "" + datalist.getNickname();
        } else if (noticedata != null) {
            to_name = noticedata.getNickname();
        } else if (zhutieinfoBean != null) {
            to_name = zhutieinfoBean.getNickname();
        }

        if (!TextUtils.isEmpty(reply_uid)) {
            param.add(new BasicNameValuePair("reply_uid", reply_uid));
        }

        if (!TextUtils.isEmpty(reply_name)) {
            param.add(new BasicNameValuePair("reply_uid", reply_name));
        }
        // The trimmed input is sent as the content. reply_uid and reply_name may be null when the
        // reply targets the main comment and not a reply row.
        MyApplication.getInstance().getAppComponent().getApiService().addReplyComment(bid, "1", comment_id, "" + reply_edit.getText().toString().trim(), to_uid, to_name, reply_uid, reply_name).doOnNext(new Consumer<GorReplyCommentEntity>() {
            @Override
            public void accept(GorReplyCommentEntity entity) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(entity -> {
            // Status 1 means the post was accepted. Paging restarts at 1 and header and footer are
            // removed so queryData rebuilds them from scratch. Any exception from the removals is
            // swallowed so the reload still runs.
            if (entity.getStatus() == 1) {
                pagenum = 1;
                if (adapter != null) {
                    try {
                        adapter.removeAllFooterView();
                    } catch (Exception e) {
                    }
                    try {
                        adapter.removeAllHeaderView();
                    } catch (Exception e) {
                    }
                }
                // The input is cleared only on success; on failure the typed text stays so the
                // user can retry.
                LifecycleUtils.hideSoftInput(this);
                reply_edit.setText("");
                queryData();
                ToastUtils.show(entity.getMessage());
            } else {
                gor_showContextView();
                ToastUtils.show(entity.getMessage());
            }
        }, e -> {
            gor_showContextView();
            e.printStackTrace();
        });
    }

    /**
     * Inflates the header once and reuses the same view on later reloads. Child views are looked
     * up and listeners attached only when the adapter has no header yet: the first time, or after
     * gor_ApplyComment removed all headers.
     */
    private void gor_startHeadView(String total_num) {
        if (headView == null) {
            headView = LayoutInflater.from(GorCommentDetailActivity.this).inflate(R.layout.gor_item_comments_head_reply, null);
        }
        ImageView image_paixu;
        if (adapter != null) {
            if (adapter.getHeaderLayoutCount() == 0) {
                jinghua = headView.findViewById(R.id.jinghua);
                comment = headView.findViewById(R.id.comment);
                iv_cmt_detail_isvip = headView.findViewById(R.id.iv_cmt_detail_isvip);
                parse = headView.findViewById(R.id.parse);
                chapter_name = headView.findViewById(R.id.chapter_name);
                img_praise = headView.findViewById(R.id.img_praise);
                imageView = headView.findViewById(R.id.imageView);
                nickname = headView.findViewById(R.id.nickname);
                content = headView.findViewById(R.id.content);
                zan_num = headView.findViewById(R.id.zan_num);
                comment_num = headView.findViewById(R.id.comment_num);
                usercard = headView.findViewById(R.id.usercard);
                when = headView.findViewById(R.id.when);
                liwu = headView.findViewById(R.id.liwu);
                liwu_image = headView.findViewById(R.id.liwu_image);
                liwu_title = headView.findViewById(R.id.liwu_title);
                content_liwu = headView.findViewById(R.id.content_liwu);
                notice = headView.findViewById(R.id.notice);
                zan_button = headView.findViewById(R.id.zan_button);
                activity_content = headView.findViewById(R.id.activity_content);
                activity_type = headView.findViewById(R.id.activity_type);
                activity_title = headView.findViewById(R.id.activity_title);
                activity_time = headView.findViewById(R.id.activity_time);

                // Tapping the comment area clears the input and opens the keyboard on reply_edit.
                // reply_uid is not touched here.
                comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reply_edit.setText("");
                        LifecycleUtils.showSoftInputFor(GorCommentDetailActivity.this, reply_edit);
                    }
                });

                LinearLayout paixu = headView.findViewById(R.id.paixu);
                image_paixu = headView.findViewById(R.id.image_paixu);
                paixu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter != null) {
                            // Flips xu and reverses the loaded replies in place. For example, [A,
                            // B, C] becomes [C, B, A]. The icon then follows the new xu value.
                            if (xu == 0) {
                                xu = 1;
                            } else {
                                xu = 0;
                            }
                            Collections.reverse(listBeans);
                            adapter.notifyDataSetChanged();
                            if (xu == 0) {
                                image_paixu.setImageDrawable(getResources().getDrawable(R.mipmap.icon_comment_sort_down));
                            }

                            if (xu == 1) {
                                image_paixu.setImageDrawable(getResources().getDrawable(R.mipmap.icon_comment_sort_up));
                            }
                        }
                    }
                });
            }
        }


        // The title puts a fixed prefix and a string resource around the server total. For
        // example, "12" is shown between them.
        TextView title_pinglun = headView.findViewById(R.id.title_pinglun);
        title_pinglun.setText("共" + total_num + getString(R.string.gor_tiao_hui_fu));
        // Removing before adding keeps exactly one copy of the header in the adapter, even though
        // this method runs on every load.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headView);
    }

    /**
     * These header views stay null until gor_startHeadView first finds them. gor_startViewFour
     * reads them, so it must run after the header has been bound.
     */
    RelativeLayout activity_content;
    TextView activity_type;
    TextView activity_title;
    TextView activity_time;
    RelativeLayout comment;
    private TextView chapter_name;
    ImageView img_praise;
    CircleImageView imageView;
    TextView nickname;
    TextView content;
    TextView zan_num, comment_num;
    RelativeLayout liwu;
    CircleImageView liwu_image;
    TextView liwu_title;
    TextView content_liwu;
    TextView usercard;
    TextView when;
    TextView notice;
    RelativeLayout zan_button;
    RelativeLayout parse;
    TextView jinghua;
    ImageView iv_cmt_detail_isvip;

    /**
     * Binds zhutieinfoBean to the header views. The whole body sits in one try block: a null bean,
     * or a null field that is dereferenced, stops the binding at that point and only prints the
     * stack trace. Views set before the failure keep their new state.
     */
    private void gor_startViewFour() {
        try {
            // The badge shows the fixed label when isIsauthor is true. Otherwise it shows "LV"
            // plus any non-zero level (level 3 gives "LV3"), and it hides at level 0.
            if (zhutieinfoBean.isIsauthor()) {
                usercard.setVisibility(View.VISIBLE);
                usercard.setText("作者");
            } else {
                if (zhutieinfoBean.getLevel() != 0) {
                    usercard.setVisibility(View.VISIBLE);
                    usercard.setText("LV" + zhutieinfoBean.getLevel());
                } else {
                    usercard.setVisibility(View.GONE);
                }
            }
            // jinghua shows only when the highlight flag equals "1". An empty, null or other value
            // hides it.
            if (!TextUtils.isEmpty(zhutieinfoBean.getHighlight_flag())) {
                if (zhutieinfoBean.getHighlight_flag().equals("1")) {
                    jinghua.setVisibility(View.VISIBLE);
                } else {
                    jinghua.setVisibility(View.GONE);
                }
            } else {
                jinghua.setVisibility(View.GONE);
            }

            // A doublesort value of "1" swaps the relative time for the notice label; any other
            // value, or none, shows the time.
            if (!TextUtils.isEmpty(zhutieinfoBean.getDoublesort())) {
                if (zhutieinfoBean.getDoublesort().equals("1")) {
                    notice.setVisibility(View.VISIBLE);
                    when.setVisibility(View.GONE);
                } else {
                    when.setVisibility(View.VISIBLE);
                    notice.setVisibility(View.GONE);
                }
            } else {
                when.setVisibility(View.VISIBLE);
                notice.setVisibility(View.GONE);
            }


            // Type "1" also shows the chapter name. A null comment type throws here, and the catch
            // skips the rest of the binding.
            if (zhutieinfoBean.getComment_type().equals("1")) {
                chapter_name.setVisibility(View.VISIBLE);
                chapter_name.setText(zhutieinfoBean.getChaptername());
            } else {
                chapter_name.setVisibility(View.GONE);
            }
            if (zhutieinfoBean.getIs_vip() == 1) {
                iv_cmt_detail_isvip.setVisibility(View.VISIBLE);
            } else {
                iv_cmt_detail_isvip.setVisibility(View.GONE);
            }
            nickname.setText(zhutieinfoBean.getNickname());



            ImageLoader.getInstance().loadImage(zhutieinfoBean.getAvatar(), imageView);


            zan_num.setText(zhutieinfoBean.getZan_amount());
            comment_num.setText(zhutieinfoBean.getReply_amount());


            long time;

            // 少于13位的时间戳按秒处理
            if (zhutieinfoBean.getCreation_date().length() < 13) {
                // Values shorter than 13 digits are taken as seconds and scaled to milliseconds.
                // For example, "1234567890" (10 digits) becomes 1234567890000. A 13-digit value is
                // used as is.
                time = StringFormatter.parseLongOrZero(zhutieinfoBean.getCreation_date()) * 1000L;
            } else {
                time = StringFormatter.parseLongOrZero(zhutieinfoBean.getCreation_date());
            }

            when.setText(TimeUtils.formatTimeAgoShort(new Date(time)));
            // The praise button and activity block are reset to their defaults here. The header
            // view is reused across reloads, and the type "2" branch below hides or shows them.
            zan_button.setVisibility(View.VISIBLE);
            activity_content.setVisibility(View.GONE);

            // Praising needs a stored user with a non-empty usercode. Without one, the login URL
            // is opened and no request is sent.
            parse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication myapplication = MyApplication.getInstance();
                    if (myapplication.loadUser(MyApplication.getInstance()) != null
                            && myapplication.loadUser(MyApplication.getInstance()).usercode.length() != 0) {
                        MyApplication.getInstance().getAppComponent().getRawApiService().praiseComment(zhutieinfoBean.getBid(), zhutieinfoBean.getComment_id()).doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                            }
                        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(s -> {
                            JSONObject json;
                            try {
                                json = new JSONObject(s);
                                // Status 1 turns the icon red and plays a "+1" GorGoodView
                                // anchored on img_praise. Any other status shows the server
                                // message and stops before the count is touched.
                                if (json.getInt("status") == 1) {
                                    GorGoodView gorGoodView = new GorGoodView(GorCommentDetailActivity.this);
                                    img_praise.setImageResource(R.mipmap.icon_comment_zan_red);
                                    gorGoodView.setText("+" + 1);
                                    gorGoodView.show(img_praise);
                                } else {
                                    ToastUtils.show(json.getString("message"));
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            // The count shown is the stored amount plus one, so "7" is shown as 8.
                            // If the amount is not a number, the old text is kept and only the
                            // colour changes.
                            try {
                                zan_num.setText("" + (Integer.parseInt(zhutieinfoBean.getZan_amount()) + 1));
                            } catch (Exception e) {

                            }
                            zan_num.setTextColor(Color.parseColor("#C62828"));
                        }, e -> {
                            e.printStackTrace();
                        });
                    } else {
                        GorAppUtils.openUrl(GorCommentDetailActivity.this, AppConfig.LOGIN_URL);
                    }
                }
            });


            content.setText(zhutieinfoBean.getContent());
            // Types "3" and "4" swap the text for the liwu block and hide the more menu; they
            // differ only in the title. Type "2" shows the activity block (title, theme, end time)
            // and hides praise. Any other type shows the text and the more menu.
            if (zhutieinfoBean.getComment_type().equals("3")) {
                content.setVisibility(View.GONE);
                rlRevelMoreSet.setVisibility(View.GONE);
                liwu.setVisibility(View.VISIBLE);
                content_liwu.setText(zhutieinfoBean.getProcontent());
                liwu_title.setText("打赏" + zhutieinfoBean.getProname() + zhutieinfoBean.getPro_num());
                ImageLoader.getInstance().loadImage(zhutieinfoBean.getPropic(), liwu_image);
            } else if (zhutieinfoBean.getComment_type().equals("4")) {
                content.setVisibility(View.GONE);
                rlRevelMoreSet.setVisibility(View.GONE);
                liwu.setVisibility(View.VISIBLE);
                content_liwu.setText(zhutieinfoBean.getProcontent());
                liwu_title.setText("红票+" + zhutieinfoBean.getPro_num());
                ImageLoader.getInstance().loadImage(zhutieinfoBean.getPropic(), liwu_image);
            } else if (zhutieinfoBean.getComment_type().equals("2")) {
                when.setVisibility(View.GONE);
                notice.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                rlRevelMoreSet.setVisibility(View.GONE);
                zan_button.setVisibility(View.GONE);
                activity_content.setVisibility(View.VISIBLE);
                activity_title.setText(zhutieinfoBean.getActive_title());
                activity_type.setText(zhutieinfoBean.getTheme());
                activity_time.setText(zhutieinfoBean.getEnd_time());
            } else {
                content.setVisibility(View.VISIBLE);
                rlRevelMoreSet.setVisibility(View.VISIBLE);
                liwu.setVisibility(View.GONE);
                content.setText(zhutieinfoBean.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the report reason box, empties it and attaches a watcher that enforces the length
     * limit. initRevel calls this each time the report panel is prepared.
     */
    private void initFooterView () {
        etRevelContent = (EditText) getView(R.id.et_revel_content);
        etRevelContent.setText("");
        etRevelContent.addTextChangedListener(
                new TextWatcher() {
                    private CharSequence temp;
                    private int editStart;
                    private int editEnd;

                    public void beforeTextChanged (
                            CharSequence s, int start, int count, int after) {

                                temp = s;
                    }

                    @Override
                    public void onTextChanged (CharSequence s, int start, int before, int count) {
                    }

                    // Reads the current text and not the s argument. Any non-empty text sets
                    // correctionReason, and text longer than 1000 characters is cut to its first
                    // 1000.
                    public void afterTextChanged (Editable s) {
                        Editable editable = etRevelContent.getText();
                        int len = editable.length();
                        if (len > 0) {
                            correctionReason = true;
                        } else {
                            correctionReason = false;
                        }
                        if (len > 1000) {
                            // The cursor position is saved before setText, because setText moves
                            // the selection. For example, pasting that reaches 1005 characters
                            // with the cursor at 1005 is cut to 1000. The cursor then moves to
                            // 1000 and a toast shows the limit. The setText call re-enters this
                            // watcher at length 1000, so it does not cut again.
                            int selEndIndex = Selection.getSelectionEnd(editable);
                            String fullText = editable.toString();
                            //截取新字符串
                            String newStr = fullText.substring(0, 1000);
                            etRevelContent.setText(newStr);
                            editable = etRevelContent.getText();

                            //新字符串的长度
                            int newLen = editable.length();
                            if (selEndIndex > newLen) {
                                selEndIndex = editable.length();
                                ToastUtils.show(GorAppUtils.convertLocaleText("最多只能输入" + selEndIndex + "个字哦"));
                            }
                            //设置新光标所在的位置
                            Selection.setSelection(editable, selEndIndex);
                                    }
                                }
                            });
    }


    /**
     * Runs after every report-type fetch. The RecyclerView and its adapter are set up once; later
     * calls only pass the new list through updateData.
     */
    private void initRevel () {
        revelCommentListAll = (RelativeLayout) getView(R.id.rl_revel_comment_all);
        revelCommentListAll.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick (View v) {
                        // 拦截点击，避免点击穿透到下层视图
                    }
                });
        getView(R.id.iv_close)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick (View view) {
                                dismissRevelCommentListDialog();
                            }
                        });
        rlSubmit = (RelativeLayout) getView(R.id.rl_revel_submit);
        if (mRecyclerView == null) {
            mRecyclerView = findViewById(R.id.rv_cmt_choose_type);
            // The decoration is added inside the null check, so it is attached only once and its
            // offsets do not pile up over repeated reports.
            mRecyclerView.addItemDecoration(
                    new ItemOffsetDecoration(DensityUtils.dp2px(this, 7.0F), DensityUtils.dp2px(this, 5.0F)));
            mRecyclerView.setNestedScrollingEnabled(false);
        }
        if (cmtRevelTypeAdapter == null) {
            cmtRevelTypeAdapter = new GorCmtRevelTypeAdapter(R.layout.item_cmt_revel_type, dataBeanList, this);
            mRecyclerView.setAdapter(cmtRevelTypeAdapter);
        } else {
            cmtRevelTypeAdapter.updateData(dataBeanList);
        }
        initFooterView();

        // A report type must be picked first. The reason text, bid as an int, and the current
        // target comment id and type then go to revelSubmit.
        rlSubmit.setOnClickListener(
                view -> {
                    if (revelTypeData == null || TextUtils.isEmpty("" + revelTypeData.getReport_type())) {
                        ToastUtils.show(GorAppUtils.convertLocaleText("请选择举报类型"));
                    } else {
                        revelSubmit(
                                revelTypeData.getReport_type(),
                                getContent(),
                                Integer.parseInt(bid),
                                currentRevelcommentId,
                                currentRevelcommentType);
                    }
                });

        // Single choice: the tapped position is marked selected and all the others are cleared.
        // For example, tapping position 2 of 4 leaves only item 2 selected, and that item becomes
        // revelTypeData.
        cmtRevelTypeAdapter.setOnRevelTypeClickListener(new GorCmtRevelTypeAdapter.OnRevelTypeClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    GorCmtRevelTypeEntity.DataBean typeData = dataBeanList.get(i);
                    if (position == i) {
                        revelTypeData = typeData;
                        typeData.setSelect(true);
                    } else {
                        typeData.setSelect(false);
                    }
                }
                cmtRevelTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests page pagenum of pagesize replies for this book, comment and activity; the literal
     * "1" and "3" arguments are fixed.
     */
    private void queryData() {
        if (TextUtils.isEmpty(bid)) return;

        MyApplication.getInstance().getAppComponent().getApiService().getReplyComments(bid, "1", comment_id, activity_id, "" + pagenum, "" + pagesize, "3").doOnNext(new Consumer<GorReplyCommentEntity>() {
            @Override
            public void accept(GorReplyCommentEntity entity) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(entity -> {
            // The main comment is stored before queryDataSuccess runs. That call binds the header
            // views, which gor_startViewFour then fills from the stored bean.
            zhutieinfoBean = entity.getZhutieinfo();
            queryDataSuccess(entity);
            gor_startViewFour();
        }, e -> {
            gor_showContextView();
            queryDataEmpty();
            e.printStackTrace();
        });
    }

    /**
     * Empty state for a failed load: load-more is turned off, the header shows a total of "0", and
     * the no-data footer is added under it.
     */
    private void queryDataEmpty() {
        adapter.setEnableLoadMore(false);

        gor_startHeadView("0");

        adapter.addFooterView(View.inflate(this, R.layout.gor_layout_adapter_nodata_book, null));
    }

    /**
     * On page 1 the old replies are dropped before anything else, so a reload does not append to
     * stale rows. The header is rebuilt with the server total on every page.
     */
    private void queryDataSuccess (GorReplyCommentEntity response) {
        gor_showContextView();


        adapter.loadMoreComplete();
        if (pagenum == 1) {
            listBeans.clear();
            adapter.notifyDataSetChanged();
        }
        gor_startHeadView(response.getTotalnum());
        // A non-1 status replaces any existing footer with the no-data view and leaves the list as
        // it is.
        if (response.getStatus() != 1) {
            if (adapter.getFooterLayoutCount() != 0) {
                adapter.removeAllFooterView();
            }
            adapter.addFooterView(View.inflate(GorCommentDetailActivity.this, R.layout.gor_layout_adapter_nodata_book, null));
        } else {
            if (response.getList() != null) {
                listBeans.addAll(response.getList());
            }
            adapter.notifyDataSetChanged();
            // The next page is counted from the page number the server returns, not from the one
            // requested.
            pagenum = response.getPagenum();
            // The listener is registered again after each successful page. Its closure captures
            // this response, so the total-page check uses the latest totalpage.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // After a 300 ms delay, load-more either ends or fetches the next page. For
                    // example, with totalpage 3 and pagenum 3 it calls loadMoreEnd. Below that it
                    // increments pagenum and queries if the network is up, and otherwise marks the
                    // load as failed so the user can retry.
                    recyclerview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pagenum >= response.getTotalpage()) {
                                adapter.loadMoreEnd();
                            } else {
                                if (NetworkUtils.isNetworkAvailable(GorCommentDetailActivity.this)) {
                                    pagenum = pagenum + 1;
                                    queryData();
                                } else {
                                    adapter.loadMoreFail();
                                }
                            }
                        }
                    }, 300);

                }
            });
        }
    }

    /**
     * Status 1 shows the server message and closes the panel. Any other status shows the message
     * but keeps the panel open with the chosen type and text. Network errors only print the stack
     * trace.
     */
    private void revelSubmit(
            int correctionType, String correctionContent, int bid, String commentId, String revelcommentType) {
        MyApplication.getInstance().getAppComponent().getApiService().submitCommentReport(correctionType, correctionContent, bid, commentId, revelcommentType).doOnNext(new Consumer<GorCmtRevelTypeEntity>() {
            @Override
            public void accept(GorCmtRevelTypeEntity entity) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(entity -> {
            if (entity.getStatus() == 1) {
                ToastUtils.show(entity.getMessage());
                dismissRevelCommentListDialog();
            } else {
                ToastUtils.show(entity.getMessage());
            }

        }, e -> e.printStackTrace());

    }

    /**
     * Same request and handlers as queryData. The event observer sets pagenum to 1 before calling
     * it, so queryDataSuccess clears the old list.
     */
    private void shieldOrBlackListRefresh() {
        if (TextUtils.isEmpty(bid)) return;

        MyApplication.getInstance().getAppComponent().getApiService().getReplyComments(bid, "1", comment_id, activity_id, "" + pagenum, "" + pagesize, "3").doOnNext(new Consumer<GorReplyCommentEntity>() {
            @Override
            public void accept(GorReplyCommentEntity entity) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(entity -> {
            zhutieinfoBean = entity.getZhutieinfo();
            queryDataSuccess(entity);
            gor_startViewFour();
        }, e -> {
            gor_showContextView();
            queryDataEmpty();
            e.printStackTrace();
        });
    }

    /**
     * The animations are loaded again each time the panel opens. The reply bar is hidden so the
     * panel takes its place; dismissRevelCommentListDialog shows the bar again.
     */
    private void showRevelCommentListDialog () {
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        rl_inputdlg_view.setVisibility(View.GONE);
        revelCommentListAll.setVisibility(View.VISIBLE);
        revelCommentListAll.startAnimation(mBottomInAnim);
    }

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_comment_detail_reply;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {

    }

    /**
     * Sets up views and listeners. It reads the intent before building the adapter, and it creates
     * listBeans and adapter, which queryData and the header code need later.
     */
    @Override
    protected void gor_baseConfigView() {
        try {
            // Any exception from the ImmersionBar title-bar setup is caught so the rest of the
            // setup still runs.
            ImmersionBar.setTitleBar(this, top_nav);
        } catch (Exception e) {
            e.printStackTrace();
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Empty or whitespace-only input shows a toast and sends nothing.
        reply_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(reply_edit.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.gor_comments_empty));
                    return;
                }
                gor_ApplyComment();
            }
        });
        rlRevelMoreSet.setOnClickListener(
                new GorOnDoubleClickListener2() {
                    @Override
                    public void gor_onNoDoubleClick(View v) {
                        // The option dialog is created once and reused. Its item listener is reset
                        // on every tap so each action reads the current zhutieinfoBean.
                        if (revelOrNotDialog == null) {

                            revelOrNotDialog = new BottomOptionDialog(GorCommentDetailActivity.this, R.style.base_action_sheet_dialog_style);
                        }

                        revelOrNotDialog.setItemListener(new BottomOptionDialog.BottomOptionListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Position 0 reports the main comment with type "0". Position 1
                                // opens ConfirmActionDialog in mode 0 with bid and the comment.
                                // Position 2 opens it in mode 1 with the author's uid.
                                if (position == 0) { // 举报
                                    currentRevelcommentId = zhutieinfoBean.getComment_id();
                                    currentRevelcommentType = "0";
                                    revelTypeData = null;
                                    getRevelCorrectionTypes();
                                } else if (position == 1) {
                                    currentRevelcommentId = zhutieinfoBean.getComment_id();
                                    currentRevelcommentType = "0";
                                    gorShieldOrBlackListDialog = new ConfirmActionDialog(GorCommentDetailActivity.this, R.style.base_action_sheet_dialog_style, 0, Integer.parseInt(bid), currentRevelcommentId, currentRevelcommentType);
                                    gorShieldOrBlackListDialog.show();
                                } else if (position == 2) {
                                    currentUserId = zhutieinfoBean.getUid();
                                    gorShieldOrBlackListDialog = new ConfirmActionDialog(GorCommentDetailActivity.this, R.style.base_action_sheet_dialog_style, 1, currentUserId);
                                    gorShieldOrBlackListDialog.show();
                                }
                            }
                        });

                        // The isShowing check keeps a second tap from showing the dialog again
                        // while it is already open.
                        if (!revelOrNotDialog.isShowing() ) {
                            revelOrNotDialog.show();
                        }
                    }
                });
        // 发表点击的时候，按钮镂空
        reply_add.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch (View v, MotionEvent event) {

                        // Down and move dim the button to 0.6 alpha, and up restores it. Returning
                        // false lets the click listener still receive the touch.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                v.setAlpha(0.6f);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                v.setAlpha(0.6f);
                                break;
                            case MotionEvent.ACTION_UP:
                                v.setAlpha(1f);
                                break;
                        }
                        return false;
                    }
                });
        // When the keyboard shows with a reply target set, the hint names that user. When it
        // hides, the target is cleared and the hint reset, so the next send goes to the main
        // comment.
        KeyboardWatcher.attach(this, new KeyboardWatcher.KeyboardCallback() {
            @Override
            public void keyBoardShow(int height) {

                if (!TextUtils.isEmpty(reply_uid)) {
                    reply_edit.setHint(getString(R.string.gor_hui_fu) + reply_name);
                }

            }

            @Override
            public void keyBoardHide(int height) {
                reply_uid = null;
                reply_name = null;
                reply_edit.setHint(R.string.gor_comment_reply);

            }
        });
        // The intent is read before the adapter exists. It may show the reply bar and fills the
        // ids that queryData needs.
        gor_startGetIntentData();


        // The list must exist before the adapter, which is given this same instance.
        listBeans = new ArrayList<>();
        adapter = new ReplyCommentAdapter(R.layout.gor_item_comments_reply, listBeans, this);


        // Supplies the layout and the loading, failed and end view ids for the adapter's load-more
        // row.
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.gor_item_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.gor_item_load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.gor_item_load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.gor_item_load_more_load_end_view;
            }
        });

        // Row actions work like the main comment's more menu, but the target id and type come from
        // the tapped reply.
        adapter.setActionListener(
                new ReplyCommentAdapter.ReplyActionListener() {
                    @Override
                    public void onItemClick (String revelcommentId, String revelcommentType) {
                        currentRevelcommentId = revelcommentId;
                        currentRevelcommentType = revelcommentType;
                        revelTypeData = null;
                        getRevelCorrectionTypes();
                    }

                    // Shield uses ConfirmActionDialog mode 0 with bid as an int plus the target
                    // comment id and type.
                    @Override
                    public void onItemShieldClick (String revelcommentId, String revelcommentType) {
                        // 显示屏蔽提示框
                        currentRevelcommentId = revelcommentId;
                        currentRevelcommentType = revelcommentType;
                        gorShieldOrBlackListDialog =
                                new ConfirmActionDialog(
                                        GorCommentDetailActivity.this,
                                        R.style.base_action_sheet_dialog_style,
                                        0,
                                        Integer.parseInt(bid),
                                        currentRevelcommentId,
                                        currentRevelcommentType);
                        gorShieldOrBlackListDialog.show();
                    }

                    // Blacklist uses ConfirmActionDialog mode 1 with only the user id.
                    @Override
                    public void onItemBlackListClick (String userId) {
                        currentUserId = userId;
                        gorShieldOrBlackListDialog =
                                new ConfirmActionDialog(
                                        GorCommentDetailActivity.this,
                                        R.style.base_action_sheet_dialog_style,
                                        1,
                                        currentUserId);
                        gorShieldOrBlackListDialog.show();
                    }
                });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a reply row sets it as the reply target and then opens the keyboard, whose show
        // callback puts the user's name in the hint.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reply_uid = listBeans.get(position).getUid();
                reply_name = listBeans.get(position).getNickname();
                LifecycleUtils.showSoftInput(GorCommentDetailActivity.this);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * Starts the first load, then follows shield and blacklist success events for as long as this
     * activity's lifecycle is active.
     */
    @Override
    protected void gor_initBaseData() {
        queryData();

        LiveDataBus.getInstance().with(EventKeys.shieldOrBlackListSuccessEvent, EventKeys.SummaryHolder.class).observe(this, new Observer<EventKeys.SummaryHolder>() {
            @Override
            public void onChanged(EventKeys.SummaryHolder holder) {
                // An event whose summary equals this comment id, or whose title equals the main
                // author's uid, closes the screen. Any other event closes the open confirm dialog
                // and reloads the replies from page 1.
                if (TextUtils.equals(holder.getSummary(), comment_id)) {
                    finish();
                } else if (TextUtils.equals(holder.getTitle(), zhutieinfoBean.getUid())) {
                    // 屏蔽拉黑点评皆屏蔽，直接关掉详情页面
                    finish();
                } else {
                    if (gorShieldOrBlackListDialog != null && gorShieldOrBlackListDialog.isShowing()) {
                        gorShieldOrBlackListDialog.dismiss();
                    }
                    // The reload restarts from page 1. It repeats the same request as
                    // queryData.
                    pagenum = 1;
                    shieldOrBlackListRefresh();
                }
            }
        });
    }

    /**
     * Reads the report reason box, which initFooterView must have bound before this is called.
     */
    public String getContent() {
        return etRevelContent.getText().toString();
    }

    /**
     * Reads the ids and optional entity extras from the launching intent.
     */
    public void gor_startGetIntentData() {
        bid = getIntent().getStringExtra("bid");
        comment_id = getIntent().getStringExtra("comment_id");
        // The reply bar is shown only for a real comment id, meaning neither empty nor "0".
        if (!TextUtils.isEmpty(comment_id) && !comment_id.equals("0")) {
            rl_inputdlg_view.setVisibility(View.VISIBLE);
        }
        activity_id = getIntent().getStringExtra("activity_id");

        Bundle bundle = this.getIntent().getExtras();
        // Each cast sits in its own try block, so a missing or wrongly typed extra leaves only
        // that field null. A null extras bundle also ends up in the first catch.
        try {
            listBean = (GorAllCommentEntity.ListBean) bundle.getSerializable("data");
        } catch (Exception ee) {

        }
        try {
            datalist = (GorBookCommentEntity.CommentListBean) this.getIntent().getSerializableExtra("data_ad");
        } catch (Exception ee) {

        }

        try {
            noticedata = (GorBookCommentEntity.GonggaoListBean) this.getIntent().getSerializableExtra("data_no");
        } catch (Exception ee) {

        }

    }

    /**
     * Back closes the report panel first, then any open confirm dialog; only when neither is open
     * does it leave the screen.
     */
    @Override
    public void onBackPressed () {
        if (revelCommentListAll != null && revelCommentListAll.getVisibility() == View.VISIBLE) {
            dismissRevelCommentListDialog();
        } else if (gorShieldOrBlackListDialog != null && gorShieldOrBlackListDialog.isShowing()) {
            gorShieldOrBlackListDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Gives every item the same padding: mHorizontal on the left and right, mVertical on the top
     * and bottom. initRevel passes 7 dp and 5 dp, so two neighbouring items end up 14 dp apart
     * side by side.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        private int mHorizontal;
        private int mVertical;

        private ItemOffsetDecoration (int horizontal, int vertical) {
            super();
            mHorizontal = horizontal;
            mVertical = vertical;
        }

        /**
         * Converts the two dimension resources to pixel sizes and hands them to the pixel
         * constructor.
         */
        private ItemOffsetDecoration (@NonNull Context context, @DimenRes int horizontal, @DimenRes int vertical) {
            this(context.getResources().getDimensionPixelSize(horizontal), context.getResources().getDimensionPixelSize(vertical));
        }

        @Override
        public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The offsets set here replace whatever the superclass call put into outRect.
            outRect.set(mHorizontal, mVertical, mHorizontal, mVertical);
        }
    }
}
