package com.privirel.mvp.ui.widget.page;

/**
 * The backgrounds of the old reading page. Only their first entry is still read, when
 * ReadSettings moves an old choice onto NewVersionPageStyle.
 */
public enum GorPageStyle {
    BG_0
}
