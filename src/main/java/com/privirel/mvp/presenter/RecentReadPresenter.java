/*
 * Loads book details for the recent-reading page, checking a per-book, per-locale cache before the
 * network. It also adds books to the shelf, lists recent reads from the database and sends a
 * report request. loadBookInfo reads the cache on a ThreadManager thread and falls back to
 * cacheBookInfo. cacheBookInfo fetches from bookInfoApi, writes the chapter and page into the
 * entity, caches it for 604800 (7*24*60*60) and reports it through notifyBookInfo. Shelf replies
 * are raw JSON strings parsed in handleShelfResponse, and recent reads come from DbSessionHelper
 * as a Single.
 */
package com.privirel.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.BookApi;
import com.privirel.base.BasePresenter;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.contract.RecentReadView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ThreadUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentReadPresenter extends BasePresenter<RecentReadView> implements BookApi {

    private Context context;
    private ApiClient bookInfoApi;
    private ApiClient commonApi;

    public RecentReadPresenter(final Context context, ApiClient bookInfoApi, ApiClient commonApi) {
        this.context = context;
        this.bookInfoApi = bookInfoApi;
        this.commonApi = commonApi;
    }

    private void cacheBookInfo(final String bookid, final int chapterNum, final int currpage) {
        // doOnNext runs before the result is handed to the view, so the entity already holds the
        // chapter and page when it is serialized. The key depends only on the locale country.
        // Bookid "42" with country "CN" (the country of Locale.SIMPLIFIED_CHINESE) gives
        // "bookinfo_42_jianti"; any other country, such as "TW", gives "bookinfo_42_fanti".
        addDisposable(bookInfoApi.fetchBookById(bookid)
                .doOnNext(new Consumer<GorBookEntity>() {
                    @Override
                    public void accept(GorBookEntity bookEntity) throws Exception {
                        // The chapter is stored as text in chpid, so the cached JSON carries the
                        // chapter and page passed to this fetch.
                        bookEntity.getData().setChpid("" + chapterNum);
                        bookEntity.getData().setCurrentchapter(currpage);

                        String json = new Gson().toJson(bookEntity);
                        Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                        String cacheKey = "bookinfo_" + bookid;
                        if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            cacheKey += "_jianti";
                        } else {
                            cacheKey += "_fanti";
                        }
                        CacheManager.get(MyApplication.getInstance()).put(cacheKey, json, 604800);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(bookEntity -> notifyBookInfo(chapterNum,currpage,bookEntity),
                        throwable -> throwable.printStackTrace())
        );

    }

    /**
     * Writes the same values again and parses chpid back, so the view receives chapterNum as an
     * int. A null entity or null data is skipped without a callback.
     */
    private void notifyBookInfo(int chapterNum,int currpage,GorBookEntity bookEntity) throws Exception {
        if (bookEntity != null && bookEntity.getData() != null) {
            bookEntity.getData().setChpid(""+chapterNum);
            bookEntity.getData().setCurrentchapter(currpage);
            view.gor_GetBookInfoSuccess(bookEntity, Integer.parseInt(bookEntity.getData().getChpid()),currpage);
        }
    }
    public void deleteRecentRead(String bookId) {
        // The helper is called directly on the caller's thread.
        DbSessionHelper.getInstance().deleteRecentRead(bookId);
    }

   public void loadBookInfo(final String bookid, final int chapterid, final int currpage,boolean onlyCache) {
        // When onlyCache is true, the cache read is skipped and the book is fetched and re-cached.
        if (onlyCache) {
            cacheBookInfo(bookid,chapterid,currpage);
            return;
        }
        ThreadManager.getInstance().execute(
                new PriorityTask(ThreadPriority.NORMAL) {
                    @Override
                    public void run() {
                        super.run();
                        Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                        // This key must follow the same country rule as cacheBookInfo, or reads
                        // would miss what that method wrote.
                        String cacheKey = "bookinfo_" + bookid;
                        if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            cacheKey += "_jianti";
                        } else {
                            cacheKey += "_fanti";
                        }
                        String cacheJson = CacheManager.get(MyApplication.getInstance()).getAsString(cacheKey);
                        if (!TextUtils.isEmpty(cacheJson)) {
                            final GorBookEntity bookEntity = new Gson().fromJson(cacheJson, GorBookEntity.class);
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (view != null && bookEntity != null && bookEntity.getData() != null) {
                                        // The chapter comes from the cached chpid, not the
                                        // chapterid argument, while currpage comes from the
                                        // argument. A book cached at chapter 5 and loaded with
                                        // chapterid 9 and currpage 3 reaches the view as (5, 3).
                                        view.gor_GetBookInfoSuccess(bookEntity, Integer.parseInt(bookEntity.getData().getChpid()),currpage);
                                    }
                                }
                            });
                        } else {
                            // On a cache miss, the fetch is started from this worker thread.
                            cacheBookInfo(bookid,chapterid,currpage);
                        }
                    }
                }, ThreadType.NORMAL_THREAD);
    }
    //加入书架
    public void addToShelf(final String bookid, final int chapterNum, final int currpage) {
        // A null bookid returns without any shelf callback.
        if (bookid == null) {
            return;
        }
        addDisposable(commonApi.fetchBookDetailAlt(bookid)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe((json) -> {
                            handleShelfResponse(bookid,chapterNum,currpage,json);
                        },
                        throwable -> onShelfError(throwable))
        );
    }

    private void handleShelfResponse(String bookid, int chapterNum, int currpage, String response) throws Exception {
        // An empty reply returns without calling the view.
        if (response.length() == 0) {
            return;
        }
        try {
            JSONObject jsonObjectAll = new JSONObject(response);
            // getInt and getString throw JSONException when the field is missing or the wrong
            // type, which sends the call to the failure branch. Any status but 1 is a failure
            // with the server's message.
            int status = jsonObjectAll.getInt("status");
            String message = jsonObjectAll.getString("message");

            if (view != null) {
                if (status == 1) {
                    // On success the view gets the book id and position. On failure the same slots
                    // carry the message and two zeros.
                    view.gor_joinShelf(true,bookid,chapterNum,currpage);
                } else {
                    view.gor_joinShelf(false,message,0,0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.gor_joinShelf(false,MyApplication.getInstance().getString(R.string.data_error),0,0);
        }
    }

    private void onShelfError(Throwable throwable) throws Exception {
        // Transport failures are reported with the connect-failed string, which separates them
        // from the data-error string used for parse failures.
        view.gor_joinShelf(false, MyApplication.getInstance().getString(R.string.connnect_failed),0,0);
        throwable.printStackTrace();
    }

    public void loadRecentReads() {
        // The Single is converted to an Observable so it can use the same compose transformer as
        // the network calls.
        addDisposable(DbSessionHelper.getInstance().getRecentReadSingle().toObservable()
                .doOnNext(new Consumer<List<RecentReadBean>>() {
                    @Override
                    public void accept(List<RecentReadBean> recentReadBeans) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(recentReadBeans -> onRecentReadsLoaded(recentReadBeans),
                        throwable -> onRecentReadsError(throwable))
        );
    }

    private void onRecentReadsLoaded(List<RecentReadBean> recentReadBeans) throws Exception {
        ((RecentReadView)view).gor_getRecentReadListSuccess(recentReadBeans);
    }

    /**
     * A database failure calls gor_getDataError and then logs.
     */
    private void onRecentReadsError(Throwable throwable) throws Exception {
        view.gor_getDataError();
        throwable.printStackTrace();
    }


    public void reportChapter(int bookid) {
        // The int id is turned into text by concatenation, so 7 becomes "7". The request runs on
        // io only, its reply is ignored and errors are only logged.
        addDisposable(commonApi.fetchBookDetailAlt(bookid+"")
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe((responseBody) -> {

                        },
                        throwable -> throwable.printStackTrace())
        );
    }
}
