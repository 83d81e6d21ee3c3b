/*
 * Shows the comments for one chapter of a book, using the intent extras bid, chapterid and
 * chapter_name, and lets the user open the write-comment screen or the full comment list, or
 * report, shield or blacklist a comment or its author. Comments load page by page:
 * gor_getAllComment requests a page, gor_getAllCommentSuccess merges it into listBeans and sets
 * the adapter's load-more callback for the next page, and gor_fiald adds an empty-state footer on
 * error. Pull-to-refresh, the two LiveDataBus events and the EventBus TipMarker message each clear
 * listBeans and call gor_startRecycler, which rebuilds the adapter and reloads page 1. Reporting
 * first fetches the report types, then fills and slides in the bottom panel, and submit sends the
 * chosen type, the typed text and the stored comment id.
 */
package com.privirel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseActivity;
import com.privirel.di.component.AppComponent;
import com.privirel.dialog.ConfirmActionDialog;
import com.privirel.event.EventKeys;
import com.privirel.mvp.model.entity.GorAllCommentEntity;
import com.privirel.mvp.model.entity.GorCmtRevelTypeEntity;
import com.privirel.mvp.ui.adapter.AllCommentAdapter;
import com.privirel.mvp.ui.adapter.GorCmtRevelTypeAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.offline.DebugLog;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.ToastUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.LifecycleUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc ：章节评论页面
 */
public class GorChapterCommentActivity extends BaseActivity {

