/*
 * Shows one book for reading and keeps its reading state. Setup reads the book and starting
 * chapter from the Intent and wires the page loader and the menu buttons. It then asks
 * ReaderPresenter for the saved chapter list, the bookmarks, the book info and, when online, the
 * VIP background status. The presenter answers through the ChapterReadView callbacks: the first
 * non-empty chapter list opens the starting chapter, and later lists only refresh the loader and
 * the catalogue. Two delayed tasks run on mPvPage, the screen-off timer and a one-second VIP trial
 * countdown; onPause removes both and onResume posts them again.
 */
package com.privirel.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseActivity;
import com.privirel.db.DbSessionHelper;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.ComponentProvider;
import com.privirel.dialog.FreeTrialDialog;
import com.privirel.dialog.GorReadCatalogueDialog;
import com.privirel.dialog.GorReadIntroDialog;
import com.privirel.dialog.GorReadSettingDialog;
import com.privirel.dialog.GorVipOverDialogone;
import com.privirel.dialog.Gor_AutoReadSettingDialog;
import com.privirel.event.EventKeys;
import com.privirel.mvp.contract.ChapterReadView;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookOrderEntity;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.mvp.model.entity.db.BookMarkBean;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.presenter.ReaderPresenter;
import com.privirel.mvp.ui.scroll.FastScrollRecyclerView;
import com.privirel.mvp.ui.adapter.PageStyleAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.widget.GorMyViewGroup;
import com.privirel.mvp.ui.widget.GorReadLinearLayout;
import com.privirel.mvp.ui.widget.page.GorPageLoader;
import com.privirel.mvp.ui.widget.page.GorPageMode;
import com.privirel.mvp.ui.widget.page.GorPageView;
import com.privirel.mvp.ui.widget.page.NewVersionPageStyle;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.ReadSettings;
import com.privirel.utils.ScreenBrightness;
import com.privirel.utils.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 阅读页
 * Opens a book at a chapter: the chapter list comes from the database or the server, each
 * chapter's text from its .sht file or, when missing, through ReaderPresenter.downloadChapters.
 * GorPageView/GorPageLoader show and turn the pages; a tap in the middle opens the menu bars, whose
 * buttons lead to the catalogue, the settings, the night mode and the chapter comments. Leaving
 * the screen reports the reading time and keeps the position in the recent reads and on the shelf.
 */
public class GorReadActivity extends BaseActivity<ReaderPresenter> implements ChapterReadView {
    /**
     * Keys shared by the two startActivity methods and gor_baseConfigView, which reads back the
     * id, name, author, chapter, cover and shelf flag.
     */
    private static final String EXTRA_BID = "bid";
    private static final String EXTRA_BOOK_NAME = "book_name";
    private static final String EXTRA_AUTHOR = "author";
    private static final String EXTRA_CHAPTER_ID = "chapter_id";
    private static final String EXTRA_ON_SHELF = "on_shelf";
    private static final String EXTRA_COVER = "cover";
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_FROM_CLIPBOARD = "from_clipboard";

