/*
 * Drives the chapter reader screen: it fetches book info, chapter lists, chapter bodies and
 * account state and reports results to the attached ChapterReadView. Book-info reads share one
 * pattern: a PriorityTask reads a CacheManager entry keyed by id plus a locale-chosen suffix and
 * delivers a hit on the main thread. On a miss it calls a fetch whose doOnNext writes that same
 * key before the subscriber runs. Chapter lists come from the database or the network and are
 * saved back, and chapter bodies are downloaded in order, written to files and inserted into the
 * database.
 */
package com.privirel.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.db.DbSessionHelper;
import com.privirel.event.EventKeys;
import com.privirel.mvp.contract.ChapterReadView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorAdEntity;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookOrderEntity;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.mvp.model.entity.GorPopupWindowEntity;
import com.privirel.mvp.model.entity.GorVipBgStatusEntity;
import com.privirel.mvp.model.entity.db.BookChpInfoBean;
import com.privirel.mvp.model.entity.db.BookMarkBean;
import com.privirel.mvp.model.entity.db.GorDialog;
import com.privirel.support.SupportMarker;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.ContentCodec;
import com.privirel.utils.FileUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.TimeUtils;
import com.privirel.utils.ToastUtils;
import com.zhangteng.imagepicker.utils.LogUtil;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ReaderPresenter extends PopupPresenter<ChapterReadView> implements BookApi {

    /**
     * commonApi serves orders, reading-time reports, chapter lists and downloads, flags, feedback
     * and statistics. bookApi serves book info, client-book info and the ad list.
     */
    private ApiClient commonApi;
    private ApiClient bookApi;
    private Context context;
    /**
     * Subscription of the running chapter download, stored in onSubscribe. It is cancelled when a
     * new download starts and in onDestroy, so a new download replaces the previous one.
     */
    private Subscription subscription;

    /**
     * Set to true once a chapter list from the database or the network has been handed to an
     * attached view. The code here never sets it back to false.
     */
    private boolean chapterLoaded = false;
    /**
     * Size of the last chapter list parsed by cacheChapterList; it starts at 1.
     */
    private int chapterCount = 1;
    /**
     * Counts chapter-list replies that fail to parse in a row. loadChapterList increments it
     * before parsing and resets it to 0 on success, and every call shares it, whatever the book.
     */
    private int retryCount = 0;

    public ReaderPresenter(Context context, ApiClient bookApi, ApiClient commonApi) {
        // The base PopupPresenter receives commonApi; this class also keeps it in its own field.
        super(commonApi);
        this.context = context;
        this.bookApi = bookApi;
        this.commonApi = commonApi;
    }


    //获取客户端书籍信息
    public void loadClientBookInfoForBook(String bookId, boolean isOnLine,String bid) {
        // isOnLine true skips the cache and always fetches; false tries the cached copy first. bid
        // is not used for any lookup and is only passed through to gor_clientGetBookInfoSuccess.
        if (isOnLine) {
            fetchClientBookInfo(bookId,bid);
        } else {
            // The cache read and the Gson parse run on a NORMAL_THREAD worker, and only the view
            // call is posted back to the main thread.
            ThreadManager.getInstance().submit(new PriorityTask(ThreadPriority.NORMAL) {
                @Override
                public void run() {
                    super.run();
                    //从缓存动态中获取详情的数据的时候进行简繁转化
                    CacheManager cacheManager = CacheManager.getInstance(MyApplication.getInstance());
                    Locale languageLocale = GorAppUtils.getLocaleWithLog(MyApplication.getInstance());
                    // Same key scheme as loadClassId, loadLzInfoAndCharNum and their fetchers, so
                    // an entry written by any of them serves all three. Example: id "9" with a
                    // simplified-Chinese country gives "clientbookinfo_9_jianti".
                    String sureCacheBookinfo = "clientbookinfo_" + bookId;
                    String lccAbleChangeBookinfo = "";
                    if (languageLocale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                        lccAbleChangeBookinfo = sureCacheBookinfo + "_jianti";
                    } else {
                        lccAbleChangeBookinfo = sureCacheBookinfo + "_fanti";
                    }
                    String cacheContent = cacheManager.get(lccAbleChangeBookinfo);
                    // An absent or empty entry goes to the network. A non-empty one is used as it
                    // is, because no age check is made here.
                    if(!TextUtils.isEmpty(cacheContent)){
                        GorClientBookInfoEntity cacheHeaderStrEntity = new Gson().fromJson(cacheContent, GorClientBookInfoEntity.class);
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // view may have become null by the time the main thread runs this,
                                // so the check is made here and not on the worker.
                                if (view != null) {
                                    view.gor_clientGetBookInfoSuccess(cacheHeaderStrEntity,bid);
                                }
                            }
                        });
                    }else {
                        fetchClientBookInfo(bookId,bid);
                    }
                }
            }, ThreadType.NORMAL_THREAD);
        }
    }

    /**
     * doOnNext stands before the scheduler transform, so the JSON copy is written under the locale
     * key before onClientBookInfoLoaded runs. An error skips the write and only dismisses the
     * loading state.
     */
    private void fetchClientBookInfo(String bookId,String bid){
        Disposable disposable = bookApi.fetchClientBookInfo(bookId)
                .doOnNext(new Consumer<GorClientBookInfoEntity>() {
                    @Override
                    public void accept(GorClientBookInfoEntity clientBookInfoEntity) throws Exception {
                        //从缓存动态中获取详情的数据的时候进行简繁转化
                        String strJson = new Gson().toJson(clientBookInfoEntity);
                        Locale languageLocale = GorAppUtils.getLocaleWithLog(MyApplication.getInstance());
                        String sureCacheBookinfo = "clientbookinfo_" + bookId;
                        String lccAbleChangeBookinfo = "";
                        if (languageLocale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            lccAbleChangeBookinfo = sureCacheBookinfo + "_jianti";
                        } else {
                            lccAbleChangeBookinfo = sureCacheBookinfo + "_fanti";
                        }
                        CacheManager.getInstance(MyApplication.getInstance())
                                .put(lccAbleChangeBookinfo, strJson, 604800);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity -> onClientBookInfoLoaded(bid,entity), e -> onClientBookInfoError(e));
        addDisposable(disposable);
    }

    private void onClientBookInfoLoaded(String bid,GorClientBookInfoEntity entity) throws Exception {
        view.gor_clientGetBookInfoSuccess(entity,bid);
    }
    private void onClientBookInfoError(Throwable throwable) throws Exception {
        // A failed fetch has no cached fallback at this point, so the view is only told to dismiss
        // its loading state.
        view.gor_dissmissLoading();
        throwable.printStackTrace();
    }

    /**
     * =================书籍信息=========================
     */
    //书籍信息
    public void loadBookInfoAsync(String bookId) {
        // BookInfoTask does the cache lookup off the main thread and calls back into fetchBookInfo
        // on a miss, so both paths end in gor_GetBookInfoSuccess.
        ThreadManager.getInstance().submit(new BookInfoTask(this, ThreadPriority.NORMAL,bookId), ThreadType.NORMAL_THREAD);
    }

    /**
     * Package-private so BookInfoTask can call it as its fallback. The reply is cached under the
     * "bookinfo_" key the task reads, and only then does onBookInfoLoaded parse chpid.
     */
    final void fetchBookInfo(String bookId) {
        Disposable disposable = bookApi.fetchBookById(bookId)
                .doOnNext(new Consumer<GorBookEntity>() {
                    @Override
                    public void accept(GorBookEntity bookEntity) throws Exception {
                        //从缓存动态中获取详情的数据的时候进行简繁转化
                        String strJson = new Gson().toJson(bookEntity);
                        Locale languageLocale = GorAppUtils.getLocaleWithLog(MyApplication.getInstance());
                        String sureCacheBookinfo = "bookinfo_" + bookId;
                        String lccAbleChangeBookinfo = "";
                        if (languageLocale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            lccAbleChangeBookinfo = sureCacheBookinfo + "_jianti";
                        } else {
                            lccAbleChangeBookinfo = sureCacheBookinfo + "_fanti";
                        }
                        CacheManager.getInstance(MyApplication.getInstance())
                                .put(lccAbleChangeBookinfo, strJson, 604800);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(bookEntity -> onBookInfoLoaded(bookEntity), e -> onBookInfoError(e));
        addDisposable(disposable);
    }
    private void onBookInfoLoaded(GorBookEntity bookEntity) throws Exception {
        // Unlike the BookInfoTask path, a bad chpid or missing data here is only printed, and no
        // further fetch follows.
        try{
            view.gor_GetBookInfoSuccess(bookEntity,Integer.parseInt(bookEntity.getData().getChpid()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void onBookInfoError(Throwable throwable) throws Exception {
        view.gor_dissmissLoading();
        throwable.printStackTrace();
    }

    /**
     * =================下单获取=========================
     */
    public void submitBookOrder(String cid) {
        // A null cid sends nothing, but an empty string is still sent.
        if (cid == null){
            return;
        }
        Disposable disposable = commonApi.fetchOrderInfo(cid)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(body -> onBookOrderResponse(body), e -> onBookOrderError(e));
        addDisposable(disposable);
    }
    private void onBookOrderResponse(String body) throws Exception {
        // An empty body is ignored. A body of only whitespace parses to null in Gson, which the
        // entity check below catches.
        if (body.length()==0){
            return;
        }
        System.out.println("下单的时候返回数据"+body);
        GorBookOrderEntity gorBookOrderEntity =
                new Gson().fromJson(body, new TypeToken<GorBookOrderEntity>() {
                }.getType());
        if (view !=null && gorBookOrderEntity!=null){
            view.gor_getBookOrderSucess(gorBookOrderEntity);
        }
    }
    private void onBookOrderError(Throwable throwable) throws Exception {
        view.gor_getBookOrderErro();
        throwable.printStackTrace();
    }

    /**
     * =================提交阅读时长=========================
     */
    public void submitReadTime(int readType, int bookId, int chapterId, long readTime, boolean isPay,String pageNumbers) {
        // A bookId of 0 returns early, which also keeps chapterId / bookId from dividing by zero.
        if (bookId == 0){
            return;
        }
        // divisor is the integer quotient, and odd quotients become -1, which selects the request
        // without a divisor. Example: chapterId 10 and bookId 3 give 3, which is odd, so the
        // result is -1 and fetchReadingRecordsByPage is used. chapterId 12 and bookId 3 give 4,
        // which is sent as divisor "4" through fetchReadingRecords. A quotient of 0 is even and is
        // sent.
        int divisor = chapterId/bookId;
        if (divisor%2 !=0 ){
            divisor = -1;
        }
        System.out.println("提交阅读时长提交:" + readType + ",bid:" + bookId + ",cid:" + chapterId + ",time:" + readTime+",pageNum:"+pageNumbers);
        // The params list only builds the signature; the requests pass the same values as separate
        // arguments.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("read_type", readType + ""));
        params.add(new BasicNameValuePair("bid", bookId + ""));
        params.add(new BasicNameValuePair("chapterid", chapterId + ""));
        params.add(new BasicNameValuePair("read_time", readTime + ""));
        params.add(new BasicNameValuePair("pagenum", pageNumbers + ""));
        params.add(new BasicNameValuePair("is_auto", isPay ? "1" : "0"));
        if (divisor!=-1){
            params.add(new BasicNameValuePair("divisor", divisor+""));
        }
        params.add(new BasicNameValuePair("channelname", "demotest"));
        // Sorted key=value pairs plus a fixed suffix are hashed by GorAppUtils.md5Upper. The sign
        // pair is added after hashing, so it is not part of its own input. divisor is signed only
        // when it is also sent, which matches the branch below.
        String toSignString = buildSignString((ArrayList<NameValuePair>) params) + "YOUR_SIGN_SALT";
        System.out.println("请求阅读时长sign前-->" + "   divisor   "+divisor+"time-->"+readTime );
        String sign = GorAppUtils.md5Upper(toSignString);
        System.out.println("请求阅读时长sign后-->" + sign +"time-->"+readTime);
        params.add(new BasicNameValuePair("sign", sign));
        Disposable disposable = null;
        // Divisor -1 means no divisor was signed, so the page request without a divisor argument
        // is used. Otherwise the divisor request is used.
        if (divisor == -1){
            disposable = commonApi.fetchReadingRecordsByPage(readType, bookId, chapterId, readTime, isPay ? "1" : "0",
                    "demotest", sign,pageNumbers)
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                        }
                    })
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(body -> handleReadTimeReward(body), e -> e.printStackTrace());
        }else {
            disposable = commonApi.fetchReadingRecords(readType, bookId, chapterId, readTime, isPay ? "1" : "0",
                    divisor + "", "demotest", sign,pageNumbers)
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {

                        }
                    })
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(body -> handleReadTimeRewardDivided(body), e -> e.printStackTrace());
        }
        addDisposable(disposable);
    }
    //支持分流的返回
    private void handleReadTimeRewardDivided(String body) throws Exception {
        System.out.println("提交阅读时长返回"+body);
        // Reads the same reply layout as handleReadTimeReward. A reward needs a non-empty
        // data.num; data.read_time defaults to 0 and data.type to "" when missing.
        try {
            JSONObject jsonObject = new JSONObject(body);
            // getJSONObject throws when data is absent or not an object. The catch below then
            // drops the reply, leaving only the stack trace.
            String dataObject = jsonObject.getJSONObject("data").toString();
            if (dataObject == null || dataObject.length() == 0){
                return;
            }
            JSONObject objectNew = new JSONObject(dataObject);
            String couponAmount = objectNew.optString("num");
            int readTime = objectNew.optInt("read_time");
            String status = objectNew.optString("type");
            // optString yields "" for a missing num, so a reply without num shows no reward.
            if (couponAmount == null || couponAmount.length() == 0) {
                return;
            }
            String url = "";
            String urlText = "";
            // url must also be present as an object. Without it getJSONObject throws, and the
            // reward is not shown even though num was set.
            String linkObject = jsonObject.getJSONObject("url").toString();
            if (!TextUtils.isEmpty(linkObject)){
                JSONObject object = new JSONObject(linkObject);
                url = object.optString("url");
                urlText = object.optString("url_message");
            }
            if (view != null) {
                view.gor_getRewardSucess(couponAmount, status, url, urlText,readTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //不支持分流
    private void handleReadTimeReward(String body){
        System.out.println("提交阅读时长返回"+body);
        // Same rules as the divided variant: data and url must both be objects, and num must be
        // non-empty, before the view is told.
        try {
            JSONObject jsonObject = new JSONObject(body);
            String dataObject = jsonObject.getJSONObject("data").toString();
            if (dataObject == null || dataObject.length() == 0){
                return;
            }
            JSONObject objectNew = new JSONObject(dataObject);
            String couponAmount = objectNew.optString("num");
            int readTime = objectNew.optInt("read_time");
            String status = objectNew.optString("type");
            if (couponAmount == null || couponAmount.length() == 0) {
                return;
            }
            String url = "";
            String urlText = "";
            String linkObject = jsonObject.getJSONObject("url").toString();
            if (!TextUtils.isEmpty(linkObject)){
                JSONObject object = new JSONObject(linkObject);
                url = object.optString("url");
                urlText = object.optString("url_message");
            }
            if (view != null) {
                view.gor_getRewardSucess(couponAmount, status, url, urlText,readTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts parameter names with String.compareTo and emits "name=value&" for each, keeping the
     * trailing ampersand. Example: bid=5, read_type=1, chapterid=7 gives
     * "bid=5&chapterid=7&read_type=1&". A repeated name appears twice, both times with its first
     * value, and an empty list yields "".
     */
    private static String buildSignString(ArrayList<NameValuePair> params) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < params.size(); i++) {
            names.add(params.get(i).getName());
        }
        Collections.sort(names, new Comparator<String>() {

            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        String signString = "";
        for (int i = 0; i < names.size(); i++) {
            String key = names.get(i);
            String value = "";
            for (int j = 0; j < params.size(); j++) {
                NameValuePair nameValuePair = params.get(j);
                if (key.equals(nameValuePair.getName())) {
                    value = nameValuePair.getValue();
                    break;
                }
            }
            signString += key + "=" + value + "&";
        }
        return signString;
    }

    /**
     * =================查询置顶位置=========================
     */
    public void loadTopNum(String bid, String type) {
        // Errors are swallowed, so a failed flag lookup leaves the view unchanged.
        Disposable disposable = commonApi.fetchBookFlag(bid, type)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(body -> handleTopNum(body), e -> {
                });
        addDisposable(disposable);
    }

    private void handleTopNum(String body) throws Exception {
        // An empty body is ignored, and status 0 means nothing to report. Only JSONException is
        // caught here, so a data value that is not a JSONObject leaves this method through the
        // cast.
        if (body.length()==0){
            return;
        }
        try {
            JSONObject object = new JSONObject(body);
            int status = object.getInt("status");
            if (status == 0) {
                return;
            }
            JSONObject dataObject = (JSONObject) object.get("data");
            view.gor_getTopNumSuccess(dataObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * =================查询书籍id=========================
     */
    public void loadClassId(String cid) {
        ThreadManager.getInstance().submit(new PriorityTask(ThreadPriority.NORMAL) {
            @Override
            public void run() {
                super.run();
                CacheManager cacheManager = CacheManager.getInstance(MyApplication.getInstance());
                Locale languageLocale = GorAppUtils.getLocaleWithLog(MyApplication.getInstance());
                String sureCacheBookinfo = "clientbookinfo_" + cid;
                String lccAbleChangeBookinfo = "";
                if (languageLocale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                    lccAbleChangeBookinfo = sureCacheBookinfo + "_jianti";
                } else {
                    lccAbleChangeBookinfo = sureCacheBookinfo + "_fanti";
                }
                String cacheContent = cacheManager.get(lccAbleChangeBookinfo);
                if(!TextUtils.isEmpty(cacheContent)){
                    GorClientBookInfoEntity cacheHeaderStrEntity = new Gson().fromJson(cacheContent, GorClientBookInfoEntity.class);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                // Delivered only when getClassid2() is set, which matches the
                                // check in onClassIdLoadedSafe.
                                if (cacheHeaderStrEntity != null && cacheHeaderStrEntity.getClassid2() != null){
                                    view.gor_getClassIdSuccess(cacheHeaderStrEntity);
                                }
                            }
                        }
                    });
                }
                // Unlike loadClientBookInfoForBook, a cache hit does not stop the network call.
                // The view can therefore receive gor_getClassIdSuccess twice, first from the cache
                // and then from the fresh reply.
                fetchClassIdInfo(cid);
            }
        }, ThreadType.NORMAL_THREAD);
    }

    /**
     * Writes the same "clientbookinfo_" key as the other client-book fetchers before
     * onClassIdLoadedSafe runs.
     */
    private void fetchClassIdInfo(String cid){
        Disposable disposable = bookApi.fetchClientBookInfo(cid)
                .doOnNext(new Consumer<GorClientBookInfoEntity>() {
                    @Override
                    public void accept(GorClientBookInfoEntity headerStrEntity) throws Exception {
                        //从缓存动态中获取详情的数据的时候进行简繁转化
                        String strJson = new Gson().toJson(headerStrEntity);
                        Locale languageLocale = GorAppUtils.getLocaleWithLog(MyApplication.getInstance());
                        String sureCacheBookinfo = "clientbookinfo_" + cid;
                        String lccAbleChangeBookinfo = "";
                        if (languageLocale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            lccAbleChangeBookinfo = sureCacheBookinfo + "_jianti";
                        } else {
                            lccAbleChangeBookinfo = sureCacheBookinfo + "_fanti";
                        }
                        CacheManager.getInstance(MyApplication.getInstance())
                                .put(lccAbleChangeBookinfo, strJson, 604800);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(bookEntity -> onClassIdLoadedSafe(bookEntity), e -> onClassIdErrorSafe(e));
        addDisposable(disposable);
    }

    private void onClassIdLoadedSafe(GorClientBookInfoEntity headerStrEntity) throws Exception {
        if (view != null) {
            if (headerStrEntity != null && headerStrEntity.getClassid2() != null){
                view.gor_getClassIdSuccess(headerStrEntity);
            }
        }
    }
    private void onClassIdErrorSafe(Throwable throwable) throws Exception {
        view.gor_dissmissLoading();
        throwable.printStackTrace();
    }

    /**
     * =================获取客户端书籍动态的时候返回值=========================
     */
    public void loadLzInfoAndCharNum(String cid, boolean isOnLine) {
        // Same cache-then-network flow as loadClientBookInfoForBook, with results delivered
        // through gor_getLzInfoAndCharNumSuccess.
        if (isOnLine) {
            loadClientBookInfoForBookLzInfo(cid);
        } else {
            ThreadManager.getInstance().submit(new PriorityTask(ThreadPriority.NORMAL) {
                @Override
                public void run() {
                    super.run();
                    //从缓存动态中获取详情的数据的时候进行简繁转化
                    CacheManager cacheManager = CacheManager.getInstance(MyApplication.getInstance());
                    Locale languageLocale = GorAppUtils.getLocaleWithLog(MyApplication.getInstance());
                    String sureCacheBookinfo = "clientbookinfo_" + cid;
                    String lccAbleChangeBookinfo = "";
                    if (languageLocale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                        lccAbleChangeBookinfo = sureCacheBookinfo + "_jianti";
                    } else {
                        lccAbleChangeBookinfo = sureCacheBookinfo + "_fanti";
                    }
                    String cacheContent = cacheManager.get(lccAbleChangeBookinfo);
                    if (!TextUtils.isEmpty(cacheContent)) {
                        GorClientBookInfoEntity cacheHeaderStrEntity = new Gson().fromJson(cacheContent, GorClientBookInfoEntity.class);
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.gor_getLzInfoAndCharNumSuccess(cacheHeaderStrEntity);
                                }
                            }
                        });
                    } else {
                        loadClientBookInfoForBookLzInfo(cid);
                    }
                }
            }, ThreadType.NORMAL_THREAD);
        }
    }

    private void loadClientBookInfoForBookLzInfo(String cidStr){
        // The reply refreshes the shared "clientbookinfo_" entry before it reaches onLzInfoLoaded.
        Disposable disposable = bookApi.fetchClientBookInfo(cidStr)
                .doOnNext(new Consumer<GorClientBookInfoEntity>() {
                    @Override
                    public void accept(GorClientBookInfoEntity headerStrEntity) throws Exception {
                        //从缓存动态中获取详情的数据的时候进行简繁转化
                        String strJson = new Gson().toJson(headerStrEntity);
                        Locale languageLocale = GorAppUtils.getLocaleWithLog(MyApplication.getInstance());
                        String sureCacheBookinfo = "clientbookinfo_" + cidStr;
                        String lccAbleChangeBookinfo = "";
                        if (languageLocale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                            lccAbleChangeBookinfo = sureCacheBookinfo + "_jianti";
                        } else {
                            lccAbleChangeBookinfo = sureCacheBookinfo + "_fanti";
                        }
                        CacheManager.getInstance(MyApplication.getInstance())
                                .put(lccAbleChangeBookinfo, strJson, 604800);
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(bookEntity -> onLzInfoLoaded(bookEntity), e -> onLzInfoError(e));
        addDisposable(disposable);
    }

    private void onLzInfoLoaded(GorClientBookInfoEntity headerStrEntity) throws Exception {
        view.gor_getLzInfoAndCharNumSuccess(headerStrEntity);
    }
    private void onLzInfoError(Throwable throwable) throws Exception {
        view.gor_dissmissLoading();
        throwable.printStackTrace();
    }

    /**
     * =================获取vip背景状态=========================
     */
    public void loadVipBgStatus(String cid) {
        // The reply is parsed and stored in preferences by saveVipBgStatus. No view callback
        // follows, and errors are ignored.
        commonApi.fetchCommentCount(cid)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(body -> saveVipBgStatus(body), e -> {
                });
    }

    private void saveVipBgStatus(String body) throws Exception {
        if (body.length()==0){
            return;
        }
        try {
            GorVipBgStatusEntity gorVipBgStatusEntity =
                    new Gson().fromJson(body, new TypeToken<GorVipBgStatusEntity>() {
                    }.getType());
            // A missing beijingshiyong block makes getVip01 throw a NullPointerException, which is
            // caught below, so nothing is written.
            GorVipBgStatusEntity.BeijingshiyongDTO beijingshiyongDTO = gorVipBgStatusEntity.getBeijingshiyong();
            GorVipBgStatusEntity.BeijingshiyongDTO.Vip01DTO vip01 = beijingshiyongDTO.getVip01();
            GorVipBgStatusEntity.BeijingshiyongDTO.Vip02DTO vip02 = beijingshiyongDTO.getVip02();
            SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("beijingshiyong", Context.MODE_PRIVATE);
            // vip01 and vip02 are each written only when present, so an absent entry keeps the
            // values saved earlier under its keys. Each value is applied through its own editor.
            if (vip01 != null){
                preferences.edit().putInt("vip01_count",vip01.getCount()).apply();
                preferences.edit().putInt("vip01_time",vip01.getTime()).apply();
                preferences.edit().putLong("vip01_starttime",vip01.getStarttime()).apply();
                preferences.edit().putInt("vip01_expiration_time",vip01.getExpiration_time()).apply();
            }
            if (vip02 != null){
                preferences.edit().putInt("vip02_count",vip02.getCount()).apply();
                preferences.edit().putInt("vip02_time",vip02.getTime()).apply();
                preferences.edit().putLong("vip02_starttime",vip02.getStarttime()).apply();
                preferences.edit().putInt("vip02_expiration_time",vip02.getExpiration_time()).apply();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * =================获取续费信息=========================
     */
    public void checkOpenVipDialog(){
        // Limits the request to once per calendar day in the default time zone by comparing
        // today's formatted date with the last stored one.
        SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("yyyy年MM月dd日");
        String currentDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("openVipDialog1",Context.MODE_PRIVATE);
        String mDate = preferences.getString("openVipDialog","");
        if (currentDate.equals(mDate)){
            return;
        }
        // The date is stored before the request is made, so a failed request is not retried until
        // the date changes.
        SharedPreferences.Editor editor = MyApplication.getInstance().getSharedPreferences("openVipDialog1",Context.MODE_PRIVATE).edit();
        editor.putString("openVipDialog",currentDate);
        editor.apply();
        Disposable disposable = commonApi.fetchUserSign()
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(body -> handleRenewalVipMessage(body), e -> e.printStackTrace());
        addDisposable(disposable);

    }
    /**
     * getInt and getString throw on a missing status or message. The exception reaches the
     * subscribe error handler, which prints it.
     */
    private void handleRenewalVipMessage(String body) throws Exception {
        if (view != null){
            JSONObject jsonObject = new JSONObject(body);
            int status = jsonObject.getInt("status");
            String msg = jsonObject.getString("message");
            view.gor_getRenewalVipMessage(status,msg);
        }
    }

    /**
     * The BiConsumer receives either the catalog JSON, or a null body together with the error.
     * Both cases go to loadChapterListFromDb.
     */
    public void loadChapterListFromDbAsync(String bookId) {

        //异步索引数据库
        Disposable disposable = DbSessionHelper.getInstance().getBookCatalog(bookId)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe((body, e) -> loadChapterListFromDb(body, e));
        addDisposable(disposable);
    }

    private void loadChapterListFromDb(String body, Throwable throwable) throws Exception{
        // An empty or null body, including the error case, reports null to the view. Otherwise
        // each entry's ID is copied from Chapter_ID before delivery, as cacheChapterList also
        // does.
        if (!TextUtils.isEmpty(body)) {
            List<GorChapterModelEntity> collList = new Gson().fromJson(body, new TypeToken<List<GorChapterModelEntity>>() {
            }.getType());
            for (GorChapterModelEntity chapter : collList) {
                chapter.ID = chapter.Chapter_ID;
            }
            if (view != null) {
                // chapterLoaded is set only when a view is attached to receive the list.
                chapterLoaded = true;
                view.gor_getChapterListFromDBSuccess(collList);
            }
        } else {
            if (view != null) {
                view.gor_getChapterListFromDBSuccess(null);
            }
        }
    }
    /**
     * =================查询书签=========================
     */
    public void loadBookMarks(String bookId) {
        //异步索引数据库
        Disposable disposable = DbSessionHelper.getInstance().getBookMarks(bookId)
                .doOnSuccess(new Consumer<List<BookMarkBean>>() {
                    @Override
                    public void accept(List<BookMarkBean> bookMarkBeans) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(body -> onBookMarksLoaded(body), e -> e.printStackTrace());
        addDisposable(disposable);
    }
    private void onBookMarksLoaded(List body) throws Exception{
        // Any exception is caught, including the one from a null view.
        try{
            view.gor_getBookMarkSuccess(body);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * =================获取书籍目录=========================
     */
    public void loadChapterList(String bookId) {
        // Parsing and caching happen inside doOnNext, and the chain uses subscribeOnIo with no
        // main-thread step. Every view call therefore goes through ThreadUtils.runOnMainThread in
        // showStatusError or cacheChapterList.
        Disposable disposable = commonApi.fetchLatestBooks(bookId).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String body) throws Exception {
                try {
                    // It is incremented before the parse and reset after it, so it only grows
                    // across failures in a row. Example: three bad replies give 1, 2 and 3 with no
                    // error shown; the fourth gives 4 and shows the error.
                    retryCount++;
                    List<GorChapterModelEntity> collList = new Gson().fromJson(body, new TypeToken<List<GorChapterModelEntity>>() {
                    }.getType());
                    retryCount = 0;
                    // cacheChapterList parses the body again; the parse above only decides between
                    // success and failure.
                    cacheChapterList(bookId, body);
                } catch (Exception e) {
                    // After more than three consecutive failures the view shows an error. Before
                    // that, cacheChapterList is called with null, which changes nothing.
                    if (retryCount > 3) {
                        showStatusError();
                    } else {
                        cacheChapterList(bookId, null);
                    }
                    e.printStackTrace();
                }
            }
        })
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(body -> { }, e -> logChapterListError(e));
        addDisposable(disposable);
    }

    private void logChapterListError(Throwable throwable) throws Exception{
        throwable.printStackTrace();
    }


    /** Shows the view's error state, on the main thread. */
    private void showStatusError() {
        ThreadUtils.runOnMainThread(() -> {
            if (view != null) {
                view.gor_setStatusError();
            }
        });
    }

    private void cacheChapterList(String bookId, String json) {
        // A reply that did not parse (json null) keeps the saved list.
        if (json == null) {
            return;
        }
        // The raw body is saved as the catalog before it is checked, so a body that parses to null
        // still replaces the stored catalog.
        DbSessionHelper.getInstance().addBookCatalog(bookId, json);
        List<GorChapterModelEntity> chapters = new Gson().fromJson(json, new TypeToken<List<GorChapterModelEntity>>() {
        }.getType());
        if (chapters == null) {
            // An empty body yields no list, so the view is shown the error state instead.
            showStatusError();
            return;
        }
        // Recorded before the view is told, for the whole parsed list.
        chapterCount = chapters.size();
        for (GorChapterModelEntity entity : chapters) {
            entity.ID = entity.Chapter_ID;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    // chapterLoaded is set on the main thread here; the database path sets it in
                    // its own callback.
                    chapterLoaded = true;
                    view.gor_getChapterListFromNetSuccess(chapters);
                }
            }
        });

        // One BookChpInfoBean is built per chapter; ID already holds Chapter_ID from the loop
        // above.
        List<BookChpInfoBean> chapterInfos = new ArrayList<>();
        if (chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                GorChapterModelEntity chapterInfo = chapters.get(i);
                if (detached){
                    // Stop writing once the presenter is detached
                    return;
                }
                chapterInfos.add(new BookChpInfoBean(chapterInfo.ID, chapterInfo.ChapterName, chapterInfo.BookID, chapterInfo.IsVipChapter, chapterInfo.Category_ID, chapterInfo.PreviousChapterId, chapterInfo.NextChapterId, chapterInfo.ChapterCategoryName, chapterInfo.IsOrder));
            }
            // All rows are saved in one call after the loop, so a detach partway through saves
            // none of them. An empty list saves nothing.
            DbSessionHelper.getInstance().saveChapterInfos(chapterInfos);

        }
    }

    @Override
    public void onDestroy() {
        // The download Subscription is an org.reactivestreams.Subscription, not a Disposable, so
        // it is cancelled here by hand after super.onDestroy().
        super.onDestroy();
        if (subscription != null) {
            subscription.cancel();
        }
    }

    /**
     * =================章节下载=========================
     */
    public void downloadChapters(final String bookId, final List<GorChapterModelEntity> chapters) {
        // Builds one Single per chapter and runs them one after another with Single.concat on
        // Schedulers.io(). The first comes from fetchResponseList and the rest from
        // fetchResponseListByKey with "1".
        int futureSize = chapters.size();
        // Cancelling the previous download first means only the newest request list keeps feeding
        // saveChapter.
        if (subscription != null) {
            subscription.cancel();
        }
        List<Single<Response<String>>> obervableList = new ArrayList<>(chapters.size());
        // names runs alongside chapters. The subscriber takes the first name when it is created
        // and one more after each chapter saved successfully. Example: for A, B, C it starts at A
        // and moves to B once A is saved.
        final Queue<String> names = new ArrayDeque<>(chapters.size());
        for (int i = 0; i < futureSize; i++) {
            GorChapterModelEntity chapter = chapters.get(i);
            if (i == 0) {
                obervableList.add(commonApi.fetchResponseList(chapter.BookID, chapter.Chapter_ID));
            } else {
                obervableList.add(commonApi.fetchResponseListByKey(chapter.BookID, chapter.Chapter_ID, "1"));
            }
            names.add(chapter.ChapterName);
        }
        Single.concat(obervableList).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Subscriber<Response<String>>() {
                    String chapterName = names.poll();

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests everything at once; concat still subscribes to each Single only
                        // after the previous one has finished.
                        s.request(Integer.MAX_VALUE);
                        subscription = s;
                    }

                    @Override
                    public void onNext(Response<String> resp) {
                        String body = resp.body();
                        // The hs_status header decides the outcome. The first three cases need an
                        // empty body, while STATUS_CHAPTER_ERROR is checked whatever the body
                        // holds, and only the last branch saves content. The numeric codes are
                        // passed to the view unchanged.
                        if (TextUtils.isEmpty(body) && AppConfig.STATUS_CHAPTER_RETRY.equalsIgnoreCase(resp.headers().get("hs_status"))) {
                            ThreadUtils.runOnMainThread(() -> { if (view != null) ((ChapterReadView) view).gor_finishChapterError(8, null); });
                        } else if (TextUtils.isEmpty(body) && AppConfig.STATUS_CHPID_ERROR.equalsIgnoreCase(resp.headers().get("hs_status"))){
                            System.out.println("chapterInfoBean执行了乐乐乐乐");
                            // The Chpid header value is forwarded to the view with code 1000.
                            String chapterId = resp.headers().get("Chpid");
                            ThreadUtils.runOnMainThread(() -> { if (view != null) ((ChapterReadView) view).gor_finishChapterError(1000, chapterId); });
                        } else if (TextUtils.isEmpty(body) && AppConfig.STATUS_BOOK_MISSING.equalsIgnoreCase(resp.headers().get("hs_status"))) {
                            ThreadUtils.runOnMainThread(() -> ToastUtils.show("图书不存在"));
                        } else if (AppConfig.STATUS_CHAPTER_ERROR.equalsIgnoreCase(resp.headers().get("hs_status"))) {
                            ThreadUtils.runOnMainThread(() -> ToastUtils.show("章节错误"));
                        } else {
                            try {
                                GorChapterModelEntity entity = new Gson().fromJson(resp.body(), GorChapterModelEntity.class);
                                saveChapter(bookId, entity, null);
                                ThreadUtils.runOnMainThread(() -> { if (view != null) ((ChapterReadView) view).gor_finishChapter(); });
                                // Advanced only after a successful save, so onError can tell
                                // whether the first chapter got through.
                                chapterName = names.poll();
                            } catch (Exception e) {
                                ThreadUtils.runOnMainThread(() -> { if (view != null) ((ChapterReadView) view).gor_finishChapterError(6, null); });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // An error ends the concat, so later chapters are not requested. It is
                        // reported with code 3 only while chapterName is still the first chapter's
                        // name. Example: with A saved, chapterName is B, so a network error on B
                        // is only printed.
                        if (chapters.get(0).ChapterName.equals(chapterName)) {
                            ThreadUtils.runOnMainThread(() -> { if (view != null) ((ChapterReadView) view).gor_finishChapterError(3, null); });
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void saveChapter(String bookId, GorChapterModelEntity chapterModel, final SupportMarker marker) {
       // Compares the stored isAdVip with the chapter's value. Only on a change does it post
       // openAdViewEvent for 0, or closeAdViewEvent otherwise, and commit the new value, so
       // chapters with an unchanged value post nothing.
       if (chapterModel != null) {
           SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE);
           int state = sharedPreferences.getInt("isAdVip", 0);
           if (state != chapterModel.isAdVip) {
               if (chapterModel.isAdVip == 0) {
                   LiveDataBus.getInstance().get(EventKeys.openAdViewEvent).postValue(new EventKeys.FontMarker());
               } else {
                   LiveDataBus.getInstance().get(EventKeys.closeAdViewEvent).postValue(new EventKeys.StateMarker());
               }
               SharedPreferences.Editor editor = sharedPreferences.edit();
               editor.putInt("isAdVip", chapterModel.isAdVip);
               editor.commit();
           }
           // Example: bookId "42" and Chapter_ID 7 give dir "book/42" and file name "7.sht".
           chapterModel.ID = chapterModel.Chapter_ID;
           String dir = "book/" + bookId;
           String fn = chapterModel.ID + ".sht";
           ByteArrayInputStream inputStream;
           // A decode failure, or a null path from saveStream, returns before insertChapter. A
           // chapter is therefore inserted only after saveStream returned a path.
           try {
               byte[] src = ContentCodec.decode(chapterModel.Content);
               inputStream = new ByteArrayInputStream(src);
           } catch (Exception e) {
               return;
           }
           FileUtils fileUtils = new FileUtils();
           File path = fileUtils.saveStream(dir, fn, inputStream);
           if (path == null){
               return;
           }
           DbSessionHelper.getInstance().insertChapter(chapterModel);
       }
    }

    public void sendClientId(String clientId, String openUDID, String deviceId) {
        // openUDID and deviceId must be non-empty. clientId may be null or empty; it is then left
        // out of params but still passed to fetchStatusByKey. The reply is ignored.
        if (openUDID == null || deviceId == null || deviceId.length() == 0 || openUDID.length() == 0) {
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        if (clientId != null && clientId.length() != 0) {
            params.add(new BasicNameValuePair("bid", clientId));
        }
        params.add(new BasicNameValuePair("type", openUDID));
        params.add(new BasicNameValuePair("client_id", deviceId));
        Disposable disposable = commonApi.fetchStatusByKey(clientId, openUDID, deviceId)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(body -> {
                }, e -> e.printStackTrace());
        addDisposable(disposable);

    }

    public void sendBookFeedback(String cid, String content) {
        // An empty cid or empty content sends nothing. The reply is ignored and errors are
        // printed.
        if (cid.length() == 0 || content.length() == 0){
            return;
        }
        Disposable disposable = commonApi.fetchSettingOption(cid, content)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(response -> {

                }, throwable -> throwable.printStackTrace());
        addDisposable(disposable);
    }

    public void reportHit(String bid, String bookId) {
        // Sends a "hit" statistic; the reply and any error are both ignored.
        Disposable disposable = commonApi.fetchHitStatistics(bid, bookId, "hit")
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(response -> {
                }, throwable -> {
                });
        addDisposable(disposable);
    }

    public void fetchAdStatus() {
        // Acts only when status is 1. It stores isAdVip and the goods info in "gdt_ad_info", the
        // file saveChapter compares against, and posts openAdViewEvent for isAdVip 0, or
        // closeAdViewEvent otherwise.
        Disposable disposable = bookApi.fetchAdList()
                .doOnNext(new Consumer<GorAdEntity>() {
                    @Override
                    public void accept(GorAdEntity gorAdEntity) throws Exception {
                        if (gorAdEntity != null && gorAdEntity.getStatus() == 1) {
                            SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("isAdVip", gorAdEntity.getIsAdVip());
                            editor.putString("one_cent_remove_ads",gorAdEntity.getGoodsinfo());
                            System.out.println("保存数据" + gorAdEntity.getIsAdVip());
                            editor.commit();
                            if (gorAdEntity.getIsAdVip() == 0) {
                                LiveDataBus.getInstance().get(EventKeys.openAdViewEvent).postValue(new EventKeys.FontMarker());
                            } else {
                                LiveDataBus.getInstance().get(EventKeys.closeAdViewEvent).postValue(new EventKeys.StateMarker());
                            }
                            // saveAdVipStatus repeats the status check, the isAdVip commit and the
                            // event, so observers receive the matching event a second time.
                            saveAdVipStatus(gorAdEntity);
                        }
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(gorAdEntity -> { }, e -> e.printStackTrace());
        addDisposable(disposable);
    }

    private void saveAdVipStatus(GorAdEntity gorAdEntity) {
        // Same status-1 handling as fetchAdStatus, but it writes only isAdVip and leaves
        // one_cent_remove_ads as stored.
        if (gorAdEntity == null || gorAdEntity.getStatus() != 1) {
            return;
        }
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("isAdVip", gorAdEntity.getIsAdVip());
        System.out.println("保存数据" + gorAdEntity.getIsAdVip());
        editor.commit();
        if (gorAdEntity.getIsAdVip() == 0) {
            LiveDataBus.getInstance().get(EventKeys.openAdViewEvent).postValue(new EventKeys.FontMarker());
        } else {
            LiveDataBus.getInstance().get(EventKeys.closeAdViewEvent).postValue(new EventKeys.StateMarker());
        }
    }


    public void reportBookEvent(String interface_type, String book_id) {
        // The reply and any error are discarded.
        commonApi.fetchBookAdvert(interface_type, book_id)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(s -> {}, throwable -> {});
    }

}
