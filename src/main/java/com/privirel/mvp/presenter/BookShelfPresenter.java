/*
 * Presenter for a bookshelf screen: it reads shelf rows from the local database, loads user,
 * banner, recommendation and book-detail data through two ApiClient instances, and passes each
 * result to the BookShelfView held in the inherited `view` field. Most public loaders build an Rx
 * chain, register it with addDisposable so BasePresenter owns its lifetime, and route results to
 * small private handlers. Chapter progress is checked two ways: fetchChapterOrders compares server
 * chapter counts with stored counts and marks rows for update, while refreshChapterOrders and
 * loadBookShelf post "books[id]=chapterId" form data to a check endpoint and turn each reply entry
 * into a dash-joined info string keyed by book id. loadBookShelf uses those strings to filter the
 * shelf when its type is not 0.
 */
package com.privirel.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.contract.BookShelfView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.api.ApiUrls;
import com.privirel.mvp.model.entity.BulkAddEntity;
import com.privirel.mvp.model.entity.GorBannerBeanWithStatusEntity;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookInfoEntity;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.GorBookShelfRecommendEntity;
import com.privirel.mvp.model.entity.GorBookUpdateEntity;
import com.privirel.mvp.model.entity.GorSmartRecommendList;
import com.privirel.mvp.model.entity.GorUserEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.BookGroupParser;
import com.privirel.utils.CacheManager;
import com.privirel.utils.FileUtils;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.TimeUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every view callback goes through the `view` field from BasePresenter; some handlers null-check
 * it and others call it directly, so those must only run while a view is attached.
 */
public class BookShelfPresenter extends BasePresenter<BookShelfView> implements BookApi {

    private Context context;
    /**
     * bookApi serves banner, book detail, shelf recommendation and smart recommendation calls;
     * userApi serves uploads, chapter counts, user info and the bulk upload path.
     */
    private ApiClient bookApi;
    private ApiClient userApi;

    public BookShelfPresenter(Context context, ApiClient bookApi, ApiClient userApi) {
        this.context = context;
        this.bookApi = bookApi;
        this.userApi = userApi;
    }

    /**
     * Empty input is ignored; otherwise the JSON is parsed with a lenient Gson, and any parse or
     * view failure is caught and printed, so the view receives no callback in that case.
     */
    private void handleUserInfo(String result) throws Exception {
        if (!TextUtils.isEmpty(result)) {
            try {
                GorUserEntity gorUserEntity = new GsonBuilder().setLenient().serializeNulls().create().fromJson(result, new TypeToken<GorUserEntity>() {
                }.getType());
                if (view != null) {
                    view.gor_getUserInfo(gorUserEntity);
                }
            } catch (Exception e) {
                System.out.println("PersonPresenter个人中心数据解析异常" + e.toString());
            }
        }
    }

    /**
     * Calls the view without a null check, so it relies on a view being attached when the banner
     * chain emits.
     */
    private void onBannerLoaded(GorBannerBeanWithStatusEntity result) throws Exception {
        view.gor_resolveBannerData(result);
    }

    /**
     * Wraps each ShelfItemBean in a new GorBookShelfEntity, keeping database order, and sends the
     * whole list in one callback; an empty list yields an empty callback rather than none.
     */
    private void onShelfLoaded(List result) throws Exception {
        List<GorBookShelfEntity> gorBookShelf = new ArrayList<GorBookShelfEntity>();
        for (ShelfItemBean shelfItemBean : (List<ShelfItemBean>) result) {
            GorBookShelfEntity gorBookShelfEntity = new GorBookShelfEntity();
            gorBookShelfEntity.setBookShelf(shelfItemBean);
            gorBookShelf.add(gorBookShelfEntity);
        }

        view.gor_getAllBookShelfSuccess(gorBookShelf);
    }

    /**
     * Same wrapping as onShelfLoaded; used for the filtered path of loadBookShelf so the view gets
     * the list after type filtering.
     */
    private void onShelfReloaded(List result) throws Exception {
        List<GorBookShelfEntity> gorBookShelf = new ArrayList<GorBookShelfEntity>();
        for (ShelfItemBean shelfItemBean : (List<ShelfItemBean>) result) {
            GorBookShelfEntity gorBookShelfEntity = new GorBookShelfEntity();
            gorBookShelfEntity.setBookShelf(shelfItemBean);
            gorBookShelf.add(gorBookShelfEntity);
        }

        view.gor_getAllBookShelfSuccess(gorBookShelf);
    }

