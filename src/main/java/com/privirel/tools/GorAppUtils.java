/*
 * Static helpers shared across the app: they turn in-app link URLs into Intents that open native
 * screens or a web view, read and write small preference values (channel flag, language, selected
 * class ids), and fire background API calls for reminders, event reports, auto-registration and
 * chapter downloads. openUrl and openUrlWithSex test the URL against patterns in a fixed order and
 * use the private parse helpers to pull book and comment ids out of the path. The language helpers
 * read the "lanager" preference written by setLanguage and fall back to the system locale;
 * convertLocaleText and getLanguageCode both build on getLocale. Network calls go through the
 * application's API service on an IO scheduler and only log failures. loadChapterList hands the
 * raw JSON response to saveChaptersToDb, which stores both the raw catalog and one row per
 * chapter.
 */
package com.privirel.tools;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.event.EventKeys;
import com.privirel.mvp.model.api.ApiUrls;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.GorRegisterResponseEntity;
import com.privirel.mvp.model.entity.db.BookChpInfoBean;
import com.privirel.mvp.ui.activity.GoCommentActivity;
import com.privirel.mvp.ui.activity.GorAllCommentActivity;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorBoutiqueActivity;
import com.privirel.mvp.ui.activity.GorCommentDetailActivity;
import com.privirel.mvp.ui.activity.GorFinishBookActivity;
import com.privirel.mvp.ui.activity.GorJingPinActivity;
import com.privirel.mvp.ui.activity.GorRankActivity;
import com.privirel.mvp.ui.activity.GorSearchActivity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.browser.BrowserActivity;
import com.privirel.newoffline.web.BroActivity;
import com.privirel.offline.DebugLog;
import com.privirel.utils.ChineseConverter;
import com.privirel.utils.ContentCodec;
import com.privirel.utils.FileUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.PreferenceHelper;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.SupportLanguageUtil;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

public class GorAppUtils {
    /**
     * Both storage permissions kept in one array, the shape a runtime permission request takes.
     */
    public static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static int defaultIndex = 1;

