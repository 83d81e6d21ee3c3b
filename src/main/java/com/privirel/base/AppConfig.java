package com.privirel.base;

import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.FileUtils;
import com.privirel.utils.PreferenceHelper;

import java.io.File;

/**
 * Addresses, folders and limits the app reads. The server and web addresses come from
 * assets/config.properties; every other address is built on them. Several names stand for one
 * value (BASE_URL/baseUrl, h5BaseUrl/H5_BASE_URL/webBaseUrl/WEB_BASE_URL, ...): callers use both.
 */
public class AppConfig {

    /** API base of every Retrofit client; ends with "/". */
    public static String BASE_URL = GorAppUtils.readConfigProperty("baseUrl");
    /**
     * Static fields are set in textual order, so every alias must follow the field it copies.
     */
    public static String baseUrl = BASE_URL;
    /**
     * Read on its own from config.properties; it is not derived from baseUrl.
     */
    public static String domain = GorAppUtils.readConfigProperty("domain");

    /** Base of the web pages (index.html#/... routes). */
    public static String h5BaseUrl = GorAppUtils.readConfigProperty("h5BaseUrl");
    /**
     * These aliases copy the value once, at class load. Reassigning h5BaseUrl later leaves them,
     * and the page URLs below, unchanged.
     */
    public static String H5_BASE_URL = h5BaseUrl;
    public static String WEB_BASE_URL = h5BaseUrl;
    public static String webRootUrl = h5BaseUrl;
    /** Online pages until HomeActivity switches to an offline package. */
    public static String webBaseUrl = h5BaseUrl;
    /** Root of the offline pages; OfflinePackageManager moves it to a downloaded package. */
    public static String offlineRootUrl = "file:///android_asset/";

    public static String LOGIN_URL = h5BaseUrl + "index.html#/userlogin.do";
    public static String loginUrl = LOGIN_URL;
    public static String LOGIN_PAGE = LOGIN_URL;
    public static String changeAccountUrl = h5BaseUrl + "index.html#/changeaccount.do";
    public static String feedbackUrl = h5BaseUrl + "index.html#/feedback.do";
    public static String VIP_PAGE_URL = h5BaseUrl + "index.html#/buyvip.do";
    /**
     * Placeholders in braces are replaced by the caller; the braces are sent as-is if left in.
     */
    public static String buyAdVipUrlTemplate = h5BaseUrl + "index.html#/buyadvip.do?fromurl={fromurl}&bid={bid}&chpid={chpid}";
    public static String TRANSFER_CODE_URL = h5BaseUrl + "index.html#/transfercode.do";
    public static String TRANSFER_CODE_HELP_URL = h5BaseUrl + "index.html#/transferhelp.do";
    public static String CONFIRM_LINK_URL = h5BaseUrl + "index.html#/commentrule.do";
    /**
     * The placeholder is spelled {#keyword}, unlike the others.
     */
    public static String SEARCH_KEYWORD_URL = h5BaseUrl + "index.html#/search.do?keyword={#keyword}";
    public static String CATEGORY_URL = h5BaseUrl + "index.html#/category.do?classid={classid}";
    public static String WEB_PAGE_URL = h5BaseUrl + "index.html#/article.do?id={id}";
    public static String PAGE_URL = h5BaseUrl + "index.html#/";

    /** Markers of a whole-book and a free-chapters download; DownloadTask asks the server for the file. */
    public static String DOWNLOAD_ALL_URL = BASE_URL + "downloadallchapters?bid={bid}";
    public static String DOWNLOAD_FREE_URL = BASE_URL + "downloadfreechapters?bid={bid}";
    /** POST books[bid]=chapterid: the shelf's update check. */
    public static String CHECK_BOOK_INFO_URL = BASE_URL + "Bookajax/checkbookinfo.do";
    /** Google Play purchase verification. */
    public static String VERIFY_PAYMENT_URL = BASE_URL + "googlepayverify.do";
    public static String googlePayVerifyUrl = VERIFY_PAYMENT_URL;

    /** Values of the "hs_status" header of an empty chapter reply. */
    public static final String STATUS_CHAPTER_RETRY = "chapter_retry";
    public static final String STATUS_CHPID_ERROR = "chpid_error";
    public static final String STATUS_BOOK_MISSING = "book_missing";
    public static final String STATUS_CHAPTER_ERROR = "chapter_error";

    /** Folders: books unpacked under BOOK_DIR, which is BASE_PATH + "book". */
    public static String BASE_PATH = FileUtils.getAppDirectory();
    /**
     * There is no trailing "/" here, unlike LOG_DIR and apkDownloadDir. Append one before adding a
     * file name.
     */
    public static String BOOK_DIR = BASE_PATH + "book";
    public static String LOG_DIR = BASE_PATH + "log/";
    public static String IMAGE_CACHE_PATH = BASE_PATH + "image";
    public static String apkDownloadDir = BASE_PATH + "apk/";
    public static String updataPath = apkDownloadDir;

    /** Chapters a day that need a video unlock; 0 turns unlocking off. */
    public static int unlockLimitForSex2 = 2;
    /**
     * Same meaning as unlockLimitForSex2, for every other reader.
     */
    public static int unlockLimitForOther = 2;

    /** True when the offline package of the stored version has been downloaded and unpacked. */
    public static boolean isOfflineDownloaded() {
        // "1" is the default and means no package is stored.
        String version = PreferenceHelper.getInstance().getString("offline_version", "1");
        // A stored version whose folder is gone counts as not downloaded. For example, "7" checks
        // <offline root>/7.
        return !"1".equals(version) && new File(CacheManager.getOfflineRootDir(), version).exists();
    }
}
