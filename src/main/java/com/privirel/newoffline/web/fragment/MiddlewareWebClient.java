package com.privirel.newoffline.web.fragment;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.privirel.offline.DebugLog;
import com.just.agentweb.MiddlewareWebClientBase;

/**
 * The web fragments' link in AgentWeb's client chain: each url the page opens is logged, then
 * handed on to the next client. Subclasses answer true for the urls they handle themselves.
 */
public class MiddlewareWebClient extends MiddlewareWebClientBase {
    private static final String TAG = "MiddlewareWebClient";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DebugLog.logDebug(TAG, "shouldOverrideUrlLoading:" + url);
        // super hands the url to the next client in the chain, and its answer is returned
        // unchanged.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * WebView calls this form, with a request, on newer systems; both forms log, so each url is
     * logged whichever is called.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        DebugLog.logDebug(TAG, "shouldOverrideUrlLoading:" + request.getUrl());
        return super.shouldOverrideUrlLoading(view, request);
    }
}