    @BindView(R.id.top_back)
    RelativeLayout top_back;//返回
    @BindView(R.id.top_title)
    TextView top_title;// 标题
    @BindView(R.id.recycler_allcomment)
    RecyclerView recycler_allcomment;//列表
    @BindView(R.id.go_comment)
    LinearLayout go_comment;//去评论
    @BindView(R.id.all_comment)
    LinearLayout all_comment;//全部评论
    @BindView(R.id.line)
    View line;
    /**
     * Rebuilt on every gor_startRecycler call, so any reference to it held elsewhere goes stale
     * after a refresh.
     */
    private AllCommentAdapter allCommentAdapter;
    String bid, chapterid;
    /**
     * Comment type filter, sent as a string with each page request; gor_getAllComment sends
     * isfilter "1" for any value but -1, and widens 0 to "0,1".
     */
    private int type = 1;
    private String chapter_name;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    /**
     * Backing list shared with allCommentAdapter; it is cleared and appended to in place so the
     * adapter keeps reading the same list object.
     */
    private List<GorAllCommentEntity.ListBean> listBeans;
    @BindView(R.id.mContentSwipeLayout)
    SwipeRefreshLayout mContentSwipeLayout;

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_chapter_comment;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void gor_baseConfigView() {

        // Title-bar spacing is applied to the line view; any exception is only printed, so the
        // rest of the setup still runs.
        try {
            ImmersionBar.setTitleBar(GorChapterCommentActivity.this, line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both buttons go to onDoubleClickListener, which dispatches on the view id.
        go_comment.setOnClickListener(onDoubleClickListener);
        all_comment.setOnClickListener(onDoubleClickListener);
        listBeans = new ArrayList<>();
        bid = getIntent().getStringExtra("bid");
        chapterid = getIntent().getStringExtra("chapterid");
        chapter_name = getIntent().getStringExtra("chapter_name");

        // Page 1 is requested only when a book id was passed in; with an empty bid no request is
        // made here or in gor_startData.
        if (!TextUtils.isEmpty(bid))
            gor_getAllComment(bid, "1", "" + type, chapterid);
        if (!TextUtils.isEmpty(chapter_name)) {
            top_title.setText(GorAppUtils.convertLocaleText(chapter_name));
        } else {
            top_title.setText(GorAppUtils.convertLocaleText("全部评论"));
        }

        // Unregistered in onDestroy; while registered, onEventBusRestartActivityMessage receives
        // TipMarker posts on the main thread.
        EventBus.getDefault().register(this);

        gor_startRecycler();

        // Dims the button to 60% alpha while it is pressed or dragged and restores full alpha on
        // ACTION_UP; returning false leaves the event unconsumed, so the click listener still
        // fires.
        go_comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) { //捕获手指触屏动作
                    case MotionEvent.ACTION_DOWN:  //触屏
                        view.setAlpha((float) 0.6);
                        break;
                    case MotionEvent.ACTION_MOVE:  //拖动
                        view.setAlpha((float) 0.6);
                        break;
                    case MotionEvent.ACTION_UP:    //离开
                        view.setAlpha(1);
                        break;
                }
                return false;
            }
        });
        // Same press feedback for the all-comments button.
        all_comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) { //捕获手指触屏动作
                    case MotionEvent.ACTION_DOWN:  //触屏
                        view.setAlpha((float) 0.6);
                        break;
                    case MotionEvent.ACTION_MOVE:  //拖动
                        view.setAlpha((float) 0.6);
                        break;
                    case MotionEvent.ACTION_UP:    //离开
                        view.setAlpha(1);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Callbacks from the comment rows; each stores its target in fields that the later report
     * panel or confirm dialog reads, and the comment type is set to "0" whatever type argument
     * arrives.
     */
    AllCommentAdapter.CommentActionListener mActionListener = new AllCommentAdapter.CommentActionListener() {
        @Override
        public void onItemClick(String comment_id, String type) {
            currentRevelcommentId = comment_id;
            currentRevelcommentType = "0";
            // Dropping the previous pick means submit refuses until a type is chosen again in the
            // new panel.
            revelTypeData = null;
            getRevelCorrectionTypes();
        }

        @Override
        public void onItemShieldClick(String comment_id, String type) {
            currentRevelcommentId = comment_id;
            currentRevelcommentType = "0";
            // Integer.parseInt(bid) throws NumberFormatException for a non-numeric bid; the shield
            // callback passes 0 with the book and comment ids, while the blacklist one passes 1
            // with only the user id.
            gorShieldOrBlackListDialog = new ConfirmActionDialog(GorChapterCommentActivity.this,R.style.MyDialog2,0,Integer.parseInt(bid),currentRevelcommentId,currentRevelcommentType);
            gorShieldOrBlackListDialog.show();
        }

        @Override
        public void onItemBlackListClick(String user_id) {
            // The dialog is kept in a field so the back key and the success event can dismiss it.
            currentUserId = user_id;
            gorShieldOrBlackListDialog = new ConfirmActionDialog(GorChapterCommentActivity.this,R.style.MyDialog2,1,currentUserId);
            gorShieldOrBlackListDialog.show();
        }
    };

    /**
     * Creates a new adapter over listBeans on every call, so the old adapter's footers and
     * load-more listener are dropped; it then shows the load view and asks for page 1 through
     * gor_startData.
     */
    private void gor_startRecycler() {
        allCommentAdapter = new AllCommentAdapter(R.layout.gor_item_all_comment, listBeans,GorChapterCommentActivity.this);
        // Load-more footer with its own layout; the three ids pick the loading, failed and end
        // views inside it.
        allCommentAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.gor_view_load_more;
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
        allCommentAdapter.setActionListener(mActionListener);
        recycler_allcomment.setLayoutManager(new LinearLayoutManager(this));
        recycler_allcomment.setAdapter(allCommentAdapter);
        top_back.setOnClickListener(onDoubleClickListener);
        // The load view stays up until a success or failure callback calls gor_showContextView.
        gor_showLoadView(0);
        gor_startData();
        mContentSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.gor_color_AA895A));
        // The swipe spinner is stopped at once and the load view serves as the progress indicator
        // while listBeans is emptied and the list rebuilt.
        mContentSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mContentSwipeLayout.setRefreshing(false);
                gor_showLoadView(0);

                listBeans.clear();

                gor_startRecycler();  //下拉刷新
            }
        });
    }

    @Override
    protected void gor_initBaseData() {

        // Observers are tied to this activity's lifecycle; a posted comment clears the list and
        // reloads from page 1.
        LiveDataBus.get().with(EventKeys.commentSuccessEvent, EventKeys.TipMarker.class).observe(GorChapterCommentActivity.this, new Observer<EventKeys.TipMarker>() {
            @Override
            public void onChanged(@Nullable EventKeys.TipMarker data) {
                listBeans.clear();
                gor_startRecycler();
            }
        });
        // After a shield or blacklist succeeds, any open confirm dialog is dismissed, then the
        // list is cleared and fetched again from page 1.
        LiveDataBus.get().with(EventKeys.shieldOrBlackListSuccessEvent, EventKeys.SummaryHolder.class).observe(GorChapterCommentActivity.this, new Observer<EventKeys.SummaryHolder>() {
            @Override
            public void onChanged(@Nullable EventKeys.SummaryHolder data) {
                if (gorShieldOrBlackListDialog != null && gorShieldOrBlackListDialog.isShowing()) {
                    gorShieldOrBlackListDialog.dismiss();
                }
                listBeans.clear();
                gor_startRecycler();
            }
        });
    }

    /**
     * Shared click handler for back, write-comment and all-comments; ids not listed fall through
     * to the empty default.
     */
    GorOnDoubleClickListener onDoubleClickListener = new GorOnDoubleClickListener() {
        @Override
        public void gor_onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.top_back:
                    finish();
                    break;
                case R.id.go_comment:
                    MyApplication app = MyApplication.getInstance();

                    // A user counts as logged in only when loadUser returns an object with a
                    // non-empty usercode; otherwise the login URL is opened instead of the write
                    // screen.
                    if (app.loadUser(app) != null && app.loadUser(app).usercode.length() != 0) {
                        Intent intent = new Intent();
                        intent.putExtra("bid", bid);
                        intent.putExtra("chapterid", chapterid);
                        intent.putExtra("chapter_name", chapter_name);
                        intent.setClass(GorChapterCommentActivity.this, GoCommentActivity.class);
                        startActivity(intent);

                    } else {
                        GorAppUtils.openUrl(GorChapterCommentActivity.this, AppConfig.LOGIN_URL);
                    }
                    break;
                case R.id.all_comment:
                    // Only the book and chapter ids are passed on; chapter_name is not sent to the
                    // full list screen.
                    Intent intent = new Intent();
                    intent.putExtra("bid", bid);
                    intent.putExtra("chapterid", chapterid);

                    intent.setClass(GorChapterCommentActivity.this, GorAllCommentActivity.class);
                    startActivity(intent);


                    break;
                default:break;
            }
        }
    };

    /**
     * Error path of a page request: shows the content view, marks load-more as failed and, if no
     * footer is attached yet, adds the empty_comment footer. The footer-count check keeps repeated
     * failures from stacking footers, and a later success removes them all.
     */
    public void gor_fiald(){
        gor_showContextView();
        if(allCommentAdapter!=null) {
            allCommentAdapter.loadMoreFail();
        }
        if(allCommentAdapter!=null && allCommentAdapter.getFooterLayoutCount()==0) {
            View headView = LayoutInflater.from(GorChapterCommentActivity.this).inflate(R.layout.empty_comment, null, false);
            ImageView imageView=headView.findViewById(R.id.gor_ivReadReward);
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // The image's top margin is a fifth of the screen height; for example a 2000 px screen
            // gives a 400 px margin.
            int height=getScreenH(GorChapterCommentActivity.this);
            layoutParams.setMargins(0, height/5, 0, 0);
            imageView.setLayoutParams(layoutParams);
            allCommentAdapter.addFooterView(headView);
        }
    }

    //获取全部评论
    public void gor_getAllComment(String bid, String curPage, String type, String chapter_id) {
        // With the default type 1 the request carries type "1" and isfilter "1"; with "-1"
        // isfilter stays empty and the type is sent unchanged.
        String isfilter = "";
        if (!type.equals("-1")) {
            isfilter = "1";
        }
        if (type.equals("0")) {
            type = "0,1";
        }
        // The doOnNext step does nothing; the request runs on the io scheduler and reports on the
        // main thread, where a response goes to gor_getAllCommentSuccess and any error to
        // gor_fiald.
        MyApplication.getInstance().getAppComponent().getApiService().getAllComment(bid, chapter_id, curPage, type, isfilter,"").doOnNext(new Consumer<GorAllCommentEntity>() {
            @Override
            public void accept(GorAllCommentEntity loginBean) throws Exception {

            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(gorAllCommentEntity -> gor_getAllCommentSuccess(gorAllCommentEntity), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                gor_fiald();
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Paging state from the last successful response; curPage is compared with the total when
     * load-more fires.
     */
    private int totalPage, curPage = 1;
    //获取全部评论成功
    public void gor_getAllCommentSuccess(GorAllCommentEntity gorAllCommentEntity) {
        if(allCommentAdapter!=null)
        {
            // Removes the empty-state footer left by an earlier failure before new rows are shown.
            allCommentAdapter.removeAllFooterView();
        }
        DebugLog.logError(GorAllCommentActivity.class.getSimpleName(), gorAllCommentEntity.toString());
        allCommentAdapter.loadMoreComplete();
        // The list is cleared only when page 1 arrives, so later pages append to it.
        if (gorAllCommentEntity.getPagenum() == 1) {
            listBeans.clear();
        }
        // A status other than 1 adds nothing to the list, and no load-more listener is set.
        if (gorAllCommentEntity.getStatus() == 1) {
            // Rows from the response are appended after whatever earlier pages left in listBeans.
            listBeans.addAll(gorAllCommentEntity.getList());
            gor_showContextView();
            allCommentAdapter.notifyDataSetChanged();
            totalPage = gorAllCommentEntity.getTotalpage();
            curPage = gorAllCommentEntity.getPagenum();
            if (curPage == 1) {
                // Adapter praise state is reset only when page 1 arrives, so it survives appended
                // pages.
                allCommentAdapter.clearPraises();
            }
            // The listener is replaced after every successful page and captures that response.
            // Example: with pagenum 2 of totalpage 3, a load-more request 300 ms later asks for
            // page 3; when page 3 arrives curPage equals the total, and the next request calls
            // loadMoreEnd instead of fetching.
            allCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    recycler_allcomment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (curPage >= gorAllCommentEntity.getTotalpage()) {
                                allCommentAdapter.loadMoreEnd();
                            } else {
                                gor_getAllComment(bid, gorAllCommentEntity.getPagenum() + 1 + "", type + "", chapterid);
                            }
                        }
                    }, 300);

                }
            });
        }

    }

    /**
     * Reloads page 1 with the current type filter; it does nothing when bid is empty.
     */
    public void gor_startData() {
        if (!TextUtils.isEmpty(bid))
            gor_getAllComment(bid, "1", "" + type, chapterid);
    }

    /**
     * State for the report, shield and blacklist actions: ids of the comment or user acted on, the
     * fetched report types, the picked type and the open confirm dialog.
     */
    private String currentRevelcommentId, currentUserId, currentRevelcommentType;
    private GorCmtRevelTypeAdapter cmtRevelTypeAdapter;
    private List<GorCmtRevelTypeEntity.DataBean> dataBeanList = new ArrayList<>();
    private GorCmtRevelTypeEntity.DataBean revelTypeData;
    private ConfirmActionDialog gorShieldOrBlackListDialog;
    //==================评论举报==================
    private View footerView;
    private EditText etRevelContent;
    private RelativeLayout revelCommentListAll;//底部弹框
    private RelativeLayout rlSubmit;
    private RecyclerView mRecyclerView;
    @BindView(R.id.ll_bottom_ctrl)
    LinearLayout llBottomCtrl;
    private int questionNum = 0;
    private List<GorCmtRevelTypeEntity.DataBean> questionList = new ArrayList<>();

    /**
     * Set by the report text watcher: true while the box holds at least one character.
     */
    private boolean correctionReason = false;

    //初始化弹框
    private void initRevel() {
        // Wires the bottom report panel each time report types arrive; the item spacing and the
        // adapter are created only once, and later calls hand the adapter the new dataBeanList.
        revelCommentListAll = findViewById(R.id.rl_gor_revel_editor);
        revelCommentListAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//避免点击穿透;
            }
        });
        View cancle =  findViewById(R.id.revel_cancle);//取消
        cancle.setOnClickListener(v -> dismissRevelCommentListDialog());
        rlSubmit = findViewById(R.id.gor_submit);//提交
        if (mRecyclerView == null) {
            mRecyclerView = findViewById(R.id.rlContent);
            // Each type item gets 7 dp of spacing left and right and 5 dp top and bottom,
            // converted to pixels for this screen.
            int space7 = DensityUtils.dp2px(this, 7f);
            int space5 = DensityUtils.dp2px(this, 5f);
            ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(space7, space5);
            mRecyclerView.addItemDecoration(itemOffsetDecoration);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
        if (cmtRevelTypeAdapter == null) {
            cmtRevelTypeAdapter = new GorCmtRevelTypeAdapter(R.layout.item_comment_revel_type, dataBeanList, GorChapterCommentActivity.this);
            mRecyclerView.setAdapter(cmtRevelTypeAdapter);
        } else {
            cmtRevelTypeAdapter.updateData(dataBeanList);
        }
        initFooterView();
        rlSubmit.setOnClickListener(v -> {
            // Submit stops with a toast until a report type has been picked in the list.
            if (revelTypeData == null || TextUtils.isEmpty(revelTypeData.getReport_type() + "")) {
                ToastUtils.show(GorAppUtils.convertLocaleText("请选择举报类型"));
                return;
            }

            // Integer.parseInt(bid) throws NumberFormatException for a non-numeric bid; the
            // comment id and type come from the row callback that opened the panel.
            revelSubmit(revelTypeData.getReport_type(), getContent(), Integer.parseInt(bid), currentRevelcommentId, currentRevelcommentType);

        });
        // Single choice: the tapped position is marked selected and stored in revelTypeData, every
        // other item is unmarked, and the whole list redraws.
        cmtRevelTypeAdapter.setOnRevelTypeClickListener((int position) -> {
            for (int i = 0; i < dataBeanList.size(); i++) {
                GorCmtRevelTypeEntity.DataBean dataBean = dataBeanList.get(i);
                if (position == i) {
                    revelTypeData = dataBean;
                    dataBean.setSelect(true);
                } else {
                    dataBean.setSelect(false);
                }
            }
            cmtRevelTypeAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Empties the report box and caps its text at 1000 characters.
     */
    private void initFooterView() {
        etRevelContent = findViewById(R.id.etRevelContent);
        etRevelContent.setText("");
        /** 文本框监听 */
        etRevelContent.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s. Above 1000 characters the text is cut to its
                // first 1000 and the cursor is clamped; for example a paste that reaches 1005
                // characters with the cursor at 1005 leaves 1000 characters, the cursor at 1000
                // and a toast naming 1000. The setText call re-enters this watcher, but then the
                // length is 1000, so it does not cut again.
                Editable editable = etRevelContent.getText();
                int len = editable.length();
                if (len > 0) {
                    correctionReason = true;
                } else {
                    correctionReason = false;
                }
                if (len > 1000) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String fullText = editable.toString();
                    //截取新字符串
                    String newStr = fullText.substring(0, 1000);
                    etRevelContent.setText(newStr);
                    editable = etRevelContent.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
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
     * 反馈类型弹窗Recycler分割线
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        /**
         * Horizontal and vertical spacing in pixels, applied on both sides of every item.
         */
        private int mHorizontal;
        private int mVertical;

        private ItemOffsetDecoration(@NonNull Context context, @DimenRes int horizontal, @DimenRes int vertical) {
            // Converts the two dimension resources to pixel sizes, then uses the pixel
            // constructor.
            this(context.getResources().getDimensionPixelSize(horizontal),
                    context.getResources().getDimensionPixelSize(vertical));
        }

        private ItemOffsetDecoration(int horizontal, int vertical) {
            mHorizontal = horizontal;
            mVertical = vertical;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Overwrites the offsets set by the super call, so each item gets the same spacing on
            // all four sides.
            outRect.set(mHorizontal, mVertical, mHorizontal, mVertical);
        }
    }

    /**
     * Plays the slide-out animation, hides the panel, clears the typed text, shows the bottom bar
     * again and closes the keyboard; mBottomOutAnim is loaded only in showRevelCommentListDialog,
     * so the panel must have been shown first.
     */
    private void dismissRevelCommentListDialog() {
        revelCommentListAll.startAnimation(mBottomOutAnim);
        revelCommentListAll.setVisibility(View.GONE);
        if (etRevelContent != null)
            etRevelContent.setText("");
        llBottomCtrl.setVisibility(View.VISIBLE);
        LifecycleUtils.hideSoftInput(GorChapterCommentActivity.this);
    }

    /**
     * Text of the report box; etRevelContent is set in initFooterView, so this works only after
     * the panel has been built.
     */
    public String getContent() {
        return etRevelContent.getText().toString();
    }

    private void showRevelCommentListDialog() {
        // Both animations are loaded again on every show, and the bottom control bar is hidden
        // while the panel is up.
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        llBottomCtrl.setVisibility(View.GONE);
        revelCommentListAll.setVisibility(View.VISIBLE);
        revelCommentListAll.startAnimation(mBottomInAnim);
    }

    /**
     * Fetches the report types, then builds and shows the panel on the main thread; on error only
     * the stack trace is printed and no panel appears.
     */
    private void getRevelCorrectionTypes() {
        MyApplication app = MyApplication.getInstance();
        app.getAppComponent().getApiService().getRevelTypes().doOnNext((GorCmtRevelTypeEntity data) -> {

        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(gorCmtRevelTypeEntity -> {
            // The response list replaces dataBeanList, which initRevel then passes to the adapter.
            dataBeanList = gorCmtRevelTypeEntity.getData();
            initRevel();
            showRevelCommentListDialog();

        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Sends the report; on status 1 the message is shown and the panel closes, while any other
     * status shows the message and leaves the panel open to try again.
     */
    private void revelSubmit(int revel_type, String content, int bookid, String comment_id, String type) {

        MyApplication app = MyApplication.getInstance();
        app.getAppComponent().getApiService().submitRevel(revel_type, content, bookid, comment_id, type).doOnNext((GorCmtRevelTypeEntity data) -> {

        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(entity -> {
            if (entity.getStatus() == 1) {
                ToastUtils.show(entity.getMessage());
                dismissRevelCommentListDialog();
            } else {
                ToastUtils.show(entity.getMessage());
            }

        }, throwable -> {
            throwable.printStackTrace();
        });
    }
    @Override
    public void onBackPressed() {
        //如果评论举报框弹出，则收起
        if (revelCommentListAll != null && revelCommentListAll.getVisibility() == View.VISIBLE) {
            dismissRevelCommentListDialog();
            return;
        }
        //如果屏蔽/拉黑提示框弹出，则收起
        if (gorShieldOrBlackListDialog != null && gorShieldOrBlackListDialog.isShowing()) {
            gorShieldOrBlackListDialog.dismiss();
            return;
        }
        // Only when neither the report panel nor the confirm dialog is showing does back leave the
        // screen.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in gor_baseConfigView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A TipMarker posted on EventBus clears the list and reloads page 1 on the main thread, as the
     * LiveDataBus comment event does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRestartActivityMessage(EventKeys.TipMarker tipMarker) {
        listBeans.clear();
        gor_startRecycler();
    }


}
