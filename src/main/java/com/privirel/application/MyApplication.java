/*
 * Application class that sets up the process on start and holds its shared state. onCreate sets
 * the static instance, initialises the toast, image loader and database helpers, builds the
 * dependency component, reads version and channel data, starts the Facebook and Firebase SDKs,
 * deletes the download records the database helper returns for 0, and fetches a push token that is
 * then bound to the device. The static fields are read and written across the app, and several
 * SharedPreferences files are wrapped by load and save pairs for user, gender and first-run data.
 * Device identifiers are derived lazily and combined into appTag. Activities are tracked through
 * weak references so they can be finished or recreated together.
 */
package com.privirel.application;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.privirel.R;
import com.privirel.base.BaseApplication;
import com.privirel.db.DbSessionHelper;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.AppComponentBuilder;
import com.privirel.di.module.AppModule;
import com.privirel.di.module.ApplicationModule;
import com.privirel.event.EventKeys;
import com.privirel.mvp.model.entity.GorDownloadEntity;
import com.privirel.mvp.model.entity.GorRegisterResponseEntity;
import com.privirel.mvp.model.entity.GorUserEntity;
import com.privirel.mvp.model.entity.db.JsbridageRouterBean;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.DeviceId;
import com.privirel.utils.HexCodec;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ToastStyle;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhangteng.imagepicker.utils.LogUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends BaseApplication {

    /**
     * Instance fields are reached through getInstance(); the static fields are process-wide and
     * keep their values until the process ends.
     */
    public boolean isForeground = true;
    private List<ShelfItemBean> shelfItems = null;
    public static String firstRunDate;
    public static long runTimes;
    public int versionCode;
    public String versionName = "1.5.0";
    public String extraInfo = "";
    public boolean pendingFlag = false;
    public static boolean isFirstRun;
    public static boolean hasBookImported;
    public static boolean hasMainProgramInstalled;
    public static boolean mandatoryUpdate;
    public static int lastVersionCode;
    public static boolean hasBookExported;
    public static ArrayList<String> embeddedBookNames;
    public static String importBookPath;
    private SharedPreferences favPrefs;
    private SharedPreferences miscPrefs;
    private SharedPreferences userPrefs;
    private static MyApplication instance2;
    public static int gender; // 0: default selection; 1: male; 2: female;
    public static String genderCode;
    public static List<JsbridageRouterBean> routerBeans = new ArrayList<>();
    /**
     * Weak references let the registry list activities without keeping destroyed ones in memory;
     * cleared entries stay in the list until unregisterActivity removes them.
     */
    private List<WeakReference<Activity>> activityRefs = new ArrayList<>();
    private WeakReference<Activity> currentActivity;
    public static Map<String, List<String>> stringListMap = new HashMap<>();

    public static int cacheHours = 24;

    public static String displayName;
    public static boolean isRegistered;
    public static boolean isReady = false;
    public static List<String> stringList = new ArrayList<>();

    public static String pushToken = "";
    public static String appTag = "";

    public static String packageName = "com.privirel";

    public static int recordCount = 0;
    public static int otherCount = 0;

    public static String genderKey = "nan";

    public static String deviceId = "";
    public static String deviceTag = "";
    public static String channelName = "yingyongbao";
    public static String rawDeviceId = "";
    DeviceId deviceIdHelper;
    public static String deviceKey = "";


    public String getCurrentTag() {
        return currentTag;
    }


    /**
     * Lazily fills deviceTag through initDeviceInfo on the first call that finds it empty. The
     * result can still be empty, for example below API 29 without READ_PHONE_STATE, and then the
     * next call tries again.
     */
    public String getDeviceTag(){
        if(TextUtils.isEmpty(deviceTag)){
            try {
                initDeviceInfo();
            }catch (Exception e){
                e.printStackTrace();
            }
            return deviceTag;
        }else {
            return deviceTag;
        }
    }



    /**
     * Returns null until onCreate has run, so callers that run earlier must not rely on it.
     */
    public static MyApplication getInstance() {
        return instance2;
    }

    public String currentTag = "";

    private AppComponent appComponent;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Does nothing unless both arguments are non-empty. The request goes through the component's
     * ApiRepository with the RxSchedulers.subscribeOnIoObserveMain transformer. The result is
     * ignored and errors are only printed, so a failed bind is not retried here.
     */
    public static void bindPushDevice(String registrationId, String platform) {
        if (!TextUtils.isEmpty(registrationId) && !TextUtils.isEmpty(platform)) {
            String model = Build.MODEL;
            String channelName = MyApplication.channelName;
            LogUtil.e("alex_push绑定设备id",registrationId + "," +
                    platform + "," +
                    model + "," +
                    channelName);
            // getInstance().getAppComponent() must be non-null here, which holds only after
            // onCreate has run initComponent.
            MyApplication.getInstance().getAppComponent().getApiRepository().bindPushDevice(registrationId,platform,model,channelName)
                    .compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(result -> {

                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance() works for every call made later in onCreate and in the
        // callbacks it registers.
        instance2 = this;
        com.hjq.toast.ToastUtils.init(MyApplication.this);
        com.hjq.toast.ToastUtils.initStyle(new ToastStyle());
        com.hjq.toast.ToastUtils.setGravity(Gravity.CENTER, 0, 40);
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
        DbSessionHelper.getInstance();
        initComponent();

        // A non-empty config value makes onCreate store a gender right away. genderKey starts as
        // "nan", which maps to 1; any other value maps to 2.
        importBookPath = GorAppUtils.readConfigProperty("importBookPath");

        if (!TextUtils.isEmpty(importBookPath)) {
            importBookPath = importBookPath.trim();
            gender = genderKey.equals("nan") ? 1 : 2;
            saveGender(this);
        }

        // The package is looked up under its own name. If the lookup throws NameNotFoundException,
        // the hard-coded values 20 and "1.5.0" are used instead.
        try {
            packageName = getPackageName();
            PackageInfo pi = getPackageManager().getPackageInfo(
                    packageName, 0);

            versionCode = pi.versionCode;
            versionName = pi.versionName;
            // Without a meta-data bundle the default channelName stays.
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getString returns null when the key is absent, so channelName becomes null if
            // metadata exists but has no UMENG_CHANNEL entry.
            if (metaData != null)
                channelName = metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 20;
            versionName = "1.5.0";
        }


        //初始化sdk
        FacebookSdk.sdkInitialize(this);
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.fullyInitialize();

        // Deletes every download record that getDownloadList(0) returns, matched by book id as a
        // string. Any exception stops the loop quietly, leaving the remaining records in place.
        try {
            List<GorDownloadEntity> list = DbSessionHelper.getInstance().getDownloadList(0);
            for (int i = 0; i < list.size(); i++) {
                GorDownloadEntity entity = list.get(i);
                DbSessionHelper.getInstance().deleteDownloadBook(entity.getBookid() + "");
            }
        } catch (Exception e) {

        }


        try {
            // The token arrives asynchronously. A failed task returns early and leaves pushToken
            // at its previous value, which is "" at start.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();

                            LogUtil.e("fcm", getString(R.string.fcm_token, token));
                            MyApplication.pushToken = token;
                            // The platform code "6" is passed to bindPushDevice unchanged.
                            bindPushDevice(token, "6");

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last, after the database helper and component exist.
        loadRouterBeans();

    }

    /**
     * Reads offline routers from the database and, on success, replaces the static routerBeans
     * list with the result. Errors are ignored, so the list keeps its previous contents, which
     * start as an empty list. The doOnSuccess consumer has an empty body.
     */
    public void loadRouterBeans() {

        DbSessionHelper.getInstance().getOfflineRouters().doOnSuccess(new Consumer<List<JsbridageRouterBean>>() {
            @Override
            public void accept(List<JsbridageRouterBean> jsbridageRouterBeans) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(new SingleObserver<List<JsbridageRouterBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<JsbridageRouterBean> jsbridageRouterBeans) {
                routerBeans = jsbridageRouterBeans;
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Must run before anything calls getAppComponent(), which returns null until then.
     */
    private void initComponent() {
        appComponent = AppComponentBuilder.builder()
                .appModule(new AppModule()).applicationModule(new ApplicationModule(this)).build();
    }

    public boolean isSupported() {
        boolean flag = true;

        return flag;
    }


    //首次运行信息等的存储
    public void loadMiscPrefs(Context context) {
        // The SharedPreferences handle is cached on first use, so the Context passed in later
        // calls is ignored.
        if (miscPrefs == null)
            miscPrefs = context.getSharedPreferences("MiscDATA", MODE_PRIVATE);

        hasBookImported = miscPrefs.getBoolean("HasBookImportedToSDcard", false);
        lastVersionCode = miscPrefs.getInt("LastVersionCode", 0);
        // The stored list is split on commas with any surrounding whitespace; for example "a , b"
        // gives [a, b]. An empty stored value gives a list holding one empty string, not an empty
        // list.
        String[] t1 = miscPrefs.getString("LastEmbeddedBook", "").split("\\s*,\\s*");
        embeddedBookNames = new ArrayList<>(Arrays.asList(t1));

        hasBookExported = miscPrefs.getBoolean("HasBookExportedToMain", false);
        hasMainProgramInstalled = miscPrefs.getBoolean("HasMainProgramInstalled", false);
        // Defaults to true, so a missing key counts as a first run.
        isFirstRun = miscPrefs.getBoolean("IsFirstRun", true);
        mandatoryUpdate = miscPrefs.getBoolean("MandatoryUpdate", false);
        firstRunDate = miscPrefs.getString("FirstRunDate", "");
        runTimes = miscPrefs.getLong("RunTimes", 0);
    }

    /**
     * Reads a separate preferences file that is not cached in a field; a missing key yields "nv".
     */
    public String getSexFlag(Context context) {
        SharedPreferences userPrefs = context.getSharedPreferences("sex_flag_name", MODE_PRIVATE);
        String sex = userPrefs.getString("sex_flag_key", "nv");
        return sex;
    }

    //用户信息存储
    public GorUserEntity loadUser(Context context) {
        // Uses the same "UserDATA" file and keys that saveUser writes; each missing key falls back
        // to the default given beside it, such as 7 for maxDay.
        if (userPrefs == null)
            userPrefs = context.getSharedPreferences("UserDATA", MODE_PRIVATE);

        GorUserEntity user = new GorUserEntity();
        user.uid = userPrefs.getInt("userid", 0);
        user.username = userPrefs.getString("username", "");
        user.nickname = userPrefs.getString("nickname", "");
        // The nickname falls back to "loginname". displayName then takes the nickname when one is
        // found, and otherwise the username.
        if (TextUtils.isEmpty(user.nickname))
            user.nickname = userPrefs.getString("loginname", "");

        displayName = TextUtils.isEmpty(user.nickname) ? user.username : user.nickname;
        // The "password" key holds usercode, which matches how saveUser stores it.
        user.usercode = userPrefs.getString("password", "");
        user.viplevel = userPrefs.getInt("viplevel", 0);
        user.groupid = userPrefs.getInt("groupid", 0);
        user.groupname = userPrefs.getString("groupname", "");
        user.avatar = userPrefs.getString("avatar", "");
        user.isauthor = userPrefs.getInt("author", 0);
        user.money = userPrefs.getInt("money", 0);
        user.redticket = userPrefs.getInt("ticket", 0);
        user.is_vip = userPrefs.getInt("isVip", 0);
        user.vip_money_consume = userPrefs.getInt("vipMoney", 0);
        user.vip_stop_time = userPrefs.getInt("vipStop", 0);
        user.vip_day_add = userPrefs.getInt("vipDayAdd", 0);
        user.max_online_day = userPrefs.getInt("maxDay", 7);
        user.is_default_avatar = userPrefs.getInt("is_default_avatar", 0);
        user.ad_vip_expire_time = userPrefs.getString("ad_vip_expire_time", "");
        user.is_ad_vip = userPrefs.getBoolean("is_ad_vip", false);
        return user;
    }

    /**
     * Builds a user from a registration response and persists it through saveUser with key "", so
     * the posted new-user counter is always -1. isRegistered is set before parsing, so if
     * Integer.parseInt throws on uid, viplevel or groupid, it stays true but nothing is saved.
     */
    public void saveRegisteredUser(GorRegisterResponseEntity entity) {
        if (entity == null) return;

        try {
            isRegistered = true;

            GorUserEntity user = new GorUserEntity();
            user.uid = Integer.parseInt(entity.getUid());
            user.username = entity.getUsername();
            user.nickname = entity.getNickname();
            user.usercode = entity.getUsercode();
            user.viplevel = Integer.parseInt(entity.getViplevel());
            user.groupid = Integer.parseInt(entity.getGroupid());
            user.groupname = entity.getGroupname();
            user.avatar = entity.getAvatar();
            Integer isauthor = entity.getIsauthor();
            // Only a non-null isauthor overwrites the entity's default.
            if (isauthor != null) user.isauthor = isauthor;
            user.money = entity.getMoney();
            user.status = entity.getStatus();
            user.url = entity.getUrl();
            user.egold = entity.getEgold();
            user.gor_usercode = entity.getUsercode();

            saveUser(this, user, entity.getIs_new_user(), false, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes every registered activity whose reference is still live, then ends the whole
     * process, so code after this call does not run.
     */
    public void exitApp() {
        for (WeakReference<Activity> activityRef : activityRefs) {
            Activity activity = activityRef.get();
            if (activity != null)
                activity.finish();
        }
        System.exit(0);
    }

    /**
     * Computes deviceKey only while it is empty and then returns the cached value. If transformId
     * throws, deviceKey keeps the untransformed ANDROID_ID without the model suffix and, being
     * non-empty, is returned as-is by later calls.
     */
    public String getDeviceKey(){
        if(TextUtils.isEmpty(deviceKey)){
            try {
                deviceKey = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                deviceKey = transformId(deviceKey);
                deviceKey = deviceKey + "_" + Build.MODEL + "_";
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return deviceKey;
    }


    /**
     * Takes the HexCodec value of the id's first hex digit as an offset, so pos = length - 16 +
     * offset; for example, a 20-character id with offset 5 gives pos 9. The last two characters
     * are each mapped to their HexCodec value minus one, with -1 replaced by 16. The two resulting
     * digits are joined and inserted at pos. Inputs shorter than two characters make substring
     * throw.
     */
    private String transformId(String rawId) {
        String posChars = HexCodec.firstHexDigit(rawId);
        int posValue = Integer.valueOf(HexCodec.hexDigitToValue(posChars));
        int pos = rawId.length() - 16 + posValue;

        String lastChar = rawId.substring(rawId.length() - 1);
        String secondLastChar = rawId.substring(rawId.length() - 2, rawId.length() - 1);

        int lastValue = Integer.valueOf(HexCodec.hexDigitToValue(lastChar)) - 1;
        int secondLastValue = Integer.valueOf(HexCodec.hexDigitToValue(secondLastChar)) - 1;

        if (lastValue == -1)
            lastValue = 16;

        if (secondLastValue == -1)
            secondLastValue = 16;

        String lastTwoChars = "" + HexCodec.valueToHexDigit("" + secondLastValue) + HexCodec.valueToHexDigit("" + lastValue);

        return HexCodec.insertAt(rawId, pos, lastTwoChars);
    }

    public void initDeviceInfo(){

        // From API 29 the id comes from the DeviceId helper's UUID. Below that, READ_PHONE_STATE
        // is required, and without it deviceId keeps its previous value.
        if (Build.VERSION.SDK_INT >= 29) {
            deviceIdHelper = new DeviceId(this);
            deviceId = DeviceId.getUuid().toString();
            rawDeviceId = deviceId;
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager imei = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                String id = imei.getDeviceId();
                String id2 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                // rawDeviceId keeps the untransformed id, which is the telephony id alone on older
                // devices and the UUID on API 29 and up.
                rawDeviceId = id;
                deviceId = id + id2;
            }
        }

        // Any exception leaves deviceId untransformed, which includes the empty-id case.
        try {
            deviceId = transformId(deviceId);
        } catch (Exception ex) {

        }


        // deviceTag is set only for a non-empty id, so an earlier tag survives a failed lookup.
        if (!deviceId.isEmpty()) {
            deviceTag = deviceId + "_" + Build.MODEL + "_";
        }

        deviceKey = getDeviceKey();
        // Joins four parts with "/", for example "com.privirel/1.5.0/<deviceTag>/<deviceKey>". An
        // empty deviceTag leaves an empty segment between two slashes.
        appTag = packageName + "/" + versionName + "/" + deviceTag + "/" + deviceKey;


    }

    /**
     * The same activity registered twice gets two entries.
     */
    public void registerActivity(Activity activity) {
        if (activity != null)
            activityRefs.add(new WeakReference<Activity>(activity));
    }

    /**
     * Compares referents by identity and removes only the first match, so a duplicate registration
     * leaves one entry behind.
     */
    public void unregisterActivity(Activity activity) {
        if (activity != null) {
            // WeakReference has no value equality, so match by referent
            for (int i = 0; i < activityRefs.size(); i++) {
                if (activityRefs.get(i).get() == activity) {
                    activityRefs.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * HomeActivity is not recreated. Instead, the instance returned by HomeActivity.getActivity()
     * has gor_removeFragment2 called on it, once for each live HomeActivity entry. Every other
     * live activity is recreated.
     */
    public void recreateActivities() {
        for (int i = 0; i < activityRefs.size(); i++) {
            if (activityRefs.get(i).get() != null) {
                if (activityRefs.get(i).get() instanceof HomeActivity) {
                    HomeActivity.getActivity().gor_removeFragment2();
                } else {
                    activityRefs.get(i).get().recreate();
                }
            }
        }
    }

    /**
     * The isExit flag is written to "hsfirstopen" on every call, before the user data is handled.
     * When there is no user id and isExit is set, all user preferences are cleared and no event is
     * posted.
     */
    public void saveUser(Context context, GorUserEntity user, int show_new_user, boolean isExit, String key) {
        LogUtil.e("保存用户信息application", user.avatar);
        if (userPrefs == null)
            userPrefs = context.getSharedPreferences("UserDATA", MODE_PRIVATE);
        SharedPreferences firstOpen = MyApplication.getInstance().getSharedPreferences("hsfirstopen", MODE_PRIVATE);
        firstOpen.edit().putBoolean("isExit", isExit).apply();
        SharedPreferences.Editor editor = userPrefs.edit();

        if (user.uid == 0 && isExit) { // clear user preferences
            editor.clear().apply();
        } else {
            editor.putInt("userid", user.uid);
            editor.putString("username", user.username);
            editor.putString("nickname", user.nickname);
            editor.putString("password", user.usercode);
            editor.putInt("viplevel", user.viplevel);
            editor.putInt("groupid", user.groupid);
            editor.putString("groupname", user.groupname);
            editor.putString("avatar", user.avatar);
            editor.putInt("author", user.isauthor);
            editor.putInt("money", user.money);
            editor.putInt("ticket", user.redticket);
            editor.putInt("isVip", user.is_vip);
            editor.putInt("vipDayAdd", user.vip_day_add);
            editor.putInt("vipMoney", user.vip_money_consume);
            editor.putInt("vipStop", user.vip_stop_time);
            editor.putInt("maxDay", user.max_online_day);
            editor.putInt("is_default_avatar", user.is_default_avatar);
            editor.putString("ad_vip_expire_time", user.ad_vip_expire_time);
            editor.putBoolean("is_ad_vip", user.is_ad_vip);
            // commit() writes synchronously, so the values are on disk before the new-user event
            // is posted.
            editor.commit();
            EventKeys.CounterHolder counterHolder = new EventKeys.CounterHolder();
            // show_new_user is forwarded only for the keys "bookStore" and "bookstore"; any other
            // key sends -1.
            if (TextUtils.equals(key, "bookStore") || TextUtils.equals(key, "bookstore")) {
                counterHolder.setValue(show_new_user);
            } else {
                counterHolder.setValue(-1);
            }
            LiveDataBus.get().with(EventKeys.showNewUserEvent).postValue(counterHolder);
        }
    }

    /**
     * Persists the static gender field, so callers set gender first. loadGender reads it back.
     */
    public void saveGender(Context context) {
        if (favPrefs == null)
            favPrefs = context.getSharedPreferences("FavDATA", MODE_PRIVATE);
        SharedPreferences.Editor editor = favPrefs.edit();
        editor.putInt("Gender", gender);
        editor.commit();
    }

    /**
     * Overwrites only the "ticket" key, which loadUser maps to redticket.
     */
    public void saveTicket(Context context, int tickets) {
        if (userPrefs == null)
            userPrefs = context.getSharedPreferences("UserDATA", MODE_PRIVATE);
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putInt("ticket", tickets);
        editor.commit();
    }

    /**
     * Overwrites only the "money" key, which loadUser reads back into money.
     */
    public void saveMoney(Context context, int moneys) {
        if (userPrefs == null)
            userPrefs = context.getSharedPreferences("UserDATA", MODE_PRIVATE);
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putInt("money", moneys);
        editor.commit();
    }

    public void loadGender(Context context) {
        if (favPrefs == null)
            favPrefs = context.getSharedPreferences("FavDATA", MODE_PRIVATE);
        // A missing key gives 0. genderCode is "nv" only when gender is 2, so both 0 and 1 map to
        // "nan".
        gender = favPrefs.getInt("Gender", 0);
        genderCode = ((gender == 2) ? "nv" : "nan");
    }

    public void setCurrentActivity(Activity activity) {
        // Each call replaces the previous reference and does not touch the activityRefs registry.
        currentActivity = new WeakReference<>(activity);
    }

    public void setCurrentTag(String currentTag) {
        this.currentTag = currentTag;
    }
}
