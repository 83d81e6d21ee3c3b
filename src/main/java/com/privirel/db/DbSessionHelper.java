/*
 * Wraps the daos of AppDbManager behind one lazily created singleton. It covers the bookshelf,
 * bookmarks, catalogs and chapter info, downloads, recent reads, search history, popup and unlock
 * counters, payment orders and offline router data. Reads mostly run on the calling thread or
 * inside Single.create lambdas. Most writes are handed to the executor from
 * ExecutorProvider.getIoExecutor() and run later, so a read made right after such a write may not
 * see it. Shelf rows are either single books or group rows whose bookgroup text BookGroupParser
 * turns into member entries, and MyApplication.extraInfo keeps a comma-separated index of shelf
 * bookids such as "12,34,56," that shelf reads rebuild and inserts and deletes extend or filter.
 */
package com.privirel.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.dao.BookChpInfoDao;
import com.privirel.dao.BookChapterDao;
import com.privirel.dao.BookChpListDao;
import com.privirel.dao.BookmarkDao;
import com.privirel.dao.BookDownloadDao;
import com.privirel.dao.ChapterDownloadDao;
import com.privirel.dao.GorDialogCountsDao;
import com.privirel.dao.GorDialogDao;
import com.privirel.dao.JsbridageDao;
import com.privirel.dao.JsbridageRouterDao;
import com.privirel.dao.PayBillDao;
import com.privirel.dao.RewardDao;
import com.privirel.dao.SearchRecordDao;
import com.privirel.dao.ShelfDao;
import com.privirel.event.EventKeys;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.GorDownloadEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorLocalBookEntity;
import com.privirel.mvp.model.entity.GorPopupWindowEntity;
import com.privirel.mvp.model.entity.db.BookChpInfoBean;
import com.privirel.mvp.model.entity.db.BookChpListNewBean;
import com.privirel.mvp.model.entity.db.BookDownloadBean;
import com.privirel.mvp.model.entity.db.BookMarkBean;
import com.privirel.mvp.model.entity.db.GPayBill;
import com.privirel.mvp.model.entity.db.GorDialog;
import com.privirel.mvp.model.entity.db.GorDialogCounts;
import com.privirel.mvp.model.entity.db.JsArgsList;
import com.privirel.mvp.model.entity.db.JsbridageRefreshList;
import com.privirel.mvp.model.entity.db.JsbridageRouterBean;
import com.privirel.mvp.model.entity.db.ReadRecordLength;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.mvp.model.entity.db.RewardVideoCount;
import com.privirel.mvp.model.entity.db.SearchRecord;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.model.entity.db.UnlockChpBean;
import com.privirel.mvp.model.entity.db.ZipFile;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.BookGroupParser;
import com.privirel.utils.CacheManager;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhangteng.imagepicker.utils.LogUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every dao field is fetched once in the constructor, and the static instance is never cleared
 * here, so all callers share the daos of the database built on the MyApplication context.
 */
public class DbSessionHelper {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * helper to other threads.
     */
    private static volatile DbSessionHelper instance;
    /**
     * Holds the dao returned by dbManager.shelfDao(); getGoogleOrders reads payment orders through
     * it, while the order writes further down call dbManager.shelfDao() directly.
     */
    private GorDialogCountsDao payBillDao;
    private AppDbManager dbManager;
    /**
     * Source of the IO executor that nearly every write below is handed to; each helper instance
     * creates its own provider.
     */
    private ExecutorProvider executorProvider = new ExecutorProvider();
    private BookChpInfoDao bookChpInfoDao;
    /**
     * Comes from dbManager.bookMarkDao(), the same accessor the shelf code calls directly, so
     * shelfDao.getById and dbManager.bookMarkDao().getById reach the dao of that one accessor.
     */
    private ShelfDao shelfDao;
    private BookChapterDao bookChapterDao;
    private BookChpListDao bookChpListDao;
    private SearchRecordDao searchRecordDao;
    private ChapterDownloadDao chapterDownloadDao;
    /**
     * From dbManager.rewardDao(); holds the popup configuration rows read by getPopConfigList and
     * getPopupWindow and written by saveDialog and setPopupTime.
     */
    private RewardDao gorDialogDao;
    /**
     * From dbManager.payBillDao(); holds the per-day popup counters keyed by a yyyyMMdd string,
     * used by getPopWindowCount and incrementPopCount.
     */
    private PayBillDao gorDialogCountsDao;
    /**
     * From dbManager.bookDao(); holds download records looked up by bookid, and getDownloadList
     * and deleteCatalogData call dbManager.bookDao() directly for the same records.
     */
    private BookDownloadDao bookDownloadDao;
    /**
     * From dbManager.gorDialogDao(); holds the single reading-time row with id 1 that addReadTime
     * and getReadTime share.
     */
    private GorDialogDao readRecordLengthDao;
    /**
     * From dbManager.jsArgsListDao(); holds the per-day video play counts that setVideoNumber
     * writes and getVideoNumber reads.
     */
    private BookmarkDao rewardVideoCountDao;
    private JsbridageDao jsbridageDao;
    private JsbridageRouterDao jsbridageRouterDao;

    /**
     * Each field takes the dao from the accessor on its own line, and that assignment, not the
     * field name, tells which table a method below works on.
     */
    private DbSessionHelper() {
        dbManager = AppDbManager.getInstance(MyApplication.getInstance());
        payBillDao = dbManager.shelfDao();
        bookChpInfoDao = dbManager.bookChpInfoDao();
        shelfDao = dbManager.bookMarkDao();
        bookChapterDao = dbManager.bookChapterDao();
        bookChpListDao = dbManager.bookShelfDao();
        searchRecordDao = dbManager.searchRecordDao();
        chapterDownloadDao = dbManager.readRecordLengthDao();
        gorDialogDao = dbManager.rewardDao();
        gorDialogCountsDao = dbManager.payBillDao();
        bookDownloadDao = dbManager.bookDao();
        readRecordLengthDao = dbManager.gorDialogDao();
        rewardVideoCountDao = dbManager.jsArgsListDao();
        jsbridageDao = dbManager.jsbridageDao();
        jsbridageRouterDao = dbManager.jsbridageRouterDao();

    }

