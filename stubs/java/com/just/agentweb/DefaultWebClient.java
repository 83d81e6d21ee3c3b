// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: the head of
// AgentWeb's WebViewClient chain: after the app's own client, a link to another scheme (intent:,
// market:, tel:, ...) opens another app directly, after asking, or not at all; a scheme no app
// takes is stopped when unknown URLs are intercepted; a failed main page shows the error view.
package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private final Activity mActivity;
    private final WebViewClient mClient;
    private final OpenOtherPageWays mWays;
    private final boolean mInterceptUnknownUrl;
    private final AgentWebUIControllerImplBase mUIController;
    private final AgentWeb.WebParentLayout mParent;

    DefaultWebClient(Activity activity, WebViewClient client, OpenOtherPageWays ways, boolean interceptUnknownUrl,
                     AgentWebUIControllerImplBase uiController, AgentWeb.WebParentLayout parent) {
        mActivity = activity;
        mClient = client != null ? client : new WebViewClient();
        mWays = ways != null ? ways : OpenOtherPageWays.ASK;
        mInterceptUnknownUrl = interceptUnknownUrl;
        mUIController = uiController != null ? uiController : new AgentWebUIControllerImplBase();
        mParent = parent;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (mClient.shouldOverrideUrlLoading(view, request)) return true;
        return handleOtherScheme(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mClient.shouldOverrideUrlLoading(view, url)) return true;
        return handleOtherScheme(view, url);
    }

    private boolean handleOtherScheme(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")
                || url.startsWith("javascript:") || url.startsWith("about:") || url.startsWith("data:")) {
            return false;
        }
        final Intent intent;
        try {
            intent = url.startsWith("intent://") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return mInterceptUnknownUrl;
        }
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) return mInterceptUnknownUrl;
        switch (mWays) {
            case DERECT:
                mActivity.startActivity(intent);
                return true;
            case ASK:
                mUIController.onOpenPagePrompt(view, url, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == 1) mActivity.startActivity(intent);
                        return true;
                    }
                });
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mParent != null) mParent.resetError();
        mClient.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mParent != null && !mParent.hasError()) mParent.hideErrorView();
        mClient.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (mParent != null && failingUrl != null && failingUrl.equals(view.getUrl())) mParent.showErrorView();
        mClient.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (mParent != null && request.isForMainFrame()) mParent.showErrorView();
        mClient.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        mClient.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return mClient.shouldInterceptRequest(view, request);
    }
}
