/*
 * Acts as the native side of a WebView bridge: web pages call do_command with a JSON command such
 * as {"Action":"...","Data":...}, and the Action string picks a branch that opens screens, edits
 * the bookshelf database, reads or writes preferences, starts logins or payments, or returns a
 * JSON string to the page. Simple queries answer at once. UI work is posted to the main thread,
 * and other work is posted as a Message to MyHandler, which runs on a private HandlerThread. Each
 * call overwrites the shared fields mJsonObj, mAction and mContext, and later runnables and
 * dialogs read them. WeChat login runs in steps: the constructor registers a receiver for the
 * returned code, the receiver hands the code to MyHandler, and the server reply comes back to
 * MyHandler as a user entity to save. Facebook login and binding register callbacks on the
 * supplied CallbackManager.
 */
package com.privirel.mvp.ui.browser;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.dialog.GorInputInviteCodeDialog;
import com.privirel.dialog.GorInvitedSuccessDialog;
import com.privirel.dialog.GorShareWindow;
import com.privirel.dialog.GorSwitchLanguageDialog;
import com.privirel.dialog.GorVideoEgoldDialog;
import com.privirel.event.EventKeys;
import com.privirel.share.FacebookShareHelper;
import com.privirel.mvp.model.api.ApiUrls;
import com.privirel.mvp.model.entity.CloudShelfBatchImportEntity;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.GorInviteResultEntity;
import com.privirel.mvp.model.entity.GorInvitedStatusEntity;
import com.privirel.mvp.model.entity.GorLocalBookEntity;
import com.privirel.mvp.model.entity.GorOnLineReadBeanEntity;
import com.privirel.mvp.model.entity.GorOtherLoginResponseEntity;
import com.privirel.mvp.model.entity.GorShareBeanEntity;
import com.privirel.mvp.model.entity.GorUserEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.activity.GorAuthorInfoActivity;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorDownloadListNewActivity;
import com.privirel.mvp.ui.activity.GorLikeActivity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.activity.GorSettingActivity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.adapter.ShareDialog;
import com.privirel.newoffline.web.BroActivity;
import com.privirel.offline.DebugLog;
import com.privirel.pay.googlepay.GooglePayActivity;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.AdDisplayManager;
import com.privirel.utils.AppInstallChecker;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.PreferenceHelper;
import com.privirel.utils.ReadSettings;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.privirel.R;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one WebView host. Any number of instances may exist, but the static receiver
 * fields keep only the newest instance's WeChat code receiver registered.
 */
public class JSHandler {
    /**
     * A Gson built with default settings and shared by every instance. It turns the "Data"
     * payloads of commands into entity objects.
     */
    private static GsonBuilder mGsonBuilder = new GsonBuilder();
    private static Gson mGson = mGsonBuilder.create();
    /**
     * This key is read as an int at the top level of openBookWithDetail, onlineRead and booksin
     * commands. The nested fallback forms read it as a string.
     */
    private static final String JSON_KEY_CHPID = "Chpid";                   //控制章节id
    /**
     * The payload key. With Android's JSONObject, getString on this key also returns nested
     * objects and arrays as JSON text, which is why branches re-parse it with new JSONObject or
     * Gson.
     */
    private static final String JSON_KEY_DATA = "Data";                    //命令数据  如{'Action':'onlineRead','Data':'BookID'}
    private static final String JSON_ACTIAON_OPENBOOKWITH = "openBookWithDetail";        //打开书籍详情页
    private static final String JSON_ACTIAON_ONLINEREAD = "onlineRead";
    private static final String JSON_ACTIAON_ROUTE = "open";
    private static final String JSON_ACTIAON_REFRESH_CURRENT_WEB = "refresh_current_web";
    private static final String JSON_ACTIAON_TOAST = "Toast"; //toast显示文字
    private static final String JSON_ACTIAON_SAVEgor_usercode = "savegor_usercode";//跳转微信登陆后 同步用户信息至本地
    private static final String JSON_ACTIAON_WECHATLOGIN = "wechatlogin";//跳转微信登陆
    private static final String JSON_ACTIAON_COLLECTION = "collection";
    private static final String JSON_ACTIAON_GETPARAMS = "getParams";//参数列表
    private static final String JSON_ACTIAON_DOWNLOAD = "download";
    private static final String JSON_ACTIAON_LOGINDIALOG = "loginDialog";
    private static final String JSON_ACTIAON_OPENCHILD = "open_child_webview";
    private static final String JSON_ACTIAON_CLOSECHILD = "close_child_webview";
    private static final String JSON_ACTIAON_CLIENTBACK = "clientBack";//客户端返回事件
    private static final String JSON_ACTIAON_SETSEXFLAG = "setsexflag";  //web端设置sex标识
    private static final String JSON_ACTIAON_SENDSMS = "sendsms";//发送短信
    private static final String JSON_ACTIAON_INVITESHARE = "inviteshare";//邀请好友分享
    private static final String JSON_ACTIAON_INVITE_CLICK = "inviteIsClick";//邀请好友分享按钮 --是否可以点击
    private static final String JSON_ACTION_DRAW_SHARE = "dodrawshare";  //抽卡分享
    private static final String JSON_ACTIAON_SALESOK = "salesOk";
    private static final String JSON_ACTION_GOOGLEPAY = "googlepay";//谷歌支付
    private static final String JSON_ACTIAON_PAYQXHXX = "payxxxxxxxxxxxxxx";
    private static final String JSON_ACTIAON_PAYWECHATSDK = "paywechatsdk";//微信支付
    private static final String JSON_ACTIAON_PAYALIPAYSDK = "payalipaysdk";//支付宝支付
    private static final String JSON_ACTION_MYSHELF = "myshelf";
    private static final String JSON_ACTION_SHOW_LIKE = "showLike";//喜欢的小说
    /**
     * The "what" codes handled in MyHandler.handleMessage. Together with OPENNEWWEB (345) and
     * SHARE_WINDOW_SHOW (0x147 = 327) they must stay distinct; 327 sits between 325 and 329 here.
     */
    private static final int MSG_SAVEgor_usercode = 259;
    private static final int MSG_GETFROMWEBERROR = 274;                       //从web端获取命令时，发生错误
    private static final int MSG_WECHATLOGIN = 322;
    private static final int MSG_WECHATLOGIN_SEC = 325;
    private static final int MSG_GOOGLEPAY = 329;
    private static final int MSG_MYSHELF = 336;
    private static final String JSON_ACTION_BOOKS_IN = "booksin";
    private static final String JSON_ACTION_BOOKS_BATCH_IMPORT = "batchImport"; //批量导入云端书籍

    private static final String JSON_ACTION_SHARE = "share";
    private static final String JSON_ACTION_TASK_SHARE = "doclientshare";
    private static final String JSON_ACTION_TASK_UPLOAD = "taskUploadAvater";
    private static final String JSON_ACTION_PERSON = "person";
    /**
     * Every command needs this key. If it is missing, getString throws JSONException in the first
     * try block of do_command, and the page gets null.
     */
    private static final String JSON_KEY_ACTION = "Action";
    private static final String JSON_ACTION_TO_BOOKSTORE = "bookstore";
    private static final String JSON_ACTION_DAY_NIGHT_MODE = "setDayNightMode";
    private static final String JSON_ACTION_NOTIFY_DAY_NIGHT_MODE = "dayNightMode";
    private static final String JSON_ACTION_UPLOADICON = "upload_icon";
    private static final String JSON_ACTION_OPEN_BROWSWR = "openOtherBrowser";      //打开系统自带浏览器
    private static final String VIDEO_AD = "video_ad";                           //插入视频广告
    private static final String JSON_ACTION_STATUS_BAR = "getStatusBarHeight";//获取状态栏高度
    private static final String CHAYE_AD = "double_gold_ad";                     //全屏广告插页
    private static final String JSON_ACTION_SEND_EMAIL = "sendEmail";                 //发送email
    private static final String JSON_ACTION_WECHAT_INVITE = "jifenbao";
    private static final String JSON_ACTION_WECHAT_INVITE_YINBI = "jifenbao_yinbi";
    /**
     * The three preference commands below are matched case-insensitively against these action
     * names. They share one PreferenceHelper store with the "login_wx" flag and other app
     * settings.
     */
    private static final String getSharedPreferences = "getSharedPreferences";                 //获取本地持久化数据
    private static final String removeSharedPreferences = "removeSharedPreferences";                 //删除本地持久化数据
    private static final String putSharedPreferences = "putSharedPreferences";                 //保存本地持久化数据
    /**
     * Action name for linking a WeChat or Facebook account to the current user; see the
     * accountbind branch.
     */
    private static final String accountbind = "accountbind";
    /**
     * Static so that each new JSHandler can find and unregister the receiver registered by the
     * previous one. Both fields are read and written only inside the class-level lock in the
     * constructor.
     */
    private static boolean mwxCodeReceiverRegistered = false;
    private static BroadcastReceiver sRegisteredWxCodeReceiver;
    private static final int OPENNEWWEB = 345;
    private static final String JSON_ACTION_ISINSHELF = "isInShelf";
    private static final int SHARE_WINDOW_SHOW = 0x147;
    private static final String JSON_ACTIAON_NEWWEBVIEW = "newwebview";
    private static final String JSON_ACTIAON_PAYSFYJ = "paysfyj";

