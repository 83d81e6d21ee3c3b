// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: gives the
// WebView AgentWeb works and the frame around it.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebCreator {
    WebView getWebView();

    FrameLayout getWebParentLayout();
}