    private void onBookInfoLoaded(GorBookEntity result) throws Exception {
        // The chapter id travels as a string and is parsed here; a null or non-numeric chpid makes
        // parseInt throw inside the success consumer.
        view.gor_GetBookInfoSuccess(result, Integer.parseInt(result.getData().getChpid()));
    }

    private void onBookInfoError(Throwable ex) throws Exception {
        // Failure is reported through the success callback with a null entity and chapter 0, so
        // the view must treat null as the error case.
        view.gor_GetBookInfoSuccess(null, 0);
        ex.printStackTrace();
    }

    private void onRecommendLoaded(GorBookShelfRecommendEntity gorBookShelfRecommendEntity) throws Exception {
        view.gor_getBookShelfRecommendSuccess(gorBookShelfRecommendEntity);
    }

    private void onRecommendError(Throwable ex) throws Exception {
        view.gor_getBookShelfRecommendError();
        ex.printStackTrace();
    }

    /**
     * Null-checked because this handler is reached from a chain composed only with subscribeOnIo,
     * whose emission may outlive the view.
     */
    private void onSmartRecommendLoaded(GorSmartRecommendList result) throws Exception {
        if (view != null) {
            view.gor_smartRecommendSuccess(result);
        }
    }

    private void sendBulkAdd(List result) throws Exception {
        if (view != null) {
            // Converts the shelf rows to bulk-upload entries before handing them to the view.
            view.bulkAddEntityArraySuccess(toBulkAdd(result));
        }
    }

    /** The shelf rows as bulk-upload entries (the shelf and the home screen's transfer code). */
    static BulkAddEntity.DataBean[] toBulkAdd(List result) {
        // One entry per row, in list order; an empty list produces a zero-length array.
        BulkAddEntity.DataBean[] bulkAdd = new BulkAddEntity.DataBean[result.size()];
        for (int k = 0; k < result.size(); k++) {
            ShelfItemBean shelfItemBean = (ShelfItemBean) result.get(k);
            BulkAddEntity.DataBean mDataBean = new BulkAddEntity.DataBean();
            mDataBean.setBid("" + shelfItemBean.getBookid());
            // A row whose current chapter is 0 sends chapter id "0" whatever chapterid holds; e.g.
            // bookid 12, currentchapter 0, chapterid 57 gives bid "12", chapterid "0", while
            // currentchapter 3 would give "57".
            if (shelfItemBean.getCurrentchapter() == 0) {
                mDataBean.setChapterid("0");
            } else {
                mDataBean.setChapterid("" + shelfItemBean.getChapterid());
            }

            bulkAdd[k] = mDataBean;
        }
        return bulkAdd;
    }

    /**
     * Parses the chapter-count reply built by fetchChapterOrders; a JSON syntax error returns
     * early, so neither gor_showUpdateBookNums nor gor_getChapterOrder is called.
     */
    private void handleUpdateResponse(String result) throws Exception {
        Gson gson = new Gson();
        GorBookUpdateEntity gorBookUpdateEntity = null;
        try {
            gorBookUpdateEntity = gson.fromJson(result, GorBookUpdateEntity.class);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }

        int updateBookNums = 0;
        for (int i = 0; i < gorBookUpdateEntity.getList().size(); i++) {
            GorBookUpdateEntity.ListBean bookUpdateListBean = gorBookUpdateEntity.getList().get(i);

            // The server's site book id is parsed as an int to look up local shelf rows; a
            // non-numeric id throws out of this handler.
            List<ShelfItemBean> shelfItemBeanList = DbSessionHelper.getInstance().getBookShelf(Integer.parseInt(bookUpdateListBean.getSiteBookID()));

            // Books that are not on the local shelf are skipped and do not count toward the update
            // total.
            if (shelfItemBeanList == null || shelfItemBeanList.size() <= 0) {
                continue;
            }

            // Only the first matching row is compared; e.g. server count 120 against stored 118
            // marks the book as needing update in the database with the new count and the current
            // time, sets the in-memory flag, starts a chapter-list load and adds 1 to the total.
            if (bookUpdateListBean.getChapterCount() > shelfItemBeanList.get(0).getChaptercount()) {
                DbSessionHelper.getInstance().setShelfUpdateData("" + bookUpdateListBean.getSiteBookID(), 1,
                        "" + bookUpdateListBean.getChapterCount(), new Date());
                shelfItemBeanList.get(0).setNeedupdate(1);
                GorAppUtils.loadChapterList("" + bookUpdateListBean.getSiteBookID());
                updateBookNums++;
            }

        }
        // Reports how many books gained chapters, then calls gor_getChapterOrder with null.
        view.gor_showUpdateBookNums(updateBookNums);
        view.gor_getChapterOrder(null);

    }

