// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: hands the
// WebView the listener of its downloads.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
