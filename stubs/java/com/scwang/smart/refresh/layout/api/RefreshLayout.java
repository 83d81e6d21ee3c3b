// Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh); Central's 2.0.5 is built against
// the pre-AndroidX support library (README): what a refresh listener is handed.
package com.scwang.smart.refresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishRefresh();

    boolean isRefreshing();
}
