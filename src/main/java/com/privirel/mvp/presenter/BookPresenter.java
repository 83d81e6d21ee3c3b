/*
 * Loads and caches book data for a book detail screen and pushes each result to the attached
 * BookDetailView. Book info, client book info, book lists and comments are cached in CacheManager
 * as Gson JSON under a key built from a prefix, the book id and a "_jianti" or "_fanti" suffix
 * picked from the app locale. Public load methods either read that cache on a ThreadManager worker
 * thread, show any hit and then fall back to the network, or go straight to the network when their
 * boolean flag asks for it. Network calls go through bookService or collectionService as Rx
 * streams: doOnNext writes the cache before the subscriber hands the result to a view callback.
 * Chapter lists skip CacheManager and are stored through DbSessionHelper, both as raw catalog JSON
 * and as BookChpInfoBean rows.
 */
package com.privirel.mvp.presenter;

import com.privirel.R;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privirel.application.MyApplication;
import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.contract.BookDetailView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorBookCommentEntity;
import com.privirel.mvp.model.entity.GorBookDetailRecommendEntity;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookOrderEntity;
import com.privirel.mvp.model.entity.GorBookStatusEntity;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.mvp.model.entity.GorClientBookListsEntity;
import com.privirel.mvp.model.entity.db.BookChpInfoBean;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ThreadUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every Rx subscription is passed to addDisposable from BasePresenter, and many callbacks check
 * the inherited view field for null before using it.
 */
public class BookPresenter extends BasePresenter<BookDetailView> implements BookApi {

    /**
     * Serves the book endpoints: chapter content, client book info and lists, comments, status,
     * recommendations and full book info.
     */
    private ApiClient bookService;
    /**
     * Serves the endpoints that return raw strings: fetchBookDetailAlt, fetchLatestBooks and
     * fetchOrderInfo.
     */
    private ApiClient collectionService;
    private Context context;
    /**
     * Set to true on the main thread once a chapter list reaches the view, whether it came from
     * the network or from the database.
     */
    private boolean chaptersLoaded = false;

    /**
     * Holds only the latest loadChapterList subscription, which is also registered through
     * addDisposable.
     */
    Disposable disposable;

    public BookPresenter(Context context, ApiClient bookService, ApiClient collectionService) {
        this.context = context;
        this.bookService = bookService;
        this.collectionService = collectionService;
    }

    /**
     * Disposes only the stream saved in disposable, so it cancels the last chapter list download
     * and no other request.
     */
    public void cancelRequests() {
        if (null != disposable) disposable.dispose();
    }

