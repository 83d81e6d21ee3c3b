/*
 * Fragment that hosts an AgentWeb browser. The page URL comes from the "go_url" argument. In
 * onViewCreated it builds AgentWeb on the fragment's root LinearLayout with these parts: the plain
 * WebViewClient and WebChromeClient fields, a middleware client pair, custom settings that route
 * downloads through downloadListener, and a JS bridge object. The lifecycle order matters.
 * mAgentWeb only exists once onViewCreated has run, and onResume, onDestroyView and
 * onFragmentKeyDown all use it. Activity results go to activityResultHandler, and the JS bridge is
 * handed the same handler.
 */
package com.privirel.newoffline.web.fragment_nobar;

import com.privirel.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.google.gson.Gson;
import com.privirel.offline.DebugLog;
import com.privirel.mvp.ui.browser.JSHandler;
import com.privirel.mvp.ui.browser.UIController;
import com.privirel.newoffline.web.fragment.CommonIndicator;
import com.privirel.newoffline.web.fragment.LoggingWebChromeClient;
import com.privirel.newoffline.web.fragment.MiddlewareWebClient;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.download.AgentWebDownloader;
import com.just.agentweb.download.DefaultDownloadImpl;
import com.just.agentweb.download.DownloadListenerAdapter;
import com.just.agentweb.download.DownloadingService;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.IAgentWebSettings;

import java.util.HashMap;

public class SuperWebX5FragmentWithNoActionBar extends Fragment {

    public static final String TAG = SuperWebX5FragmentWithNoActionBar.class.getSimpleName();

    protected AppCompatActivity mContext;
    protected AgentWeb mAgentWeb;

    /**
     * A single CallbackManager shared by onActivityResult and the JSHandler registered in
     * onViewCreated.
     */
    protected CallbackManager activityResultHandler = CallbackManager.Factory.create();

