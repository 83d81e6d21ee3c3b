/*
 * Sends the home screen's network calls. Each public method issues one request through request(),
 * which subscribes on an IO thread, delivers on the main thread and registers the subscription
 * with addDisposable. Replies from shelfApi are parsed with Gson or JSONObject before the view
 * sees them. The ad configuration lands in the gdt_ad_info preferences and in AppConfig's unlock
 * limits, and the first-install time lands in its own preferences file. Callbacks that reach the
 * view first check that it is not null, so a reply that arrives while view is null is dropped.
 */
package com.privirel.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.base.BookApi;
import com.privirel.db.DbSessionHelper;
import com.privirel.event.EventKeys;
import com.privirel.mvp.contract.MainView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorAdEntity;
import com.privirel.mvp.model.entity.GorUserEntity;
import com.privirel.mvp.model.entity.GorUserMessageEntity;
import com.privirel.mvp.model.entity.GorVersionEntity;
import com.privirel.offline.OfflinePackageManager;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.PreferenceHelper;
import com.privirel.utils.RxSchedulers;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * Presenter of the home screen: ad and user configuration, version checks of the app and of the
 * offline pages, pop-ups, invites, the transfer code and the shelf upload.
 */
public class ConfigPresenter extends PopupPresenter<MainView> implements BookApi {
    /**
     * Used in this class only to open SharedPreferences.
     */
    private Context context;
    /** Replies read as Gson beans. */
    private ApiClient bookApi;
    /** Replies read as raw strings. */
    private ApiClient shelfApi;

    public ConfigPresenter(Context context, ApiClient bookApi, ApiClient shelfApi) {
        // The superclass receives shelfApi, the string-reply client.
        super(shelfApi);
        this.context = context;
        this.bookApi = bookApi;
        this.shelfApi = shelfApi;
    }

    /** Runs request, handing each reply to onReply on the main thread; failures are only logged. */
    private <T> void request(Observable<T> request, Consumer<T> onReply) {
        // The work runs on an IO thread, and the Disposable goes to addDisposable rather than
        // being dropped.
        addDisposable(request.compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(onReply, Throwable::printStackTrace));
    }

