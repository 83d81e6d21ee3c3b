// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: a WebView (its
// own, or the one of the given IWebLayout) put into the given parent with a progress indicator,
// set up by the given settings, and driven through a chain of clients: the middleware clients,
// then AgentWeb's own (other schemes, error view, progress), then the app's.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity mActivity;
    private final CommonBuilder mBuilder;
    private WebParentLayout mWebParent;
    private WebView mWebView;

    private AgentWeb(CommonBuilder builder) {
        mBuilder = builder;
        mActivity = builder.mActivity;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    Activity getActivity() {
        return mActivity;
    }

    private AgentWeb create() {
        CommonBuilder b = mBuilder;
        mWebParent = new WebParentLayout(mActivity, b.mErrorLayout, b.mErrorClickId);
        View content;
        if (b.mWebLayout != null) {
            mWebView = b.mWebLayout.getWebView();
            content = b.mWebLayout.getLayout();
        } else {
            mWebView = new WebView(mActivity);
            content = mWebView;
        }
        mWebParent.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final BaseIndicatorView indicator = b.mIndicator != null ? b.mIndicator
                : b.mDefaultIndicator ? new WebIndicator(mActivity, b.mIndicatorColor) : null;
        if (indicator != null) {
            FrameLayout.LayoutParams lp = indicator.offerLayoutParams();
            if (lp == null) {
                int height = b.mIndicatorHeightDp > 0 ? b.mIndicatorHeightDp : 3;
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (height * mActivity.getResources().getDisplayMetrics().density + 0.5f));
            }
            mWebParent.addView(indicator, lp);
            indicator.hide();
        }
        b.mParent.addView(mWebParent, b.mIndex, b.mLayoutParams != null ? b.mLayoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        IAgentWebSettings settings = b.mSettings != null ? b.mSettings : AbsAgentWebSettings.getInstance();
        settings.toSetting(mWebView);
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWeb(this);
            ((AbsAgentWebSettings) settings).setDownloader(mWebView, null);
        }

        WebViewClient client = new DefaultWebClient(mActivity, b.mWebViewClient, b.mOpenOtherPageWays,
                b.mInterceptUnknownUrl, b.mUIController, mWebParent);
        for (int i = b.mMiddlewareClients.size() - 1; i >= 0; i--) {
            MiddlewareWebClientBase middleware = b.mMiddlewareClients.get(i);
            middleware.setDelegate(client);
            client = middleware;
        }
        mWebView.setWebViewClient(client);

        final WebChromeClient appChrome = b.mWebChromeClient;
        // This stub handles only page progress here, unlike AgentWeb's own chrome client, which
        // also handles file choosers, location prompts and full-screen video.
        MiddlewareWebChromeBase progress = new MiddlewareWebChromeBase() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    if (newProgress < 100) indicator.show();
                    indicator.setProgress(newProgress);
                    if (newProgress >= 100) indicator.hide();
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        if (appChrome != null) progress.setDelegate(appChrome);
        WebChromeClient chrome = progress;
        for (int i = b.mMiddlewareChromes.size() - 1; i >= 0; i--) {
            MiddlewareWebChromeBase middleware = b.mMiddlewareChromes.get(i);
            middleware.setDelegate(chrome);
            chrome = middleware;
        }
        mWebView.setWebChromeClient(chrome);
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }

            @Override
            public FrameLayout getWebParentLayout() {
                return mWebParent;
            }
        };
    }

    /** Adds a JavaScript object; under STRICT_CHECK only one with @JavascriptInterface methods. */
    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                if (mBuilder.mSecurityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
                    throw new IllegalArgumentException(object.getClass().getName() + " has no @JavascriptInterface method");
                }
                mWebView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    private static boolean hasJavascriptInterface(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
                mWebView.resumeTimers();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
                mWebView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                if (mWebView.getParent() instanceof ViewGroup) ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
            }
        };
    }

    /** Back goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        // This stub checks only the page history, unlike the library, which first lets Back close
        // a full-screen video.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return mBuilder.mPermissionInterceptor;
    }

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, parent, index, lp));
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return setAgentWebParent(parent, -1, lp);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            mBuilder = builder;
        }

        /** The default bar, in this colour (-1 for the default) and height in dp. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            mBuilder.mDefaultIndicator = true;
            mBuilder.mIndicatorColor = color;
            mBuilder.mIndicatorHeightDp = heightDp;
            return mBuilder;
        }

        public CommonBuilder setCustomIndicator(BaseIndicatorView indicator) {
            mBuilder.mIndicator = indicator;
            return mBuilder;
        }
    }

    public static final class CommonBuilder {
        private final Activity mActivity;
        private final ViewGroup mParent;
        private final int mIndex;
        private final ViewGroup.LayoutParams mLayoutParams;
        private boolean mDefaultIndicator;
        private int mIndicatorColor = -1;
        private int mIndicatorHeightDp;
        private BaseIndicatorView mIndicator;
        private IAgentWebSettings mSettings;
        private IWebLayout mWebLayout;
        private WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;
        private PermissionInterceptor mPermissionInterceptor;
        private SecurityType mSecurityType = SecurityType.DEFAULT_CHECK;
        private AgentWebUIControllerImplBase mUIController;
        private int mErrorLayout = -1;
        private int mErrorClickId = -1;
        private final List<MiddlewareWebChromeBase> mMiddlewareChromes = new ArrayList<>();
        private final List<MiddlewareWebClientBase> mMiddlewareClients = new ArrayList<>();
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
        private boolean mInterceptUnknownUrl;

        CommonBuilder(Activity activity, ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            mActivity = activity;
            mParent = parent;
            mIndex = index;
            mLayoutParams = lp;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            mSettings = settings;
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout webLayout) {
            mWebLayout = webLayout;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            mPermissionInterceptor = interceptor;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            mSecurityType = type;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            mUIController = controller;
            return this;
        }

        /** The view shown over a main page that failed; a click on clickId (-1: anywhere) reloads. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            mErrorLayout = layoutRes;
            mErrorClickId = clickId;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            mMiddlewareChromes.add(middleware);
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            mMiddlewareClients.add(middleware);
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            mOpenOtherPageWays = ways;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            mInterceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;
        private boolean mReady;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!mReady) {
                mAgentWeb.create();
                mReady = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && url.length() > 0) mAgentWeb.mWebView.loadUrl(url);
            return mAgentWeb;
        }
    }

    /** The frame around the page: the WebView or web layout, the indicator and the error view. */
    static final class WebParentLayout extends FrameLayout {
        private final int mErrorLayout;
        private final int mErrorClickId;
        private View mErrorView;
        private boolean mError;

        WebParentLayout(Context context, int errorLayout, int errorClickId) {
            super(context);
            mErrorLayout = errorLayout;
            mErrorClickId = errorClickId;
        }

        void resetError() {
            mError = false;
        }

        boolean hasError() {
            return mError;
        }

        void showErrorView() {
            mError = true;
            if (mErrorLayout == -1) return;
            if (mErrorView == null) {
                mErrorView = LayoutInflater.from(getContext()).inflate(mErrorLayout, this, false);
                View click = mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickId);
                if (click != null) {
                    click.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideErrorView();
                            WebView webView = findWebView(WebParentLayout.this);
                            if (webView != null) webView.reload();
                        }
                    });
                }
                addView(mErrorView);
            }
            mErrorView.setVisibility(VISIBLE);
            mErrorView.bringToFront();
        }

        void hideErrorView() {
            if (mErrorView != null) mErrorView.setVisibility(GONE);
        }

        private static WebView findWebView(ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof WebView) return (WebView) child;
                if (child instanceof ViewGroup) {
                    WebView found = findWebView((ViewGroup) child);
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