    /**
     * Returns false for every URL, permission list and action.
     */
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            return false;
        }
    };

    /**
     * Holds the download service only between onBindService and onUnbindService; it is null before
     * binding and after unbinding.
     */
    private DownloadingService downloadTask;

    protected DownloadListenerAdapter downloadListener = new DownloadListenerAdapter() {

        @Override
        public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, AgentWebDownloader.Extra extra) {
            // Sets up each download before it starts: resumable, not parallel, shown with an
            // indicator, opened automatically, with a 6000 ms connect timeout. The block limit is
            // 10 * 60 * 1000 = 600000 ms, so ten minutes. The total timeout is Long.MAX_VALUE, and
            // the request carries the WebView cookies for the URL.
            extra.setOpenBreakPointDownload(true)
                    .setIcon(R.drawable.ic_download_notify)
                    .setConnectTimeOut(6000)
                    .setBlockMaxTime(10 * 60 * 1000)
                    .setDownloadTimeOut(Long.MAX_VALUE)
                    .setParallelDownload(false)
                    .setEnableIndicator(true)
                    .addHeader("Cookie", CookieManager.getInstance().getCookie(url))
                    .setAutoOpen(true)
                    .setForceDownload(true);
            return false;
        }

        @Override
        public boolean onResult(String url, String userAgent, Throwable e) {
            return false;
        }

        @Override
        public void onBindService(String url, DownloadingService task) {
            super.onBindService(url, task);
            downloadTask = task;
        }

        @Override
        public void onUnbindService(String url, DownloadingService task) {
            super.onUnbindService(url, task);
            downloadTask = null;
        }

        @Override
        public void onProgress(String path, long downloaded, long length, long usedTime) {
            float mLength = Float.valueOf(length);
            super.onProgress(path, downloaded, length, usedTime);
        }
    };

    protected WebChromeClient chromeClient = new WebChromeClient() {
        // Only logs the progress value and the view; the base progress handling is not called.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i(TAG, "onProgressChanged:" + newProgress + "  view:" + view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    protected WebViewClient webViewClient = new WebViewClient() {

        // Maps each URL to the time its load started. Entries are put in and overwritten but never
        // removed, so the map grows with every distinct URL.
        private HashMap<String,Long> pageStartTimes = new HashMap<>();
        @Override
        public void onPageFinished(WebView webView, String mUrl) {
            super.onPageFinished(webView, mUrl);
            // A finish with no recorded start logs nothing. Otherwise the elapsed time is logged:
            // a start at t and a finish at t + 1200 gives "used time:1200".
            if(pageStartTimes.get(mUrl) == null){

            }else {
                long currentTime = System.currentTimeMillis();
                Long startTime = pageStartTimes.get(mUrl);
                Log.i(TAG, "  page mUrl:" + mUrl + "  used time:" + (currentTime - startTime));
            }
        }

        @Override
        public void onPageStarted(WebView webView, String mUrl, Bitmap bitmap) {
            // getUrl is read on every page start, so the fragment arguments must still be set at
            // that point.
            Log.i(TAG, "mUrl:" + mUrl + " onPageStarted  target:" + getUrl());
            pageStartTimes.put(mUrl, System.currentTimeMillis());

            // The navigator visibility depends on whether the page is the fragment's own start
            // URL: GONE for that URL, VISIBLE for any other.
            if (mUrl.equals(getUrl())) {
                pageNavigator(View.GONE);
            } else {
                pageNavigator(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // The request-based overload turns the Uri into a string and uses the string overload,
            // so both paths apply the same rule.
            return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl() + "");
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String mUrl) {
            Log.i(TAG, "view:" + new Gson().toJson(webView.getHitTestResult()));
            Log.i(TAG, "mWebViewClient shouldOverrideUrlLoading:" + mUrl  );
            if(mUrl.startsWith("intent://") && mUrl.contains("com.youku.phone")){
                return true;
            }
            return false;
        }
    };

    private MiddlewareWebChromeBase middlewareWebChrome;

    /**
     * Each call makes a new LoggingWebChromeClient and keeps it in the field, replacing any
     * earlier one.
     */
    protected MiddlewareWebChromeBase getMiddlewareWebChrome() {
        return this.middlewareWebChrome = new LoggingWebChromeClient() {

        };
    }

    private MiddlewareWebClientBase middlewareWebClient;

    protected MiddlewareWebClientBase getMiddlewareWebClient() {
        // Each call makes a new client, stores it in middlewareWebClient and returns it.
        return this.middlewareWebClient = new MiddlewareWebClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // URLs starting with "agentweb" are consumed here; any other URL is handed to the
                // base middleware, and its answer is returned.
                if (url.startsWith("agentweb")) {
                    Log.i(TAG, "agentweb scheme ~");
                    return true;
                }

                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    public IAgentWebSettings getSettings() {
        // The AgentWeb passed to bindAgentWebSupport is kept, because setDownloader reads its
        // permission interceptor. Binding must therefore happen before the downloader is set.
        return new com.just.agentweb.AbsAgentWebSettings() {
            private AgentWeb agentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {

                // The DownloadListener passed in is not used. Instead a DefaultDownloadImpl is
                // built with this fragment's downloadListener in both listener slots, and the
                // WebView's context is cast to Activity.
                return super.setDownloader(webView,
                        DefaultDownloadImpl.create((Activity) webView.getContext(), webView, SuperWebX5FragmentWithNoActionBar.this.downloadListener,
                                SuperWebX5FragmentWithNoActionBar.this.downloadListener, agentWeb.getPermissionInterceptor()));
            }
        };
    }

    /**
     * Reads "go_url" from the arguments, so the fragment must be created with an arguments Bundle.
     * A null or empty value falls back to a fixed default address.
     */
    public String getUrl() {
        String url = getArguments().getString("go_url");
        if (TextUtils.isEmpty(url)) {
            url = "http://www.jd.com/";
        }
        return url;
    }

    /**
     * Runs at the end of onViewCreated and sets the navigator to GONE.
     */
    protected void initView(View view) {
        pageNavigator(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results reach the shared CallbackManager before the fragment's own handling.
        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; the cast fails for any other Context.
        mContext = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLog.logError(TAG, System.currentTimeMillis()+"----");
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onDestroyView() {
        // Depends on onViewCreated having built mAgentWeb; the web lifecycle is destroyed before
        // the fragment view goes away.
        this.mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb decides whether it handles the key, for example going back in history, and the
        // host receives the result.
        return mAgentWeb.handleKeyEvent(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The WebView resumes before the fragment's own onResume.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    private void pageNavigator(int tag) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CommonIndicator commonIndicator = new CommonIndicator(getLifecycleActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        // Attaches AgentWeb to the fragment root, so fragment_web's root must be a LinearLayout,
        // and fills it with -1 (MATCH_PARENT) on both axes. The order of the calls follows
        // AgentWeb's builder: configuration, then createAgentWeb, ready, and finally go with the
        // start URL.
        mAgentWeb =  AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) view, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(webViewClient)
                .setWebChromeClient(chromeClient)
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(getLifecycleActivity()))
                .setMainFrameErrorView(R.layout.layout_web_error, -1)
                .useMiddlewareWebChrome(getMiddlewareWebChrome())
                .useMiddlewareWebClient(this.getMiddlewareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl());

        if (mAgentWeb != null) {
            // Exposes a JSHandler to page scripts under the name "HongshuJs". It shares
            // activityResultHandler, so activity results from the bridge come back through
            // onActivityResult.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("HongshuJs", new JSHandler(getLifecycleActivity(), null, null, null, activityResultHandler));
        }

        // Puts the created WebView on a hardware layer after the first load has started.
        mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_HARDWARE,null);      //需要加上这一句

        initView(view);
    }

    /**
     * Returns getActivity, which is null while the fragment is not attached.
     */
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
