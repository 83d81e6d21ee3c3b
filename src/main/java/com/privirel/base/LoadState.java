package com.privirel.base;

/**
 * The load views a screen switches between (BaseActivity.switchLoadView).
 */
public enum LoadState {
    /**
     * Keep this order; ordinal() changes if constants move.
     */
    SUCCESS,
    LOADING_CENTER_DIALOG,
    LOADING_WHITE_BG,
    NO_NETWORK,
    ERROR
}
