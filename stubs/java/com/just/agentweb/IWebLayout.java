// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: a layout that
// brings its own WebView; AgentWeb puts the layout in its parent and works the WebView inside it.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    T getWebView();
}
