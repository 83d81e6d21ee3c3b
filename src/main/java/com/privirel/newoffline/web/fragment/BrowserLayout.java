/*
 * Supplies AgentWeb with its view tree through IWebLayout: it inflates layout_browser and hands
 * back the SmartRefreshLayout as the container and the WebView inside it as the browser. The
 * constructor finds every child view, sets up the WebView and the refresh header, and starts in
 * the error state. The four show methods switch visibility between the WebView and three overlay
 * layouts. Both retry buttons go back to the error state and reload the same WebView, so callers
 * change the screen state only through these methods.
 */
package com.privirel.newoffline.web.fragment;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.gyf.barlibrary.ImmersionBar;
import com.just.agentweb.IWebLayout;
import com.privirel.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrowserLayout implements IWebLayout {
    private Activity activity;
    private SmartRefreshLayout refreshLayout;
    private MaterialHeader refreshHeader;
    private WebView webView;
    private ProgressBar progressBar;

    private LinearLayout emptyLayout;
    private LinearLayout errorLayout;
    private LinearLayout loadingLayout;

    private TextView actionTextView;
    private TextView detailTextView;
    private TextView tipTextView;
    private TextView titleTextView;
    private TextView retryTextView;
    private TextView startTextView;
    private TextView reloadTextView;

    private ImageView errorImage;

    /**
     * Set to the creation time in milliseconds in the constructor.
     */
    private long startTime;

    public BrowserLayout(Activity activity) {
        this.activity = activity;

        startTime = System.currentTimeMillis();

        // Inflated with a null parent, so the layout is not attached here; AgentWeb attaches the
        // refresh layout returned by getLayout.
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_browser, null);
        refreshLayout = layout.findViewById(R.id.smart_refresh);
        refreshHeader = (MaterialHeader) refreshLayout.getRefreshHeader();

        webView = refreshLayout.findViewById(R.id.webview);
        progressBar = refreshLayout.findViewById(R.id.progress);
        // When dark status-bar text is not supported, the progress bar gets a top margin equal to
        // the status bar height. The cast needs the progress bar's parent in layout_browser to be
        // a RelativeLayout.
        if(!ImmersionBar.isSupportStatusBarDarkFont()){
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)progressBar.getLayoutParams();
            layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(activity),0,0);
            progressBar.setLayoutParams(layoutParams);
        }

        emptyLayout = layout.findViewById(R.id.load_err_no_net);
        loadingLayout = layout.findViewById(R.id.load_err);
        retryTextView = layout.findViewById(R.id.tv_retry_no_net);
        reloadTextView = layout.findViewById(R.id.tv_retry);
        errorLayout = layout.findViewById(R.id.loading_view);
        startTextView = layout.findViewById(R.id.start);
        titleTextView = layout.findViewById(R.id.start_load);
        tipTextView = layout.findViewById(R.id.end_load);
        detailTextView = layout.findViewById(R.id.load_time);
        actionTextView = layout.findViewById(R.id.pre_time);

        // Remote WebView debugging follows the app's debuggable flag: it is on only when
        // FLAG_DEBUGGABLE is set in the application info.
        WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        errorImage = layout.findViewById(R.id.loaing_img);

        // Runs the same lookups again if the first search found no WebView.
        if(webView == null){
            refreshLayout = layout.findViewById(R.id.smart_refresh);
            refreshHeader = (MaterialHeader) refreshLayout.getRefreshHeader();

            webView = refreshLayout.findViewById(R.id.webview);
        }
        // 开启硬件加速
        try{
            // Puts the WebView on a hardware layer and turns on JavaScript; any exception thrown
            // by these calls is caught and ignored.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
        }catch (Exception e){

        }


        //设置 Header 颜色
        refreshHeader.setColorSchemeColors(activity.getResources().getColor(R.color.colorAccent));

        // The initial state shows errorLayout and starts the Glide image load before any page has
        // loaded.
        showErrorState();

        // 重新加载
        reloadTextView.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                showErrorState();
                webView.reload();
            }
        });

        retryTextView.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                showErrorState();
                webView.reload();
            }
        });
    }

    /**
     * Returns the same instance as getWebView.
     */
    public WebView currentWebView(){
        return webView;
    }

    /**
     * A value of 100 and any other value both hide the bar; only values below 100 are also written
     * to the bar.
     */
    public void updateProgress(int progress) {
        try{
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            }else {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(progress);
            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return refreshLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return webView;
    }

    //显示web
    public void showWebView(){
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows loadingLayout alone and hides the WebView, so page content is covered until
     * showWebView is called.
     */
    public void showLoading() {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
    }

    /**
     * Same pattern as showLoading, but emptyLayout is the one overlay shown.
     */
    public void showEmptyState() {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    /**
     * Unlike the other states, this leaves the WebView's visibility as it was. Each call starts a
     * new Glide load of loading_image into errorImage, bound to the activity's lifecycle.
     */
    public void showErrorState(){
        errorLayout.setVisibility(View.VISIBLE);
        Glide.with(activity).load(R.drawable.loading_image).into(errorImage);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * This method, onDestroy, setTitle, onPause and onRefresh have empty bodies and change nothing
     * when called.
     */
    public void onResume() {

    }

    public void onDestroy() {

    }

    public void setTitle(String title) {

    }

    public void onPause() {

    }

    public void onRefresh() {

    }
}