    /**
     * Keeps the ad configuration where the ad, reader and exit-dialog code read it
     * ("gdt_ad_info"), and applies the server's chapter-unlock limits.
     */
    public void loadAdConfig() {
        request(bookApi.fetchAdList(), entity -> {
            // A status other than 1 leaves every stored key and both AppConfig limits untouched,
            // so the previous values stay in effect.
            if (entity == null || entity.getStatus() != 1) {
                return;
            }
            // All writes go into one editor and are applied together at the end, so readers see
            // either the old configuration or the whole new one.
            SharedPreferences.Editor editor = context.getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE).edit();
            editor.putInt("isAdVip", entity.getIsAdVip());
            editor.putString("one_cent_remove_ads", entity.getGoodsinfo());
            GorAdEntity.DataBean data = entity.getData();
            if (data != null) {
                // Each ad slot is written only when present, so a slot missing from the reply
                // keeps its earlier id rather than being cleared.
                if (data.getShelf_native() != null) editor.putString("shelf_native_google_id", data.getShelf_native().getGoogle_id());
                if (data.getBookcover_native() != null) editor.putString("bookcover_native_google_id", data.getBookcover_native().getGoogle_id());
                if (data.getReader_native() != null) editor.putString("reader_native_google_id", data.getReader_native().getGoogle_id());
                if (data.getReader_banner() != null) editor.putString("reader_banner_google_id", data.getReader_banner().getGoogle_id());
                if (data.getReader_fullscreen() != null) editor.putString("reader_fullscreen_google_id", data.getReader_fullscreen().getGoogle_id());
                if (data.getTaskcenter_video() != null) {
                    editor.putString("taskcenter_video_google_id", data.getTaskcenter_video().getGoogle_id());
                    editor.putString("reward_guize", data.getTaskcenter_video().getGuize());
                    editor.putString("reward_sucess", data.getTaskcenter_video().getReward_sucess());
                }
                if (data.getUnlock_config() != null) {
                    // These are static fields, so the new limits hold for the rest of the process
                    // and are not persisted here.
                    AppConfig.unlockLimitForSex2 = data.getUnlock_config().getUnlockchapternum_nv();
                    AppConfig.unlockLimitForOther = data.getUnlock_config().getUnlockchapternum_nan();
                }
            }
            // The nan and nv entries are checked separately, so one reply may update one of them
            // and leave the other.
            GorAdEntity.exit_app_set exit = entity.getExit_app_set();
            if (exit != null && exit.getNan() != null) {
                editor.putString("exit_app_set_nan_img", exit.getNan().getImg());
                editor.putString("exit_app_set_nan_link", exit.getNan().getLink());
            }
            if (exit != null && exit.getNv() != null) {
                editor.putString("exit_app_set_nv_img", exit.getNv().getImg());
                editor.putString("exit_app_set_nv_link", exit.getNv().getLink());
            }
            editor.apply();
            // An isAdVip of 0 posts the open event; any other value, such as 1, posts the close
            // event. Both are posted after apply(), so listeners reading gdt_ad_info see the new
            // values.
            if (entity.getIsAdVip() == 0) {
                LiveDataBus.getInstance().with(EventKeys.openAdViewEvent).postValue(new EventKeys.FontMarker());
            } else {
                LiveDataBus.getInstance().with(EventKeys.closeAdViewEvent).postValue(new EventKeys.AdMarker());
            }
        });
    }

    public void loadUserInfo() {
        request(shelfApi.fetchUserFrom(), body -> {
            // An empty body is skipped rather than parsed, so the view never receives a bean built
            // from nothing.
            if (!TextUtils.isEmpty(body) && view != null) {
                view.gor_getUserInfo(new Gson().fromJson(body, GorUserEntity.class));
            }
        });
    }

    public void checkAppVersion() {
        MyApplication app = MyApplication.getInstance();
        // Sends the device id, model and package name, a fixed string, and the version code as
        // text.
        request(shelfApi.fetchVersionInfo("getver", MyApplication.deviceId, Build.MODEL, app.getPackageName(), "wwwbooksiteexample", Integer.toString(app.versionCode)), body -> {
            if (!TextUtils.isEmpty(body) && view != null) {
                view.gor_requestVersionUpdateSucess(new Gson().fromJson(body, GorVersionEntity.class));
            }
        });
    }

    /**
     * Reports the app's activation once, at the first start: the install time it records is the
     * one StatisticsReporter measures its reporting window from.
     */
    public void reportFirstInstall(String rawDeviceId) {
        SharedPreferences prefs = context.getSharedPreferences("first_install_time", Context.MODE_PRIVATE);
        // Without a device id nothing is sent, and once the time has been stored the method
        // returns at once, so after one successful report it never sends again.
        if (TextUtils.isEmpty(rawDeviceId) || prefs.contains("first_install_time")) {
            return;
        }
        // Seconds, not milliseconds: 12345678 ms becomes "12345", and that same string goes into
        // both time parameters and the signature.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // md5Upper is applied to the device id, the time and the key joined in that order, so the
        // time sent must be exactly the one signed.
        String sign = GorAppUtils.md5Upper(rawDeviceId + time + "YOUR_STATISTIC_SIGN_KEY");
        // The time is stored only in the success callback, so a failed request leaves the key
        // absent and the next call tries again.
        request(shelfApi.fetchStatData(rawDeviceId, time, time, MyApplication.channelName, sign),
                body -> prefs.edit().putLong("first_install_time", Long.parseLong(time)).apply());
    }

    public void loadInviteStatus() {
        request(bookApi.fetchInvitedStatus(), entity -> {
            if (view != null) view.gor_getInviteInfoSucess(entity);
        });
    }

    public void loadPopInfo(String pageName, boolean isNewUser) {
        // Delegates unchanged to the inherited submitPopInfo.
        submitPopInfo(pageName, isNewUser);
    }

    /** Counts one showing of a pop-up of the given type. */
    public void submitReadRecord(String action, String type) {
        request(shelfApi.fetchSettingOption(action, type), body -> {
        });
    }

    /** Asks whether a newer offline web package than ver exists; signed as OfflinePackageManager signs. */
    public void checkOfflineVersion(String ver) {
        MyApplication app = MyApplication.getInstance();
        String usercode = app.loadUser(app).usercode;
        Map<String, String> map = new HashMap<>();
        map.put("ver", ver);
        map.put("gor_mbversion", "1.4.8");
        // A missing user code is sent as an empty string rather than left out, so the key is still
        // present when the map is signed.
        map.put("gor_usercode", Uri.encode(TextUtils.isEmpty(usercode) ? "" : usercode));
        map.put("gor_version", Uri.encode(app.versionName));
        map.put("gor_device", Uri.encode(app.getDeviceTag()));
        map.put("gor_android", Uri.encode(app.getDeviceKey()));
        // ver, gor_channel, gor_lan, gor_clipborad and gor_sex go in as they are, unlike the
        // values wrapped in Uri.encode.
        map.put("gor_channel", MyApplication.channelName);
        // Only a device whose country matches Locale.SIMPLIFIED_CHINESE gets zh-cn; every other
        // country, including an empty one, gets zh-tw.
        map.put("gor_lan", GorAppUtils.getLocale(app).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry()) ? "zh-cn" : "zh-tw");
        map.put("gor_clipborad", app.getCurrentTag());
        map.put("gor_sex", app.getSexFlag(app));
        map.put("client", Uri.encode("android"));
        // ver is sent both as its own argument and inside the signed map.
        request(bookApi.checkOfflineVersion(ver, OfflinePackageManager.getInstance().signParams(map)), entity -> {
            if (view != null) view.gor_getOfflineVerSuccess(entity);
        });
    }

    /** The content of the exit dialog: {status, url, islogin, img_url}. */
    public void fetchExitData() {
        request(shelfApi.fetchRequestDefault(), body -> {
            if (!TextUtils.isEmpty(body) && view != null) {
                // new JSONObject throws on a body that isn't JSON; the exception reaches the error
                // handler and is printed, so the view gets nothing.
                view.gor_exitData(new JSONObject(body));
            }
        });
    }

    /** Uploads the shelf (data[i][bid], data[i][chapterid]) to the server's favourites. */
    public void uploadFile(RequestBody body) {
        request(shelfApi.uploadBody(body), reply -> {
        });
    }

    /** Tells the server the channel the app was opened from (MyApplication.channelName). */
    public void reportChannel() {
        request(shelfApi.fetchStatisticsToken(), body -> {
        });
    }

    /** Registers the invite code that brought a newly registered user. */
    public void reportData(String inviteCode) {
        // The code is passed as given; empty or null codes are not filtered here.
        request(shelfApi.fetchSubscribeStatus(inviteCode), body -> {
        });
    }

    public void submitInviteCode(String code, String type) {
        request(bookApi.submitInviteCode(code, type), entity -> {
            if (view != null) view.gor_inviteCodeResult(entity);
        });
    }

    public void loadUserMessage() {
        request(shelfApi.fetchUserInfo(), body -> {
            if (!TextUtils.isEmpty(body) && view != null) {
                view.gor_getUserMsgNum(new Gson().fromJson(body, GorUserMessageEntity.class));
            }
        });
    }

    /** The shelf as the bulk-upload rows, for the transfer code. */
    public void loadShelfBooks() {
        // The shelf comes from the database as a Single, which request() does not accept, so the
        // same scheduling and error handling are applied here directly.
        addDisposable(DbSessionHelper.getInstance().getShelfRowsSingle()
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(items -> {
                    // Rows are converted with BookShelfPresenter.toBulkAdd on the main thread
                    // before reaching the view.
                    if (view != null) view.getAllBookShelfSuccess(BookShelfPresenter.toBulkAdd(items));
                }, Throwable::printStackTrace));
    }

    public void loadTransferCode() {
        request(bookApi.fetchWisTransferCode(), entity -> {
            if (view != null) view.getTransferCodeSuccess(entity);
        });
    }

    public void loadTransferEntrance() {
        request(bookApi.fetchWisTransferEntrance(), entity -> {
            if (view != null) view.getTransferEntranceSuccess(entity);
        });
    }
}
