/*
 * Callbacks for the main screen, which extend PopupView. They cover user info, offline and app
 * version checks, popup info and config, and exit data. They also cover transfer code and
 * entrance, bulk shelf results, invites and the unread message count.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.BulkAddEntity;
import com.privirel.mvp.model.entity.GorInviteResultEntity;
import com.privirel.mvp.model.entity.GorInvitedStatusEntity;
import com.privirel.mvp.model.entity.GorUserEntity;
import com.privirel.mvp.model.entity.GorUserMessageEntity;
import com.privirel.mvp.model.entity.GorVersionEntity;
import com.privirel.mvp.model.entity.WisTransferCodeGetEntity;
import com.privirel.mvp.model.entity.WisTransferEntranceEntity;
import com.privirel.newoffline.bean.GorCheckVersionBeanEntity;

import org.json.JSONObject;

public interface MainView extends PopupView {
    void gor_getUserInfo(GorUserEntity bean);

    void gor_getOfflineVerSuccess(GorCheckVersionBeanEntity checkVersionBeanEntity);

    void gor_requestVersionUpdateSucess(GorVersionEntity version);

    /**
     * New-user popups and general popups share the same parameters: an action id, a raw JSON
     * payload and a popup id.
     */
    void gor_getPopInfoNewUserShow(String actionId, JSONObject jsonObject, String popid);

    void gor_getPopInfoSucess(String actionId, JSONObject jsonObject, String popid);

    /**
     * Popup failure passes an error string.
     */
    void gor_getPopInfoFailure(String error);

    void gor_getPopConfigSucess();

    void gor_getPopConfigXinYongHu();

    void gor_exitData(JSONObject exitData);

     void getTransferCodeSuccess(WisTransferCodeGetEntity codeGetBean);

     void getTransferEntranceSuccess(WisTransferEntranceEntity transferEntranceEntity);

     /**
      * Shares the BulkAddEntity.DataBean array type with BookShelfView.
      */
     void getAllBookShelfSuccess(BulkAddEntity.DataBean[] bookEntities);

    void gor_getInviteInfoSucess(GorInvitedStatusEntity invitedStatusEntity);

    void gor_inviteCodeResult(GorInviteResultEntity inviteResultEntity);

    void gor_getUserMsgNum(GorUserMessageEntity predictEntity);
}
