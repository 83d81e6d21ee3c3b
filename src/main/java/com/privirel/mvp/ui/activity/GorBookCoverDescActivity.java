/*
 * Runs the book detail screen. gor_baseConfigView wires the adapters and clicks, gor_loadBook
 * starts the presenter's loads, and the BookDetailView callbacks fill the shared lists behind the
 * adapters and refresh them. Two models are kept: bookInfo, whose arrival marks the page as
 * loaded, and bookEntity, which the shelf, reader and download paths need. dialogFlag and
 * dialogTitle are set before showBookDialog and read back in gor_showDialog. The shelf state is
 * recomputed from the database on every resume.
 */
package com.privirel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseActivity;
import com.privirel.base.LoadState;
import com.privirel.db.DbSessionHelper;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.AppComponentFactory;
import com.privirel.dialog.ConfirmActionDialog;
import com.privirel.dialog.GorDownloadDialog;
import com.privirel.dialog.GorDownloadDialogNotVip;
import com.privirel.dialog.Gor_BookDetailDialogWithNoGlod;
import com.privirel.download.DownLoadService;
import com.privirel.event.EventKeys;
import com.privirel.home.GalleryAdapter;
import com.privirel.mvp.contract.BookDetailView;
import com.privirel.mvp.model.entity.GorBookCommentEntity;
import com.privirel.mvp.model.entity.GorBookDetailRecommendEntity;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookOrderEntity;
import com.privirel.mvp.model.entity.GorBookStatusEntity;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorUserEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.presenter.BookPresenter;
import com.privirel.mvp.ui.adapter.BookCataListAdapter;
import com.privirel.mvp.ui.adapter.BookDetailBottomAdapter;
import com.privirel.mvp.ui.adapter.BookDetailCommentAdapter;
import com.privirel.mvp.ui.adapter.BookDetailFirstAdapter;
import com.privirel.mvp.ui.adapter.BookDetailNoticeAdapter;
import com.privirel.mvp.ui.adapter.BookDetailSecondAdapter;
import com.privirel.mvp.ui.scroll.FastScrollRecyclerView;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.view.Gor_BookDetailDialog;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ContentCodec;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 书籍详情: a book from its bid (or the books/&lt;n&gt; of a book_detail_url): cover, figures, intro,
 * catalogue, the comments' head, recommendations, and the bottom bar to add it to the shelf, read
 * on (from the shelf's chapter) and download; share, reward and the book's action tiles open the
 * book's dialogs.
 */
public class GorBookCoverDescActivity extends BaseActivity<BookPresenter> implements BookDetailView {
    /**
     * Lines the intro shows while collapsed; expanding lifts the limit to Integer.MAX_VALUE.
     */
    private static final int INTRO_LINES = 3;

    LinearLayout title;
    View line;
    LinearLayout llBookController;
    RelativeLayout rl_book_bottom;
    RelativeLayout rlMainContent;
    RelativeLayout rl_catalog;
    TextView mulu;
    RelativeLayout rlGroupAdCover;
    LinearLayout comment_head;
    LinearLayout comment_footer;
    LinearLayout llAllCmtHead;
    TextView tvJingHua;
    LinearLayout comment_nodata;
    RecyclerView comment;
    LinearLayout add_comment;
    TextView all_comment;
    TextView allComment;
    ImageView collectionImageView;
    TextView collection_text;
    RelativeLayout rl_try_read;
    RelativeLayout ll_place_holder;
    SwipeRefreshLayout mContentSwipeLayout;
    NestedScrollView content;
    RecyclerView detailGalleryRv;
    TextView tv_down;
    LinearLayout downalod;
    LinearLayout read;
    ImageView iv_back;
    RelativeLayout rlDetailRewardNew;
    ImageView iv_reward;
    ImageView iv_share;
    RelativeLayout rlDetailShareNew;
    LinearLayout collection;
    RelativeLayout rl_view_list;
    ImageView text_on;
    TextView tv_jianjie;
    TextView text_more;
    LinearLayout ll_recommond_list;
    TextView tv_subTitle;
    RecyclerView floot;
    TextView tv_chapter_name;
    TextView tv_chapter_context;
    RelativeLayout rl_continue_read;
    RelativeLayout ad_view_group;
    ImageView imgDetailAdPl;
    FastScrollRecyclerView muluRecyclerView;
    ImageView ivOrder;
    LinearLayout revelChapterListAll;
    View viewZhanWei;
    RelativeLayout rlCateListClose;
    TextView tvCategoryTypes;

    /**
     * Comes from the bid extra, else is parsed from book_detail_url; loading stops at the error
     * handling unless it is all digits, and shelf lookups parse it as an int.
     */
    private String bid;
    /** The chapter a caller asked to read from (static startActivity), if any. */
    private String startChapterId;
    /**
     * Non-null once any book info has arrived; the empty-reply path and loadStateError use it to
     * keep a shown page instead of replacing it with an error view.
     */
    private GorClientBookInfoEntity bookInfo;
    /**
     * Needed to add the book to the shelf, for the reader's full launch data and for the download
     * sheet; until it arrives those paths show a wait toast.
     */
    private GorBookEntity bookEntity;
    /**
     * Backs catalogueAdapter directly and holds the displayed order, so a click position indexes
     * it as shown.
     */
    private final List<GorChapterModelEntity> chapters = new ArrayList<>();
    private final List<GorListmodulesBeanEntity.DataBean.ContentBean> galleryBooks = new ArrayList<>();
    private final List<GorBookCommentEntity.CommentListBean> comments = new ArrayList<>();
    private final List<GorBookCommentEntity.GonggaoListBean> notices = new ArrayList<>();
    private final List<GorBookDetailRecommendEntity.DataBean.BookEntity> recommends = new ArrayList<>();
    private final List<GorClientBookInfoEntity.ShowSectionBean> sections = new ArrayList<>();
    private BookDetailFirstAdapter sectionAdapter;
    private RecyclerView sectionRv;
    private final List<GorClientBookInfoEntity.ActionSectionBean> actions = new ArrayList<>();
    private BookDetailSecondAdapter actionAdapter;
    private RecyclerView actionRv;
    private BookCataListAdapter catalogueAdapter;
    private BookDetailCommentAdapter commentAdapter;
    private BookDetailNoticeAdapter noticeAdapter;
    private BookDetailBottomAdapter recommendAdapter;
    private GalleryAdapter galleryAdapter;
    /**
     * Mirrors whether the database has a shelf row for bid; gor_refreshShelfState and
     * gor_addToShelf set it.
     */
    private boolean onShelf;
    private boolean introExpanded;
    /**
     * Kept apart from the list so a freshly loaded chapter list is reversed again to match the
     * toggle.
     */
    private boolean chaptersReversed;
    /** Which book dialog the presenter's gor_showDialog opens: "share", else the reward dialog on this flag's tab. */
    private String dialogFlag = "dashang";
    /** The tab the book dialog opens on (an action tile's title); empty: its first tab. */
    private String dialogTitle = "";
    private ConfirmActionDialog confirmDialog;

    public static void startActivity(Context context, String bid, String chpid) {
        Intent intent = new Intent(context, GorBookCoverDescActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("chpid", chpid);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_book_cover_desc;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        // Injection supplies mPresenter, which the listeners set up below and gor_loadBook rely
        // on.
        AppComponentFactory.builder().appComponent(appComponent).build().injectBookCoverDesc(this);
    }

    @Override
    protected void gor_baseConfigView() {
        bid = getIntent().getStringExtra("bid");
        // book_detail_url is the fallback source of the id.
        if (TextUtils.isEmpty(bid)) {
            bid = GorAppUtils.parseBookId(getIntent().getStringExtra("book_detail_url"));
        }
        // gor_read and the chapter preview fall back to this chapter when the shelf has none.
        startChapterId = getIntent().getStringExtra("chpid");
        try {
            // A title-bar setup failure is printed and the screen still builds.
            ImmersionBar.setTitleBar(this, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlDetailRewardNew.setVisibility(View.VISIBLE);
        tv_jianjie.setMaxLines(INTRO_LINES);

        galleryAdapter = new GalleryAdapter(this, galleryBooks);
        detailGalleryRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        detailGalleryRv.setAdapter(galleryAdapter);
        sectionAdapter = new BookDetailFirstAdapter(this, sections);
        sectionRv = findViewById(R.id.detail_show_section);
        // One column for now; gor_clientGetBookInfoSuccess resets the span to the section count.
        sectionRv.setLayoutManager(new GridLayoutManager(this, 1));
        sectionRv.setNestedScrollingEnabled(false);
        sectionRv.setAdapter(sectionAdapter);
        actionAdapter = new BookDetailSecondAdapter(this, actions);
        actionAdapter.setListener(new BookDetailSecondAdapter.ActionClickListener() {
            @Override
            public void onActionClick(String action, String target, String flag, String title) {
                // A "window" action opens the book dialog on the tile's flag and tab; any other
                // action opens target as a link.
                if ("window".equals(action)) {
                    dialogFlag = flag;
                    dialogTitle = title;
                    mPresenter.showBookDialog(bid, true);
                } else {
                    GorAppUtils.openUrl(GorBookCoverDescActivity.this, target);
                }
            }
        });
        actionRv = findViewById(R.id.detail_action_section);
        actionRv.setLayoutManager(new GridLayoutManager(this, 1));
        actionRv.setNestedScrollingEnabled(false);
        actionRv.setAdapter(actionAdapter);

        noticeAdapter = new BookDetailNoticeAdapter(this, notices);
        commentAdapter = new BookDetailCommentAdapter(this, comments);
        commentAdapter.setCommentActionListener(new BookDetailCommentAdapter.CommentActionListener() {
            @Override
            public void onItemClick(String comment_id, String comment_type) {
                gor_openAllComments();
            }

            @Override
            public void onItemShieldClick(String comment_id, String comment_type) {
                // Shield mode 0 takes the book id as an int, the comment id and "0"; blacklist
                // mode 1 below takes only the user id. The dialog is kept in confirmDialog so the
                // success event can dismiss it.
                confirmDialog = new ConfirmActionDialog(GorBookCoverDescActivity.this, R.style.shield_or_blacklist_style, 0, Integer.parseInt(bid), comment_id, "0");
                confirmDialog.show();
            }

            @Override
            public void onItemBlackListClick(String uid) {
                confirmDialog = new ConfirmActionDialog(GorBookCoverDescActivity.this, R.style.shield_or_blacklist_style, 1, uid);
                confirmDialog.show();
            }
        });
        comment.setLayoutManager(new LinearLayoutManager(this));
        comment.setNestedScrollingEnabled(false);
        // Notices and comments share one list, with notices first.
        comment.setAdapter(new ConcatAdapter(noticeAdapter, commentAdapter));

        recommendAdapter = new BookDetailBottomAdapter(this, recommends);
        GridLayoutManager recommendLayout = new GridLayoutManager(this, 4);
        recommendLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Four columns, with the first item as a full-width row: nine items give that row
                // and two rows of four.
                return position == 0 ? 4 : 1;
            }
        });
        floot.setLayoutManager(recommendLayout);
        floot.setNestedScrollingEnabled(false);
        floot.setAdapter(recommendAdapter);

        catalogueAdapter = new BookCataListAdapter(chapters);
        catalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The catalogue closes before the reader opens; position indexes chapters as
                // displayed, reversed or not.
                revelChapterListAll.setVisibility(View.GONE);
                gor_read("" + chapters.get(position).ID);
            }
        });
        muluRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        muluRecyclerView.setAdapter(catalogueAdapter);

        mContentSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.gor_colorPrimary));
        mContentSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads everything from the network and keeps the current page on screen.
                gor_loadBook(true);
            }
        });
        // Each listed view gets the same kind of listener and gor_onClick dispatches by id, so a
        // new button needs both an entry here and a branch there.
        for (View view : new View[]{iv_back, text_more, text_on, rl_catalog, rlCateListClose, viewZhanWei, ivOrder, collection,
                read, rl_continue_read, rl_try_read, downalod, iv_reward, iv_share, all_comment, allComment, tvJingHua, add_comment}) {
            view.setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View view) {
                    gor_onClick(view.getId());
                }
            });
        }
        // The retry buttons of the error and no-network views reload from the network.
        View.OnClickListener reload = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gor_loadBook(true);
            }
        };
        loadingErrorView.findViewById(R.id.failedToRefresh).setOnClickListener(reload);
        loadingNoNetworkView.findViewById(R.id.failedToRefresh).setOnClickListener(reload);
        // A posted comment reloads the comments with the same true flag that network loads use.
        LiveDataBus.get().with(EventKeys.commentSuccessEvent).observe(this, o -> mPresenter.loadBookComment(bid, true));
        LiveDataBus.get().with(EventKeys.shieldOrBlackListSuccessEvent).observe(this, o -> {
            // The confirmation dialog closes only here, once the shield or blacklist succeeded.
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
            mPresenter.loadBookComment(bid, true);
        });
    }

    @Override
    protected void gor_initBaseData() {
        // The first load shows the central loading view and reads the chapters from the database.
        gor_loadBook(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume so a book shelved or read elsewhere shows its current state and
        // preview chapter.
        gor_refreshShelfState();
    }

    private void gor_loadBook(boolean fromNet) {
        // A missing or non-numeric bid goes straight to loadStateError, which shows the error view
        // while no book info exists.
        if (TextUtils.isEmpty(bid) || !TextUtils.isDigitsOnly(bid)) {
            loadStateError();
            return;
        }
        // Only the first load blocks the page; a refresh relies on the swipe spinner and keeps the
        // content.
        if (!fromNet) {
            switchLoadView(LoadState.LOADING_CENTER_DIALOG);
        }
        // The loads are started together and answer independently, in any order, through the
        // callbacks below.
        mPresenter.loadClientBookInfo(bid, fromNet);
        mPresenter.loadBookInfo(bid, fromNet);
        mPresenter.loadBookComment(bid, fromNet);
        mPresenter.loadBookRecommend(bid);
        // A refresh fetches chapters from the server; the first load tries the database, and
        // gor_getChapterListFromDBSuccess falls back to the server when that is empty.
        if (fromNet) {
            mPresenter.loadChapterList(bid, true);
        } else {
            mPresenter.loadChapterListFromDb(bid);
        }
    }

    private void gor_onClick(int id) {
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.text_more || id == R.id.text_on) {
            introExpanded = !introExpanded;
            // One flag drives the line limit, the label text and the arrow's rotation, so they
            // always agree.
            tv_jianjie.setMaxLines(introExpanded ? Integer.MAX_VALUE : INTRO_LINES);
            text_more.setText(GorAppUtils.convertLocaleText(introExpanded ? "收起" : "展开"));
            text_on.setRotation(introExpanded ? 180 : 0);
        } else if (id == R.id.rl_catalog) {
            revelChapterListAll.setVisibility(View.VISIBLE);
            // The catalogue is fetched on demand if the earlier loads left it empty.
            if (chapters.isEmpty()) {
                mPresenter.loadChapterList(bid, false);
            }
        } else if (id == R.id.rl_cate_list_close || id == R.id.view_zhan_wei) {
            revelChapterListAll.setVisibility(View.GONE);
        } else if (id == R.id.iv_order) {
            chaptersReversed = !chaptersReversed;
            // Reversed in place; chaptersReversed lets gor_showChapters apply the same order to
            // the next load.
            Collections.reverse(chapters);
            ivOrder.setRotation(chaptersReversed ? 180 : 0);
            catalogueAdapter.notifyDataSetChanged();
        } else if (id == R.id.collection) {
            gor_addToShelf();
        } else if (id == R.id.read || id == R.id.rl_continue_read || id == R.id.rl_try_read) {
            gor_read(null);
        } else if (id == R.id.downalod) {
            // The download sheet opens from gor_getBookOrderSucess once the order arrives.
            StatisticsReporter.recordTrackingId("detail_download");
            mPresenter.loadBookOrder(bid);
        } else if (id == R.id.iv_reward) {
            // Reward and share clear dialogTitle so the dialog opens on its first tab.
            dialogFlag = "dashang";
            dialogTitle = "";
            mPresenter.showBookDialog(bid, true);
        } else if (id == R.id.iv_share) {
            dialogFlag = "share";
            dialogTitle = "";
            mPresenter.showBookDialog(bid, true);
        } else if (id == R.id.all_comment || id == R.id.all_comments || id == R.id.tv_jing_hua) {
            gor_openAllComments();
        } else if (id == R.id.add_comment) {
            // Only a logged-in user reaches the comment screen; anyone else is sent to the login
            // page.
            if (gor_checkLogin()) {
                Intent intent = new Intent(this, GoCommentActivity.class);
                intent.putExtra("bid", bid);
                startActivity(intent);
            }
        }
    }

    private boolean gor_checkLogin() {
        MyApplication application = MyApplication.getInstance();
        GorUserEntity user = application.loadUser(application);
        // A user without a usercode counts as logged out.
        if (user == null || TextUtils.isEmpty(user.usercode)) {
            GorAppUtils.openUrl(this, AppConfig.LOGIN_URL);
            return false;
        }
        return true;
    }

    private void gor_openAllComments() {
        Intent intent = new Intent(this, GorAllCommentActivity.class);
        intent.putExtra("bid", bid);
        // catename stands in for the book name and is empty until book info arrives.
        intent.putExtra("bookname", bookInfo == null ? "" : bookInfo.getCatename());
        startActivity(intent);
    }

    private ShelfItemBean gor_shelfItem() {
        // Only the first row for the book is used; no rows give null.
        List<ShelfItemBean> items = DbSessionHelper.getInstance().queryShelfItems(Integer.parseInt(bid));
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    private void gor_refreshShelfState() {
        // Skipped until the views exist and bid is numeric, because the query parses it.
        if (TextUtils.isEmpty(bid) || !TextUtils.isDigitsOnly(bid) || collection_text == null) {
            return;
        }
        ShelfItemBean item = gor_shelfItem();
        onShelf = item != null;
        collection_text.setText(GorAppUtils.convertLocaleText(onShelf ? "已在书架" : "加入书架"));
        collectionImageView.setSelected(onShelf);
        // A shelved book with a saved chapter previews that chapter instead of the default one.
        if (onShelf && item.getChapterid() > 0) {
            mPresenter.loadChapterContent(bid, "" + item.getChapterid());
        }
    }

    /**
     * The book goes onto this device's shelf and, through the presenter, onto the user's shelf on
     * the server.
     */
    private void gor_addToShelf() {
        // A shelved book is not inserted twice.
        if (onShelf) {
            ToastUtils.show(GorAppUtils.convertLocaleText("已在书架"));
            return;
        }
        if (bookEntity == null || bookEntity.getData() == null) {
            ToastUtils.show(GorAppUtils.convertLocaleText("书籍信息加载中，请稍后"));
            return;
        }
        // The local insert and the UI update come first, then the server call, whose result
        // arrives in gor_collectionResult, then the shelf event.
        DbSessionHelper.getInstance().insertBookShelf(bookEntity);
        onShelf = true;
        collection_text.setText(GorAppUtils.convertLocaleText("已在书架"));
        collectionImageView.setSelected(true);
        mPresenter.submitCollection(bid);
        LiveDataBus.get().with(EventKeys.updateBookShelfEvent).postValue(new EventKeys.SyncMarker());
    }

    /**
     * Opens the reader at chapterId; without one at the shelf's chapter, the chapter a caller
     * asked for, or the book's first.
     */
    private void gor_read(String chapterId) {
        // Fallback order: the shelf's chapter, the caller's, bookEntity's chpid, then bookInfo's.
        // With no shelf row and a startChapterId of "57" the reader opens at "57"; with neither,
        // it opens at the book's chpid.
        if (TextUtils.isEmpty(chapterId)) {
            ShelfItemBean item = gor_shelfItem();
            if (item != null && item.getChapterid() > 0) {
                chapterId = "" + item.getChapterid();
            } else if (!TextUtils.isEmpty(startChapterId)) {
                chapterId = startChapterId;
            } else if (bookEntity != null && bookEntity.getData() != null) {
                chapterId = bookEntity.getData().getChpid();
            } else if (bookInfo != null) {
                chapterId = bookInfo.getChpid();
            }
        }
        // The full launch uses bookEntity, with dftCover when imageUrl is empty, and its source;
        // the bookInfo launch passes the cover and an empty source.
        if (bookEntity != null && bookEntity.getData() != null) {
            GorBookEntity.DataBean data = bookEntity.getData();
            GorReadActivity.startActivity(this, bid, data.getName(), data.getAuthor(), chapterId, onShelf,
                    TextUtils.isEmpty(data.getImageUrl()) ? data.getDftCover() : data.getImageUrl(), data.getSource());
        } else if (bookInfo != null) {
            GorReadActivity.startActivity(this, bid, bookInfo.getCatename(), bookInfo.getAuthor(), chapterId, onShelf, bookInfo.getCover(), "");
        } else {
            ToastUtils.show(GorAppUtils.convertLocaleText("书籍信息加载中，请稍后"));
        }
    }

    // ------------------------------------------------------------------ presenter callbacks

    @Override
    public void gor_clientGetBookInfoSuccess(GorClientBookInfoEntity entity) {
        // Any reply stops the swipe spinner, including a refresh that brings nothing.
        mContentSwipeLayout.setRefreshing(false);
        // An empty reply shows the error view only when nothing has loaded yet; a failed refresh
        // keeps the old page.
        if (entity == null || TextUtils.isEmpty(entity.getBid())) {
            if (bookInfo == null) {
                loadStateError();
            }
            return;
        }
        bookInfo = entity;
        switchLoadView(LoadState.SUCCESS);
        // The header gallery takes list items, so the four fields are copied into a JsonObject and
        // turned by Gson into the one ContentBean in galleryBooks.
        JsonObject json = new JsonObject();
        json.addProperty("bid", entity.getBid());
        json.addProperty("catename", entity.getCatename());
        json.addProperty("author", entity.getAuthor());
        json.addProperty("cover", entity.getCover());
        galleryBooks.clear();
        galleryBooks.add(new Gson().fromJson(json, GorListmodulesBeanEntity.DataBean.ContentBean.class));
        galleryAdapter.notifyDataSetChanged();
        sections.clear();
        if (entity.getShow_section() != null) {
            sections.addAll(entity.getShow_section());
        }
        // One column per section puts all sections in a single row, so three sections give three
        // columns; Math.max keeps the span at least 1 for an empty list, because GridLayoutManager
        // rejects a span below 1.
        sectionRv.setLayoutManager(new GridLayoutManager(this, Math.max(1, sections.size())));
        sectionAdapter.notifyDataSetChanged();
        actions.clear();
        if (entity.getAction_section() != null) {
            actions.addAll(entity.getAction_section());
        }
        actionRv.setLayoutManager(new GridLayoutManager(this, Math.max(1, actions.size())));
        actionAdapter.notifyDataSetChanged();
        String intro = TextUtils.isEmpty(entity.getIntro()) ? "" : entity.getIntro().trim();
        // The author line is added in front only when an author is present.
        tv_jianjie.setText(GorAppUtils.convertLocaleText((TextUtils.isEmpty(entity.getAuthor()) ? "" : "作者：" + entity.getAuthor() + "\n") + intro));
        // This label holds for a finished book, because gor_showChapters leaves mulu alone when
        // lzinfo is "1".
        if (TextUtils.equals(entity.getLzinfo(), "1")) {
            mulu.setText(GorAppUtils.convertLocaleText("已完结"));
        }
        // A book that is not on the shelf previews the caller's chapter or the default one; a
        // shelved book gets its chapter from gor_refreshShelfState.
        if (!onShelf && !TextUtils.isEmpty(entity.getChpid())) {
            mPresenter.loadChapterContent(bid, TextUtils.isEmpty(startChapterId) ? entity.getChpid() : startChapterId);
        }
    }

    @Override
    public void gor_GetBookInfoSuccess(GorBookEntity entity, int position) {
        // An empty reply keeps the previous bookEntity.
        if (entity != null && entity.getData() != null) {
            bookEntity = entity;
        }
    }

    @Override
    public void continueToGet() {
    }

    @Override
    public void loadStateError() {
        mContentSwipeLayout.setRefreshing(false);
        // The error or no-network view replaces the page only while no book info is shown.
        if (bookInfo == null) {
            switchLoadView(NetworkUtils.isConnected(this) ? LoadState.ERROR : LoadState.NO_NETWORK);
        }
    }

    @Override
    public void gor_dissmissLoading() {
        mContentSwipeLayout.setRefreshing(false);
    }

    @Override
    public void gor_getChapterListFromNetSuccess(List<GorChapterModelEntity> list, boolean isNeedRefresh) {
        gor_showChapters(list);
    }

    @Override
    public void gor_getChapterListFromDBSuccess(List<GorChapterModelEntity> list) {
        // An empty local list triggers a server fetch, whose answer comes back in
        // gor_getChapterListFromNetSuccess.
        if (list == null || list.isEmpty()) {
            mPresenter.loadChapterList(bid, false);
        } else {
            gor_showChapters(list);
        }
    }

    private void gor_showChapters(List<GorChapterModelEntity> list) {
        if (list == null) {
            return;
        }
        chapters.clear();
        // Copied in the server's order, then reversed if the toggle is on, so the display keeps
        // the user's chosen order.
        chapters.addAll(list);
        if (chaptersReversed) {
            Collections.reverse(chapters);
        }
        catalogueAdapter.notifyDataSetChanged();
        // Both counts use the list's size, whatever its displayed order.
        tvCategoryTypes.setText(GorAppUtils.convertLocaleText("目录") + "(" + list.size() + ")");
        if (bookInfo == null || !TextUtils.equals(bookInfo.getLzinfo(), "1")) {
            mulu.setText(GorAppUtils.convertLocaleText("共" + list.size() + "章"));
        }
    }

    /**
     * The chapter to read on: its name, and the start of its text when the reply carries it.
     */
    @Override
    public void gor_chaptercontentSuccess(GorChapterModelEntity entity) {
        if (entity == null) {
            return;
        }
        tv_chapter_name.setText(GorAppUtils.convertLocaleText(entity.ChapterName));
        // Cleared first so an empty or undecodable body does not leave the previous chapter's text
        // behind.
        tv_chapter_context.setText("");
        if (!TextUtils.isEmpty(entity.Content)) {
            try {
                // The decoded bytes are read as UTF-8; text longer than 120 characters is cut to
                // 120 plus an ellipsis, so 300 characters show as 120 and "…".
                String text = new String(ContentCodec.decode(entity.Content), "utf-8").trim();
                tv_chapter_context.setText(GorAppUtils.convertLocaleText(text.length() > 120 ? text.substring(0, 120) + "…" : text));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void gor_clientGetRecommendSuccess(GorBookDetailRecommendEntity entity) {
        // Cleared on every reply, so an empty one hides the whole section.
        recommends.clear();
        if (entity != null && entity.getData() != null && entity.getData().getBooks() != null) {
            recommends.addAll(entity.getData().getBooks());
            if (!TextUtils.isEmpty(entity.getData().getTitle())) {
                tv_subTitle.setText(GorAppUtils.convertLocaleText(entity.getData().getTitle()));
            }
        }
        ll_recommond_list.setVisibility(recommends.isEmpty() ? View.GONE : View.VISIBLE);
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void gor_clientGetBookListsSuccess(List<GorClientBookInfoEntity> books) {
    }

    @Override
    public void gor_clientGetBookCommentSuccess(GorBookCommentEntity data) {
        comments.clear();
        notices.clear();
        if (data != null) {
            if (data.getCommentList() != null) {
                comments.addAll(data.getCommentList());
            }
            if (data.getGonggaoList() != null) {
                notices.addAll(data.getGonggaoList());
            }
        }
        // The empty state shows only when both comments and notices are empty.
        comment_nodata.setVisibility(comments.isEmpty() && notices.isEmpty() ? View.VISIBLE : View.GONE);
        // The count goes in parentheses, so five comments show "(5)"; with none the label stays
        // blank.
        allComment.setText(comments.isEmpty() ? "" : "(" + comments.size() + ")");
        noticeAdapter.notifyDataSetChanged();
        // The comment adapter gets the list through setData, while the notice adapter is only
        // notified.
        commentAdapter.setData(comments);
    }

    @Override
    public void gor_clientGetBookStatusSuccess(GorBookStatusEntity entity) {
    }

    @Override
    public void gor_collectionResult(boolean collection, String msg) {
        // A failed submission shows the server's message instead of the success text.
        ToastUtils.show(GorAppUtils.convertLocaleText(collection ? "加入书架成功" : msg));
    }

    /**
     * The share dialog (share only) or the reward dialog, for the book's action sections; the
     * presenter may call from a worker thread.
     */
    @Override
    public void gor_showDialog(final GorClientBookInfoEntity entity, boolean isAutoBuy) {
        // runOnUiThread moves the work to the main thread, where views and dialogs are built.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped while the screen is closing, since a dialog needs a live window.
                if (isFinishing() || entity == null) {
                    return;
                }
                // Only "share" opens the share dialog; any other flag, including those from action
                // tiles, opens Gor_BookDetailDialog on that flag and dialogTitle.
                if ("share".equals(dialogFlag)) {
                    new Gor_BookDetailDialogWithNoGlod(GorBookCoverDescActivity.this, R.style.common_dialog, bid, entity).show();
                } else {
                    new Gor_BookDetailDialog(GorBookCoverDescActivity.this, R.style.common_dialog, bid, entity, dialogFlag, dialogTitle, new Gor_BookDetailDialog.CallBack() {
                        // The dialog drives this screen's central loading view through these
                        // callbacks.
                        @Override
                        public void showLoadding() {
                            switchLoadView(LoadState.LOADING_CENTER_DIALOG);
                        }

                        @Override
                        public void dissmissLoadding() {
                            switchLoadView(LoadState.SUCCESS);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * The download sheet: free chapters for everyone, the whole book as the order allows (a VIP
     * order gets GorDownloadDialog, others the sheet offering VIP).
     */
    @Override
    public void gor_getBookOrderSucess(GorBookOrderEntity entity) {
        // The sheets need bookEntity; until it arrives a wait toast shows.
        if (bookEntity == null || bookEntity.getData() == null) {
            ToastUtils.show(GorAppUtils.convertLocaleText("书籍信息加载中，请稍后"));
            return;
        }
        GorDownloadDialog.LoadingListener loadingListener = new GorDownloadDialog.LoadingListener() {
            @Override
            public void showLoadding() {
                switchLoadView(LoadState.LOADING_CENTER_DIALOG);
            }

            @Override
            public void dissmissLoadding() {
                switchLoadView(LoadState.SUCCESS);
            }
        };
        // An is_vip of 1 opens the sheet with both download paths; any other value opens the sheet
        // that offers VIP.
        if (entity.getIs_vip() == 1) {
            GorDownloadDialog dialog = new GorDownloadDialog(this, R.style.common_dialog, entity, bookEntity, loadingListener);
            dialog.setDownloadListener(new GorDownloadDialog.DownloadListener() {
                @Override
                public void startloadAll(String downUrl) {
                    // The book is recorded in the database before its task is queued. The
                    // whole-book and free paths differ only in the flags: false and 1 here, true
                    // and 0 below.
                    DbSessionHelper.getInstance().downloadBook(bookEntity, false, 0, 0, 1);
                    DownLoadService.getDownloadManager().addTask(bookEntity, downUrl, 1);
                    ToastUtils.show(GorAppUtils.convertLocaleText("已添加到后台下载列表"));
                }

                @Override
                public void startDownLoadFree(String downUrl) {
                    DbSessionHelper.getInstance().downloadBook(bookEntity, true, 0, 0, 0);
                    DownLoadService.getDownloadManager().addTask(bookEntity, downUrl, 0);
                    ToastUtils.show(GorAppUtils.convertLocaleText("已添加到后台下载列表"));
                }
            });
            dialog.show();
        } else {
            new GorDownloadDialogNotVip(this, R.style.common_dialog, entity, bookEntity, loadingListener).show();
        }
    }

    @Override
    public void gor_getBookOrderErro() {
        // A failed order fetch only shows a toast; no sheet opens.
        ToastUtils.show(GorAppUtils.convertLocaleText("获取下载信息失败，请重试"));
    }
}