    /**
     * Opens the web screen with the URL plus book flags. The Boolean parameters are boxed, so null
     * may be passed; it is logged as "null". NEW_TASK lets a non-Activity context start the
     * screen, and EXCLUDE_FROM_RECENTS keeps it out of the recents list.
     */
    public static void startBroActivity(Context context, String url, Boolean collection, String bid, Boolean isFinished) {
        Intent intent = new Intent(context, BroActivity.class);
        intent.putExtra("go_url", url);
        intent.putExtra("collection", collection);
        intent.putExtra("bid", bid);
        intent.putExtra("isFinished", isFinished);
        DebugLog.logError("collection", collection + "");
        DebugLog.logError("bid", bid + "");
        DebugLog.logError("isFinished", isFinished + "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }


    /**
     * True only when the stored sex flag is exactly "nan". Any other value, including null, counts
     * as the other channel, and calling equals on the literal means a null flag doesn't throw.
     */
    public static boolean isMaleMode() {
        if ("nan".equals(MyApplication.getInstance().getSexFlag(MyApplication.getInstance()))) {
            return true;
        }
        return false;
    }
    public static boolean enabled = true;

    /**
     * XORs one byte with the key character at position i modulo the key length, so the key repeats
     * over long input; for key "abc" and i = 4 the character used is 'b'. The char is narrowed to
     * byte after the XOR, so only its low 8 bits count. The key must be non-empty because the
     * index is taken modulo its length.
     */
    public static byte XorTwoString(String key, byte tt, int i) {
        char[] keys = key.toCharArray();
        return (byte) (keys[i % keys.length] ^ tt);
    }

    /**
     * First turns target into bytes with ContentCodec, then XORs every byte using key2 followed by
     * key1 as one repeating key, and finally reads the bytes as UTF-8. The concatenation order
     * matters: swapping key1 and key2 gives a different key stream and different output. Codec or
     * charset failures propagate to the caller.
     */
    public static String xorDecodeString(String target, String key1, String key2) throws Exception {
        byte[] bs = ContentCodec.decode(target);
        for (int i = 0; i < bs.length; i++) {
            bs[i] = XorTwoString(key2 + key1, bs[i], i);
        }
        String result = new String(bs, "utf-8");
        return result;
    }

    /**
     * "[0-9]*" with matches() must cover the whole string, so "123" is true while "12a", "-1" and
     * "1.5" are false. Null and empty input return false before the regex runs, which matters
     * because the pattern on its own would accept an empty string.
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str))
            return false;
        try {
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(str);
            if (isNum.matches()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 启动详情页
     */
    public static void startBookDetail(Context mContext, String bid) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, GorBookCoverDescActivity.class);
        intent.putExtra("bid", bid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mContext.startActivity(intent);
    }


    public static void openUrl(Context mContext, String url) {
        if(TextUtils.isEmpty(url)){
            return;
        }

        // Order of these checks matters. The add-comment test must stay ahead of the plain comment
        // test, because "addcomment/12" also contains "comment/12" and would otherwise open the
        // all-comments screen. "commentdetail/12/34" does not match "comment/[0-9]+" since
        // "comment" there is followed by "d", so the detail check only needs to come before the
        // generic one for clarity.
        if (Pattern.compile("books/[0-9]+").matcher(url).find()) {
            // 是详情页
            Intent intent = new Intent(mContext, GorBookCoverDescActivity.class);
            intent.putExtra("book_detail_url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            mContext.startActivity(intent);
            return;
        } else if (Pattern.compile("addcomment/[0-9]+").matcher(url).find()) {
            // 评论页
            Intent intent = new Intent(mContext, GoCommentActivity.class);
            String bid = parseAddCommentBid(url);
            intent.putExtra("bid", bid);
            mContext.startActivity(intent);
            return;
        } else if (Pattern.compile("commentdetail/[0-9]+/[0-9]+").matcher(url).find()) {
            // 跟帖详情页
            Intent intent = new Intent(mContext, GorCommentDetailActivity.class);
            intent.putExtra("bid", parseCommentDetailBid(url));
            intent.putExtra("comment_id", parseCommentDetailId(url));
            mContext.startActivity(intent);
            return;
        } else if (Pattern.compile("comment/[0-9]+").matcher(url).find()) {
            // 全部评论页
            Intent intent = new Intent(mContext, GorAllCommentActivity.class);
            intent.putExtra("bid", parseCommentBid(url));
            mContext.startActivity(intent);
            return;
        } else if (url.contains("usercenter")&&!url.contains("usercenter_")) {
            // 跳转个人中心
            try {
                Intent intent = new Intent(mContext, HomeActivity.class);
                Bundle b = new Bundle();
                b.putInt("tab", 2);
                intent.putExtras(b);
                mContext.startActivity(intent);
            } catch (Exception e) {
            }
            return;
        } else if (url.contains("search.")) {
            // 跳转搜索
            try {
                Intent intent = new Intent(mContext, GorSearchActivity.class);
                mContext.startActivity(intent);
            } catch (Exception e) {
            }
            return;
        } else if (url.contains("ranklists.do")) {
            //  排行榜
            Intent intent = new Intent(mContext, GorRankActivity.class);
            // An explicit sex_flag in the URL wins; otherwise the channel saved by saveSexFlag is
            // used, and "nv" when nothing has been saved.
            if (url.contains("sex_flag=nan")) {
                intent.putExtra("sex", "nan");
            } else if (url.contains("sex_flag=nv")) {
                intent.putExtra("sex", "nv");
            } else {
                intent.putExtra("sex", MyApplication.getInstance().getSharedPreferences("sex_flag_name", Context.MODE_PRIVATE).getString("sex_flag_key", "nv"));
            }
            mContext.startActivity(intent);
            return;
        } else if (url.contains("category.do")) {
            url = url.replace("position=home&", "");
        }
        //新书上架
        if (url.contains("newbooks.do")) {
            Intent intent = new Intent(mContext, GorBoutiqueActivity.class);
            if (url.contains("sex_flag=nan")) {
                intent.putExtra("sex", "nan");
            } else {
                intent.putExtra("sex", "nv");
            }
            mContext.startActivity(intent);
        } else if (url.contains("jingpin.do")) {
            //精品上架
            Intent intent = new Intent(mContext, GorJingPinActivity.class);
            if (url.contains("sex_flag=nan")) {
                intent.putExtra("sex", "nan");
            } else {
                intent.putExtra("sex", "nv");
            }
            mContext.startActivity(intent);
        } else {
            // Relative paths are rebased onto the H5 base as a hash route, e.g. "/wanben.do"
            // becomes h5BaseUrl + "index.html#/wanben.do". The later contains checks still see the
            // same substrings after this rewrite.
            if (url.startsWith("/")) {
                url = AppConfig.h5BaseUrl + "index.html#" + url;
            }
            if (url.contains("wanben.do")) {
                Intent intent = new Intent(mContext, GorFinishBookActivity.class);
                if (url.contains("sex_flag=nan")) {
                    intent.putExtra("sex", "nan");
                } else {
                    intent.putExtra("sex", "nv");
                }
                mContext.startActivity(intent);
            }else  if (url.contains("ranklists.do")) {
                Intent intent = new Intent(mContext, GorRankActivity.class);
                if (url.contains("sex_flag=nan")) {
                    intent.putExtra("sex", "nan");
                } else {
                    intent.putExtra("sex", "nv");
                }
                mContext.startActivity(intent);
            } else if (url.contains("kefu.do")) {
                // The incoming URL is discarded and a fresh one is built from AppConfig.baseUrl,
                // so query parameters on the original link are not carried over.
                String newUrl = ApiUrls.buildUrl(AppConfig.baseUrl + "kefu.do");
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.putExtra("go_url", newUrl);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.startActivity(intent);
            } else {
                // These rewrites are separate ifs, not else-ifs, so each one tests the URL as left
                // by the previous one. shudancenter.do, buyAdVipRecord.html and buyadvip.do
                // replace the whole URL with an H5 route, while myprofile.do only swaps that path
                // segment.
                if (url.contains("categoryjuhedetails")) {
                    if (url.contains("sex_flag=nan")) {
                        url = ApiUrls.buildUrlWithSex(url, "nan");
                    } else {
                        url = ApiUrls.buildUrlWithSex(url, "nv");
                    }
                }
                if (url.contains("shudancenter.do")) {
                    //书单列表
                    url = AppConfig.h5BaseUrl + "index.html#" + "/shudanlist.do";

                }
                if (url.contains("buyAdVipRecord.html")) {
                    //vip购买记录
                    url = AppConfig.h5BaseUrl + "index.html#" + "/buyviplog.do";

                }
                if (url.contains("myprofile.do")) {
                    //我的资料 替换
                    url = url.replace("myprofile.do", "personal.do");

                }
                if (url.contains("buyadvip.do")) {
                    //充值vip
                    url = AppConfig.h5BaseUrl + "index.html#" + "/buyadvip.do";
                }
                // The final, rewritten URL is the one reported and then loaded.
                StatisticsReporter.reportActivePage(url);
                Intent intent = new Intent(mContext, BroActivity.class);
                intent.putExtra("go_url", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * A shorter routing table than openUrl. There is no empty check, so url must be non-null.
     * "usercenter" is matched without excluding "usercenter_". The sex argument only affects
     * shudancenter.do: "nan" or "nv" is appended as sex_flag, and any other value gives the bare
     * list route. Every other URL, including rankings or new books, goes straight to the web
     * screen.
     */
    public static void openUrlWithSex(Context mContext, String url, String sex) {

        if (Pattern.compile("books/[0-9]+").matcher(url).find()) {
            // 是详情页
            Intent intent = new Intent(mContext, GorBookCoverDescActivity.class);
            intent.putExtra("book_detail_url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            mContext.startActivity(intent);
            return;
        } else if (Pattern.compile("addcomment/[0-9]+").matcher(url).find()) {
            // 评论页
            Intent intent = new Intent(mContext, GoCommentActivity.class);
            String bid = parseAddCommentBid(url);
            intent.putExtra("bid", bid);
            mContext.startActivity(intent);
            return;
        } else if (Pattern.compile("commentdetail/[0-9]+/[0-9]+").matcher(url).find()) {
            // 跟帖详情页
            Intent intent = new Intent(mContext, GorCommentDetailActivity.class);
            intent.putExtra("bid", parseCommentDetailBid(url));
            intent.putExtra("comment_id", parseCommentDetailId(url));
            mContext.startActivity(intent);
            return;
        } else if (Pattern.compile("comment/[0-9]+").matcher(url).find()) {
            // 全部评论页
            Intent intent = new Intent(mContext, GorAllCommentActivity.class);
            intent.putExtra("bid", parseCommentBid(url));
            mContext.startActivity(intent);
            return;
        } else if (url.contains("usercenter")) {
            // 跳转个人中心
            try {
                Intent intent = new Intent(mContext, HomeActivity.class);
                Bundle b = new Bundle();
                b.putInt("tab", 2);
                intent.putExtras(b);
                mContext.startActivity(intent);
            } catch (Exception e) {
            }
            return;
        } else if (url.contains("shudancenter.do")) {
            if (TextUtils.equals(sex, "nan")) {
                url = AppConfig.h5BaseUrl + "index.html#" + "/shudanlist.do?sex_flag=nan";

            } else if (TextUtils.equals(sex, "nv")) {
                url = AppConfig.h5BaseUrl + "index.html#" + "/shudanlist.do?sex_flag=nv";
            } else {
                url = AppConfig.h5BaseUrl + "index.html#" + "/shudanlist.do";
            }

        }
        StatisticsReporter.reportActivePage(url);
        Intent intent = new Intent(mContext, BroActivity.class);
        intent.putExtra("go_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mContext.startActivity(intent);
    }

    /**
     * 组装上报参数（未发送）
     */
    public static void buildReportParams(String bid, String type, String clientId) {
        if (type != null && clientId != null && clientId.length() != 0 && type.length() != 0) {
            List<BasicNameValuePair> params = new ArrayList<>();
            if (bid != null && bid.length() != 0) {
                params.add(new BasicNameValuePair("bid", bid));
            }
            params.add(new BasicNameValuePair("type", type));
            params.add(new BasicNameValuePair("client_id", clientId));
        }
    }

    /**
     * Writes the same preference file and key that openUrl reads for its ranking default. commit()
     * writes synchronously and blocks the caller until the write finishes.
     */
    public static void saveSexFlag(Context mContext, String sex) {
        SharedPreferences sp = mContext.getSharedPreferences("sex_flag_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sex_flag_key", sex);
        System.out.println("保存了频道" + sex);
        editor.commit();
    }

    public static void submitUpdateReminder(String bid, String id, String shumu_subscribe) {

        // All three arguments must be non-null; an empty value in any of them skips the request
        // entirely.
        if (bid.length() == 0) {
            return;
        }

        if (id.length() == 0) {
            return;
        }

        if (shumu_subscribe.length() == 0) {
            return;
        }
        DebugLog.logError("提交更新提醒", bid + "," + shumu_subscribe + "," + id);
        // The service takes bid, shumu_subscribe, id in that order, which differs from this
        // method's parameter order, so keep the mapping when editing. The call runs in the
        // background: the response is only logged and errors are only printed.
        MyApplication.getInstance().getAppComponent().getApiService().submitUpdateReminder(bid, shumu_subscribe, id).doOnNext(s -> {
        }).compose(RxSchedulers::subscribeOnIo).subscribe(s -> {
            DebugLog.logError("提交更新提醒返回", s);
        }, e -> {
            e.printStackTrace();
        });

    }
    /**
     * 喜欢改变
     */

    public static void postMessage(String aotherBookId) {
        // LiveData postValue hands the value to the main thread, so this can be called from any
        // thread. If it is called several times before the main thread runs, only the last id is
        // delivered.
        EventKeys.MessageHolder messageHolder = new EventKeys.MessageHolder();
        messageHolder.setMessage(aotherBookId);
        LiveDataBus.get().with(EventKeys.likeChangeEvent).postValue(messageHolder);
    }


    /**
     * MD5 of the string's bytes in the platform default charset (UTF-8 on Android), returned as 32
     * uppercase hex characters. Each signed byte is shifted into 0..255 and zero-padded, so byte
     * -1 becomes 255 and then "ff", and byte 10 becomes "0a".
     */
    public static String md5Upper(String str) {
        MessageDigest messageDigest = null;
        String re_md5 = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            byte[] bytes = messageDigest.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < bytes.length; offset++) {
                i = bytes[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
                re_md5 = buf.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return re_md5.toUpperCase();

    }


    /**
     * 章节信息存在本地
     */
    private static void saveChaptersToDb(String bid, String result) {
        DebugLog.logError("addToDb", "addToDb");

        DbSessionHelper.getInstance().addBookCatalog(bid, result);

        Gson gson = new Gson();
        List<GorChapterModelEntity> cs = gson.fromJson(result, new TypeToken<List<GorChapterModelEntity>>() {
        }.getType());

        // Chapter_ID is copied into ID before the beans are built, because the BookChpInfoBean
        // constructor takes chapterModel.ID as the chapter's id.
        for (GorChapterModelEntity c : cs) {
            c.ID = c.Chapter_ID;
        }
        List<BookChpInfoBean> entities = new ArrayList<>();

        if (cs.size() > 0) {
            for (int i = 0; i < cs.size(); i++) {
                GorChapterModelEntity chapterModel = cs.get(i);
                BookChpInfoBean gorBookChpInfoBean = new BookChpInfoBean(chapterModel.ID, chapterModel.ChapterName, chapterModel.BookID, chapterModel.IsVipChapter, chapterModel.Category_ID, chapterModel.PreviousChapterId, chapterModel.NextChapterId, chapterModel.ChapterCategoryName, chapterModel.IsOrder);
                entities.add(gorBookChpInfoBean);
            }
            DbSessionHelper.getInstance().saveChapterInfos(entities);
        }
    }

    /**
     * 首次安装时候自动注册用户
     */
    public static void autoRegister() {

        if (!MyApplication.getInstance().getSharedPreferences("hsfirstopen", Context.MODE_PRIVATE).getBoolean("new_auto_register_version", false)) {
            DebugLog.logError("自动注册", "覆盖升级");
            return;
        }
        DebugLog.logError("自动注册", "新安装 自动注册");

        if (MyApplication.getInstance().getSharedPreferences("hsfirstopen", Context.MODE_PRIVATE).getBoolean("isExit", false)) {
            DebugLog.logError("自动注册", "退出登录了 再进入应用 不自动注册");
            return;
        }
        DebugLog.logError("自动注册", "isExit = false");
        if (MyApplication.getInstance().loadUser(MyApplication.getInstance()) != null
                && !TextUtils.isEmpty(MyApplication.getInstance().loadUser(MyApplication.getInstance()).usercode)) {
            DebugLog.logError("自动注册", "用户已经有数据" + MyApplication.getInstance().loadUser(MyApplication.getInstance()).usercode);
            StatisticsReporter.recordTrackingId("pianhao_zhuce_lanjie");
            return;
        }

        MyApplication.getInstance().getAppComponent().getApiService().autoRegister().compose(RxSchedulers::subscribeOnIo).subscribe(m -> {
            DebugLog.logError("自动注册", m);
            Gson g = new Gson();
            try {
                // Parsing and saving share one try block, so a malformed response neither saves a
                // user nor records the success tracking id.
                GorRegisterResponseEntity gorRegisterResponseEntity = g.fromJson(m, GorRegisterResponseEntity.class);
                DebugLog.logError("自动注册", "保存用户信息" + gorRegisterResponseEntity.toString());
                MyApplication.getInstance().saveRegisteredUser(gorRegisterResponseEntity);
                StatisticsReporter.recordTrackingId("pianhao_zhuce_chenggong");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, e -> {
            StatisticsReporter.recordTrackingId("piaohao_zhuce_shibai");
            DebugLog.logError("自动注册", "err" + e.toString());
            e.printStackTrace();
        });
    }


    /**
     * 设置语言环境
     */
    public static void setLanguage(String lan) {
        // getLocale reads this value back: "zh" selects simplified, and any other value except the
        // literal "null" selects traditional. Storing the string "null" therefore returns the app
        // to the system locale.
        PreferenceHelper.getInstance().putString("lanager", lan);
    }

    /**
     * Replaces the clipboard contents with empty text; a missing service or any exception is
     * ignored.
     */
    public static void clearClipboard(Context mContext) {
        try {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
            if (clipboard == null)
                return;
            clipboard.setText("");
        } catch (Exception e) {

        }
    }

    /**
     * 事件上报 type值
     */
    public static void reportEvent(String type) {
        // The "" + type concatenation turns a null type into the string "null" rather than passing
        // null to the service. The call runs in the background and only prints errors.
        MyApplication.getInstance().getAppComponent().getApiService().reportEvent("" + type).doOnNext(s -> {

        }).compose(RxSchedulers::subscribeOnIo).subscribe(s -> {

        }, e -> {
            e.printStackTrace();
        });
    }


    public static void reportEventWithValue(String type, String value) {
        // Same background pattern as reportEvent; value is passed through as given.
        MyApplication.getInstance().getAppComponent().getApiService().reportEventWithValue("" + type, value).doOnNext(s -> {

        }).compose(RxSchedulers::subscribeOnIo).subscribe(s -> {

        }, e -> {
            e.printStackTrace();
        });
    }

    public static String convertLocaleText(String content) {
        // Simplified output is chosen only when the locale's country equals that of
        // Locale.SIMPLIFIED_CHINESE ("CN"). Every other country gets traditional, so a system
        // locale of en_US or zh_SG yields traditional text.
        if (getLocale(MyApplication.getInstance()).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
            //是简体中文
            return ChineseConverter.toSimplified(content);

        } else {
            //是繁体中文
            return ChineseConverter.toTraditional(content);
        }
    }

    public static String convertCurrentLocaleText(String content) {
        // Same decision as convertLocaleText, but it goes through getLocaleWithLog, which also
        // logs when it falls back to the system locale.
        if (getLocaleWithLog(MyApplication.getInstance()).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
            //是简体中文
            return ChineseConverter.toSimplified(content);

        } else {
            //是繁体中文
            return ChineseConverter.toTraditional(content);
        }
    }

    /**
     * 根据 bid 下载章节信息
     */
    public static void loadChapterList(String bid) {

        // On success the raw response is passed to saveChaptersToDb on whatever thread the
        // subscription delivers on. On error the trace is printed and nothing is stored.
        MyApplication.getInstance().getAppComponent().getApiService().getChapterList(bid).doOnNext(s -> {

        }).compose(RxSchedulers::subscribeOnIo).subscribe(s -> {
            saveChaptersToDb(bid, s);
        }, e -> {
            e.printStackTrace();
        });
    }

    /**
     * Formats the local date as, e.g., "2020-01-31" in the default time zone. A new
     * SimpleDateFormat is created on each call, so no formatter instance is shared between
     * threads.
     */
    public static String getCurrentDate() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = new Date(time);
        return format.format(d1);
    }


    /**
     * Takes the text after "addcomment/" up to the first dot, so ".../addcomment/123.html" gives
     * "123", while "addcomment/123?x=1" has no dot and is returned whole. Split drops trailing
     * empty parts, so a URL ending in "addcomment/" gives "". If the marker appears twice, the
     * split yields three parts and "" is returned.
     */
    private static String parseAddCommentBid(String addcomment) {

        String bid = "";

        String[] sss = addcomment.split("addcomment/");

        if (sss.length < 2) {
            return "";
        } else {
            if (sss.length == 2) {
                String[] ssss = sss[1].split("\\.");
                if (ssss.length < 1) {
                    return "";
                }

                bid = ssss[0];
            }
        }

        System.out.println("匹配的bid" + bid);

        return bid;
    }

    /**
     * After "commentdetail/", splits on "/" and requires at least two segments; the first segment
     * is the bid. "commentdetail/12/34.html" gives "12", while "commentdetail/12" gives "".
     */
    private static String parseCommentDetailBid(String commentdetail) {
        String bid = "";

        String[] sss = commentdetail.split("commentdetail/");

        if (sss.length < 2) {
            return "";
        } else {
            if (sss.length == 2) {
                String[] ssss = sss[1].split("/");
                if (ssss.length < 2) {
                    return "";
                }

                bid = ssss[0];
            }
        }

        System.out.println("匹配的bid" + bid);

        return bid;
    }

    /**
     * Uses the same split as parseCommentDetailBid but takes the second segment, then cuts it at
     * the first dot only when something follows the dot. "34.html" gives "34", and "34" without a
     * dot is kept as is.
     */
    private static String parseCommentDetailId(String commentdetail) {
        String comment_id = "";

        String[] sss = commentdetail.split("commentdetail/");

        if (sss.length < 2) {
            return "";
        } else {
            if (sss.length == 2) {
                String[] ssss = sss[1].split("/");
                if (ssss.length < 2) {
                    return "";
                }

                comment_id = ssss[1];
            }
        }

        String[] ss = comment_id.split("\\.");

        if (ss.length > 1) {
            comment_id = ss[0];
        }

        System.out.println("匹配的commentid" + comment_id);

        return comment_id;
    }

    /**
     * Null or empty input gives "". Otherwise it takes the text after "books/" up to the first
     * dot, so ".../books/88.html" gives "88". More than one "books/" in the URL gives "".
     */
    public static String parseBookId(String url) {

        String bid = "";

        if (url == null || url.length() == 0) {
            return bid;
        }

        String[] sss =
                url.split("books/");

        if (sss.length < 2) {
            return "";
        } else {
            if (sss.length == 2) {
                String[] ssss = sss[1].split("\\.");
                if (ssss.length < 1) {
                    return "";
                }

                bid = ssss[0];
            }
        }

        System.out.println("匹配的bid" + bid);

        return bid;
    }


    /**
     * Splits on "comment/". openUrl only calls this after the addcomment and commentdetail
     * patterns have failed, so "comment/55.html" gives "55". Any URL containing "comment/" more
     * than once gives "".
     */
    private static String parseCommentBid(String comment) {
        String bid = "";

        String[] sss = comment.split("comment/");

        if (sss.length < 2) {
            return "";
        } else {
            if (sss.length == 2) {
                String[] ssss = sss[1].split("\\.");
                if (ssss.length < 1) {
                    return "";
                }

                bid = ssss[0];
            }
        }

        System.out.println("匹配的bid" + bid);

        return bid;
    }


    /**
     * 读取配置文件
     */
    public static String readConfigProperty(String keyCode) {
        // Reloads config.properties from assets on every call, with no caching. A missing asset or
        // a missing key yields null: getProperty returns null, trim then throws, and the catch
        // leaves value unset.
        Properties properties = new Properties();
        String value = null;
        try {
            properties.load(FileUtils.openAsset(MyApplication.getInstance(), "config.properties"));
            value = properties.getProperty(keyCode).trim();
        } catch (Exception ex) {
        }
        return value;
    }

    public static Locale getLocale(Context context) {
        Locale myLocal;

        // The literal "null" is the sentinel for an unset preference. When unset, API 24 and up
        // use SupportLanguageUtil, while older versions read Configuration.locale. When set, "zh"
        // gives SIMPLIFIED_CHINESE and any other value gives TRADITIONAL_CHINESE, so even "en"
        // yields traditional.
        if (PreferenceHelper.getInstance().getString("lanager", "null").equals("null")) {
            //首选项为空 去取系统语言
            if (Build.VERSION.SDK_INT >= 24) {
                myLocal = SupportLanguageUtil.getSystemLocale();
            } else {
                myLocal = context.getResources().getConfiguration().locale;
            }
        } else {
            //新的语言环境
            if (PreferenceHelper.getInstance().getString("lanager", "null").equals("zh")) {

                myLocal = Locale.SIMPLIFIED_CHINESE;
                DebugLog.logError("获取首选", "简体文字");

            } else {

                myLocal = Locale.TRADITIONAL_CHINESE;
                DebugLog.logError("获取首选", "繁体文字");

            }
        }

        return myLocal;
    }

    /**
     * Mirrors getLocale step for step, plus one log line on the fallback path. The two methods
     * must be changed together, or convertLocaleText and convertCurrentLocaleText will disagree.
     */
    public static Locale getLocaleWithLog(Context context) {
        Locale myLocal;

        if (PreferenceHelper.getInstance().getString("lanager", "null").equals("null")) {
            //首选项为空 去取系统语言
            DebugLog.logError("获取首选", "获取首选文字");
            if (Build.VERSION.SDK_INT >= 24) {
                myLocal = SupportLanguageUtil.getSystemLocale();
            } else {
                myLocal = context.getResources().getConfiguration().locale;
            }
        } else {
            //新的语言环境
            if (PreferenceHelper.getInstance().getString("lanager", "null").equals("zh")) {

                myLocal = Locale.SIMPLIFIED_CHINESE;
                DebugLog.logError("获取首选", "简体文字");

            } else {

                myLocal = Locale.TRADITIONAL_CHINESE;
                DebugLog.logError("获取首选", "繁体文字");

            }
        }

        return myLocal;
    }

    public static String getLanguageCode() {
        String mLage = "";
        // Gives "zh" when the country is "CN" and "zh-hant" otherwise, the same split used by
        // convertLocaleText.
        if (getLocale(MyApplication.getInstance()).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
            mLage = "zh";
        } else {
            mLage = "zh-hant";
        }
        return mLage;
    }
    /**
     * This method and the two below read separate keys from the same "select_class_id_file"
     * preferences, each returning "" when nothing has been saved.
     */
    public static String getNanSelectedClassId(Context context){
        SharedPreferences mSharedPreferences = context.getSharedPreferences("select_class_id_file", Context.MODE_PRIVATE);

        return mSharedPreferences.getString("nan_select_class_id", "");
    }

    public static String getNvSelectedClassId(Context context){
        SharedPreferences mSharedPreferences = context.getSharedPreferences("select_class_id_file", Context.MODE_PRIVATE);

        return mSharedPreferences.getString("nv_select_class_id", "");
    }

    public static String getSelectedClassId(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("select_class_id_file", Context.MODE_PRIVATE);

        return mSharedPreferences.getString("select_class_id", "");
    }

    /**
     * Reads the text of the first clipboard item. A missing service, clip, item or text gives "",
     * as does any exception. Text longer than 50 characters is replaced by "" before encoding. The
     * one-argument URLEncoder.encode uses the platform default charset, so "a b" becomes "a+b".
     */
    public static String getClipboardUrl(Context context) {
        System.out.println("zzzzzzz");
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);

            if (clipboard == null)
                return "";

            ClipData cd = clipboard.getPrimaryClip();

            if (cd == null)
                return "";

            ClipData.Item ci = cd.getItemAt(0);

            if (ci == null || ci.getText() == null)
                return "";

            String uu = ci.getText().toString();

            System.out.println("剪贴板信息+" + uu);

            if (uu.length() > 50) {
                uu = "";
            }
            uu = URLEncoder.encode(uu);
            return uu;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
