package com.privirel.mvp.ui.widget.page;

import androidx.annotation.ColorRes;

import com.privirel.R;

/**
 * Reading backgrounds in the order of the setting dialog's list; ReadSettings keeps the choice
 * by ordinal. The two VIP backgrounds are the fifth and sixth entries.
 */
public enum NewVersionPageStyle {
    NEW_BG_1(R.color.nb_read_bg_1, R.color.nb_read_font_1),
    NEW_BG_2(R.color.nb_read_bg_3, R.color.nb_read_font_3),
    NEW_BG_3(R.color.nb_read_bg_5, R.color.nb_read_font_5),
    NEW_BG_4(R.color.nb_read_bg_7, R.color.nb_read_font_7),
    NEW_BG_VIP_BLUE(R.color.nb_read_bg_vip_blue, R.color.nb_read_font_7),
    NEW_BG_VIP_GREEN(R.color.nb_read_bg_vip_green, R.color.nb_read_font_5),
    NIGHT(R.color.nb_read_bg_night, R.color.nb_read_font_night);

    private int bgColor;
    private int fontColor;

    NewVersionPageStyle(@ColorRes int bgColor, @ColorRes int fontColor) {
        this.bgColor = bgColor;
        this.fontColor = fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }
}
