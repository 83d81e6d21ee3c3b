/*
 * Shows a paged list of comments for the item whose id arrives as the "bid" intent extra, and lets
 * the user switch between two sort orders and two filters. Every load goes through
 * mPresenter.loadAllComments(bid, page, type, order). Results come back in
 * gor_getAllCommentSuccess, which appends to listBeans, and onLoadMoreRequested asks for the next
 * page until the server's total is reached. Each reset calls gor_startRecy, which rebuilds
 * listBeans, the adapter and the header, and then requests page 1. The same screen hosts an inline
 * report panel fed by a server list of report types, plus a shield/blacklist confirmation dialog
 * whose success event reloads the list.
 */
package com.privirel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.ActivityComponentHolder;
import com.privirel.di.component.AppComponent;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseActivity;
import com.privirel.dialog.ConfirmActionDialog;
import com.privirel.event.EventKeys;
import com.privirel.mvp.contract.AllCommentView;
import com.privirel.mvp.model.entity.GorAllCommentEntity;
import com.privirel.mvp.model.entity.GorCmtRevelTypeEntity;
import com.privirel.mvp.presenter.AllCommentPresenter;
import com.privirel.mvp.ui.adapter.AllCommentAdapter;
import com.privirel.mvp.ui.adapter.GorCmtRevelTypeAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.LifecycleUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through the AllCommentView callbacks gor_getAllCommentSuccess and
 * gor_fiald. Pages through the list as the adapter's load-more listener.
 */
