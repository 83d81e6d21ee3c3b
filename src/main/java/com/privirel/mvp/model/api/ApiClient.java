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

/**
 * Facade over one Retrofit instance per client: each public method forwards to a single endpoint
 * interface, sometimes fixing a constant argument, so callers never touch the generated interfaces
 * directly.
 */
public class ApiClient {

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
    private RewardApi tokenApi;
    private ShopApi shopApi;
    private ShelfApi shelfApi;
    private StatisticsApi statisticsApi;
    private CommentApi commentApi;

    /**
     * Four independent lazily built clients. Each is created on first use of its getter with
     * whatever OkHttpClient and converter that first call passed; later calls ignore their
     * arguments and return the cached object, so a different client or converter never takes
     * effect.
     */
    public static ApiClient instanceA;
    public static ApiClient instanceB;
    public static ApiClient instanceC;
    public static ApiClient instanceD;

    /**
     * The null check and assignment are not synchronized, so two threads racing on the first call
     * can each build a client and one result is overwritten.
     */
    public static ApiClient getInstanceA(OkHttpClient client, Converter.Factory factory) {
        if (instanceA == null) instanceA = new ApiClient(client, factory);

        // Runs on every call, not just on creation: while the application has no current tag, it
        // tries to fill it from the clipboard. Any exception here is printed and swallowed so a
        // clipboard failure never prevents returning the client.
        try {
            if (MyApplication.getInstance().getCurrentTag() == null) {
                MyApplication.getInstance().setCurrentTag(GorAppUtils.getClipboardUrl(MyApplication.getInstance()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instanceA;
    }

    public static ApiClient getInstanceB(OkHttpClient client, Converter.Factory factory) {
        // Same caching rule as getInstanceA: the arguments matter only on the first call.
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

    public static ApiClient getInstanceC(OkHttpClient client, Converter.Factory factory) {
        // Same caching rule as getInstanceA: the arguments matter only on the first call.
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

    public static ApiClient getInstanceD(OkHttpClient client, Converter.Factory factory) {
        // Same caching rule as getInstanceA: the arguments matter only on the first call.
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
     * All endpoint interfaces share one Retrofit built against AppConfig.BASE_URL, with RxJava2
     * call adaptation so interface methods can return observables, and the caller's converter for
     * request and response bodies.
     */
    public ApiClient(OkHttpClient okHttpClient, Converter.Factory converter) {
        // The call adapter must be registered for interface methods that return Rx types; methods
        // returning Call use Retrofit's built-in adapter.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(converter)
                .client(okHttpClient).build();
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
        // The RewardApi proxy is stored under the name tokenApi; the fetc*Token* and fetcBook*
        // methods below use it.
        this.tokenApi = retrofit.create(RewardApi.class);
        this.shopApi = retrofit.create(ShopApi.class);
        this.shelfApi = retrofit.create(ShelfApi.class);
        this.statisticsApi = retrofit.create(StatisticsApi.class);
        this.commentApi = retrofit.create(CommentApi.class);
    }

    public Observable<GorBannerBeanWithStatusEntity> fetchBannerStatus(String bannerId) {
        return moduleApi.h(bannerId);
    }

    public Observable<String> fetchUserInfo() {
        return userApi.d();
    }

    public Observable<String> fetchSubscribeStatus(String bookId) {
        return userApi.k(bookId);
    }

    public Observable<GorInvitedStatusEntity> fetchInvitedStatus() {
        return userApi.o();
    }

    public Observable<Object> fetchUserState(String url) {
        return userApi.a(url);
    }

    public Observable<String> fetchUserCode(String oauth) {
        return userApi.c(oauth);
    }

    public Observable<GorOtherLoginResponseEntity> fetchOtherLogin(String oauth, String urlsuffix) {
        return userApi.f(oauth, urlsuffix);
    }

    public Observable<String> fetchUserFrom() {
        return userApi.m();
    }

    public Observable<String> fetchUserAvatar() {
        // Always sends the fixed action "get".
        return userApi.i("get");
    }

    public Observable<GorUploadResultEntity> fetchUploadResult(String filepath) {
        return userApi.n(filepath);
    }

    public Observable<String> fetchRequestDefault() {
        return userApi.b();
    }

    public Observable<String> fetchUserAccount(String url) {
        return userApi.e(url);
    }

    public Observable<String> fetchUserSign() {
        return userApi.j();
    }

    public Observable<String> uploadBody(RequestBody body) {
        return bookApi.w(body);
    }

    public Observable<WisTransferCodeGetEntity> fetchWisTransferCode() {
        return bookApi.i();
    }

    public Observable<GorInviteResultEntity> fetchInviteResult(String secret, String from) {
        return userApi.l(secret, from);
    }

    public Observable<WisTransferEntranceEntity> fetchWisTransferEntrance() {
        return bookApi.t();
    }

    public Observable<Object> postUserEvent(String uid, String opr, String event) {
        return userApi.h(uid, opr, event);
    }

    public Call<ResponseBody> postUserRequest(String bookid, String titlename) {
        return shelfApi.b(bookid, titlename);
    }

    public Observable<String> fetchFeedbackDefault() {
        return readingApi.b();
    }

    public Call<ResponseBody> fetchBookDownloadCall(String bookid) {
        // The second argument is always "1"; this returns a raw Call so the caller controls
        // execution and reads the body stream itself.
        return bookApi.f(bookid, "1");
    }

    public Observable<GorCheckVersionBeanEntity> fetchAppVersion(String uid, String pkg) {
        return updateApi.b(uid, pkg);
    }

    public Observable<String> updateSettingValue(String uid, String st) {
        return settingsApi.b(uid, st);
    }

    public Observable<String> fetchSettingsList() {
        return settingsApi.a();
    }

    public Observable<String> fetchSettingOption(String uid, String st) {
        return settingsApi.c(uid, st);
    }

    public Observable<String> fetchBookSelectDefault() {
        return bookApi.e();
    }

    public Observable<Object> fetchHotTagDefault() {
        return searchApi.c();
    }

    public Observable<String> fetcBookTags(String uid, String st) {
        return tokenApi.a(uid, st);
    }

    public Observable<String> fetcBookSetting(String it, String uid, String st) {
        return tokenApi.d(it, uid, st);
    }

    public Observable<String> fetcTokenCheck(String uid, String key) {
        return tokenApi.b(uid, key);
    }

    public Observable<String> fetcTokenStatusByKey(String data) {
        return tokenApi.c(data);
    }

    public Observable<String> fetcTokenStatus(String it, String uid, String key) {
        // Unlike its neighbours this goes through bookApi, not tokenApi.
        return bookApi.o(it, uid, key);
    }

    public Observable<String> fetcTokenRefresh(String it, String uid, String data) {
        return tokenApi.e(it, uid, data);
    }

    public Observable<String> fetcTokenByKey(String uid, String key) {
        return tokenApi.f(uid, key);
    }

    public Observable<String> fetchHitStatistics(String utype, String uid, String url) {
        // The url argument is not forwarded; the third argument is always "hit".
        return statisticsApi.c(utype, uid, "hit");
    }

    public Observable<String> fetchStatisticsToken() {
        return statisticsApi.a();
    }

    public Observable<GorAdEntity> fetchAdList() {
        return adApi.a();
    }

    public Observable<GorSmartRecommendList> fetchSmartRecommend(String bookId) {
        return moduleApi.e(bookId);
    }

    public Observable<GorHotTagEntity> fetchHotTag(String type) {
        return searchApi.e(type);
    }

    public Observable<GorSearchEntity> fetchSearchTip(String location, String callId) {
        // Always sends the fixed type "searchtip" ahead of the caller's values.
        return searchApi.b("searchtip", location, callId);
    }

    public Observable<GorCateUFilter> fetchCateFilter(String major, String minor, String pageNumber, String pageSize, String type, String tags) {
        return categoryApi.c(major, minor, pageNumber, pageSize, type, tags);
    }

    public Observable<GorClientBookListsEntity> fetchClientBookLists(String ids) {
        return bookApi.c(ids);
    }

    public Observable<GorCateThirdInfoEntity> fetchCateThirdInfo(String state, String tags, String sort) {
        return categoryApi.a(state, tags, sort);
    }

    public Observable<GorCateTypeBooksEntity> fetchCateTypeBooks(String url, String cid, String type) {
        return categoryApi.b(url, cid, type);
    }

    public Observable<String> fetchOrderInfo(String url) {
        return shopApi.a("getOrderInfo", url);
    }

    public Observable<String> fetchPayOptions(String iapAmount, String quantity, String resultUrl, String notifyUrl, String userId, String cpOrderId) {
        return payApi.a(iapAmount, quantity, resultUrl, notifyUrl, userId, cpOrderId);
    }

    public Observable<String> fetchPayDefault() {
        return shopApi.c();
    }

    public Observable<ResponseBody> postOrderBody(String method, RequestBody body) {
        return shopApi.b(method, body);
    }

    public Observable<GorClientBookInfoEntity> fetchClientBookInfo(String part) {
        return bookApi.r(part);
    }

    public Observable<String> fetchLatestBooks(String part) {
        // The identity map passes each emitted string through unchanged.
        return shelfApi.e(part).map(s -> s);
    }

    public Observable<String> fetchShelfInfo(String part) {
        return shelfApi.a(part);
    }

    public Observable<GorFullBackBeanEntity> fetchFullBackBean(String subscriptionId, String packageName) {
        return updateApi.a(subscriptionId, packageName);
    }

    public Observable<GorBuiltinBookEntity> fetchBuiltinBook(String module) {
        return bookApi.p(module);
    }

    public Observable<String> fetchBookTags(String id, String bookid) {
        return bookApi.j(id, bookid);
    }

    public Observable<GorModulesEntity> fetchModulesByKey(String Key) {
        return moduleApi.b(Key);
    }

    public Observable<String> fetchCommentCount(String line_id) {
        return bookApi.m(line_id);
    }

    public Observable<GorListmodulesBeanEntity> fetchListModules(String model_key, String statisticsKey) {
        // The second argument is always "1".
        return moduleApi.f(model_key, "1", statisticsKey);
    }

    public Observable<GorModulesEntity> fetchModules(String index, String size, String sex, String table_id, String statisticsKey) {
        // The sex flag becomes "0" only for exactly "nan" (case-sensitive, null-safe because the
        // literal is the receiver); every other value, including null, becomes "2". The following
        // "0" is always fixed.
        return moduleApi.i(index, size, sex, "nan".equals(sex) ? "0" : "2", "0", table_id, statisticsKey);
    }

    public Observable<GorListmodulesBeanEntity> fetchListModulesWithSex(String model_key, String sex, String last_module_index, String statisticsKey) {
        // Same sex-to-flag mapping as fetchModules: "nan" gives "0", anything else "2".
        return moduleApi.g(model_key, sex, "nan".equals(sex) ? "0" : "2", "0", last_module_index, statisticsKey);
    }

    public Observable<GorListmodulesBeanEntity> fetchListModulesDefault(String model_key) {
        // Sends the same request as fetchListModulesByKey.
        return moduleApi.d(model_key, "1");
    }

    public Observable<GorListmodulesBeanEntity> fetchListModulesByKey(String model_key) {
        return moduleApi.d(model_key, "1");
    }

    public Observable<GorCorrectionTypeEntity> fetchCorrectionTypes(String book_id, String source, int sourceType, int rid) {
        // Adds the device model string from Build.MODEL to the caller's values.
        return correctionApi.a(book_id, source, Build.MODEL, sourceType, rid);
    }

    public Observable<GorCorrectionTypeEntity> fetchCorrectionTypeList() {
        return correctionApi.b();
    }

    public Observable<GorBannerBeanEntity> fetchBannerList() {
        return moduleApi.a();
    }

    public Observable<GorShuDanListEntity> fetchShuDanList(int count, int page) {
        return searchApi.f(count, page);
    }

    public Observable<GorShopDataBeanEntity> fetchShopData() {
        return readingApi.g();
    }

    public Observable<GorSearchBar> fetchSearchBar() {
        return searchApi.a();
    }

    public Observable<List<GorBookSelectEntity>> fetchBookSelectList(String source) {
        return bookApi.q(source);
    }

    public Observable<List<GorBookSelectEntity>> fetchBookSelectDefaultVS() {
        return bookApi.l();
    }

    public Observable<GorBookEntity> fetchBookByIdVS(String id) {
        // The second argument is always "1".
        return bookApi.s(id, "1");
    }

    public Observable<Object> submitStatistics(String submit_path, String submit_time, String module_id, String book_id) {
        return statisticsApi.d(submit_path, submit_time, module_id, book_id);
    }

    public Single<Response<String>> fetchResponseList(int pageSize, int pageIndex) {
        // The third argument is always "N".
        return shelfApi.d(pageSize, pageIndex, "N");
    }

    public Single<Response<String>> fetchResponseListByKey(int pageSize, int pageIndex, String updateTime) {
        // Same fixed "N" as fetchResponseList, plus the update-time filter.
        return shelfApi.c(pageSize, pageIndex, "N", updateTime);
    }

    public Observable<GorChapterModelEntity> fetchChapterModel(String book_id, String sort, String needbody) {
        return bookApi.g(book_id, sort, needbody);
    }

    public Observable<GorBookCommentEntity> fetchBookComments(String rankname) {
        return bookApi.x(rankname);
    }

    public Observable<GorAllCommentEntity> fetchAllComments(String rankname, String page, String size, String module_id, String sortType, String origin) {
        // Inserts a fixed "1" between page and size.
        return bookApi.u(rankname, page, "1", size, module_id, sortType, origin);
    }

    public Observable<String> fetchBookDetail(String id) {
        return bookApi.b(id);
    }

    public Observable<String> fetchBookDetailAlt(String id) {
        // Identical request to fetchBookDetail.
        return bookApi.b(id);
    }

    public Observable<GorBookDetailRecommendEntity> fetchBookDetailRecommend(String book_id) {
        return bookApi.k(book_id);
    }

    public Observable<GorFlowBooksEntity> fetchFlowBooks(String page, String id, String tag, String offline) {
        // The sex flag is always "0" here; fetchFlowBooksBySex derives it instead. Note tag is
        // passed before id.
        return moduleApi.c(page, tag, id, "0", offline);
    }

    public Observable<GorFlowBooksEntity> fetchFlowBooksBySex(String page, String id, String tag, String sex, String offline) {
        // "nan" maps to "0", any other value including null to "2"; tag is passed before id.
        return moduleApi.c(page, tag, id, "nan".equals(sex) ? "0" : "2", offline);
    }

    public Observable<GorReplyCommentEntity> postReplyComment(String uid, String comment_id, String answer_id, String text, String quote_id, String quote_content, String module_id) {
        return bookApi.z(uid, comment_id, answer_id, text, quote_id, quote_content, module_id);
    }

    public Observable<GorReplyCommentEntity> postReplyCommentFull(String uid, String comment_id, String answer_id, String content, String quote_id, String quote_content, String path, String module_id) {
        return bookApi.A(uid, comment_id, answer_id, content, quote_id, quote_content, path, module_id);
    }

    public Observable<GorCommentEntity> fetchCommentList(String text, String id, String page) {
        // Inserts a fixed "1" before page.
        return bookApi.a(text, id, "1", page);
    }

    public Observable<GorCmtRevelTypeEntity> fetchCmtRevelTypeByKey(int bookid, String chapterid, String comment, String page) {
        // Only page is forwarded; bookid, chapterid and comment are not used.
        return commentApi.c(page);
    }

    public Observable<GorCmtRevelTypeEntity> fetchCmtRevelTypeByPage(int bookid, String chapterid, String comment) {
        return commentApi.b(bookid, chapterid, comment);
    }

    public Observable<GorCmtRevelTypeEntity> fetchCommentRevelTypes(int bookid, String chapterid, int start, String comment, String page) {
        return commentApi.a(bookid, chapterid, start, comment, page);
    }

    public Observable<GorCmtRevelTypeEntity> fetchCmtRevelTypeDefault() {
        return commentApi.d();
    }

    public Observable<GorHotSearchEntity> fetchHotSearchList() {
        return searchApi.g();
    }

    public Observable<String> fetchHotTagByKey(String keyword) {
        return searchApi.h(keyword);
    }

    public Observable<String> fetchSearchByKeywords(String keyword, String source, String pageindex, String pagesize, String bookId, String callId, String cacheKey, String promotionKey, boolean isSearch) {
        // isSearch is not forwarded to the request.
        return searchApi.d(keyword, source, pageindex, pagesize, bookId, callId, cacheKey, promotionKey);
    }

    public Observable<String> fetchBookAdvert(String bookid, String url) {
        return bookApi.n(bookid, url);
    }

    public Observable<String> fetchBookFlag(String url, String flag) {
        // The last argument is always "1".
        return bookApi.v(url, flag, "1");
    }

    public Observable<String> fetchBookUnlockStatus(String bookid) {
        // The second argument is always "1".
        return bookApi.B(bookid, "1");
    }

    public Observable<String> fetchBookReadStatus(String url, String page) {
        return bookApi.y(url, page);
    }

    public Observable<String> fetchBookCount(String url) {
        return bookApi.d(url);
    }

    public Observable<String> fetchDownloadStatus(String utype, String uid, String url) {
        return readingApi.f(utype, uid, url);
    }

    public Observable<String> fetchReadStatus(String type, String url, long time, String button) {
        // The long timestamp is sent as its decimal string, e.g. 1500 becomes "1500".
        return readingApi.h(type, url, "" + time, button);
    }

    public Observable<String> fetchReadTime(String type, long time, String button) {
        // The long time is sent as its decimal string.
        return readingApi.e(type, "" + time, button);
    }

    public Observable<GorCateBySex> fetchCateBySex() {
        return categoryApi.d();
    }

    public Observable<String> fetchBookStatusByType(String category, String bookId) {
        return userApi.g(category, bookId);
    }

    public Observable<GorBookShelfRecommendEntity> fetchShelfRecommend() {
        return moduleApi.j();
    }

    public Observable<GorBookStatusEntity> fetchBookStatus(String part) {
        // Always sends the fixed package string "com.privirel".
        return bookApi.h(part, "com.privirel");
    }

    public Observable<String> fetchStatData(String updateTime, String pageSize, String pageIndex, String newbie, String count) {
        return statisticsApi.b(updateTime, pageSize, pageIndex, newbie, count);
    }

    public Observable<String> fetchStatusByKey(String pageSize, String pageIndex, String newbie) {
        return statisticsApi.e(pageSize, pageIndex, newbie);
    }

    public Observable<String> fetchSettingsByType(String read_time, String read_speed, String last_time, String reward_info) {
        return statisticsApi.f(read_time, read_speed, last_time, reward_info);
    }

    public Observable<String> fetchReadCount(String updateTime, String pageSize) {
        return readingApi.d(updateTime, pageSize);
    }

    public Observable<String> fetchReadingRecords(int bookid, int page, int pageSize, long time, String book_id, String button, String chapter_id, String count, String page_id) {
        return readingApi.a(bookid, page, pageSize, time, book_id, button, chapter_id, count, page_id);
    }

    public Observable<String> fetchReadingRecordsByPage(int bookid, int page, int pageSize, long time, String book_id, String chapter_id, String count, String page_id) {
        return readingApi.c(bookid, page, pageSize, time, book_id, chapter_id, count, page_id);
    }

}
