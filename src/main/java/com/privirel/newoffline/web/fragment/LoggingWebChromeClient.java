/*
 * Middleware chrome client that logs JavaScript alerts and progress changes under the tag "Info",
 * then passes each call on to the next client in the chain.
 */
package com.privirel.newoffline.web.fragment;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

public class LoggingWebChromeClient extends MiddlewareWebChromeBase {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        Log.i("Info", "onJsAlert:" + url);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The super call comes first so the chain runs before the log; the progress value itself
        // is not logged.
        super.onProgressChanged(view, newProgress);
        Log.i("Info", "onProgressChanged:");
    }
}
