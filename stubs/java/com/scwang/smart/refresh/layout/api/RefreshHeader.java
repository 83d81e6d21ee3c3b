// Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh); Central's 2.0.5 is built against
// the pre-AndroidX support library (README): the view shown above the content while pulling and
// refreshing.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** The pull has moved; percent is 1 at the height that starts a refresh. */
    void onMoving(float percent);

    void onFinish(RefreshLayout layout, boolean success);
}
