package com.privirel.mvp.contract;

import com.privirel.base.BaseView;

import org.json.JSONObject;

/**
 * Pop-up callbacks, shared by the screens that show server pop-ups (home and reader).
 */
public interface PopupView extends BaseView {

    /**
     * gor_getPopInfoNewUserShow takes the same three arguments; the JSONObject holds the pop-up's
     * data, which each implementing screen reads.
     */
    void gor_getPopInfoSucess(String actionId, JSONObject jsonObject, String popid);

    void gor_getPopInfoNewUserShow(String actionId, JSONObject jsonObject, String popid);

    void gor_getPopInfoFailure(String error);

    void gor_getPopConfigSucess();

    void gor_getPopConfigXinYongHu();
}
