package com.privirel.utils;

/**
 * 可刷新页面: a store page that its host asks to refresh, or to retry after an error.
 */
public interface RefreshableView {

    /**
     * The host's flag is passed through as given; the implementer decides what it means.
     */
    void refreshView(boolean refresh);

    void retryView(boolean retry);
}