    /**
     * Uploads the given body through userApi; the result is discarded and errors are only printed.
     */
    public void submitRequestBody(RequestBody list) {
        addDisposable(userApi.uploadBody(list)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(result ->
                {
                }, ex ->
                {
                    ex.printStackTrace();

                }));
    }

    //获取书籍批量入库
    public void loadShelfBooks() {
        // Reads the full shelf through getBookShelfSingle and hands the rows to sendBulkAdd, which
        // converts them with toBulkAdd.
        addDisposable(DbSessionHelper.getInstance().getBookShelfSingle().doOnSuccess(new Consumer<List<ShelfItemBean>>() {
                    @Override
                    public void accept(List<ShelfItemBean> shelfItemBeans) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(result -> sendBulkAdd(result), ex ->
                {
                    ex.printStackTrace();

                }));
    }

    /*
    function：获取每本书的最新章节索引
    * */
    public void fetchChapterOrders(List<GorBookShelfEntity> gorBookShelfList) {
        // A null or empty list returns at once, with no request and no view callback.
        if (gorBookShelfList == null || gorBookShelfList.size() == 0) {
            return;
        }

        String bookIds = "";
        // Null entries, entries without a shelf row, and ids of 0 or less are skipped; ids are
        // joined with a trailing "~", e.g. books 5 and 9 give "5~9~".
        for (GorBookShelfEntity gorBookShelfEntity : gorBookShelfList) {
            if (gorBookShelfEntity != null && gorBookShelfEntity.getBookShelf() != null && gorBookShelfEntity.getBookShelf().getBookid() > 0) {
                bookIds = bookIds + gorBookShelfEntity.getBookShelf().getBookid() + "~";
            }
        }

        // If no entry qualified, no request is made.
        if (bookIds.length() == 0) {
            return;
        }

        // The reply goes to handleUpdateResponse; this chain is composed only with subscribeOnIo.
        addDisposable(userApi.fetchBookCount(bookIds)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(result -> handleUpdateResponse(result), ex -> ex.printStackTrace()));
    }

    /**
     * Runs a blocking OkHttp call on a ThreadManager worker at NORMAL priority, so it can be
     * called from the main thread; the list must be non-null and must not hold null entries.
     */
    public void refreshChapterOrders(List<GorBookShelfEntity> gorBookShelfList) {

        //网络访问所有书籍
        ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
            @Override
            public void run() {
                super.run();


                FormBody.Builder builder = new FormBody.Builder();
                // A row is a group when both groupname and bookgroup are set; its members are
                // expanded by parseBookGroup and each added as "books[id]=chapterId". A single
                // book is added only when its id is nonzero; e.g. book 7 at chapter 30 becomes
                // "books[7]" = "30".
                for (int index = 0; index < gorBookShelfList.size(); index++) {
                    ShelfItemBean shelfItemBean = gorBookShelfList.get(index).getBookShelf();
                    if (shelfItemBean.getGroupname() != null && shelfItemBean.getBookgroup() != null) {
                        List<GorBookShelfEntity> gorBookShelfEntityList = BookGroupParser.parseBookGroup(shelfItemBean.getBookgroup());
                        if (gorBookShelfEntityList != null) {
                            for (int k = 0; k < gorBookShelfEntityList.size(); k++) {
                                builder.add("books[" + gorBookShelfEntityList.get(k).getBookShelf().getBookid() + "]", "" + gorBookShelfEntityList.get(k).getBookShelf().getChapterid());
                            }
                        }
                    } else if (shelfItemBean.getBookid() != 0) {
                        builder.add("books[" + shelfItemBean.getBookid() + "]", "" + shelfItemBean.getChapterid());
                    }
                }


                // Posts the form synchronously on this worker thread; with no books the body is an
                // empty form.
                Request request = new Request.Builder()
                        .url(AppConfig.CHECK_BOOK_INFO_URL)
                        .post(builder.build())
                        .build();
                Call call = ApiUrls.getHttpClient().newCall(request);

                try {
                    Response execute = call.execute();
                    String result = execute.body().string();
                    // An empty body returns without notifying the view.
                    if (result == null || result.length() == 0) {
                        return;
                    }
                    List<String> bookInfoList = new ArrayList<>();
                    Map<Integer, String> bookList = new HashMap<>();
                    Gson gson = new Gson();
                    GorBookInfoEntity gorBookInfoEntity = gson.fromJson(result, new TypeToken<GorBookInfoEntity>() {
                    }.getType());

                    // Only a reply with nonzero status and non-empty data is cached through
                    // cacheCheckBookInfo and used; any other reply sends null to
                    // gor_getChapterOrder.
                    if (gorBookInfoEntity != null && gorBookInfoEntity.getStatus() != 0 && gorBookInfoEntity.getData() != null && gorBookInfoEntity.getData().size() != 0) {
                        DbSessionHelper.getInstance().cacheCheckBookInfo(gson.toJson(gorBookInfoEntity));
                        for (int index = 0; index < gorBookInfoEntity.getData().size(); index++) {
                            GorBookInfoEntity.BookInfos bookInfos = gorBookInfoEntity.getData().get(index);
                            String cmt = "";
                            String update = "";
                            if (!TextUtils.isEmpty(bookInfos.getLast_updatetime())) {
                                // The update time is read as seconds and scaled to milliseconds,
                                // e.g. "60" becomes 60000, before formatting the relative time and
                                // the update flag.
                                long timeStampToSecond = StringFormatter.parseLongOrZero(bookInfos.getLast_updatetime()) * 1000L;
                                cmt = TimeUtils.formatTimeAgo(new Date(timeStampToSecond));
                                update = TimeUtils.isWithinThreeDays(new Date(timeStampToSecond));
                            }
                            // The info string joins bid, lzinfo, relative time, last chapter
                            // title, "chaporder/chapcount" and the update flag with "-";
                            // loadBookShelf later reads fields 1 and 5 of this layout by splitting
                            // on "-".
                            String chapterInfo = bookInfos.getBid() + "-" + bookInfos.getLzinfo() + "-" + cmt + "-" + bookInfos.getLast_updatechptitle() + "-" + bookInfos.getChaporder() + "/" + bookInfos.getChapcount() + "-" + update;
                            bookInfoList.add(chapterInfo);
                            // Keyed by bid parsed as an int, so a repeated bid keeps only its last
                            // entry and a non-numeric bid throws into the catch below.
                            bookList.put(Integer.parseInt(bookInfos.getBid()), chapterInfo);
                        }
                    } else {
                        view.gor_getChapterOrder(null);
                        return;
                    }

                    if (view != null) {
                        // The map is delivered on this worker thread rather than through an Rx
                        // scheduler.
                        view.gor_getChapterOrder(bookList);
                    }
                } catch (Exception e) {
                    // Network, parse and view errors all end here; the view gets no callback.
                    e.printStackTrace();

                }
            }
        }, ThreadType.NORMAL_THREAD);


    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // Fetches user data through userApi and passes the raw string to handleUserInfo for
        // parsing.
        addDisposable(userApi.fetchUserFrom()
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(result ->
                {

                    handleUserInfo(result);

                }, ex ->
                {
                    ex.printStackTrace();

                }));
    }

