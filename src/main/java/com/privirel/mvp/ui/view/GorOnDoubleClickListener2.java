package com.privirel.mvp.ui.view;

/**
 * The same debounced click as {@link GorOnDoubleClickListener}, under the name its callers use.
 */
public abstract class GorOnDoubleClickListener2 extends GorOnDoubleClickListener {
}
