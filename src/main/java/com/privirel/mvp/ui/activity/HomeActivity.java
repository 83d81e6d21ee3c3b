/*
 * Runs the app's main screen: a bottom bar of three tabs (store, shelf, user center) whose
 * fragments are added once and then shown or hidden, plus the popups, floating promotion button
 * and background jobs around them. As the MainView of ConfigPresenter, it starts requests at
 * launch, in onStart and on tab changes, and the presenter answers through the gor_* and *Success
 * callbacks, most of which post to mHandler before touching views. The *_showed flags and
 * isDialogShow are shared by the popup paths, which consult canShowDialog before opening update,
 * install, promotion or transfer-code dialogs. Links arrive from push extras, Facebook app links,
 * the custom URI scheme and the clipboard, and are routed to gor_checkPasteString,
 * GorAppUtils.openUrl or a new activity.
 */
package com.privirel.mvp.ui.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.mvp.contract.MainView;
import com.privirel.mvp.presenter.ConfigPresenter;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseActivity;
import com.privirel.db.DbSessionHelper;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAppComponent;
import com.privirel.dialog.GorExitApplicationDialog;
import com.privirel.dialog.GorInputInviteCodeDialog;
import com.privirel.dialog.GorInstallShowDialog;
import com.privirel.dialog.GorInviteFriendDialog;
import com.privirel.dialog.GorInvitedSuccessDialog;
import com.privirel.dialog.GorUpdateMessageDialog;
import com.privirel.dialog.GorUpdateStyleDialog;
import com.privirel.dialog.GorWelcomeDialog;
import com.privirel.dialog.PromotionDialog;
import com.privirel.dialog.TransferCodeDialog;
import com.privirel.dialog.TransferCodeInputDialog;
import com.privirel.event.EventKeys;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.api.ApiUrls;
import com.privirel.mvp.model.entity.BulkAddEntity;
import com.privirel.mvp.model.entity.GorApplinkDataEntity;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBuiltinBookEntity;
import com.privirel.mvp.model.entity.GorInviteResultEntity;
import com.privirel.mvp.model.entity.GorInvitedStatusEntity;
import com.privirel.mvp.model.entity.GorUserEntity;
import com.privirel.mvp.model.entity.GorUserMessageEntity;
import com.privirel.mvp.model.entity.GorVersionEntity;
import com.privirel.mvp.model.entity.WisTransferCodeGetEntity;
import com.privirel.mvp.model.entity.WisTransferEntranceEntity;
import com.privirel.mvp.model.entity.db.GPayBill;
import com.privirel.mvp.model.entity.db.JsArgsList;
import com.privirel.mvp.model.entity.db.ZipFile;
import com.privirel.mvp.ui.fragment.GorBookShelfFragment;
import com.privirel.mvp.ui.fragment.HomeFragment;
import com.privirel.newoffline.bean.GorCheckVersionBeanEntity;
import com.privirel.newoffline.web.BroActivity;
import com.privirel.newoffline.web.fragment.SmartRefreshWebFragmentWithNoActionBar;
import com.privirel.offline.DebugLog;
import com.privirel.offline.OfflinePackageManager;
import com.privirel.offline.PathBundle;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ApkUpdateUtils;
import com.privirel.utils.BitmapUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.MyNetworkReceiver;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.PreferenceHelper;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.TimeUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.MediaUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity<ConfigPresenter> implements MainView, View.OnClickListener {
    /**
     * Request code given to ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult; results under any other code fall through to the empty default
     * branch.
     */
    private static final int REQUEST_PERMISSION = 0x1400;
    @BindView(R.id.home_image)
    ImageView homeImage;
    @BindView(R.id.bookcase_image)
    ImageView bookCaseImage;
    @BindView(R.id.user_image)
    ImageView userImage;
    /**
     * Built lazily on the first back press by gor_exit and reused afterwards; gor_exitData loads
     * its ad image once the presenter answers fetchExitData.
     */
    private GorExitApplicationDialog exitApplicationDialog;
    /**
     * Static weak handle set in gor_baseConfigView so other code can reach the live instance
     * through getActivity without the static field keeping the activity alive; get() yields null
     * once the instance has been collected.
     */
    private static WeakReference<HomeActivity> homeActivity;
    private Context mContext;
    private Dialog mLoadingDialog;
    /**
     * Bound to the looper of the thread that runs gor_baseConfigView; presenter callbacks post
     * through it before touching views, and gor_initBaseData and onStart use it to delay requests.
     */
    private Handler mHandler;
    private SmartRefreshWebFragmentWithNoActionBar usercenterFragment;
    private GorUpdateStyleDialog updateStyleDialog;
    private GorUpdateMessageDialog updateMessageDialog;
    private PromotionDialog homeDialog;
    private GorBookShelfFragment bookShelfFragment;
    private HomeFragment homeFragment;
    private FragmentManager fragmentManager;
    /**
     * Duration in milliseconds of each frame of the tab icon animations; with three frames per
     * animation, one switch from the normal to the selected icon lasts 3 × 30 = 90 ms.
     */
    private int ANIMATION_TIME = 30;
    /**
     * Static, so it outlives a single instance; set to true just before the delayed finish
     * triggered inside the exit dialog, and cleared when that dialog is dismissed or a DELAY_EXIT
     * message is handled.
     */
    private static boolean isExit = false;
    /**
     * Taken from the launch intent's clear_task extra; when it is 1, gor_selectTabbarIndex runs
     * its transaction even for the tab that is already current, which the restart in
     * gor_removeFragment2 relies on.
     */
    private int clearTask = 0;
    /**
     * Paths relative to the current offline-package directory, filled by gor_listFiles and
     * compared in gor_localOffline with the zip entries stored in the database; entries are only
     * ever appended, so a second listing adds to the first.
     */
    List<String> fileList = new ArrayList<String>();
    /**
     * Set by getApplinkData when the launch URI carries a JSON payload; while true, the
     * invite-code input dialog and the invite result dialog are not shown.
     */
    private boolean isAppLink = false;
    private long firstTime = 0;
    /**
     * The what value the handler callback reacts to by resetting isExit and showDialog.
     */
    private static final int DELAY_EXIT = 0;
    @BindView(R.id.store_btn)
    RelativeLayout storeBtn;
    @BindView(R.id.shelf_btn)
    RelativeLayout shelfBtn;
    @BindView(R.id.user_btn)
    RelativeLayout userBtn;
    @BindView(R.id.text_best)
    TextView text_best;
    @BindView(R.id.text_bookshelf)
    TextView text_bookshelf;
    @BindView(R.id.text_welfare)
    TextView text_welfare;
    @BindView(R.id.flooat)
    ImageView flooat;
    @BindView(R.id.time)
    TextView timetextView;
    @BindView(R.id.flooat_content)
    RelativeLayout flooat_content;
    @BindView(R.id.bottom_area)
    RelativeLayout bottom_area;

    /**
     * Timer for the floating button's countdown; gor_ShowFloat and gor_getPopInfoFailure cancel it
     * and null it before anything new is started, so at most one runs.
     */
    private CountDownTimer countDownTimer;
    /**
     * Guards the one-time startup requests inside gor_initBaseData; onRestoreInstanceState sets it
     * false so a recreated activity does not send them again.
     */
    private boolean isRequested = true;
    /**
     * Last push payload extracted by gor_getDataFromGoogle; returned unchanged when that method is
     * called with a null bundle.
     */
    private Map<String, String> pushData = new HashMap<>();
    /**
     * Counts back-key events received by the exit dialog; the event that finds it at 1 finishes
     * the activity, and goBtn or any dismissal sets it back to 0.
     */
    private int onkeyNumber = 0;
    /**
     * While true, a back press opens the exit dialog instead of finishing; it is reset to true
     * whenever that dialog is dismissed or DELAY_EXIT is handled.
     */
    private Boolean showDialog = true;
    /**
     * True from onPause to onResume, so popups requested while the activity is in the background
     * are refused by canShowDialog and by the pop-config callbacks; other screens can also set it
     * through setDialogShow.
     */
    private boolean isDialogShow = false;
    /**
     * 0 is the store tab, 1 the shelf and 2 the user center; -1 means no tab yet, so the first
     * gor_selectTabbarIndex call never takes its same-tab shortcut. gor_currentShowPageName maps
     * it to the page key used by popups and the floating button.
     */
    private int currentTabbarIndex = -1;
    /**
     * First-purchase promotion dialog; kept in a field so a second EVENT_FIRST_BUY arriving while
     * it is showing is ignored.
     */
    PromotionDialog proDialog;
    /**
     * Floating-button config per page key such as "home" or "bookshelf"; a null value means no
     * button for that page, and a finished countdown writes null so the button does not come back
     * on the next tab switch.
     */
    Map<String, JSONObject> floatBotton = new HashMap<>();
    /**
     * Store id used in the Play links of the update flow; replaced by
     * versionEntity.updatePackageName when that is non-empty, otherwise reset to
     * MyApplication.packageName.
     */
    private String packName = MyApplication.packageName;
    /**
     * Server payload for the exit dialog's image, stored by gor_exitData; read when the image is
     * tapped, and while it is null a tap only closes the dialog.
     */
    private JSONObject exitData;
    /**
     * Created on first need in gor_getUserInfo and then reused.
     */
    private SharedPreferences mUserSettings;
    private GorInstallShowDialog installShowDialog;
    /**
     * Each *_showed flag is set when its dialog opens and cleared in that dialog's dismiss
     * listener; canShowDialog refuses new popups while any of them is true.
     */
    private boolean installShowDialog_showed = false;
    private boolean homeDialog_showed = false;
    private boolean updateMessageDialog_showed = false;
    private boolean inviteDialog_showed = false;
    private boolean welcomeDialog_showed = false;
    /**
     * Invite-code input dialog, kept so gor_inviteCodeResult can close it after a successful
     * submission.
     */
    GorInputInviteCodeDialog codeDialog;

    /**
     * Overlay above the tab bar shown by EVENT_COVER_TAB and hidden by EVENT_DISCOVER_TAB.
     */
    @BindView(R.id.ll_bottom_nav_cover)
    LinearLayout ll_bottom_nav_cover;
    /**
     * Red dot on the user tab; gor_getUserMsgNum shows or hides it, and opening tab 2 hides it.
     */
    @BindView(R.id.person_red_point)
    View readpoint;

    @Override
    protected int gor_layoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void gor_baseConfigView() {
        homeActivity = new WeakReference<>(this);
        mContext = this;
        // Listens for connectivity broadcasts; a failed registration is only printed so the rest
        // of the setup still runs, and onDestroy unregisters inside a try as well.
        receiver = new MyNetworkReceiver();
        try {
            registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        storeBtn.setOnClickListener(this);
        shelfBtn.setOnClickListener(this);
        userBtn.setOnClickListener(this);
        // Returning false lets the message go on to the Handler's own handleMessage, which adds
        // nothing here.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == DELAY_EXIT) {
                    isExit = false;
                    showDialog = true;
                }
                return false;
            }
        });
    }

    /**
     * True only when none of the tracked popups is open and the activity is not paused; for
     * example, after onPause sets isDialogShow it returns false until onResume, even with no
     * dialog open. The two transfer-code flags are not part of this check.
     */
    public boolean canShowDialog() {
        return !updateMessageDialog_showed && !installShowDialog_showed && !homeDialog_showed && !inviteDialog_showed && !isDialogShow && !welcomeDialog_showed;
    }

    public void setWelcomeDialog_showed(boolean welcomeDialog_showed) {
        this.welcomeDialog_showed = welcomeDialog_showed;
    }

    /**
     * Returns null once the referenced instance has been garbage-collected, so callers must handle
     * that case.
     */
    public static HomeActivity getActivity() {
        return homeActivity.get();
    }

    @Override
    protected void gor_initBaseData() {
        // Runs first so the Facebook SDK is initialized and the launch URI is inspected, which can
        // set isAppLink before the invite flows below read it.
        testFbDeepLink();
        // Temporary value; it is overwritten below with a third of the system status_bar_height
        // dimension whenever that resource exists.
        MyApplication.cacheHours = com.gyf.barlibrary.ImmersionBar.getStatusBarHeight(this);

        // Posted to the view's message queue, so the work runs on the UI thread after the view is
        // attached.
        homeImage.post(new Runnable() {
            @Override
            public void run() {
                if (isRequested) {
                    GorAppUtils.autoRegister();
                    mPresenter.loadAdConfig();
                    // User info is fetched only when a stored user exists and its usercode is
                    // non-empty.
                    if (MyApplication.getInstance().loadUser(MyApplication.getInstance()) != null && !TextUtils.isEmpty(MyApplication.getInstance().loadUser(MyApplication.getInstance()).usercode)) {
                        mPresenter.loadUserInfo();
                    }
                    // Version check after 3 s and the first-install report after 4 s keep these
                    // requests apart from the ones sent just above; both run through mHandler.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.checkAppVersion();
                        }
                    }, 3000);

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.reportFirstInstall(MyApplication.getInstance().rawDeviceId);
                        }
                    }, 4000);
                    isRequested = false;
                }
                // -1 when the launch intent has no index extra; gor_removeFragment2 puts the last
                // selected tab here.
                int index = getIntent().getIntExtra("index", -1);
