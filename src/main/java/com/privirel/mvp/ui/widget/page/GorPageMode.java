package com.privirel.mvp.ui.widget.page;

/**
 * How a page turn is animated. ReadSettings keeps the choice by ordinal, so the order stays.
 */
public enum GorPageMode {
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
