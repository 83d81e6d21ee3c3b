/*
 * Wraps sixteen Retrofit service interfaces behind one facade; most methods forward to one service
 * call, some fixing arguments or picking a value from the caller's input. The constructor builds
 * one Retrofit on AppConfig.BASE_URL with the RxJava2 call adapter, a scalars converter and then
 * the caller's converter, and creates every service proxy from it. Four static slots, reached
 * through getInstanceA to getInstanceD, each cache one client built from the first client and
 * factory passed in. Each getter also fills the application's current tag when it is still empty.
 * The methods near the end are aliases that call the earlier ones.
 */
package com.privirel.mvp.model.api;

import android.os.Build;

import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.mvp.model.api.reward.BookApi;
import com.privirel.mvp.model.api.reward.CategoryApi;
import com.privirel.mvp.model.api.reward.CommentApi;
import com.privirel.mvp.model.api.reward.CorrectionApi;
import com.privirel.mvp.model.api.reward.AdApi;
import com.privirel.mvp.model.api.reward.PayApi;
import com.privirel.mvp.model.api.reward.RewardApi;
import com.privirel.mvp.model.api.reward.SearchApi;
import com.privirel.mvp.model.api.reward.SettingsApi;
import com.privirel.mvp.model.api.reward.ShelfApi;
import com.privirel.mvp.model.api.reward.ShopApi;
import com.privirel.mvp.model.api.reward.StatisticsApi;
import com.privirel.mvp.model.api.reward.ReadingApi;
import com.privirel.mvp.model.api.reward.UserApi;
import com.privirel.mvp.model.api.reward.UpdateApi;
import com.privirel.mvp.model.api.reward.ModuleApi;
import com.privirel.mvp.model.entity.GorAdEntity;
import com.privirel.mvp.model.entity.GorAllCommentEntity;
import com.privirel.mvp.model.entity.GorBannerBeanEntity;
import com.privirel.mvp.model.entity.GorBannerBeanWithStatusEntity;
import com.privirel.mvp.model.entity.GorBookCommentEntity;
import com.privirel.mvp.model.entity.GorBookDetailRecommendEntity;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookSelectEntity;
import com.privirel.mvp.model.entity.GorBookShelfRecommendEntity;
import com.privirel.mvp.model.entity.GorBookStatusEntity;
import com.privirel.mvp.model.entity.GorBuiltinBookEntity;
import com.privirel.mvp.model.entity.GorCateBySex;
import com.privirel.mvp.model.entity.GorCateThirdInfoEntity;
import com.privirel.mvp.model.entity.GorCateTypeBooksEntity;
import com.privirel.mvp.model.entity.GorCateUFilter;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.mvp.model.entity.GorClientBookListsEntity;
import com.privirel.mvp.model.entity.GorCmtRevelTypeEntity;
import com.privirel.mvp.model.entity.GorCommentEntity;
import com.privirel.mvp.model.entity.GorCorrectionTypeEntity;
import com.privirel.mvp.model.entity.GorFlowBooksEntity;
import com.privirel.mvp.model.entity.GorHotSearchEntity;
import com.privirel.mvp.model.entity.GorHotTagEntity;
import com.privirel.mvp.model.entity.GorInviteResultEntity;
import com.privirel.mvp.model.entity.GorInvitedStatusEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorModulesEntity;
import com.privirel.mvp.model.entity.GorOtherLoginResponseEntity;
import com.privirel.mvp.model.entity.GorReplyCommentEntity;
import com.privirel.mvp.model.entity.GorSearchBar;
import com.privirel.mvp.model.entity.GorSearchEntity;
import com.privirel.mvp.model.entity.GorShopDataBeanEntity;
import com.privirel.mvp.model.entity.GorShuDanListEntity;
import com.privirel.mvp.model.entity.GorSmartRecommendList;
import com.privirel.mvp.model.entity.GorUploadResultEntity;
import com.privirel.mvp.model.entity.WisTransferCodeGetEntity;
import com.privirel.mvp.model.entity.WisTransferEntranceEntity;
import com.privirel.newoffline.bean.GorCheckVersionBeanEntity;
import com.privirel.newoffline.bean.GorFullBackBeanEntity;
import com.privirel.tools.GorAppUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * Service proxies are built once in the constructor from the same Retrofit, so every request
     * from one client shares its OkHttpClient, base URL and converters.
     */
    private BookApi bookApi;
    private CorrectionApi correctionApi;
    private ReadingApi readingApi;
    private UserApi userApi;
    private ModuleApi moduleApi;
    private CategoryApi categoryApi;
    private SearchApi searchApi;
    private AdApi adApi;
    private UpdateApi updateApi;
    private SettingsApi settingsApi;
    private PayApi payApi;
    /**
     * Holds the RewardApi proxy; the tip, red-ticket and share-callback wrappers below all go
     * through it.
     */
    private RewardApi tokenApi;
    private ShopApi shopApi;
    private ShelfApi shelfApi;
    private StatisticsApi statisticsApi;
    private CommentApi commentApi;

    /**
     * Public and non-final: each slot is set by its getter on first use and keeps that client
     * until something assigns it again; setting one to null makes the next getter call build a
     * fresh client from the arguments given then.
     */
    public static ApiClient instanceA;
    public static ApiClient instanceB;
    public static ApiClient instanceC;
    public static ApiClient instanceD;

    /**
     * Builds the A client only when the slot is null; on later calls client and factory are not
     * used, so passing a different OkHttpClient afterwards has no effect. Then, whether the client
     * is new or cached, it sets MyApplication's current tag from GorAppUtils.getClipboardUrl if no
     * tag is set yet. The first getter called fills the tag, and later calls leave it alone.
     */
    public static ApiClient getInstanceA(OkHttpClient client, Converter.Factory factory) {
        if (instanceA == null) instanceA = new ApiClient(client, factory);

        try {
            // Any exception while reading or setting the tag is printed and swallowed, so the
            // getter still returns the client.
            if (MyApplication.getInstance().getCurrentTag() == null) {
                MyApplication.getInstance().setCurrentTag(GorAppUtils.getClipboardUrl(MyApplication.getInstance()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instanceA;
    }

    /**
     * Same pattern as getInstanceA for slot B, including the tag step; the slots are independent,
     * so A and B can hold clients built on different OkHttpClients.
     */
    public static ApiClient getInstanceB(OkHttpClient client, Converter.Factory factory) {
        if (instanceB == null) instanceB = new ApiClient(client, factory);

        try {
            if (MyApplication.getInstance().getCurrentTag() == null) {
                MyApplication.getInstance().setCurrentTag(GorAppUtils.getClipboardUrl(MyApplication.getInstance()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instanceB;
    }

    /**
     * Slot C: built once from the first arguments and runs the same tag check as the other
     * getters.
     */
    public static ApiClient getInstanceC(OkHttpClient client, Converter.Factory factory) {
        if (instanceC == null) instanceC = new ApiClient(client, factory);

        try {
            if (MyApplication.getInstance().getCurrentTag() == null) {
                MyApplication.getInstance().setCurrentTag(GorAppUtils.getClipboardUrl(MyApplication.getInstance()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instanceC;
    }

    /**
     * Slot D: same lazy build and the same tag check.
     */
    public static ApiClient getInstanceD(OkHttpClient client, Converter.Factory factory) {
        if (instanceD == null) instanceD = new ApiClient(client, factory);

        try {
            if (MyApplication.getInstance().getCurrentTag() == null) {
                MyApplication.getInstance().setCurrentTag(GorAppUtils.getClipboardUrl(MyApplication.getInstance()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instanceD;
    }

    /**
     * Public, so callers may also build uncached clients; each call makes a new Retrofit and new
     * proxies. Every instance uses the same base URL, so clients differ only by their OkHttpClient
     * and converter.
     */
    public ApiClient(OkHttpClient okHttpClient, Converter.Factory converter) {
        // The call adapter must be registered for interface methods that return Rx types; methods
        // returning Call use Retrofit's built-in adapter.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // String replies are read raw on every client, the rest by the caller's converter.
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(converter)
                .client(okHttpClient).build();
        // Retrofit asks converter factories in the order they were added and uses the first
        // converter it gets back. Scalars therefore goes before the caller's factory, because a
        // factory such as JsonConverterFactory answers every type and would otherwise take String
        // replies too.
        this.bookApi = retrofit.create(BookApi.class);
        this.correctionApi = retrofit.create(CorrectionApi.class);
        this.readingApi = retrofit.create(ReadingApi.class);
        this.userApi = retrofit.create(UserApi.class);
        this.moduleApi = retrofit.create(ModuleApi.class);
        this.categoryApi = retrofit.create(CategoryApi.class);
        this.searchApi = retrofit.create(SearchApi.class);
        this.adApi = retrofit.create(AdApi.class);
        this.updateApi = retrofit.create(UpdateApi.class);
        this.settingsApi = retrofit.create(SettingsApi.class);
        this.payApi = retrofit.create(PayApi.class);
        this.tokenApi = retrofit.create(RewardApi.class);
        this.shopApi = retrofit.create(ShopApi.class);
        this.shelfApi = retrofit.create(ShelfApi.class);
        this.statisticsApi = retrofit.create(StatisticsApi.class);
        this.commentApi = retrofit.create(CommentApi.class);
    }

    public Observable<GorBannerBeanWithStatusEntity> fetchBannerStatus(String bannerId) {
        return moduleApi.getBannerWithStatus(bannerId);
    }

    public Observable<String> fetchUserInfo() {
        return userApi.getUserMsgCount();
    }

    public Observable<String> fetchSubscribeStatus(String bookId) {
        return userApi.registerInvite(bookId);
    }

    public Observable<GorInvitedStatusEntity> fetchInvitedStatus() {
        return userApi.getInvitedStatus();
    }

    /**
     * Uses the one-argument userApi.getUuidCount overload; reportEventWithValue uses the
     * two-argument one.
     */
    public Observable<Object> reportEvent(String url) {
        return userApi.getUuidCount(url);
    }

    public Observable<String> bindWechatAccount(String oauth) {
        return userApi.bindWechat(oauth);
    }

    public Observable<GorOtherLoginResponseEntity> facebookLogin(String oauth, String urlsuffix) {
        return userApi.facebookLogin(oauth, urlsuffix);
    }

    public Observable<String> fetchUserFrom() {
        return userApi.checkUserCode();
    }

    /**
     * Always sends the literal "get" as the only argument.
     */
    public Observable<String> autoRegister() {
        return userApi.autoRegister("get");
    }

    public Observable<GorUploadResultEntity> uploadAvatar(String filepath) {
        return userApi.uploadAvatar(filepath);
    }

    public Observable<String> fetchRequestDefault() {
        return userApi.logout();
    }

    public Observable<String> bindFacebookAccount(String url) {
        return userApi.bindFacebook(url);
    }

    public Observable<String> fetchUserSign() {
        return userApi.getAdvipInfo();
    }

    public Observable<String> uploadBody(RequestBody body) {
        return bookApi.addFavorites(body);
    }

    public Observable<WisTransferCodeGetEntity> fetchWisTransferCode() {
        return bookApi.getTransferGuide();
    }

    public Observable<GorInviteResultEntity> submitInviteCode(String secret, String from) {
        return userApi.getInviteDetail(secret, from);
    }

    public Observable<WisTransferEntranceEntity> fetchWisTransferEntrance() {
        return bookApi.getTransferEntrance();
    }

    public Observable<Object> submitActivePage(String uid, String opr, String event) {
        return userApi.collectUserAction(uid, opr, event);
    }

    /**
     * Returns an unstarted Retrofit Call: nothing is sent until the caller runs execute or
     * enqueue. One Call can run only once, so a retry needs clone.
     */
    public Call<ResponseBody> getDownloadUrl(String bookid, String titlename) {
        return shelfApi.getDownloadUrl(bookid, titlename);
    }

    public Observable<String> fetchFeedbackDefault() {
        return readingApi.doubleTask();
    }

    /**
     * Also a raw Call, with "1" fixed as the second argument to bookApi.startReading.
     */
    public Call<ResponseBody> fetchBookDownloadCall(String bookid) {
        return bookApi.startReading(bookid, "1");
    }

    public Observable<GorCheckVersionBeanEntity> checkOfflineVersion(String uid, String pkg) {
        return updateApi.getOfflineVersion(uid, pkg);
    }

    public Observable<String> updateSettingValue(String uid, String st) {
        return settingsApi.getPopup(uid, st);
    }

    public Observable<String> fetchSettingsList() {
        return settingsApi.getPopupConfig();
    }

    public Observable<String> fetchSettingOption(String uid, String st) {
        return settingsApi.countPopup(uid, st);
    }

    public Observable<String> fetchBookSelectDefault() {
        return bookApi.deleteAllFavorites();
    }

    public Observable<Object> fetchHotTagDefault() {
        return searchApi.clickHotWord();
    }

    public Observable<String> fetcBookTags(String uid, String st) {
        return tokenApi.shareBookCallback(uid, st);
    }

    public Observable<String> postDaShang(String it, String uid, String st) {
        return tokenApi.sendDaShang(it, uid, st);
    }

    public Observable<String> getRedTicketInfo(String uid, String key) {
        return tokenApi.getRedTicketInfo(uid, key);
    }

    public Observable<String> getDaShangPrize(String data) {
        return tokenApi.getDaShangPrize(data);
    }

    public Observable<String> fetchAuthorInfo(String it, String uid, String key) {
        return bookApi.getAuthorAndOtherBooks(it, uid, key);
    }

    public Observable<String> postRedTicket(String it, String uid, String data) {
        return tokenApi.sendRedTicket(it, uid, data);
    }

    public Observable<String> getBookDaShang(String uid, String key) {
        return tokenApi.getBookDaShang(uid, key);
    }

    /**
     * Forwards utype and uid, and sends the literal "hit" as the third argument to
     * statisticsApi.countTip.
     */
    public Observable<String> fetchHitStatistics(String utype, String uid, String url) {
        return statisticsApi.countTip(utype, uid, "hit");
    }

    public Observable<String> fetchStatisticsToken() {
        return statisticsApi.changeChannel();
    }

    public Observable<GorAdEntity> fetchAdList() {
        return adApi.getAds();
    }

    public Observable<GorSmartRecommendList> fetchSmartRecommend(String bookId) {
        return moduleApi.getSmartRecommend(bookId);
    }

    public Observable<GorHotTagEntity> fetchHotTag(String type) {
        return searchApi.getHotTags(type);
    }

    /**
     * Fixes the first search argument to "searchtip"; location and callId pass through in order.
     */
    public Observable<GorSearchEntity> fetchSearchTip(String location, String callId) {
        return searchApi.search("searchtip", location, callId);
    }

    public Observable<GorCateUFilter> fetchCateFilter(String major, String minor, String pageNumber, String pageSize, String type, String tags) {
        return categoryApi.getCategoryDetail(major, minor, pageNumber, pageSize, type, tags);
    }

    public Observable<GorClientBookListsEntity> fetchClientBookLists(String ids) {
        return bookApi.getBooksList(ids);
    }

    public Observable<GorCateThirdInfoEntity> fetchCateThirdInfo(String state, String tags, String sort) {
        return categoryApi.getThirdInfo(state, tags, sort);
    }

    public Observable<GorCateTypeBooksEntity> fetchCateTypeBooks(String url, String cid, String type) {
        return categoryApi.getThirdBooks(url, cid, type);
    }

    /**
     * Fixes the first shopApi.orderBook argument to "getOrderInfo" and passes url second.
     */
    public Observable<String> fetchOrderInfo(String url) {
        return shopApi.orderBook("getOrderInfo", url);
    }

    public Observable<String> fetchVersionInfo(String iapAmount, String quantity, String resultUrl, String notifyUrl, String userId, String cpOrderId) {
        return payApi.checkUpdate(iapAmount, quantity, resultUrl, notifyUrl, userId, cpOrderId);
    }

    public Observable<String> getOperateInfo() {
        return shopApi.recharge();
    }

    /**
     * Returns the raw ResponseBody, which the subscriber must read and close, as OkHttp requires
     * of every response body.
     */
    public Observable<ResponseBody> postOrderBody(String method, RequestBody body) {
        return shopApi.postToUrl(method, body);
    }

    public Observable<GorClientBookInfoEntity> fetchClientBookInfo(String part) {
        return bookApi.getBookInfo(part);
    }

    public Observable<String> fetchLatestBooks(String part) {
        // The map hands each value on unchanged, so getChapterList and getCatalog see exactly what
        // shelfApi emits.
        return shelfApi.getDownloadChapterList(part).map(s -> s);
    }

    public Observable<String> downloadWholeBook(String part) {
        return shelfApi.deductDownloadMoney(part);
    }

    public Observable<GorFullBackBeanEntity> getOfflineFullPackage(String subscriptionId, String packageName) {
        return updateApi.getFullPack(subscriptionId, packageName);
    }

    public Observable<GorBuiltinBookEntity> fetchBuiltinBooks(String module) {
        return bookApi.getBangBooks(module);
    }

    public Observable<String> praiseComment(String bid, String commentId) {
        return bookApi.sendLike(bid, commentId);
    }

    public Observable<GorModulesEntity> getBookModules(String Key) {
        return moduleApi.searchSmartBooks(Key);
    }

    public Observable<String> fetchCommentCount(String line_id) {
        return bookApi.getVipBgStatus(line_id);
    }

    /**
     * Puts a fixed "1" between model_key and statisticsKey.
     */
    public Observable<GorListmodulesBeanEntity> fetchListModules(String model_key, String statisticsKey) {
        return moduleApi.getTheLists(model_key, "1", statisticsKey);
    }

    /**
     * The fourth argument is derived from sex with a null-safe literal comparison. For example,
     * sex "nan" sends "0", while "nv", "" or null sends "2". The fifth argument is always "0".
     */
    public Observable<GorModulesEntity> fetchModules(String index, String size, String sex, String table_id, String statisticsKey) {
        return moduleApi.refreshList(index, size, sex, "nan".equals(sex) ? "0" : "2", "0", table_id, statisticsKey);
    }

    /**
     * Same sex mapping as fetchModules, with a fixed "0" after it and last_module_index passed
     * next.
     */
    public Observable<GorListmodulesBeanEntity> fetchListModulesWithSex(String model_key, String sex, String last_module_index, String statisticsKey) {
        return moduleApi.getTheListsByFilter(model_key, sex, "nan".equals(sex) ? "0" : "2", "0", last_module_index, statisticsKey);
    }

    public Observable<GorListmodulesBeanEntity> fetchListModulesDefault(String model_key) {
        return moduleApi.getListModules(model_key, "1");
    }

    /**
     * Sends exactly the same request as fetchListModulesDefault.
     */
    public Observable<GorListmodulesBeanEntity> fetchListModulesByType(String model_key) {
        return moduleApi.getListModules(model_key, "1");
    }

    /**
     * Adds Build.MODEL, the device's model string, between source and sourceType without the
     * caller supplying it.
     */
    public Observable<GorCorrectionTypeEntity> fetchCorrectionTypes(String book_id, String source, int sourceType, int rid) {
        return correctionApi.submitFeedback(book_id, source, Build.MODEL, sourceType, rid);
    }

    public Observable<GorCorrectionTypeEntity> getCorrectionTypes() {
        return correctionApi.getFeedbackTypes();
    }

    public Observable<GorBannerBeanEntity> fetchBannerList() {
        return moduleApi.getBanner();
    }

    /**
     * Passes count before page, matching searchApi.getBookLists.
     */
    public Observable<GorShuDanListEntity> fetchShuDanList(int count, int page) {
        return searchApi.getBookLists(count, page);
    }

    public Observable<GorShopDataBeanEntity> fetchShopData() {
        return readingApi.getShopData();
    }

    public Observable<GorSearchBar> fetchSearchBar() {
        return searchApi.getSearchBar();
    }

    public Observable<List<GorBookSelectEntity>> fetchBookCategories(String source) {
        return bookApi.getJuheBooks(source);
    }

    public Observable<List<GorBookSelectEntity>> fetchFilterTags() {
        return bookApi.getSelectList();
    }

    /**
     * Fixes the second argument of bookApi.openBook to "1".
     */
    public Observable<GorBookEntity> fetchBookById(String id) {
        return bookApi.openBook(id, "1");
    }

    public Observable<Object> submitStatistic(String submit_path, String submit_time, String module_id, String book_id) {
        return statisticsApi.landminePush(submit_path, submit_time, module_id, book_id);
    }

    /**
     * Because the reply is wrapped in Response, non-2xx statuses arrive as successful values
     * carrying the status code instead of as errors, so callers must check isSuccessful. The third
     * argument is fixed to "N".
     */
    public Single<Response<String>> fetchResponseList(int pageSize, int pageIndex) {
        return shelfApi.getChapterDownloadBasic(pageSize, pageIndex, "N");
    }

    /**
     * Same as fetchResponseList, with updateTime added after the fixed "N".
     */
    public Single<Response<String>> fetchResponseListByKey(int pageSize, int pageIndex, String updateTime) {
        return shelfApi.getChapterDownload(pageSize, pageIndex, "N", updateTime);
    }

    public Observable<GorChapterModelEntity> fetchChapterModel(String book_id, String sort, String needbody) {
        return bookApi.downloadChapter(book_id, sort, needbody);
    }

    public Observable<GorBookCommentEntity> fetchBookComments(String rankname) {
        return bookApi.getBookComment(rankname);
    }

    /**
     * Inserts a fixed "1" between page and size; the remaining arguments keep their order.
     */
    public Observable<GorAllCommentEntity> getAllComment(String rankname, String page, String size, String module_id, String sortType, String origin) {
        return bookApi.getComments(rankname, page, "1", size, module_id, sortType, origin);
    }

    public Observable<String> fetchBookDetail(String id) {
        return bookApi.addToShelf(id);
    }

    /**
     * Sends the same bookApi.addToShelf request as fetchBookDetail.
     */
    public Observable<String> fetchBookDetailAlt(String id) {
        return bookApi.addToShelf(id);
    }

    public Observable<GorBookDetailRecommendEntity> fetchBookDetailRecommend(String book_id) {
        return bookApi.getRandomBooks(book_id);
    }

    /**
     * Passes tag before id, the reverse of this method's parameter order, and fixes the fourth
     * argument to "0".
     */
    public Observable<GorFlowBooksEntity> fetchFlowBooks(String page, String id, String tag, String offline) {
        return moduleApi.getFlowBooks(page, tag, id, "0", offline);
    }

    /**
     * Like fetchFlowBooks, but the fourth argument comes from sex: "nan" gives "0" and anything
     * else gives "2".
     */
    public Observable<GorFlowBooksEntity> fetchFlowBooksBySex(String page, String id, String tag, String sex, String offline) {
        return moduleApi.getFlowBooks(page, tag, id, "nan".equals(sex) ? "0" : "2", offline);
    }

    public Observable<GorReplyCommentEntity> getReplyComments(String uid, String comment_id, String answer_id, String text, String quote_id, String quote_content, String module_id) {
        return bookApi.getReplies(uid, comment_id, answer_id, text, quote_id, quote_content, module_id);
    }

    public Observable<GorReplyCommentEntity> addReplyComment(String uid, String comment_id, String answer_id, String content, String quote_id, String quote_content, String path, String module_id) {
        return bookApi.addReply(uid, comment_id, answer_id, content, quote_id, quote_content, path, module_id);
    }

    /**
     * Fixes the third bookApi.addComment argument to "1", between id and page.
     */
    public Observable<GorCommentEntity> fetchCommentList(String text, String id, String page) {
        return bookApi.addComment(text, id, "1", page);
    }

    public Observable<GorCmtRevelTypeEntity> deleteComment(int bookid, String chapterid, String comment, String page) {
        return commentApi.blockUser(page);
    }

    public Observable<GorCmtRevelTypeEntity> reportComment(int bookid, String chapterid, String comment) {
        return commentApi.blockComments(bookid, chapterid, comment);
    }

    public Observable<GorCmtRevelTypeEntity> submitCommentReport(int reportType, String content, int bid, String commentId, String commentType) {
        return commentApi.reportComment(reportType, content, bid, commentId, commentType);
    }

    public Observable<GorCmtRevelTypeEntity> getCommentReportTypes() {
        return commentApi.getReportTypes();
    }

    public Observable<GorHotSearchEntity> fetchHotSearchList() {
        return searchApi.getHotSearch();
    }

    public Observable<String> fetchSearchHotWords(String keyword) {
        return searchApi.getHotWordsByNumber(keyword);
    }

    /**
     * The eight string arguments go to searchApi.searchBooks in the same order.
     */
    public Observable<String> fetchSearchResult(String keyword, String source, String pageindex, String pagesize, String bookId, String callId, String cacheKey, String promotionKey, boolean isSearch) {
        return searchApi.searchBooks(keyword, source, pageindex, pagesize, bookId, callId, cacheKey, promotionKey);
    }

    public Observable<String> fetchBookAdvert(String bookid, String url) {
        return bookApi.updateVipBgStatus(bookid, url);
    }

    /**
     * Appends a fixed "1" after url and flag.
     */
    public Observable<String> fetchBookFlag(String url, String flag) {
        return bookApi.topNums(url, flag, "1");
    }

    public Observable<String> fetchSearchRecommend(String bookid) {
        return bookApi.getRecommendBooks(bookid, "1");
    }

    public Observable<String> fetchBookReadStatus(String url, String page) {
        return bookApi.addToShelfWithChapter(url, page);
    }

    public Observable<String> fetchBookCount(String url) {
        return bookApi.getChapterCount(url);
    }

    /**
     * Passes handle first and bid second to readingApi.setBookPush.
     */
    public Observable<String> submitUpdateReminder(String bid, String handle, String clientId) {
        return readingApi.setBookPush(handle, bid, clientId);
    }

    /**
     * Concatenating with "" turns the long into its decimal text, for example 1500 becomes "1500",
     * and that text is sent in place of the number.
     */
    public Observable<String> fetchReadStatus(String type, String url, long time, String button) {
        return readingApi.judgeTaskOption(type, url, "" + time, button);
    }

    /**
     * Converts time to text the same way as fetchReadStatus, without the url argument.
     */
    public Observable<String> fetchReadTime(String type, long time, String button) {
        return readingApi.judgeTask(type, "" + time, button);
    }

    public Observable<GorCateBySex> fetchCateBySex() {
        return categoryApi.getSexCategories();
    }

    public Observable<String> wechatLogin(String category, String bookId) {
        return userApi.getWechatUserInfo(category, bookId);
    }

    public Observable<GorBookShelfRecommendEntity> fetchShelfRecommend() {
        return moduleApi.getBookShelfRecommend();
    }

    public Observable<GorBookStatusEntity> fetchBookStatus(String part) {
        // Always sends the fixed package string "com.privirel".
        return bookApi.getBookStatus(part, "com.privirel");
    }

    public Observable<String> fetchStatData(String updateTime, String pageSize, String pageIndex, String newbie, String count) {
        return statisticsApi.activateAd(updateTime, pageSize, pageIndex, newbie, count);
    }

    public Observable<String> fetchStatusByKey(String pageSize, String pageIndex, String newbie) {
        return statisticsApi.recordBehavior(pageSize, pageIndex, newbie);
    }

    public Observable<String> bindPushDevice(String read_time, String read_speed, String last_time, String reward_info) {
        return statisticsApi.bindDevice(read_time, read_speed, last_time, reward_info);
    }

    public Observable<String> getShareInfo(String updateTime, String pageSize) {
        return readingApi.getShareInfo(updateTime, pageSize);
    }

    /**
     * Forwards all nine arguments in order, with the numbers left as ints and long.
     */
    public Observable<String> fetchReadingRecords(int bookid, int page, int pageSize, long time, String book_id, String button, String chapter_id, String count, String page_id) {
        return readingApi.submitReadTime(bookid, page, pageSize, time, book_id, button, chapter_id, count, page_id);
    }

    /**
     * Same as fetchReadingRecords without button, sent through readingApi.submitReadTimeNoDivisor.
     */
    public Observable<String> fetchReadingRecordsByPage(int bookid, int page, int pageSize, long time, String book_id, String chapter_id, String count, String page_id) {
        return readingApi.submitReadTimeNoDivisor(bookid, page, pageSize, time, book_id, chapter_id, count, page_id);
    }

    /*
     * Other names callers use for the requests above.
     */

    /** The client of the raw OkHttp calls, the one ApiUrls hands out. */
    public static OkHttpClient getOkHttpClient() {
        return ApiUrls.getOkHttpClient();
    }

    /**
     * Alias of fetchBookById, so it also sends the fixed "1".
     */
    public Observable<GorBookEntity> getBookInfo(String id) {
        return fetchBookById(id);
    }

    public Observable<String> getUserInfo() {
        return fetchUserFrom();
    }

    public Observable<GorAdEntity> getAdConfig() {
        return fetchAdList();
    }

    public Observable<String> requestVip() {
        return getOperateInfo();
    }

    /**
     * Alias: action goes in as uid and type as st of fetchSettingOption, so the request is
     * settingsApi.countPopup.
     */
    public Observable<String> reportAction(String action, String type) {
        return fetchSettingOption(action, type);
    }

    /**
     * Alias of reportEvent; type is passed as its url.
     */
    public Observable<Object> submitUserAction(String type) {
        return reportEvent(type);
    }

    /**
     * Calls the two-argument getUuidCount overload directly rather than through another wrapper.
     */
    public Observable<Object> reportEventWithValue(String type, String value) {
        return userApi.getUuidCount(type, value);
    }

    public Observable<String> getChapterList(String bid) {
        return fetchLatestBooks(bid);
    }

    /** The chapter list of a book, as one reply. */
    public Single<String> getCatalog(String bid) {
        // singleOrError turns the stream into a Single. One item succeeds; an empty completion
        // fails with NoSuchElementException; more than one item fails with
        // IllegalArgumentException. Request errors pass through unchanged.
        return fetchLatestBooks(bid).singleOrError();
    }

    public Observable<String> likeComment(String bid, String commentId) {
        return praiseComment(bid, commentId);
    }

    public Observable<GorCmtRevelTypeEntity> getRevelTypes() {
        return getCommentReportTypes();
    }

    public Observable<GorCmtRevelTypeEntity> submitRevel(int reportType, String content, int bid, String commentId, String commentType) {
        return submitCommentReport(reportType, content, bid, commentId, commentType);
    }

}