    /**
     * Lazily builds the singleton with double-checked locking: the unsynchronized null check skips
     * the lock once the helper exists, and the second check inside the lock stops two racing
     * threads from each constructing one.
     */
    public static DbSessionHelper getInstance() {
        if (instance == null) {
            synchronized (DbSessionHelper.class) {
                if (instance == null) {
                    instance = new DbSessionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取书架列表(分组展开为单本),同时重建书架bookid索引
     */
    public Single<List<ShelfItemBean>> getBookShelfSingle() {
        // The catch only covers building the Single; an exception thrown inside the create lambda
        // goes to the subscriber's onError in RxJava instead, so null is returned only when
        // creating the Single itself throws.
        try {
            return Single.create(emitter -> {
                List<ShelfItemBean> list = new ArrayList<>();
                List<ShelfItemBean> lisBookData = dbManager.bookMarkDao().getAllByReadDate();

                // extraInfo is reset when the Single is subscribed, not when it is created, and
                // refilled while rows are expanded. Example: a standalone row 12 and a group with
                // members 34 and 56 emit [12, 34, 56] and leave extraInfo as "12,34,56,".
                MyApplication.getInstance().extraInfo = "";
                if (lisBookData != null && lisBookData.size() != 0) {
                    // Rows keep the order getAllByReadDate returns, and each group's members take
                    // the group row's place in the order BookGroupParser lists them.
                    for (ShelfItemBean shelfBookdb : lisBookData) {
                        if (shelfBookdb.getBookgroup() != null) {
                            List<GorBookShelfEntity> groupList = BookGroupParser.parse(shelfBookdb.getBookgroup());
                            // A group whose text does not parse into a list contributes neither
                            // books nor ids.
                            if (groupList != null) {
                                for (int j = 0; j < groupList.size(); j++) {
                                    ShelfItemBean shelfBook = groupList.get(j).getBookShelf();
                                    list.add(shelfBook);
                                    MyApplication.getInstance().extraInfo = MyApplication.getInstance().extraInfo + shelfBook.getBookid() + ",";
                                }
                            }
                        } else {
                            list.add(shelfBookdb);
                            MyApplication.getInstance().extraInfo = MyApplication.getInstance().extraInfo + shelfBookdb.getBookid() + ",";
                        }
                    }
                    // Both branches emit the list, so an empty shelf gives an empty list rather
                    // than an error, with extraInfo left as the empty string.
                    emitter.onSuccess(list);
                } else {
                    emitter.onSuccess(list);
                }
            });
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getBookShelfWithSingle err : " + e.toString());
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 获取书架表中的原始记录,发出后再重建书架bookid索引
     */
    public Single<List<ShelfItemBean>> getShelfRowsSingle() {
        try {
            return Single.create(emitter -> {
                List<ShelfItemBean> lisBookData = dbManager.bookMarkDao().getAllByReadDate();
                // The unexpanded rows, group rows included, are emitted before extraInfo is
                // rebuilt, so a downstream that runs synchronously inside onSuccess still sees the
                // previous index. The rebuilt index still expands group members, matching what
                // getBookShelfSingle produces.
                emitter.onSuccess(lisBookData);
                MyApplication.getInstance().extraInfo = "";
                for (ShelfItemBean shelfBookdb : lisBookData) {
                    if (shelfBookdb.getBookgroup() != null) {
                        List<GorBookShelfEntity> groupList = BookGroupParser.parse(shelfBookdb.getBookgroup());
                        if (groupList != null) {
                            for (int j = 0; j < groupList.size(); j++) {
                                MyApplication.getInstance().extraInfo = MyApplication.getInstance().extraInfo + groupList.get(j).getBookShelf().getBookid() + ",";
                            }
                        }
                    } else {
                        MyApplication.getInstance().extraInfo = MyApplication.getInstance().extraInfo + shelfBookdb.getBookid() + ",";
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getBookShelfWithSingle err : " + e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除书籍
     */
    public void deleteBookShelf(ShelfItemBean book) {
        // Queues removeShelfBook, which prunes extraInfo and deletes the row and its group
        // membership, then queues deleteCatalog for the catalog, chapters and downloads; the
        // removal event is posted right after both tasks are handed over, not after they finish.
        try {
            executorProvider.getIoExecutor().execute(() -> removeShelfBook(book));
            deleteCatalog(book.getBookid() + "");
            LiveDataBus.getInstance().with(EventKeys.removeBookShelfEvent)
                    .postValue(new EventKeys.ToastMarker());
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "deleteBookShelf " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 按bookid删除书籍
     */
    public void deleteBookShelf(String bookid) {
        try {
            // Unlike the bean overload, deleteShelfBookById only filters this one id out of
            // extraInfo and deletes the row by bookid; a group row that lists the book is not
            // edited.
            executorProvider.getIoExecutor().execute(() -> deleteShelfBookById(bookid));
            deleteCatalog("" + bookid);
            LiveDataBus.getInstance().with(EventKeys.removeBookShelfEvent)
                    .postValue(new EventKeys.ToastMarker());
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "deleteBookShelf " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 按bookid从书架移除书籍(不删除目录)
     */
    public void removeBookFromShelf(String bookid) {
        try {
            // Same id filtering and row delete as deleteBookShelf(String), but catalog, chapters
            // and downloads stay and no removal event is posted, so observers of
            // removeBookShelfEvent are not told.
            executorProvider.getIoExecutor().execute(() -> removeShelfBookById(bookid));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "deleteBookShelf " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 根据bookid 获取书籍
     */
    public List<ShelfItemBean> getBookShelf(int bookid) {

        List<ShelfItemBean> list = new ArrayList<>();

        try {
            // The book's own row is tried first; only when none exists is the group row from
            // getByFileName searched for members with a matching bookid. Example: bookid 34 that
            // sits only inside a group yields a one-element list with that member's entry, a book
            // found nowhere yields an empty list, and an exception yields null.
            List<ShelfItemBean> lisBookData = dbManager.bookMarkDao().getById(bookid);
            if (lisBookData != null && lisBookData.size() != 0) {
                list.addAll(lisBookData);
            } else {
                // Only the first row from getByFileName is inspected, and only when it carries a
                // bookgroup.
                lisBookData = dbManager.bookMarkDao().getByFileName(bookid + "");
                if (lisBookData != null && lisBookData.size() > 0) {
                    if (lisBookData.get(0).getBookgroup() != null) {
                        List<GorBookShelfEntity> groupList = BookGroupParser.parse(lisBookData.get(0).getBookgroup());
                        if (groupList != null) {
                            for (int j = 0; j < groupList.size(); j++) {
                                if (groupList.get(j).getBookShelf().getBookid() == bookid) {
                                    list.add(groupList.get(j).getBookShelf());
                                }
                            }
                        }
                    }
                }
            }
            return list;
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getBookShelf err : " + e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The name most callers use for getBookShelf.
     */
    public List<ShelfItemBean> queryShelfItems(int bookid) {
        return getBookShelf(bookid);
    }

    /**
     * 获取全部书架列表(分组展开为单本)
     *
     * @return 书架列表
     */
    public List<ShelfItemBean> getAllBookShelf() {
        try {
            List<ShelfItemBean> list = new ArrayList<>();
            List<ShelfItemBean> lisBookData = dbManager.bookMarkDao().getAllByReadDate();

            // Runs synchronously and appends to extraInfo without resetting it. Example: with
            // extraInfo already "12," and a shelf holding only row 12, the call returns [12] and
            // leaves extraInfo as "12,12,".
            if (lisBookData != null && lisBookData.size() != 0) {
                for (ShelfItemBean shelfBookdb : lisBookData) {
                    if (shelfBookdb.getBookgroup() != null) {
                        List<GorBookShelfEntity> groupList = BookGroupParser.parse(shelfBookdb.getBookgroup());
                        if (groupList != null) {
                            for (int j = 0; j < groupList.size(); j++) {
                                ShelfItemBean shelfBook = groupList.get(j).getBookShelf();
                                list.add(shelfBook);
                                // Group members extend the index like standalone rows; it is not
                                // reset first.
                                MyApplication.getInstance().extraInfo = MyApplication.getInstance().extraInfo + shelfBook.getBookid() + ",";
                            }
                        }
                    } else {
                        list.add(shelfBookdb);
                        MyApplication.getInstance().extraInfo = MyApplication.getInstance().extraInfo + shelfBookdb.getBookid() + ",";
                    }
                }
            }
            // A null or empty result from getAllByReadDate returns an empty list; null comes back
            // only when an exception is caught.
            return list;
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getAllBookShelf err : " + e.toString());
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 向书架添加书籍
     *
     * @param bookShelf 书籍
     */
    public void insertShelfBook(ShelfItemBean bookShelf) {
        try {
            // Queues addShelfBookInternal, which appends only group members' ids to extraInfo
            // before inserting; a standalone row's own id is not appended, unlike saveShelfItem.
            executorProvider.getIoExecutor().execute(() -> addShelfBookInternal(bookShelf));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 置顶分组中的书籍
     *
     * @param bookShelf 书籍
     */
    public void updateShelfGroupAsync(ShelfItemBean bookShelf) {
        try {
            // Queues updateShelfGroup, which moves the book to the front of its group and stamps
            // the group row's readdate; a book not held in a group is left untouched.
            executorProvider.getIoExecutor().execute(() -> updateShelfGroup(bookShelf));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按bookid更新一本书籍
     */
    public void setBookShelfUpdateChp(int book, ShelfItemBean book1) {
        try {
            // Runs synchronously; the bookid only gates the write, and book1 is written as given,
            // with nothing copied from the stored row. A null list from getById ends in the catch.
            List<ShelfItemBean> list = shelfDao.getById(book);
            if (list.size() > 0) {
                shelfDao.update(book1);
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "setBookShelfUpdateChp error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 书籍最新版本
     *
     * @param bookid     书籍id
     * @param chpcount   章节数量
     * @param UpdateTime 最新版本时间
     */
    public void setShelfUpdateData(final String bookid, int needUpdate, String chpcount, Date UpdateTime) {
        try {

            // parseInt(bookid) runs first, so a non-numeric bookid ends in the catch with nothing
            // written. A standalone row takes needUpdate, the chapter count and the date directly,
            // and an empty chpcount keeps the stored count.
            List<ShelfItemBean> bookShelfList = shelfDao.getById(Integer.parseInt(bookid));
            if (bookShelfList.size() > 0) {
                ShelfItemBean info = bookShelfList.get(0);
                info.setNeedupdate(needUpdate);
                if (!TextUtils.isEmpty(chpcount)) {
                    info.setChaptercount(Integer.parseInt(chpcount));
                }
                info.setUpdatedate(UpdateTime);
                shelfDao.update(info);
            } else {
                // Fallback for a book inside a group: the matching member entry is edited in the
                // parsed list and the whole list is written back into the group row's bookgroup
                // text.
                bookShelfList = dbManager.bookMarkDao().getByFileName(bookid);
                if (bookShelfList != null && bookShelfList.size() > 0 && bookShelfList.get(0).getBookgroup() != null) {
                    List<GorBookShelfEntity> groupList = BookGroupParser.parse(bookShelfList.get(0).getBookgroup());
                    if (groupList != null) {
                        for (int j = 0; j < groupList.size(); j++) {
                            ShelfItemBean shelfData = groupList.get(j).getBookShelf();
                            // Integer.valueOf is unboxed for the == against the int bookid, so
                            // this is a numeric comparison, not an object identity check.
                            if (shelfData.getBookid() == Integer.valueOf(bookid)) {
                                shelfData.setNeedupdate(needUpdate);
                                if (!TextUtils.isEmpty(chpcount)) {
                                    shelfData.setChaptercount(Integer.parseInt(chpcount));
                                }
                                shelfData.setUpdatedate(UpdateTime);
                            }
                        }
                    }
                    // The member edit only reaches the database through this re-serialization and
                    // the update of the group row; changing the member bean alone writes nothing.
                    bookShelfList.get(0).setBookgroup(BookGroupParser.getWriter().write(groupList));
                    dbManager.bookMarkDao().update(bookShelfList.get(0));
                }
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "setBookShelfUpdateData error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 设置书籍更新提示
     */
    public void setBookShelfUpdateAlert(int book, int Alert) {
        try {
            // Alert is stored in keyid2, on the book's own row when there is one, otherwise on the
            // matching member inside its group row. updateShelfItem later copies keyid2 from the
            // stored row, so a plain shelf update does not reset it.
            List<ShelfItemBean> list = shelfDao.getById(book);
            if (list != null && list.size() > 0) {
                ShelfItemBean info = list.get(0);
                info.setKeyid2(Alert);
                shelfDao.update(info);
            } else {
                list = dbManager.bookMarkDao().getByFileName(book + "");
                if (list != null && list.size() > 0 && list.get(0).getBookgroup() != null) {
                    List<GorBookShelfEntity> groupList = BookGroupParser.parse(list.get(0).getBookgroup());
                    if (groupList != null) {
                        for (int j = 0; j < groupList.size(); j++) {
                            if (groupList.get(j).getBookShelf().getBookid() == book) {
                                groupList.get(j).getBookShelf().setKeyid2(Alert);
                            }
                        }
                    }
                    list.get(0).setBookgroup(BookGroupParser.getWriter().write(groupList));
                    dbManager.bookMarkDao().update(list.get(0));
                }
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "setBookShelfUpdateAlert error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 更新一本书籍
     *
     * @param book 书籍
     */
    public void updateShelfBook(ShelfItemBean book) {
        try {
            // Queues updateShelfItem, which keeps the stored id and keyid2 when the book has its
            // own row.
            executorProvider.getIoExecutor().execute(() -> updateShelfItem(book));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "updateBook error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 搜索记录
     */
    public List<SearchRecord> getAllSearchHistory() {
        try {
            // Runs on the calling thread; a failed read is swallowed and returns an empty list, so
            // callers cannot tell a failure from no history.
            return dbManager.searchRecordDao().getAll();
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getAllSearchHistory " + e.toString());
            e.printStackTrace();
            return new ArrayList<SearchRecord>();
        }
    }

    /**
     * 向书架添加书籍并记录bookid
     *
     * @param bookShelf 书籍
     */
    public void saveShelfItem(ShelfItemBean bookShelf) {
        try {
            // Queues addShelfBook, which appends the book's id to extraInfo and inserts without
            // checking for an existing row, so a duplicate id's outcome rests on the dao's insert.
            executorProvider.getIoExecutor().execute(() -> addShelfBook(bookShelf));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新增一本书籍
     */
    public void insertBookShelf(GorBookEntity mBookEntity) {
        try {
            // Runs on the calling thread, and startDownload calls it from the IO executor.
            // getData() is dereferenced and SiteBookID parsed before anything is written, so a
            // missing or non-numeric id ends in the catch with nothing inserted.
            LogUtil.e("hello", " mBookEntity.getTotal_number_of_chapters() " + mBookEntity.getData().getChapterCount());

            // An existing row for the bookid stops the insert, so a stored row keeps its reading
            // state.
            if (shelfDao.getById(Integer.parseInt(mBookEntity.getData().SiteBookID)).size() > 0) {
                return;
            }
            // The id field and bookid both come from SiteBookID, so the two hold the same number
            // for an online book; getChpid must also parse as an int, and an empty chapter count
            // is stored as 0.
            ShelfItemBean bookShelf = new ShelfItemBean(Long.valueOf(mBookEntity.getData().SiteBookID), // id
                    mBookEntity.getData().getName(), // 书名
                    "",
                    Integer.parseInt(mBookEntity.getData().SiteBookID),//网络bookid
                    Integer.parseInt(mBookEntity.getData().getChpid()),//当前章节id
                    0,
                    new Date(),//添加时间
                    "",
                    0f,
                    mBookEntity.getData().getImageUrl(),// 封面路径
                    0,
                    "utf-8", //编码
                    0,
                    null,
                    TextUtils.isEmpty(mBookEntity.getData().getChapterCount()) ? 0 : Integer.parseInt(mBookEntity.getData().getChapterCount()), // 总章节数
                    null,
                    0,
                    null,
                    0,
                    mBookEntity.getData().getInfo(), // 书籍描述
                    0,
                    null,
                    0,
                    mBookEntity.getData().getCurrentchapter(),
                    mBookEntity.getData().getAuthor(), // 作者
                    mBookEntity.getData().getDftCover(),
                    mBookEntity.getData().getSource(),
                    null,
                    null,
                    "",
                    ""
            );
            // The id enters extraInfo before the insert, so if the insert throws, the index lists
            // a book with no row.
            MyApplication.getInstance().extraInfo = MyApplication.getInstance().extraInfo + bookShelf.getBookid() + ",";
            dbManager.bookMarkDao().insert(bookShelf);
            LogUtil.d("DbSeeionHelper", "chp count =" + mBookEntity.getData().getChapterCount());
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "insertBookShelfToDB err : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 新增一本模块推荐的书籍
     */
    public void insertModuleBookShelf(GorListmodulesBeanEntity.DataBean.ContentBean contentBean) {
        try {
            // Same skip-if-present rule as insertBookShelf, but the id is not appended to
            // extraInfo, so the index lacks this book until a shelf read rebuilds it.
            if (shelfDao.getById(Integer.parseInt(contentBean.getBid())).size() > 0) {
                return;
            }
            ShelfItemBean bookShelf = new ShelfItemBean(Long.valueOf(contentBean.getBid()), // id
                    contentBean.getCatename(),
                    "",
                    Integer.parseInt(contentBean.getBid()),//网络bookid
                    Integer.parseInt(contentBean.getChpid()),//当前章节id
                    0,
                    new Date(),//添加时间
                    "",
                    0f,
                    contentBean.getCover(),// 封面路径
                    0,
                    "utf-8", //编码
                    0,
                    null,
                    contentBean.getChapterCount(), // 总章节数
                    null,
                    0,
                    null,
                    0,
                    contentBean.getIntro(), // 书籍描述
                    0,
                    null,
                    0,
                    0,
                    contentBean.getAuthor(), // 作者
                    null,
                    contentBean.getSource(),
                    null,
                    null,
                    "",
                    ""
            );
            dbManager.bookMarkDao().insert(bookShelf);
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "insertBookShelfToDB err : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 新增一本本地书籍
     */
    public void insertLocalBookShelf(GorLocalBookEntity mBookEntity) {
        try {
            // The bean is built before the existing-row check, so a non-numeric SiteBookID or
            // chapter id fails here already; an empty chapter id is stored as chapter 0.
            ShelfItemBean bookShelf = new ShelfItemBean(Long.valueOf(Integer.parseInt(mBookEntity.getSiteBookID())), // id
                    mBookEntity.getName(), // 书名
                    "",
                    Integer.parseInt(mBookEntity.getSiteBookID()),//网络bookid
                    Integer.parseInt(TextUtils.isEmpty(mBookEntity.getChapterID()) ? "0" : mBookEntity.getChapterID()),//当前章节id
                    0,
                    new Date(),//添加时间
                    "",
                    0f,
                    mBookEntity.getImageUrl(),// 封面路径
                    0,
                    "utf-8", //编码
                    0,
                    null,
                    mBookEntity.getChapterCount(), // 总章节数
                    null,
                    0,
                    null,
                    0,
                    mBookEntity.getInfo(), // 书籍描述
                    0,
                    null,
                    0,
                    mBookEntity.getSchedule(),
                    mBookEntity.getAuthor(), // 作者
                    mBookEntity.getDftCover(),
                    mBookEntity.getSource(),
                    null,
                    null,
                    "",
                    ""
            );
            // A row already present is left untouched and extraInfo is not extended.
            List<ShelfItemBean> list = shelfDao.getById(Integer.parseInt(mBookEntity.getSiteBookID()));
            if (list.size() > 0) {
                return;
            }
            MyApplication.getInstance().extraInfo = MyApplication.getInstance().extraInfo + bookShelf.getBookid() + ",";
            dbManager.bookMarkDao().insert(bookShelf);
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "insertBookShelfToDB err : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 删除书架记录(包括分组)
     */
    public void deleteShelfItemAsync(final ShelfItemBean book) {
        try {
            // Queues deleteShelfItem, which deletes the given row itself and prunes from extraInfo
            // every id it covers: the book's id, or each member id for a group row.
            executorProvider.getIoExecutor().execute(() -> deleteShelfItem(book));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询书签
     */
    public Single<List<BookMarkBean>> getBookMarks(String bookid) {
        try {
            // An empty bookid returns null instead of a Single, so callers must check for null
            // before subscribing; otherwise bookmarks are read through dbManager.bookDownloadDao()
            // by bookid when subscribed.
            if (TextUtils.isEmpty(bookid)) {
                return null;
            }
            return Single.create(emitter -> {
                emitter.onSuccess(dbManager.bookDownloadDao().getByBookId(Integer.parseInt(bookid)));
            });
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getBooMarkets error:" + e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存书签
     */
    public void addBookMark(BookMarkBean book) {
        try {
            // Queues insertBookMark, which reuses the id of a mark at the same book, chapter and
            // position.
            executorProvider.getIoExecutor().execute(() -> insertBookMark(book));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "addBookMark error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 保存目录
     */
    public void addBookCatalog(String bookid, String content) {
        try {
            // Queues saveChapterCatalog, which uses the bookid as the row id, so each book holds
            // one catalog.
            executorProvider.getIoExecutor().execute(() -> saveChapterCatalog(bookid, content));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "addBookCatalog err : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 获取目录
     */
    public Single<String> getBookCatalog(String bookid) {
        try {
            return Single.create(emitter -> {
                // parseInt runs inside the lambda, so a bad bookid reaches onError; only the first
                // catalog row's text is emitted.
                List<BookChpListNewBean> bookChapterBeans = dbManager.bookShelfDao().getChaptersByBookId(Integer.parseInt(bookid));
                if (bookChapterBeans != null && bookChapterBeans.size() > 0) {
                    emitter.onSuccess(bookChapterBeans.get(0).getCatelogcontent());
                } else {
                    emitter.onSuccess(null);
                }

            });
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getBookCatalog err : " + e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取书籍已保存的章节信息
     */
    public List<BookChpInfoBean> getChaptersByBookId(int bookid) {
        // Synchronous and without a catch, so any dao exception reaches the caller.
        return dbManager.bookChpInfoDao().getChaptersByBookId(bookid);
    }

    /**
     * 累加当天阅读时长
     */
    public void addReadTime(long readTime) {
        try {
            // The reading total lives in one row with id 1 and is tied to a calendar day formatted
            // in the default time zone.
            List<ReadRecordLength> readRecordLengths = readRecordLengthDao.getById(1L);
            if (readRecordLengths == null || readRecordLengths.isEmpty()) {
                ReadRecordLength readRecordLength = new ReadRecordLength();
                readRecordLength.setDate(new Date());
                readRecordLength.setId(1L);
                readRecordLength.setTime(readTime);
                readRecordLengthDao.insert(readRecordLength);
            } else {
                ReadRecordLength readRecordLength = readRecordLengths.get(0);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                // Example: a stored 300 dated today plus readTime 120 becomes 420, while a row
                // dated yesterday is reset to 120. The date is restamped in both cases, so the row
                // carries the day of the last addition.
                if (sdf.format(readRecordLength.getDate()).equals(sdf.format(new Date()))) {
                    readRecordLength.setTime(readRecordLength.getTime() + readTime);
                } else {
                    readRecordLength.setTime(readTime);
                }
                readRecordLength.setDate(new Date());
                readRecordLengthDao.update(readRecordLength);
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "addReadTime err : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 获取当天阅读时长
     */
    public long getReadTime() {
        try {
            // Returns the stored total only when the row is dated today; no row, a row from an
            // earlier day or a read failure all yield 0, matching the reset in addReadTime.
            List<ReadRecordLength> readRecordLengths = readRecordLengthDao.getById(1L);
            if (readRecordLengths == null || readRecordLengths.isEmpty()) {
                return 0;
            } else {
                ReadRecordLength readRecordLength = readRecordLengths.get(0);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                if (sdf.format(readRecordLength.getDate()).equals(sdf.format(new Date()))) {
                    return readRecordLength.getTime();
                } else {
                    return 0;
                }
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getReadTime err : " + e.toString());
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取全部离线路由列表
     */
    public Single<List<JsbridageRouterBean>> getOfflineRouters() {
        try {
            // Reads all router rows through jsbridageRouterDao when subscribed; the surrounding
            // catch only covers building the Single.
            Single<List<JsbridageRouterBean>> single = Single.create(new SingleOnSubscribe<List<JsbridageRouterBean>>() {
                @Override
                public void subscribe(SingleEmitter<List<JsbridageRouterBean>> e) throws Exception {
                    e.onSuccess(dbManager.jsbridageRouterDao().getAll());
                }
            });
            return single;
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getOffileRouterWithSingle err : " + e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取全部离线刷新列表
     */
    public List<JsbridageRefreshList> getOfflineRefreshList() {
        // Synchronous with no catch, unlike most readers here, so dao errors reach the caller.
        return dbManager.jsbridageRefreshDao().getAll();
    }

    /**
     * 获取全部缓存文件列表
     */
    public List<ZipFile> getAllZipFiles() {
        return dbManager.zipFileDao().getAll();
    }

    /**
     * 更新缓存文件列表
     */
    public void insertZipFile(ZipFile zipFile) {
        try {
            // Queues saveZipFile, which drops a null file without writing.
            executorProvider.getIoExecutor().execute(() -> saveZipFile(zipFile));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "insertOrUpdateFileList error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 更新刷新列表
     */
    public void insertRefreshList(JsbridageRefreshList jsbridageRefreshList) {
        try {
            // Queues saveRefreshList, which ignores a null list entry and otherwise inserts it
            // into the table read by getOfflineRefreshList.
            executorProvider.getIoExecutor().execute(() -> saveRefreshList(jsbridageRefreshList));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "insertOrUpdataRefreshList error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 更新路由列表
     *
     * @param routerList 需要插入或更新的路由列表
     */
    public void insertRouterList(List<JsArgsList> routerList) {
        try {
            // Queues saveRouterList, which writes the items through dbManager.unlockChapterDao()
            // and ignores a null list.
            executorProvider.getIoExecutor().execute(() -> saveRouterList(routerList));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "insertOrUpdateRouterList error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Runs task on the database's thread, after the writes asked for before it.
     */
    public void runAfterWrites(Runnable task) {
        // Not wrapped in try/catch, so a failure from execute reaches the caller, unlike the other
        // queueing methods.
        executorProvider.getIoExecutor().execute(task);
    }

    /**
     * 删除路由表的数据
     */
    public void deleteRouter() {
        try {
            // deleteRouterData clears unlockChapterDao, the dao saveRouterList writes to, so this
            // empties what insertRouterList stored.
            executorProvider.getIoExecutor().execute(() -> deleteRouterData());
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "deleteRouter error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 删除刷新列表的数据
     */
    public void deleteAllRefreshList() {
        try {
            // Queues the removal of every row in the table that getOfflineRefreshList reads.
            executorProvider.getIoExecutor().execute(() -> deleteAllRefreshLists());
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "deleteAllRefreshList error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 删除缓存文件表数据
     */
    public void deleteAllFileList() {
        try {
            // Queues the removal of every row in the table that getAllZipFiles reads.
            executorProvider.getIoExecutor().execute(() -> deleteAllZipFiles());
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "deleteAllFileList error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 获取弹窗配置表的数据
     */
    public List<GorDialog> getPopConfigList() {
        try {
            // Returns null, not an empty list, when the read fails.
            return gorDialogDao.getAll();
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getPopConfigList  err: " + e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 配置弹窗
     */
    public void setPopupConfig(String type, String title, int cycle, String lasttime) {
        try {
            // saveDialog takes (type, cycle, lasttime, title), so the lambda reorders this
            // method's arguments.
            executorProvider.getIoExecutor().execute(() -> saveDialog(type, cycle, lasttime, title));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "setPoupConfig  err" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 设置弹窗最新的弹窗时间
     */
    public void setPopupConfig(String type, String lasttime) {
        try {
            // Queues setPopupTime, which replaces only lasttime; with no stored row for the type,
            // the record is written with just type and lasttime.
            executorProvider.getIoExecutor().execute(() -> setPopupTime(type, lasttime));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "setLastPopuptime  err: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 按类型获取弹窗配置
     */
    public GorPopupWindowEntity getPopupWindow(String type) {
        try {
            // With no row the returned entity has default fields and no type, since type is only
            // filled in when a row is found; a read failure returns null.
            List<GorDialog> list = gorDialogDao.findByType(type);
            if (list != null && list.size() > 0) {
                GorPopupWindowEntity entity = new GorPopupWindowEntity();
                entity.cycle = list.get(0).getCycle();
                entity.lasttime = list.get(0).getLasttime();
                entity.title = list.get(0).getTitle();
                entity.type = type;
                return entity;
            } else {
                return new GorPopupWindowEntity();
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getPopupWindow " + e.toString());
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 增加当天弹窗次数
     *
     * @param day yyyyMMdd
     */
    public void savePopWindowNumbers(String day) {
        try {
            // Queues incrementPopCount for the day string, the yyyyMMdd key that getPopWindowCount
            // also reads.
            executorProvider.getIoExecutor().execute(() -> incrementPopCount(day));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "savePopWindowNumbers  err: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 获取当天弹窗次数
     *
     * @param day yyyyMMdd
     */
    public int getPopWindowCount(String day) {
        try {
            // Gives 0 when the day has no row; a failed read returns 1000 instead, and
            // incrementPopCount would then store 1001.
            List<GorDialogCounts> list = gorDialogCountsDao.findByDay(day);
            if (list != null && list.size() > 0) {
                return list.get(0).getNumber();
            } else {
                return 0;
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getPopWindowNumbers  err: " + e.toString());
            e.printStackTrace();
            return 1000;
        }

    }

    /**
     * 书架筛选信息缓存一天,按简繁体分别保存
     */
    public void cacheCheckBookInfo(String checkBookInfo) {
        try {
            executorProvider.getIoExecutor().execute(() -> {
                // The key is checkbookinfo_jianti when the app locale's country equals that of
                // Locale.SIMPLIFIED_CHINESE (CN), otherwise checkbookinfo_fanti; the value and
                // 86400 go to CacheManager.put on the IO executor.
                String key = GorAppUtils.getLocale(MyApplication.getInstance()).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())
                        ? "checkbookinfo" + "_jianti"
                        : "checkbookinfo" + "_fanti";
                CacheManager.get(MyApplication.getInstance()).put(key, checkBookInfo, 86400);
            });
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "书架筛选 err : " + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * google订单保存
     */
    public void saveGoogleOrderData(GPayBill payInfo) {
        // A null order returns before anything is queued; otherwise saveGoogleOrder looks for an
        // order with the same recp, payid and productid before inserting.
        if (payInfo == null)
            return;
        try {
            executorProvider.getIoExecutor().execute(() -> saveGoogleOrder(payInfo));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "saveGoogleOrderData err : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 获得google订单列表
     */
    public List<GPayBill> getGoogleOrders() {
        try {
            // Reads through the payBillDao field, which holds dbManager.shelfDao(), the dao the
            // order writes use; a failure gives an empty list.
            return payBillDao.getAll();
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getGoogleOrderDataFromDB err : " + e.toString());
            return new ArrayList<>();
        }
    }

    /**
     * 删除google订单
     */
    public void deleteGoogleOrderEntity(String orderId) {
        try {
            // Queues deleteGoogleOrder, which removes by payid through
            // dbManager.shelfDao().deleteByPayId.
            executorProvider.getIoExecutor().execute(() -> deleteGoogleOrder(orderId));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "deleteGoogleOrderEntity err : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 查询书签数量
     */
    public long isBookMarked(int bookid, int chpid, int position) {
        try {
            // Counts marks at exactly this book, chapter and position; a failed read returns 0.
            return dbManager.bookDownloadDao().getByPosition(bookid, chpid, position).size();
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "isBookMark error:" + e.toString());
            return 0;
        }
    }

    /**
     * 删除书签
     */
    public void deleteBookMark(int bookid, int chpid, int position) {
        try {
            // Queues deleteBookMarkData, which deletes only the first matching mark.
            executorProvider.getIoExecutor().execute(() -> deleteBookMarkData(bookid, chpid, position));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "delMArk error:" + e.toString());
            e.printStackTrace();
        }
    }

    // 按时区换算出的天数
    private static long dayOf(long time, TimeZone tz) {
        // Shifts the instant by the zone's offset at that instant, daylight saving included,
        // before dividing by a day. Example in UTC+8: time 57,600,000 (16:00 UTC on day 0) plus
        // 28,800,000 gives 86,400,000, day index 1, so local midnight has passed.
        return (time + tz.getOffset(time)) / (1000 * 60 * 60 * 24);
    }

    /**
     * 两个时间是否在同一天
     */
    public static boolean isSameDay(long time, long curentTime, TimeZone currentTimeZone) {
        // Both conditions must hold: the instants are less than 24 hours apart and share a local
        // day index. Example in UTC: 23:00 and 01:00 the next day are 2 hours apart but have
        // different indexes, so the result is false.
        long milli = time - curentTime;
        return milli < (24 * 60 * 60 * 1000L) && milli > (-24 * 60 * 60 * 1000L)
                && dayOf(time, currentTimeZone) == dayOf(curentTime, currentTimeZone);
    }

    /**
     * 保存点击下载
     */
    public void saveDownload(int mBookId, int mTotalNum, int mNowNum, String mBookName, String mNextChapterId, int mOnlyFree, String mCoverImg, long mFileSize, int mIsQuanben) {
        try {
            // Queues saveDownloadBean with the caller's nextChapterId; unlike saveDownloadRecord,
            // no finish value is set.
            executorProvider.getIoExecutor().execute(() -> saveDownloadBean(mBookId, mTotalNum, mNowNum, mBookName, mNextChapterId, mOnlyFree, mCoverImg, mFileSize, mIsQuanben));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "setDownload  err: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 保存下载记录
     */
    public void saveDownloadRecord(String bookId, int mTotalNum, int mNowNum, String mBookName, int mFinsish, int mOnlyFree, String mCoverImg, long mFileSize, int mIsQuanben) {
        // Runs on the caller's thread, and startDownload and markDownloadFailed call it from the
        // IO side; parseInt(bookId) throws before anything is written when bookId is not numeric.
        try {
            BookDownloadBean newRecord = new BookDownloadBean();
            newRecord.setBookid(Integer.parseInt(bookId));
            newRecord.setTotalnum(mTotalNum);
            newRecord.setNownum(mNowNum);
            newRecord.setBookname(mBookName);
            newRecord.setAddtime(new Date());
            newRecord.setFinish(mFinsish);
            newRecord.setOnlyfree(mOnlyFree);
            newRecord.setCoverimg(mCoverImg);
            newRecord.setFilesize(mFileSize);
            newRecord.setQuanben(mIsQuanben);

            List<BookDownloadBean> downloadRecords = bookDownloadDao.getByBookId(Integer.parseInt(bookId));
            // Upsert by bookid. The new bean replaces an existing row and keeps its nextChapterId.
            if (downloadRecords.size() > 0) {
                newRecord.setNextChapterId(downloadRecords.get(0).getNextChapterId());
                bookDownloadDao.update(newRecord);
            } else {
                bookDownloadDao.insert(newRecord);
            }
            getDownloadEntity(bookId);
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "setDownload  err: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 设置下载完成状态
     */
    public void setDownloadStatus(String bookId, int finish) {
        try {
            executorProvider.getIoExecutor().execute(() -> updateDownloadFinish(bookId, finish));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "setDownloadStatus error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 获取下载列表
     * 0 全部 1 下载中 2已完成
     */
    public List<GorDownloadEntity> getDownloadList(int index) {
        try {
            List<BookDownloadBean> downloedisting = new ArrayList<>();
            // index 0 takes all records, 1 those from getUnfinished and 2 those from getFinished;
            // any other value returns an empty list.
            switch (index) {
                case 0:
                    downloedisting.addAll(dbManager.bookDao().getAll());
                    break;
                case 1:
                    downloedisting.addAll(dbManager.bookDao().getUnfinished());
                    break;
                case 2:
                    downloedisting.addAll(dbManager.bookDao().getFinished());
                    break;
                default:
                    break;
            }
            List<GorDownloadEntity> downloadings = new ArrayList<>();
            for (BookDownloadBean downloadBean : downloedisting) {
                GorDownloadEntity downloadEntity = new GorDownloadEntity();
                downloadEntity.setBookid((int) downloadBean.getBookid());
                downloadEntity.setTotalnum(downloadBean.getTotalnum());
                downloadEntity.setNownum(downloadBean.getNownum());
                downloadEntity.setFinish(downloadBean.getFinish());
                downloadEntity.setBookname(downloadBean.getBookname());
                downloadEntity.setCoverImg(downloadBean.getCoverimg());
                downloadEntity.setFileSize(downloadBean.getFilesize());
                downloadEntity.setIsQuanben(downloadBean.getQuanben());
                // A record whose nownum reached totalnum but is not marked finish 1 gets a queued
                // setDownloadStatus(..., 1), while the entity returned here keeps the old value.
                // Example: totalnum 120, nownum 120, finish 0 is returned with finish 0 and stored
                // as 1 later.
                if (downloadEntity.getTotalnum() == downloadEntity.getNownum() && downloadEntity.getFinish() != 1) {
                    setDownloadStatus(downloadEntity.getBookid() + "", 1);
                }
                downloadings.add(downloadEntity);
            }
            return downloadings;
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getDownloadList error:" + e.toString());
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 获取下载entity
     */
    public GorDownloadEntity getDownloadEntity(String bookId) {
        List<BookDownloadBean> listBookDownload;
        GorDownloadEntity downloadEntity = null;
        try {
            // Returns null when there is no record or the read fails. nextChapterId and onlyfree
            // are copied here but not in getDownloadList, while cover, file size and quanben are
            // copied only there.
            listBookDownload = bookDownloadDao.getByBookId(Long.parseLong(bookId));
            if (listBookDownload != null && listBookDownload.size() > 0) {
                downloadEntity = new GorDownloadEntity();
                downloadEntity.setBookid((int) listBookDownload.get(0).getBookid());
                downloadEntity.setTotalnum(listBookDownload.get(0).getTotalnum());
                downloadEntity.setNownum(listBookDownload.get(0).getNownum());
                downloadEntity.setFinish(listBookDownload.get(0).getFinish());
                downloadEntity.setBookname(listBookDownload.get(0).getBookname());
                downloadEntity.setNextChapterId(listBookDownload.get(0).getNextChapterId());
                downloadEntity.setOnlyfree(listBookDownload.get(0).getOnlyfree());
                LogUtil.e("DbSeeionHelper", "getDownLoadEntity" + downloadEntity.toString());
                return downloadEntity;
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getDownLoadEntity error:" + e.toString());
            e.printStackTrace();
        } catch (Throwable e) {
            // 其他错误被吞掉,返回已构建的entity
        }
        return downloadEntity;
    }


    /**
     * 删除下载记录
     */
    public void deleteDownloadBook(final String bookId) {
        try {
            executorProvider.getIoExecutor().execute(() -> deleteDownload(bookId));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "删除书失败" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 删除目录、章节和下载记录
     */
    public void deleteCatalog(final String bookId) {
        try {
            // Queues deleteCatalogData, which removes the book's catalog rows, chapter info and
            // download records; the shelf row is left.
            executorProvider.getIoExecutor().execute(() -> deleteCatalogData(bookId));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "deleteCatelog " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 下载书籍:记录下载、加入书架并拉取目录
     */
    public void downloadBook(GorBookEntity bookEntity, boolean onlyFree, int type, long fileSize, int isQuanben) {
        try {
            // Queues startDownload, so the record write, shelf insert and catalog request all
            // begin on the IO executor.
            executorProvider.getIoExecutor().execute(() -> startDownload(bookEntity, onlyFree, fileSize, isQuanben));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "下载异常  err: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 章节是否需要看视频解锁
     */
    public boolean needUnlock(String isBig, String bookid, String chapterid) {

        // The checks run in order: the isAdVip flag in the gdt_ad_info preferences, then the
        // per-type limit from AppConfig, then the stored record. isBig must be non-null, because
        // equals is called on it outside the try.
        SharedPreferences mSP;
        mSP = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE);
        if (mSP.getInt("isAdVip", 0) == 1) return false;
        int maxTimes;
        if (isBig.equals("2")) {
            maxTimes = AppConfig.unlockLimitForSex2;
        } else {
            maxTimes = AppConfig.unlockLimitForOther;
        }
        // maxTimes is only compared with zero here; the stored num decides the rest.
        if (maxTimes == 0) return false;
        List<UnlockChpBean> unlockInfoBeans;
        try {
            // Long.parseLong(bookid) sits inside the try, so a non-numeric bookid yields false.
            unlockInfoBeans = dbManager.rewardVideoCountDao().getByBid(Long.parseLong(bookid));
            UnlockChpBean unlockInfoBean = null;
            if (unlockInfoBeans == null || unlockInfoBeans.isEmpty()) {
                unlockInfoBean = null;
            } else {
                unlockInfoBean = unlockInfoBeans.get(0);
            }
            // No record, or a record dated another day, means no unlock is needed. On the same
            // day, a chapter already listed in chapter_iid needs none; otherwise the answer is
            // true only while num is below 2. Example: num 1 with "101,102," and chapter 205
            // returns true.
            if (unlockInfoBean != null) {
                //是否是同一天
                if (isSameDay(Long.valueOf(unlockInfoBean.getDate_cur()), System.currentTimeMillis(), TimeZone.getDefault())) {
                    // 如果已经解过此章
                    if (unlockInfoBean.getChapter_iid().contains(chapterid + ",")) {
                        return false;
                    }
                    if (unlockInfoBean.getNum() < 2) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "章节是否需要解锁 error:" + e.toString());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 更新解锁信息
     */
    public void updateUnlockRecord(String bookid, String chapterid, int maxTimes) {
        // maxTimes 0 writes nothing.
        if (maxTimes == 0) {
            return;
        }
        List<UnlockChpBean> unlockInfoBeans;
        try {
            unlockInfoBeans = dbManager.rewardVideoCountDao().getByBid(Long.parseLong(bookid));
            UnlockChpBean unlockInfoBean = null;
            if (unlockInfoBeans == null || unlockInfoBeans.isEmpty()) {
                unlockInfoBean = null;
            } else {
                unlockInfoBean = unlockInfoBeans.get(0);
            }
            if (unlockInfoBean != null) {
                //不是同一天则重置
                if (!isSameDay(Long.valueOf(unlockInfoBean.getDate_cur()), System.currentTimeMillis(), TimeZone.getDefault())) {

                    // On a new day the record restarts: chapter_iid becomes only this chapter, num
                    // is set to maxTimes, the date becomes now and chaping_num 0. Example:
                    // maxTimes 3 and chapter 205 give "205," with num 3.
                    unlockInfoBean.setChapter_iid(chapterid + ",");
                    unlockInfoBean.setNum(maxTimes);
                    unlockInfoBean.setDate_cur("" + System.currentTimeMillis());
                    unlockInfoBean.setChaping_num(0);
                    LogUtil.e("DbSeeionHelper", "解锁" + unlockInfoBean.getChapter_iid());
                } else {
                    // Same day: an unlisted chapter lowers num by one and is appended, so num 3
                    // with "101," and chapter 102 becomes num 2 with "101,102,"; a repeat chapter
                    // changes nothing.
                    if (!unlockInfoBean.getChapter_iid().contains(chapterid + ",")) {
                        unlockInfoBean.setNum(unlockInfoBean.getNum() - 1);
                        unlockInfoBean.setChapter_iid(unlockInfoBean.getChapter_iid() + chapterid + ",");
                    }
                }
                LogUtil.e("DbSeeionHelper", "解锁" + unlockInfoBean.getChapter_iid());
            } else {//首次添加
                // The first record for a book starts with num maxTimes and only this chapter
                // listed, the same state as the new-day reset.
                unlockInfoBean = new UnlockChpBean(
                  bookid,
                  maxTimes,
                  chapterid + ",",
                  "" + System.currentTimeMillis(),
                  0
                );
            }
            // New and existing beans both go through insert here rather than update.
            dbManager.rewardVideoCountDao().insert(unlockInfoBean);
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "updateJiesuoDb error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 更新解锁章节
     */
    public void updateUnlockChapters(String bookId, String chapterId) {
        try {
            // get(0) on an empty result throws, and the catch turns that into a silent no-op, so a
            // book with no unlock record never gets one from this method.
            UnlockChpBean unlock = (UnlockChpBean) dbManager.rewardVideoCountDao().getByBid(Long.parseLong(bookId)).get(0);
            if (unlock != null) {
                if (unlock.getChapter_iid().contains(chapterId + ",")) {
                    return;
                }
                unlock.setChapter_iid(unlock.getChapter_iid() + chapterId + ",");
                // chaping_num counts chapters added through this method; updateUnlockRecord resets
                // it to 0 on a new day and leaves it alone otherwise.
                unlock.setChaping_num(unlock.getChaping_num() + 1);
                dbManager.rewardVideoCountDao().update(unlock);
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "chayeReword error:" + e.toString());
            e.printStackTrace();
        }
    }



    /**
     * 设置当天广告视频播放次数
     */
    public void setVideoNumber(int vidPlayNumber) {
        try {
            LogUtil.e("xing_保存", vidPlayNumber + "");
            // The day key is yyyyMMdd in the default time zone, the same key getVideoNumber
            // builds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            final String curDay = sdf.format(new Date(System.currentTimeMillis()));
            LogUtil.e("xing_save_number当前日期", curDay);
            List<RewardVideoCount> rewardVideoCount = rewardVideoCountDao.getRewardVideoCountByDate(curDay);
            // A null result inserts a count of 1 regardless of vidPlayNumber, an existing row is
            // overwritten with vidPlayNumber rather than incremented, and an empty list inserts
            // vidPlayNumber.
            if (rewardVideoCount == null) {
                RewardVideoCount count = new RewardVideoCount();
                count.setDate(curDay);
                count.setNumber(1);
                rewardVideoCountDao.insert(count);
            } else if (rewardVideoCount.size() > 0) {// 已有当天记录,直接更新
                RewardVideoCount count = rewardVideoCount.get(0);
                count.setNumber(vidPlayNumber);
                rewardVideoCountDao.update(count);
            } else {
                RewardVideoCount count = new RewardVideoCount();
                count.setDate(curDay);
                count.setNumber(vidPlayNumber);
                rewardVideoCountDao.insert(count);
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "setVidePlayNumber err : " + e.toString());
        }
    }

    /**
     * 获取当天广告视频播放次数
     */
    public int getVideoNumber() {
        try {
            // Returns 0 when today has no row or the read fails; a row from another day never
            // matches the date query.
            int has = 0;
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String curDay = sdf.format(new Date(System.currentTimeMillis()));
                LogUtil.e("xing_get_当前日期", curDay);
                List<RewardVideoCount> rewardVideoCount = rewardVideoCountDao.getRewardVideoCountByDate(curDay);
                if (rewardVideoCount != null && rewardVideoCount.size() != 0) {
                    has = rewardVideoCount.get(0).getNumber();
                }
            }
            return has;
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getVideNumber err : " + e.toString());
            return 0;
        }
    }

    /**
     * 插入书籍到最近阅读
     */
    public void saveRecentBook(RecentReadBean book) {
        try {
            // The existence check and the update run on the caller's thread; only the insert path
            // moves to IO, through a row count and saveRecentBookIfUnderLimit.
            List<RecentReadBean> list = dbManager.recentReadDao().getByBookId(book.getBookid());
            // 更新操作
            if (list.size() > 0) {
                dbManager.recentReadDao().updateRecentRead(book);
            } else {
                // 插入操作
                Single.fromCallable(() -> dbManager.recentReadDao().getAll().size())
                  .compose(RxSchedulers::subscribeOnIo)
                  .subscribe(getCount -> saveRecentBookIfUnderLimit(book, getCount), e -> {
                      LogUtil.e("DbSeeionHelper", "bookDao().getCount err : " + e.toString());
                      e.printStackTrace();
                  });
            }

        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "saveRecentBook err : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 获取最近阅读列表
     */
    public Single<List<RecentReadBean>> getRecentReadSingle() {
        try {
            // Emits all recent-read rows, read when subscribed.
            Single<List<RecentReadBean>> single = Single.create(new SingleOnSubscribe<List<RecentReadBean>>() {
                @Override
                public void subscribe(SingleEmitter<List<RecentReadBean>> e) throws Exception {
                    e.onSuccess(dbManager.recentReadDao().getAll());
                }
            });
            return single;
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "getBookRecentWithSingle err : " + e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存章节信息列表
     */
    public void saveChapterInfos(List<BookChpInfoBean> chapterInfos) {
        // Queued without a try/catch; saveChapters calls it with the chapter info parsed from a
        // catalog.
        executorProvider.getIoExecutor().execute(() -> insertChapterInfos(chapterInfos));
    }

    /**
     * 保存章节到数据库
     */
    public void insertChapter(GorChapterModelEntity entity) {
        try {
            // Queues saveChapterEntity, which ignores a null entity and copies nine fields into a
            // BookChpInfoBean.
            executorProvider.getIoExecutor().execute(() -> saveChapterEntity(entity));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "insertChapterEntityToDB err : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 阅读界面，设置上次阅读位置
     */
    public void savePositionAsync(ShelfItemBean book) {
        try {
            // Queues savePosition, which writes the reading position first and then refreshes
            // name, author, description and possibly the cover from the server.
            executorProvider.getIoExecutor().execute(() -> savePosition(book));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "savePos " + e.toString());
            e.printStackTrace();

        }
    }

    /**
     * 清空搜索记录
     */
    public void clearSearchHistory() {
        try {
            executorProvider.getIoExecutor().execute(() -> deleteSearchRecords());
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "clearSearchHistory " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 保存搜索关键字
     */
    public void insertSearchHistory(SearchRecord entity) {
        try {
            // Queues saveSearchRecord, which reuses an existing id matched by tag id and related
            // page, or by name when the tag id is empty.
            executorProvider.getIoExecutor().execute(() -> saveSearchRecord(entity));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "insertSearchHistory " + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * 从最近阅读中删除
     */
    public void deleteRecentRead(String bookid) {
        try {
            // Queues the delete; the refresh event is posted from the IO task once the row is
            // gone.
            executorProvider.getIoExecutor().execute(() -> deleteRecentReadData(bookid));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "deleteRecentRead " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 向书架添加书籍列表
     */
    public void insertShelfBooks(List<GorBookShelfEntity> list1) {
        try {
            // Queues insertBookShelfList; an exception inside it stops the books that follow.
            executorProvider.getIoExecutor().execute(() -> insertBookShelfList(list1));
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "insertBookShelfsToDB error:" + e.toString());
            e.printStackTrace();
        }
    }

    //删除下载记录
    private void deleteDownload(String bookId) {
        // Runs on whichever thread calls it; startDownload calls it directly on the IO executor.
        bookDownloadDao.deleteById(Long.parseLong(bookId));
    }

    //保存弹窗数据
    private void saveDialog(String type, int cycle, String lasttime, String title) {
        // The stored row's id is copied when the type already exists, so the insert carries the
        // same key; title, cycle and lasttime all come from the arguments.
        GorDialog gorDialogData = new GorDialog();
        List<GorDialog> list = gorDialogDao.findByType(type);
        if (list != null && list.size() > 0) {
            gorDialogData.setId(list.get(0).getId());
        }
        gorDialogData.setCycle(cycle);
        gorDialogData.setType(type);
        gorDialogData.setLasttime(lasttime);
        gorDialogData.setTitle(title);
        LogUtil.e("保存", "保存");
        gorDialogDao.insert(gorDialogData);
    }

    private void saveSearchRecord(SearchRecord record) {
        // A record with a tag id is matched on tag id and related page, one without on name; a
        // match gives the new record the stored id. Example: saving the same keyword twice keeps
        // the first record's id.
        if (!TextUtils.isEmpty(record.getTag_id())) {
            List<SearchRecord> historyDatas = dbManager.searchRecordDao().findByTagIdAndRelatedPage(record.getTag_id(),
              record.getRelated_page());
            if (historyDatas.size() > 0) {
                record.setId(historyDatas.get(0).getId());
            }
        } else {
            List<SearchRecord> historyDatas = dbManager.searchRecordDao().findByName(record.getName());
            if (historyDatas.size() > 0) {
                record.setId(historyDatas.get(0).getId());
            }
        }
        dbManager.searchRecordDao().insert(record);
    }

    //保存路由列表
    private void saveRouterList(List<JsArgsList> routerList) {
        if (routerList != null) {
            // The JsArgsList items go to unlockChapterDao, which deleteRouterData also clears.
            dbManager.unlockChapterDao().insert(routerList);
        }
    }

    //删除订单
    private void deleteGoogleOrder(String orderId) {
        dbManager.shelfDao().deleteByPayId(orderId);
    }

    //更新弹窗时间,保留原标题
    private void setPopupTime(String type, String lasttime) {
        // The id, title and cycle are carried over from the stored row.
        GorDialog gorDialogData = new GorDialog();
        // With no stored row, title and cycle stay at the GorDialog defaults.
        List<GorDialog> list = gorDialogDao.findByType(type);
        if (list != null && list.size() > 0) {
            gorDialogData.setId(list.get(0).getId());
            gorDialogData.setTitle(list.get(0).getTitle());
            gorDialogData.setCycle(list.get(0).getCycle());
        }
        gorDialogData.setType(type);
        gorDialogData.setLasttime(lasttime);
        gorDialogDao.insert(gorDialogData);
    }

    /**
     * 保存目录
     */
    private void saveChapterCatalog(String bookid, String catelogcontent) {
        BookChpListNewBean chapterBean = new BookChpListNewBean();
        // id and bookid are both the parsed bookid, so saving a catalog again for the same book
        // reuses the same id.
        chapterBean.setId(Long.parseLong(bookid));
        chapterBean.setAddtime(new Date());
        chapterBean.setBookid(Integer.parseInt(bookid));
        chapterBean.setCatelogcontent(catelogcontent);
        dbManager.bookShelfDao().insert(chapterBean);
    }

    //删除路由表数据
    private void deleteRouterData() {
        dbManager.unlockChapterDao().deleteAll();
    }

    /**
     * 把书籍移到所在分组的最前面
     */
    private void updateShelfGroup(ShelfItemBean book) {
        // The group row is found by getByFileName with the bookid; the member entry is replaced by
        // a new entry wrapping the caller's bean and moved to index 0, so the caller's fields,
        // such as the chapter position, replace the stored member's.
        List<ShelfItemBean> list = dbManager.bookMarkDao().getByFileName(book.getBookid() + "");
        if (list != null && list.size() > 0 && list.get(0).getBookgroup() != null) {
            List<GorBookShelfEntity> groupList = BookGroupParser.parse(list.get(0).getBookgroup());
            if (groupList != null) {
                for (int j = 0; j < groupList.size(); j++) {
                    if (groupList.get(j).getBookShelf().getBookid() == book.getBookid()) {
                        groupList.remove(j);
                        groupList.add(0, new GorBookShelfEntity(book));
                    }
                }
            }
            // Writing the list back and updating the group row is what persists the move; readdate
            // is set to now on the group row.
            list.get(0).setBookgroup(BookGroupParser.getWriter().write(groupList));
            list.get(0).setReaddate(new Date());
            dbManager.bookMarkDao().update(list.get(0));
        }
    }

    private void addShelfBookInternal(ShelfItemBean bookShelf) {
            // Only group members' ids are appended to extraInfo; a row without bookgroup is
            // inserted without extending the index.
            if (bookShelf.getBookgroup() != null) {
                List<GorBookShelfEntity> groupList = BookGroupParser.parse(bookShelf.getBookgroup());
                if (groupList != null) {
                    for (int j = 0; j < groupList.size(); j++) {
                        ShelfItemBean shelfBook = groupList.get(j).getBookShelf();
                        MyApplication.getInstance().extraInfo = MyApplication.getInstance().extraInfo + shelfBook.getBookid() + ",";
                    }
                }
            }
            dbManager.bookMarkDao().insert(bookShelf);
    }

    /**
     * 保存阅读位置,再按书籍详情补全信息
     */
    private void savePosition(ShelfItemBean shelfItem) {
        // Three cases set the flags used after the server call. Own row found: updateShelfBook is
        // queued now and again afterwards. Group row found: updateShelfGroupAsync now and again
        // afterwards. Neither: insert with the id appended to extraInfo, and no later write.
        List<ShelfItemBean> list = dbManager.bookMarkDao().getById(shelfItem.getBookid());
        boolean needNetInsert = true;
        boolean isBookGroup = false;
        if (list != null && list.size() != 0) {
            updateShelfBook(shelfItem);
        } else {
            List<ShelfItemBean> shelflistByBookFile = dbManager.bookMarkDao().getByFileName(shelfItem.getBookid() + "");
            if (shelflistByBookFile != null && shelflistByBookFile.size() > 0 && shelflistByBookFile.get(0).getBookgroup() != null) {
                updateShelfGroupAsync(shelfItem);
            } else {
                String newLastVist = MyApplication.getInstance().extraInfo;
                newLastVist = newLastVist + shelfItem.getBookid() + ",";
                MyApplication.getInstance().extraInfo = newLastVist;
                dbManager.bookMarkDao().insert(shelfItem);
                needNetInsert = false;
            }
            LogUtil.d("DbSeeionHelper", "更新数据库 Pageloader.cid" + shelfItem.getChapterid());
            // At this point needNetInsert is true only in the group case, so moving it into
            // isBookGroup and clearing it routes the later write to the group path; after an
            // insert both flags end false.
            isBookGroup = needNetInsert;
            needNetInsert = false;
        }

        boolean shareNetInsert = needNetInsert;
        boolean shareIsBolk = isBookGroup;
        // The detail request runs on every path, and its result changes shelfItem itself, the same
        // object already handed to the queued updates.
        MyApplication.getInstance().getAppComponent()
          .readerApi()
          .getBookInfo(shelfItem.getBookid() + "")
          .compose(RxSchedulers::subscribeOnIo)
          .subscribe(shelfBook -> updateBookInfo(shelfItem, shareNetInsert, shareIsBolk, shelfBook), e -> {
              LogUtil.e("DbSeeionHelper", "savePos getReaderApi getBookInfo err : " + e.toString());
              e.printStackTrace();
          });
    }

    private void updateBookInfo(final ShelfItemBean book, boolean shareNetInsert, boolean shareIsBolk, final GorBookEntity shelfBook) throws Exception {
        // The cover is filled only when empty, while name, author and keyinfor1 are always
        // replaced by the server's values.
        if (TextUtils.isEmpty(book.getImageurl())) {
            book.setImageurl(shelfBook.getData().getImageUrl());
        }
        book.setBookname(shelfBook.getData().getName());
        book.setAuthor(shelfBook.getData().getAuthor());
        LogUtil.d("DbSeeionHelper", "savePos getReaderApi getBookInfo setAuthor : " + shelfBook.getData().getAuthor());
        book.setKeyinfor1(shelfBook.getData().getInfo());
        // Writes only for the flag savePosition set: own row via updateShelfBook, group via
        // updateShelfGroupAsync; a freshly inserted row gets no second write, so its updated
        // fields stay in memory only.
        if (shareNetInsert) {
            updateShelfBook(book);
        } else if (shareIsBolk) {
            updateShelfGroupAsync(book);
        }
    }

    /**
     * 保存章节到数据库
     */
    private void saveChapterEntity(GorChapterModelEntity chapterEntity) {
        // A null entity writes nothing.
        if (chapterEntity == null) return;
        BookChpInfoBean book = new BookChpInfoBean(
                chapterEntity.ID,
                chapterEntity.ChapterName,
                chapterEntity.BookID,
                chapterEntity.IsVipChapter,
                chapterEntity.Category_ID,
                chapterEntity.PreviousChapterId,
                chapterEntity.NextChapterId,
                chapterEntity.ChapterCategoryName,
                chapterEntity.IsOrder
        );
        dbManager.bookChpInfoDao().insertChapter(book);
    }

    private void insertChapterInfos(List<BookChpInfoBean> chapterInfos) {
        dbManager.bookChpInfoDao().insertChapters(chapterInfos);
    }

    private void saveRefreshList(JsbridageRefreshList jsbridageRefreshList) {
        if (jsbridageRefreshList != null) {
            dbManager.jsbridageRefreshDao().insert(jsbridageRefreshList);
        }
    }

    private void saveZipFile(ZipFile zipFile) {
        if (zipFile != null) {
            dbManager.zipFileDao().insert(zipFile);
        }
    }

    private void deleteAllZipFiles() {
        dbManager.zipFileDao().deleteAll();
    }

    private void deleteAllRefreshLists() {
        dbManager.jsbridageRefreshDao().deleteAll();
    }

    private void insertBookShelfList(List<GorBookShelfEntity> list) {
        try {
            // A book already on the shelf is skipped; the books listed after it are still inserted.
            for (int i = 0; i < list.size(); i++) {
                List<ShelfItemBean> lisBookData = shelfDao.getById(list.get(i).getBookShelf().getBookid());
                if (lisBookData.size() > 0) {
                    continue;
                }
                // Each new row is rebuilt from the member's bookid, name, chapterid, cover,
                // chapter count, description, needupdate, currentchapter, author, defcover and
                // source, with the added date set to now and other fields at fixed defaults.
                ShelfItemBean shelfBook = new ShelfItemBean(
                        Long.valueOf(list.get(i).getBookShelf().getBookid()), // id
                        list.get(i).getBookShelf().getBookname(), // 书名
                        "",
                        list.get(i).getBookShelf().getBookid(),//网络bookid
                        list.get(i).getBookShelf().getChapterid(),//当前章节id
                        0,
                        new Date(),//添加时间
                        "",
                        0f,
                        list.get(i).getBookShelf().getImageurl(),// 封面路径
                        0,
                        "utf-8", //编码
                        0,
                        null,
                        list.get(i).getBookShelf().getChaptercount(), // 总章节数
                        null,
                        0,
                        null,
                        0,
                        list.get(i).getBookShelf().getKeyinfor1(), // 书籍描述
                        0,
                        null,
                        list.get(i).getBookShelf().getNeedupdate(),
                        list.get(i).getBookShelf().getCurrentchapter(),
                        list.get(i).getBookShelf().getAuthor(), // 作者
                        list.get(i).getBookShelf().getDefcover(),
                        list.get(i).getBookShelf().getSource(),
                        null,
                        null,
                        "",
                        ""
                );
                // Each new book's id is appended to extraInfo before its insert.
                String newLastVist = MyApplication.getInstance().extraInfo;
                newLastVist = newLastVist + shelfBook.getBookid() + ",";
                MyApplication.getInstance().extraInfo = newLastVist;
                dbManager.bookMarkDao().insert(shelfBook);
            }
        } catch (Exception e) {
            LogUtil.e("DbSeeionHelper", "execute --> insertBookShelfsToDB error:" + e.toString());
            e.printStackTrace();
        }
    }

    //删除最近阅读
    private void deleteRecentReadData(String bookid) {
        // parseInt(bookid) throws before the delete and the event when bookid is not numeric, and
        // this runs on the executor with no catch.
        dbManager.recentReadDao().deleteByBookId(Integer.parseInt(bookid));
        LiveDataBus.getInstance().with(EventKeys.refreshRecentReadEvent)
          .postValue(new EventKeys.SearchMarker());
    }

    //删除搜索记录
    private void deleteSearchRecords() {
        dbManager.searchRecordDao().deleteAll();
    }

    //保存下载bean
    private void saveDownloadBean(int bookId, int totalNum, int nowNum, String bookName, String nextChapterId, int onlyFree, String coverImg, long fileSize, int isquanben) {
        // Upsert by bookid, updating when a record exists and inserting otherwise; the bean is
        // built fresh, so finish is not set by this method.
        BookDownloadBean dbook = new BookDownloadBean();
        long downloadBookId = bookId;
        dbook.setBookid(downloadBookId);
        dbook.setTotalnum(totalNum);
        dbook.setNownum(nowNum);
        dbook.setBookname(bookName);
        dbook.setNextChapterId(nextChapterId);
        dbook.setOnlyfree(onlyFree);
        dbook.setCoverimg(coverImg);
        dbook.setFilesize(fileSize);
        dbook.setQuanben(isquanben);
        dbook.setAddtime(new Date());
        if (bookDownloadDao.getByBookId(downloadBookId).size() > 0) {
            bookDownloadDao.update(dbook);
        } else {
            bookDownloadDao.insert(dbook);
        }
    }

    //更新下载完成状态
    private void updateDownloadFinish(String bookId, int finish) {
        // No record for the bookid means nothing is written.
        List<BookDownloadBean> listBookDownload = bookDownloadDao.getByBookId(Long.parseLong(bookId));
        if (listBookDownload.size() > 0) {
            BookDownloadBean downloadBean = listBookDownload.get(0);
            downloadBean.setFinish(finish);
            bookDownloadDao.update(downloadBean);
        }
    }

    //删除书籍目录、章节和下载记录
    private void deleteCatalogData(String bookId) {
        // Each table is read for the book and the rows found are deleted as a list: catalogs
        // through bookShelfDao, chapter info through bookChpInfoDao and download records through
        // bookDao.
        List<BookChpListNewBean> catalogs = dbManager.bookShelfDao().getChaptersByBookId(Integer.parseInt(bookId));
        dbManager.bookShelfDao().delete(catalogs);
        List<BookChpInfoBean> chapters = dbManager.bookChpInfoDao().getChaptersByBookId(Integer.parseInt(bookId));
        dbManager.bookChpInfoDao().deleteChapters(chapters);
        List<BookDownloadBean> downloads = dbManager.bookDao().getByBookId(Integer.parseInt(bookId));
        dbManager.bookDao().deleteList(downloads);
    }

    //删除书架记录
    private void deleteShelfItem(final ShelfItemBean book) {
        // extraInfo is split, cleared and rebuilt with only the ids this row does not cover: every
        // member id for a group row, otherwise the book's own id. Example: "12,34,56," with a
        // group of 34 and 56 leaves "12,".
        String bookids = MyApplication.getInstance().extraInfo;
        String[] bookidsArray = bookids.split(",");
        MyApplication.getInstance().extraInfo = "";
        // When extraInfo is empty, split yields one empty element that matches no id, so the
        // rebuilt index becomes a single comma; for a group whose text fails to parse, no id is
        // kept and extraInfo ends empty.
        for (int i = 0; i < bookidsArray.length; i++) {
            if (book.getBookgroup() != null) {
                List<GorBookShelfEntity> gorBookShelfList = BookGroupParser.parse(book.getBookgroup());
                if (gorBookShelfList != null) {
                    boolean matched = false;
                    for (int j = 0; j < gorBookShelfList.size(); j++) {
                        String chid = gorBookShelfList.get(j).getBookShelf().getBookid() + "";
                        if (TextUtils.equals(bookidsArray[i], chid)) {
                            matched = true;
                        }
                    }
                    if (!matched) {
                        String newLastVist = MyApplication.getInstance().extraInfo;
                        newLastVist = newLastVist + bookidsArray[i] + ",";
                        MyApplication.getInstance().extraInfo = newLastVist;
                    }
                }
            } else {
                String bookid = "" + book.getBookid();
                if (!TextUtils.equals(bookidsArray[i], bookid)) {
                    String newLastVist = MyApplication.getInstance().extraInfo;
                    newLastVist = newLastVist + bookidsArray[i] + ",";
                    MyApplication.getInstance().extraInfo = newLastVist;
                }
            }
        }
        // The row is deleted by entity, and the event is posted from the IO task after the delete.
        dbManager.bookMarkDao().delete(book);
        LiveDataBus.getInstance().with(EventKeys.removeBookShelfEvent)
          .postValue(new EventKeys.ToastMarker());
    }

    //删除书籍,并从所在分组中移除
    private void removeShelfBook(final ShelfItemBean book) {
        // Same extraInfo filtering as deleteShelfItem; the book's own row is then deleted by
        // bookid, and if it also sits in a group, it is removed from that group's list.
        String bookids = MyApplication.getInstance().extraInfo;
        String[] bookidsArray = bookids.split(",");
        MyApplication.getInstance().extraInfo = "";
        for (int i = 0; i < bookidsArray.length; i++) {
            if (book.getBookgroup() != null) {
                List<GorBookShelfEntity> gorBookShelfList = BookGroupParser.parse(book.getBookgroup());
                if (gorBookShelfList != null) {
                    boolean matched = false;
                    for (int j = 0; j < gorBookShelfList.size(); j++) {
                        String chid = "" + gorBookShelfList.get(j).getBookShelf().getBookid();
                        if (TextUtils.equals(bookidsArray[i], chid)) {
                            matched = true;
                            LogUtil.e("getShelfBids", "嵌套循环 比较 array[" + i + "]=" + bookidsArray[i] + " = bookid=" + chid);
                        }
                    }
                    if (!matched) {
                        String newLastVist = MyApplication.getInstance().extraInfo;
                        newLastVist = newLastVist + bookidsArray[i] + ",";
                        MyApplication.getInstance().extraInfo = newLastVist;
                    }
                }
            } else {
                String bookid = "" + book.getBookid();
                if (!TextUtils.equals(bookidsArray[i], bookid)) {
                    String newLastVist = MyApplication.getInstance().extraInfo;
                    newLastVist = newLastVist + bookidsArray[i] + ",";
                    MyApplication.getInstance().extraInfo = newLastVist;
                } else {
                    LogUtil.e("getShelfBids", "外层循环 比较 array[" + i + "]=" + bookidsArray[i] + " = bookid=" + bookid);
                }
            }
        }
        // deleteById uses the bookid, so this removes the row keyed by that id even when the
        // passed bean is a group row.
        dbManager.bookMarkDao().deleteById(book.getBookid());
        List<ShelfItemBean> list = dbManager.bookMarkDao().getByFileName("" + book.getBookid());
        if (list != null && list.size() > 0 && list.get(0).getBookgroup() != null) {
            List<GorBookShelfEntity> groupList = BookGroupParser.parse(list.get(0).getBookgroup());
            if (groupList != null) {
                for (int j = 0; j < groupList.size(); j++) {
                    if (groupList.get(j).getBookShelf().getBookid() == book.getBookid()) {
                        groupList.remove(j);
                    }
                }
            }
            // Both bookgroup and bookfile are rewritten from the remaining members, so the group's
            // bookfile lists only the books still in it.
            list.get(0).setBookgroup(BookGroupParser.getWriter().write(groupList));
            list.get(0).setBookfile(joinBookIds(groupList));
            dbManager.bookMarkDao().update(list.get(0));
        }
    }

    // 拼接成 "+id+id+" 形式的文件索引
    private String joinBookIds(List<GorBookShelfEntity> groupList) {
        // Example: members 34 and 56 give "+34+56+", and an empty group gives "+".
        StringBuffer buffer = new StringBuffer("+");
        for (int i = 0; i < groupList.size(); i++) {
            buffer.append(groupList.get(i).getBookShelf().getBookid());
            buffer.append("+");
        }
        return buffer.toString();
    }

    //删除书签
    private void deleteBookMarkData(int bookid, int chapter_id, int pos) {
        List<BookMarkBean> list = dbManager.bookDownloadDao().getByPosition(bookid, chapter_id, pos);
        if (list.size() > 0) {
            dbManager.bookDownloadDao().delete(list.get(0));
        }
    }

    //保存书签,已存在时沿用原id并刷新时间
    private void insertBookMark(BookMarkBean bookMark) {
        // When a mark at the same book, chapter and position exists, its id and a fresh addtime go
        // on the new bean so the insert carries the existing key; a new mark keeps the addtime the
        // caller set.
        List<BookMarkBean> list = dbManager.bookDownloadDao().getByPosition(bookMark.getBookid(), bookMark.getChapterid(), bookMark.getPos());
        if (list.size() > 0) {
            bookMark.setId(list.get(0).getId());
            bookMark.setAddtime(new Date());
        }
        dbManager.bookDownloadDao().insert(bookMark);
    }

    //保存目录并解析出章节信息
    private void saveChapters(String bookid, String catelogcontent) {
        // The raw catalog text is queued for storage first, then parsed as a JSON array of
        // GorChapterModelEntity; Chapter_ID is copied into ID on each entry because ID is the
        // field passed to BookChpInfoBean.
        getInstance().addBookCatalog(bookid, catelogcontent);
        Gson gson = new Gson();
        List<GorChapterModelEntity> listCatalog = gson.fromJson(catelogcontent, new TypeToken<List<GorChapterModelEntity>>() {
        }.getType());

        for (GorChapterModelEntity chapter : listCatalog) {
            chapter.ID = chapter.Chapter_ID;
        }
        List<BookChpInfoBean> temps = new ArrayList<>();
        // An empty array stores the catalog text but queues no chapter info.
        if (listCatalog.size() > 0) {
            for (int i = 0; i < listCatalog.size(); i++) {
                GorChapterModelEntity chapterModel = listCatalog.get(i);
                temps.add(new BookChpInfoBean(
                        chapterModel.ID,
                        chapterModel.ChapterName,
                        chapterModel.BookID,
                        chapterModel.IsVipChapter,
                        chapterModel.Category_ID,
                        chapterModel.PreviousChapterId,
                        chapterModel.NextChapterId,
                        chapterModel.ChapterCategoryName,
                        chapterModel.IsOrder
                ));
            }
            getInstance().saveChapterInfos(temps);
        }
    }

    //下载目录失败时标记下载状态
    private void markDownloadFailed(GorBookEntity bookEntity, int onlyFree, long fileSize, int isQuanben, Throwable e) throws Exception {
        // Writes the record with totalnum 1, nownum 0 and finish 3 through saveDownloadRecord, the
        // same shape startDownload writes with finish 2 before the request.
        saveDownloadRecord(bookEntity.getData().getSiteBookID(), 1, 0, bookEntity.getData().getName(), 3, onlyFree,
                bookEntity.getData().getImageUrl(), fileSize, isQuanben);
        e.printStackTrace();
    }

    //开始下载:记录下载、加入书架、拉取并保存目录
    private void startDownload(GorBookEntity bookEntity, boolean onlyFree, long fileSize, int isQuanben) {
        // A book whose detail has no name is skipped entirely. Otherwise a record with status 0, 2
        // or 3 is deleted, a fresh record is written, the book goes on the shelf if absent, and
        // downloadChangeEvent is posted from the UI thread.
        if (bookEntity.getData().getName() != null) {
            GorDownloadEntity downloadEntity = getDownloadEntity(bookEntity.getData().getSiteBookID());
            LogUtil.d("DbSeeionHelper", "添加到下" + bookEntity.getData().getName());
            if (downloadEntity != null && (downloadEntity.getStatus() == 0 || downloadEntity.getStatus() == 2 || downloadEntity.getStatus() == 3)) {
                LogUtil.e("DbSeeionHelper", "该书正在下载");
                deleteDownload(bookEntity.getData().getSiteBookID());
            }
            saveDownloadRecord(bookEntity.getData().getSiteBookID(), 1, 0, bookEntity.getData().getName(), 2, onlyFree ? 1 : 0,
                    bookEntity.getData().getImageUrl(), fileSize, isQuanben);
            insertBookShelf(bookEntity);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LiveDataBus.getInstance().with(EventKeys.downloadChangeEvent).postValue(new EventKeys.DownloadMarker());
                }
            });
            // saveChapters runs in doOnSuccess before the subscriber, so an exception thrown
            // there, like a failed request, reaches the error consumer and marks the download with
            // finish 3.
            MyApplication.getInstance().getAppComponent().catalogApi().getCatalog(bookEntity.getData().getSiteBookID())
              .doOnSuccess(new Consumer<String>() {
                  @Override
                  public void accept(String catalog) throws Exception {
                      DbSessionHelper.this.saveChapters(bookEntity.getData().getSiteBookID(), catalog);
                  }
              })
              .compose(RxSchedulers::subscribeOnIo)
              .subscribe(catalog -> {}, e -> markDownloadFailed(bookEntity, onlyFree ? 1 : 0, fileSize, isQuanben, e));
        }
    }

    //增加弹窗显示次数
    private void incrementPopCount(String day) {
        // Example: a day with count 2 is rewritten with 3, and a day with no row is inserted with
        // 1.
        GorDialogCounts gorDialogCounts = new GorDialogCounts();
        int number = getPopWindowCount(day);
        List<GorDialogCounts> list = gorDialogCountsDao.findByDay(day);
        // The id is only set when that day already has a row, so that row is replaced.
        gorDialogCounts.setDay(day);
        gorDialogCounts.setNumber(number + 1);
        if (list != null && list.size() > 0) {
            gorDialogCounts.setId(list.get(0).getId());
        }
        gorDialogCountsDao.insert(gorDialogCounts);
    }

    //保存google订单
    private void saveGoogleOrder(GPayBill payInfo) {
        // Looks up an order with the same recp, payid and productid; on a match the stored recp is
        // set on the new bean before the insert.
        List<GPayBill> list1 = dbManager.shelfDao().getByRecipientPayIdProduct(payInfo.getRecp(), payInfo.getPayid(), payInfo.getProductid());
        if (list1.size() > 0) {
            payInfo.setRecp(list1.get(0).getRecp());
        }
        dbManager.shelfDao().insert(payInfo);
    }

    //最近阅读不超过50本时才插入
    private void saveRecentBookIfUnderLimit(RecentReadBean book, Integer count) throws Exception {
        LogUtil.d("DbSeeionHelper", "saveRecentBook: getCount=" + count);
        // count is the number of recent-read rows; 49 or fewer allows the insert. Example: 49 rows
        // lead to an insert making 50, and 50 rows skip it.
        if (count.intValue() > 49) {
            return;
        }
        dbManager.recentReadDao().insertRecentRead(book);
        // A missing cover or author triggers a detail request; the row is inserted first and
        // completed later by updateRecentBookInfo.
        if (TextUtils.isEmpty(book.getBookimg()) || TextUtils.isEmpty(book.getAuthor())) {
            MyApplication.getInstance().getAppComponent()
              .readerApi()
              .getBookInfo("" + book.getBookid())
              .compose(RxSchedulers::subscribeOnIo)
              .subscribe(bookEntity -> updateRecentBookInfo(book, bookEntity), e -> {
                  LogUtil.e("DbSeeionHelper", "saveRecentBook getBookInfo err : " + e.toString());
                  e.printStackTrace();
              });
        }
        // The refresh event is posted right after the insert, before any detail request completes.
        LiveDataBus.getInstance().with(EventKeys.refreshRecentReadEvent)
          .postValue(new EventKeys.SearchMarker());
    }

    //用书籍详情补全最近阅读记录
    private void updateRecentBookInfo(RecentReadBean book, GorBookEntity bookEntity) throws Exception {
        book.setBookimg(bookEntity.getData().getImageUrl());
        book.setBookname(bookEntity.getData().getName());
        book.setBookdesc(bookEntity.getData().getInfo());
        book.setAuthor(bookEntity.getData().getAuthor());
        // This updates the row inserted just before with the filled record.
        dbManager.recentReadDao().updateRecentRead(book);
    }

    //删除书架
    private void deleteShelfBookById(String bookid) {
        // Rebuilds extraInfo without this id; only exact string matches are dropped, so "34"
        // removes "34" but not "340". Example: "12,34,56," becomes "12,56,".
        String bookids = MyApplication.getInstance().extraInfo;
        String[] bookidsArray = bookids.split(",");
        MyApplication.getInstance().extraInfo = "";
        for (int i = 0; i < bookidsArray.length; i++) {
            String chid = bookid;
            if (!TextUtils.equals(bookidsArray[i], chid)) {
                String newLastVist = MyApplication.getInstance().extraInfo;
                newLastVist = newLastVist + bookidsArray[i] + ",";
                MyApplication.getInstance().extraInfo = newLastVist;
            }
        }
        // parseInt runs after extraInfo is rebuilt, so a non-numeric bookid still prunes the index
        // before the delete throws.
        dbManager.bookMarkDao().deleteById(Integer.parseInt(bookid));
    }

    //从书架移除,并打印剩余bookid
    private void removeShelfBookById(String bookid) {
        // Same exact-match filtering as deleteShelfBookById, with the remaining ids logged before
        // the row is deleted by bookid.
        String[] bookidsArray = MyApplication.getInstance().extraInfo.split(",");
        MyApplication.getInstance().extraInfo = "";
        for (int i = 0; i < bookidsArray.length; i++) {
            if (!TextUtils.equals(bookidsArray[i], bookid)) {
                String newLastVist = MyApplication.getInstance().extraInfo;
                newLastVist = newLastVist + bookidsArray[i] + ",";
                MyApplication.getInstance().extraInfo = newLastVist;
            }
        }
        LogUtil.d("getShelfBids", "删除后全部bids: " + MyApplication.getInstance().extraInfo);
        dbManager.bookMarkDao().deleteById(Integer.parseInt(bookid));
    }

    //保存书籍
    private void addShelfBook(ShelfItemBean book) {
        // The id is appended without checking the index, so adding a book that is already listed
        // repeats its id in extraInfo.
        String newLastVist = MyApplication.getInstance().extraInfo;
        newLastVist = newLastVist + book.getBookid() + ",";
        MyApplication.getInstance().extraInfo = newLastVist;
        dbManager.bookMarkDao().insert(book);
    }

    //更新书籍,沿用已有记录的id和更新提示
    private void updateShelfItem(final ShelfItemBean shelfItem) {
        List<ShelfItemBean> list = shelfDao.getById(shelfItem.getBookid());
        // With a stored row and a nonzero bookid, the stored id and keyid2 are copied onto the
        // caller's bean so the update keeps the row key and its alert flag; otherwise the bean is
        // updated as given through dbManager.bookMarkDao(), the accessor shelfDao came from.
        if (list != null && list.size() > 0 && !TextUtils.equals("" + shelfItem.getBookid(), "0")) {
            ShelfItemBean shelflast = list.get(0);
            shelfItem.setId(shelflast.getId());
            shelfItem.setKeyid2(shelflast.getKeyid2());
            shelfDao.update(shelfItem);
        } else {
            dbManager.bookMarkDao().update(shelfItem);
        }
    }
}
