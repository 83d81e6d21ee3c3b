/*
 * Builds and hands out one process-wide Room database of twenty entity tables, with Date fields
 * stored through DateConverter and one abstract accessor per DAO. Callers go through getInstance,
 * which creates the database on first use and returns the same object afterwards. On open, Room
 * compares the file's schema version with 3. A version 1 file runs migration1To2 and then
 * migration2To3, and a version 2 file runs only migration2To3. Any version with no migration path
 * is wiped and recreated. Both migrations rebuild a table by create, copy, drop and rename.
 */
package com.privirel.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.privirel.dao.BookChapterDao;
import com.privirel.dao.BookChpInfoDao;
import com.privirel.dao.BookChpListDao;
import com.privirel.dao.BookDownloadDao;
import com.privirel.dao.BookDownloadDao2;
import com.privirel.dao.BookmarkDao;
import com.privirel.dao.ChapterDownloadDao;
import com.privirel.dao.GorDialogCountsDao;
import com.privirel.dao.GorDialogDao;
import com.privirel.dao.JsbridageDao;
import com.privirel.dao.JsbridageRefreshDao;
import com.privirel.dao.JsbridageRouterDao;
import com.privirel.dao.PayBillDao;
import com.privirel.dao.RewardDao;
import com.privirel.dao.RewardVideoDao;
import com.privirel.dao.SearchRecordDao;
import com.privirel.dao.ShelfDao;
import com.privirel.dao.ThemeDao;
import com.privirel.dao.UnlockChapterDao;
import com.privirel.dao.ZipFileDao;
import com.privirel.mvp.model.entity.db.BookBean;
import com.privirel.mvp.model.entity.db.BookChpInfoBean;
import com.privirel.mvp.model.entity.db.BookChpListNewBean;
import com.privirel.mvp.model.entity.db.BookDownloadBean;
import com.privirel.mvp.model.entity.db.BookMarkBean;
import com.privirel.mvp.model.entity.db.GPayBill;
import com.privirel.mvp.model.entity.db.GorDialog;
import com.privirel.mvp.model.entity.db.GorDialogCounts;
import com.privirel.mvp.model.entity.db.JsArgsList;
import com.privirel.mvp.model.entity.db.JsbridageBean;
import com.privirel.mvp.model.entity.db.JsbridageRefreshList;
import com.privirel.mvp.model.entity.db.JsbridageRouterBean;
import com.privirel.mvp.model.entity.db.ReadRecordLength;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.mvp.model.entity.db.RewardBean;
import com.privirel.mvp.model.entity.db.RewardVideoCount;
import com.privirel.mvp.model.entity.db.SearchRecord;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.model.entity.db.UnlockChpBean;
import com.privirel.mvp.model.entity.db.ZipFile;

/**
 * Raising version needs a Migration from the previous number to the new one, registered in
 * getInstance; otherwise the destructive fallback deletes the stored data on upgrade. exportSchema
 * makes Room's annotation processor write each version's schema to a JSON file at build time.
 */
@Database(entities = {BookChpInfoBean.class,
        RecentReadBean.class,
        BookChpListNewBean.class,
        BookBean.class,
        BookDownloadBean.class,
        BookMarkBean.class,
        ShelfItemBean.class,
        ZipFile.class,
        GPayBill.class,
        RewardBean.class,
        UnlockChpBean.class,
        JsbridageBean.class,
        JsbridageRefreshList.class,
        JsbridageRouterBean.class,
        GorDialog.class,
        GorDialogCounts.class,
        ReadRecordLength.class,
        JsArgsList.class,
        SearchRecord.class,
        RewardVideoCount.class
 },
        exportSchema = true, version = 3)
@TypeConverters(DateConverter.class)
public abstract class AppDbManager extends RoomDatabase {

    // Room's annotation processor generates the body of each abstract accessor below, and the
    // returned DAO queries this database, so callers reach a DAO through getInstance(context).
    public abstract BookChpInfoDao bookChpInfoDao();

    public abstract BookChpListDao bookShelfDao();

    public abstract BookChapterDao bookChapterDao();

    public abstract BookDownloadDao bookDao();
    public abstract BookDownloadDao2 bookDownloadDao();
    public abstract ShelfDao bookMarkDao();

    public abstract GorDialogCountsDao shelfDao();

    public abstract PayBillDao payBillDao();
    public abstract RewardDao rewardDao();

    public abstract UnlockChapterDao unlockChapterDao();

    public abstract JsbridageDao jsbridageDao();

    public abstract JsbridageRefreshDao jsbridageRefreshDao();

    public abstract JsbridageRouterDao jsbridageRouterDao();

    public abstract GorDialogDao gorDialogDao();

    public abstract ThemeDao recentReadDao();

    public abstract ChapterDownloadDao readRecordLengthDao();

    public abstract BookmarkDao jsArgsListDao();
    public abstract SearchRecordDao searchRecordDao();
    public abstract RewardVideoDao rewardVideoCountDao();
    public abstract ZipFileDao zipFileDao();

    // Null until the first getInstance call, and read and written only while getInstance holds its
    // locks; nothing in this class resets it.
    private static AppDbManager instance;