    @BindView(R.id.ad_view_group)
    GorMyViewGroup adViewGroup;
    @BindView(R.id.view_shown)
    View view_shown;
    @BindView(R.id.dialog_zhezhao)
    LinearLayout dialog_zhezhao;
    @BindView(R.id.ic_read_addshuqian_add)
    ImageView iv_addShuQian;
    @BindView(R.id.ic_read_writecomment)
    ImageView ic_write_comment;
    @BindView(R.id.ad_root)
    LinearLayout ad_root;
    @BindView(R.id.titleBar)
    RelativeLayout relativeLayout;
    @BindView(R.id.viewBar)
    RelativeLayout relativeBelow;
    @BindView(R.id.tv_page_tip)
    TextView mTvPageTip;
    @BindView(R.id.dl_slide)
    DrawerLayout mDlSlide;
    @BindView(R.id.liner_mulu_shuqian)
    LinearLayout mulu_liner;
    @BindView(R.id.book_name)
    TextView bookname;
    @BindView(R.id.book_author)
    TextView bookauthor;
    @BindView(R.id.book_detail)
    TextView bookdetail;
    @BindView(R.id.v_fenge)
    View v_fenge;
    @BindView(R.id.v_place)
    View vPlace;
    @BindView(R.id.rl_mulu_top)
    RelativeLayout rlMuluTop;
    @BindView(R.id.rl_mulu_go_detail)
    RelativeLayout rlMuluGoDetail;
    @BindView(R.id.read_tv_mulu)
    TextView tv_mulu;
    @BindView(R.id.read_tv_shuqian)
    TextView tv_shuqian;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.rl_mulu)
    RelativeLayout mulu;
    @BindView(R.id.rl_add_shuqian)
    RelativeLayout shuqian;
    @BindView(R.id.ll_shuqian_empty)
    LinearLayout ll_shuqian_empty;
    @BindView(R.id.lv_category)
    FastScrollRecyclerView mLvCategory;
    @BindView(R.id.iv_shuqian)
    FastScrollRecyclerView iv_shuqian;
    @BindView(R.id.image_paixu)
    ImageView image_paixu;
    @BindView(R.id.tv_noshuqian)
    TextView tv_noshuqian;
    @BindView(R.id.pv_page)
    GorPageView mPvPage;
    @BindView(R.id.ad_container)
    RelativeLayout adContainer;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.rl_load_state)
    RelativeLayout rl_load_state;
    @BindView(R.id.jinbi)
    TextView jinbi;
    @BindView(R.id.tv_read_time)
    TextView tv_read_time;
    @BindView(R.id.tv_close_ad)
    TextView tv_close_ad;
    @BindView(R.id.ll_gold)
    GorReadLinearLayout ll_gold;
    @BindView(R.id.ad_view_group_bottom)
    LinearLayout ad_view_group;
    @BindView(R.id.ad_view_line)
    LinearLayout ad_view_line;
    @BindView(R.id.ad_view_bottom_zhezhao)
    LinearLayout bannerViewZheZhao;

    /**
     * Kept as the extra's text; gor_parseInt turns it into the number the database and presenter
     * take, giving -1 when it is not numeric.
     */
    private String mBookId;
    private String mBookName;
    private String mAuthor;
    private String mChapterId;
    private String mCover;
    /**
     * Starts empty so gor_showBookInfo has text before the book info arrives;
     * gor_clientGetBookInfoSuccess replaces it.
     */
    private String mIntro = "";
    /**
     * Decides whether gor_saveRecord also writes the reading position onto the shelf item.
     */
    private boolean isOnShelf;

    private GorPageLoader mPageLoader;
    /**
     * Null until the first chapter list arrives; gor_showCatalogue does nothing while it is null,
     * and loader positions index into it.
     */
    private List<GorChapterModelEntity> mChapterList;
    private List<BookMarkBean> mBookMarks = new ArrayList<>();
    /**
     * Set by the first non-empty list, so the later server list after the database list does not
     * move the reader away from the opened chapter.
     */
    private boolean isOpened = false;

    private GorReadSettingDialog mSettingDialog;
    private Gor_AutoReadSettingDialog mAutoReadDialog;
    private GorReadCatalogueDialog mCatalogueDialog;
    private TextView mTvNightMode;

    /** Reading time of the chapter being read: when it started and how many pages were turned. */
    private GorChapterModelEntity mReadChapter;
    /**
     * Uses elapsedRealtime, so changing the wall clock does not change the measured time; reset in
     * onResume and after each report.
     */
    private long mReadStart;
    /**
     * Page turns since the last report, sent with the time as text and then set back to 0.
     */
    private int mReadPages;
    /**
     * Taken from the reward reply; tapping the reward badge opens it only when non-empty.
     */
    private String mRewardUrl;

    /**
     * Posted by gor_keepScreenOn after the chosen number of minutes; it lets the screen turn off
     * again.
     */
    private final Runnable mScreenOffTask = () -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    /**
     * Each run takes one second off the trial; gor_countVipTrial calls gor_checkVipStyle, which
     * posts this task again while time is left, making a one-second loop.
     */
    private final Runnable mVipTrialTask = new Runnable() {
        @Override
        public void run() {
            gor_countVipTrial();
        }
    };

    /**
     * Full variant: name and author are known, so gor_showBookInfo can show them before any server
     * reply.
     */
    public static void startActivity(Context context, String bid, String bookName, String author, String chapterId, boolean onShelf, String cover, String source) {
        Intent intent = new Intent(context, GorReadActivity.class);
        intent.putExtra(EXTRA_BID, bid);
        intent.putExtra(EXTRA_BOOK_NAME, bookName);
        intent.putExtra(EXTRA_AUTHOR, author);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_ON_SHELF, onShelf);
        intent.putExtra(EXTRA_COVER, cover);
        intent.putExtra(EXTRA_SOURCE, source);
        // Starting an activity from a non-Activity context, such as a service, needs
        // FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 从剪贴板链接打开：书名和作者随书籍信息而来
     */
    public static void startActivity(Context context, String bid, String chapterId, boolean fromClipboard, String cover, String source) {
        // Name and author extras are not set, so they stay null until gor_clientGetBookInfoSuccess
        // fills them from the server.
        Intent intent = new Intent(context, GorReadActivity.class);
        intent.putExtra(EXTRA_BID, bid);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_FROM_CLIPBOARD, fromClipboard);
        intent.putExtra(EXTRA_COVER, cover);
        intent.putExtra(EXTRA_SOURCE, source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_read;
    }

    @Override
    protected boolean isSupportglobalnight() {
        // The page draws its own night colours.
        return false;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        // Builds the component and injects this activity through it, which supplies the injected
        // members such as the presenter.
        ComponentProvider.provide()
                .appComponent(appComponent)
                .build()
                .injectReadActivity(this);
    }

    @Override
    protected void gor_baseConfigView() {
        Intent intent = getIntent();
        mBookId = intent.getStringExtra(EXTRA_BID);
        mBookName = intent.getStringExtra(EXTRA_BOOK_NAME);
        mAuthor = intent.getStringExtra(EXTRA_AUTHOR);
        mChapterId = intent.getStringExtra(EXTRA_CHAPTER_ID);
        mCover = intent.getStringExtra(EXTRA_COVER);
        // gor_getShelfItem parses mBookId, so mBookId must be read first; a book already in the
        // shelf table counts as on the shelf even when the caller passed false.
        isOnShelf = intent.getBooleanExtra(EXTRA_ON_SHELF, false) || gor_getShelfItem() != null;

        // Locked closed, so a swipe never opens the drawer; the catalogue is shown as a dialog
        // instead.
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        gor_showBookInfo();
        gor_hideMenu();
        gor_guanggao();
        // The ad area follows the ad-free state that each chapter's reply carries (ReaderPresenter posts its change).
        LiveDataBus.get().with(EventKeys.closeAdViewEvent).observe(this, marker -> gor_guanggao());
        LiveDataBus.get().with(EventKeys.openAdViewEvent).observe(this, marker -> gor_guanggao());
        // The load-failure panel and reward badge start hidden; gor_setStatusError and
        // gor_getRewardSucess show them.
        rl_load_state.setVisibility(View.GONE);
        ll_gold.setVisibility(View.GONE);

        // The loader must exist before the listeners below and before gor_initBaseData, which may
        // change its page mode.
        mPageLoader = mPvPage.gor_getPageLoader(mBookId);
        mPageLoader.setOnPageChangeListener(new GorPageLoader.OnPageChangeListener() {
            @Override
            public void gor_onChapterChange(int pos) {
                // The time is reported before mReadChapter changes, so the seconds are credited to
                // the chapter being left; pos is an index into mChapterList.
                gor_reportReadTime();
                mReadChapter = mChapterList.get(pos);
                mTvPageTip.setText(GorAppUtils.convertCurrentLocaleText(mChapterList.get(pos).ChapterName));
            }

            @Override
            public void gor_requestChapters(List<GorChapterModelEntity> chapters) {
                // The loader passes the chapters whose text it lacks; the presenter downloads them
                // and answers through gor_finishChapter or gor_finishChapterError.
                mPresenter.downloadChapters(mBookId, chapters);
            }

            @Override
            public void gor_onPageChange(int pos) {
                // Each turn counts toward the next report, restarts the screen timer and updates
                // the bookmark icon for the new page.
                mReadPages++;
                gor_updateMarkIcon();
                gor_keepScreenOn();
            }

            @Override
            public void gor_guanggao() {
                GorReadActivity.this.gor_guanggao();
            }
        });
        mPvPage.setTouchListener(new GorPageView.TouchListener() {
            @Override
            public boolean gor_onTouch() {
                // Returns false in the two cases where the tap is used here (hiding the open menu,
                // or opening the auto-read speed dialog during auto-read), and true only when
                // neither applies.
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    gor_hideMenu();
                    return false;
                }
                if (mPageLoader.isAuRead()) {
                    gor_showAutoReadDialog();
                    return false;
                }
                return true;
            }

            @Override
            public void gor_center() {
                gor_showMenu();
            }
        });

        // Finishing runs onPause, which reports the time and saves the position.
        findViewById(R.id.reader_top_back_rt).setOnClickListener(v -> finish());
        findViewById(R.id.read_tv_pre_chapter).setOnClickListener(v -> {
            // gor_skipPreChapter returns false when no earlier chapter exists, and only then is
            // the toast shown; the next-chapter button works the same way at the end.
            if (!mPageLoader.gor_skipPreChapter()) {
                ToastUtils.show(GorAppUtils.convertLocaleText("已经是第一章了"));
            }
        });
        findViewById(R.id.read_tv_next_chapter).setOnClickListener(v -> {
            if (!mPageLoader.gor_skipNextChapter()) {
                ToastUtils.show(GorAppUtils.convertLocaleText("已经是最后一章了"));
            }
        });
        findViewById(R.id.read_tv_category).setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // The menu bars are hidden before the catalogue dialog opens over the page.
                gor_hideMenu();
                gor_showCatalogue();
            }
        });
        findViewById(R.id.read_tv_setting).setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                gor_hideMenu();
                gor_showSettingDialog();
            }
        });
        mTvNightMode = findViewById(R.id.read_tv_night_mode);
        mTvNightMode.setOnClickListener(v -> {
            // The new value is the opposite of the stored night mode; the label is then read again
            // from ReadSettings.
            mPageLoader.gor_setNightMode(!ReadSettings.getInstance().isSharedNightMode());
            gor_updateNightText();
        });
        // Sets the label once at startup, before any tap.
        gor_updateNightText();
        iv_addShuQian.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                gor_toggleBookMark();
            }
        });
        ic_write_comment.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // Nothing opens before a chapter is loaded; the chapter ID is passed as text.
                GorChapterModelEntity chapter = mPageLoader.gor_getCurChapter();
                if (chapter == null) {
                    return;
                }
                Intent comment = new Intent(GorReadActivity.this, GorChapterCommentActivity.class);
                comment.putExtra("bid", mBookId);
                comment.putExtra("chapterid", chapter.ID + "");
                comment.putExtra("chapter_name", chapter.ChapterName);
                startActivity(comment);
            }
        });
        ll_gold.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mRewardUrl)) {
                gor_openNewWebPage(mRewardUrl);
            }
        });
        rl_load_state.setOnClickListener(v -> {
            // Hides the failure panel and asks the server again; the reply comes back through
            // gor_getChapterListFromNetSuccess or gor_setStatusError.
            rl_load_state.setVisibility(View.GONE);
            mPresenter.loadChapterList(mBookId);
        });
    }

    @Override
    protected void gor_initBaseData() {
        // The saved brightness is applied only when auto brightness is off; otherwise the system
        // value stays.
        if (!ReadSettings.getInstance().isBrightnessAuto()) {
            ScreenBrightness.setBrightness(this, ReadSettings.getInstance().getSharedReadBrightness());
        }
        // Read once; it decides whether book info is loaded online and whether the VIP requests
        // are made at all.
        boolean online = NetworkUtils.isConnected(mContext);
        // The database list comes first; its callback decides whether the server list is fetched
        // too.
        mPresenter.loadChapterListFromDbAsync(mBookId);
        mPresenter.loadBookMarks(mBookId);
        mPresenter.loadClientBookInfoForBook(mBookId, online, mBookId);
        if (online) {
            mPresenter.loadVipBgStatus(mBookId);
            mPresenter.checkOpenVipDialog();
        }
        // Scroll mode is for ad-VIP users only, as the setting menus check.
        if (ReadSettings.getInstance().getPageMode() == GorPageMode.SCROLL
                && getSharedPreferences("gdt_ad_info", MODE_PRIVATE).getInt("isAdVip", 0) != 1) {
            // For example, a stored SCROLL mode with isAdVip at 0 is changed to COVER before the
            // first page is drawn.
            mPageLoader.setPageMode(GorPageMode.COVER);
        }
        // Starts the trial countdown, or restores the plain background, for the style stored from
        // an earlier session.
        gor_checkVipStyle();
    }

    /**
     * 屏幕常亮：按阅读设置的时长（分钟，-1 一直亮，0 跟随系统），每次翻页重新计时
     */
    private void gor_keepScreenOn() {
        int minutes = ReadSettings.getInstance().getScreenTime();
        // The pending timer is removed first, so each page turn restarts the count instead of
        // stacking timers.
        mPvPage.removeCallbacks(mScreenOffTask);
        if (minutes == 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A value of -1 keeps the flag on with no timer; 5 gives 5 * 60 * 1000L = 300000 ms, the
        // long literal keeping the product in long arithmetic.
        if (minutes > 0) {
            mPvPage.postDelayed(mScreenOffTask, minutes * 60 * 1000L);
        }
    }

    private void gor_showBookInfo() {
        // A null name or author, as from the clipboard start, shows as empty text until the book
        // info fills it.
        bookname.setText(mBookName == null ? "" : GorAppUtils.convertCurrentLocaleText(mBookName));
        bookauthor.setText(mAuthor == null ? "" : GorAppUtils.convertCurrentLocaleText(mAuthor));
        bookdetail.setText(GorAppUtils.convertCurrentLocaleText(mIntro));
    }

    private void gor_showMenu() {
        relativeLayout.setVisibility(View.VISIBLE);
        relativeBelow.setVisibility(View.VISIBLE);
        gor_updateMarkIcon();
    }

    private void gor_hideMenu() {
        relativeLayout.setVisibility(View.GONE);
        relativeBelow.setVisibility(View.GONE);
    }

    private void gor_updateNightText() {
        mTvNightMode.setText(GorAppUtils.convertLocaleText(ReadSettings.getInstance().isSharedNightMode() ? "日间" : "夜间"));
    }

    /**
     * 广告区：去广告会员不显示
     */
    private void gor_guanggao() {
        // The ad area is hidden only when the stored value is exactly 1.
        int isAdVip = getSharedPreferences("gdt_ad_info", MODE_PRIVATE).getInt("isAdVip", 0);
        ad_root.setVisibility(isAdVip == 1 ? View.GONE : View.VISIBLE);
    }

    public void gor_openNewWebPage(String url) {
        GorAppUtils.openUrl(this, url);
    }

    /**
     * 打开章节列表后定位到起始章节：指定章节优先，否则书架上记录的位置
     */
    private void gor_setChapters(List<GorChapterModelEntity> chapters) {
        // Every list replaces the loader's chapters and, once the catalogue exists, its chapters
        // too; only the first non-empty list goes on to open a chapter.
        mChapterList = chapters;
        mPageLoader.gor_setChapterList(chapters);
        if (mCatalogueDialog != null) {
            mCatalogueDialog.updateChapters(chapters);
        }
        if (isOpened || chapters.isEmpty()) {
            return;
        }
        isOpened = true;
        ShelfItemBean shelfItem = gor_getShelfItem();
        // A missing or non-numeric chapter extra gives -1, so the shelf's chapter is used: a null
        // extra with the shelf at chapter 42 opens chapter 42.
        int wanted = gor_parseInt(mChapterId);
        if (wanted <= 0 && shelfItem != null) {
            wanted = shelfItem.getChapterid();
        }
        // Stays 0, the first chapter, when no ID matches; the loop runs to the end, so a later
        // match wins.
        int chapterPos = 0;
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).ID == wanted) {
                chapterPos = i;
            }
        }
        // The saved page is used only when the opened chapter is the shelf's chapter: a link to
        // chapter 10 while the shelf is at chapter 7 opens page 0.
        int pagePos = shelfItem != null && shelfItem.getChapterid() == wanted ? shelfItem.getPos() : 0;
        mPageLoader.gor_openChapter(chapterPos, pagePos);
    }

    private static int gor_parseInt(String value) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, and every
        // exception here gives -1.
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    private ShelfItemBean gor_getShelfItem() {
        // The first stored row for this book, or null when the table has none.
        List<ShelfItemBean> items = DbSessionHelper.getInstance().getBookShelf(gor_parseInt(mBookId));
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    @Override
    public void gor_getChapterListFromNetSuccess(List<GorChapterModelEntity> list) {
        rl_load_state.setVisibility(View.GONE);
        if (list != null) {
            gor_setChapters(list);
        }
    }

    @Override
    public void gor_getChapterListFromDBSuccess(List<GorChapterModelEntity> list) {
        // An empty or null saved list opens nothing here.
        if (list != null && !list.isEmpty()) {
            gor_setChapters(list);
        }
        // The saved list opens the book at once; the server's list follows with new chapters.
        if (list == null || list.isEmpty() || NetworkUtils.isConnected(mContext)) {
            // With no saved list the server is asked even when offline.
            mPresenter.loadChapterList(mBookId);
        }
    }

    @Override
    public void gor_setStatusError() {
        // Wrapped in runOnUiThread because it changes views.
        runOnUiThread(() -> {
            rl_load_state.setVisibility(View.VISIBLE);
            tv_state.setText(GorAppUtils.convertLocaleText("加载失败，点击重试"));
        });
    }

    @Override
    public void gor_finishChapter() {
        // Called on the download thread.
        runOnUiThread(() -> mPageLoader.gor_chapterLoaded());
    }

    @Override
    public void gor_finishChapterError(int code, String msg) {
        // The loader's error state and the toast both run on the UI thread.
        runOnUiThread(() -> {
            mPageLoader.gor_chapterError();
            ToastUtils.show(GorAppUtils.convertLocaleText("章节加载失败"));
        });
    }

    @Override
    public void gor_dissmissLoading() {
        rl_load_state.setVisibility(View.GONE);
    }

    @Override
    public void gor_clientGetBookInfoSuccess(GorClientBookInfoEntity bookInfoBean, String initData) {
        if (bookInfoBean == null) {
            return;
        }
        // Values from the Intent win; only empty ones are filled from the server, while the intro
        // is always replaced, with null turned into empty text.
        if (TextUtils.isEmpty(mBookName)) {
            mBookName = bookInfoBean.getCatename();
        }
        if (TextUtils.isEmpty(mAuthor)) {
            mAuthor = bookInfoBean.getAuthor();
        }
        if (TextUtils.isEmpty(mCover)) {
            mCover = bookInfoBean.getCover();
        }
        mIntro = bookInfoBean.getIntro() == null ? "" : bookInfoBean.getIntro();
        gor_showBookInfo();
    }

    /**
     * 阅读时长：离开章节或页面时上报
     */
    private void gor_reportReadTime() {
        GorChapterModelEntity chapter = mReadChapter;
        // Integer division drops the fraction: 95400 ms gives 95 s, and anything under 1000 ms
        // gives 0, which sends nothing.
        long seconds = (SystemClock.elapsedRealtime() - mReadStart) / 1000;
        if (chapter != null && seconds > 0) {
            // The seconds go to the local total and to the presenter with the book, chapter,
            // auto-read flag and page count.
            DbSessionHelper.getInstance().addReadTime(seconds);
            mPresenter.submitReadTime(1, gor_parseInt(mBookId), chapter.ID, seconds, mPageLoader.isAuRead(), mReadPages + "");
        }
        // Reset even when nothing was sent, so the next report starts counting from now.
        mReadStart = SystemClock.elapsedRealtime();
        mReadPages = 0;
    }

    @Override
    public void gor_getRewardSucess(String isReward, String scroeNum, String remain, String status, int sends) {
        // The remain argument is kept as the badge's link, the badge shows "+" and the reward
        // amount, and the time text falls back to sends when status is empty.
        mRewardUrl = remain;
        ll_gold.setVisibility(View.VISIBLE);
        jinbi.setText("+" + isReward);
        tv_read_time.setText(GorAppUtils.convertLocaleText(TextUtils.isEmpty(status) ? sends + "" : status));
    }

    // ================= 书签 =================
    @Override
    public void gor_getBookMarkSuccess(List<BookMarkBean> data) {
        // Copied into a new list, with null turned into an empty list, so adds and removes here
        // work on this activity's own list.
        mBookMarks = data == null ? new ArrayList<>() : new ArrayList<>(data);
        if (mCatalogueDialog != null && mCatalogueDialog.isShowing()) {
            mCatalogueDialog.updateBookmarks(mBookMarks);
        }
        gor_updateMarkIcon();
    }

    private BookMarkBean gor_findMark(int chapterId, int pagePos) {
        // A mark matches on both chapter ID and page position; the first match is returned.
        for (BookMarkBean mark : mBookMarks) {
            if (mark.getChapterid() == chapterId && mark.getPos() == pagePos) {
                return mark;
            }
        }
        return null;
    }

    private void gor_updateMarkIcon() {
        GorChapterModelEntity chapter = mPageLoader.gor_getCurChapter();
        // Selected only when a chapter is loaded and the current page has a mark.
        iv_addShuQian.setSelected(chapter != null && gor_findMark(chapter.ID, mPageLoader.gor_getPagePos()) != null);
    }

    private void gor_toggleBookMark() {
        GorChapterModelEntity chapter = mPageLoader.gor_getCurChapter();
        // Marks are toggled only when the loader's status is STATUS_FINISH.
        if (chapter == null || mPageLoader.gor_getStatus() != GorPageLoader.STATUS_FINISH) {
            return;
        }
        int bookId = gor_parseInt(mBookId);
        int pagePos = mPageLoader.gor_getPagePos();
        BookMarkBean mark = gor_findMark(chapter.ID, pagePos);
        if (mark != null) {
            mBookMarks.remove(mark);
            DbSessionHelper.getInstance().deleteBookMark(bookId, chapter.ID, pagePos);
            ToastUtils.show(GorAppUtils.convertLocaleText("书签已删除"));
        } else {
            String text = mPageLoader.gor_getPageText();
            // Page 4 (pos 3) of 10 gives 0.4; Math.max keeps the divisor at least 1 when the count
            // is 0.
            float progress = (pagePos + 1f) / Math.max(1, mPageLoader.gor_getPageCount());
            // The preview keeps at most the first 50 characters of the page text.
            mark = new BookMarkBean(null, text.length() > 50 ? text.substring(0, 50) : text, "", pagePos, chapter.ID, "",
                    progress, "", chapter.ChapterName, bookId, new Date());
            mBookMarks.add(mark);
            DbSessionHelper.getInstance().addBookMark(mark);
            ToastUtils.show(GorAppUtils.convertLocaleText("书签添加成功"));
        }
        gor_updateMarkIcon();
    }

    // ================= 目录 =================
    private void gor_showCatalogue() {
        if (mChapterList == null) {
            return;
        }
        // Built once and reused; later chapter lists reach it through gor_setChapters.
        if (mCatalogueDialog == null) {
            mCatalogueDialog = new GorReadCatalogueDialog(this, mBookName, mChapterList, new GorReadCatalogueDialog.CatalogueCallback() {
                @Override
                public void goChapter(int pos) {
                    mCatalogueDialog.dismiss();
                    // pos is an index into the list the dialog was built with.
                    mPageLoader.gor_skipToChapter(pos);
                }

                @Override
                public void goBookMark(int chapterId, int pagePos, float progress) {
                    mCatalogueDialog.dismiss();
                    // A bookmark stores a chapter ID, so it is mapped back to a list index; no
                    // chapter opens if the ID is not in the list.
                    for (int i = 0; i < mChapterList.size(); i++) {
                        if (mChapterList.get(i).ID == chapterId) {
                            mPageLoader.gor_openChapter(i, pagePos);
                        }
                    }
                }

                @Override
                public void deleteMark(int chapterId, int pagePos) {
                    // Removed from memory only if found, but the database row is deleted either
                    // way, and the icon is refreshed in case the current page lost its mark.
                    BookMarkBean mark = gor_findMark(chapterId, pagePos);
                    if (mark != null) {
                        mBookMarks.remove(mark);
                    }
                    DbSessionHelper.getInstance().deleteBookMark(gor_parseInt(mBookId), chapterId, pagePos);
                    gor_updateMarkIcon();
                }

                @Override
                public void clickBookMark() {
                    mCatalogueDialog.updateBookmarks(mBookMarks);
                }
            });
        }
        mCatalogueDialog.show();
        // Bookmarks are pushed again on every show, since they may have changed since the last
        // one.
        mCatalogueDialog.updateBookmarks(mBookMarks);
    }

    // ================= 设置 =================
    private void gor_showSettingDialog() {
        // Built once; the first listener handles the menu items and the second starts auto-read.
        if (mSettingDialog == null) {
            mSettingDialog = new GorReadSettingDialog(this, mPageLoader, v -> {
                mSettingDialog.dismiss();
                int id = v.getId();
                // Each item first closes the dialog and then opens the intro, the full settings
                // screen or the book's detail page.
                if (id == R.id.read_tv_detail) {
                    new GorReadIntroDialog(this, R.style.dialog, GorAppUtils.convertCurrentLocaleText(mIntro)).show();
                } else if (id == R.id.read_tv_more_setting) {
                    startActivity(new Intent(this, GorReadSettingActivity.class));
                } else if (id == R.id.read_tv_download) {
                    // Downloads are offered on the book's detail page.
                    GorAppUtils.startBookDetail(this, mBookId);
                }
            }, new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View v) {
                    mSettingDialog.dismiss();
                    // Auto-read starts with the saved speed from ReadSettings.
                    mPageLoader.startAuRead(ReadSettings.getInstance().getAutoPlayTime());
                }
            });
            mSettingDialog.setSettingListener(new GorReadSettingDialog.SettingListener() {
                @Override
                public void onStopVipBeijing(String beijingnumber) {
                    // Leaving a VIP background stops the countdown; the event is reported only for
                    // users without ad-VIP.
                    mPvPage.removeCallbacks(mVipTrialTask);
                    if (!gor_isAdVip()) {
                        mPresenter.reportBookEvent(gor_vipBgName(beijingnumber), "1");
                    }
                }

                @Override
                public void onStartVipBeijing(String beijingnumber) {
                    if (!gor_isAdVip()) {
                        // Requests the server's trial status for that background, then rechecks
                        // the trial time for the current style.
                        mPresenter.loadVipBgStatus(gor_vipBgName(beijingnumber));
                    }
                    gor_checkVipStyle();
                }

                @Override
                public void onItemClick(int position) {
                    // position is the tapped style's index, used again by gor_showFreeTrial.
                    gor_showFreeTrial(position);
                }
            });
        }
        mSettingDialog.show();
    }

    private void gor_showAutoReadDialog() {
        if (mAutoReadDialog == null) {
            // Built once; refreshNowSpeed below updates it from the current settings on every
            // show.
            mAutoReadDialog = new Gor_AutoReadSettingDialog(this, mPageLoader);
            // The speed chosen in the dialog is kept, and a running auto-read takes it up.
            mAutoReadDialog.setOnDismissListener(dialog -> {
                ReadSettings.getInstance().setAutoPlayTime(mAutoReadDialog.getReadSpeed());
                // A running auto-read restarts at the new speed; a stopped one stays stopped.
                if (mPageLoader.isAuRead()) {
                    mPageLoader.startAuRead(mAutoReadDialog.getReadSpeed());
                }
            });
        }
        mAutoReadDialog.refreshNowSpeed();
        mAutoReadDialog.show();
    }

    // ================= VIP 背景试用 =================
    private boolean gor_isAdVip() {
        // Any stored value other than 0 counts here, while gor_guanggao tests for exactly 1.
        return getSharedPreferences("gdt_ad_info", MODE_PRIVATE).getInt("isAdVip", 0) != 0;
    }

    /** The server's names of the two VIP backgrounds' trials (getvipbgstatus curpage). */
    private static String gor_vipBgName(String position) {
        // The text form of NEW_BG_VIP_BLUE's ordinal gives "vip01"; any other value gives "vip02".
        return String.valueOf(NewVersionPageStyle.NEW_BG_VIP_BLUE.ordinal()).equals(position) ? "vip01" : "vip02";
    }

    private void gor_showFreeTrial(int position) {
        FreeTrialDialog trialDialog = new FreeTrialDialog(this, R.style.ActionSheetDialogStyle);
        trialDialog.setDurationText(position);
        trialDialog.setItemListener(which -> {
            // position indexes NewVersionPageStyle.values(); choosing an option applies that style
            // to the loader and the settings dialog and starts its trial check.
            NewVersionPageStyle style = NewVersionPageStyle.values()[position];
            mPageLoader.gor_setPageStyle(style);
            mPageLoader.gor_setPageStyleCheck();
            // Uses mSettingDialog without a null check, so this is reached only from the settings
            // dialog's item click.
            mSettingDialog.setPageStyle(style);
            gor_checkVipStyle();
        });
        trialDialog.show();
    }

    /**
     * A VIP background without VIP runs on the trial time the server granted: it is counted down
     * while the background is on, and the plain background returns when none is left.
     */
    private void gor_checkVipStyle() {
        // The pending tick is removed first, so at most one countdown is ever queued.
        mPvPage.removeCallbacks(mVipTrialTask);
        int position = ReadSettings.getInstance().getPageStyle().ordinal();
        // A non-VIP style or an ad-VIP user needs no countdown.
        if (!PageStyleAdapter.isVipStyle(position) || gor_isAdVip()) {
            return;
        }
        // With time left the next tick comes in one second; with none the style falls back to
        // NEW_BG_1 and the settings dialog, if built, shows it.
        if (PageStyleAdapter.trialLeft(this, position) > 0) {
            mPvPage.postDelayed(mVipTrialTask, 1000);
        } else {
            mPageLoader.gor_setPageStyle(NewVersionPageStyle.NEW_BG_1);
            if (mSettingDialog != null) {
                mSettingDialog.setPageStyle(NewVersionPageStyle.NEW_BG_1);
            }
            ToastUtils.show(GorAppUtils.convertLocaleText("VIP背景体验已结束"));
        }
    }

    private void gor_countVipTrial() {
        int position = ReadSettings.getInstance().getPageStyle().ordinal();
        // The key follows the current style: the blue VIP background uses the first key, any other
        // style the second.
        String key = position == NewVersionPageStyle.NEW_BG_VIP_BLUE.ordinal() ? "vip01_expiration_time" : "vip02_expiration_time";
        // A stored 120 becomes 119; a missing key gives -1, stored as 0 by Math.max.
        int left = getSharedPreferences("beijingshiyong", MODE_PRIVATE).getInt(key, 0) - 1;
        getSharedPreferences("beijingshiyong", MODE_PRIVATE).edit().putInt(key, Math.max(0, left)).apply();
        // The recheck either posts the next tick or ends the trial when the stored time reaches 0.
        gor_checkVipStyle();
    }

    @Override
    public void gor_getRenewalVipMessage(int code, String mes) {
        // Only code 1 shows the VIP-over dialog, whose button opens the VIP page.
        if (code != 1) {
            return;
        }
        new GorVipOverDialogone(this, R.style.dialog, () -> gor_openNewWebPage(AppConfig.VIP_PAGE_URL)).show();
    }

    // ================= 离开 =================
    @Override
    protected void onResume() {
        super.onResume();
        // Does nothing when the loader has not been set yet.
        if (mPageLoader == null) {
            return;
        }
        // The timer restarts here, so time spent away is never counted.
        mReadStart = SystemClock.elapsedRealtime();
        gor_checkVipStyle();
        gor_keepScreenOn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPageLoader == null) {
            return;
        }
        // Both delayed tasks and auto-read stop first, then the time is reported and the position
        // saved.
        mPvPage.removeCallbacks(mVipTrialTask);
        mPvPage.removeCallbacks(mScreenOffTask);
        mPageLoader.stopAuRead();
        gor_reportReadTime();
        gor_saveRecord();
    }

    /**
     * 保存阅读记录：最近阅读和书架上的位置
     */
    private void gor_saveRecord() {
        GorChapterModelEntity chapter = mPageLoader.gor_getCurChapter();
        int bookId = gor_parseInt(mBookId);
        // Nothing is saved without a loaded chapter or a positive numeric book ID.
        if (chapter == null || bookId <= 0) {
            return;
        }
        int chapterPos = mPageLoader.gor_getChapterPos();
        int pagePos = mPageLoader.gor_getPagePos();
        // The last entry of the list is stored as the book's latest chapter.
        String lastChapter = mChapterList.get(mChapterList.size() - 1).ChapterName;
        DbSessionHelper.getInstance().saveRecentBook(new RecentReadBean((long) bookId, mCover, mBookName, mIntro, bookId,
                chapter.ID, lastChapter, mAuthor, chapter.ChapterName, System.currentTimeMillis(), chapterPos,
                mChapterList.size(), "0", mCover));
        // The shelf row is read again from the database, so the new position is written onto the
        // stored row.
        ShelfItemBean shelfItem = isOnShelf ? gor_getShelfItem() : null;
        if (shelfItem != null) {
            shelfItem.setChapterid(chapter.ID);
            shelfItem.setPos(pagePos);
            shelfItem.setChaptername(chapter.ChapterName);
            shelfItem.setCurrentchapter(chapterPos);
            // Chapter position 9 in a 20-chapter list gives (9 + 1) / 20 = 0.5.
            shelfItem.setProgress((chapterPos + 1f) / mChapterList.size());
            shelfItem.setReaddate(new Date());
            DbSessionHelper.getInstance().savePositionAsync(shelfItem);
        }
        // Posts the marker that refreshes the recent-reads list.
        LiveDataBus.getInstance().with(EventKeys.REFRESH_RECENT_READ).postValue(new EventKeys.SearchMarker());
    }

    @Override
    protected void onDestroy() {
        if (mPageLoader != null) {
            // The loader's book is closed before the base class is destroyed.
            mPageLoader.gor_closeBook();
        }
        super.onDestroy();
    }

    // ================= 阅读页不用的回调 =================
    @Override
    public void gor_getClassIdSuccess(GorClientBookInfoEntity bookInfoBean) {
    }

    /**
     * This and the empty callbacks that follow are required by ChapterReadView, and the reading
     * page does nothing with them.
     */
    @Override
    public void gor_getTopNumSuccess(JSONObject object) {
    }

    @Override
    public void gor_getLzInfoAndCharNumSuccess(GorClientBookInfoEntity bookInfoBean) {
    }

    @Override
    public void gor_getBookOrderSucess(GorBookOrderEntity entity) {
    }

    @Override
    public void gor_getBookOrderErro() {
    }

    @Override
    public void gor_getPopInfoSucess(String actionId, JSONObject jsonObject, String popid) {
    }

    @Override
    public void gor_getPopInfoNewUserShow(String actionId, JSONObject jsonObject, String popid) {
    }

    @Override
    public void gor_getPopInfoFailure(String error) {
    }

    @Override
    public void gor_getPopConfigSucess() {
    }

    @Override
    public void gor_getPopConfigXinYongHu() {
    }

    @Override
    public void gor_GetBookInfoSuccess(GorBookEntity entity, int position) {
    }
}