    /**
     * The result goes to gor_chaptercontentSuccess; the error callback is empty, so a failed
     * request leaves the view without any notice.
     */
    public void loadChapterContent(String bookid, String chapterid) {
        addDisposable(bookService.fetchChapterModel(bookid, chapterid, "N")
                .doOnNext(new Consumer<GorChapterModelEntity>() {
                    @Override
                    public void accept(GorChapterModelEntity gorChapterModelEntity) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onChapterContentSuccess(entity),
                        error -> {
                        }));

    }

    /**
     * 获取书籍评论
     *
     * @param bookid
     * @param forceAcquire 是否强制从网络获取
     */
    public void loadBookComment(final String bookid, boolean forceAcquire) {
        // With forceAcquire false, the cache lookup runs on a worker thread so disk access stays
        // off the caller's thread; with true it goes straight to the network.
        if (!forceAcquire) {
            ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
                @Override
                public void run() {
                    super.run();
                    Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                    String prefix = "clientGetBookComment_" + bookid;
                    // Locale.SIMPLIFIED_CHINESE has country "CN", so zh_CN gives keys like
                    // "clientGetBookComment_42_jianti", while zh_TW, en_US or any other country
                    // gives "clientGetBookComment_42_fanti".
                    if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                        prefix = prefix + "_jianti";
                    } else {
                        prefix = prefix + "_fanti";
                    }
                    // onBookCommentSuccess writes this key, so a hit here is a comment response
                    // saved by an earlier network load.
                    String json = CacheManager.getInstance(MyApplication.getInstance()).get(prefix);
                    if (!TextUtils.isEmpty(json)) {
                        final GorBookCommentEntity entity = new Gson().fromJson(json, GorBookCommentEntity.class);
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null)
                                    ((BookDetailView) view).gor_clientGetBookCommentSuccess(entity);
                            }
                        });
                    } else {
                        // A cache miss while offline reports loadStateError instead of starting a
                        // request that cannot succeed.
                        if (NetworkUtils.isConnected(MyApplication.getInstance())) {
                            fetchBookComment(bookid);
                        } else {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != view)
                                        ((BookDetailView) view).loadStateError();
                                }
                            });
                        }
                    }
                }
            }, ThreadType.NORMAL_THREAD);
        } else {
            // Forced loads neither read nor skip the cache write: onBookCommentSuccess still
            // stores the fresh response.
            fetchBookComment(bookid);
        }
    }

    /**
     * 获取书籍详情并缓存
     *
     * @param bookid
     * @param showDialog
     */
    private void fetchClientBookInfo(final String bookid, final boolean showDialog) {
        // Stores the result under the same "clientbookinfo_" key as cacheClientBookInfo, but
        // passes it to gor_showDialog instead of gor_clientGetBookInfoSuccess, and a failure is
        // only printed, so no dialog appears.
        addDisposable(bookService.fetchClientBookInfo(bookid)
                .doOnNext(new Consumer<GorClientBookInfoEntity>() {
                    @Override
                    public void accept(GorClientBookInfoEntity entity) throws Exception {
                        String json = new Gson().toJson(entity);
                        Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                        String prefix = "clientbookinfo_" + bookid;
                        if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            prefix = prefix + "_jianti";
                        } else {
                            prefix = prefix + "_fanti";
                        }
                        // 60 * 60 * 24 * 7 comes to 604800, the lifetime passed to CacheManager
                        // for every entry this class writes.
                        CacheManager.getInstance(MyApplication.getInstance()).put(prefix, json, 60 * 60 * 24 * 7);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onShowDialog(showDialog, entity),
                        error -> {
                            error.printStackTrace();
                        }));
    }

    /**
     * 获取书籍详情
     *
     * @param bookid
     * @param detail
     */
    public void loadClientBookInfo(final String bookid, boolean detail) {
        // With detail true only the network is used; otherwise any cached copy is shown first and
        // the network is asked for fresh data either way.
        if (detail) {
            cacheClientBookInfo(bookid);
        } else {
            // The cache read runs on a worker thread, and only the view callback is posted back to
            // the main thread.
            ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
                @Override
                public void run() {
                    super.run();
                    Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                    String prefix = "clientbookinfo_" + bookid;
                    if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                        prefix = prefix + "_jianti";
                    } else {
                        prefix = prefix + "_fanti";
                    }
                    String json = CacheManager.getInstance(MyApplication.getInstance()).get(prefix);
                    // An empty or missing entry skips the early callback; the view then waits for
                    // the network result.
                    if (!TextUtils.isEmpty(json)) {
                        final GorClientBookInfoEntity entity = new Gson().fromJson(json, GorClientBookInfoEntity.class);
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null)
                                    ((BookDetailView) view).gor_clientGetBookInfoSuccess(entity);
                            }
                        });
                    }
                    // Runs on both a cache hit and a miss, even offline, so the view can receive a
                    // second callback, or a null one from onClientBookInfoError.
                    cacheClientBookInfo(bookid);
                }
            }, ThreadType.NORMAL_THREAD);
        }
    }

    /**
     * Fetches one book's client info, rewrites its cache entry in doOnNext, then hands it to
     * onClientBookInfoSuccess or onClientBookInfoError.
     */
    private void cacheClientBookInfo(String bookid) {
        addDisposable(bookService.fetchClientBookInfo(bookid)
                .doOnNext(new Consumer<GorClientBookInfoEntity>() {
                    @Override
                    public void accept(GorClientBookInfoEntity entity) throws Exception {
                        String json = new Gson().toJson(entity);
                        Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                        String prefix = "clientbookinfo_" + bookid;
                        if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            prefix = prefix + "_jianti";
                        } else {
                            prefix = prefix + "_fanti";
                        }
                        CacheManager.getInstance(MyApplication.getInstance()).put(prefix, json, 60 * 60 * 24 * 7);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onClientBookInfoSuccess(entity), error -> onClientBookInfoError(error)));
    }

    /**
     * No null check on view here, unlike the callbacks that test it first.
     */
    private void onClientBookInfoSuccess(GorClientBookInfoEntity entity) throws Exception {
        view.gor_clientGetBookInfoSuccess(entity);
    }

    /**
     * On failure the view gets null through the success callback, so it must treat null as "no
     * data", and then the loading indicator is dismissed.
     */
    private void onClientBookInfoError(Throwable error) throws Exception {
        view.gor_clientGetBookInfoSuccess(null);
        view.gor_dissmissLoading();
        error.printStackTrace();
    }

    /**
     * The whole list response is split into one "clientbookinfo_" cache entry per book, keyed by
     * each item's own bid, so later single-book lookups can hit those entries.
     */
    private void cacheClientBookLists(String bids) {
        addDisposable(bookService.fetchClientBookLists(bids)
                .doOnNext(new Consumer<GorClientBookListsEntity>() {
                    @Override
                    public void accept(GorClientBookListsEntity entity) throws Exception {
                        Gson gson = new Gson();
                        Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                        // Gson and the locale are created once before the loop and reused for
                        // every item.
                        for (GorClientBookInfoEntity bean : entity.getData()) {
                            String json = gson.toJson(bean);
                            String prefix = "clientbookinfo_" + bean.getBid();
                            if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                                prefix = prefix + "_jianti";
                            } else {
                                prefix = prefix + "_fanti";
                            }
                            CacheManager.getInstance(MyApplication.getInstance()).put(prefix, json, 60 * 60 * 24 * 7);
                        }
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onClientBookListsSuccess(entity), error -> onClientBookListsError(error)));
    }

    private void onClientBookListsSuccess(GorClientBookListsEntity entity) throws Exception {
        ((BookDetailView) view).gor_clientGetBookListsSuccess(entity.getData());
    }

    /**
     * Online failures give the view null and dismiss loading; offline failures post loadStateError
     * to the main thread instead.
     */
    private void onClientBookListsError(Throwable error) throws Exception {
        if (NetworkUtils.isConnected(MyApplication.getInstance())) {
            ((BookDetailView) view).gor_clientGetBookListsSuccess(null);
            view.gor_dissmissLoading();
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (null != view) ((BookDetailView) view).loadStateError();
                }
            });
        }
        error.printStackTrace();
    }

    /**
     * bids is a comma-separated id list; acquire true skips the cache and fetches the whole list
     * from the network.
     */
    public void loadClientBookLists(final String bids, boolean acquire) {
        if (acquire) {
            cacheClientBookLists(bids);
        } else {
            ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
                @Override
                public void run() {
                    super.run();
                    Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                    // For example "12,34" splits into two ids, and the cache is only used when
                    // both ids have valid entries.
                    String bidString[] = bids.split(",");
                    GorClientBookListsEntity entity = new GorClientBookListsEntity();
                    List<GorClientBookInfoEntity> listEntities = new ArrayList<>();
                    int count = 0;
                    int loadSuccessCount = 0;
                    for (String bid : bidString) {
                        count++;
                        String prefix = "clientbookinfo_" + bid;
                        if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            prefix = prefix + "_jianti";
                        } else {
                            prefix = prefix + "_fanti";
                        }
                        String json = CacheManager.getInstance(MyApplication.getInstance()).get(prefix);
                        // An entry only counts when its bid and catename are both non-empty, so a
                        // partly filled cached object makes the list go to the network.
                        if (!TextUtils.isEmpty(json)) {
                            GorClientBookInfoEntity entity1 = new Gson().fromJson(json, new TypeToken<GorClientBookInfoEntity>() {
                            }.getType());
                            if (!TextUtils.isEmpty(entity1.getBid()) && !TextUtils.isEmpty(entity1.getCatename())) {
                                loadSuccessCount++;
                                listEntities.add(entity1);
                            }
                        }
                    }
                    // Any miss, even one id out of many, discards the partial list and reloads
                    // every id; for "12,34" with only 12 cached, count is 2 and loadSuccessCount
                    // is 1, so the network is used.
                    if (count == loadSuccessCount && !listEntities.isEmpty()) {
                        entity.setData(listEntities);
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != view)
                                    ((BookDetailView) view).gor_clientGetBookListsSuccess(listEntities);
                            }
                        });
                    } else {
                        // A partial cache while offline shows loadStateError instead of the books
                        // that were found.
                        if (NetworkUtils.isConnected(MyApplication.getInstance())) {
                            cacheClientBookLists(bids);
                        } else {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != view)
                                        ((BookDetailView) view).loadStateError();
                                }
                            });
                        }
                    }
                }
            }, ThreadType.NORMAL_THREAD);
        }
    }

    /**
     * 获取书籍评论
     *
     * @param bookid
     */
    private void fetchBookComment(final String bookid) {
        // The response is cached and shown by onBookCommentSuccess; errors are only printed and
        // the view is not told.
        addDisposable(bookService.fetchBookComments(bookid)
                .doOnNext(new Consumer<GorBookCommentEntity>() {
                    @Override
                    public void accept(GorBookCommentEntity gorBookCommentEntity) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onBookCommentSuccess(bookid, entity), error -> error.printStackTrace()));
    }

    /**
     * The status result goes straight to gor_clientGetBookStatusSuccess; failures are only
     * printed.
     */
    public void loadBookStatus(String bookid) {
        addDisposable(bookService.fetchBookStatus(bookid)
                .doOnNext(new Consumer<GorBookStatusEntity>() {
                    @Override
                    public void accept(GorBookStatusEntity entity) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onBookStatusSuccess(entity), error -> error.printStackTrace()));
    }

    /**
     * 是否显示详情弹窗
     *
     * @param bookid
     * @param showDialog
     */
    public void showBookDialog(final String bookid, boolean showDialog) {
        // Unlike the other loaders, the cache read runs on the calling thread, not on a
        // ThreadManager task.
        GorClientBookInfoEntity entity = null;
        Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
        String prefix = "clientbookinfo_" + bookid;
        if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
            prefix = prefix + "_jianti";
        } else {
            prefix = prefix + "_fanti";
        }
        String json = CacheManager.getInstance(MyApplication.getInstance()).get(prefix);
        if (!TextUtils.isEmpty(json)) {
            entity = new Gson().fromJson(json, GorClientBookInfoEntity.class);
        }
        // A cached entry without action_section counts as a miss, so fetchClientBookInfo loads a
        // full copy before the dialog is shown.
        if (null != entity && null != entity.getAction_section()) {
            view.gor_showDialog(entity, showDialog);
        } else {
            // The network path calls gor_showDialog after switching to the main thread.
            fetchClientBookInfo(bookid, showDialog);
        }
    }

    private void onBookStatusSuccess(GorBookStatusEntity entity) throws Exception {
        view.gor_clientGetBookStatusSuccess(entity);
    }

    /**
     * The cache key uses the bookid given to fetchBookComment, since the response is stored before
     * the view sees it.
     */
    private void onBookCommentSuccess(String bookid, GorBookCommentEntity entity) throws Exception {
        String json = new Gson().toJson(entity);
        Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
        String prefix = "clientGetBookComment_" + bookid;
        if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
            prefix = prefix + "_jianti";
        } else {
            prefix = prefix + "_fanti";
        }
        // The entry is written before the view callback, so an exception thrown by the view does
        // not stop the cache write.
        CacheManager.getInstance(MyApplication.getInstance()).put(prefix, json, 60 * 60 * 24 * 7);
        view.gor_clientGetBookCommentSuccess(entity);
    }

    /**
     * Passes showDialog through unchanged so the view decides whether to open the dialog.
     */
    private void onShowDialog(boolean showDialog, GorClientBookInfoEntity entity) throws Exception {
        if (null != view)
            view.gor_showDialog(entity, showDialog);
    }

    private void onChapterContentSuccess(GorChapterModelEntity entity) throws Exception {
        if (null != view)
            ((BookDetailView) view).gor_chaptercontentSuccess(entity);
    }

    /**
     * Recommendations are not cached; the result goes straight to gor_clientGetRecommendSuccess
     * and errors are only printed.
     */
    public void loadBookRecommend(String bookid) {
        addDisposable(bookService.fetchBookDetailRecommend(bookid)
                .doOnNext(new Consumer<GorBookDetailRecommendEntity>() {
                    @Override
                    public void accept(GorBookDetailRecommendEntity gorBookDetailRecommendEntity) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onRecommendSuccess(entity),
                        error -> {
                            error.printStackTrace();
                        }));
    }

    private void onRecommendSuccess(GorBookDetailRecommendEntity entity) throws Exception {
        view.gor_clientGetRecommendSuccess(entity);
    }

    /**
     * Converts the int id to a string and sends it; the response is ignored and no view callback
     * is made.
     */
    public void submitBookId(int bookid) {
        addDisposable(collectionService.fetchBookDetailAlt(bookid + "")
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(s -> {

                }, error -> error.printStackTrace()));
    }

    /**
     * The chapter JSON is processed in doOnNext on the subscription thread, and the subscriber's
     * onNext is empty, so all the work happens in cacheChapterList.
     */
    public void loadChapterList(final String bookId, final boolean delete) {
        disposable = collectionService.fetchLatestBooks(bookId)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(final String chapterListJsonFromNet) throws Exception {
                        cacheChapterList(bookId, chapterListJsonFromNet, delete);
                    }
                })
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(s -> {

                }, error -> error.printStackTrace());
        // The same stream is tracked in the field for cancelRequests and in addDisposable for the
        // presenter's own cleanup.
        addDisposable(disposable);
    }

    /**
     * delete is not used here; it is only passed to gor_getChapterListFromNetSuccess.
     */
    private void cacheChapterList(final String bookId, final String chapterListJsonFromNet, final boolean delete) {
        // The raw catalog JSON is saved first, which is what loadChapterListFromDb reads back
        // later.
        DbSessionHelper.getInstance().addBookCatalog(bookId, chapterListJsonFromNet);

        //封装章节数据，准备给用户看
        final List<GorChapterModelEntity> chapterList = new Gson().fromJson(chapterListJsonFromNet, new TypeToken<List<GorChapterModelEntity>>() {
        }.getType());

        // Copies Chapter_ID into ID for every chapter, matching onChapterListFromDb, so view code
        // can rely on ID from either source.
        for (GorChapterModelEntity bean : chapterList) {
            bean.ID = bean.Chapter_ID;
        }
        // The view is notified before the per-chapter rows are built and saved, so it can show
        // chapters while that work is still running.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                chaptersLoaded = true;
                if (null != view) {
                    ((BookDetailView) view).gor_getChapterListFromNetSuccess(chapterList, delete);
                }
            }
        });

        // Builds one BookChpInfoBean per chapter; an empty list skips the save entirely.
        List<BookChpInfoBean> chpInfoBeanArrayList = new ArrayList<>();
        if (chapterList.size() > 0) {
            for (int i = 0; i < chapterList.size(); i++) {
                GorChapterModelEntity bean = chapterList.get(i);
                // If the presenter is detached during the loop, it returns at once and
                // saveChapterInfos is not called, though the raw catalog has already been stored.
                if (isDetached) {
                    return;
                }
                BookChpInfoBean chpInfoBean = new BookChpInfoBean(bean.ID, bean.ChapterName, bean.BookID, bean.IsVipChapter, bean.Category_ID, bean.PreviousChapterId, bean.NextChapterId, bean.ChapterCategoryName, bean.IsOrder);
                chpInfoBeanArrayList.add(chpInfoBean);
            }
            // All rows are written in one saveChapterInfos call after the loop.
            DbSessionHelper.getInstance().saveChapterInfos(chpInfoBeanArrayList);
        }
    }

    /**
     * ac true loads from the network only; false runs BookInfoLoadTask, which checks both caches
     * before deciding whether to fetch.
     */
    public void loadBookInfo(final String bookid, boolean ac) {
        if (ac) {
            fetchBookInfo(bookid);
        } else {
            ThreadManager.getInstance().execute(new BookInfoLoadTask(this, ThreadPriority.NORMAL, bookid), ThreadType.NORMAL_THREAD);
        }
    }

    /**
     * 从网络获取书籍详情并缓存
     *
     * @param bookid
     */
    final void fetchBookInfo(final String bookid) {
        // Package-private so BookInfoLoadTask can call it; the GorBookEntity is cached under
        // "bookinfo_" in doOnNext before onBookInfoSuccess sees it.
        addDisposable(bookService.fetchBookById(bookid)
                .doOnNext(new Consumer<GorBookEntity>() {
                    @Override
                    public void accept(GorBookEntity gorBookEntity) throws Exception {
                        String json = new Gson().toJson(gorBookEntity);
                        Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                        String prefix = "bookinfo_" + bookid;
                        if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            prefix = prefix + "_jianti";
                        } else {
                            prefix = prefix + "_fanti";
                        }
                        CacheManager.getInstance(MyApplication.getInstance()).put(prefix, json, 60 * 60 * 24 * 7);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onBookInfoSuccess(entity),
                        error -> onBookInfoError(error)));
    }

    /**
     * The chapter id comes from Integer.parseInt on data.chpid, so a missing or non-numeric value
     * throws here.
     */
    private void onBookInfoSuccess(com.privirel.mvp.model.entity.GorBookEntity gorBookEntity) throws Exception {
        view.gor_GetBookInfoSuccess(gorBookEntity, Integer.parseInt(gorBookEntity.getData().getChpid()));
    }

    /**
     * Dismisses loading only; no error state or null result is sent to the view.
     */
    private void onBookInfoError(Throwable error) throws Exception {
        view.gor_dissmissLoading();
        error.printStackTrace();
    }

    /**
     * Whatever the cause, an empty result and a failed read both reach the view as null through
     * gor_getChapterListFromDBSuccess.
     */
    private void onChapterListFromDb(String json, Throwable error) throws Exception {
        if (!TextUtils.isEmpty(json)) {
            List<GorChapterModelEntity> chapterList = new Gson().fromJson(json, new TypeToken<List<GorChapterModelEntity>>() {
            }.getType());
            for (GorChapterModelEntity bean : chapterList) {
                bean.ID = bean.Chapter_ID;
            }
            if (null != view) {
                chaptersLoaded = true;
                ((BookDetailView) view).gor_getChapterListFromDBSuccess(chapterList);
            }
        } else {
            if (null != view) {
                ((BookDetailView) view).gor_getChapterListFromDBSuccess(null);
            }
        }
    }

    /**
     * The two-argument subscribe passes either the value or the error, so on failure json is null
     * and onChapterListFromDb reports null.
     */
    public void loadChapterListFromDb(String bookid) {
        addDisposable(DbSessionHelper.getInstance().getBookCatalog(bookid)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe((json, error) -> onChapterListFromDb(json, error)));
    }

    /**
     * A null id returns without any callback; otherwise the collection response is checked in
     * onCollectionResponse.
     */
    public void submitCollection(String bookId) {
        if (null == bookId) {
            return;
        }
        addDisposable(collectionService.fetchBookDetailAlt(bookId)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(json -> onCollectionResponse(json), error -> onCollectionError(error)));
    }

    /**
     * Network failures show the string resource api_internet_error_msg, while malformed responses
     * use api_data_error_msg in onCollectionResponse.
     */
    private void onCollectionError(Throwable throwable) throws Exception {
        view.gor_collectionResult(false, MyApplication.getInstance().getString(R.string.api_internet_error_msg));
        throwable.printStackTrace();
    }

    private void onCollectionResponse(String json) throws Exception {
        // An empty body returns without telling the view, so no collection result is shown for it.
        if (json.length() == 0) return;
        try {
            JSONObject object = new JSONObject(json);
            int status = object.getInt("status"); //Get server status number
            String message = object.getString("message");
            // Status 1 counts as success; any other status is a failure with the server's
            // message. A missing field throws JSONException and is reported as failure.
            if (null != view) {
                ((BookDetailView) view).gor_collectionResult(status == 1, status == 1 ? "" : message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.gor_collectionResult(false, MyApplication.getInstance().getString(R.string.api_data_error_msg));
        }
    }

    /**
     * A null id returns without notifying the view; any error goes to gor_getBookOrderErro.
     */
    public void loadBookOrder(final String bookid) {
        if (null == bookid) {
            return;
        }
        addDisposable(collectionService.fetchOrderInfo(bookid)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onBookOrderResponse(entity), error -> onBookOrderError(error)));
    }

    /**
     * Transport errors and empty bodies both end in the same gor_getBookOrderErro callback.
     */
    private void onBookOrderError(Throwable throwable) throws Exception {
        view.gor_getBookOrderErro();
        throwable.printStackTrace();
    }

    private void onBookOrderResponse(String json) throws Exception {
        // An empty response counts as an order failure, not as "no order".
        if (json.length() == 0) {
            view.gor_getBookOrderErro();
            return;
        } else {
            // Gson can give null, for example for the JSON literal null, so the null check below
            // also covers parse results.
            GorBookOrderEntity entity = new Gson().fromJson(json, new TypeToken<GorBookOrderEntity>() {
            }.getType());
            if (null != view && null != entity) {
                ((BookDetailView) view).gor_getBookOrderSucess(entity);
            }
        }
    }

    /**
     * 从缓存读取书籍详情（先读完整详情，再读客户端详情），有网络时再从网络刷新
     */
    private static class BookInfoLoadTask extends PriorityTask {
        /**
         * Holds the presenter so the task can reach its view and fetchBookInfo from the worker
         * thread.
         */
        final BookPresenter presenter;
        final String bookid;

        BookInfoLoadTask(BookPresenter presenter, ThreadPriority priority, String bookid) {
            super(priority);
            this.presenter = presenter;
            this.bookid = bookid;
        }

        /**
         * Prefers the full "bookinfo_" cache, then falls back to the "clientbookinfo_" cache, then
         * the network, and shows loadStateError when none of these is possible.
         */
        @Override
        public void run() {
            super.run();
            Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
            String prefix = "bookinfo_" + bookid;
            if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                prefix = prefix + "_jianti";
            } else {
                prefix = prefix + "_fanti";
            }
            // Both keys are read before any branch is chosen, even though clientJson is only used
            // when json is empty.
            String json = CacheManager.getInstance(MyApplication.getInstance()).get(prefix);
            String clientPrefix = "clientbookinfo_" + bookid;
            if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                clientPrefix = clientPrefix + "_jianti";
            } else {
                clientPrefix = clientPrefix + "_fanti";
            }
            String clientJson = CacheManager.getInstance(MyApplication.getInstance()).get(clientPrefix);
            // A cached full entry is shown, and if the device is online continueToGet is called
            // and fetchBookInfo refreshes it.
            if (!TextUtils.isEmpty(json)) {
                final GorBookEntity entity = new Gson().fromJson(json, GorBookEntity.class);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != presenter.view && null != entity && null != entity.getData()) {
                            ((BookDetailView) presenter.view).gor_GetBookInfoSuccess(entity, Integer.parseInt(entity.getData().getChpid()));
                        }
                        // The network check and fetchBookInfo run inside the main-thread runnable,
                        // so the refresh starts after the cached data has been shown.
                        if (NetworkUtils.isConnected(MyApplication.getInstance())) {
                            if (null != presenter.view)
                                ((BookDetailView) presenter.view).continueToGet();
                            presenter.fetchBookInfo(bookid);
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(clientJson)) {
                // A GorBookEntity is built from the lighter client info so the view can use its
                // usual gor_GetBookInfoSuccess path.
                GorClientBookInfoEntity clientEntity = new Gson().fromJson(clientJson, GorClientBookInfoEntity.class);
                final GorBookEntity entity = new GorBookEntity();
                // With no parsable client entry or an empty bid, the entity has no data, the view
                // callback below is skipped, and only the network refresh can fill the screen.
                if (null != clientEntity && !TextUtils.isEmpty(clientEntity.getBid())) {
                    entity.setMessage("ok");
                    entity.setStatus(1);
                    GorBookEntity.DataBean bean = new GorBookEntity.DataBean();
                    // ID is parsed from bid, so a non-numeric bid throws on this worker thread
                    // before anything is posted.
                    bean.ID = Integer.parseInt(clientEntity.getBid());
                    bean.setSiteBookID(clientEntity.getBid());
                    bean.setName(clientEntity.getCatename());
                    bean.setInformation(clientEntity.getIntro());
                    bean.setAuthor(clientEntity.getAuthor());
                    bean.setIsFinished(clientEntity.getLzinfo());
                    bean.setLzinfo(clientEntity.getLzinfo());
                    // Client info carries no chapter count or reading position, so these start at
                    // "0" and 0.
                    bean.setChapterCount("0");
                    bean.setCurrentchapter(0);
                    bean.setImageUrl(clientEntity.getCover());
                    bean.setCharnum(clientEntity.getCharnum());
                    bean.setChpid(clientEntity.getChpid());
                    bean.setDftCover(clientEntity.getCover());
                    bean.setSource("");
                    entity.setData(bean);
                }
                // Chapter id parsing in this runnable uses chpid copied from the client entry, the
                // same value the full path takes from data.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != presenter.view && null != entity && null != entity.getData()) {
                            ((BookDetailView) presenter.view).gor_GetBookInfoSuccess(entity, Integer.parseInt(entity.getData().getChpid()));
                        }
                        if (NetworkUtils.isConnected(MyApplication.getInstance())) {
                            if (null != presenter.view)
                                ((BookDetailView) presenter.view).continueToGet();
                            presenter.fetchBookInfo(bookid);
                        }
                    }
                });
            } else if (NetworkUtils.isConnected(MyApplication.getInstance())) {
                // Neither cache has data but the device is online, so fetchBookInfo starts from
                // this worker thread without a prior callback or continueToGet.
                presenter.fetchBookInfo(bookid);
            } else {
                // Both caches are empty and the device is offline, so the view is told to show its
                // error state.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != presenter.view)
                            ((BookDetailView) presenter.view).loadStateError();
                    }
                });
            }
        }
    }
}
