/*
 * Collects the string values that name events, plus small nested data classes. The first block
 * defines each key's text. The second block gives extra names that copy those values during class
 * initialization. For instance, webRefreshEvent and EVENT_USER_INFO_CHANGED both equal
 * "WebRefresh" and match wherever the value is compared. The marker classes are empty, and each
 * holder class wraps one or two fields behind getters and, for some, setters.
 */
package com.privirel.event;

import com.privirel.mvp.model.entity.GorFirstBuyDialogEntity;

/***
 * 所有的事件key
 */
public class EventKeys {

    /**
     * Events match on the exact string, so code should refer to these fields rather than retype
     * the text. The fields are public static but not final, so they are not compile-time
     * constants. They cannot be used as switch case labels or annotation values, and any code may
     * reassign them at runtime.
     */
    public static String SHOW_DIALOG_VIEW="showDialogView";
    public static String REFRESH_OFFLINE_WEB="RefreshOfflineWeb";//离线状态刷新webview;
    public static String REFRESH_ALL_WEB="RefreshAllWeb";
    public static String REFRESH_AVATAR="refreshAvatar";//刷新头像状态
    public static String FIRST_BUY="FisrtBuy";//首次购买弹窗信息
    public static String LIKE_CHANGE="LikeChange";//点赞取消点赞信息
    public static String IMPORT_BOOK_FINISH="importBookFinish";//导入书籍完成
    public static String SHARE_SUCCESS="ShareSuccess";//分享成功的回调
    public static String UPDATE_COMMENT="updateComment";
    /**
     * webview刷新
     */
    public static String WEB_REFRESH= "WebRefresh";//webview刷新
    /**
     * webview加载完成
     */
    public static String WEB_LOAD_SUCCESS = "WebLoadSuccess";//webview加载完成
    public static String INSERT_COLLECT="insertCollect";
    public static String ORDER_TITLE="OrderTitle";
    public static String BOOK_DETAIL_ZAN_SUCCESS="BookDetailZanSuccess";
    public static String SHELF_DISMISS="ShelfDissmiss";
    public static String SAVE_LIKE="saveLike";
    public static String HAVE_NET="HaveNet";//有网络
    public static String NO_NET="NoNet";//无网络
    public static String WEB_UPLOAD_DATA="WebUploadData";
    public static String GO_SHARE="goShare";
    public static String SHARE_DONE="ShareDone";
    public static String REFRESH_FACEBOOK_INFO_MESSAGE="RefreshFacebookInfoMessage";
    public static String COMMENT_SUCCESS="CommentSuccess";
    public static String SHIELD_OR_BLACKLIST_SUCCESS="ShieldOrBlackListSuccess";
    public static String WEB_FINISH="WebFinish";
    public static String UPDATE_BOOK_SHELF="updateBookShelf";
    public static String PAY_SUCCESS="PaySuccess";
    public static String CLOSE_AD_VIEW="closeAdView";
    public static String OPEN_AD_VIEW="openAdView";
    public static String COVER_TAB="coverTab";
    public static String DISCOVER_TAB="disCoverTab";
    public static String OPEN_DRAWER="openDrawer";
    public static String UPLOAD_ICON="uploadIcon";
    public static String END_REFRESH="endRefresh";
    public static String REFRESH_RECENT_READ="refreshRecentRead";
    public static String REMOVE_BOOK_SHELF="removeBookShelf";
    public static String TEXT_JIANJU_CHANGED="TextJIANJUChanged";
    public static String DOWNLOAD_SUCCESS="DownloadSuccess";
    public static String SHOW_NEW_USER="showNewUser";
    public static String LOAD_INVITE_STATUS="loadInviteStatus";
    public static String DOWNLOAD_CHANGE="downloadChange";

