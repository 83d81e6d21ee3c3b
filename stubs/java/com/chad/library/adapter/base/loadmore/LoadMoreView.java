// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
// the load-more row; a subclass names its layout and the views of the loading, failed and end
// states, and the row shows the view of the current state.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    public boolean isLoadEndGone() {
        return mLoadMoreEndGone;
    }

    /** Hides the three state views, then shows the one of the current state (ids may be shared). */
    public void convert(BaseViewHolder holder) {
        int[] ids = {getLoadingViewId(), getLoadFailViewId(), getLoadEndViewId()};
        for (int id : ids) {
            // A nonzero id with no view in the row is skipped here; the library calls setGone on
            // it and throws.
            if (id != 0 && holder.getView(id) != null) holder.setGone(id, false);
        }
        int shown = mLoadMoreStatus == STATUS_LOADING ? ids[0]
                : mLoadMoreStatus == STATUS_FAIL ? ids[1]
                : mLoadMoreStatus == STATUS_END ? ids[2] : 0;
        if (shown != 0 && holder.getView(shown) != null) holder.setGone(shown, true);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
