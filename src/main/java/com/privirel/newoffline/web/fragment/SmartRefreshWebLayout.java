package com.privirel.newoffline.web.fragment;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.privirel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The web fragment's page layout: BrowserLayout (the WebView under a pull-to-refresh, with the
 * loading, load-error and no-network views of layout_browser) under the names the fragment calls.
 * By their ids BrowserLayout's showErrorState shows the loading view (loading_view), showLoading
 * the load error (load_err) and showEmptyState the no-network view (load_err_no_net).
 */
public class SmartRefreshWebLayout extends BrowserLayout {
    private TextView loadTimeView;

    public SmartRefreshWebLayout(Activity activity) {
        super(activity);
        // load_time must be in layout_browser, or showLoadTime fails on a null view.
        loadTimeView = getLayout().findViewById(R.id.load_time);
    }

    /**
     * The WebView the page's own JavaScript objects are added to.
     */
    public WebView getBridgeWebView() {
        return currentWebView();
    }

    public void initLayout() {
        ((SmartRefreshLayout) getLayout()).setEnableRefresh(true);
    }

    /**
     * The loading view covers the page until it has loaded.
     */
    public void prepareLoad() {
        // showErrorState is the one that shows loading_view; see the class note for the swapped
        // names.
        showErrorState();
    }

    public void setProgress(int progress) {
        updateProgress(progress);
    }

    public void onLoadStarted() {
        // Progress restarts at 0 for each load and is set to 100 on finish, whatever was last
        // reported.
        updateProgress(0);
    }

    public void onLoadFinished() {
        updateProgress(100);
    }

    public void showLoadTime(String time) {
        // time is in milliseconds, e.g. "350" shows as "350ms".
        loadTimeView.setText(time + "ms");
    }

    public void showContent() {
        showWebView();
    }

    public void showLoadError() {
        showLoading();
    }

    public void showNoNetwork() {
        showEmptyState();
    }
}
