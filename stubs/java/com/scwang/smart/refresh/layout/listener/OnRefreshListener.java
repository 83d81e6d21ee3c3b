// Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh); Central's 2.0.5 is built against
// the pre-AndroidX support library (README): told when a pull starts a refresh.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