    // The context is used only on the first call, when the builder runs; later calls return the
    // existing instance and ignore their argument. The method holds the class monitor and its body
    // also holds lock, so two threads racing on first use still build a single database.
    public static synchronized AppDbManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // allowMainThreadQueries stops Room from throwing when a DAO is called on the UI
                // thread, so such a call blocks that thread for the length of the query. Room
                // picks migrations by their start and end versions, not by the order of the
                // addMigrations calls.
                instance = Room.databaseBuilder(context, AppDbManager.class, "test13room.db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration() //不报错其他异常解决方式,但慎用!!!!!!
                        .addMigrations(migration1To2)
                        .addMigrations(migration2To3)
                        .build();
            }
            return instance;
        }
    }

    // Set during class initialization, which completes before any static method of the class runs,
    // so it is ready before getInstance uses it even though it is declared later.
    private static final Object lock = new Object();

    // Takes book_shelf from version 2 to 3 by adding bookgroup, groupname, lzinfo and charnum. The
    // table is rebuilt rather than altered so that every column type and NOT NULL flag is set
    // exactly. After migrating, Room checks the table against the entity schema and throws if they
    // differ.
    static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE temp_book_shelf (" +
                    "id INTEGER PRIMARY KEY," +
                    "bookname TEXT," +
                    "bookfile TEXT," +
                    "bookid INTEGER NOT NULL," +
                    "chapterid INTEGER NOT NULL," +
                    "pos INTEGER NOT NULL," +
                    "readdate INTEGER," +
                    "chaptername TEXT," +
                    "progress REAL NOT NULL," +
                    "imageurl TEXT," +
                    "filetype INTEGER NOT NULL," +
                    "encoding TEXT," +
                    "shelfmod INTEGER NOT NULL," +
                    "updatedate INTEGER," +
                    "chaptercount INTEGER NOT NULL," +
                    "syncdate INTEGER," +
                    "synccount INTEGER NOT NULL," +
                    "downloaddate INTEGER," +
                    "downloadcount INTEGER NOT NULL," +
                    "keyinfor1 TEXT," +
                    "keyid2 INTEGER NOT NULL," +
                    "keyinfor2 TEXT," +
                    "needupdate INTEGER NOT NULL," +
                    "currentchapter INTEGER NOT NULL," +
                    "author TEXT," +
                    "def_cover TEXT," +
                    "source TEXT," +
                    "bookgroup TEXT," +
                    "groupname TEXT," +
                    "lzinfo TEXT," +
                    "charnum TEXT)");
            // Copies every row and keeps its id, filling the four new text columns with empty
            // strings. For example, a row with id 7 and progress 0.5 arrives as id 7, progress
            // 0.5, bookgroup ''. SELECT values go to INSERT columns by position, so both lists
            // must keep the same order.
            database.execSQL("INSERT INTO temp_book_shelf (id, bookname, bookfile, bookid, chapterid, pos, readdate, chaptername," +
                    "progress, imageurl, filetype, encoding, shelfmod, updatedate, chaptercount, syncdate, synccount, downloaddate, downloadcount, keyinfor1," +
                    " keyid2, keyinfor2, needupdate, currentchapter,  author, def_cover, " +
                    "source, bookgroup, groupname, lzinfo, charnum) " +
                    "SELECT id, bookname, bookfile, bookid, chapterid, pos, readdate, chaptername, progress, imageurl, filetype, encoding, shelfmod, updatedate, " +
                    "chaptercount, syncdate, synccount, downloaddate, downloadcount, keyinfor1, keyid2, keyinfor2, " +
                    "needupdate, currentchapter,  author, def_cover, source, '','','','' FROM book_shelf");
            // Dropping the old table first frees the name book_shelf; if the rename ran first, it
            // would fail because the name is taken.
            database.execSQL("DROP TABLE book_shelf");
            database.execSQL("ALTER TABLE temp_book_shelf RENAME TO book_shelf");
        }
    };
    // Takes recent_read from version 1 to 2 with the same create, copy, drop and rename sequence.
    static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE temp_recent_read_new (" +
                    "id INTEGER PRIMARY KEY," +
                    "bookimg TEXT," +
                    "bookname TEXT," +
                    "bookdesc TEXT," +
                    "bookid INTEGER NOT NULL," +
                    "chapterid INTEGER NOT NULL," +
                    "lastchapter TEXT," +
                    "authorname TEXT," +
                    "lastchaptername TEXT," +
                    "recenttime INTEGER NOT NULL," +
                    "currentchapter INTEGER NOT NULL," +
                    "chaptercount INTEGER NOT NULL," +
                    "isvip TEXT," +
                    "def_cover TEXT)");
            // Every old row gets fixed values in the new columns: currentchapter 0, chaptercount
            // 0, isvip '0' and def_cover 'default-cover'. The integer columns are NOT NULL, so
            // leaving them out of the insert would store null and fail the statement.
            database.execSQL("INSERT INTO temp_recent_read_new (id, bookimg, bookname, bookdesc, bookid, chapterid, lastchapter, authorname, lastchaptername, recenttime, currentchapter, chaptercount, isvip, def_cover) SELECT id, bookimg, bookname, bookdesc, bookid, chapterid, lastchapter, authorname, lastchaptername, recenttime, 0, 0, '0','default-cover' FROM recent_read");
            database.execSQL("DROP TABLE recent_read");
            database.execSQL("ALTER TABLE temp_recent_read_new RENAME TO recent_read");
        }
    };
}