    /**
     * The names publishers and observers use. Each holds the value of its constant above, so two
     * names for one event meet on the same channel.
     */
    public static String webRefreshEvent = WEB_REFRESH;
    /**
     * EVENT_USER_INFO_CHANGED takes the value of WEB_REFRESH, so a user-info change and a webview
     * refresh are the same event. Each alias copies its value once, at class initialization, so
     * reassigning WEB_REFRESH afterwards leaves the alias unchanged.
     */
    public static String EVENT_USER_INFO_CHANGED = WEB_REFRESH;
    public static String coverTabEvent = COVER_TAB;
    public static String EVENT_COVER_TAB = COVER_TAB;
    public static String disCoverTabEvent = DISCOVER_TAB;
    public static String EVENT_DISCOVER_TAB = DISCOVER_TAB;
    public static String openDrawerEvent = OPEN_DRAWER;
    /**
     * Takes the value of SHELF_DISMISS, so leaving edit mode and dismissing the shelf share one
     * key.
     */
    public static String EVENT_EXIT_EDIT_MODE = SHELF_DISMISS;
    public static String closeAdViewEvent = CLOSE_AD_VIEW;
    public static String openAdViewEvent = OPEN_AD_VIEW;
    public static String uploadIconEvent = UPLOAD_ICON;
    public static String refreshFacebookInfoEvent = REFRESH_FACEBOOK_INFO_MESSAGE;
    public static String refreshAllWebEvent = REFRESH_ALL_WEB;
    public static String refreshOfflineWebEvent = REFRESH_OFFLINE_WEB;
    public static String endRefreshEvent = END_REFRESH;
    public static String insertCollectEvent = INSERT_COLLECT;
    public static String orderTitleEvent = ORDER_TITLE;
    public static String updateBookShelfEvent = UPDATE_BOOK_SHELF;
    public static String removeBookShelfEvent = REMOVE_BOOK_SHELF;
    public static String refreshRecentReadEvent = REFRESH_RECENT_READ;
    public static String downloadSuccessEvent = DOWNLOAD_SUCCESS;
    public static String downloadChangeEvent = DOWNLOAD_CHANGE;
    public static String showNewUserEvent = SHOW_NEW_USER;
    public static String EVENT_SHOW_NEWUSER = SHOW_NEW_USER;
    public static String likeChangeEvent = LIKE_CHANGE;
    public static String saveLikeEvent = SAVE_LIKE;
    public static String commentSuccessEvent = COMMENT_SUCCESS;
    public static String shieldOrBlackListSuccessEvent = SHIELD_OR_BLACKLIST_SUCCESS;
    public static String updateCommentEvent = UPDATE_COMMENT;
    public static String textSpacingChangedEvent = TEXT_JIANJU_CHANGED;
    public static String EVENT_AVATAR_UPLOADED = REFRESH_AVATAR;
    public static String EVENT_FIRST_BUY = FIRST_BUY;
    public static String EVENT_LOAD_INVITE_STATUS = LOAD_INVITE_STATUS;

    /**
     * This class and every marker class after it declare no fields, methods or constructors, so
     * instances carry no data and only their type tells them apart.
     */
    public static class RefreshMarker {
    }

    //加载
    public static class LoadMarker {
    }

    //搜索
    public static class SearchMarker {
    }

    //缓存
    public static class CacheMarker {
    }

    //同步
    public static class SyncMarker {
    }

    //下载
    public static class DownloadMarker {
    }

    //分享
    public static class ShareMarker {
    }

    //章节
    public static class ChapterMarker {
    }

    //时间
    public static class TimeMarker {
    }

    //徽章
    public static class BadgeMarker {
    }

    //标签
    public static class TagMarker {
    }

    //提示
    public static class TipMarker {
    }

    //预览
    public static class PreviewMarker {
    }

    //目录
    public static class MenuMarker {
    }

    //颜色
    public static class ColorMarker {
    }

    //封面
    public static class CoverMarker {
    }

    //视图
    public static class ViewMarker {
    }

    //状态
    public static class StateMarker {
    }

    //主题
    public static class ThemeMarker {
    }

    //抽屉
    public static class DrawerMarker {
    }

    //广告
    public static class AdMarker {
    }

    //启动
    public static class LaunchMarker {
    }

    //设置
    public static class SettingMarker {
    }


    //会话
    public static class SessionMarker {
    }

    //文字
    public static class FontMarker {
    }

    //阅读
    public static class ReaderMarker {
    }

    //分页
    public static class PageMarker {
    }

    //书架
    public static class ShelfMarker {
    }

    //提示
    public static class ToastMarker {
    }


    /**
     * UrlHolder, MessageHolder, TagHolder and ContentHolder each wrap one String, which stays null
     * until its setter is called.
     */
    public static class UrlHolder {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Nothing in this class assigns title, so getTitle returns null on a new instance.
     */
    public static class TitleHolder {

        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class MessageHolder {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class TagHolder {

        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public static class ContentHolder {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * The text is fixed by the constructor and there is no setter, so each instance keeps the
     * string it was built with, which may be null.
     */
    public static class TextHolder {

        private String text;

        public TextHolder(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Title and summary are set independently and both start as null, so either one may be filled
     * while the other is not.
     */
    public static class SummaryHolder {

        private String title;
        private String summary;

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * value starts at 0 for a new instance.
     */
    public static class CounterHolder {

        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * label is a public field with no accessors and is read and written directly.
     */
    public static class LabelHolder {

        public String label;
    }

    /**
     * name and id have only getters and nothing in this class assigns them, so a new instance
     * reads null and 0.
     */
    public static class RecordInfo {
        private String name;
        private int id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
    /**
     * Wraps a GorFirstBuyDialogEntity behind a getter only; nothing in this class assigns it, so a
     * new instance returns null.
     */
    public static class FirstBuyHolder {

        private GorFirstBuyDialogEntity entity;

        public GorFirstBuyDialogEntity getEntity() {
            return entity;
        }
    }
}
