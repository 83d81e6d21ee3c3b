package com.privirel.mvp.ui.browser;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * AgentWeb's dialogs for the web pages, shown on the page's activity: the question before a
 * link is opened in another app. Nothing is asked once the activity is closing.
 */
public class UIController extends AgentWebUIControllerImplBase {
    private Activity mActivity;

    public UIController(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onOpenPagePrompt(WebView view, String url, Handler.Callback callback) {
        // No prompt is shown once the activity is gone or finishing, and the callback is then
        // never called, so the link is not opened.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        super.onOpenPagePrompt(view, url, callback);
    }
}