    /**
     * 获取广告列表
     */
    public void loadBannerData() {
        // Requests banner data with the fixed position key "shujia" and forwards the entity to the
        // view.
        addDisposable(bookApi.fetchBannerStatus("shujia")
                .doOnNext(new Consumer<GorBannerBeanWithStatusEntity>() {
                    @Override
                    public void accept(GorBannerBeanWithStatusEntity result) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(result -> onBannerLoaded(result), ex ->
                {
                    ex.printStackTrace();

                }));
    }

    /**
     * Removes the shelf row through deleteShelfItemAsync, deletes the book's local files under
     * BASE_PATH + "book/" + bookid, then reloads the shelf with the same type filter.
     */
    public void deleteBook(GorBookShelfEntity gorBookShelf, int type) {
        DbSessionHelper.getInstance().deleteShelfItemAsync(gorBookShelf.getBookShelf());
        try {
            File bookFile = new File(AppConfig.BASE_PATH + "book/" + gorBookShelf.getBookShelf().getBookid());
            // A failed file delete is ignored so the reload still happens.
            FileUtils.deleteFile(bookFile);
        } catch (Exception e) {
        }

        loadBookShelf(type);
    }

    public void loadBookShelf(int type) {
        // Type 0 shows every row unfiltered; any other type goes through the book-info check and
        // filtering below.
        if (type == 0) {
            addDisposable(DbSessionHelper.getInstance().getShelfRowsSingle()
                    .doOnSuccess(new Consumer<List<ShelfItemBean>>() {
                        @Override
                        public void accept(List<ShelfItemBean> result) throws Exception {

                        }
                    })
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(result -> onShelfLoaded(result), ex ->
                    {
                        ex.printStackTrace();

                    }));
        } else {
            addDisposable(DbSessionHelper.getInstance().getShelfRowsSingle()
                    .doOnSuccess(new Consumer<List<ShelfItemBean>>() {
                        @Override
                        public void accept(List<ShelfItemBean> result) throws Exception {

                        }
                    })
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .flatMap(new Function<List<ShelfItemBean>, SingleSource<List<ShelfItemBean>>>() {

                        @Override
                        public SingleSource<List<ShelfItemBean>> apply(List<ShelfItemBean> shelfItemBeans) throws Exception {
                            //开始判断
                            Gson gson = new Gson();
                            String bookSImpleList = "";
                            String cacheFileName = "";

                            // The cache key suffix depends on whether the device locale's country
                            // equals the SIMPLIFIED_CHINESE country, so each locale keeps its own
                            // cached reply.
                            if (GorAppUtils.getLocale(MyApplication.getInstance()).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                                cacheFileName = "checkbookinfo" + "_jianti";
                            } else {
                                cacheFileName = "checkbookinfo" + "_fanti";
                            }

                            //检测是否有缓存
                            bookSImpleList = CacheManager.get(MyApplication.getInstance()).getAsString(cacheFileName);
                            try {
                                // The network is used only when the cache has no string for this
                                // key; otherwise the cached reply is parsed, so a cached reply
                                // leaves the network unused here.
                                if (TextUtils.isEmpty(bookSImpleList)) {
                                    FormBody.Builder builder = new FormBody.Builder();
                                    for (int i = 0; i < shelfItemBeans.size(); i++) {
                                        ShelfItemBean shelfItemBean = shelfItemBeans.get(i);
                                        // Unlike refreshChapterOrders, a single book is added even
                                        // when its id is 0.
                                        if (shelfItemBean.getGroupname() != null && shelfItemBean.getBookgroup() != null) {
                                            List<GorBookShelfEntity> gorBookShelfEntityList = BookGroupParser.parseBookGroup(shelfItemBean.getBookgroup());
                                            if (gorBookShelfEntityList != null) {
                                                for (int k = 0; k < gorBookShelfEntityList.size(); k++) {
                                                    builder.add("books[" + gorBookShelfEntityList.get(k).getBookShelf().getBookid() + "]", "" + gorBookShelfEntityList.get(k).getBookShelf().getChapterid());
                                                }
                                            }
                                        } else {
                                            builder.add("books[" + shelfItemBean.getBookid() + "]", "" + shelfItemBean.getChapterid());
                                        }
                                    }


                                    Request request = new Request.Builder()
                                            .url(AppConfig.CHECK_BOOK_INFO_URL)
                                            .post(builder.build())
                                            .build();
                                    Call call = ApiUrls.getHttpClient().newCall(request);
                                    Response mResponse = call.execute();
                                    // A missing body returns the unfiltered rows, so the shelf
                                    // still shows.
                                    if (mResponse.body() == null) {
                                        return io.reactivex.Single.just(shelfItemBeans);
                                    }
                                    bookSImpleList = mResponse.body().string();
                                }


                                // An empty reply also falls back to the unfiltered rows.
                                if (bookSImpleList.length() == 0) {
                                    return io.reactivex.Single.just(shelfItemBeans);
                                }
                                List<String> bookInfoList = new ArrayList<>();
                                Map<Integer, String> bookList = new HashMap<>();
                                GorBookInfoEntity gorBookInfoEntity = gson.fromJson(bookSImpleList, new TypeToken<GorBookInfoEntity>() {
                                }.getType());


                                // A reply with zero status or no data returns all rows unfiltered,
                                // whatever the type.
                                if (gorBookInfoEntity != null && gorBookInfoEntity.getStatus() != 0 && gorBookInfoEntity.getData() != null && gorBookInfoEntity.getData().size() != 0) {
                                    for (int index = 0; index < gorBookInfoEntity.getData().size(); index++) {
                                        GorBookInfoEntity.BookInfos bookInfos = gorBookInfoEntity.getData().get(index);
                                        String cmt = "";
                                        String update = "";
                                        if (!TextUtils.isEmpty(bookInfos.getLast_updatetime())) {
                                            // Same seconds-to-milliseconds scaling and dash-joined
                                            // layout as in refreshChapterOrders.
                                            long timeStampToSecond = StringFormatter.parseLongOrZero(bookInfos.getLast_updatetime()) * 1000L;
                                            cmt = TimeUtils.formatTimeAgo(new Date(timeStampToSecond));
                                            String timeStampToMillisecond1 = new SimpleDateFormat("yyyy年MM月dd日").format(timeStampToSecond);
                                            update = TimeUtils.isWithinThreeDays(new Date(timeStampToSecond));
                                        }
                                        String chapterInfo = bookInfos.getBid() + "-" + bookInfos.getLzinfo() + "-" + cmt + "-" + bookInfos.getLast_updatechptitle() + "-" + bookInfos.getChaporder() + "/" + bookInfos.getChapcount() + "-" + update;
                                        bookInfoList.add(chapterInfo);
                                        bookList.put(Integer.parseInt(bookInfos.getBid()), chapterInfo);

                                    }
                                } else {
                                    return io.reactivex.Single.just(shelfItemBeans);
                                }

                                //更新列表数据
                                List<ShelfItemBean> shelfItemBeanList = new ArrayList<ShelfItemBean>();

                                // Builds the filtered list row by row; rows are kept in database
                                // order.
                                for (ShelfItemBean shelfItemBean : shelfItemBeans) {
                                    try {
                                        if (shelfItemBean.getGroupname() != null && shelfItemBean.getBookgroup() != null) {
                                            List<GorBookShelfEntity> gorBookShelfEntityList = BookGroupParser.parseBookGroup(shelfItemBean.getBookgroup());
                                            List<GorBookShelfEntity> checkGorBookShelfEntityList = new ArrayList<>();
                                            List<GorBookShelfEntity> groupGorBookShelfEntityList = new ArrayList<>();
                                            if (gorBookShelfEntityList != null) {
                                                for (int k = 0; k < gorBookShelfEntityList.size(); k++) {
                                                    GorBookShelfEntity gorBookShelfEntity = gorBookShelfEntityList.get(k);
                                                    String beanUpdate = bookList.get((gorBookShelfEntity.getBookShelf().getBookid()));
                                                    // Index 1 is lzinfo and index 5 the update flag only
                                                    // while no earlier field holds its own "-"; e.g.
                                                    // "12-1-ago-Ch9-9/40-1" gives lzinfo "1" and flag
                                                    // "1".
                                                    if (beanUpdate != null && beanUpdate.contains("-")) {
                                                        String lzinfo = beanUpdate.split("-")[1];
                                                        String bupdate = beanUpdate.split("-")[5];
                                                        gorBookShelfEntity.getBookShelf().setLzinfo("" + lzinfo);
                                                        checkGorBookShelfEntityList.add(gorBookShelfEntity);
                                                        //检测分类
                                                        if (type == 1) {
                                                            if (TextUtils.equals(lzinfo, "1")) {
                                                                groupGorBookShelfEntityList.add(gorBookShelfEntity);
                                                            }
                                                        } else if (type == 2) {
                                                            if (TextUtils.equals(lzinfo, "0")) {
                                                                groupGorBookShelfEntityList.add(gorBookShelfEntity);
                                                            }
                                                        } else if (type == 3) { //更新
                                                            if (TextUtils.equals(bupdate, "1")) {
                                                                groupGorBookShelfEntityList.add(gorBookShelfEntity);
                                                            }
                                                        } else if (type == 4) { //已读
                                                            Date date = gorBookShelfEntity.getBookShelf().getReaddate();
                                                            String timeStampToMillisecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                                                            if (TimeUtils.isWithinMonth(date).equals("0")) {
                                                                groupGorBookShelfEntityList.add(gorBookShelfEntity);
                                                            }
                                                        }
                                                    } else {
                                                        // A member with no entry in the reply is kept under
                                                        // every filter.
                                                        checkGorBookShelfEntityList.add(gorBookShelfEntity);
                                                        groupGorBookShelfEntityList.add(gorBookShelfEntity);
                                                    }
                                                }

                                                // A group stays only if at least one member
                                                // survived, and its bookgroup is rewritten to just
                                                // those members; this change is made on the row
                                                // object only, with no database write here.
                                                if (groupGorBookShelfEntityList.size() > 0) {
                                                    shelfItemBean.setBookgroup(BookGroupParser.getInstance().serializeBookGroup(groupGorBookShelfEntityList));
                                                    shelfItemBeanList.add(shelfItemBean);
                                                }
                                            }

                                        } else {
                                            String beanUpdate = bookList.get(shelfItemBean.getBookid());
                                            if (beanUpdate != null && beanUpdate.contains("-")) {
                                                String lzinfo = beanUpdate.split("-")[1];
                                                String bupdate = beanUpdate.split("-")[5];
                                                shelfItemBean.setLzinfo("" + lzinfo);
                                                // A single book's new lzinfo is written to the
                                                // database before filtering, so it is saved even
                                                // when the filter drops the row.
                                                DbSessionHelper.getInstance().updateShelfBook(shelfItemBean);
                                                //检测分类
                                                if (type == 1) {
                                                    if (TextUtils.equals(lzinfo, "1")) {
                                                        shelfItemBeanList.add(shelfItemBean);
                                                    }
                                                } else if (type == 2) {
                                                    if (TextUtils.equals(lzinfo, "0")) {
                                                        shelfItemBeanList.add(shelfItemBean);
                                                    }
                                                } else if (type == 3) { //更新
                                                    if (TextUtils.equals(bupdate, "1")) {
                                                        shelfItemBeanList.add(shelfItemBean);
                                                    }
                                                } else if (type == 4) { //已读
                                                    Date date = shelfItemBean.getReaddate();
                                                    String timeStampToMillisecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                                                    if (TimeUtils.isWithinMonth(date).equals("0")) {
                                                        shelfItemBeanList.add(shelfItemBean);
                                                    }
                                                }
                                            } else {
                                                shelfItemBeanList.add(shelfItemBean);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        shelfItemBeanList.add(shelfItemBean);
                                    }
                                }
                                return io.reactivex.Single.just(shelfItemBeanList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure in the request or parsing returns the original rows
                                // unfiltered.
                                return io.reactivex.Single.just(shelfItemBeans);
                            }
                        }
                    })
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(result -> onShelfReloaded(result), ex ->
                    {
                        ex.printStackTrace();

                    }));
        }


    }


    /*
     * function：获取书籍详情
     * */
    public void loadBookInfo(final String bookId) {
        // Before the view sees the book, doOnNext caches its JSON under "bookinfo_" + bookId plus
        // the locale suffix, with lifetime argument 604800 (3600 * 24 * 7).
        addDisposable(bookApi.fetchBookById(bookId)
                .doOnNext(new Consumer<GorBookEntity>() {
                    @Override
                    public void accept(GorBookEntity gorBookEntity) throws Exception {
                        Gson gson = new Gson();
                        String bookString = gson.toJson(gorBookEntity);
                        String cacheFileName = "";
                        Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                        String bookInfo = "bookinfo" + "_" + bookId;
                        if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            cacheFileName = bookInfo + "_jianti";
                        } else {
                            cacheFileName = bookInfo + "_fanti";
                        }
                        CacheManager.get(MyApplication.getInstance()).put(cacheFileName, bookString, 3600 * 24 * 7);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(result -> onBookInfoLoaded(result), ex -> onBookInfoError(ex)));
    }


    /*
     * function：获取书架推荐书籍
     * */
    public void loadRecommend() {
        // Loads shelf recommendations; success and failure each go to their own view callback.
        addDisposable(bookApi.fetchShelfRecommend()
                .doOnNext(new Consumer<GorBookShelfRecommendEntity>() {
                    @Override
                    public void accept(GorBookShelfRecommendEntity gorBookShelfRecommendEntity) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(result -> onRecommendLoaded(result), ex -> onRecommendError(ex)));
    }


    /**
     * The result is delivered by onSmartRecommendLoaded, which null-checks the view; errors are
     * only printed.
     */
    public void loadSmartRecommend(String bid) {
        addDisposable(bookApi.fetchSmartRecommend(bid)
                .doOnNext(new Consumer<GorSmartRecommendList>() {
                    @Override
                    public void accept(GorSmartRecommendList result) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIo).subscribe(result -> onSmartRecommendLoaded(result), ex ->
                {
                    ex.printStackTrace();

                }));
    }

}
