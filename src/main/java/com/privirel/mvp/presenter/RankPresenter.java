/*
 * Loads ranking lists for a RankListView. A cached copy is shown first, followed by a fresh one
 * from rankApi. Collection and log requests go through a second ApiClient. loadRankListCache reads
 * "store_ranklists" + tag on an io thread, shows the entry if one parses, and then calls
 * fetchRankList. A fetch with status 1 rewrites that cache entry and shows the new list; a failed
 * fetch ends in getRankListFail. Collection replies arrive as raw JSON strings, which
 * handleCollectionResponse parses for status and message.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.BookApi;
import com.privirel.base.BasePresenter;
import com.privirel.mvp.contract.RankListView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.utils.CacheManager;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class RankPresenter extends BasePresenter<RankListView> implements BookApi {

    private Context context;
    private ApiClient bookApi;
    private ApiClient rankApi;

    /**
     * Of the four ApiClient arguments, only rankApi and nvApi are kept, with nvApi stored as
     * bookApi. rankApinv and nanApi are accepted but not stored.
     */
    public RankPresenter(Context context, ApiClient rankApi, ApiClient rankApinv, ApiClient nanApi, ApiClient nvApi) {
        this.context = context;
        this.rankApi=rankApi;
        this.bookApi=nvApi;
    }

    private void handleCollectionResponse(String response) throws Exception {
        // An empty reply returns here without calling the view, so the collection gets no result
        // callback.
        if (response.length() == 0) {
            return;
        }
        try {
            // Status 1 counts as success; any other status is a failure with the server's
            // message. A missing field throws JSONException and is reported as failure.
            JSONObject jsonObjectAll = new JSONObject(response);
            int status = jsonObjectAll.getInt("status");
            String message = jsonObjectAll.getString("message");
            if (view != null) {
                view.collectionResult(status == 1, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.collectionResult(false, MyApplication.getInstance().getString(R.string.data_error));
        }
    }

    private void onCollectionError(Throwable throwable) throws Exception {
        // A transport failure gets the connect-failed string and a parse failure gets the
        // data-error string. Both pass false, so the view can tell them apart only by the message.
        view.collectionResult(false, MyApplication.getInstance().getString(R.string.connnect_failed));
        throwable.printStackTrace();
    }

    private void onRankListLoaded(final String tag, final boolean flag,GorListmodulesBeanEntity listmodulesBeanEntity) throws Exception {
        // A response with any status other than 1 is dropped: nothing is cached and nothing is
        // shown. The key has no lifetime argument; tag "week" gives "store_ranklistsweek".
        if (listmodulesBeanEntity.getStatus() == 1) {
            final String list = new Gson().toJson(listmodulesBeanEntity);
            try {
                CacheManager.get(MyApplication.getInstance()).put("store_ranklists" + tag, list);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The null check on view is inside the Runnable, so it is evaluated when the task runs
            // on the UI thread rather than when the task is posted.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.getRankListSuccess(listmodulesBeanEntity, flag);
                    }
                }
            });
        }
    }

    private void onRankListFailed(final String tag,Throwable throwable) throws Exception {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The stored entry is read and parsed, but both this path and the exception path
                // end in getRankListFail. A cache or Gson failure is only logged.
                try {
                    final String list = CacheManager.get(MyApplication.getInstance()).getAsString("store_ranklists" + tag);
                    com.privirel.mvp.model.entity.GorListmodulesBeanEntity listmodulesBeanEntity = new Gson().fromJson(list, com.privirel.mvp.model.entity.GorListmodulesBeanEntity.class);
                    if (view != null) {
                        view.getRankListFail();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    if (view != null) {
                        view.getRankListFail();
                    }
                }
            }
        });
        throwable.printStackTrace();
    }


    /**
     * The cache key depends only on tag, so calls that differ in type, gender or period share one
     * entry. Fetching starts from onComplete or onError.
     */
    public void loadRankListCache(final String type, final String tag, final String gender, final String period, final boolean special) {
        Observable.create(new ObservableOnSubscribe<GorListmodulesBeanEntity>() {
            @Override
            public void subscribe(ObservableEmitter<GorListmodulesBeanEntity> emitter) throws Exception {
                try {
                    // When the cache yields null text, Gson.fromJson returns null, so nothing is
                    // shown and the fetch still follows through onComplete.
                    final String list = CacheManager.get(MyApplication.getInstance()).getAsString("store_ranklists" + tag);
                    final GorListmodulesBeanEntity listmodulesBeanEntity = new Gson().fromJson(list, GorListmodulesBeanEntity.class);
                    if (listmodulesBeanEntity != null) {
                        // No items are emitted on the stream. The cached list reaches the view
                        // through runOnUiThread, and the stream only signals its end.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.getRankListSuccess(listmodulesBeanEntity, special);
                                }

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Once onError has been sent, the onComplete below is dropped by the emitter.
                    // A cache read failure therefore reaches fetchRankList through onError.
                    emitter.onError(e);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GorListmodulesBeanEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GorListmodulesBeanEntity entity) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A cache failure leads to the same network fetch as a normal completion.
                        fetchRankList(type, tag, gender,period,special);
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread after the cache step, so any cached list is
                        // shown first and the fetched one follows through a second
                        // getRankListSuccess call.
                        fetchRankList(type, tag, gender,period,special);
                    }
                });
    }

    /**
     * 对书籍进行收藏
     */
    public void submitCollection(String bookid) {
        // A null bookid returns without a view callback.
        if (bookid == null) {
            return;
        }
        // The reply is taken as a raw String and parsed in handleCollectionResponse. A request
        // error goes to onCollectionError.
        addDisposable(bookApi.fetchBookDetail(bookid)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe((responseBody) -> {
                            handleCollectionResponse(responseBody);
                        },
                        throwable -> onCollectionError(throwable))
        );
    }

    /**
     * 加载榜单
     */
    public void fetchRankList(String type, final String tag, String gender, String period, final boolean special) {
        // tag and special are captured for both handlers. tag selects the cache entry to write or
        // read, and special is passed to the view as the flag of getRankListSuccess.
        addDisposable(rankApi.fetchListModulesWithSex(type, tag, gender,period)
                .doOnNext(new Consumer<GorListmodulesBeanEntity>() {
                    @Override
                    public void accept(final GorListmodulesBeanEntity listmodulesBeanEntity) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(new Consumer<GorListmodulesBeanEntity>() {
                               @Override
                               public void accept(GorListmodulesBeanEntity listmodulesBeanEntity) throws Exception {
                                   onRankListLoaded(tag, special, listmodulesBeanEntity);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onRankListFailed(tag, throwable);
                            }
                        })
        );
    }

    public void submitLog(String bookid) {
        // The request subscribes on io with no hop to the main thread. The reply is ignored and
        // errors are only logged, so the view is never called.
        addDisposable(bookApi.fetchBookDetailAlt(bookid)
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