//                index :1表示启动书架
                clearTask = getIntent().getIntExtra("clear_task", 0);
                if (index != -1) {
                    gor_selectTabbarIndex(index);
                } else {
                    // First launch opens the store tab and stores fist_open=false; every later
                    // launch without an index opens the shelf tab.
                    if (PreferenceHelper.getInstance().getBoolean("fist_open", true)) {
                        gor_selectTabbarIndex(0);
                        PreferenceHelper.getInstance().putBoolean("fist_open", false).commit();
                    } else {
                        gor_selectTabbarIndex(1);
                    }
                }
                // Called on every launch; it returns at once once the user has agreed, which is
                // stored in the welcomedialog preference.
                gor_showWelcomedialog();
            }
        });
        // Observers registered with this activity as lifecycle owner only receive values while it
        // is at least started, and are removed when it is destroyed.
        LiveDataBus.getInstance().getObservableChannel(EventKeys.EVENT_LOAD_INVITE_STATUS, EventKeys.ShelfMarker.class).observe(this, new Observer<EventKeys.ShelfMarker>() {
            @Override
            public void onChanged(EventKeys.ShelfMarker marker) {
                mPresenter.loadInviteStatus();
            }
        });
        // The value decides the action: 0 opens the task center web page, 1 requests the new-user
        // pop config unless the activity is paused, and any other value is only logged.
        LiveDataBus.getInstance().getObservableChannel(EventKeys.EVENT_SHOW_NEWUSER, EventKeys.CounterHolder.class).observe(this, new Observer<EventKeys.CounterHolder>() {
            @Override
            public void onChanged(EventKeys.CounterHolder holder) {
                final int isNewUser = holder.getValue();
                if (isNewUser == 0) {
                    String url = AppConfig.webBaseUrl + "index.html#/taskcenter.do";
                    GorAppUtils.openUrl(mContext, url);
                } else if (isNewUser == 1) {
                    if (isDialogShow) {
                        return;
                    }
                    mPresenter.loadPopConfig(true);
                } else {
                    DebugLog.logDebug("EVENT_SHOW_NEWUSER", "从其他地方登录 isNewUser=" + isNewUser);
                }
            }
        });
        // Shows the overlay and makes all three tab buttons unclickable; only EVENT_DISCOVER_TAB
        // reverses both, so the tab bar stays locked until that event is posted.
        LiveDataBus.getInstance().getObservableChannel(EventKeys.EVENT_COVER_TAB, EventKeys.PageMarker.class).observe(this, new Observer<EventKeys.PageMarker>() {
            @Override
            public void onChanged(EventKeys.PageMarker w) {
                DebugLog.logDebug("获取到命令","coverTab成功");
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        ll_bottom_nav_cover.setVisibility(View.VISIBLE);
                        shelfBtn.setClickable(false);
                        storeBtn.setClickable(false);
                        userBtn.setClickable(false);
                    }
                });

            }
        });
        LiveDataBus.getInstance().getObservableChannel(EventKeys.EVENT_DISCOVER_TAB, EventKeys.ViewMarker.class).observe(this, new Observer<EventKeys.ViewMarker>() {
            @Override
            public void onChanged(EventKeys.ViewMarker x) {
                DebugLog.logDebug("获取到命令","disCoverTab成功");
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        ll_bottom_nav_cover.setVisibility(View.GONE);
                        shelfBtn.setClickable(true);
                        storeBtn.setClickable(true);
                        userBtn.setClickable(true);
                    }
                });
            }
        });


        // Acts only when this activity is at the top of the running task and the current page key
        // appears in the promotion's showposition text; any failure, such as an empty task list,
        // falls into the outer catch and the event is dropped.
        LiveDataBus.getInstance().getObservableChannel(EventKeys.EVENT_FIRST_BUY, EventKeys.FirstBuyHolder.class).observe(this, new Observer<EventKeys.FirstBuyHolder>() {
            @Override
            public void onChanged(EventKeys.FirstBuyHolder firstBuy) {
                try {
                    ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
                    String className = cn.getClassName();
                    if (HomeActivity.this.getClass().getName().equals(className)) {
                        final String currentPageName = gor_currentShowPageName(currentTabbarIndex);
                        // A contains test on the showposition string; for example, with
                        // showposition "home,bookshelf" and the shelf tab current, "bookshelf"
                        // matches and the promotion continues.
                        if (firstBuy.getEntity().getData().getShowposition().contains(currentPageName)) {
                            final String imageUrl = firstBuy.getEntity().getData().getImgurl();
                            final JSONObject jsonObject = new JSONObject();
                            jsonObject.put("link", firstBuy.getEntity().getData().getClickurl());
                            jsonObject.put("type", firstBuy.getEntity().getData().getType());
                            final String type = firstBuy.getEntity().getData().getType();
                            ThreadUtils.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    if (proDialog != null && proDialog.isShowing()) {
                                        return;
                                    }
                                    // A stored pop_<type> of 1 marks this promotion type as
                                    // already shown, so each type appears at most once while that
                                    // preference is kept.
                                    if (PreferenceHelper.getInstance().getInt("pop_" + type) == 1) {
                                        return;
                                    }

                                    proDialog = new PromotionDialog(HomeActivity.this, R.style.common_dialog, jsonObject);
                                    proDialog.setCanceledOnTouchOutside(false);
                                    proDialog.setCancelable(false);
                                    // The dialog is built before these checks, so on a destroyed
                                    // activity or an empty image URL nothing is shown although
                                    // proDialog has been replaced.
                                    if (isDestroyed()) return;
                                    if (TextUtils.isEmpty(imageUrl)) return;
                                    try {
                                        // The image is fetched into Picasso's cache first, and
                                        // only on success is it bound and the dialog shown; the
                                        // preference and page checks are repeated in the callback
                                        // because the state may have changed during the download.
                                        Picasso.with(HomeActivity.this).load(imageUrl).fetch(new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                DebugLog.logError("图片加载好了", "Dedecms BuyBuy ");
                                                try {
                                                    if (PreferenceHelper.getInstance().getInt("pop_" + type) != 1) {
                                                        if (firstBuy.getEntity().getData().getShowposition().contains(currentPageName)) {
                                                            Picasso.with(HomeActivity.this).load(imageUrl).into(proDialog.getAdImage());
                                                            PreferenceHelper.getInstance().putInt("pop_" + type, 1);
                                                            proDialog.show();
                                                            mPresenter.submitReadRecord("open", type);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
        // Looks up the platform's own status_bar_height dimension by name; a result of 0 means it
        // was not found and the earlier value is kept.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        //判断是否获取到了
        if (resourceId > 0) {
            //这里的dimensionPixelSize就是我们所需要的而状态栏的高度
            int dimensionPixelSize = getResources().getDimensionPixelSize
                    (resourceId);
            // Stores a third of the pixel height; for example, 72 px gives 24, and integer
            // division drops any remainder.
            MyApplication.cacheHours = dimensionPixelSize / 3;
            DebugLog.logError("statusBarHeight-->", MyApplication.cacheHours + "");
        }

        // Retries, on every start, the verification of Google Play orders that are still stored
        // locally.
        gor_startReportPayOrderService();
        try {
            Intent intent = getIntent();
            // Only launches through an intent with a scheme check the clipboard here; onResume
            // checks it again 500 ms after every resume, and failures are swallowed.
            if (intent != null && intent.getScheme() != null) {
                gor_checkPasteString(URLDecoder.decode(GorAppUtils.getClipboardUrl(this)));
            }
        } catch (Exception ex) {
        }
        // The local reconciliation runs first so the version sent to the server is the one it may
        // have just updated; "1" is sent when no version is stored.
        gor_localOffline();
        mPresenter.checkOfflineVersion(PreferenceHelper.getInstance().getString("offline_version", "1"));
    }

    /**
     * Reconciles the offline web package version stored under offline_version with the
     * offline.json bundled in assets. With a version recorded, a numerically higher asset version
     * becomes current and AppConfig.webBaseUrl is repointed. With no version recorded ("0"), the
     * asset's file list is written to the database as router rows and the version is set to "14".
     * Otherwise the downloaded package directory is listed into fileList and compared with the
     * stored zip entries.
     */
    private void gor_localOffline() {
        //进入app时，先检测，有没有下载完了的离线包，
        DebugLog.logError("离线包版本：", PreferenceHelper.getInstance().getString("offline_version", "0"));
        if (!PreferenceHelper.getInstance().getString("offline_version", "0").equals("0")) {
            String string = OfflinePackageManager.readAssetAsString(getApplicationContext(), "offline.json");
            if (!TextUtils.isEmpty(string)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(string);
                    String version = jsonObject.getString("version");
                    // Compares as integers, not strings; for example, stored "14" and asset "15"
                    // make "15" the current version, while stored "15" and asset "15" leave it
                    // unchanged.
                    if (Integer.parseInt(version) > Integer.parseInt(PreferenceHelper.getInstance().getString("offline_version", "0"))) {
                        //新离线包就是assets目录下的首页
                        PreferenceHelper.getInstance().putString("offline_version", version);
                        AppConfig.webBaseUrl = !AppConfig.isOfflineDownloaded() ? "file:///android_asset/" : "file://" + CacheManager.getOfflineRootDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Checked again after the block above, so it sees any version that block has just stored.
        if (PreferenceHelper.getInstance().getString("offline_version", "0").equals("0")) {
            String string = OfflinePackageManager.readAssetAsString(getApplicationContext(), "offline.json");
            if (!TextUtils.isEmpty(string)) {
                try {
                    // Each path in the bundle's file list becomes one JsArgsList row, with router
                    // set to the path and version set to the bundle's name.
                    PathBundle pathBundle = new Gson().fromJson(string, PathBundle.class);
                    List<JsArgsList> entity = new ArrayList<>();
                    for (int i = 0;i<pathBundle.getFiles().size();i++) {
                        JsArgsList jsArgsList = new JsArgsList();
                        jsArgsList.setRouter(pathBundle.getFiles().get(i));
                        jsArgsList.setVersion(pathBundle.getName());
                        entity.add(jsArgsList);
                    }
                    DbSessionHelper.getInstance().insertRouterList(entity);
                    // Marks the bundled package as version 14; gor_getOfflineVerSuccess downloads
                    // a package only when the server's version is above both the stored value and
                    // 14.
                    PreferenceHelper.getInstance().putString("offline_version", "14");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            final List<ZipFile> list = DbSessionHelper.getInstance().getAllZipFiles();

            // Directory of the current downloaded package, <offline root>/<version>/; the listing
            // below runs only when it exists.
            File file = new File(CacheManager.getOfflineRootDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/");
            if (!file.exists()) {
                PreferenceHelper.getInstance().getString("offline_version", "1");
            } else {
                long startGetMems = System.currentTimeMillis();
                // Fills fileList with paths relative to this directory, so they can be matched
                // against the file names stored for the zip entries.
                gor_listFiles(file);
                if (fileList == null) {
                    PreferenceHelper.getInstance().getString("offline_version", "1");
                } else if (fileList.size() == 0) {
                    PreferenceHelper.getInstance().getString("offline_version", "1");
                } else {
                    if (list != null) {
                        // Each stored zip entry's file is looked up in the listing, and the loop
                        // stops at the first one that is not found.
                        for (int i = 0;i<list.size();i++) {
                            if (!fileList.contains(list.get(i).getFile())) {
                                PreferenceHelper.getInstance().getString("offline_version", "1");
                                break;
                            }
                        }
                    } else {
                        PreferenceHelper.getInstance().getString("offline_version", "1");
                    }
                }

                long endGetMem = System.currentTimeMillis();

                DebugLog.logError("检测文件有效性：", fileList.toString());
            }

        }
    }

    /**
     * Copies the string extras of a push bundle into a new map, leaving out keys starting with
     * "google." or "gcm." and the from, message_type and collapse_key keys; non-string values are
     * dropped. The map also replaces pushData. For a null bundle the previous pushData is
     * returned. Example: {type:"1", url:"/rank", from:"123"} gives {type:"1", url:"/rank"}.
     */
    public final Map<String, String> gor_getDataFromGoogle(final Bundle bundle) {
        if (bundle != null) {
            ArrayMap<String, String> arrayMap = new ArrayMap();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.")) {
                        if (!key.startsWith("gcm.")) {
                            if (!key.equals("from")) {
                                if (!key.equals("message_type")) {
                                    if (!key.equals("collapse_key")) {
                                        arrayMap.put(key, text);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            this.pushData = arrayMap;
        }
        return this.pushData;
    }

    /**
     * Turns the push extras of an intent into a target screen and starts it; when
     * gor_getPendingIntent returns null, nothing is started.
     */
    private void getDataFromGoogle(final Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String push = extras.getString("push", "");
            if (!TextUtils.isEmpty(push)) {
            }
            Map<String, String> gor_getDataFromGoogle = gor_getDataFromGoogle(extras);
            Intent pendingIntent = gor_getPendingIntent(this, gor_getDataFromGoogle);
            if (pendingIntent != null) {
                startActivity(pendingIntent);
            }
        }
    }

    /**
     * Only type "1" produces an intent: a url containing books/ followed by digits opens
     * GorBookCoverDescActivity with that url, and any other non-empty url opens BroActivity at
     * webBaseUrl + "index.html#" + url. A null map, an empty url or any other type gives null.
     * Example: "/books/123" opens the detail screen; "/rank" opens BroActivity at
     * …index.html#/rank.
     */
    private Intent gor_getPendingIntent(final Context context, final Map<String, String> map) {
        Intent intent = null;
        if (map == null) {
            return null;
        }
        if ("1".equals(map.get("type"))) {
            final String url = map.get("url");
            if (url.length() == 0) {
                return null;
            }
            if (Pattern.compile("books/[0-9]+").matcher(url).find()) {
                Intent intent2 = new Intent(context, GorBookCoverDescActivity.class);
                intent2.putExtra("book_detail_url", url);
                intent2.putExtra("push", url);
                return intent2;
            }
            intent = new Intent(context, BroActivity.class);
            intent.putExtra("go_url", AppConfig.webBaseUrl + "index.html#" + url);
            intent.putExtra("push", url);
        }
        return intent;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        // Injects this activity's dependencies through the generated Dagger component built on the
        // shared AppComponent.
        DaggerAppComponent.builder().appComponent(appComponent).build().inject(this);
    }

    private MyNetworkReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the Mobile Ads SDK; the completion listener is empty, so nothing here waits for
        // or reacts to initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Handles a push payload carried by the launching intent; pushes delivered to an existing
        // instance go through onNewIntent instead.
        getDataFromGoogle(getIntent());
        // getSerializableExtra returns null when the extra is absent, and gor_addBuiltinBooks
        // returns at once in that case.
        gor_addBuiltinBooks((GorBuiltinBookEntity) getIntent().getSerializableExtra("neizhi"));
        // Runs only on the first start, as gated by the home_check_api preference inside the
        // method.
        gor_closeAndroidPDialog();
        System.out.println("home---4>" + System.currentTimeMillis());
    }

    /**
     * The first start's built-in books (the class-select screen's "neizhi") go on the shelf as a
     * book's detail puts one there; the shelf sends them to the user's shelf on the server.
     */
    private void gor_addBuiltinBooks(GorBuiltinBookEntity builtin) {
        if (builtin == null || builtin.getData() == null) {
            return;
        }
        // Each entry is wrapped in its own GorBookEntity and inserted into the shelf table one at
        // a time.
        for (GorBookEntity.DataBean book : builtin.getData()) {
            GorBookEntity entity = new GorBookEntity();
            entity.setData(book);
            DbSessionHelper.getInstance().insertBookShelf(entity);
        }
    }

    /**
     * Reached only when every denied permission can still show a rationale: it records a tracking
     * id for a denied storage or phone-state permission, calls gor_requestPermission() and shows a
     * toast. A list holding neither of those two permissions does nothing.
     */
    private void gor_permissionHasDenied(List<String> list) {
        if (list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) || list
                .contains(Manifest.permission.READ_PHONE_STATE)) {
            if (list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                StatisticsReporter.recordTrackingId("duxie-ju");
            }
            if (list.contains(Manifest.permission.READ_PHONE_STATE)) {
                StatisticsReporter.recordTrackingId("shoujihao-ju");
            }
            gor_requestPermission();
            ToastUtils.show(getString(R.string.refuse_permission));
        }
    }
    /**
     * Opens this app's page in the system settings as a new task, identified by its package name
     * through a package: URI.
     */
    private void gor_getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }
    /**
     * Non-cancelable dialog whose only button opens the app's settings page; the list argument is
     * not read, and the message text is the same whichever permissions were denied.
     */
    private void gor_permissionShouldShowRationale(List<String> list) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.remind))
                .setMessage(getString(R.string.refuse_permission_dialog))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                        gor_getAppDetailSettingIntent(HomeActivity.this);
                    }
                }).show();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // An empty result array means the request was cancelled before an answer, and then
                // nothing is done.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0;i<grantResults.length;i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    // All granted: the welcome flag is cleared so other popups can open, device
                    // info is initialized, auto-registration runs after 2 s, and two bundled
                    // category JSON assets are copied into the cache on a separate thread.
                    if (deniedPermissions.isEmpty()) {
                        welcomeDialog_showed = false;

                        System.out.println("已经全部授权!");
                        StatisticsReporter.recordTrackingId("write-phone-grant");
                        MyApplication.getInstance().initDeviceInfo();
                        ThreadUtils.runOnMainDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GorAppUtils.autoRegister();
                            }
                        }, 2000);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String content = BaseActivity.getJson(HomeActivity.this, "categoryboynew.json");
                                    CacheManager.getInstance(MyApplication.getInstance()).put("store_category_newnan", content);
                                    String content2 = BaseActivity.getJson(HomeActivity.this, "categorynew.json");
                                    CacheManager.getInstance(MyApplication.getInstance()).put("store_category_newnv", content2);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }).start();

                    } else {
                        // The first denied permission for which no rationale can be shown opens
                        // the settings dialog and ends the method; only when all of them can still
                        // show one does gor_permissionHasDenied run. Below Android M the flag
                        // stays false, so the settings dialog is always chosen there.
                        for (String deniedPermission : deniedPermissions) {
                            boolean flag = false;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                flag = shouldShowRequestPermissionRationale(deniedPermission);
                            }
                            if (!flag) {
                                gor_permissionShouldShowRationale(deniedPermissions);
                                return;
                            }
                        }
                        gor_permissionHasDenied(deniedPermissions);
                    }
                }
            default:
                break;
        }
    }


    /**
     * 上报 支付信息到后台服务器
     *
     * @param payid 订单号
     * @param recp  用于校验的凭证
     */
    private synchronized void verifyGooglePayment(final String payid, final String recp, final String productid, final String packageName, final String orderid) {
        // The form is posted to AppConfig.googlePayVerifyUrl on a ThreadManager worker; the
        // synchronized modifier covers only the queuing of the task, not the request itself.
        ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
            @Override
            public void run() {
                super.run();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("recp", recp);
                builder.add("payid", payid);

                builder.add("packageName", packageName);
                builder.add("productid", productid);
                builder.add("orderid", orderid);
                builder.add("orderid", orderid);


                // Fixed request parameters sent with every verification.
                builder.add("action", "check");
                builder.add("type", "rsync");
                builder.add("env", "live");

                Request loginRequest = new Request.Builder().url(AppConfig.googlePayVerifyUrl).post(builder.build()).build();

                Call call = ApiUrls.getOkHttpClient().newCall(loginRequest);
                try {
                    // execute blocks, which is acceptable on this worker thread; any network or
                    // parsing failure is only printed, so the order stays in the database and is
                    // retried on the next start.
                    Response response = call.execute();
                    DebugLog.logError("resonese", response.toString());
                    String responseBodyText = response.body().string();
                    gor_verifyPaymentResult(responseBodyText, payid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, ThreadType.NORMAL_THREAD);
    }

    /**
     * Deletes the stored order only when the reply's status is 2; an empty reply or payid, any
     * other status or unparsable JSON leaves it for the next retry. Example: {"status":2} for
     * payid p1 removes p1, while {"status":0} keeps it. It runs on the worker thread of
     * verifyGooglePayment.
     */
    private void gor_verifyPaymentResult(final String response, final String payid) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        if (TextUtils.isEmpty(payid)) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(response);
            int value = jsonObj.getInt("status");
            if (value == 2) {
                System.out.println("google_pay充值成功" + payid);
                DbSessionHelper.getInstance().deleteGoogleOrderEntity(payid);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called from gor_initBaseData on each start; every order still stored gets its own
     * verification task, and a null or empty list does nothing.
     */
    private void gor_startReportPayOrderService() {
        List<GPayBill> list = DbSessionHelper.getInstance().getGoogleOrders();
        if (list == null || list.size() == 0) {
            return;
        }
        for (GPayBill payBill : list) {
            DebugLog.logError("google_pay未验证订单内容", payBill.toString());
            verifyGooglePayment(payBill.getPayid(), payBill.getRecp(), payBill.getProductid(), payBill.getPackageName(), payBill.getOrderid());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the tab index from the "currentTab" key, which Bundle.getInt turns into 0 when the
        // key is absent; isRequested is cleared so the startup requests in gor_initBaseData are
        // not repeated.
        currentTabbarIndex = savedInstanceState.getInt("currentTab");
        isRequested = false;
    }

    /**
     * 选中底部导航
     *
     * @param index
     */

    private void gor_selectTabbarIndex(int index) {
        // Stored before the early return so the preference always holds the last tab asked for,
        // which gor_removeFragment2 passes to the restarted activity.
        PreferenceHelper.getInstance().putInt("select_tab_index", index);
        // A repeat tap on the current tab does nothing; with clear_task 1 the transaction runs
        // anyway so a restarted activity still shows its tab.
        if (currentTabbarIndex == index && clearTask == 0) return;

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Every existing tab fragment is hidden first, so only the one chosen below is visible
        // when the transaction commits.
        gor_hideFragments(ft);

        if (index == 0) {
            storeBtn.setSelected(true);
            shelfBtn.setSelected(false);
            userBtn.setSelected(false);
            gor_showHomeTabbImage(true);
            gor_showBookCaseTabbImage(false);
            gor_showFindTabbImage(false);
            // When the field is empty the fragment may still exist in the manager under its tag,
            // for example after recreation; it is then taken back into the field and shown instead
            // of adding a duplicate.
            if (homeFragment == null) {
                if (fragmentManager.findFragmentByTag("home") == null) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.fl, homeFragment, "home");
                } else {
                    homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
                    ft.show(homeFragment);
                }
            } else {
                // The enter animation is applied only when the fragment field already existed, not
                // on the first add.
                ft.setCustomAnimations(R.anim.anim_fragment_in, 0);
                if (homeFragment.isAdded()) {
                    ft.show(homeFragment);
                } else {
                    ft.add(R.id.fl, homeFragment, "home");
                }
            }
        } else if (index == 1) {
            storeBtn.setSelected(false);
            shelfBtn.setSelected(true);
            userBtn.setSelected(false);
            gor_showHomeTabbImage(false);
            gor_showBookCaseTabbImage(true);
            gor_showFindTabbImage(false);
            if (bookShelfFragment == null) {
                if (fragmentManager.findFragmentByTag("bookShelf") == null) {
                    bookShelfFragment = new GorBookShelfFragment();
                    ft.add(R.id.fl, bookShelfFragment, "bookShelf");
                } else {
                    bookShelfFragment = (GorBookShelfFragment) fragmentManager.findFragmentByTag("bookShelf");
                    ft.show(bookShelfFragment);
                }
            } else {
                ft.setCustomAnimations(R.anim.anim_fragment_in, 0);

                if (bookShelfFragment.isAdded()) {
                    ft.show(bookShelfFragment);
                } else {
                    ft.add(R.id.fl, bookShelfFragment, "bookShelf");
                }
            }
            StatisticsReporter.recordTrackingId("54");
        } else if (index == 2) {
            storeBtn.setSelected(false);
            shelfBtn.setSelected(false);
            userBtn.setSelected(true);
            gor_showHomeTabbImage(false);
            gor_showBookCaseTabbImage(false);
            gor_showFindTabbImage(true);
            // Opening the user tab hides its red dot; gor_getUserMsgNum may show it again later.
            if (readpoint != null && readpoint.getVisibility() == View.VISIBLE) {
                readpoint.setVisibility(View.GONE);
            }
            if (usercenterFragment == null) {
                if (fragmentManager.findFragmentByTag("welfare") == null) {
                    String url = AppConfig.webBaseUrl + "index.html#/usercenter.do";
                    Bundle paramsBundle = new Bundle();
                    paramsBundle.putString("go_url", url);
                    usercenterFragment = SmartRefreshWebFragmentWithNoActionBar.newInstance(paramsBundle);
                    ft.add(R.id.fl, usercenterFragment, "welfare");
                } else {
                    usercenterFragment = (SmartRefreshWebFragmentWithNoActionBar) fragmentManager.findFragmentByTag("welfare");
                    ft.show(usercenterFragment);
                }
            } else {
                ft.setCustomAnimations(R.anim.anim_fragment_in, 0);
                if (usercenterFragment.isAdded()) {
                    ft.show(usercenterFragment);
                } else {
                    ft.add(R.id.fl, usercenterFragment, "welfare");
                }
            }
        }
        // Updated before committing, so gor_switchFloatButton and any popup callback see the new
        // tab.
        currentTabbarIndex = index;

        try {
            // commitAllowingStateLoss avoids the IllegalStateException of a commit after the state
            // has been saved, for example from a delayed runnable; executePendingTransactions
            // applies it at once, and any exception is only printed.
            ft.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refreshes the floating button for the tab just shown, using cached config and asking the
        // server for fresh data.
        gor_switchFloatButton(currentTabbarIndex);
    }

    /**
     * 隐藏所有的 Fragment，避免个 Fragment 混乱
     *
     * @param ft
     */
    private void gor_hideFragments(FragmentTransaction ft) {
        if (homeFragment != null)
            ft.hide(homeFragment);
        if (bookShelfFragment != null)
            ft.hide(bookShelfFragment);
        if (usercenterFragment != null)
            ft.hide(usercenterFragment);
    }

    /**
     * Clears the three fragment fields through gor_removeFragments, then recreate() builds a new
     * instance of this activity through the normal lifecycle.
     */
    public void gor_removeFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        gor_removeFragments(ft);
        recreate();
    }

    /**
     * Starts a fresh HomeActivity in a cleared task, passing the last selected tab (0 if none is
     * stored) as index and clear_task=1, which makes gor_selectTabbarIndex skip its same-tab
     * shortcut.
     */
    public void gor_removeFragment2() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        gor_removeFragments(ft);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("index", PreferenceHelper.getInstance().getIntWithDefault("select_tab_index", 0));
        intent.putExtra("clear_task", 1);
        startActivity(intent);
    }

    /**
     * Each fragment is queued for removal on the given transaction and its field is set to null,
     * so the next gor_selectTabbarIndex creates or looks it up again.
     */
    private void gor_removeFragments(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.remove(homeFragment);
            homeFragment = null;
        }
        if (bookShelfFragment != null) {
            ft.remove(bookShelfFragment);
            bookShelfFragment = null;
        }
        if (usercenterFragment != null) {
            ft.remove(usercenterFragment);
            usercenterFragment = null;
        }
    }

    /**
     * 版本下载新样式
     *
     * @param versionEntity
     */
    private void gor_showUpdateInfoInNotWifi(final GorVersionEntity versionEntity) {
        try {
            // The store id for the Play links comes from the server's updatePackageName when
            // present, otherwise from the app's own package name.
            if (TextUtils.isEmpty(versionEntity.updatePackageName)) {
                packName = MyApplication.packageName;
            } else {
                packName = versionEntity.updatePackageName;
            }

            // The update dialog opens only when no other tracked popup is open and the activity is
            // in the foreground; otherwise this call does nothing.
            if (canShowDialog()) {
                updateMessageDialog = new GorUpdateMessageDialog(HomeActivity.this, R.style.update_dialog, versionEntity);
                updateMessageDialog.show();
                updateMessageDialog_showed = true;
                updateMessageDialog.setSureClickCallback(new GorUpdateMessageDialog.SureClickCallback() {
                    @Override
                    public void onSureClickListener() {
                        // update_chose_style selects the action on confirm: 0 shows the style
                        // dialog, 1 opens the Play Store app and 2 opens the Play web page. When
                        // the target cannot be resolved, the value is reset to 0 and a toast is
                        // shown, so the next confirm shows the style dialog again.
                        SharedPreferences pref = MyApplication.getInstance().getSharedPreferences("update_chose", Context.MODE_PRIVATE);
                        int count = pref.getInt("update_chose_style", 0);
                        updateStyleDialog = new GorUpdateStyleDialog(HomeActivity.this, R.style.update_dialog, versionEntity);
                        // Both style-dialog callbacks call this method again with the same entity,
                        // so the user comes back to the update message dialog after choosing.
                        updateStyleDialog.setWebGoogleMarketCallback(new GorUpdateStyleDialog.WebGoogleMarketCallback() {
                            @Override
                            public void onWebGoogleMarketListener() {
                                gor_showUpdateInfoInNotWifi(versionEntity);
                            }
                        });

                        updateStyleDialog.setGoogleMarketCallback(new GorUpdateStyleDialog.GoogleMarketCallback() {
                            @Override
                            public void onGoogleMarketListener() {
                                gor_showUpdateInfoInNotWifi(versionEntity);
                            }
                        });
                        if (count == 0) {
                            updateMessageDialog.dismiss();
                            updateStyleDialog.show();
                        } else if (count == 1) {
                            Intent appIntent = new Intent(Intent.ACTION_VIEW);
                            appIntent.setData(Uri.parse("market://details?id=" + packName));
                            appIntent.setPackage("com.android.vending");
                            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // resolveActivity returns null when no installed app handles the
                            // intent, and then the preference is reset instead of starting an
                            // activity.
                            if (appIntent.resolveActivity(MyApplication.getInstance().getPackageManager()) != null) {
                                MyApplication.getInstance().startActivity(appIntent);
                            } else {
                                pref.edit().putInt("update_chose_style", 0).apply();
                                ToastUtils.show(GorAppUtils.convertLocaleText("请安装谷歌市场"));
                            }
                        } else if (count == 2) {
                            Intent webIntent = new Intent(Intent.ACTION_VIEW);
                            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packName));
                            if (webIntent.resolveActivity(MyApplication.getInstance().getPackageManager()) != null) {
                                MyApplication.getInstance().startActivity(webIntent);
                            } else {
                                ToastUtils.show(GorAppUtils.convertLocaleText("请安装浏览器"));
                                pref.edit().putInt("update_chose_style", 0).apply();
                            }
                        }
                    }
                });
                // Clears the flag so canShowDialog allows other popups once the update dialog
                // closes.
                updateMessageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        updateMessageDialog_showed = false;
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Shown until the user agrees once, which stores welcomedialog=true and calls
     * gor_requestPermission(); disagreeing ends the process with System.exit. welcomeDialog_showed
     * stays true after agreeing, blocking other popups until onRequestPermissionsResult sees every
     * permission granted or setWelcomeDialog_showed clears it.
     */
    private void gor_showWelcomedialog() {
        if (PreferenceHelper.getInstance().getBoolean("welcomedialog", false)) {
            return;
        }
        welcomeDialog_showed = true;
        Dialog dialog = new GorWelcomeDialog(this, R.style.AppDialog, new GorWelcomeDialog.WelcomeListener() {
            @Override
            public void agree() {
                StatisticsReporter.recordTrackingId("yinsi-tong");
                PreferenceHelper.getInstance().putBoolean("welcomedialog", true).commit();
                gor_requestPermission();
            }

            @Override
            public void disagree() {
                StatisticsReporter.recordTrackingId("yinsi-ju");
                System.exit(0);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // The window attributes are changed after show(); the width becomes 80% of the screen, for
        // example 1080 px gives 864 px, and the height wraps its content.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * Forwards the network result to the user center web fragment only while that tab is current
     * and the fragment is added.
     */
    public void showLoadSuccessOrError(boolean s) {
        if (currentTabbarIndex == 2) {
            if (usercenterFragment != null && usercenterFragment.isAdded()) {
                usercenterFragment.onNetworkStatusChanged(s);
            }
        }
    }

    /**
     * Selected: dark text and a one-shot three-frame animation ending on the selected icon;
     * unselected: grey text and the static normal icon. The shelf and user variants below follow
     * the same steps with their own drawables.
     */
    private void gor_showHomeTabbImage(boolean show) {
        if (show) {
            text_best.setTextColor(Color.parseColor("#333333"));
            AnimationDrawable frameAnim = new AnimationDrawable();
            frameAnim.addFrame(getResources().getDrawable(R.drawable.tab_store_normal), ANIMATION_TIME);
            frameAnim.addFrame(getResources().getDrawable(R.drawable.tab_store_selected), ANIMATION_TIME);
            frameAnim.addFrame(getResources().getDrawable(R.drawable.tab_store_selected), ANIMATION_TIME);
            frameAnim.setOneShot(true);
            frameAnim.start();
            homeImage.setImageDrawable(frameAnim);
            frameAnim.start();

        } else {
            text_best.setTextColor(Color.parseColor("#939393"));
            homeImage.setImageDrawable(getResources().getDrawable(R.drawable.tab_store_normal));
        }
    }

    private void gor_showBookCaseTabbImage(boolean show) {
        if (show) {
            text_bookshelf.setTextColor(Color.parseColor("#333333"));
            AnimationDrawable frameAnim = new AnimationDrawable();
            frameAnim.addFrame(getResources().getDrawable(R.drawable.tab_shelf_normal), ANIMATION_TIME);
            frameAnim.addFrame(getResources().getDrawable(R.drawable.tab_shelf_selected), ANIMATION_TIME);
            frameAnim.addFrame(getResources().getDrawable(R.drawable.tab_shelf_selected), ANIMATION_TIME);
            frameAnim.setOneShot(true);
            frameAnim.start();
            bookCaseImage.setImageDrawable(frameAnim);
            frameAnim.start();

        } else {
            text_bookshelf.setTextColor(Color.parseColor("#939393"));
            bookCaseImage.setImageDrawable(getResources().getDrawable(R.drawable.tab_shelf_normal));
        }
    }

    private void gor_showFindTabbImage(boolean show) {
        if (show) {
            text_welfare.setTextColor(Color.parseColor("#333333"));

            AnimationDrawable frameAnim = new AnimationDrawable();
            frameAnim.addFrame(getResources().getDrawable(R.drawable.tab_user_normal), ANIMATION_TIME);
            frameAnim.addFrame(getResources().getDrawable(R.drawable.tab_user_selected), ANIMATION_TIME);
            frameAnim.addFrame(getResources().getDrawable(R.drawable.tab_user_selected), ANIMATION_TIME);
            frameAnim.setOneShot(true);
            frameAnim.start();
            userImage.setImageDrawable(frameAnim);
            frameAnim.start();

        } else {
            text_welfare.setTextColor(Color.parseColor("#939393"));
            userImage.setImageDrawable(getResources().getDrawable(R.drawable.tab_user_normal));
        }
    }



    /**
     * handle click event
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Each tab button maps to its index; only the user tab also records a tracking id.
        switch (v.getId()) {
            case R.id.store_btn:
                gor_selectTabbarIndex(0);
                break;
            case R.id.user_btn:
                gor_selectTabbarIndex(2);
                StatisticsReporter.recordTrackingId("bookfind");
                break;
            case R.id.shelf_btn:
                gor_selectTabbarIndex(1);
                break;
        }
    }

    /**
     * This and the two methods below forward to HomeFragment only when it exists and is added, so
     * calls made before the store tab is first opened are dropped.
     */
    public void initExcellentFragmentData() {
        if (homeFragment != null && homeFragment.isAdded()) {
            homeFragment.initExcellentFragmentData();
        }
    }

    public void hideExcellentFragmentBannerPlaceHolder() {
        if (homeFragment != null && homeFragment.isAdded()) {
            homeFragment.hideExcellentFragmentBannerPlaceHolder();
        }
    }

    public void showExcellentFragmentBannerPlaceHolder() {
        if (homeFragment != null && homeFragment.isAdded()) {
            homeFragment.showExcellentFragmentBannerPlaceHolder();
        }
    }

    public void gor_requestPermission() {
    }

    /**
     * Non-cancelable explanation dialog whose button requests the given permissions under
     * REQUEST_PERMISSION, with the answer delivered to onRequestPermissionsResult.
     */
    private void gor_requestPermission(final String[] strings) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.remind))
                .setMessage(getString(R.string.request_permission))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                        ActivityCompat.requestPermissions(HomeActivity.this, strings, REQUEST_PERMISSION);
                    }
                }).show();
    }

    /**
     * An intent with a "tab" extra switches tabs directly; any other extras are treated as a push
     * payload. Intents without extras are not routed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("tab")) {
                gor_selectTabbarIndex(bundle.getInt("tab"));
            } else {
                getDataFromGoogle(intent);
            }
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("name"))) {
            if (intent.getStringExtra("name").equals("openPhoto")) {
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks popups while the activity is not in the foreground; onResume clears it again.
        isDialogShow = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Records the current clipboard content in the application as its current tag; any failure
        // is only printed.
        try {
            MyApplication.getInstance().setCurrentTag(GorAppUtils.getClipboardUrl(MyApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isDialogShow = false;
        // Reads and URL-decodes the clipboard 500 ms after every resume and passes it to
        // gor_checkPasteString; any failure is swallowed.
        ThreadUtils.runOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String content = URLDecoder.decode(GorAppUtils.getClipboardUrl(HomeActivity.this));
                    Log.i("hahah", "onResume: " + content);
                    gor_checkPasteString(content);
                } catch (Exception ex) {
                }
            }
        }, 500);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the picture selector for request codes 188 or 909 with RESULT_OK are
        // parsed; on a failure the upload dialog is hidden and the stack trace logged.
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            try {
                gor_analyticalSelectResults(com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data));
            } catch (Exception e) {
                gor_dismissUploadDialog();
                DebugLog.logError("hello", "e = " + Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {

        // The back key is handled entirely by gor_exit; super.onKeyDown is not called for it.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            gor_exit();
            return false;
        }

        return super.onKeyDown(keycode, event);
    }

    /**
     * Maps a tab index to the page key used by popups and the floating button; 3 gives
     * "moneytask", and any other value, including -1, falls back to "home". Example: index 1 gives
     * "bookshelf".
     */
    private String gor_currentShowPageName(int index) {
        if (index == 0) {
            return "home";
        } else if (index == 1) {
            return "bookshelf";
        } else if (index == 2) {
            return "searchbook";
        } else if (index == 3) {
            return "moneytask";
        }
        return "home";
    }

    /**
     * In shelf edit mode, back only posts EVENT_EXIT_EDIT_MODE. Otherwise, while showDialog is
     * true, it builds the exit dialog once, asks the presenter for fresh exit data and shows the
     * dialog. When showDialog is false, the activity finishes only if isExit is already set.
     */
    private void gor_exit() {
        if (GorBookShelfFragment.editModel) {
            LiveDataBus.getInstance().getChannel(EventKeys.EVENT_EXIT_EDIT_MODE).postValue(new EventKeys.DrawerMarker());
            return;
        }

        if (showDialog) {

            if (exitApplicationDialog == null) {
                exitApplicationDialog = new GorExitApplicationDialog(HomeActivity.this, R.style.common_dialog, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            // The dismiss listener is removed before dismissing, so closing the
                            // dialog here does not reset the exit state before finish() runs.
                            case R.id.exitbtn:
                                StatisticsReporter.recordTrackingId("exit_dialog_exit");
                                if (exitApplicationDialog != null) {
                                    exitApplicationDialog.setOnDismissListener(null);
                                    exitApplicationDialog.dismiss();
                                }
                                MyApplication.getInstance().pendingFlag = false;
                                finish();
                                break;
                            case R.id.exit_app_dialog_img:
                                StatisticsReporter.recordTrackingId("exit_dialog_content");
                                // Without exit data from the server, a tap on the image only
                                // closes the dialog.
                                if (exitData == null) {
                                    if (exitApplicationDialog != null) {
                                        exitApplicationDialog.setOnDismissListener(null);
                                        exitApplicationDialog.dismiss();
                                    }
                                    break;
                                }
                                // The "status" and "islogin" keys of exitData decide the target;
                                // the local variable names are swapped relative to those keys, so
                                // read the JSON keys, not the variable names.
                                try {
                                    String url = exitData.getString("url");
                                    int islogin = exitData.getInt("status");
                                    int userload = exitData.getInt("islogin");
                                    MyApplication application = MyApplication.getInstance();
                                    // A non-zero "status" opens the server url directly, when it
                                    // is non-empty, whatever the login state.
                                    if (islogin != 0) {
                                        if (!TextUtils.isEmpty(url)) {
                                            GorAppUtils.openUrl(HomeActivity.this, url);
                                        }
                                        if (exitApplicationDialog != null) {
                                            exitApplicationDialog.dismiss();
                                        }
                                        break;
                                    }
                                    // "islogin" 0 with no stored user or an empty usercode opens
                                    // the login page and leaves the exit dialog open.
                                    if (userload == 0 && (application.loadUser(application) == null || application.loadUser(application).usercode.length() == 0)) {
                                        GorAppUtils.openUrl(HomeActivity.this, AppConfig.loginUrl);
                                        break;

                                    } else if (application.loadUser(application) == null || application.loadUser(application).usercode.length() == 0 || TextUtils.isEmpty(url)) {
                                        // No logged-in user or no url: a link stored per reading
                                        // mode is used instead, from the "nan" key in male mode
                                        // and the "nv" key otherwise.
                                        String chooseStyle = GorAppUtils.isMaleMode() ? "nan" : "nv";
                                        SharedPreferences sharePreferences = HomeActivity.this.getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE);
                                        String tempUrl = "";
                                        if ("nan".equals(chooseStyle)) {
                                            tempUrl = sharePreferences.getString("exit_app_set_nan_link", "");
                                        } else {
                                            tempUrl = sharePreferences.getString("exit_app_set_nv_link", "");
                                        }
                                        // Relative links are expanded: "/x" becomes webBaseUrl +
                                        // "index.html#/x", and a link containing "shudaninfo.do"
                                        // gets "index.html#/" put in front; any other link is
                                        // opened as it is.
                                        if (tempUrl.startsWith("/")) {
                                            tempUrl = AppConfig.webBaseUrl + "index.html#" + tempUrl;
                                        } else if (tempUrl.contains("shudaninfo.do")) {
                                            tempUrl = AppConfig.webBaseUrl + "index.html#/" + tempUrl;
                                        }
                                        if (!TextUtils.isEmpty(tempUrl)) {
                                            GorAppUtils.openUrl(HomeActivity.this, tempUrl);
                                        }
                                        if (exitApplicationDialog != null) {
                                            exitApplicationDialog.dismiss();
                                        }
                                        break;
                                    } else {
                                        if (!TextUtils.isEmpty(url)) {
                                            GorAppUtils.openUrl(HomeActivity.this, url);
                                        }
                                        if (exitApplicationDialog != null) {
                                            exitApplicationDialog.dismiss();
                                        }
                                        break;
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                break;
                            // Keeps the app open: the back counter is reset and the dialog closed
                            // without running its dismiss listener, so showDialog is set true
                            // directly.
                            case R.id.goBtn:
                                onkeyNumber = 0;
                                if (exitApplicationDialog != null) {
                                    showDialog = true;
                                    exitApplicationDialog.setOnDismissListener(null);
                                    exitApplicationDialog.dismiss();

                                }
                                StatisticsReporter.recordTrackingId("exit_dlalog_go");
                                break;
                        }
                    }
                });
            }
            // Requested every time the dialog opens; the answer arrives in gor_exitData, which
            // stores it and loads the ad image.
            mPresenter.fetchExitData();
            // The listener receives both the down and the up event of a key and returns false so
            // the dialog still handles them; the back event that finds the counter at 1 dismisses
            // the dialog and finishes the activity 200 ms later.
            exitApplicationDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (onkeyNumber == 1) {
                            exitApplicationDialog.dismiss();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isExit = true;
                                    finish();
                                }
                            }, 200);
                        }
                        onkeyNumber++;
                    }
                    return false;
                }
            });
            exitApplicationDialog.show();
            // Attached after show() and replaced on every opening; it resets the counter and both
            // exit flags whenever the dialog closes by other means.
            exitApplicationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onkeyNumber = 0;
                    isExit = false;
                    showDialog = true;
                }
            });
            return;

        }
        if (isExit) {
            finish();
        }
    }

    @Override
    public void gor_exitData(final JSONObject jsonObject) {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    exitData = jsonObject;
                    exitApplicationDialog.loadAdImage(jsonObject);
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Stores the current time in epoch milliseconds under last_pop_window_time; apply() writes
     * asynchronously.
     */
    private void saveLastPopWindowTime(Context context) {
        long lastPopWindowTime = System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences("last_pop_window_time_file",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("last_pop_window_time", lastPopWindowTime);
        editor.apply();
    }

    public boolean isDialogShow() {
        return isDialogShow;
    }

    public void setDialogShow(boolean dialogShow) {
        isDialogShow = dialogShow;
    }

    /**
     * Builds the install prompt for a downloaded APK but shows it only when canShowDialog allows;
     * confirming dismisses it and hands the file to ApkUpdateUtils.installApk, and any exception
     * is swallowed.
     */
    private void gor_alertInstall(final File file, GorVersionEntity version) {
        try {
            installShowDialog = new GorInstallShowDialog(this, R.style.update_dialog, version);
            if (canShowDialog()) {
                installShowDialog.show();
                installShowDialog_showed = true;
                installShowDialog.setSureClickCallback(new GorInstallShowDialog.SureClickCallback() {
                    @Override
                    public void onSureClickListener() {
                        installShowDialog.dismiss();
                        ApkUpdateUtils.installApk(HomeActivity.this, file);
                    }
                });
                installShowDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        installShowDialog_showed = false;
                    }
                });
            }
        } catch (Exception ex) {
        }


    }

    /**
     * Looks for updata.apk in the download directory. If it is absent or unreadable and status is
     * 1, Wi-Fi starts a background download with a toast and mobile data shows the update dialog.
     * If it holds this app's package with a higher versionCode, the install prompt opens;
     * otherwise the status-1 branches run again without the toast. Example: installed 40, file 41,
     * same package opens the prompt.
     */
    private void gor_checkLocalApkFile(Context context, GorVersionEntity versionEntity) {
        File file = new File(AppConfig.apkDownloadDir + "updata.apk");
        String filePath = AppConfig.apkDownloadDir + "updata.apk";
        PackageInfo packageInfo = getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (packageInfo == null) {
            if (versionEntity.status == 1) {
                if (NetworkUtils.isWifiConnected(context)) {
                    ToastUtils.show("正在后台下载最新版本");
                    gor_downloadUpdateApkInBackground(versionEntity);
                } else if (NetworkUtils.isMobileConnected(context)) {
                    System.out.println("非wifi---->");
                    gor_showUpdateInfoInNotWifi(versionEntity);
                }
            }
        } else {
            String pkName = packageInfo.packageName;
            int versionCode = packageInfo.versionCode;
            if ((MyApplication.getInstance().versionCode < versionCode) && pkName.equals(MyApplication.getInstance().getPackageName())) {
                gor_alertInstall(file, versionEntity);
            } else if (versionEntity.status == 1) {
                if (NetworkUtils.isWifiConnected(context)) {
                    gor_downloadUpdateApkInBackground(versionEntity);
                } else if (NetworkUtils.isMobileConnected(context)) {
                    gor_showUpdateInfoInNotWifi(versionEntity);
                }
            }
        }
    }

    /**
     * Only status 1 shows the update dialog; any other status does nothing here.
     */
    private void checkLocalApkFileNew(HomeActivity activity, GorVersionEntity versionEntity) {
        if (versionEntity.status == 1) {
            gor_showUpdateInfoInNotWifi(versionEntity);
        }
    }

    /**
     * 在后台去下载新版本
     */

    private void gor_downloadUpdateApkInBackground(final GorVersionEntity versionEntity) {
        // Downloads on a ThreadManager worker, then posts the install prompt to mHandler; when
        // mHandler is null the downloaded file is not offered.
        ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
            @Override
            public void run() {
                super.run();
                final File file = ApkUpdateUtils.downloadApk(MyApplication.getInstance(), versionEntity.url);
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            gor_alertInstall(file, versionEntity);
                        }
                    });
                }
            }
        }, ThreadType.NORMAL_THREAD);
    }


    @Override
    public void getAllBookShelfSuccess(BulkAddEntity.DataBean[] allArray) {
        if (allArray == null) {
            return;
        }
        if (allArray.length == 0) {
            return;
        }
        if (mWisTransferCodeGetEntity == null) {
            return;
        }
        if (mWisTransferCodeGetEntity.getStatus() != 1) {
            return;
        }
        try {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (int i = 0; i < allArray.length; i++) {
                BulkAddEntity.DataBean objectVoArr = allArray[i];
                formBuilder.add("data" + "[" + i + "]" + "[bid]", objectVoArr.getBid());
                formBuilder.add("data" + "[" + i + "]" + "[chapterid]", objectVoArr.getChapterid());
            }
            FormBody requestBody = formBuilder.build();
            mPresenter.uploadFile(requestBody);
        } catch (Exception e) {
            DebugLog.logError("boolkAdd", "error=" + e.toString());
        }

    }

    @Override
    public void getTransferCodeSuccess(WisTransferCodeGetEntity mWisTransferCodeGetEntity) {
        this.mWisTransferCodeGetEntity = mWisTransferCodeGetEntity;
        if (mWisTransferCodeGetEntity == null) {
            return;
        }
        if (mWisTransferCodeGetEntity.getStatus() == 1) {
            DebugLog.logDebug("boolkAdd", "transferCodeGetEntity getStatus() == 1");
            if (transferCodeGetDialog == null) {
                transferCodeGetDialog = new TransferCodeDialog(HomeActivity.this, R.style.common_dialog, mWisTransferCodeGetEntity);
            }
            if (canShowDialog()) {
                if (!transferCodeGetDialog.isShowing() && !isDestroyed() && !transfercodeinputdialog_showed) {
                    transfercodedialog_showed = true;
                    transferCodeGetDialog.show();
                }
            }
            // Set again on every status-1 reply; it clears the flag that keeps the input dialog
            // below from opening on top of this one.
            transferCodeGetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    transfercodedialog_showed = false;
                }
            });

        }
    }

    /**
     * These two flags keep the two transfer-code dialogs from being open together; canShowDialog
     * does not read them.
     */
    private boolean transfercodedialog_showed = false;
    private boolean transfercodeinputdialog_showed = false;

    @Override
    public void getTransferEntranceSuccess(WisTransferEntranceEntity transferEntranceEntity) {
        if (transferEntranceEntity == null) {
            return;
        }
        if (transferEntranceEntity.getEntrance() != 1) {
            return;
        }
        if (!checkPasteStringCanShowTransferCode()) {
            DebugLog.logError("abcDemo14", "校验码无效/或剪贴版为空 不弹");
            return;
        }
        if (transferCodeInputDialog == null) {
            transferCodeInputDialog = new TransferCodeInputDialog(HomeActivity.this, R.style.common_dialog, transferEntranceEntity);
        }

        if (canShowDialog()) {
            if (!transferCodeInputDialog.isShowing() && !this.isDestroyed() && currentTabbarIndex != 2 && !transfercodedialog_showed) {
                transfercodeinputdialog_showed = true;
                transferCodeInputDialog.show();
                GorAppUtils.clearClipboard(mContext);
            }
        }

        transferCodeInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                transfercodeinputdialog_showed = false;
            }
        });
    }

    /**
     * True exactly when the clipboard text has 12 characters; for example, a 12-character code
     * gives true and an 11-character one false.
     */
    private boolean checkPasteStringCanShowTransferCode() {
        String pasteStr = GorAppUtils.getClipboardUrl(mContext);
        String tempCode = pasteStr;
        if (tempCode.length() == 12) {
            return true;
        }
        return false;
    }

    private WisTransferCodeGetEntity mWisTransferCodeGetEntity;
    private TransferCodeDialog transferCodeGetDialog;
    private TransferCodeInputDialog transferCodeInputDialog;

    public WisTransferCodeGetEntity getmWisTransferCodeGetEntity() {
        return mWisTransferCodeGetEntity;
    }

    public void setmWisTransferCodeGetEntity(WisTransferCodeGetEntity mWisTransferCodeGetEntity) {
        this.mWisTransferCodeGetEntity = mWisTransferCodeGetEntity;
    }

    /**
     * Initializes the Facebook SDK and processes any custom-scheme URI first. A target URL in the
     * launch intent is handled at once; otherwise a deferred app link is fetched and handled when
     * it arrives, and a null result is only logged.
     */
    private void testFbDeepLink() {
        FacebookSdk.sdkInitialize(this);
        getApplinkData();
        Uri adeuri = bolts.AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if (adeuri != null) {
            handleFacebookTargetUrl(adeuri);
            Log.i("fb深度链接-->", adeuri.toString());
        } else {
            AppLinkData.fetchDeferredAppLinkData(HomeActivity.this, new AppLinkData.CompletionHandler() {
                @Override
                public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                    if (appLinkData == null) {
                        Log.i("fb深度链接无数据", "not fata");
                    } else {
                        handFacebookDeepLink(appLinkData);
                    }
                }
            });
        }
    }

    /**
     * Logs the link's ref as an app event, takes the target URI without its query as the link to
     * open, and reads its "channel" parameter. A non-empty channel becomes
     * MyApplication.channelName and is reported; the link goes to gor_checkPasteString, which acts
     * only on text containing the app's scheme name. Example: …/book?channel=c1 gives channel c1
     * and link …/book.
     */
    private void handFacebookDeepLink(AppLinkData appLinkData) {
        if (appLinkData != null) {
            appLinkData.getRefererData();
            AppEventsLogger.newLogger(this).logEvent(appLinkData.getRef());
            String bookCode = "";
            String clickUrl = "";
            boolean clickIsEmpty = appLinkData.getTargetUri().toString().contains("?");

            if (clickIsEmpty) {
                try {
                    clickUrl = appLinkData.getTargetUri().toString().split("\\?")[0];
                } catch (Exception exception) {
                }
            } else {
                clickUrl = appLinkData.getTargetUri().toString();
            }

            try {
                Uri uri = null;
                uri = appLinkData.getTargetUri();
                if (uri != null) {
                    bookCode = uri.getQueryParameter("channel");
                }
                if (!TextUtils.isEmpty(bookCode)) {
                    MyApplication.channelName = bookCode;
                    mPresenter.reportChannel();
                }
                if (!TextUtils.isEmpty(clickUrl)) {
                    gor_checkPasteString(clickUrl);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * Same as the deferred case, except that clickUrl stays empty when the URL has no "?", so then
     * only the channel is reported and no link is opened.
     */
    private void handleFacebookTargetUrl(Uri targetUri) {
        if (targetUri == null) {
            return;
        }
        String bookCode = "";
        String clickUrl = "";
        bookCode = targetUri.getQueryParameter("channel");
        String tagUrl = targetUri.toString();

        boolean tagIsEmpty = tagUrl.contains("?");
        if (tagIsEmpty) {
            try {
                clickUrl = tagUrl.split("\\?")[0];
            } catch (Exception exception) {
            }
        }

        if (!TextUtils.isEmpty(bookCode)) {
            MyApplication.channelName = bookCode;
            mPresenter.reportChannel();
        }

        if (!TextUtils.isEmpty(clickUrl)) {
            gor_checkPasteString(clickUrl);
        }
    }

    /**
     * For a launch URI with the app's own scheme, the scheme prefix is removed and the rest split
     * at "?" or apostrophe characters, since the regex is a character class. A first part starting
     * with "{" is parsed as GorApplinkDataEntity and dispatched, and sets isAppLink. Whatever the
     * URI, invite status is then loaded unless the home_shelf_guide preference is set.
     */
    private void getApplinkData() {
        final Uri uri = getIntent().getData();
        if (uri != null) {
            Log.i("", "AppLinkAppLink: " + uri.toString());
            if (uri.getScheme().equals("privirel")) {
                String[] arrData = uri.toString().replace("privirel://", "").split("['?']");
                try {
                    if (arrData[0] != null && arrData[0].startsWith("{")) {
                        isAppLink = true;
                        GorApplinkDataEntity applinkDataEntity = new Gson().fromJson(arrData[0], GorApplinkDataEntity.class);
                        gor_dealApplinkAction(applinkDataEntity);

                    } else {
                        isAppLink = false;
                    }
                } catch (Exception e) {
                }
            }
        }
        if (!PreferenceHelper.getBooleanOrFalse("home_shelf_guide", this)) {
            mPresenter.loadInviteStatus();
        }
    }

    /**
     * Any parsed link records a tracking id. For "invite", the data is reported once right after
     * registration and always submitted as an invite code with source "0"; every other action
     * opens the data as a URL.
     */
    private void gor_dealApplinkAction(GorApplinkDataEntity applinkDataEntity) {
        if (applinkDataEntity != null) {
            StatisticsReporter.recordTrackingId("pianhao_zhuce_chenggong");
            switch (applinkDataEntity.getAction()) {
                case "invite":
                    if (MyApplication.isRegistered) {
                        mPresenter.reportData(applinkDataEntity.getData());
                        MyApplication.isRegistered = false;
                    }
                    mPresenter.submitInviteCode(applinkDataEntity.getData(), "0");

                    break;
                default:
                    GorAppUtils.openUrl(this, applinkDataEntity.getData());
                    break;
            }

        }
    }

    /**
     * Runs on the UI thread and first cancels any running countdown. The button is shown only when
     * name is the current page key and its config has a non-empty img. A config countdown of N
     * seconds starts a timer ticking every second; when it ends, the countdown area hides and the
     * config is set to null. If "countdown" is missing, only the countdown area is hidden and the
     * button still shows.
     */
    private void gor_ShowFloat(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = floatBotton.get(name);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                if (jsonObject != null) {
                    try {
                        if (!gor_currentShowPageName(currentTabbarIndex).equals(name)) {
                            return;
                        }
                        if (TextUtils.isEmpty(jsonObject.getString("img"))) {
                            flooat_content.setVisibility(View.GONE);
                            return;
                        }
                        try {
                            flooat_content.setVisibility(View.VISIBLE);

                            final long countdown = jsonObject.getInt("countdown");
                            bottom_area.setVisibility(View.VISIBLE);
                            if (countDownTimer == null) {
                                // Total time in milliseconds with a one-second tick; for example,
                                // countdown 30 gives 30000 ms and about thirty label updates
                                // through TimeUtils.formatDuration.
                                countDownTimer = new CountDownTimer(countdown * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        timetextView.setText(TimeUtils.formatDuration(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        bottom_area.setVisibility(View.GONE);
                                        floatBotton.put(name, null);
                                    }
                                };
                                countDownTimer.start();
                            }
                        } catch (Exception e) {
                            bottom_area.setVisibility(View.GONE);
                        }
                        if (jsonObject.getString("img").endsWith("gif")) {
                            ImageLoader.getInstance().display(jsonObject.getString("img"), flooat);
                            flooat_content.setTag(jsonObject.getString("img"));
                        } else {
                            ImageLoader.getInstance().display(jsonObject.getString("img"), flooat);
                            flooat_content.setTag(jsonObject.getString("img"));
                        }
                        if (flooat_content.getTag() == null) {
                            flooat_content.setVisibility(View.GONE);
                        }
                        flooat_content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Tab 0 records shelf_float_btn and tab 1 records
                                    // store_float_btn, with the ids as they stand.
                                    if (currentTabbarIndex == 0) {
                                        StatisticsReporter.recordTrackingId("shelf_float_btn");
                                    } else if (currentTabbarIndex == 1) {
                                        StatisticsReporter.recordTrackingId("store_float_btn");
                                    }

                                    // An empty link or one starting with app_wall opens nothing; a
                                    // link containing buyadvip opens the buy-ad-VIP template with
                                    // fromurl set to tanchuang and empty bid and chpid; any other
                                    // link opens as given.
                                    if (!TextUtils.isEmpty(jsonObject.getString("link"))) {
                                        if (!jsonObject.getString("link").startsWith("app_wall")) {
                                            if (jsonObject.getString("link").contains("buyadvip")) {

                                                GorAppUtils.openUrl(HomeActivity.this, AppConfig.buyAdVipUrlTemplate.replace("{fromurl}", "tanchuang").replace("{bid}", "").replace("{chpid}", ""));

                                            } else {
                                                GorAppUtils.openUrl(HomeActivity.this, jsonObject.getString("link"));
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception ex) {
                        flooat_content.setVisibility(View.GONE);
                        ex.printStackTrace();
                    }
                } else {
                    flooat_content.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Asks the server for this page's float config and meanwhile shows the cached one, if any; no
     * countdown is started here, and a click opens the link directly without the app_wall and
     * buyadvip handling of gor_ShowFloat.
     */
    private void gor_switchFloatButton(final int tabIndex) {
        mPresenter.loadPopInfo(gor_currentShowPageName(tabIndex), false);
        JSONObject jsonObject = floatBotton.get(gor_currentShowPageName(tabIndex));
        if (jsonObject != null) {
            try {
                if (TextUtils.isEmpty(jsonObject.getString("img"))) {
                    flooat_content.setVisibility(View.GONE);
                    return;
                }
                flooat_content.setVisibility(View.VISIBLE);

                flooat_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (currentTabbarIndex == 0) {
                                System.out.println("shelf_float_btn");
                                StatisticsReporter.recordTrackingId("shelf_float_btn");
                            } else if (currentTabbarIndex == 1) {
                                StatisticsReporter.recordTrackingId("store_float_btn");
                            }

                            if (!TextUtils.isEmpty(jsonObject.getString("link"))) {
                                GorAppUtils.openUrl(HomeActivity.this, jsonObject.getString("link"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (JSONException e) {
                flooat_content.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            flooat_content.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty floatPageName marks a float-button result, which is cached, even when null, and
     * shown through gor_ShowFloat. Otherwise the result is a popup: it needs a non-empty img, and
     * after the image is prefetched it opens only if canShowDialog allows, it is not already
     * showing, the current page key equals popPagename and the store or shelf tab is current.
     */
    @Override
    public void gor_getPopInfoSucess(final String floatPageName, final JSONObject jsonObject, final String popPagename) {
        if (!TextUtils.isEmpty(floatPageName)) {
            floatBotton.put(floatPageName, jsonObject);

            if (jsonObject == null) {
                return;
            }

            DebugLog.logError("what", floatPageName);
            floatBotton.put(floatPageName, jsonObject);
            gor_ShowFloat(floatPageName);
            return;
        }

        if (jsonObject == null) return;

        String img = "";
        String types = "";
        try {
            img = jsonObject.getString("img");
            types = jsonObject.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String adImage = img;
        final String type = types;
        if (adImage.length() == 0) {
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                homeDialog = new PromotionDialog(HomeActivity.this, R.style.common_dialog, jsonObject);
                homeDialog.setCanceledOnTouchOutside(false);
                homeDialog.setCancelable(false);
                if (isDestroyed()) return;
                try {
                    Picasso.with(HomeActivity.this).load(adImage).fetch(new Callback() {
                        @Override
                        public void onSuccess() {
                            if (canShowDialog()) {
                                Picasso.with(HomeActivity.this).load(adImage).into(homeDialog.getAdImage());
                                if (homeDialog != null && !homeDialog.isShowing()) {
                                    if (gor_currentShowPageName(currentTabbarIndex).equals(popPagename)) {
                                        switch (currentTabbarIndex) {
                                            case 0:
                                                try {
                                                    homeDialog.show();
                                                    homeDialog_showed = true;
                                                    mPresenter.submitReadRecord("open", type);
                                                    DbSessionHelper.getInstance().savePopWindowNumbers(GorAppUtils.getCurrentDate());
                                                    saveLastPopWindowTime(MyApplication.getInstance());
                                                    // The database keeps the time in whole seconds per
                                                    // popup type, while saveLastPopWindowTime keeps
                                                    // milliseconds; for example, 5,999 ms is stored as
                                                    // "5".
                                                    long lastPopWindowTime = System.currentTimeMillis() / 1000;
                                                    DbSessionHelper.getInstance().setPopupConfig(type, lastPopWindowTime + "");
                                                } catch (Exception e) {
                                                }
                                                break;
                                            case 1:
                                                try {
                                                    homeDialog.show();
                                                    homeDialog_showed = true;
                                                    mPresenter.submitReadRecord("open", type);
                                                    DbSessionHelper.getInstance().savePopWindowNumbers(GorAppUtils.getCurrentDate());
                                                    saveLastPopWindowTime(MyApplication.getInstance());
                                                    long lastPopWindowTime = System.currentTimeMillis() / 1000;
                                                    DbSessionHelper.getInstance().setPopupConfig(type, lastPopWindowTime + "");
                                                } catch (Exception e) {
                                                }
                                                break;
                                        }
                                        // Attached only when the page check passes; it clears
                                        // homeDialog_showed so other popups may open again.
                                        homeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                homeDialog_showed = false;
                                            }
                                        });
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void gor_requestVersionUpdateSucess(final GorVersionEntity versionEntity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (versionEntity == null) {
                    return;
                }
                MyApplication.otherCount = versionEntity.status;
                if (MyApplication.otherCount == 0) {
                    return;
                }
                System.out.println("checkLocalApkFile");
                checkLocalApkFileNew(HomeActivity.this, versionEntity);
            }
        });
    }

    @Override
    public void gor_getInviteInfoSucess(GorInvitedStatusEntity invitedStatusEntity) {
        mPresenter.loadPopConfig(false);
        if (invitedStatusEntity == null) {
            return;
        }
        if (invitedStatusEntity.getStatus() == 0) {
            return;
        }
        switch (invitedStatusEntity.getType()) {
            case 0: {
                GorInviteFriendDialog dialog = new GorInviteFriendDialog(HomeActivity.this, R.style.AppDialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setData(invitedStatusEntity);
                dialog.setOnDismissListener(listener);
                inviteDialog_showed = true;
            }
            break;
            case 1: {
                SharedPreferences sharedPreferences = getSharedPreferences("dialog_info", Context.MODE_PRIVATE);
                boolean dig = sharedPreferences.getBoolean("invitecodedialog", false);
                if (isAppLink || dig) {
                    return;
                }
                inviteDialog_showed = true;
                codeDialog = new GorInputInviteCodeDialog(HomeActivity.this, R.style.AppDialog, dialoglistener);
                codeDialog.setCanceledOnTouchOutside(false);
                codeDialog.show();
                codeDialog.bindData(invitedStatusEntity);
                codeDialog.setOnDismissListener(listener);
                sharedPreferences.edit().putBoolean("invitecodedialog", true).commit();
            }
        }

    }

    /**
     * An empty code only shows a toast; otherwise the code is submitted with source "1", while
     * codes from app links are submitted with "0".
     */
    GorInputInviteCodeDialog.InviteCodeCallback dialoglistener = new GorInputInviteCodeDialog.InviteCodeCallback() {
        @Override
        public void click(String code) {
            if (code.length() == 0) {
                ToastUtils.show(GorAppUtils.convertLocaleText("邀请码不能为空"));
                return;
            }
            mPresenter.submitInviteCode(code, "1");
        }
    };
    /**
     * Shared dismiss listener for the invite-friend, invite-code and invite-success dialogs, so
     * closing any of them clears inviteDialog_showed.
     */
    DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            inviteDialog_showed = false;
        }
    };

    @Override
    public void gor_inviteCodeResult(GorInviteResultEntity objext) {
        if (objext == null) {
            return;
        }
        if (isAppLink) {
            return;
        }
        if (objext.getStatus() == 1) {
            if (codeDialog != null) {
                codeDialog.dismiss();
            }
            inviteDialog_showed = true;

            GorInvitedSuccessDialog successDialog = new GorInvitedSuccessDialog(HomeActivity.this, R.style.AppDialog);
            successDialog.setCanceledOnTouchOutside(false);
            successDialog.show();
            successDialog.setData(objext);
            successDialog.setOnDismissListener(listener);
        } else {
            ToastUtils.show(GorAppUtils.convertLocaleText(objext.getMessage()));
        }

    }

    /**
     * Runs once, gated by the home_check_api preference. Through reflection it touches a hidden
     * PackageParser constructor and sets ActivityThread's mHiddenApiWarningShown field to true on
     * the current ActivityThread. Each step's failure is only printed, and the preference is set
     * to "1" either way, so it is never tried again.
     */
    private void gor_closeAndroidPDialog() {
        SharedPreferences sharedPreferences = getSharedPreferences("home_check_api", Context.MODE_PRIVATE);
        String appstring = sharedPreferences.getString("home_check_api", "0");
        if (appstring.equals("0")) {
            try {
                Class cls = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = cls.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                //获取主线程对象
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sharedPreferences.edit().putString("home_check_api", "1").apply();
        }
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    private static int gor_getTargetSdkVersion(Context context) {
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    /**
     * A lookup failure gives a target SDK of 0, which takes the PermissionChecker branch.
     */
    public static boolean selfPermissionGranted(Context context, String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (gor_getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= Android M, we can
                // use Context#checkSelfPermission
                result = context.checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < Android M, we have to use PermissionChecker
                result = PermissionChecker.checkSelfPermission(context, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        }

        return result;
    }

    /**
     * The dialog and its spinning animation are created once and reused; it cannot be cancelled by
     * the user, so every path that shows it must end in gor_dismissUploadDialog.
     */
    public void gor_showUploadDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.loading_dialog);
            View loginingView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
            View image = loginingView.findViewById(R.id.waitting_icon);
            image.startAnimation(operatingAnim);

            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(loginingView);
            Window window = mLoadingDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setDimAmount(0.1f); //设置背景遮罩效果
        }
        mLoadingDialog.show();
    }

    public void gor_dismissUploadDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Fills in missing image or video dimensions and logs each selected item, then uploads only
     * the first item as the new avatar. The file is decoded in two passes: first bounds only, to
     * compute inSampleSize, then the scaled bitmap, which is compressed, Base64-encoded and sent
     * through gor_uploadIcon. The stream is closed and the bitmap recycled in every case.
     */
    private void gor_analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    com.luck.picture.lib.entity.MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    com.luck.picture.lib.entity.MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            Log.i("photoSelector", "文件名: " + media.getFileName());
            Log.i("photoSelector", "是否压缩:" + media.isCompressed());
            Log.i("photoSelector", "压缩:" + media.getCompressPath());
            Log.i("photoSelector", "原图:" + media.getPath());
            Log.i("photoSelector", "绝对路径:" + media.getRealPath());
            Log.i("photoSelector", "是否裁剪:" + media.isCut());
            Log.i("photoSelector", "裁剪路径:" + media.getCutPath());
            Log.i("photoSelector", "是否开启原图:" + media.isOriginal());
            Log.i("photoSelector", "原图路径:" + media.getOriginalPath());
            Log.i("photoSelector", "沙盒路径:" + media.getSandboxPath());
            Log.i("photoSelector", "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            Log.i("photoSelector", "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            Log.i("photoSelector", "文件大小: " + media.getSize());
        }
        if (!result.isEmpty()) {
            InputStream isBm = null;
            Bitmap bitmap = null;
            try {
                LocalMedia media = result.get(0);
                String path;
                // Path choice: cut and not compressed uses the cut path, neither cut nor
                // compressed uses the original path, and any compressed item uses the compressed
                // path.
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else if (!media.isCut() && !media.isCompressed()) {
                    path = media.getPath();
                } else {
                    path = media.getCompressPath();
                }
                gor_showUploadDialog();

                BitmapFactory.Options ops = new BitmapFactory.Options();
                ops.inJustDecodeBounds = true;
                if (PictureMimeType.isContent(path)) {
                    isBm = com.luck.picture.lib.basic.PictureContentResolver.openInputStream(this, Uri.parse(path));
                    BitmapFactory.decodeStream(isBm, null, ops);
                } else {
                    BitmapFactory.decodeFile(path, ops);
                    isBm = null;
                }

                ops.inSampleSize = com.luck.picture.lib.utils.BitmapUtils.computeSize(ops.outWidth, ops.outHeight);
                ops.inJustDecodeBounds = false;
                if (PictureMimeType.isContent(path)) {
                    isBm = com.luck.picture.lib.basic.PictureContentResolver.openInputStream(this, Uri.parse(path));
                    bitmap = BitmapFactory.decodeStream(isBm, null, ops);
                } else {
                    bitmap = BitmapFactory.decodeFile(path, ops);
                }


                byte[] imageBytes = BitmapUtils.compressToBytes(bitmap, 500);
                String headString = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                gor_uploadIcon(headString);
            } catch (Exception e) {
                gor_dismissUploadDialog();
                e.printStackTrace();
            } finally {
                com.luck.picture.lib.utils.PictureFileUtils.close(isBm);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * On every start the unread-message state is requested at once, shelf books and both
     * transfer-code queries after 3 s and the pop config after 5 s; any exception while scheduling
     * is swallowed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            String userName = "" + CacheManager.getInstance(this).getAsString("playRMB");
            mPresenter.loadUserMessage();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadPopConfig(false);
                }
            }, 5000);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadShelfBooks();
                    mPresenter.loadTransferCode();
                    mPresenter.loadTransferEntrance();
                }
            }, 3000);

        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uploads the Base64 image on the IO scheduler; both outcomes hide the loading dialog on the
     * main thread. Status 1 stores the returned URL under avaimage and posts the avatar and
     * user-info events; any other status shows the server message, and a request error shows a
     * failure toast.
     */
    private void gor_uploadIcon(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return;
        }

        MyApplication.getInstance().getAppComponent().getApiService().uploadAvatar(base64).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(entity -> {
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    gor_dismissUploadDialog();
                    if (entity.getStatus() != 1) {
                        ToastUtils.show(entity.getMessage());
                        return;
                    }
                    PreferenceHelper.getInstance().putString("avaimage", entity.getUrl());
                    LiveDataBus.getInstance().getChannel(EventKeys.EVENT_AVATAR_UPLOADED).postValue(new EventKeys.CacheMarker());
                    LiveDataBus.getInstance().getChannel(EventKeys.EVENT_USER_INFO_CHANGED).postValue(new EventKeys.PreviewMarker());
                }
            });
        }, e -> {
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    gor_dismissUploadDialog();
                    ToastUtils.show("上传失败");
                }
            });
            e.printStackTrace();
        });
    }

    /**
     * Empty text or text without the app's scheme name returns false. The first 14 characters are
     * dropped and the rest split at "/". For "reader/<bid>/<idx>" with both numeric, the clipboard
     * is cleared, the reader opens with the shelf record's cover and source when one exists, and
     * true is returned. Any other text clears the clipboard, opens the remainder as a URL and
     * returns false. Exceptions are swallowed.
     */
    private boolean gor_checkPasteString(String pasteStr) {
        System.out.println("剪贴板信息" + pasteStr);
        String clipText = pasteStr;
        try {
            if (clipText.length() == 0) {
                return false;
            }

            if (!clipText.contains("privirel")) {
                return false;
            }

            final String tempStr = clipText.substring(14);
            String pasteType = "";
            String[] tempArrayStrings = null;
            tempArrayStrings = tempStr.split("/");

            if (tempArrayStrings.length > 0) {
                pasteType = tempArrayStrings[0];
            }

            DebugLog.logError("剪贴板", pasteType);

            if (pasteType.equals("reader")) {

                // Exactly three parts are required; for example, "reader/123/5" gives bid 123 and
                // index 5, while "reader/123" is rejected.
                if (tempArrayStrings.length != 3) {
                    return false;
                }

                final String bid = tempArrayStrings[1];
                final String idx = tempArrayStrings[2];

                if (!GorAppUtils.isNumeric(bid) || !GorAppUtils.isNumeric(idx)) {
                    System.out.println("非数字");
                    return false;
                }
                GorAppUtils.clearClipboard(HomeActivity.this);
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (DbSessionHelper.getInstance().getBookShelf(Integer.parseInt(bid)).size() > 0) {
                            GorReadActivity.startActivity(HomeActivity.this, "" + bid, "" + idx, true, DbSessionHelper.getInstance().getBookShelf(Integer.parseInt(bid)).get(0).getDefcover(), DbSessionHelper.getInstance().getBookShelf(Integer.parseInt(bid)).get(0).getSource());
                        } else {
                            GorReadActivity.startActivity(HomeActivity.this, "" + bid, "" + idx, true, "", "");
                        }
                    }
                });


                return true;
            }
            DebugLog.logError("剪贴板", tempStr);
            GorAppUtils.clearClipboard(HomeActivity.this);
            GorAppUtils.openUrl(HomeActivity.this, tempStr);

        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Requests the full package only when the server version is above both the stored version and
     * 14. Example: stored "14" and server "16" asks for the package with "14"; stored "15" and
     * server "15" does nothing.
     */
    @Override
    public void gor_getOfflineVerSuccess(final GorCheckVersionBeanEntity entity) {
        if (entity == null) {
            return;
        }
        DebugLog.logError("offline-->", new Gson().toJson(entity));
        if (Integer.parseInt(PreferenceHelper.getInstance().getString("offline_version", "0")) < Integer.parseInt(entity.getData().getCurrent_ver())) {
            if (14 < Integer.parseInt(entity.getData().getCurrent_ver())) {
                DebugLog.logError("需要下载的离线包版本：", entity.getData().getCurrent_ver());
                OfflinePackageManager.getInstance().requestFullPackage(PreferenceHelper.getInstance().getString("offline_version", "0"));
            }
        }
    }

    /**
     * Walks the folder recursively and adds each file's path relative to <offline
     * root>/<version>/; for example, <root>/15/js/app.js is added as "js/app.js" when the stored
     * version is 15.
     */
    public void gor_listFiles(File folder) {
        if (folder.exists() && folder.isDirectory()) {
            // 获取文件夹下的所有文件
            String[] list = folder.list();
            for (int i = 0; i < list.length; i++) {
                // 获取每个文件
                File fileEntry = new File(folder, list[i]);
                if (fileEntry.isFile()) {
                    DebugLog.logError("文件检测名字：", fileEntry.getName());
                    fileList.add(fileEntry.getAbsolutePath().replace(CacheManager.getOfflineRootDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/", ""));
                } else { // 如果是文件夹则递归调用列出文件的方法
                    System.out.println(folder + "\\" + fileEntry.getName() + "\t<dir>");
                    gor_listFiles(fileEntry);
                }
            }
        }
    }

    /**
     * A logged-out answer (islogin 0) clears the UserDATA preferences entirely.
     */
    @Override
    public void gor_getUserInfo(GorUserEntity userEntity) {
        if (userEntity.islogin == 0) {
            if (mUserSettings == null) {
                mUserSettings = mContext.getSharedPreferences("UserDATA", Context.MODE_PRIVATE);
            }
            mUserSettings.edit().clear().apply();
        }

    }

    /**
     * Status 0 is ignored. The shelf tab gets its sign-in red point from the entity, and the user
     * tab's dot is shown only when has_point is 1.
     */
    @Override
    public void gor_getUserMsgNum(final GorUserMessageEntity entity) {
        if (entity == null) return;
        if (entity.getStatus() == 0) return;

        if (bookShelfFragment != null) {
            bookShelfFragment.setRedPoint(entity.get_today_qiandao());
        }
        if (entity.getHas_point() == 1) {
            readpoint.setVisibility(View.VISIBLE);
        } else {
            readpoint.setVisibility(View.GONE);
        }

    }

    /**
     * On failure the button is hidden, the cached config for that key set to null and any
     * countdown stopped, so a later tab switch does not show stale data.
     */
    @Override
    public void gor_getPopInfoFailure(String key) {
        if (flooat_content != null) {
            flooat_content.setVisibility(View.GONE);
        }
        floatBotton.put(key, null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Asks for pop info for the current page once the config has loaded, unless the activity is in
     * the background.
     */
    @Override
    public void gor_getPopConfigSucess() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isDialogShow) {
                    return;
                }
                mPresenter.loadPopInfo(gor_currentShowPageName(currentTabbarIndex), false);
            }
        });
    }

    /**
     * New-user variant: asks for the "bookshelf" pop info with the flag set to true, unless the
     * activity is in the background.
     */
    @Override
    public void gor_getPopConfigXinYongHu() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isDialogShow) {
                    return;
                }
                mPresenter.loadPopInfo("bookshelf", true);
            }
        });
    }


    /**
     * Like the popup branch of gor_getPopInfoSucess, but it shows only while the store tab is
     * current and does not compare page names. The dismiss listener is attached whenever
     * canShowDialog passed, even if the dialog did not open.
     */
    @Override
    public void gor_getPopInfoNewUserShow(String newuser, final JSONObject jsonObject, String type) {
        if (jsonObject == null) {
            return;
        }

        String img = "";
        String types = "";
        try {
            img = jsonObject.getString("img");
            types = jsonObject.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (img.length() == 0) {
            return;
        }
        final String adImage = img;
        final String type2 = types;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                homeDialog = new PromotionDialog(HomeActivity.this, R.style.common_dialog, jsonObject);
                homeDialog.setCanceledOnTouchOutside(false);
                homeDialog.setCancelable(false);
                if (isDestroyed()) return;
                try {
                    Picasso.with(HomeActivity.this).load(adImage).fetch(new Callback() {
                        @Override
                        public void onSuccess() {
                            if (canShowDialog()) {
                                Picasso.with(HomeActivity.this).load(adImage).into(homeDialog.getAdImage());
                                if (homeDialog != null && !homeDialog.isShowing() && currentTabbarIndex == 0) {
                                    try {
                                        homeDialog.show();
                                        homeDialog_showed = true;
                                        mPresenter.submitReadRecord("open", type2);
                                        DbSessionHelper.getInstance().savePopWindowNumbers(GorAppUtils.getCurrentDate());
                                        saveLastPopWindowTime(MyApplication.getInstance());
                                        long lastPopWindowTime = System.currentTimeMillis() / 1000;
                                        DbSessionHelper.getInstance().setPopupConfig(type2, lastPopWindowTime + "");
                                    } catch (Exception e) {
                                    }
                                }

                                homeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        homeDialog_showed = false;
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