    /**
     * Weak so the bridge does not keep a finished activity alive. It is resolved again on each
     * command and in each handled message, so it can be null once the activity has been collected.
     */
    private WeakReference<Activity> activity;
    GorInputInviteCodeDialog codeDialog;
    /**
     * Scratch state for the command being handled: the chapter id as an int and as text, and the
     * action name. Each do_command call overwrites it.
     */
    private int mChpId = 0;
    private String mChpIdString;
    private String mAction;
    private Activity mContext;
    /**
     * Key into MyApplication.stringListMap. getParams uses it to find the extra parameter values
     * that pair with paramKey.
     */
    private String url = "";
    private GorOnLineReadBeanEntity openDetailBean;
    private Dialog mLoadingDialog;
    /**
     * MyHandler is bound to mHandlerThread's looper, so its messages run off the main thread, and
     * any dialog or popup work inside it is posted back to the main looper.
     */
    private MyHandler mHandler;
    private HandlerThread mHandlerThread;
    /**
     * The command most recently parsed. showInviteCodeDialog reads its texts from this field when
     * it runs on the UI thread, so it uses whatever command is current at that moment.
     */
    private JSONObject mJsonObj;
    private ProgressDialog mProgressDialog;
    private GorOnLineReadBeanEntity onLineReadBean;
    private GorSwitchLanguageDialog switchLanguageDialog;
    private GorVideoEgoldDialog videoEgoldDialog;
    private GorVideoEgoldDialog videoEgoldDialog1;
    private boolean isInShare = false;
    private boolean mFlag = false;
    private boolean mRewardResult = false;
    /**
     * Names that are paired by index with the value list stored in MyApplication.stringListMap
     * under url, and added to the getParams reply.
     */
    private List<String> paramKey;
    private String sex;
    /**
     * Host-supplied Facebook callback manager. loginByFaceBook and bindFaceBook register their
     * LoginManager callbacks on it.
     */
    private CallbackManager mCallBackManager;
    /**
     * Intent action that wxCodeReceiver is registered for. The WeChat authorization code is
     * expected as the "code" extra of such a broadcast.
     */
    private String WX_CODE_ACTION = "com.privirel.android.intent.action.WX_CODE";
    //获取微信回传的code
    private BroadcastReceiver wxCodeReceiver = new BroadcastReceiver() {
        // Routes a returned WeChat code by the "login_wx" preference. The wechatlogin path stores
        // "login" before launching WeChat, and the accountbind path stores "bind". When the
        // preference is absent, the code is treated as a bind.
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            // The message is obtained before the branch, but it is sent only for a login. A bind
            // goes straight to bindWxCode on the receiving thread.
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_WECHATLOGIN_SEC;
            msg.obj = code;
            if (PreferenceHelper.getInstance().getString("login_wx", "bind").equalsIgnoreCase("login"))    //判断登录还是绑定
                mHandler.sendMessage(msg);
            else
                bindWxCode(code);
        }
    };

    //绑定微信账号
    private void bindWxCode(final String code) {
        // Sends the code to the bind endpoint, with the request on the IO scheduler and the result
        // on the main thread. The server's "message" is shown as a toast. Only status 1 posts
        // webRefreshEvent so the page reloads with the bound account. Request errors are only
        // printed.
        MyApplication.getInstance().getAppComponent().getWechatApiService().bindWechatAccount(code)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(response -> {
                    // A reply that is not a JSON object, or that lacks "status", throws here.
                    // RxJava hands that throw to the error lambda below, so no toast appears.
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(GorAppUtils.convertLocaleText(object.optString("message")));
                        }
                    });
                    if (status == 1) {
                        LiveDataBus.get().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
                    }
                },e->{
                    e.printStackTrace();
                });
    }

    /**
     * Starts the background looper first, because mHandler needs it, and then swaps the app-wide
     * WeChat code receiver to this instance. Any earlier JSHandler then stops getting codes.
     */
    public JSHandler(Activity ctx, List<String> paramKey, String sex, String url, CallbackManager mCallBackManager) {
        activity = new WeakReference<>(ctx);
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so
        // start() must run before the handler is built.
        mHandlerThread = new HandlerThread("JSHanler");
        mHandlerThread.start();
        mHandler = new MyHandler(mHandlerThread.getLooper());
        this.paramKey = paramKey;
        this.sex = sex;
        this.url = url;
        this.mCallBackManager = mCallBackManager;
        // The lock is on the class because the receiver fields are static and any instance on any
        // thread may construct concurrently.
        synchronized (JSHandler.class) {
            if (mwxCodeReceiverRegistered && sRegisteredWxCodeReceiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. That case is caught and printed, so construction still goes on.
                try {
                    MyApplication.getInstance().unregisterReceiver(sRegisteredWxCodeReceiver);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            System.out.println("zhixinglelelellelel");
            // Registered on the application context, so the receiver stays active after the
            // activity is gone, until the next JSHandler replaces it.
            MyApplication.getInstance().registerReceiver(wxCodeReceiver, new IntentFilter(WX_CODE_ACTION));
            sRegisteredWxCodeReceiver = wxCodeReceiver;
            mwxCodeReceiverRegistered = true;
        }
    }

    /**
     * Called from page script through the WebView JavaScript interface, off the main thread. The
     * returned string reaches the page, and every branch without its own return gives null. A
     * first try block parses the command and answers tabbarCover, getShelfBids and showUserInfo;
     * an if-else chain then handles the rest. The chain order matters, because the broad
     * startsWith("open") branch must come after openBookWithDetail and openOtherBrowser, which
     * also start with "open".
     */
    @JavascriptInterface
    public String do_command(final String command) throws JSONException {
        DebugLog.logDebug("获取到命令", command);
        try {
            // These three fields are set before any branch runs, and every later step, handler
            // message and UI runnable reads them from here.
            mJsonObj = new JSONObject(command);
            mAction = mJsonObj.getString(JSON_KEY_ACTION);
            mContext = activity.get();
            // Answers "1" only when an event was posted. That requires the home screen's stored
            // tab index to be 2; Data 1 posts coverTabEvent, and any other int posts
            // disCoverTabEvent. For example, Data 1 with stored index 0 returns "0", and Data 0
            // with index 2 returns "1".
            if (mAction.equals("tabbarCover")) {
                int data = mJsonObj.getInt(JSON_KEY_DATA);
                int index = PreferenceHelper.getInstance().getIntWithDefault("select_tab_index", 0);
                if (data == 1) {
                    if (index == 2) {
                        LiveDataBus.get().with(EventKeys.coverTabEvent).postValue(new EventKeys.PageMarker());
                        return "1";
                    }
                } else {
                    if (index == 2) {
                        LiveDataBus.get().with(EventKeys.disCoverTabEvent).postValue(new EventKeys.ViewMarker());
                        return "1";
                    }
                }
                return "0";
            }
            // Returns {"bids": ...} built from MyApplication.extraInfo, so the page can see which
            // books are on the shelf.
            if (mAction.equals("getShelfBids")) {
                JSONObject oj = new JSONObject();
                oj.put("bids", MyApplication.getInstance().extraInfo);
                return oj.toString();
            }
            if (mAction.equals("showUserInfo")) {
                LiveDataBus.get().with(EventKeys.openDrawerEvent).postValue(new EventKeys.DrawerMarker());
                return null;
            }
        } catch (JSONException e1) {
            return null;
        }

        // Opens the book detail screen. The expected shape is a book object in Data plus an int
        // Chpid at the top level. If that fails and no book id was parsed, it tries a wrapped
        // shape, where Data holds its own "Data" book JSON and a string "Chpid".
        if (JSON_ACTIAON_OPENBOOKWITH.equalsIgnoreCase(mAction)) {
            try {
                // If Data is missing, the page gets null and the background handler shows the
                // network-check toast.
                openDetailBean = mGson.fromJson(mJsonObj.getString(JSON_KEY_DATA), GorOnLineReadBeanEntity.class);
            } catch (JSONException e1) {
                mHandler.sendEmptyMessage(MSG_GETFROMWEBERROR);
                return null;
            }
            try {
                // A missing or non-numeric Chpid throws here, which sends control to the fallback
                // in the catch block.
                mChpId = mJsonObj.getInt(JSON_KEY_CHPID);
                mChpIdString = mChpId + "";
                GorBookCoverDescActivity.startActivity(mContext, openDetailBean.getSiteBookID(), mChpIdString);

            } catch (Exception e) {
                e.printStackTrace();
                // The wrapped form is tried only when the first parse produced no book id, which
                // is what happens when Data was a wrapper object with no SiteBookID of its own.
                if (openDetailBean == null || TextUtils.isEmpty(openDetailBean.getSiteBookID())) {
                    try {
                        JSONObject jsonObject = new JSONObject(mJsonObj.getString(JSON_KEY_DATA));
                        openDetailBean = mGson.fromJson(jsonObject.getString(JSON_KEY_DATA), GorOnLineReadBeanEntity.class);
                        mChpIdString = jsonObject.getString(JSON_KEY_CHPID);
                        GorBookCoverDescActivity.startActivity(mContext, openDetailBean.getSiteBookID(), mChpIdString);

                        return null;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // Reached when the book id was found but Chpid was not, or when the wrapped form
                // also failed. It opens the screen with the parsed id and whatever chapter string
                // mChpIdString holds at this point.
                GorBookCoverDescActivity.startActivity(mContext, openDetailBean.getSiteBookID(), mChpIdString);
            }
        } else if (JSON_ACTIAON_ONLINEREAD.equalsIgnoreCase(mAction)) {
            try {
                onLineReadBean = mGson.fromJson(mJsonObj.getString(JSON_KEY_DATA), GorOnLineReadBeanEntity.class);
            } catch (JSONException e1) {
                mHandler.sendEmptyMessage(MSG_GETFROMWEBERROR);
                return null;
            }
            try {
                mChpId = mJsonObj.getInt(JSON_KEY_CHPID);
                mChpIdString = mChpId + "";
                //判断是否已在书架
                if (DbSessionHelper.getInstance().queryShelfItems(Integer.parseInt(onLineReadBean.getSiteBookID())).size() > 0) {
                    GorReadActivity.startActivity(mContext, onLineReadBean.getSiteBookID(), onLineReadBean.getName()
                            , onLineReadBean.getAuthor(), mChpIdString, true, onLineReadBean.getDftCover(),
                            onLineReadBean.getSource());
                } else {
                    GorReadActivity.startActivity(mContext, onLineReadBean.getSiteBookID(), onLineReadBean.getName()
                            , onLineReadBean.getAuthor(), mChpIdString, false, onLineReadBean.getDftCover(),
                            onLineReadBean.getSource());
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (onLineReadBean == null || TextUtils.isEmpty(onLineReadBean.getSiteBookID())) {
                    try {
                        JSONObject jsonObject = new JSONObject(mJsonObj.getString(JSON_KEY_DATA));
                        onLineReadBean = mGson.fromJson(jsonObject.getString(JSON_KEY_DATA), GorOnLineReadBeanEntity.class);
                        mChpIdString = jsonObject.getString(JSON_KEY_CHPID);
                        // Same shelf check as the first attempt: a non-empty query result means
                        // true, otherwise false.
                        if (DbSessionHelper.getInstance().queryShelfItems(Integer.parseInt(onLineReadBean.getSiteBookID())).size() > 0) {
                            GorReadActivity.startActivity(mContext, onLineReadBean.getSiteBookID(), onLineReadBean.getName()
                                    , onLineReadBean.getAuthor(), mChpIdString, true, onLineReadBean.getDftCover(),
                                    onLineReadBean.getSource());
                        } else {
                            GorReadActivity.startActivity(mContext, onLineReadBean.getSiteBookID(), onLineReadBean.getName()
                                    , onLineReadBean.getAuthor(), mChpIdString, false, onLineReadBean.getDftCover(),
                                    onLineReadBean.getSource());
                        }
                        return null;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // The last attempt after a failed fallback. Here the shelf lookup and start run
                // outside any try block.
                if (DbSessionHelper.getInstance().queryShelfItems(Integer.parseInt(onLineReadBean.getSiteBookID())).size() > 0)
                    GorReadActivity.startActivity(mContext, onLineReadBean.getSiteBookID(), onLineReadBean.getName()
                            , onLineReadBean.getAuthor(), mChpIdString, true, onLineReadBean.getDftCover(),
                            onLineReadBean.getSource());
                else
                    GorReadActivity.startActivity(mContext, onLineReadBean.getSiteBookID(), onLineReadBean.getName()
                            , onLineReadBean.getAuthor(), mChpIdString, false, onLineReadBean.getDftCover(),
                            onLineReadBean.getSource());
            }
        } else if (mAction.equals("stopRefresh")) {
            try {
                JSONObject jsonObject = new JSONObject(mJsonObj.getString(JSON_KEY_DATA));
                String url = jsonObject.getString("url");
                boolean status = jsonObject.getBoolean("status");
                ((BroActivity) mContext).stopRefresh(url, status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mAction.equals("getNetWorkStatus")) {
            try {
                JSONObject jsonObject = new JSONObject(mJsonObj.getString(JSON_KEY_DATA));
                boolean status = jsonObject.getBoolean("status");
                try {
                    ((BroActivity) mContext).showLoadSuccessOrError(status);
                } catch (Exception e) {
                    ((HomeActivity) mContext).showLoadSuccessOrError(status);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (JSON_ACTION_OPEN_BROWSWR.equalsIgnoreCase(mAction)) {
            try {
                Uri uri = Uri.parse(mJsonObj.getString(JSON_KEY_DATA));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (mContext != null)
                    mContext.startActivity(intent);
            } catch (Exception e) {

            }
        } else if ("adsalesOk".equalsIgnoreCase(mAction)) {
            SharedPreferences mPreferences = MyApplication.
                    getInstance().getSharedPreferences("gdt_ad_info", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = mPreferences.edit();
            edit.putInt("isAdVip", 1);
            edit.commit();
            LiveDataBus.get().with(EventKeys.closeAdViewEvent).postValue(new EventKeys.AdMarker());
            return null;
        } else if (mAction != null && mAction.startsWith("open") && !"openGooglePlay".equals(mAction)
                && !JSON_ACTIAON_OPENCHILD.equalsIgnoreCase(mAction)) {
            // Only one "open//" separator gives a route. For example, "open//signin.do?" splits
            // into ["", "signin.do?"], while a bare "open" splits into one piece and leaves
            // dataUrl empty, so the empty route goes to the web index page.
            String[] cmds = mAction.split("open//");
            String dataUrl = "";
            if (cmds.length == 2)
                dataUrl = cmds[1];
            // "contains" checks come before "equals" rewrites. A rewritten route such as
            // changeaccount.do? turning into userlogin.do? is therefore not caught by this test
            // and opens in the web view as "index.html#/userlogin.do?".
            if (dataUrl.contains("userlogin")) {
                GorAppUtils.openUrl(mContext, AppConfig.loginUrl);
                return null;
            } else if (dataUrl.contains("authorHome")) {
                // Takes the text after the first "=" as the book id. Without "=", indexOf gives
                // -1, so substring(0) passes the whole route.
                String s1 = dataUrl.substring(dataUrl.indexOf("=") + 1);
                Intent intent1 = new Intent(mContext, GorAuthorInfoActivity.class);
                intent1.putExtra("bid", s1);
                mContext.startActivity(intent1);
                return null;
            } else if (dataUrl.equals("Choujiang/Person.do?")) {
                Intent intent = new Intent(mContext, HomeActivity.class);
                mContext.startActivity(intent);
                return null;
            } else if (dataUrl.equals("signin.do?")) {
                // The rewritten routes fall through to the web URL built below, rather than
                // opening a native screen.
                dataUrl = "qiandaosy/action/form.do?";
            } else if (dataUrl.equals("changeaccount.do?")) {
                dataUrl = "userlogin.do?";
            } else if (dataUrl.contains("usercenter.do")) {
                Intent intent = new Intent(mContext, HomeActivity.class);
                intent.putExtra("name", "openPhoto");
                mContext.startActivity(intent);
                return null;
            } else if (dataUrl.startsWith("myshelf.do?")) {
                Intent intent = new Intent(mContext, HomeActivity.class);
                intent.putExtra("tab", 1);
                mContext.startActivity(intent);
                Intent intent1 = new Intent();
                intent1.putExtra("index", 1);
                intent1.setAction("home_select_index");
                mContext.sendBroadcast(intent1);
                return null;
            } else if (dataUrl.contains("shelf.do")) {
                dataUrl = "cloudshelf";
            } else if (dataUrl.equals("like.do")) {
                Intent intent = new Intent(mContext, GorLikeActivity.class);
                mContext.startActivity(intent);
                return null;
            } else if (dataUrl.equals("setting.do")) {
                Intent intent = new Intent(mContext, GorSettingActivity.class);
                mContext.startActivity(intent);
                return null;
            } else if (dataUrl.equals("downloadmanage.do")) {
                Intent intent = new Intent(mContext, GorDownloadListNewActivity.class);
                mContext.startActivity(intent);
                return null;
            }
            String gotoAddr;
            // Makes sure exactly one "/" follows "#". For example, both "/book/1" and "book/1"
            // become baseUrl + "index.html#/book/1".
            if (dataUrl.startsWith("/")) {
                gotoAddr = AppConfig.baseUrl + "index.html#" + dataUrl;
            } else {
                gotoAddr = AppConfig.baseUrl + "index.html#/" + dataUrl;
            }

            if (mAction.startsWith("//books/")) {
                if (mAction.endsWith("type=dashang")) {
                    return null;
                } else if (mAction.endsWith("type=redticket")) {
                    return null;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("book_detail_url", gotoAddr);
                    Intent intent1 = new Intent(mContext, GorBookCoverDescActivity.class);
                    intent1.putExtras(bundle);
                    mContext.startActivity(intent1);
                    return null;
                }
            }
            // The URL is opened from the background handler as an OPENNEWWEB message, which calls
            // GorAppUtils.openUrl with the current activity.
            Message msg = new Message();
            msg.what = OPENNEWWEB;
            msg.obj = gotoAddr;
            mHandler.sendMessage(msg);
        } else if (JSON_ACTIAON_TOAST.equalsIgnoreCase(mAction)) {
            String message;
            try {
                message = mJsonObj.getString("Message");
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(GorAppUtils.convertLocaleText(message));
                    }
                });
            } catch (JSONException e) {

            }


        } else if ("showinviteCodeDialog".equals(mAction)) {
            // The activity is copied to a local variable because the posted lambda runs later, and
            // by then the mContext field may belong to a newer command.
            final Activity dialogContext = mContext;
            ThreadUtils.runOnUiThread(() -> showInviteCodeDialog(dialogContext));
        } else if ("shareToFacebook".equals(mAction)) {
            shareFaceBook(mJsonObj, mContext);
        } else if ("openGooglePlay".equals(mAction)) {
            // Uses the app's own package id as the store listing to open.
            openGooglePlay(mContext, "com.privirel");
        } else if ("upload_icon".equals(mAction)) {
            LiveDataBus.get().with(EventKeys.uploadIconEvent).postValue(new EventKeys.ReaderMarker());
        } else if ("adsalesOk".equalsIgnoreCase(mAction)) {
            SharedPreferences sp = MyApplication.
                    getInstance().getSharedPreferences("gdt_ad_info", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("isAdVip", 1);
            edit.commit();
            LiveDataBus.get().with(EventKeys.closeAdViewEvent).postValue(new EventKeys.AdMarker());
            return null;
        } else if ("showLike".equals(mAction)) {
            Intent intent = new Intent(mContext, GorLikeActivity.class);
            mContext.startActivity(intent);
        } else if (JSON_ACTION_SHARE.equalsIgnoreCase(mAction) || JSON_ACTION_TASK_SHARE.equalsIgnoreCase(mAction)) {
            //弹出书籍分享窗口
            try {
                onLineReadBean = mGson.fromJson(mJsonObj.getString(JSON_KEY_DATA), GorOnLineReadBeanEntity.class);
                if (onLineReadBean != null) {
                    Message msg = new Message();
                    msg.what = SHARE_WINDOW_SHOW;
                    msg.obj = onLineReadBean;
                    mHandler.sendMessage(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("savegor_usercode".equalsIgnoreCase(mAction)) {
            Message msg = mHandler.obtainMessage();
            Bundle bundle = new Bundle();
            JSONObject object;
            try {
                String data = mJsonObj.getString("Data");
                object = new JSONObject(data);
                String usercode = object.getString("gor_usercode");
                bundle.putString("username", object.getString("username"));
                bundle.putString("usercode", usercode);
                bundle.putString("avatar", object.getString("avatar"));
                bundle.putInt("uid", object.getInt("uid"));
            } catch (JSONException e) {
                return null;
            }

            try {
                // is_new_user and fromUrl share one try block, so a missing is_new_user also
                // leaves fromUrl out of the bundle.
                bundle.putInt("is_new_user", object.getInt("is_new_user"));
                String fromUrl = object.getString("fromUrl");
                bundle.putString("fromUrl", fromUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                boolean newExist = object.getBoolean("newExist");
                bundle.putBoolean("newExist", newExist);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // All eight values are read before any put, so the profile fields are either all
                // added to the bundle or, when one key is missing, none are. Keys left out are
                // read by the handler as 0, null or false.
                int uid = object.getInt("uid");
                String nickname = object.getString("nickname");
                int viplevel = object.getInt("viplevel");
                int groupid = object.getInt("groupid");
                String groupname = object.getString("groupname");
                String avatar = object.getString("avatar");
                int isauthor = object.getInt("isauthor");
                int money = object.getInt("money");
                bundle.putInt("uid", uid);
                bundle.putString("nickname", nickname);
                bundle.putInt("viplevel", viplevel);
                bundle.putInt("groupid", groupid);
                bundle.putString("avatar", avatar);
                bundle.putInt("isauthor", isauthor);
                bundle.putInt("money", money);
                bundle.putString("groupname", groupname);
            } catch (JSONException e) {

            }
            msg.what = MSG_SAVEgor_usercode;
            msg.obj = bundle;
            mHandler.sendMessage(msg);

        } else if (JSON_ACTION_TO_BOOKSTORE.equals(mAction)) {
            try {
                Intent intent = new Intent(mContext, HomeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("tab", 0);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } catch (Exception e) {

            }
        } else if (JSON_ACTION_DAY_NIGHT_MODE.equals(mAction)) {
            // recordCount mirrors the night-mode choice (1 for night, 0 for day), and dayNightMode
            // reports it back. Activities are recreated 500 ms later on the UI thread so that they
            // redraw with the new theme.
            try {
                JSONObject jsonObject = new JSONObject(mJsonObj.getString(JSON_KEY_DATA));
                boolean status = jsonObject.getBoolean("status");
                if (status) {
                    MyApplication.recordCount = 1;
                    ReadSettings.getInstance().setGlobalNight(true);
                    ReadSettings.getInstance().setSharedNightMode(true);
                } else {
                    MyApplication.recordCount = 0;
                    ReadSettings.getInstance().setGlobalNight(false);
                    ReadSettings.getInstance().setSharedNightMode(false);
                }
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApplication.getInstance().recreateActivities();
                    }
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (JSON_ACTION_NOTIFY_DAY_NIGHT_MODE.equals(mAction)) {
            // Returns {"status":true} when night mode was last set on (recordCount 1) and
            // {"status":false} for any other value.
            boolean status = false;
            if (MyApplication.recordCount == 1)
                status = true;
            else
                status = false;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", status);
            return jsonObject.toString();
        } else if (JSON_ACTION_GOOGLEPAY.equals(mAction)) {
            // payid and productid are read from the top level of the command, not from Data. A
            // missing autosubscription gives "" from optString, so a purchase counts as a
            // subscription ("dingyue") only when that value is exactly "1".
            try {
                String payId = mJsonObj.getString("payid");
                String prodeuctId = mJsonObj.getString("productid");
                String isSub = mJsonObj.optString("autosubscription");
                Message msg = mHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("payid", payId);
                bundle.putString("productid", prodeuctId);
                bundle.putBoolean("dingyue", isSub.equals("1"));
                msg.what = MSG_GOOGLEPAY;
                msg.obj = bundle;
                mHandler.sendMessage(msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JSON_ACTIAON_CLIENTBACK.equals(mAction)) {
            // Only browser-type hosts are finished, and that happens before the toast. A command
            // without "Message" still closes the page but shows no text.
            try {
                //关闭展示网页
                if (mContext instanceof BrowserActivity || mContext instanceof BroActivity) {
                    mContext.finish();
                }
                //关闭之后,显示提示信息
                String message = mJsonObj.getString("Message");
                ToastUtils.show(GorAppUtils.convertLocaleText(message));
            } catch (JSONException e) {

            }
        } else if (JSON_ACTIAON_GETPARAMS.equals(mAction)) {
            // Builds the parameter object that the page asks for. The misc prefs and gender are
            // loaded first so the static MyApplication fields read below are current. If any put
            // or lookup throws, the page gets null instead of a partial object.
            JSONObject jsonObject = new JSONObject();
            MyApplication gor = MyApplication.getInstance();
            gor.loadMiscPrefs(mContext);
            gor.loadGender(mContext);
            try {
                jsonObject.put("gor_mbversion", "1.4.8");
                jsonObject.put("channel", MyApplication.channelName);
                jsonObject.put("uuid", MyApplication.deviceId);
                jsonObject.put("device", Build.MODEL);
                jsonObject.put("firstdate", MyApplication.firstRunDate);
                jsonObject.put("runtimes", MyApplication.runTimes);
                jsonObject.put("sex", MyApplication.genderCode);
                // Sends an empty string instead of a null usercode when no user is stored.
                String gor_usercode = TextUtils.isEmpty(MyApplication.getInstance()
                        .loadUser(MyApplication.getInstance()).usercode) ? "" : MyApplication.getInstance().
                        loadUser(MyApplication.getInstance()).usercode;
                jsonObject.put("gor_usercode", gor_usercode);
                jsonObject.put("gor_version", MyApplication.getInstance().versionName);
                String gor_sex = MyApplication.getInstance().getSharedPreferences("sex_flag_name", Context.MODE_PRIVATE)
                        .getString("sex_flag_key", "nv");
                jsonObject.put("gor_sex", gor_sex);
                // Sends "zh-cn" only when the app locale's country matches the simplified-Chinese
                // locale's country. Every other country, including non-Chinese ones, gets "zh-tw".
                jsonObject.put("gor_lan", GorAppUtils.getLocale(MyApplication.getInstance())
                        .getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry()) ? "zh-cn" : "zh-tw");
                jsonObject.put("gor_channel", MyApplication.getInstance().channelName);
                jsonObject.put("gor_device", MyApplication.getInstance().getDeviceTag());
                jsonObject.put("gor_android", MyApplication.getInstance().getDeviceKey());
                jsonObject.put("gor_clipborad", MyApplication.getInstance().getCurrentTag());
                jsonObject.put("Domain", AppConfig.domain);
                // The stored read time is rounded to a whole number and sent as text.
                String timeStamp = "" + Math.round(DbSessionHelper.getInstance().getReadTime());
                jsonObject.put("time", timeStamp);
                jsonObject.put("offline_version", PreferenceHelper.getInstance().getString("offline_version", "1"));
                jsonObject.put("statusBarHeight", MyApplication.cacheHours);
                jsonObject.put("selectedChannal", PreferenceHelper.getSelectedChannel(mContext));

                Log.i("", "do_command: " + url);
                Log.i("", "do_command: " + MyApplication.stringListMap.toString());
                Log.i("", "do_command: " + MyApplication.stringListMap.get(url));
                // The extra values are added only when the name list and the stored value list for
                // url have the same size, and they are paired by position. For example, names [a,
                // b] with values [x, y] add "a":"x" and "b":"y", while values [x] add nothing.
                if (paramKey != null && paramKey.size() != 0) {
                    if (MyApplication.stringListMap != null && MyApplication.stringListMap.get(url) != null &&
                            paramKey.size() == MyApplication.stringListMap.get(url).size()) {
                        for (int i = 0; i < paramKey.size(); i++) {
                            jsonObject.put(paramKey.get(i), MyApplication.stringListMap.get(url).get(i));
                        }
                        Log.i("", "do_command: " + paramKey.toString());
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return jsonObject.toString();
        } else if (JSON_ACTIAON_OPENCHILD.equalsIgnoreCase(mAction)) {
            // Reads the top-level "Url", expands it with ApiUrls.buildUrl, and opens it in a child
            // BrowserActivity. That activity starts with NEW_TASK and is left out of the
            // recent-apps list. Errors are dropped.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String url = mJsonObj.getString("Url");
                        Intent intent = new Intent(mContext, BrowserActivity.class);
                        intent.putExtra("go_url", ApiUrls.buildUrl(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        mContext.startActivity(intent);
                    } catch (Exception e1) {
                    }
                }
            });

        } else if (JSON_ACTIAON_CLOSECHILD.equalsIgnoreCase(mAction)) {
            // Posts the refresh event before finishing, so the page underneath reloads after the
            // child page closes.
            try {
                LiveDataBus.get().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
                mContext.finish();
            } catch (Exception e) {

            }

        } else if (JSON_ACTIAON_REFRESH_CURRENT_WEB.equalsIgnoreCase(mAction)) {
            try {
                LiveDataBus.get().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
            } catch (Exception e) {

            }
        } else if (mAction != null && mAction.startsWith(CHAYE_AD)) {
            // Any action that starts with the full-screen ad prefix shows the interstitial for the
            // fixed task-center placement, whatever follows the prefix.
            try {

                AdDisplayManager.getInstance(mContext).showInterstitial("taskcenter_fullscreen");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        } else if (JSON_ACTIAON_WECHATLOGIN.equalsIgnoreCase(mAction)) {
            // The handler stores "login_wx" as "login" before launching WeChat, so the code that
            // comes back is used to log in, not to bind.
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_WECHATLOGIN;
            mHandler.sendMessage(msg);
        } else if ("facebooklogin".equalsIgnoreCase(mAction)) {
            //Facebook登录
            if (!AppInstallChecker.isAlwaysAvailable(mContext)) {
                ToastUtils.show(GorAppUtils.convertLocaleText("您未安装FaceBook!"));
            } else {
                String fromUrl = "";
                try {
                    String data = mJsonObj.getString("Data");
                    fromUrl = new JSONObject(data).getString("fromUrl");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loginByFaceBook(fromUrl);
            }
        } else if (accountbind.equalsIgnoreCase(mAction)) {
            //微信facebook绑定账号
            try {
                String data = mJsonObj.getString("Data");
                String type = new JSONObject(data).getString("type");
                // Any type containing "wechat" starts a WeChat bind after storing "bind", so
                // wxCodeReceiver calls bindWxCode with the returned code. Every other type binds
                // Facebook.
                if (type.contains("wechat")) {
                    PreferenceHelper.getInstance().putString("login_wx", "bind");
                    if (!AppInstallChecker.isWeChatInstalled(mContext)) {
                        ToastUtils.show(GorAppUtils.convertLocaleText("您未安装微信!"));
                    } else {
                        weChatLoginNative(mContext);
                    }
                } else {
                    if (!AppInstallChecker.isAlwaysAvailable(mContext)) {
                        ToastUtils.show(GorAppUtils.convertLocaleText("您未安装FaceBook!"));
                    } else {
                        bindFaceBook();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mAction != null && mAction.startsWith(VIDEO_AD)) {
            try {
                // Any action with the video-ad prefix loads a rewarded video, using Data as its
                // argument. optString gives "" when Data is absent.
                String data = mJsonObj.optString("Data");
                AdDisplayManager.getInstance(mContext).loadRewardedVideo(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        } else if (JSON_ACTION_BOOKS_IN.equals(mAction)) {
            // Adds one book to the local shelf. Data is an object whose own "Data" holds the book
            // JSON and whose optional int Chpid sets the starting chapter. For example,
            // {"Data":{...},"Chpid":5} stores chapter "5". It returns "0" when the book is already
            // shelved and "1" after inserting it.
            GorLocalBookEntity bookEntity;
            try {
                String localBookKey = mJsonObj.getString("Data");
                bookEntity = mGson.fromJson(new JSONObject(localBookKey).getString("Data"), GorLocalBookEntity.class);
                try {
                    // Chpid is optional here. If it is missing, the entity keeps the chapter id
                    // that came with its own JSON.
                    mChpId = new JSONObject(mJsonObj.getString("Data")).getInt(JSON_KEY_CHPID);
                    bookEntity.setChapterID("" + mChpId);
                } catch (JSONException e) {

                }
            } catch (JSONException e) {
                mHandler.sendEmptyMessage(MSG_GETFROMWEBERROR);
                return null;
            }
            // The book id must parse as an int. A non-empty query result means the book is already
            // on the shelf, so no duplicate is inserted.
            List<ShelfItemBean> insertShelfItemBeans = DbSessionHelper.getInstance().queryShelfItems(Integer.parseInt(bookEntity.getSiteBookID()));
            if (insertShelfItemBeans != null && insertShelfItemBeans.size() > 0) {
                ToastUtils.show(GorAppUtils.convertLocaleText("已在书架"));
                return "0";
            }
            // After the insert, the shelf, the collect state of that book id and the web page are
            // each told to refresh.
            DbSessionHelper.getInstance().insertLocalBookShelf(bookEntity);
            LiveDataBus.get().with(EventKeys.updateBookShelfEvent).postValue(new EventKeys.SyncMarker());
            LiveDataBus.get().with(EventKeys.insertCollectEvent).postValue(new EventKeys.TextHolder(bookEntity.getSiteBookID()));
            ToastUtils.show(GorAppUtils.convertLocaleText("加入书架成功"));
            LiveDataBus.get().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
            return "1";
        } else if (JSON_ACTION_BOOKS_BATCH_IMPORT.equals(mAction)) {

            try {
                // Imports a JSON array of cloud books from Data. Books already on the local shelf
                // are skipped, and the rest are inserted in one batch call. Only when something
                // was inserted does the page refresh and a success toast show, 1.2 s later on the
                // UI thread; otherwise the already-in-shelf message is shown and null is returned.
                List<GorBookShelfEntity> mList = new ArrayList<>();
                boolean needInsertIn = false;
                Gson gson = new Gson();
                List<CloudShelfBatchImportEntity.DataBean> list = gson.fromJson(
                        mJsonObj.getString("Data"),
                        new TypeToken<List<CloudShelfBatchImportEntity.DataBean>>() {
                        }.getType());
                for (int i = 0; i < list.size(); i++) {
                    CloudShelfBatchImportEntity.DataBean bookShelf = list.get(i);
                    String siteBookID = bookShelf.getSiteBookID();
                    List<ShelfItemBean> insertShelfItemBeans = DbSessionHelper.getInstance().queryShelfItems(Integer.parseInt(siteBookID));
                    if (insertShelfItemBeans == null || insertShelfItemBeans.size() <= 0) {
                        GorBookShelfEntity entity = new GorBookShelfEntity();
                        ShelfItemBean shelfItemBean = new ShelfItemBean();
                        shelfItemBean.setBookid(Integer.parseInt(siteBookID));
                        shelfItemBean.setBookname(bookShelf.getName());
                        shelfItemBean.setAuthor(bookShelf.getAuthor());
                        // Both the book id and the chapter id must parse as ints. A non-numeric
                        // value throws NumberFormatException, which the JSONException catch below
                        // does not handle.
                        shelfItemBean.setChapterid(Integer.parseInt(bookShelf.getChapterID()));
                        shelfItemBean.setCurrentchapter(bookShelf.getSchedule());
                        shelfItemBean.setChaptercount(bookShelf.getChapterCount());
                        shelfItemBean.setImageurl(bookShelf.getImageUrl());
                        shelfItemBean.setKeyinfor1(bookShelf.getInformation());
                        shelfItemBean.setSource(bookShelf.getSource());
                        entity.setBookShelf(shelfItemBean);
                        mList.add(entity);
                        needInsertIn = true;
                    }
                }
                if (needInsertIn) {
                    DbSessionHelper.getInstance().insertShelfBooks(mList);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LiveDataBus.get().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
                            ToastUtils.show(GorAppUtils.convertLocaleText("导入成功"));
                        }
                    }, 1200);

                } else {
                    ToastUtils.show(mContext.getResources().getString(R.string.recent_books_already_in_shelf));
                    return null;
                }
            } catch (JSONException e) {
                mHandler.sendEmptyMessage(MSG_GETFROMWEBERROR);
                return null;
            }

        } else if (mAction != null && mAction.equals("switch_language")) {
            //语言偏好
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSwitchlanguageSelector(mContext);
                }
            });
        } else if (JSON_ACTION_DRAW_SHARE.equals(mAction)) {
            // The whole raw command string, not just Data, is handed to ShareDialog, which reads
            // what it needs from it.
            final Activity dialogContext = mContext;
            ThreadUtils.runOnUiThread(() -> {
                ShareDialog shareDialog = new ShareDialog(dialogContext, R.style.common_dialog, command);
                shareDialog.show();
            });
        } else if (mAction.equalsIgnoreCase(getSharedPreferences)) {
            // Returns the stored string as it is. A missing key returns Gson's JSON for "0", which
            // is the text "0" with its quotes; a missing Data returns the JSON empty string "".
            String value = "";
            try {
                String key = mJsonObj.getString("Data");
                value = PreferenceHelper.getInstance().getString(key, new Gson().toJson("0"));
            } catch (JSONException e) {
                e.printStackTrace();
                return new Gson().toJson("");
            }
            return value;
        } else if (mAction.equalsIgnoreCase(removeSharedPreferences)) {
            try {
                // Removes the key named by Data, then always answers with the JSON empty string,
                // even if Data was missing.
                String key = mJsonObj.getString("Data");
                PreferenceHelper.getInstance().remove(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new Gson().toJson("");
        } else if (mAction.equalsIgnoreCase(putSharedPreferences)) {
            try {
                // Data must be an object with "name" and "value". getString turns a numeric or
                // boolean value into text before storing it.
                JSONObject object = mJsonObj.getJSONObject("Data");
                String key = object.getString("name");
                String value = object.getString("value");
                PreferenceHelper.getInstance().putString(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new Gson().toJson("");
        } else if (JSON_ACTION_SEND_EMAIL.equals(mAction)) {//发送email
            try {
                // Opens an email chooser for feedback. The body ends with the app name, version
                // name, Android release and the stored user id, which defaults to 0 when none is
                // saved. NEW_TASK lets the chooser start whichever context the host is.
                SharedPreferences sp = mContext.getSharedPreferences( "UserDATA", Context.MODE_PRIVATE);

                Uri uri = Uri.parse("mailto:feedback@app.example");
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                it.putExtra(Intent.EXTRA_SUBJECT, "APP建议&反馈");
                it.putExtra(Intent.EXTRA_TEXT, "您的建议和反馈将帮助我们完善APP的使用体验，"
                        + "请让我们知道您的想法。" +
                        "为了最快解决亲遇到的问题，" +
                        "请详细描述问题并上传问题页面截图，我们会尽快处理的。" +
                        "\n--------------------------------------------------------" + "\n"
                        + StringFormatter.getString3(R.string.app_name) + "  " +
                        MyApplication.getInstance().versionName + "  "
                        + Build.VERSION.RELEASE + " " + sp.getInt("userid",0));
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(Intent.createChooser(it, "请选择邮件类应用"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mAction.equalsIgnoreCase("endRefresh")) {
            // Forwards the Data text to endRefreshEvent listeners, wrapped in a ContentHolder.
            EventKeys.ContentHolder contentHolder = new EventKeys.ContentHolder();
            try {
                contentHolder.setContent(mJsonObj.getString("Data"));
                LiveDataBus.get().with(EventKeys.endRefreshEvent).postValue(contentHolder);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (mAction.equalsIgnoreCase("vip_state")) {
            //VIP状态
            try {
                // Only a Data value of exactly "1" stores isAdVip, but closeAdViewEvent is posted
                // for any Data that is present.
                String s = mJsonObj.getString("Data");
                if (s.equals("1")) {
                    SharedPreferences mPreferences = MyApplication.
                            getInstance().getSharedPreferences("gdt_ad_info", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mPreferences.edit();
                    edit.putInt("isAdVip", 1);
                    edit.commit();
                }
                LiveDataBus.get().with(EventKeys.closeAdViewEvent).postValue(new EventKeys.AdMarker());
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (mAction.equalsIgnoreCase(JSON_ACTIAON_INVITE_CLICK)) {
            //无需客户端处理
        } else if (mAction.equalsIgnoreCase(JSON_ACTION_TASK_UPLOAD)) {

            Intent intent = new Intent(mContext, HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("tab", 2);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            LiveDataBus.get().with(EventKeys.uploadIconEvent).postValue(new EventKeys.ReaderMarker());
        }
        // Every branch without its own return ends here, so the page receives null.
        return null;
    }

    /**
     * Prefers the Play Store app, by pinning the package to com.android.vending with a market:
     * URI. If that does not resolve, it tries the https store page in any app that can view it. If
     * neither resolves, or a start fails, a not-installed toast is shown.
     */
    public static void openGooglePlay(Context mContext, String pkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + pkg));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(intent);
            } else {
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
                if (intent1.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(intent1);
                } else {
                    ToastUtils.show(GorAppUtils.convertLocaleText("您未安装google应用市场"));
                }
            }
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(GorAppUtils.convertLocaleText("您未安装google应用市场"));
        }

    }

    /**
     * Called from page script to send an HTML fragment to orderTitleEvent listeners as a
     * LabelHolder label.
     */
    @JavascriptInterface
    public void showDescription(String html) {
        EventKeys.LabelHolder holder = new EventKeys.LabelHolder();
        holder.label = html;
        LiveDataBus.get().with(EventKeys.orderTitleEvent).postValue(holder);
        System.out.println("部分代码html=" + html);
    }

    /**
     * Builds the loading dialog once, non-cancelable and centered with a light dim, and reuses it
     * until dismissLoadingDialog clears it. The activity must still exist when it is first built.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(activity.get(), R.style.loading_dialog);
            LayoutInflater inflater = LayoutInflater.from(activity.get());
            View v = inflater.inflate(R.layout.dialog_loading, null);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(v);
            Window window = mLoadingDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setDimAmount(0.1f);
        }
        mLoadingDialog.show();
    }

    /**
     * Always nulls the dialog in finally, so the next show builds a fresh one. Errors from
     * dismissing a dialog whose window is gone are dropped.
     */
    public void dismissLoadingDialog() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {

        } finally {
            mLoadingDialog = null;
        }

    }

    /**
     * Runs each message on the JSHandler thread and gets the host activity again each time.
     * Branches that show UI either post to the main looper or call APIs that can start activities
     * from any thread.
     */
    private class MyHandler extends Handler {

        public MyHandler(Looper hlooper) {
            super(hlooper);
        }

        @Override
        public void handleMessage(Message msg) {

            final Activity mContext = activity.get();

            switch (msg.what) {
                // Saves a logged-in user from either of two sources. A Bundle comes from the web's
                // savegor_usercode command, and its fields overwrite the stored user. A
                // GorUserEntity comes from the WeChat login reply and is saved only when its
                // status is not 0. The refresh events and the REFRESH_ONLINESECOND broadcast go
                // out in both cases, even when nothing was saved.
                case MSG_SAVEgor_usercode:
                    MyApplication application = MyApplication.getInstance();
                    GorUserEntity newUser = application.loadUser(application);
                    if (msg.obj instanceof Bundle) {
                        Bundle bundle = (Bundle) msg.obj;
                        // Bundle keys that the web command left out read as 0 or null here, and
                        // they overwrite the stored user's values.
                        newUser.uid = bundle.getInt("uid");
                        newUser.nickname = bundle.getString("nickname");
                        newUser.username = bundle.getString("username");
                        newUser.usercode = bundle.getString("usercode");
                        newUser.viplevel = bundle.getInt("viplevel");
                        newUser.groupid = bundle.getInt("groupid");
                        newUser.groupname = bundle.getString("groupname");
                        newUser.avatar = bundle.getString("avatar");
                        newUser.isauthor = bundle.getInt("isauthor");
                        newUser.money = bundle.getInt("money");
                        boolean newExist = bundle.getBoolean("newExist");
                        application.saveUser(application, newUser, bundle.getInt("is_new_user"),
                                newExist, bundle.getString("fromUrl"));
                    } else if (msg.obj instanceof GorUserEntity) {
                        GorUserEntity usercodeUserEntity = (GorUserEntity) msg.obj;
                        String msgString = application.getResources().getString(R.string.errcode_success);
                        if (usercodeUserEntity.status != 0) {
                            // The WeChat reply may carry the code only as gor_usercode. It is
                            // copied into usercode so that the saved user has one.
                            if (TextUtils.isEmpty(usercodeUserEntity.usercode)) {
                                usercodeUserEntity.usercode = usercodeUserEntity.gor_usercode;
                            }
                            newUser = (GorUserEntity) msg.obj;
                            application.saveUser(application, usercodeUserEntity, 0, false, "");
                        } else {
                            msgString = application.getResources().getString(R.string.errcode_error);
                        }
                    }
                    LiveDataBus.get().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
                    LiveDataBus.get().with(EventKeys.refreshFacebookInfoEvent).postValue(new EventKeys.LaunchMarker());
                    Intent intent1 = new Intent();
                    intent1.setAction("android.intent.action.REFRESH_ONLINESECOND");
                    application.sendBroadcast(intent1);
                    System.out.println("uuuid--->" + newUser.uid);
                    break;


                case MSG_GETFROMWEBERROR:
                    // Shown when a command's payload could not be read. It needs a live activity
                    // to load the string.
                    String msgString = mContext.getResources().getString(R.string.reading_error_prompt_check_network);
                    ToastUtils.show(msgString);
                    break;

                case MSG_WECHATLOGIN://微信登陆

                    // The flag is set before launching WeChat so that wxCodeReceiver routes the
                    // returned code to login.
                    PreferenceHelper.getInstance().putString("login_wx", "login");
                    JSHandler.weChatLoginNative(mContext);
                    break;
                case MSG_GOOGLEPAY:
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    // The Bundle built in the googlepay branch (payid, productid, dingyue) becomes
                    // the extras of GooglePayActivity.
                    Bundle b = (Bundle) msg.obj;
                    Intent intent = new Intent(mContext, GooglePayActivity.class);
                    intent.putExtras(b);
                    mContext.startActivity(intent);
                    break;
                case MSG_WECHATLOGIN_SEC:
                    //用微信返回的code登录
                    System.out.println("wechat auth");
                    String code = (String) msg.obj;
                    // Sends the clipboard text with the login only when it is 30 characters or
                    // fewer. For example, a 12-character text is sent, while a 31-character text,
                    // or a clip without text (whose null getText throws into the catch), sends "".
                    String clipboardContent = "";
                    ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData cd = cm.getPrimaryClip();
                    if (cd != null) {
                        try {
                            ClipData.Item item = cd.getItemAt(0);
                            String clipText = item.getText().toString();
                            if (clipText.length() <= 30) {
                                clipboardContent = clipText;
                            }
                        } catch (Exception e) {
                            clipboardContent = "";
                        }
                        System.out.println("剪切板内容" + clipboardContent);
                    }
                    // The login request runs on the IO scheduler. Status 0 shows the server
                    // message. Any other status feeds the entity back into this handler as
                    // MSG_SAVEgor_usercode, which saves it. Request errors are ignored.
                    MyApplication.getInstance().getAppComponent().getWechatApiService().wechatLogin(code, clipboardContent)
                            .compose(RxSchedulers::subscribeOnIoObserveMain)
                            .subscribe((jsonString) -> {
                                GorUserEntity userDate = new Gson().fromJson(jsonString, GorUserEntity.class);
                                if (userDate.status == 0) {
                                    //request error
                                    ToastUtils.show(GorAppUtils.convertLocaleText(userDate.message));
                                } else {
                                    Message msg1 = mHandler.obtainMessage();
                                    msg1.what = MSG_SAVEgor_usercode;
                                    msg1.obj = userDate;
                                    mHandler.sendMessage(msg1);
                                }
                            }, e -> {
                            });

                    break;
                case OPENNEWWEB:
                    GorAppUtils.openUrl(mContext, (String) msg.obj);
                    break;

                case SHARE_WINDOW_SHOW:
                    // Records the share task, then shows the popup on the main looper because
                    // PopupWindow has to be shown there. Only HomeActivity and BroActivity hosts
                    // get a window; any other host shows nothing.
                    StatisticsReporter.recordTrackingId("share_renwu");
                    final GorOnLineReadBeanEntity shareBook = (GorOnLineReadBeanEntity) msg.obj;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (mContext instanceof HomeActivity) {
                                HomeActivity homeAc = (HomeActivity) mContext;
                                String bid = "" + shareBook.getSiteBookID();
                                final GorShareWindow shareWindow = new GorShareWindow(mContext, 2048, bid);

                                shareWindow.showWindow(homeAc.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                // On dismiss the window's own onWindowDismissed hook is run.
                                shareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        shareWindow.onWindowDismissed();
                                    }
                                });
                            } else if (mContext instanceof BroActivity) {
                                BroActivity broActivity = (BroActivity) mContext;
                                String bid = "" + shareBook.getSiteBookID();
                                final GorShareWindow shareWindow = new GorShareWindow(mContext, 2048, bid);

                                shareWindow.showWindow(broActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                shareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        shareWindow.onWindowDismissed();
                                    }
                                });
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Registers a callback for a future login result, then either logs in right away with the
     * token already cached, or starts the Facebook login for public_profile so that the callback
     * finishes the job. On both paths, status 1 saves the user and posts the refresh events, and
     * the server message is shown as a toast in every case.
     */
    private void loginByFaceBook(final String from_url) {
        LoginManager.getInstance().registerCallback(mCallBackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                ToastUtils.show(MyApplication.
                        getInstance().getString(R.string.authority_canceled));
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                ToastUtils.show(MyApplication.
                        getInstance().getString(R.string.authority_error));
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The callback reads the SDK's current token and profile, not loginResult. The
                // nickname stays "" when no profile has been loaded yet.
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                Profile profile = Profile.getCurrentProfile();
                String nickName = "";
                if (profile != null) {
                    nickName = profile.getName();
                }
                if (accessToken != null) {
                    MyApplication.getInstance().getAppComponent().getApiService().
                            facebookLogin(accessToken.getToken(), nickName)
                            .compose(RxSchedulers::subscribeOnIoObserveMain)
                            .subscribe(entity -> {
                                if (entity.getStatus() == 1) {
                                    saveUserInfo(entity, from_url);
                                    LiveDataBus.get().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
                                    LiveDataBus.get().with(EventKeys.refreshFacebookInfoEvent).postValue(new EventKeys.LaunchMarker());
                                }
                                ToastUtils.show("" + entity.getMessage());
                            },e->{
                                e.printStackTrace();
                            });
                }

            }
        });
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        String nickName = "";
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            nickName = profile.getName();
        }
        // A cached non-empty token skips the Facebook login screen.
        if (accessToken != null && !TextUtils.isEmpty(accessToken.getToken())) {
            MyApplication.getInstance().getAppComponent().getApiService().facebookLogin(accessToken.getToken(), nickName)
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(entity -> {
                        if (entity.getStatus() == 1) {
                            saveUserInfo(entity, from_url);
                            LiveDataBus.get().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
                            LiveDataBus.get().with(EventKeys.refreshFacebookInfoEvent).postValue(new EventKeys.LaunchMarker());
                        }
                        ToastUtils.show("" + entity.getMessage());
                    },e->{
                        e.printStackTrace();
                    });
        } else {
            LoginManager.getInstance().logInWithReadPermissions(activity.get(), Arrays.asList("public_profile"));
        }
    }

    /**
     * Maps the login reply to a new GorUserEntity and stores it, together with the reply's
     * new-user flag and the page to return to. The uid arrives as text; if it is non-numeric, the
     * save is skipped and the exception printed. isauthor is copied only when it is non-null, so
     * otherwise the entity's default stays.
     */
    private void saveUserInfo(GorOtherLoginResponseEntity entity, String from_url) {

        try {
            GorUserEntity newUser = new GorUserEntity();
            newUser.uid = Integer.parseInt(entity.getUid());
            newUser.username = entity.getUsername();
            newUser.nickname = entity.getNickname();
            newUser.viplevel = entity.getViplevel();
            newUser.groupid = entity.getGroupid();
            newUser.groupname = entity.getGroupname();
            newUser.avatar = entity.getAvatar();
            Integer i = entity.getIsauthor();
            if (i != null) {
                newUser.isauthor = i.intValue();
            }
            newUser.money = entity.getMoney();
            newUser.status = entity.getStatus();
            newUser.gor_usercode = entity.getUsercode();
            newUser.message = entity.getMessage();
            newUser.usercode = entity.getUsercode();
            MyApplication.getInstance().saveUser(MyApplication.getInstance(), newUser, entity.getIs_new_user(), false, from_url);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //绑定facebook账号
    private void bindFaceBook() {
        LoginManager.getInstance().registerCallback(mCallBackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                ToastUtils.show(MyApplication.
                        getInstance().getString(R.string.authority_canceled));
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                ToastUtils.show(MyApplication.
                        getInstance().getString(R.string.authority_error));
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null) {
                    String userToken = accessToken.getToken();
                    MyApplication.getInstance().getAppComponent().getApiService().
                            bindFacebookAccount(userToken)
                            .compose(RxSchedulers::subscribeOnIoObserveMain)
                            .subscribe(response -> {
                                JSONObject object = new JSONObject(response);
                                // The status value is not used here. The call still throws into
                                // the error lambda when "status" is missing, which skips the
                                // toast.
                                object.getInt("status");
                                ToastUtils.show(object.getString("message"));
                            },e->{
                                e.printStackTrace();
                            });
                }
            }
        });
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && !TextUtils.isEmpty(accessToken.getToken())) {
            MyApplication.getInstance().getAppComponent().getApiService().
                    bindFacebookAccount(accessToken.getToken())
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(response -> {
                        JSONObject object = new JSONObject(response);
                        int status = object.getInt("status");
                        if (status == 1) {
                            LiveDataBus.get().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
                        }
                        ToastUtils.show(object.getString("message"));
                    },e->{
                        e.printStackTrace();
                    });
        } else {
            LoginManager.getInstance().logInWithReadPermissions(activity.get(), Arrays.asList("public_profile"));
        }
    }

    /**
     * Takes the Data payload as a share description (title, description, image URL, target URL)
     * and hands it to FacebookShareHelper. A command without Data only prints its JSONException.
     */
    private void shareFaceBook(JSONObject netWorkStatus, Context context) {
        if (!AppInstallChecker.isAlwaysAvailable(context)) {
            ToastUtils.show(GorAppUtils.convertLocaleText("您未安装FaceBook!"));
        } else {
            try {
                String data = netWorkStatus.getString("Data");
                GorShareBeanEntity bean = mGson.fromJson(data, GorShareBeanEntity.class);
                FacebookShareHelper helper = new FacebookShareHelper(context);
                helper.share(bean.getTitle(), bean.getDesc(), bean.getImg_url(), bean.getTarget_url());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //拉起微信授权登录
    public static void weChatLoginNative(Context context) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Req req = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").sendReq(req);
    }

    /**
     * The language dialog is created once per JSHandler and reused. It is shown only when it is
     * not already visible, so repeated commands do not stack dialogs.
     */
    private void showSwitchlanguageSelector(Context context) {
        if (switchLanguageDialog == null) {
            String cancelBtnText = GorAppUtils.convertLocaleText(MyApplication.getInstance().getResources().
                    getString(R.string.simple_chinese));
            String confirmBtnText = GorAppUtils.convertLocaleText(MyApplication.getInstance().getResources().
                    getString(R.string.tradition_chinese));

            switchLanguageDialog = new GorSwitchLanguageDialog(context, R.style.common_dialog
                    , new GorSwitchLanguageDialog.LoadingListener() {
                @Override
                public void showLoadding() {

                }

                @Override
                public void dissmissLoadding() {

                }
            });
        }
        if (!switchLanguageDialog.isShowing()) {
            switchLanguageDialog.show();
        }
    }


    /**
     * The three dialog texts come from top-level keys of the current command; optString gives ""
     * for any key that is absent. A new dialog is built on each call and kept in codeDialog so the
     * submit callback can dismiss it.
     */
    private void showInviteCodeDialog(Context context) {
        String top_message = mJsonObj.optString("top_message");
        String btn_message = mJsonObj.optString("btn_message");
        String mid_message = mJsonObj.optString("mid_message");
        GorInvitedStatusEntity invitedStatusEntity = new GorInvitedStatusEntity();
        GorInvitedStatusEntity.PopBean popBean = new GorInvitedStatusEntity.PopBean();
        popBean.setBtn_message(btn_message);
        popBean.setTop_message(top_message);
        popBean.setMid_message(mid_message);
        invitedStatusEntity.setPop(popBean);
        codeDialog = new GorInputInviteCodeDialog(context, R.style.AppDialog, dialoglistener);
        codeDialog.setCanceledOnTouchOutside(false);
        codeDialog.show();
        // The data is bound after show().
        codeDialog.bindData(invitedStatusEntity);
    }

    /**
     * An empty code shows a toast and sends nothing. Otherwise the code is submitted with the
     * fixed second argument "1". Status 1 closes the input dialog and opens the success dialog
     * with the reply; any other status shows the server message. A network error only closes the
     * input dialog.
     */
    GorInputInviteCodeDialog.InviteCodeCallback dialoglistener = new GorInputInviteCodeDialog.InviteCodeCallback() {
        @Override
        public void click(String inputCode) {
            if (inputCode.length() == 0) {
                ToastUtils.show(GorAppUtils.convertLocaleText("邀请码不能为空"));
            } else {
                MyApplication.getInstance().getAppComponent().getApiService().submitInviteCode(inputCode, "1")
                        .doOnNext(new Consumer<GorInviteResultEntity>() {
                            @Override
                            public void accept(GorInviteResultEntity gorInviteResultEntity) throws Exception {
                            }
                        })
                        .compose(RxSchedulers::subscribeOnIoObserveMain)
                        .subscribe(response -> {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (response == null) {
                                        return;
                                    }
                                    if (response.getStatus() == 1) {
                                        if (codeDialog != null) {
                                            codeDialog.dismiss();
                                        }
                                        // The success dialog is attached to the current host
                                        // activity, not to the context the input dialog was built
                                        // with.
                                        GorInvitedSuccessDialog invitedSuccessDialog = new GorInvitedSuccessDialog(activity.get(),
                                                R.style.AppDialog);
                                        invitedSuccessDialog.setCanceledOnTouchOutside(false);
                                        invitedSuccessDialog.setData(response);
                                        invitedSuccessDialog.show();

                                    } else {
                                        ToastUtils.show(GorAppUtils.convertLocaleText(response.getMessage()));
                                    }
                                }
                            });
                        }, error -> {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (codeDialog != null) {
                                        codeDialog.dismiss();
                                    }
                                }
                            });
                            error.printStackTrace();
                        });
            }
        }
    };
}