public class GorAllCommentActivity extends BaseActivity<AllCommentPresenter> implements AllCommentView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_nav)
    View top_nav;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.recycler_allcomment)
    RecyclerView recycler_allcomment;
    @BindView(R.id.loading)
    ImageView loading;
    private AllCommentAdapter allCommentAdapter;
    /**
     * Page number of the last successful response, taken from getPagenum(). onLoadMoreRequested
     * asks for curPage + 1.
     */
    private int curPage = 1;
    private View headView;
    /**
     * Filter sent as a string to loadAllComments. The "all" header layout sets -1 and the "good"
     * layout sets 0. gor_startData sets it to 0 before the first load.
     */
    private int type = -1;
    /**
     * Read only in gor_startData. It starts true and this class never changes it, so the first
     * request always uses type 0.
     */
    private boolean goall = true;
    /**
     * Tells gor_startHeadView which tab styling to restore on a rebuilt header. False reapplies
     * the styling used by the "all" click, and true keeps the layout's defaults.
     */
    private boolean isone = true;
    //根据点赞量所用
    private String order = "";
    private TextView book, cartoon;
    /**
     * Item id from the intent. It is passed as a string to the comment loader and parsed to an int
     * for the shield and report calls.
     */
    String bid;
    /**
     * Mirrors order: true while order is "zan_amount". The rebuilt header uses it to restore the
     * sort-button styling.
     */
    private boolean ushot = false;
    /**
     * Click listener for the back arrow, attached in gor_startRecy, which closes the screen.
     */
    GorOnDoubleClickListener onDoubleClickListener = new GorOnDoubleClickListener() {
        @Override
        public void gor_onNoDoubleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                finish();
            }

        }
    };
    /**
     * The list object the current adapter displays. gor_startRecy replaces it together with the
     * adapter, so responses are appended to whichever list exists when they arrive.
     */
    private List<GorAllCommentEntity.ListBean> listBeans;
    /**
     * Last page response; onLoadMoreRequested reads getTotalpage() from it. It stays null until
     * the first success.
     */
    private GorAllCommentEntity commentEntity;
    /**
     * Kept so the shield/blacklist success event and the back key can dismiss whichever dialog was
     * last opened.
     */
    private ConfirmActionDialog gorShieldOrBlackListDialog;
    /**
     * Inline report panel. showRevelCommentListDialog and dismissRevelCommentListDialog toggle it
     * with animations.
     */
    private RelativeLayout revelCommentListAll;
    private RecyclerView mRecyclerView;
    private RelativeLayout rlSubmit;
    private EditText etRevelContent;
    private GorCmtRevelTypeAdapter cmtRevelTypeAdapter;
    private TextView text_one, text_two;
    private View view_one, view_two;

    //当前选中的底部评价
    private GorCmtRevelTypeEntity.DataBean revelTypeData;
    //当前Dialog动画效果
    private Animation mBottomInAnim, mBottomOutAnim;
    private int questionNum = 0;
    private boolean correctionReason = false;//是否填写纠错理由
    //当前展示的dialog所需要参数
    private String currentUserId;
    /**
     * Comment targeted by the open report panel or shield dialog. The item callbacks always set
     * the type to "0", whatever commentType they receive.
     */
    private String currentRevelcommentId;
    private String currentRevelcommentType;

    private List<GorCmtRevelTypeEntity.DataBean> questionList = new ArrayList<>();
    /**
     * Report types from the server. Each fetch replaces this list, and it is shared with
     * cmtRevelTypeAdapter, whose items hold the selection flags.
     */
    private List<GorCmtRevelTypeEntity.DataBean> dataBeanList = new ArrayList<>();
    @BindView(R.id.go_comment)
    LinearLayout go_comment;
    @BindView(R.id.go_comment1)
    LinearLayout go_comment1;
    @BindView(R.id.content_swipe_layout)
    SwipeRefreshLayout mContentSwipeLayout;
    private View footerView;

    /**
     * Fetches the report types on an IO thread and handles the result on the main thread.
     * initRevel must run before showRevelCommentListDialog because it assigns revelCommentListAll,
     * which the show step animates. On failure the stack trace is printed and the panel stays
     * closed.
     */
    private void getRevelCorrectionTypes() {
        MyApplication.getInstance().getAppComponent().getApiService().getCommentReportTypes()
                .doOnNext(new Consumer<GorCmtRevelTypeEntity>() {
                    @Override
                    public void accept(GorCmtRevelTypeEntity gorCmtRevelTypeEntity) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> {
                    dataBeanList = entity.getData();
                    initRevel();
                    showRevelCommentListDialog();

                }, e -> e.printStackTrace());
    }

    /**
     * Inflates a fresh header and wires its two sort buttons and two filter tabs. gor_startRecy
     * calls it on every rebuild, so the styling is restored at the end from ushot and isone rather
     * than kept from the old header.
     */
    private void gor_startHeadView() {
        headView = View.inflate(this, R.layout.activity_comment_top, null);
        book = headView.findViewById(R.id.book);
        cartoon = headView.findViewById(R.id.cartoon);
        book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is turned on first. If the list is already in the default order, the
                // else branch turns it off again and nothing reloads.
                mContentSwipeLayout.setRefreshing(true);

                book.setTextColor(Color.parseColor("#26C592"));
                cartoon.setTextColor(Color.parseColor("#666666"));
                book.setBackground(getResources().getDrawable(R.drawable.bg_all_comment_top_bg_line_green));
                cartoon.setBackground(getResources().getDrawable(R.drawable.bg_all_comment_top_bg_line_gray));

                // Only a change away from "zan_amount" reloads. It clears the old list, switches
                // to the default order (empty string), rebuilds the list and adapter, and requests
                // page 1 with the current type.
                if (!order.equals("")) {
                    ushot = false;
                    listBeans.clear();
                    order = "";
                    gor_startRecy();
                    mPresenter.loadAllComments(bid, "1", "" + type, order);
                } else mContentSwipeLayout.setRefreshing(false);
            }
        });
        cartoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentSwipeLayout.setRefreshing(true);

                cartoon.setTextColor(Color.parseColor("#26C592"));
                book.setTextColor(Color.parseColor("#666666"));
                book.setBackground(getResources().getDrawable(R.drawable.bg_all_comment_top_bg_gray));
                cartoon.setBackground(getResources().getDrawable(R.drawable.bg_all_comment_top_bg_green));

                // Mirror of the book handler. It switches order to "zan_amount" only when the
                // current order is the default empty one, and ushot records this for the next
                // header rebuild.
                if (order.equals("")) {
                    ushot = true;
                    listBeans.clear();
                    order = "zan_amount";
                    gor_startRecy();
                    mPresenter.loadAllComments(bid, "1", "" + type, order);
                } else mContentSwipeLayout.setRefreshing(false);


            }
        });

        // Needed because every rebuild inflates a new header whose buttons start with the layout's
        // appearance.
        if (!ushot) {
            book.setTextColor(Color.parseColor("#26C592"));
            cartoon.setTextColor(Color.parseColor("#666666"));
            book.setBackground(getResources().getDrawable(R.drawable.bg_all_comment_top_bg_line_green));
            cartoon.setBackground(getResources().getDrawable(R.drawable.bg_all_comment_top_bg_line_gray));
        } else {
            cartoon.setTextColor(Color.parseColor("#26C592"));
            book.setTextColor(Color.parseColor("#666666"));
            book.setBackground(getResources().getDrawable(R.drawable.bg_all_comment_top_bg_gray));
            cartoon.setBackground(getResources().getDrawable(R.drawable.bg_all_comment_top_bg_green));
        }

        LinearLayout all = headView.findViewById(R.id.all);
        LinearLayout good = headView.findViewById(R.id.good);
        text_one = headView.findViewById(R.id.text_one);
        text_two = headView.findViewById(R.id.text_two);
        view_one = headView.findViewById(R.id.view_one);
        view_two = headView.findViewById(R.id.view_two);

        // Sets type to -1. A second click while already on -1 just stops the spinner.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContentSwipeLayout.setRefreshing(true);

                text_one.setTypeface(Typeface.DEFAULT);
                text_one.setTextColor(Color.parseColor("#222222"));
                view_one.setBackgroundColor(Color.parseColor("#ffffff"));
                view_two.setBackgroundColor(getResources().getColor(R.color.black_515151));
                text_two.setTextColor(getResources().getColor(R.color.black_515151));
                text_two.setTypeface(Typeface.DEFAULT_BOLD);
                //点击全部评论，刷新之后还是全部评论
                if (type != -1) {
                    type = -1;
                    listBeans.clear();
                    // Empties the current rows and resets the load-more footer before the request.
                    // gor_startRecy then runs after the request is issued, so the response lands
                    // in the fresh list.
                    allCommentAdapter.notifyDataSetChanged();
                    allCommentAdapter.loadMoreComplete();
                    mPresenter.loadAllComments(bid, "1", "" + type, order);
                    // Remembered so the header that gor_startRecy is about to inflate shows this
                    // tab's styling.
                    isone = false;
                    gor_startRecy();
                } else {
                    mContentSwipeLayout.setRefreshing(false);
                }
            }
        });

        // Sets type to 0 and isone to true, following the same clear, request and rebuild order as
        // the "all" handler.
        good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContentSwipeLayout.setRefreshing(true);
                text_two.setTypeface(Typeface.DEFAULT);
                text_two.setTextColor(Color.parseColor("#222222"));
                view_two.setBackgroundColor(Color.parseColor("#ffffff"));
                view_one.setBackgroundColor(getResources().getColor(R.color.black_515151));
                text_one.setTextColor(getResources().getColor(R.color.black_515151));
                text_one.setTypeface(Typeface.DEFAULT_BOLD);


                if (type != 0) {
                    type = 0;
                    listBeans.clear();
                    allCommentAdapter.notifyDataSetChanged();
                    allCommentAdapter.loadMoreComplete();
                    mPresenter.loadAllComments(bid, "1", "" + type, order);
                    isone = true;
                    gor_startRecy();
                } else {
                    mContentSwipeLayout.setRefreshing(false);
                }

            }
        });

        // Only the isone == false case needs styling; with isone true the freshly inflated layout
        // already matches.
        if (!isone) {
            text_one.setTypeface(Typeface.DEFAULT);
            text_one.setTextColor(Color.parseColor("#222222"));
            view_one.setBackgroundColor(Color.parseColor("#ffffff"));
            view_two.setBackgroundColor(getResources().getColor(R.color.black_515151));
            text_two.setTextColor(getResources().getColor(R.color.black_515151));
            text_two.setTypeface(Typeface.DEFAULT_BOLD);

        }


    }

    /**
     * Builds a new list, a new adapter with a custom load-more view, the item action callbacks, a
     * new header and the pull-to-refresh handler. Callers issue the page 1 request themselves. The
     * load-more listener is attached only in gor_getAllCommentSuccess, so a new adapter does not
     * page until its first response arrives.
     */
    private void gor_startRecy() {
        listBeans = new ArrayList<>();
        allCommentAdapter = new AllCommentAdapter(R.layout.item_comment, listBeans, this);

        // Maps the adapter's loading, failed and end states to views inside
        // load_more_button_layout_comment.
        allCommentAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.load_more_button_layout_comment;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });

        allCommentAdapter.setActionListener(new AllCommentAdapter.CommentActionListener() {
            @Override
            public void onItemBlackListClick(String userId) {
                // Blacklist uses dialog mode 1 and needs only the user id.
                currentUserId = userId;
                gorShieldOrBlackListDialog = new ConfirmActionDialog(GorAllCommentActivity.this, R.style.shield_or_blacklist_style, 1, currentUserId);
                gorShieldOrBlackListDialog.show();
            }

            @Override
            public void onItemShieldClick(String commentId, String commentType) {
                // Shield uses dialog mode 0 with the item id parsed to an int, the comment id and
                // type "0".
                currentRevelcommentId = commentId;
                currentRevelcommentType = "0";
                gorShieldOrBlackListDialog = new ConfirmActionDialog(GorAllCommentActivity.this, R.style.shield_or_blacklist_style, 0, Integer.parseInt(bid), currentRevelcommentId, currentRevelcommentType);
                gorShieldOrBlackListDialog.show();
            }

            @Override
            public void onItemClick(String commentId, String commentType) {
                // Clears the previous report-type choice so a new one must be picked. The panel
                // opens only after getRevelCorrectionTypes gets the types back.
                currentRevelcommentId = commentId;
                currentRevelcommentType = "0";
                revelTypeData = null;
                getRevelCorrectionTypes();
            }
        });
        recycler_allcomment.setLayoutManager(new LinearLayoutManager(this));
        recycler_allcomment.setAdapter(allCommentAdapter);

        // The header is added after the adapter exists, because addHeaderView is an adapter call.
        gor_startHeadView();
        allCommentAdapter.addHeaderView(headView);
        iv_back.setOnClickListener(onDoubleClickListener);

        //设置下拉刷新按钮的颜色主题
        mContentSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.public_text_color_3));

        //刷新事件
        mContentSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Stops the spinner at once instead of waiting for the response. It then rebuilds the
            // list and adapter and requests page 1 with the current type and order.
            @Override
            public void onRefresh() {
                mContentSwipeLayout.setRefreshing(false);
                gor_startRecy();
                listBeans.clear();
                mPresenter.loadAllComments(bid, "1", "" + type, order);
            }
        });
    }

    /**
     * Binds the report reason field, empties it and attaches a watcher. The watcher tracks whether
     * a reason was typed and caps the text at 1000 characters.
     */
    private void initFooterView() {
        etRevelContent = findViewById(R.id.etRevelContent);
        etRevelContent.setText("");
        etRevelContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                temp = charSequence;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Reads the field's live text and sets correctionReason to true whenever at least one
            // character is present.
            public void afterTextChanged(Editable editable) {
                Editable editText = etRevelContent.getText();
                int nums = editText.length();
                if (nums > 0) {
                    correctionReason = true;
                } else {
                    correctionReason = false;
                }

                // Example: pasting until the text is 1005 characters with the cursor at the end.
                // The text is cut to the first 1000 characters, and the cursor (1005) is clamped
                // to 1000 with a toast naming the limit. If the cursor was at 500, it stays there
                // and no toast is shown.
                if (nums > 1000) {
                    //获取当前光标
                    int selEndIndex = Selection.getSelectionEnd(editText);
                    String fullText = editText.toString();
                    //新字符串
                    String newStr = fullText.substring(0, 1000);
                    etRevelContent.setText(newStr);
                    // Fetched again because setText replaced the content. setText also re-enters
                    // this watcher, but the text is then exactly 1000 characters, so it is not cut
                    // a second time.
                    editText = etRevelContent.getText();

                    //新字符串的长度
                    int newLen = editText.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editText.length();
                        ToastUtils.showToast(GorAppUtils.convertLocaleText("最多只能输入" + selEndIndex + "个字哦"));
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editText, selEndIndex);
                }
            }
        });

    }

    /**
     * Binds the report panel. The type list's RecyclerView and adapter are created once, and later
     * calls only hand the new types to updateData. It also wires the reason field, the submit
     * button and single selection.
     */
    private void initRevel() {
        revelCommentListAll = findViewById(R.id.revelCommentListAll);
        // An empty listener makes the panel clickable, so taps on it are consumed and do not reach
        // the comment list underneath.
        revelCommentListAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        View correction_head_RelativeLayout = findViewById(R.id.reveal_rv_correction_head);
        // Tapping the panel's header area closes the panel.
        correction_head_RelativeLayout.setOnClickListener(v -> dismissRevelCommentListDialog());

        rlSubmit = findViewById(R.id.rlSubmit);
        // Guarded so the item decoration is added only once; repeated openings do not stack more
        // offsets.
        if (mRecyclerView == null) {
            mRecyclerView = findViewById(R.id.reveal_rv_correction);
            mRecyclerView.addItemDecoration(new ItemOffsetDecoration(DensityUtils.dp2px(this, 7f), DensityUtils.dp2px(this, 5f)));
            mRecyclerView.setNestedScrollingEnabled(false);
        }
        if (cmtRevelTypeAdapter == null) {
            cmtRevelTypeAdapter = new GorCmtRevelTypeAdapter(R.layout.item_list_reveal, dataBeanList, this);
            mRecyclerView.setAdapter(cmtRevelTypeAdapter);
        } else {
            cmtRevelTypeAdapter.updateData(dataBeanList);
        }

        initFooterView();

        // Submitting needs a type picked through the list click below. The reason text is sent as
        // typed, even when empty.
        rlSubmit.setOnClickListener(view -> {
            if (revelTypeData == null || TextUtils.isEmpty(revelTypeData.getReport_type() + "")) {
                ToastUtils.showToast(GorAppUtils.convertLocaleText("请选择举报类型"));
            } else {
                revelSubmit(revelTypeData.getReport_type(), getContent(), Integer.parseInt(bid), currentRevelcommentId, currentRevelcommentType);
            }
        });

        // Single selection: only the clicked position gets setSelect(true), it is stored in
        // revelTypeData, and every other item is cleared.
        cmtRevelTypeAdapter.setOnRevelTypeClickListener(new GorCmtRevelTypeAdapter.OnRevelTypeClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    GorCmtRevelTypeEntity.DataBean itemData = dataBeanList.get(i);
                    if (position == i) {
                        revelTypeData = itemData;
                        itemData.setSelect(true);
                    } else {
                        itemData.setSelect(false);
                    }
                }
                cmtRevelTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts the report. Status 1 shows the server message and closes the panel. Any other status
     * shows the message and leaves the panel open for another try. Network errors are only
     * printed.
     */
    private void revelSubmit(int reportType, String content, int bid, String commentId, String commentType) {
        MyApplication.getInstance().getAppComponent().getApiService().submitCommentReport(reportType, content, bid, commentId, commentType)
                .doOnNext(new Consumer<GorCmtRevelTypeEntity>() {
                    @Override
                    public void accept(GorCmtRevelTypeEntity gorCmtRevelTypeEntity) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> {
                    if (entity.getStatus() == 1) {
                        ToastUtils.showToast(entity.getMessage());
                        dismissRevelCommentListDialog();
                    } else {
                        ToastUtils.showToast(entity.getMessage());
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * Relies on showRevelCommentListDialog having loaded mBottomOutAnim. It hides the panel,
     * clears the reason, brings back the bottom comment bar and hides the soft keyboard.
     */
    private void dismissRevelCommentListDialog() {
        revelCommentListAll.startAnimation(mBottomOutAnim);
        revelCommentListAll.setVisibility(View.GONE);
        if (etRevelContent != null) {
            etRevelContent.setText("");
        }
        go_comment.setVisibility(View.VISIBLE);
        LifecycleUtils.hideSoftInput(this);
    }

    /**
     * Loads both animations on each opening and hides the bottom comment bar while the panel
     * slides in.
     */
    private void showRevelCommentListDialog() {
        mBottomInAnim = AnimationUtils.loadAnimation(this,  R.anim.gor_anim_bottom_in_50);
        mBottomOutAnim = AnimationUtils.loadAnimation(this,  R.anim.gor_anim_bottom_out_50);
        go_comment.setVisibility(View.GONE);
        revelCommentListAll.setVisibility(View.VISIBLE);
        revelCommentListAll.startAnimation(mBottomInAnim);
    }

    public String getContent() {
        return etRevelContent.getText().toString();
    }

    @Override
    protected int gor_layoutId() {
        return R.layout.activity_all_comment;
    }

    /**
     * Sets the status-bar title area and starts the loading spinner. It registers with EventBus
     * (undone in onDestroy) and the LiveDataBus observers, wires the "write a comment" bar, and
     * builds the list last.
     */
    @Override
    protected void gor_baseConfigView() {
        try {
            ImmersionBar.setTitleBar(this, top_nav);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Animation rotate_anim = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
        loading.startAnimation(rotate_anim);
        EventBus.getDefault().register(this);

        gor_registerLiveDataBus();
        // A logged-in user is one with a loaded user object and a non-empty usercode; that user
        // opens the comment editor with the item id. Anyone else is sent to the login page.
        go_comment1.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // 判断用户是否登录
                MyApplication application = MyApplication.getInstance();
                if (application.loadUser(application) != null && application.loadUser(application).usercode.length() != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("bid", bid);
                    intent.setClass(GorAllCommentActivity.this, GoCommentActivity.class);
                    startActivity(intent);
                } else {
                    GorAppUtils.openUrl(GorAllCommentActivity.this, AppConfig.LOGIN_PAGE);
                }
            }
        });
        // Dims the bar while a finger is down or moving and restores it on release. Returning
        // false lets the click listener still receive the tap.
        go_comment1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("手势", "onTouch: " + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.6f);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1.0f);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setAlpha(0.6f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                }
                return false;
            }
        });
        gor_startRecy();
    }

    @Override
    protected void gor_initBaseData() {
        gor_startData();
    }

    /**
     * Appends the page, hides the loader, records the page number and stops the refresh spinner.
     * It attaches the load-more listener to the current adapter, which may be new after a rebuild.
     * Example: a response with pagenum 2 and totalpage 3 lets one more load ask for page 3.
     */
    @Override
    public void gor_getAllCommentSuccess(GorAllCommentEntity gorAllCommentEntity) {
        if (gorAllCommentEntity.getList() != null && gorAllCommentEntity.getList() != null) {
            listBeans.addAll(gorAllCommentEntity.getList());
        }
        allCommentAdapter.loadMoreComplete();
        loading.setVisibility(View.GONE);
        allCommentAdapter.notifyDataSetChanged();
        curPage = gorAllCommentEntity.getPagenum();
        commentEntity = gorAllCommentEntity;
        mContentSwipeLayout.setRefreshing(false);
        allCommentAdapter.setOnLoadMoreListener(this);
        // When the response is page 1, the adapter's stored praise state is cleared.
        if(curPage == 1){
            allCommentAdapter.clearPraises();
        }
    }

    /**
     * If the adapter shows no rows, it adds the empty-state footer (only when no footer exists
     * yet) and stops the spinner. Otherwise it marks load-more as failed so that paging can be
     * retried.
     */
    @Override
    public void gor_fiald() {
        loading.setVisibility(View.GONE);
        int footerLayoutCount = 0;
        if (allCommentAdapter != null && allCommentAdapter.getData().size() == footerLayoutCount) {
            if (allCommentAdapter.getFooterLayoutCount() == footerLayoutCount) {
                allCommentAdapter.addFooterView(View.inflate(this, R.layout.gor_empty_view, null));
            }
            if (mContentSwipeLayout.isRefreshing()) {
                mContentSwipeLayout.setRefreshing(false);
            }
        }else {
            if (allCommentAdapter != null) {
                allCommentAdapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        // Injects the presenter and other dependencies through the activity component built on the
        // app component.
        ActivityComponentHolder.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * Reads the item id and title from the intent. Page 1 is requested only when the id is
     * non-empty. A missing title falls back to a fixed, locale-converted default.
     */
    public void gor_startData() {
        bid = getIntent().getStringExtra("bid");
        String bookname = getIntent().getStringExtra("bookname");

        if (goall) {
            type = 0;
        }

        if (!TextUtils.isEmpty(bid)) {
            mPresenter.loadAllComments(bid, "1", "" + type, order);
        }
        if (!TextUtils.isEmpty(bookname)) {
            top_title.setText(GorAppUtils.convertLocaleText(bookname));
        } else {
            top_title.setText(GorAppUtils.convertLocaleText("全部评论"));
        }
    }

    public void gor_registerLiveDataBus() {
        // After a comment-posted event, it resets the filter to type 0 (with isone true), rebuilds
        // the list, header and adapter, and reloads page 1 in the current order. The rebuilt
        // header takes its tab styling from isone.
        LiveDataBus.get().with(EventKeys.commentSuccessEvent, EventKeys.TipMarker.class).observe(this,
            new Observer<EventKeys.TipMarker>() {
                @Override
                public void onChanged(EventKeys.TipMarker marker) {
                    listBeans.clear();
                    text_one.setTypeface(Typeface.DEFAULT);
                    text_one.setTextColor(Color.parseColor("#222222"));
                    view_one.setBackgroundColor(Color.parseColor("#ffffff"));
                    view_two.setBackgroundColor(getResources().getColor(R.color.black_515151));
                    text_two.setTextColor(getResources().getColor(R.color.black_515151));
                    text_two.setTypeface(Typeface.DEFAULT_BOLD);


                    if (type != 0) {
                        type = 0;
                        isone = true;
                        listBeans.clear();
                        allCommentAdapter.notifyDataSetChanged();
                        gor_startRecy();
                    } else
                        gor_startRecy();
                    mPresenter.loadAllComments(bid, "1", "" + type, order);
                }
            });
        // 拉黑、屏蔽操作成功
        LiveDataBus.get().with(EventKeys.shieldOrBlackListSuccessEvent, EventKeys.SummaryHolder.class).observe(this,
            new Observer<EventKeys.SummaryHolder>() {
                @Override
                public void onChanged(EventKeys.SummaryHolder summaryHolder) {
                    if (gorShieldOrBlackListDialog != null && gorShieldOrBlackListDialog.isShowing()) {
                        gorShieldOrBlackListDialog.dismiss();
                    }
                    listBeans.clear();
                    text_one.setTypeface(Typeface.DEFAULT);
                    text_one.setTextColor(Color.parseColor("#222222"));
                    view_one.setBackgroundColor(Color.parseColor("#ffffff"));
                    view_two.setBackgroundColor(getResources().getColor(R.color.black_515151));
                    text_two.setTextColor(getResources().getColor(R.color.black_515151));
                    text_two.setTypeface(Typeface.DEFAULT_BOLD);
                    if (type != 0) {
                        type = 0;
                        isone = true;
                        listBeans.clear();
                        allCommentAdapter.notifyDataSetChanged();
                        gor_startRecy();
                    } else
                        gor_startRecy();
                    mPresenter.loadAllComments(bid, "1", "" + type, order);

                }
            });
    }

    /**
     * The back key closes the report panel first, then an open confirmation dialog, and only then
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (revelCommentListAll != null && revelCommentListAll.getVisibility() == View.VISIBLE) {
            dismissRevelCommentListDialog();
        } else {
            if (gorShieldOrBlackListDialog != null && gorShieldOrBlackListDialog.isShowing()) {
                gorShieldOrBlackListDialog.dismiss();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in gor_baseConfigView, so events stop reaching this
        // destroyed instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for a TipMarker posted through EventBus. It resets to type 0 and
     * rebuilds the list but sends no request itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRestartActivityMessage(EventKeys.TipMarker textMessageEvent) {
        listBeans.clear();
        text_one.setTypeface(Typeface.DEFAULT);
        text_one.setTextColor(Color.parseColor("#222222"));
        view_one.setBackgroundColor(Color.parseColor("#ffffff"));
        view_two.setBackgroundColor(getResources().getColor(R.color.black_515151));
        text_two.setTextColor(getResources().getColor(R.color.black_515151));
        text_two.setTypeface(Typeface.DEFAULT_BOLD);


        if (type != 0) {
            type = 0;
            listBeans.clear();
            allCommentAdapter.notifyDataSetChanged();
            gor_startRecy();
        } else
            gor_startRecy();
    }

    /**
     * Waits 300 ms, then compares curPage with the last response's total. Example: curPage 3 with
     * totalpage 3 ends paging, while curPage 2 asks for page 3.
     */
    @Override
    public void onLoadMoreRequested() {
        recycler_allcomment.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (curPage >= commentEntity.getTotalpage()) {
                    allCommentAdapter.loadMoreEnd();
                } else {
                    mPresenter.loadAllComments(bid, (curPage + 1) + "", "" + type, order);
                }
            }
        }, 300);
    }

    /**
     * Applies the same offsets to every item: mHorizontal on the left and right, mVertical on the
     * top and bottom. Neighbouring items are therefore separated by twice each value; with 7dp and
     * 5dp that is 14dp across and 10dp down.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        private int mHorizontal;
        private int mVertical;

        /**
         * Resolves two dimension resources to pixel sizes and delegates to the pixel constructor.
         */
        private ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId,@DimenRes int itemOffsetId2) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId),context.getResources().getDimensionPixelSize(itemOffsetId2));
        }

        private ItemOffsetDecoration(int mHorizontal,int mVertical) {
            this.mHorizontal = mHorizontal;
            this.mVertical = mVertical;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mHorizontal,mVertical,mHorizontal,mVertical);
        }
    }
}
