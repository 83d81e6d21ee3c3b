/*
 * Shows a web page in an AgentWeb WebView inside a pull-to-refresh layout, and moves that layout
 * between loading, content, no-network and load-error states as page callbacks arrive. The
 * WebViewClient times each page from onPageStarted to onPageFinished and reads the shared
 * loadFailed and errorShown flags to decide when content may appear. It also answers css, js and
 * png requests from app assets or from the cache root directory. onViewCreated maps LiveDataBus
 * events to page scripts such as refreshData() and pullRefresh(), then builds the AgentWeb, loads
 * getUrl() and only after that registers two JavaScript bridges. When a page containing "final.do"
 * finishes, a favourite-book dialog leads into a push-notification dialog, and a user-center page
 * can open a camera or gallery picker.
 */
package com.privirel.newoffline.web.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;

import com.facebook.CallbackManager;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.dialog.GorCustomDialog;
import com.privirel.event.EventKeys;
import com.privirel.mvp.model.api.ApiUrls;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.browser.JSHandler;
import com.privirel.mvp.ui.widget.GorBottomAnimDialog;
import com.privirel.newoffline.web.fragment_nobar.SuperWebX5FragmentWithNoActionBar;
import com.privirel.offline.DebugLog;
import com.privirel.offline.OfflinePackageManager;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.AdDisplayManager;
import com.privirel.utils.CacheManager;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IWebLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.privirel.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhangteng.imagepicker.utils.LogUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartRefreshWebFragmentWithNoActionBar extends SuperWebX5FragmentWithNoActionBar {
    /**
     * 下拉刷新layout
     */
    private SmartRefreshLayout refreshLayout = null;

    /**
     * Mirrors the last value passed to onHiddenChanged; onResume skips the refreshData() call
     * while this is true.
     */
    private boolean hidden = false;
    /**
     * Stays false until the end of the first onResume, so the first resume never calls
     * refreshData(); only later resumes do.
     */
    private boolean resumed = false;
    /**
     * Created with the fragment; onActivityResult forwards every result to it, and onViewCreated
     * passes the same instance to JSHandler.
     */
    protected CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * Assigned by getWebLayout, which onViewCreated calls while building the AgentWeb. The client
     * callbacks and onNetworkStatusChanged dereference it, so they rely on that call having run
     * first.
     */
    private SmartRefreshWebLayout webLayout = null;
    protected WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            DebugLog.logError("web ", consoleMessage.toString());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress arrives as 0 to 100 and goes to webLayout.setProgress unchanged.
            DebugLog.logError("进度是：", "" + newProgress);
            webLayout.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

    };

    /**
     * Set to false by every onPageStarted.
     */
    private boolean firstLoad = true;
    /**
     * The Bundle becomes the fragment arguments; showNotification later reads the keys
     * "collection", "bid" and "isFinished" from it, and may write "collection" back.
     */
    public static SmartRefreshWebFragmentWithNoActionBar newInstance(Bundle args) {
        SmartRefreshWebFragmentWithNoActionBar fragment = new SmartRefreshWebFragmentWithNoActionBar();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reset to false by each onPageStarted and set to true when a page finishes without network or
     * when a missing offline-package file is reported. The delayed showContent runnables read it
     * when they fire, not when they are posted, so a failure reported in between keeps the content
     * hidden.
     */
    private boolean loadFailed = false;
    /**
     * Bound to the looper of the thread that constructs the fragment. It runs the delayed
     * showContent calls and the delayed history clear after an offline refresh.
     */
    private Handler handler = new Handler();
    /**
     * Latches to true after the first onPageFinished that ends without a load failure; from then
     * on onReceivedError no longer switches to the load-error state.
     */
    private boolean errorShown = false;

    protected WebViewClient webClient = new WebViewClient() {
        // Maps each URL string to the millisecond time at which onPageStarted saw it. A reload of
        // the same URL overwrites the entry, and entries are never removed.
        private HashMap<String, Long> pageStartTimes = new HashMap<>();
        // Counts onPageFinished calls; it appears only in the log line.
        int pageIndex = 1;
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        }

        // Decides when to reveal content after a page finishes, using the start time recorded for
        // the same URL string and the loadFailed flag.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The check runs even though the page finished, so an offline device still gets the
            // no-network state, and loadFailed then blocks every pending showContent below.
            if(!NetworkUtils.isConnected(mContext)){
                loadFailed = true;
                //无网络时显示无网络页面
                webLayout.showNoNetwork();
            }
            // Tests the fragment URL from getUrl(), not the finished url, so every page finish
            // inside such a fragment shows the dialogs and reports the statistic again.
            if (getUrl().contains("final.do")) {//完本推荐页面，弹出收藏和推送提示
                showNotification();
                StatisticsReporter.reportStatistic("final_recommend");
            }
            // errorShown becomes true only on a finish without failure, so error states remain
            // possible until one page has loaded successfully.
            if(!errorShown){
                if(!loadFailed){
                    errorShown = true;
                }
            }
                Log.i(TAG, "daads onPageFinished  url:" + url+"  time:"+pageStartTimes.get(url)+"---"+System.currentTimeMillis()+ "   index:" + pageIndex++);
                // Example: with a start of 1000 ms and a finish at 1200 ms, time is 200, which is
                // below 300, so showContent waits 500 ms; a finish at 1400 ms gives 400 and shows
                // content at once. With no start recorded for this exact URL string,
                // onLoadFinished is skipped and content appears after 300 ms.
                if (pageStartTimes.get(url) != null) {
                    long endTime = System.currentTimeMillis();
                    Long startTime = pageStartTimes.get(url);
                    Long time = endTime - startTime;
                    webLayout.onLoadFinished();
                    webLayout.showLoadTime((endTime-startTime) + "");
                    Log.i(TAG, "  page url:" + url + "  used time:" + (endTime - startTime));
                    if (time < 300) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // loadFailed is read when the runnable fires, so an onPageStarted
                                // in between clears it and a no-network finish in between sets it.
                                if(!loadFailed) {
                                    webLayout.showContent();
                                }
                            }
                        }, 500);
                    } else {
                        if(!loadFailed) {
                            webLayout.showContent();
                        }
                    }
                }else{
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!loadFailed) {
                                webLayout.showContent();
                            }
                        }
                    }, 300);
                }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new load resets the layout to loading, records the start time under the exact
            // URL string that onPageFinished must match, and clears loadFailed so this load can
            // reveal content.
            firstLoad = false;
            webLayout.onLoadStarted();
            Log.i(TAG, "url:"+url+"----"+ System.currentTimeMillis() + " onPageStarted  url:" + getUrl());
            pageStartTimes.put(url, System.currentTimeMillis());
            loadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only non-http URLs count here, and only until errorShown latches. The load-error
            // state needs both an ERR_FILE_NOT_FOUND description and OfflinePackageManager
            // recognising the URL as a package file; other errors leave the state alone.
            if (!failingUrl.toString().startsWith("http")){
                if(!errorShown) {
                    if (description.contains("ERR_FILE_NOT_FOUND") && OfflinePackageManager.isPackageFile(failingUrl)) {
                        loadFailed = true;
                        webLayout.showLoadError();
                    }
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            if (url.startsWith("http")) {
                return super.shouldInterceptRequest(view, url);
            } else if (url.startsWith("file:///android_asset/")) {
                if (url.endsWith(".css")) {
                    Map concurrentHashMap = new HashMap();
                    concurrentHashMap.put("Access-Control-Allow-Origin", "*");
                    concurrentHashMap.put("Access-Control-Allow-Headers", "Content-Type");
                    try {
                        // Needs the fragment to be attached to an activity, because that
                        // activity's AssetManager opens the file. An IOException, such as a
                        // missing asset, hands the request back to the default handling.
                        InputStream is = getLifecycleActivity().getAssets().open(String.valueOf(url.replace("file:///android_asset/", "")));
                        if (is != null) {
                            return new WebResourceResponse("text/css", "UTF-8", is);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return super.shouldInterceptRequest(view, url);
                    }
                }
                if (url.endsWith(".js")) {
                    Map<String, String> concurrentHashMap = new HashMap<String, String>();
                    concurrentHashMap.put("Access-Control-Allow-Origin", "*");
                    concurrentHashMap.put("Access-Control-Allow-Headers", "Content-Type");
                    try {
                        InputStream is = getLifecycleActivity().getAssets().open(url.replace("file:///android_asset/", ""));
                        if (is != null) {
                            return new WebResourceResponse("text/javascript", "UTF-8", is);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return super.shouldInterceptRequest(view, url);
                    }
                }

                if (url.endsWith(".png")) {
                    Map<String, String> concurrentHashMap = new HashMap<String, String>();
                    concurrentHashMap.put("Access-Control-Allow-Origin", "*");
                    concurrentHashMap.put("Access-Control-Allow-Headers", "Content-Type");
                    try {
                        InputStream is = getLifecycleActivity().getAssets().open(url.replace("file:///android_asset/", ""));
                        if (is != null) {
                            return new WebResourceResponse("image/png", "UTF-8", is);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return super.shouldInterceptRequest(view, url);
                    }
                }
            }
            if (url.startsWith("file://" + CacheManager.getRootDir().getAbsolutePath())) {
                if (url.endsWith(".css")) {
                    Map<String, String> concurrentHashMap = new HashMap();
                    concurrentHashMap.put("Access-Control-Allow-Origin", "*");
                    concurrentHashMap.put("Access-Control-Allow-Headers", "Content-Type");
                    try {
                        // A missing file throws FileNotFoundException, which is an IOException, so
                        // it also falls back to the default handling.
                        FileInputStream is = new FileInputStream(String.valueOf(url.replace("file://", "")));
                        return new WebResourceResponse("text/css", "UTF-8", is);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return super.shouldInterceptRequest(view, url);
                    }
                }
                if (url.endsWith(".js")) {
                    Map<String, String> concurrentHashMap = new HashMap();
                    concurrentHashMap.put("Access-Control-Allow-Origin", "*");
                    concurrentHashMap.put("Access-Control-Allow-Headers", "Content-Type");
                    try {
                        FileInputStream is = new FileInputStream(url.replace("file://", ""));
                        return new WebResourceResponse("text/javascript", "UTF-8", is);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return super.shouldInterceptRequest(view, url);
                    }
                }

                if (url.endsWith(".png")) {
                    Map<String, String> concurrentHashMap = new HashMap();
                    concurrentHashMap.put("Access-Control-Allow-Origin", "*");
                    concurrentHashMap.put("Access-Control-Allow-Headers", "Content-Type");
                    try {
                        FileInputStream is = new FileInputStream(url.replace("file://", ""));
                        return new WebResourceResponse("image/png", "UTF-8", is);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return super.shouldInterceptRequest(view, url);
                    }
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://")) {
                return true;
            }
            if(url.startsWith("youku")){
                return true;
            }
            return false;
        }
    };
    /**
     * 是否已收藏
     */
    private boolean collected = false;
    /**
     * 图书id
     */
    private String bookId;
    /**
     * 是否完本
     */
    private boolean finished = false;

    /**
     * 处理选中的媒体文件
     */
    private static class ImageResultHandler implements com.luck.picture.lib.engine.SandboxFileEngine {

        /**
         * For content-scheme media, a sandbox copy is made and recorded as the sandbox path. When
         * isSelected is set, a further copy becomes the original path, and the original flag is
         * set only if that copy gave a non-empty path. The callback always receives the same index
         * i, so the picker can carry on.
         */
        @Override
        public void onStartSandboxFileTransform(Context context, boolean isSelected, int i, LocalMedia media, com.luck.picture.lib.interfaces.OnCallbackIndexListener<LocalMedia> callback) {
            if (com.luck.picture.lib.config.PictureMimeType.isContent(media.getAvailablePath())) {
                media.setSandboxPath( SandboxTransformUtils.copyPathToSandbox(context, media.getPath(), media.getMimeType()));
            }
            if (isSelected) {
                String path = SandboxTransformUtils.copyPathToSandbox(context, media.getPath(), media.getMimeType());
                media.setOriginalPath(path);
                media.setOriginal(!TextUtils.isEmpty(path));
            }
            callback.onCall(media, i);
        }
    }




    /**
     * Registered under "AndroidWebView" in onViewCreated; it lets page script read and write
     * string entries in CacheManager.
     */
    private class JsBridge {
        Context context;
        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void setLocalCacheData(String paramString1,  String paramString2) {
            // An empty or null key, or a null value, is ignored. An empty-string value is stored.
            if (!TextUtils.isEmpty(paramString1) && paramString2 != null) {
                LogUtil.e("params", paramString1+"-------: " + paramString2);
                CacheManager.getInstance(context).put(paramString1, paramString2);
            }
        }

        @JavascriptInterface
        public String getLocalCacheData(String paramString) {
            // An empty key returns "". Otherwise the stored value is concatenated with "", so a
            // null result reaches the page as the string "null".
            return !TextUtils.isEmpty(paramString) ? CacheManager.getInstance(this.context).get(paramString) + "" : "";
        }
        /**
         * 返回接口地址中?后面的参数
         */
        @JavascriptInterface
        public String getgor_usercode() {
            Log.i(TAG,"getgor_usercode: "+ApiUrls.buildUrl(""));
            String[] params = ApiUrls.buildUrl("").split( "['?']" );
            return params[1]==null?"": params[1] ;
        }
    }


    /**
     * 图片选择器样式
     */
    private com.luck.picture.lib.style.PictureSelectorStyle pictureStyle;
    /**
     * 选择图片来源的弹框
     */
    private GorBottomAnimDialog bottomDialog;

    /**
     * Returns the GIF and WebP mime types; openGallery passes them to setSkipCropMimeType, so
     * those formats skip cropping.
     */
    private String[] getPermissions() {
        return new String[]{
                com.luck.picture.lib.config.PictureMimeType.ofGIF(),
                com.luck.picture.lib.config.PictureMimeType.ofWEBP()
        };
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // A single-selection gallery with at most one item that uses pictureStyle for both the
        // selector UI and the crop engine, so showPickerDialog assigns pictureStyle before calling
        // it. ImageResultHandler copies the chosen file into the sandbox, and the request code 188
        // is passed to forResult.
        com.luck.picture.lib.basic.PictureSelector.create(mContext)
                .openGallery(1)
                .setSelectorUIStyle(pictureStyle)
                .setImageEngine(com.privirel.picture.ImageLoaderEngine.createEngine())
                .setCropEngine(new com.privirel.picture.StyledCropEngine(pictureStyle))
                .setCompressEngine((com.luck.picture.lib.engine.CompressFileEngine) null)
                .setSandboxFileEngine(new ImageResultHandler())
                .setCameraInterceptListener(null)
                .setRecordAudioInterceptListener(null)
                .setSelectLimitTipsListener(null)
                .setEditMediaInterceptListener(null)
                .setPermissionDescriptionListener(null)
                .setPreviewInterceptListener(null)
                .setPermissionDeniedListener(null)
                .setInjectLayoutResourceListener(null)
                .setSelectionMode(1)
                .setQuerySandboxDir("")
                .isDisplayTimeAxis(true)
                .isPageStrategy(false)
                .isOriginalControl(false)
                .isDisplayCamera(false)
                .isOpenClickSound(false)
                .setSkipCropMimeType(getPermissions())
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(false)
                .isVideoPauseResumePlay(false)
                .isPreviewZoomEffect(false)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(1)
                .setRecyclerAnimationMode(-1)
                .isGif(false)
                .forResult(188);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Takes a photo with the same crop and sandbox handling as the gallery, using
        // pictureStyle, and requests the result with code 909.
        com.luck.picture.lib.basic.PictureSelector.create(mContext)
                .openCamera(1)
                .setCropEngine(new com.privirel.picture.StyledCropEngine(pictureStyle))
                .setSandboxFileEngine(new ImageResultHandler())
                .isOriginalControl(false).forResultActivity(909);
    }


    /**
     * Reloads the chapter list for the current bookId field.
     */
    private void saveChapterCount(int id) {
        GorAppUtils.loadChapterList(bookId);
    }

    /**
     * 显示收藏图书和推送的弹框
     */
    private void showNotification() {
        // The arguments are read again on every call, so a "collection" value written back after a
        // successful add makes later page finishes skip the favourite dialog and go straight to
        // the push prompt.
        collected = getArguments().getBoolean("collection");
        bookId = getArguments().getString("bid", "");
        finished = getArguments().getBoolean("isFinished");
        if (!collected) {
            new GorCustomDialog.Builder(getContext())
                    .setTitle(getString(R.string.reading_add_favorite))
                    .setMessage(getString(R.string.reading_add_favorite_question))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MyApplication application = MyApplication.getInstance();
                            // Adding needs a stored user with a non-empty usercode. Otherwise the
                            // login URL opens and the dialog stays up.
                            if (application.loadUser(application) != null && application.loadUser(application).usercode.length() != 0) {
                                GorAppUtils.loadChapterList(bookId);

                                GorAppUtils.buildReportParams(bookId + "", "addbook", MyApplication.pushToken);
                                GorAppUtils.reportEvent(bookId);
                                // Integer.parseInt needs "bid" to hold a decimal integer; an empty
                                // or non-numeric id throws NumberFormatException.
                                saveChapterCount(Integer.parseInt(bookId));
                                //更新收藏界面
                                LiveDataBus.get().with(EventKeys.insertCollectEvent).postValue(new EventKeys.TextHolder(bookId));
                                ToastUtils.show(SmartRefreshWebFragmentWithNoActionBar.this.getString(R.string.reading_add_favorite_success));
                                collected = true;
                                getArguments().putBoolean("collection", true);
                                dialog.dismiss();
                                // The push prompt follows only a successful add; cancelling the
                                // favourite dialog shows nothing more.
                                showPushAlert();
                            } else {
                                GorAppUtils.openUrl(getContext(), AppConfig.loginUrl);
                            }

                        }

                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else {
            showPushAlert();
        }

    }

    /**
     * 显示是否开启更新推送的弹框
     */
    private void showPushAlert() {
        // Returns silently for finished books and when the shelf database has no row for the book.
        // The first row's keyid2 is the stored alert state, and only the value 1 counts as already
        // enabled.
        LogUtil.e("是否完结", finished + "");
        if (finished) {
            return;
        }
        List<ShelfItemBean> listAll = DbSessionHelper.getInstance().queryShelfItems(Integer.parseInt(bookId));
        if (listAll == null || listAll.size() == 0) {
            return;
        }
        int statue = listAll.get(0).getKeyid2();//是否开启
        System.out.println("是否已经开启" + statue);
        // When system notifications are off, the dialog sends the user to settings. When they are
        // on, a dialog appears only if the stored state is not 1.
        if (!NotificationManagerCompat.from(getLifecycleActivity()).areNotificationsEnabled()) {
            new GorCustomDialog.Builder(getContext())
                    .setTitle(R.string.push_title)
                    .setMessage(R.string.push_alert)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //这里还要跳到系统设置，因为你总要让用户打开吧
                            if (!NotificationManagerCompat.from(getLifecycleActivity()).areNotificationsEnabled()) {
                                ToastUtils.show(SmartRefreshWebFragmentWithNoActionBar.this.getString(R.string.push_alert));
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Opens the app details settings screen for this package, where
                                // the user can turn notifications on.
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", MyApplication.getInstance().getPackageName(), null));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                            DbSessionHelper.getInstance().setBookShelfUpdateAlert(Integer.parseInt(bookId), 1);
                            GorAppUtils.submitUpdateReminder("open", MyApplication.pushToken, bookId + "");
                        }

                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else {
            //已经获取到推送权限了,如果更新不提醒
            if (statue != 1) {
                new GorCustomDialog.Builder(getContext())
                        .setTitle(R.string.push_title)
                        .setMessage(R.string.push_alert)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DbSessionHelper.getInstance().setBookShelfUpdateAlert(Integer.parseInt(bookId), 1);
                                GorAppUtils.submitUpdateReminder("open", MyApplication.pushToken, bookId + "");
                                dialog.dismiss();
                                ToastUtils.show("开启成功");
                            }

                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        }
    }

    /**
     * 按地址设置是否启用下拉刷新
     *
     * @param disable
     */
    public void updateRefreshState(String urlPart, boolean disable) {
        // Does nothing until mAgentWeb exists and the URL is non-empty. For example, a call with
        // urlPart "x.do" and disable true turns refresh off on ".../x.do" but turns it back on on
        // ".../y.do", because a non-matching URL always re-enables refresh.
        if (mAgentWeb != null) {
            if (!TextUtils.isEmpty(getUrl())) {
                if (getUrl().contains(urlPart)) {
                    DebugLog.logDebug("测试禁用刷新头", "getUrl()=" + getUrl());
                    if (disable) {
                        DebugLog.logDebug("测试禁用刷新头", "setEnableRefresh false");
                        refreshLayout.setEnableRefresh(false);
                    } else {
                        DebugLog.logDebug("测试禁用刷新头", "setEnableRefresh true");
                        refreshLayout.setEnableRefresh(true);
                    }
                } else {
                    refreshLayout.setEnableRefresh(true);
                }
            }
        }
    }


    /**
     * An available network only logs. An unavailable one waits 500 ms and checks again: still
     * offline gives the no-network state, while a restored connection gives the load-error state.
     */
    public void onNetworkStatusChanged(boolean result) {
        /**
         * 网络不可用时延迟显示无网络或加载失败页面
         */
        if (mAgentWeb != null) {
            if (!TextUtils.isEmpty(getUrl())) {
                if (result) {//可用
                    DebugLog.logDebug("getNetWorkStatus", "showContext");
                } else {//不可用
                    DebugLog.logDebug("getNetWorkStatus", "showLoadError");
                    ThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!NetworkUtils.isConnected(mContext)){
                                webLayout.showNoNetwork();
                            }else{
                                webLayout.showLoadError();
                            }
                        }
                    }, 500);
                }
            }
        }
    }


    /**
     * Item 0 opens the camera and item 1 the gallery, each after creating a fresh pictureStyle.
     * Any exception is swallowed, and then the dialog is not dismissed.
     */
    public void showPickerDialog() {
        String[] sexArray = {"拍照", "从相册选择"};
        bottomDialog = new GorBottomAnimDialog(getContext(), sexArray);
        bottomDialog.showcancleBtn();
        bottomDialog.setClickListener(new GorBottomAnimDialog.BottonAnimDialogListener() {
            @Override
            public void onItemListener(int currentItem) {
                try {
                    pictureStyle = new com.luck.picture.lib.style.PictureSelectorStyle();
                    if (currentItem == 0) {
                        openCamera();
                    } else if (currentItem == 1) {
                        openGallery();
                    }
                    bottomDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

        if (!bottomDialog.isShowing()) {
            bottomDialog.show();
            // The width is changed after show(), then written back so the sheet spans the full
            // screen width.
            WindowManager.LayoutParams lp = bottomDialog.getWindow().getAttributes();
            //获取对话框当前的参数值
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            bottomDialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    public String getUrl() {
        return super.getUrl();
    }

    /**
     * Creates a new layout on every call and keeps it in webLayout. onViewCreated calls it once
     * while building the AgentWeb, so webLayout and refreshLayout refer to the layout that
     * AgentWeb hosts.
     */
    protected IWebLayout getWebLayout() {
        webLayout = new SmartRefreshWebLayout(getLifecycleActivity());
        return webLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super so callbackManager sees every request code.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Together with onResume this sets AdDisplayManager.pageGone: it is false while a
        // "taskcenter.do" fragment is resumed and becomes true when that fragment is destroyed or
        // another fragment resumes.
        if(getUrl().contains("taskcenter.do")){
            AdDisplayManager.getInstance(getLifecycleActivity()).pageGone =true;
            DebugLog.logError("WebAdUtils", "isDestroyed!!");
        }
        DebugLog.logError("SX5FNoActionBar",getUrl()+"isDestroyed!!");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        // Becoming visible again asks the page to reload its data through refreshData(), without
        // reloading the page.
        this.hidden = hidden;
        if (!hidden) {
            if (mAgentWeb != null) {
                mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:refreshData()");//通知页面刷新数据
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the URL check or AdDisplayManager is ignored, so the refresh logic
        // below still runs.
        try{
            if(getUrl().contains("taskcenter.do")){
                AdDisplayManager.getInstance(getLifecycleActivity()).pageGone =false;
            }else{
                AdDisplayManager.getInstance(getLifecycleActivity()).pageGone = true;
            }
        }catch(Exception e){

        }
        // Example: the first onResume finds resumed false and skips the call, then sets it to
        // true; a later resume while not hidden calls refreshData().
        if (mAgentWeb != null && !hidden && resumed) {
            mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:refreshData()");//通知页面刷新数据
        }
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.logDebug("SX5FNoActionBar", "onStop");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Stops the pull-to-refresh spinner only when the WebView's current URL contains the event
        // content. The work is posted to the WebView, and an exception, such as a null URL, is
        // only printed.
        LiveDataBus.get().withType(EventKeys.endRefreshEvent, EventKeys.ContentHolder.class).observe(this, new Observer<EventKeys.ContentHolder>() {
            @Override
            public void onChanged(final EventKeys.ContentHolder second) {
                mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mAgentWeb.getWebCreator().getWebView().getUrl().contains(second.getContent())) {
                                refreshLayout.finishRefresh();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        });

        //调用web的接口触发页面刷新，使用JS函数，不重新刷新页面
        LiveDataBus.get().withType(EventKeys.webRefreshEvent, EventKeys.PreviewMarker.class).observe(this, new Observer<EventKeys.PreviewMarker>() {
            // Calls refreshData() whenever mAgentWeb exists, whether or not the fragment is
            // visible, unlike the refreshAllWebEvent handler below.
            @Override
            public void onChanged(EventKeys.PreviewMarker first) {
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAgentWeb != null) {
                            mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:refreshData()");
                        }
                    }
                });

            }
        });
        // Only visible fragments react, so hidden ones stay unchanged until they are shown or
        // resumed.
        LiveDataBus.get().withType(EventKeys.refreshAllWebEvent, EventKeys.TimeMarker.class).observe(this, new Observer<EventKeys.TimeMarker>() {
            @Override
            public void onChanged(EventKeys.TimeMarker abc) {
                if (mAgentWeb != null && isVisible()) {
                    mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:refreshData()");
                }
            }
        });

        // When visible, and when OfflinePackageManager enables refresh for the current URL, the
        // view is first blanked with an empty document. It then loads the offline URL built from
        // getUrl(), and 300 ms later the back history is cleared, dropping the blank entry and
        // earlier pages.
        LiveDataBus.get().withType(EventKeys.refreshOfflineWebEvent, EventKeys.CoverMarker.class).observe(this, new Observer<EventKeys.CoverMarker>() {
            @Override
            public void onChanged(EventKeys.CoverMarker second) {
                if (mAgentWeb != null && isVisible()) {
                    DebugLog.logError("Bro离线包刷新后的页面：", OfflinePackageManager.buildOfflineUrl(getUrl()));
                    if (OfflinePackageManager.getInstance().isRefreshEnabled(getUrl())) {
                        mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        mAgentWeb.getWebCreator().getWebView().loadUrl(OfflinePackageManager.buildOfflineUrl(getUrl()));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAgentWeb.getWebCreator().getWebView().clearHistory();
                            }
                        },300);
                    }
                }
            }
        });

        // The avatar-upload observer is registered only when the fragment URL ends with
        // "index.html#/usercenter.do", so other pages ignore uploadIconEvent.
        if (getUrl() != null && getUrl().endsWith("index.html#/usercenter.do")) {
            //头像上传
            LiveDataBus.get().withType(EventKeys.uploadIconEvent, EventKeys.ReaderMarker.class).observe(this, new Observer<EventKeys.ReaderMarker>() {
                @Override
                public void onChanged(EventKeys.ReaderMarker abc) {
                    showPickerDialog();
                }
            });
        }

        // On this event, a fragment whose URL contains "login" or "mobbind" finishes its activity
        // if that activity exists and is not destroyed.
        LiveDataBus.get().withType(EventKeys.refreshFacebookInfoEvent, EventKeys.LaunchMarker.class).observe(this, new Observer<EventKeys.LaunchMarker>() {
            @Override
            public void onChanged(EventKeys.LaunchMarker s) {
                if (getUrl().contains("login") || getUrl().contains("mobbind")) {
                    if (getLifecycleActivity() != null && !getLifecycleActivity().isDestroyed())
                        getLifecycleActivity().finish();
                }
            }
        });

        // getWebLayout is called inside the builder chain, which is how webLayout gets assigned
        // before the lines below use it.
        CommonIndicator mCommonIndicator = new CommonIndicator(getLifecycleActivity());//进度条
        AgentWeb.PreAgentWeb agentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, new LinearLayout.LayoutParams(-1, -1))
                .setCustomIndicator(mCommonIndicator)
                .setAgentWebWebSettings(com.just.agentweb.AbsAgentWebSettings.getInstance())
                .setWebLayout(getWebLayout())
                .setWebViewClient(webClient)
                .setWebChromeClient(chromeClient)
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb()
                .ready();

        // The cast needs getLayout to return a SmartRefreshLayout. initLayout runs before
        // getWebView and getBridgeWebView are used.
        refreshLayout = (SmartRefreshLayout) webLayout.getLayout();
        webLayout.initLayout();
        WebView webView = webLayout.getWebView();

        // Pages loaded from file URLs may not reach other origins, and images load over the
        // network.
        webView.getSettings().setAllowUniversalAccessFromFileURLs( false );
        webView.getSettings().setBlockNetworkImage( false );


        // A pull calls pullRefresh() in the page only while the fragment is visible. The spinner
        // stops when an endRefreshEvent whose content matches the URL arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mAgentWeb != null && isVisible()) {
                    mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:pullRefresh()");
                }
            }
        });

        // Mixed content mode exists from API 21, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        DebugLog.logError(TAG, "start");
        // The content state and prepareLoad are set before go() starts loading, and mAgentWeb is
        // assigned only by go(). The observers above check for null because events can arrive
        // before this line.
        webLayout.showContent();
        webLayout.prepareLoad();
        mAgentWeb = agentWeb.go(getUrl()); //创建WebView
        // Both JavaScript objects are added after go(); JSHandler gets the shared callbackManager
        // so activity results reach it through onActivityResult.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("HongshuJs", new JSHandler(getLifecycleActivity(), null, null, null, callbackManager));
        webLayout.getBridgeWebView().addJavascriptInterface(new JsBridge(getLifecycleActivity()), "AndroidWebView");
        // Called last, after mAgentWeb and both bridges are in place.
        initView(view);
    }


}
