package com.privirel.mvp.ui.view;

/**
 * The same debounced click as {@link GorOnDoubleClickListener}, under the name its caller uses.
 */
public abstract class GorOnDoubleClickListener3 extends GorOnDoubleClickListener {
}
