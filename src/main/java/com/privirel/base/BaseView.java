package com.privirel.base;

/**
 * Marker of the view contracts that presenters call back.
 */
public interface BaseView {
}
