/*
 * Creates, checks and opens the SQLite schema behind the app's Room database, and hands out one
 * lazily built DAO for each DAO interface. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks create, drop and validate the twenty entity tables plus room_master_table. The
 * delegate stamps the schema with an identity hash that Room compares on every open.
 * createInvalidationTracker lists the same twenty tables so observers hear of writes,
 * clearAllTables empties them in one transaction, and getRequiredTypeConverters pairs each DAO
 * interface with the class its getter builds. The getters share this object's monitor and volatile
 * fields, so each DAO is built at most once and then reused.
 */
package com.privirel.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.privirel.dao.BookChpInfoDao;
import com.privirel.dao.ThemeDao;
import com.privirel.dao.ChapterDownloadDao;
import com.privirel.dao.BookChpListDao;
import com.privirel.dao.BookmarkDao;
import com.privirel.dao.BookChapterDao;
import com.privirel.dao.SearchRecordDao;
import com.privirel.dao.BookDownloadDao;
import com.privirel.dao.SearchRecordDaoImpl;
import com.privirel.dao.BookDownloadDaoImpl;
import com.privirel.dao.ShelfDao;
import com.privirel.dao.BookDownloadDao2;
import com.privirel.dao.BookShelfDao;
import com.privirel.dao.GorDialogCountsDao;
import com.privirel.dao.RewardVideoDao;
import com.privirel.dao.PayBillDao;
import com.privirel.dao.ZipFileDao;
import com.privirel.dao.RewardDao;
import com.privirel.dao.UnlockChapterDao;
import com.privirel.dao.JsbridageDao;
import com.privirel.dao.JsbridageRefreshDao;
import com.privirel.dao.JsbridageRouterDao;
import com.privirel.dao.GorDialogDao;
import com.privirel.dao.BookChapterInfoDaoImpl;
import com.privirel.dao.BookChapterListDaoImpl;
import com.privirel.dao.BookDaoImpl;
import com.privirel.dao.BookMarkDaoImpl;
import com.privirel.dao.GooglePayDaoImpl;
import com.privirel.dao.GorDialogCountsDaoImpl;
import com.privirel.dao.GorDialogDaoImpl;
import com.privirel.dao.JsArgsListDaoImpl;
import com.privirel.dao.JsbridageDaoImpl;
import com.privirel.dao.JsbridageRefreshListDaoImpl;
import com.privirel.dao.JsbridgeRouterDaoImpl;
import com.privirel.dao.ReadRecordDaoImpl;
import com.privirel.dao.RecentReadDaoImpl;
import com.privirel.dao.RewardDaoImpl;
import com.privirel.dao.RewardVideoCountDaoImpl;
import com.privirel.dao.UnlockChpDaoImpl;
import com.privirel.dao.ZipFileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for the abstract AppDbManager. Room finds this class by the _Impl suffix,
 * calls createInvalidationTracker from the base constructor, and calls createOpenHelper from init
 * before any getter can run a query. The twenty table names appear in the same order in
 * createAllTables, dropAllTables, onValidateSchema, the tracker list and clearAllTables, so a
 * table added or removed has to be changed in all five places.
 */
public final class AppDbManager_Impl extends AppDbManager {
  /**
   * Volatile so the unlocked null check in bookChpInfoDao() sees a fully built
   * BookChapterInfoDaoImpl published under the lock. It stays null until that first call and is
   * never reset afterwards, so the instance lives as long as this database object.
   */
  private volatile BookChpInfoDao _bookChpInfoDao;

  /**
   * Filled by bookShelfDao() with a BookChapterListDaoImpl on its first call.
   */
  private volatile BookChpListDao _bookChpListDao;

  /**
   * Filled by bookChapterDao() with a BookDaoImpl.
   */
  private volatile BookChapterDao _bookChapterDao;

  /**
   * Filled by bookDao() with a BookDownloadDaoImpl.
   */
  private volatile BookDownloadDao _bookDownloadDao;

  /**
   * Filled by bookDownloadDao() with a BookMarkDaoImpl.
   */
  private volatile BookDownloadDao2 _bookDownloadDao2;

  /**
   * Filled by bookMarkDao() with a BookShelfDao instance.
   */
  private volatile ShelfDao _shelfDao;

  /**
   * Filled by searchRecordDao() with a SearchRecordDaoImpl.
   */
  private volatile SearchRecordDao _searchRecordDao;

  /**
   * Filled by gorDialogDao() with a ReadRecordDaoImpl.
   */
  private volatile GorDialogDao _gorDialogDao;

  /**
   * Filled by shelfDao() with a GooglePayDaoImpl.
   */
  private volatile GorDialogCountsDao _gorDialogCountsDao;

  /**
   * Filled by jsbridageRouterDao() with a JsbridgeRouterDaoImpl.
   */
  private volatile JsbridageRouterDao _jsbridageRouterDao;

  /**
   * Filled by rewardVideoCountDao() with an UnlockChpDaoImpl.
   */
  private volatile RewardVideoDao _rewardVideoDao;

  /**
   * Filled by unlockChapterDao() with a JsArgsListDaoImpl.
   */
  private volatile UnlockChapterDao _unlockChapterDao;

  /**
   * Filled by jsbridageRefreshDao() with a JsbridageRefreshListDaoImpl.
   */
  private volatile JsbridageRefreshDao _jsbridageRefreshDao;

  /**
   * Filled by recentReadDao() with a RecentReadDaoImpl.
   */
  private volatile ThemeDao _themeDao;

  /**
   * Filled by jsArgsListDao() on first use.
   */
  private volatile BookmarkDao _bookmarkDao;

  /**
   * Filled by rewardDao() with a GorDialogDaoImpl.
   */
  private volatile RewardDao _rewardDao;

  /**
   * Filled by zipFileDao() with a ZipFileDaoImpl.
   */
  private volatile ZipFileDao _zipFileDao;

  /**
   * Filled by readRecordLengthDao() on first use.
   */
  private volatile ChapterDownloadDao _chapterDownloadDao;

  /**
   * Filled by jsbridageDao() with a JsbridageDaoImpl.
   */
  private volatile JsbridageDao _jsbridageDao;

  /**
   * Filled by payBillDao() with a GorDialogCountsDaoImpl.
   */
  private volatile PayBillDao _payBillDao;

  /**
   * Room calls this during init with the builder's configuration. It returns a helper whose
   * callback does schema creation, migration and validation the first time a readable or writable
   * database is requested. Version 3 passed to the delegate is the schema version. If a file is at
   * a lower version, RoomOpenHelper looks for migrations in the configuration. If it finds none
   * and destructive fallback is allowed, it calls dropAllTables and then createAllTables.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings after the delegate are the identity hash and the legacy hash. On open,
    // RoomOpenHelper reads room_master_table and fails when the stored value equals neither. The
    // first string must therefore stay identical to the value inserted at the end of
    // createAllTables. If the file has no room_master_table, Room runs onValidateSchema instead
    // and writes the hash when that check passes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs when the open helper creates a new file. Every statement uses IF NOT EXISTS, so a
      // table that already exists keeps its layout and data. Nullability here must match the
      // notNull flags in onValidateSchema: book_table.id is NOT NULL and is validated with true,
      // while recent_read.id has no NOT NULL and is validated with false.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite record the highest id used in sqlite_sequence, so ids of
        // deleted rows are not handed out again. Because id is also NOT NULL, onValidateSchema
        // checks it with notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_chapter_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chaptername` TEXT, `bookid` INTEGER NOT NULL, `isvipchapter` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `previouschapterid` TEXT, `nextchapterid` TEXT, `chaptercategoryname` TEXT, `isorder` INTEGER NOT NULL)");
        // id is an INTEGER PRIMARY KEY without NOT NULL, so an insert that leaves it null lets
        // SQLite assign the next rowid. Without AUTOINCREMENT, an id freed by deleting the top row
        // can be reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_read` (`id` INTEGER, `bookimg` TEXT, `bookname` TEXT, `bookdesc` TEXT, `bookid` INTEGER NOT NULL, `chapterid` INTEGER NOT NULL, `lastchapter` TEXT, `authorname` TEXT, `lastchaptername` TEXT, `recenttime` INTEGER NOT NULL, `currentchapter` INTEGER NOT NULL, `chaptercount` INTEGER NOT NULL, `isvip` TEXT, `def_cover` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT here comes without NOT NULL, which onValidateSchema mirrors with notNull
        // false on id; bookid is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_chplist_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookid` INTEGER NOT NULL, `bookfile` TEXT, `catelogcontent` TEXT, `addtime` INTEGER)");
        // id is NOT NULL without AUTOINCREMENT, so rows carry whatever id the caller supplies, and
        // a second row with the same id conflicts on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_table` (`id` INTEGER NOT NULL, `name` TEXT, `author` TEXT, `information` TEXT, `categoryid` INTEGER NOT NULL, `isfinished` TEXT, `imageurl` TEXT, `categoryname` TEXT, `sitebookid` INTEGER NOT NULL, `chaptercount` INTEGER NOT NULL, `updatedate` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by bookid rather than a separate id column, so the table holds at most one row per
        // book value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reader_download` (`bookid` INTEGER NOT NULL, `totalnum` INTEGER NOT NULL, `nownum` INTEGER NOT NULL, `finish` INTEGER NOT NULL, `bookname` TEXT, `addtime` INTEGER, `nextChapterId` TEXT, `onlyfree` INTEGER NOT NULL, `updatetime` INTEGER, `keyid1` INTEGER NOT NULL, `keyinfor1` TEXT, `coverimg` TEXT, `filesize` INTEGER NOT NULL, `isquanben` INTEGER NOT NULL, PRIMARY KEY(`bookid`))");
        // progress is REAL NOT NULL; this table and book_shelf are the only two that declare a
        // REAL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reader_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `markname` TEXT, `bookmd5` TEXT, `pos` INTEGER NOT NULL, `chapterid` INTEGER NOT NULL, `info` TEXT, `progress` REAL NOT NULL, `filepath` TEXT, `chaptername` TEXT, `bookid` INTEGER NOT NULL, `addtime` INTEGER)");
        // The widest table, with 31 columns; its map in onValidateSchema lists the same 31, and a
        // column added to only one of the two places makes validation fail on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_shelf` (`id` INTEGER, `bookname` TEXT, `bookfile` TEXT, `bookid` INTEGER NOT NULL, `chapterid` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `readdate` INTEGER, `chaptername` TEXT, `progress` REAL NOT NULL, `imageurl` TEXT, `filetype` INTEGER NOT NULL, `encoding` TEXT, `shelfmod` INTEGER NOT NULL, `updatedate` INTEGER, `chaptercount` INTEGER NOT NULL, `syncdate` INTEGER, `synccount` INTEGER NOT NULL, `downloaddate` INTEGER, `downloadcount` INTEGER NOT NULL, `keyinfor1` TEXT, `keyid2` INTEGER NOT NULL, `keyinfor2` TEXT, `needupdate` INTEGER NOT NULL, `currentchapter` INTEGER NOT NULL, `author` TEXT, `def_cover` TEXT, `source` TEXT, `bookgroup` TEXT, `groupname` TEXT, `lzinfo` TEXT, `charnum` TEXT, PRIMARY KEY(`id`))");
        // The key is the NOT NULL text column file; a text key gets no automatic value, so every
        // row must name its file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zip_file` (`file` TEXT NOT NULL, `cer` TEXT, `sign` TEXT, PRIMARY KEY(`file`))");
        // Keyed by the NOT NULL text column recp; id here is an ordinary nullable INTEGER and
        // takes no part in the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `google_pay` (`recp` TEXT NOT NULL, `id` INTEGER, `payid` TEXT, `packageName` TEXT, `productid` TEXT, `orderid` TEXT, PRIMARY KEY(`recp`))");
        // AUTOINCREMENT key that may be null on insert; share_times and pop_times are NOT NULL
        // integers while number and day are text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_reward` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `number` TEXT, `share_times` INTEGER NOT NULL, `pop_times` INTEGER NOT NULL, `day` TEXT)");
        // Keyed by the NOT NULL text column bid, giving one row per distinct bid string; num and
        // chaping_num are nullable integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlock_chp_db` (`bid` TEXT NOT NULL, `num` INTEGER, `chapter_id` TEXT, `date_cur` TEXT, `chaping_num` INTEGER, PRIMARY KEY(`bid`))");
        // filename is the key; id is NOT NULL but is not part of the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `js_package` (`filename` TEXT NOT NULL, `id` INTEGER NOT NULL, `crc` TEXT, PRIMARY KEY(`filename`))");
        // Two text columns with urls as the NOT NULL key, so each distinct urls string appears
        // once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `js_refresh_list` (`urls` TEXT NOT NULL, `open` TEXT, PRIMARY KEY(`urls`))");
        // id is a nullable INTEGER PRIMARY KEY, so null ids on insert are filled with the next
        // rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `js_bridage_router` (`id` INTEGER, `key` TEXT, `value` TEXT, PRIMARY KEY(`id`))");
        // cycle is the only NOT NULL column besides the autoincrement key; lasttime is stored as
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gor_dialog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `title` TEXT, `cycle` INTEGER NOT NULL, `lasttime` TEXT)");
        // One AUTOINCREMENT row per insert, with day as text and number as a NOT NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gor_dialog_counts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `day` TEXT, `number` INTEGER NOT NULL)");
        // id is NOT NULL and is the key, so the caller must supply it; date and time are nullable
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_record` (`id` INTEGER NOT NULL, `date` INTEGER, `time` INTEGER, PRIMARY KEY(`id`))");
        // Autoincrement key with two nullable text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `js_router` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` TEXT, `router` TEXT)");
        // Apart from the autoincrement key, every column is nullable, including insert_time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `is_cartoon` TEXT, `related_page` TEXT, `name` TEXT, `tag_id` TEXT, `insert_time` INTEGER)");
        // Keyed by the NOT NULL text date, giving one row per distinct date string with a NOT NULL
        // number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reward_video_count` (`date` TEXT NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // Room's own bookkeeping table. dropAllTables, the invalidation tracker and clearAllTables
        // all leave it out, so the stored hash survives those calls.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps exactly one row, so running this again overwrites
        // the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd417fdf3b19a3c94ece60bb9442601d3')");
      }

      // Used for destructive migration when no migration path exists and the builder allowed that
      // fallback. It drops the twenty entity tables but leaves room_master_table in place, and
      // createAllTables rebuilds them afterwards. All rows in those tables are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `book_chapter_info`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_read`");
        _db.execSQL("DROP TABLE IF EXISTS `book_chplist_new`");
        _db.execSQL("DROP TABLE IF EXISTS `book_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reader_download`");
        _db.execSQL("DROP TABLE IF EXISTS `reader_mark`");
        _db.execSQL("DROP TABLE IF EXISTS `book_shelf`");
        _db.execSQL("DROP TABLE IF EXISTS `zip_file`");
        _db.execSQL("DROP TABLE IF EXISTS `google_pay`");
        _db.execSQL("DROP TABLE IF EXISTS `read_reward`");
        _db.execSQL("DROP TABLE IF EXISTS `unlock_chp_db`");
        _db.execSQL("DROP TABLE IF EXISTS `js_package`");
        _db.execSQL("DROP TABLE IF EXISTS `js_refresh_list`");
        _db.execSQL("DROP TABLE IF EXISTS `js_bridage_router`");
        _db.execSQL("DROP TABLE IF EXISTS `gor_dialog`");
        _db.execSQL("DROP TABLE IF EXISTS `gor_dialog_counts`");
        _db.execSQL("DROP TABLE IF EXISTS `read_record`");
        _db.execSQL("DROP TABLE IF EXISTS `js_router`");
        _db.execSQL("DROP TABLE IF EXISTS `search_record`");
        _db.execSQL("DROP TABLE IF EXISTS `reward_video_count`");
        // mCallbacks is null when no callback was registered on the builder, hence the guard;
        // onCreate and onOpen below use the same check.
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks are notified in registration
          // order, each receiving the same database handle.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so registered callbacks can seed rows while the
      // full schema already exists. It is not called again on later opens of the same file.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class reads mDatabase, for example to report whether the database is open, so
        // the handle is stored before anything else.
        mDatabase = _db;
        // Lets the invalidation tracker set up its temporary bookkeeping on this connection before
        // callbacks run. Writes made by callbacks can then be observed like any others.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, drops any triggers named with Room's FTS sync prefix, so migrations
      // can alter tables without them; none of the tables declared here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no FTS content triggers or views are declared, so nothing has to be rebuilt
      // after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations, and on a file with no room_master_table, to compare each expected
      // table with what SQLite reports for the live file. It stops at the first table that differs
      // and returns a failed result whose message shows both layouts; RoomOpenHelper turns that
      // into an IllegalStateException, so opening fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, declared type, notNull, primary key position, default value
        // and origin; position 1 marks the first key column and 0 means not in the key. The map
        // capacity is only a sizing hint equal to the column count, 9 here.
        final HashMap<String, TableInfo.Column> _columnsBookChapterInfo = new HashMap<String, TableInfo.Column>(9);
        // Validated with notNull true because the CREATE statement says NOT NULL; removing that
        // clause in createAllTables without changing this flag makes validation fail for new
        // files.
        _columnsBookChapterInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapterInfo.put("chaptername", new TableInfo.Column("chaptername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapterInfo.put("bookid", new TableInfo.Column("bookid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapterInfo.put("isvipchapter", new TableInfo.Column("isvipchapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapterInfo.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapterInfo.put("previouschapterid", new TableInfo.Column("previouschapterid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapterInfo.put("nextchapterid", new TableInfo.Column("nextchapterid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapterInfo.put("chaptercategoryname", new TableInfo.Column("chaptercategoryname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapterInfo.put("isorder", new TableInfo.Column("isorder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the expected table declares no foreign keys or indices; the
        // other nineteen tables follow the same pattern.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookChapterInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookChapterInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookChapterInfo = new TableInfo("book_chapter_info", _columnsBookChapterInfo, _foreignKeysBookChapterInfo, _indicesBookChapterInfo);
        // Reads the live layout of the table from the open file. A table that does not exist reads
        // back with no columns and so also fails the comparison.
        final TableInfo _existingBookChapterInfo = TableInfo.read(_db, "book_chapter_info");
        // On a mismatch the method returns at once, so later tables are not checked and the
        // message names only this table and its entity class.
        if (! _infoBookChapterInfo.equals(_existingBookChapterInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "book_chapter_info(com.privirel.mvp.model.entity.db.BookChpInfoBean).\n"
                  + " Expected:\n" + _infoBookChapterInfo + "\n"
                  + " Found:\n" + _existingBookChapterInfo);
        }
        // 14 columns. id is checked with notNull false because the CREATE statement leaves it
        // nullable. bookid, chapterid, recenttime, currentchapter and chaptercount are checked
        // with true, matching their NOT NULL clauses.
        final HashMap<String, TableInfo.Column> _columnsRecentRead = new HashMap<String, TableInfo.Column>(14);
        _columnsRecentRead.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("bookimg", new TableInfo.Column("bookimg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("bookname", new TableInfo.Column("bookname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("bookdesc", new TableInfo.Column("bookdesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("bookid", new TableInfo.Column("bookid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("chapterid", new TableInfo.Column("chapterid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("lastchapter", new TableInfo.Column("lastchapter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("authorname", new TableInfo.Column("authorname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("lastchaptername", new TableInfo.Column("lastchaptername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("recenttime", new TableInfo.Column("recenttime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("currentchapter", new TableInfo.Column("currentchapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("chaptercount", new TableInfo.Column("chaptercount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("isvip", new TableInfo.Column("isvip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRead.put("def_cover", new TableInfo.Column("def_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentRead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentRead = new TableInfo("recent_read", _columnsRecentRead, _foreignKeysRecentRead, _indicesRecentRead);
        final TableInfo _existingRecentRead = TableInfo.read(_db, "recent_read");
        if (! _infoRecentRead.equals(_existingRecentRead)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_read(com.privirel.mvp.model.entity.db.RecentReadBean).\n"
                  + " Expected:\n" + _infoRecentRead + "\n"
                  + " Found:\n" + _existingRecentRead);
        }
        // id is nullable with key position 1, and bookid is the only column checked with notNull
        // true, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBookChplistNew = new HashMap<String, TableInfo.Column>(5);
        _columnsBookChplistNew.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChplistNew.put("bookid", new TableInfo.Column("bookid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChplistNew.put("bookfile", new TableInfo.Column("bookfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChplistNew.put("catelogcontent", new TableInfo.Column("catelogcontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChplistNew.put("addtime", new TableInfo.Column("addtime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookChplistNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookChplistNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookChplistNew = new TableInfo("book_chplist_new", _columnsBookChplistNew, _foreignKeysBookChplistNew, _indicesBookChplistNew);
        final TableInfo _existingBookChplistNew = TableInfo.read(_db, "book_chplist_new");
        if (! _infoBookChplistNew.equals(_existingBookChplistNew)) {
          return new RoomOpenHelper.ValidationResult(false, "book_chplist_new(com.privirel.mvp.model.entity.db.BookChpListNewBean).\n"
                  + " Expected:\n" + _infoBookChplistNew + "\n"
                  + " Found:\n" + _existingBookChplistNew);
        }
        // 11 columns. id is checked with true and position 1, and categoryid, sitebookid and
        // chaptercount are the other NOT NULL columns; updatedate stays nullable.
        final HashMap<String, TableInfo.Column> _columnsBookTable = new HashMap<String, TableInfo.Column>(11);
        _columnsBookTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("information", new TableInfo.Column("information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("categoryid", new TableInfo.Column("categoryid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("isfinished", new TableInfo.Column("isfinished", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("imageurl", new TableInfo.Column("imageurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("categoryname", new TableInfo.Column("categoryname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("sitebookid", new TableInfo.Column("sitebookid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("chaptercount", new TableInfo.Column("chaptercount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookTable.put("updatedate", new TableInfo.Column("updatedate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookTable = new TableInfo("book_table", _columnsBookTable, _foreignKeysBookTable, _indicesBookTable);
        final TableInfo _existingBookTable = TableInfo.read(_db, "book_table");
        if (! _infoBookTable.equals(_existingBookTable)) {
          return new RoomOpenHelper.ValidationResult(false, "book_table(com.privirel.mvp.model.entity.db.BookBean).\n"
                  + " Expected:\n" + _infoBookTable + "\n"
                  + " Found:\n" + _existingBookTable);
        }
        // bookid is both NOT NULL and key position 1. Nullable columns such as addtime, updatetime
        // and the text fields are checked with notNull false.
        final HashMap<String, TableInfo.Column> _columnsReaderDownload = new HashMap<String, TableInfo.Column>(14);
        _columnsReaderDownload.put("bookid", new TableInfo.Column("bookid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("totalnum", new TableInfo.Column("totalnum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("nownum", new TableInfo.Column("nownum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("bookname", new TableInfo.Column("bookname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("addtime", new TableInfo.Column("addtime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("nextChapterId", new TableInfo.Column("nextChapterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("onlyfree", new TableInfo.Column("onlyfree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("updatetime", new TableInfo.Column("updatetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("keyid1", new TableInfo.Column("keyid1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("keyinfor1", new TableInfo.Column("keyinfor1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("coverimg", new TableInfo.Column("coverimg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("filesize", new TableInfo.Column("filesize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderDownload.put("isquanben", new TableInfo.Column("isquanben", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaderDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaderDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReaderDownload = new TableInfo("reader_download", _columnsReaderDownload, _foreignKeysReaderDownload, _indicesReaderDownload);
        final TableInfo _existingReaderDownload = TableInfo.read(_db, "reader_download");
        if (! _infoReaderDownload.equals(_existingReaderDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "reader_download(com.privirel.mvp.model.entity.db.BookDownloadBean).\n"
                  + " Expected:\n" + _infoReaderDownload + "\n"
                  + " Found:\n" + _existingReaderDownload);
        }
        // progress is checked as REAL with notNull true, so changing its type or nullability on
        // only one side fails the comparison.
        final HashMap<String, TableInfo.Column> _columnsReaderMark = new HashMap<String, TableInfo.Column>(11);
        _columnsReaderMark.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderMark.put("markname", new TableInfo.Column("markname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderMark.put("bookmd5", new TableInfo.Column("bookmd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderMark.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderMark.put("chapterid", new TableInfo.Column("chapterid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderMark.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderMark.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderMark.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderMark.put("chaptername", new TableInfo.Column("chaptername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderMark.put("bookid", new TableInfo.Column("bookid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderMark.put("addtime", new TableInfo.Column("addtime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaderMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaderMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReaderMark = new TableInfo("reader_mark", _columnsReaderMark, _foreignKeysReaderMark, _indicesReaderMark);
        final TableInfo _existingReaderMark = TableInfo.read(_db, "reader_mark");
        if (! _infoReaderMark.equals(_existingReaderMark)) {
          return new RoomOpenHelper.ValidationResult(false, "reader_mark(com.privirel.mvp.model.entity.db.BookMarkBean).\n"
                  + " Expected:\n" + _infoReaderMark + "\n"
                  + " Found:\n" + _existingReaderMark);
        }
        // 31 entries, one per column of the CREATE statement. Any change to that statement must be
        // repeated here with the same type and nullability.
        final HashMap<String, TableInfo.Column> _columnsBookShelf = new HashMap<String, TableInfo.Column>(31);
        _columnsBookShelf.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("bookname", new TableInfo.Column("bookname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("bookfile", new TableInfo.Column("bookfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("bookid", new TableInfo.Column("bookid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("chapterid", new TableInfo.Column("chapterid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("readdate", new TableInfo.Column("readdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("chaptername", new TableInfo.Column("chaptername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("imageurl", new TableInfo.Column("imageurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("filetype", new TableInfo.Column("filetype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("encoding", new TableInfo.Column("encoding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("shelfmod", new TableInfo.Column("shelfmod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("updatedate", new TableInfo.Column("updatedate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("chaptercount", new TableInfo.Column("chaptercount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("syncdate", new TableInfo.Column("syncdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("synccount", new TableInfo.Column("synccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("downloaddate", new TableInfo.Column("downloaddate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("downloadcount", new TableInfo.Column("downloadcount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("keyinfor1", new TableInfo.Column("keyinfor1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("keyid2", new TableInfo.Column("keyid2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("keyinfor2", new TableInfo.Column("keyinfor2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("needupdate", new TableInfo.Column("needupdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("currentchapter", new TableInfo.Column("currentchapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("def_cover", new TableInfo.Column("def_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("bookgroup", new TableInfo.Column("bookgroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("groupname", new TableInfo.Column("groupname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("lzinfo", new TableInfo.Column("lzinfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookShelf.put("charnum", new TableInfo.Column("charnum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookShelf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookShelf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookShelf = new TableInfo("book_shelf", _columnsBookShelf, _foreignKeysBookShelf, _indicesBookShelf);
        final TableInfo _existingBookShelf = TableInfo.read(_db, "book_shelf");
        if (! _infoBookShelf.equals(_existingBookShelf)) {
          return new RoomOpenHelper.ValidationResult(false, "book_shelf(com.privirel.mvp.model.entity.db.ShelfItemBean).\n"
                  + " Expected:\n" + _infoBookShelf + "\n"
                  + " Found:\n" + _existingBookShelf);
        }
        // The text key file is checked with notNull true and position 1; cer and sign are nullable
        // text.
        final HashMap<String, TableInfo.Column> _columnsZipFile = new HashMap<String, TableInfo.Column>(3);
        _columnsZipFile.put("file", new TableInfo.Column("file", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZipFile.put("cer", new TableInfo.Column("cer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZipFile.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZipFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZipFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZipFile = new TableInfo("zip_file", _columnsZipFile, _foreignKeysZipFile, _indicesZipFile);
        final TableInfo _existingZipFile = TableInfo.read(_db, "zip_file");
        if (! _infoZipFile.equals(_existingZipFile)) {
          return new RoomOpenHelper.ValidationResult(false, "zip_file(com.privirel.mvp.model.entity.db.ZipFile).\n"
                  + " Expected:\n" + _infoZipFile + "\n"
                  + " Found:\n" + _existingZipFile);
        }
        // recp carries key position 1; id has position 0 because it is an ordinary column in this
        // table.
        final HashMap<String, TableInfo.Column> _columnsGooglePay = new HashMap<String, TableInfo.Column>(6);
        _columnsGooglePay.put("recp", new TableInfo.Column("recp", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePay.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePay.put("payid", new TableInfo.Column("payid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePay.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePay.put("productid", new TableInfo.Column("productid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePay.put("orderid", new TableInfo.Column("orderid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGooglePay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGooglePay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGooglePay = new TableInfo("google_pay", _columnsGooglePay, _foreignKeysGooglePay, _indicesGooglePay);
        final TableInfo _existingGooglePay = TableInfo.read(_db, "google_pay");
        if (! _infoGooglePay.equals(_existingGooglePay)) {
          return new RoomOpenHelper.ValidationResult(false, "google_pay(com.privirel.mvp.model.entity.db.GPayBill).\n"
                  + " Expected:\n" + _infoGooglePay + "\n"
                  + " Found:\n" + _existingGooglePay);
        }
        // id is nullable with key position 1; share_times and pop_times are the NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsReadReward = new HashMap<String, TableInfo.Column>(5);
        _columnsReadReward.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadReward.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadReward.put("share_times", new TableInfo.Column("share_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadReward.put("pop_times", new TableInfo.Column("pop_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadReward.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadReward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadReward = new TableInfo("read_reward", _columnsReadReward, _foreignKeysReadReward, _indicesReadReward);
        final TableInfo _existingReadReward = TableInfo.read(_db, "read_reward");
        if (! _infoReadReward.equals(_existingReadReward)) {
          return new RoomOpenHelper.ValidationResult(false, "read_reward(com.privirel.mvp.model.entity.db.RewardBean).\n"
                  + " Expected:\n" + _infoReadReward + "\n"
                  + " Found:\n" + _existingReadReward);
        }
        // bid is the NOT NULL text key; num and chaping_num are INTEGER with notNull false,
        // matching their plain declarations.
        final HashMap<String, TableInfo.Column> _columnsUnlockChpDb = new HashMap<String, TableInfo.Column>(5);
        _columnsUnlockChpDb.put("bid", new TableInfo.Column("bid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockChpDb.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockChpDb.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockChpDb.put("date_cur", new TableInfo.Column("date_cur", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockChpDb.put("chaping_num", new TableInfo.Column("chaping_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockChpDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockChpDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockChpDb = new TableInfo("unlock_chp_db", _columnsUnlockChpDb, _foreignKeysUnlockChpDb, _indicesUnlockChpDb);
        final TableInfo _existingUnlockChpDb = TableInfo.read(_db, "unlock_chp_db");
        if (! _infoUnlockChpDb.equals(_existingUnlockChpDb)) {
          return new RoomOpenHelper.ValidationResult(false, "unlock_chp_db(com.privirel.mvp.model.entity.db.UnlockChpBean).\n"
                  + " Expected:\n" + _infoUnlockChpDb + "\n"
                  + " Found:\n" + _existingUnlockChpDb);
        }
        // id is checked with notNull true but position 0, since filename alone forms the key.
        final HashMap<String, TableInfo.Column> _columnsJsPackage = new HashMap<String, TableInfo.Column>(3);
        _columnsJsPackage.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsPackage.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsPackage.put("crc", new TableInfo.Column("crc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsPackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsPackage = new TableInfo("js_package", _columnsJsPackage, _foreignKeysJsPackage, _indicesJsPackage);
        final TableInfo _existingJsPackage = TableInfo.read(_db, "js_package");
        if (! _infoJsPackage.equals(_existingJsPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "js_package(com.privirel.mvp.model.entity.db.JsbridageBean).\n"
                  + " Expected:\n" + _infoJsPackage + "\n"
                  + " Found:\n" + _existingJsPackage);
        }
        // Two columns: urls as the NOT NULL key and open as nullable text.
        final HashMap<String, TableInfo.Column> _columnsJsRefreshList = new HashMap<String, TableInfo.Column>(2);
        _columnsJsRefreshList.put("urls", new TableInfo.Column("urls", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsRefreshList.put("open", new TableInfo.Column("open", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsRefreshList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsRefreshList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsRefreshList = new TableInfo("js_refresh_list", _columnsJsRefreshList, _foreignKeysJsRefreshList, _indicesJsRefreshList);
        final TableInfo _existingJsRefreshList = TableInfo.read(_db, "js_refresh_list");
        if (! _infoJsRefreshList.equals(_existingJsRefreshList)) {
          return new RoomOpenHelper.ValidationResult(false, "js_refresh_list(com.privirel.mvp.model.entity.db.JsbridageRefreshList).\n"
                  + " Expected:\n" + _infoJsRefreshList + "\n"
                  + " Found:\n" + _existingJsRefreshList);
        }
        // id has position 1 but notNull false, because an INTEGER PRIMARY KEY without NOT NULL
        // accepts null on insert.
        final HashMap<String, TableInfo.Column> _columnsJsBridageRouter = new HashMap<String, TableInfo.Column>(3);
        _columnsJsBridageRouter.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsBridageRouter.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsBridageRouter.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsBridageRouter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsBridageRouter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsBridageRouter = new TableInfo("js_bridage_router", _columnsJsBridageRouter, _foreignKeysJsBridageRouter, _indicesJsBridageRouter);
        final TableInfo _existingJsBridageRouter = TableInfo.read(_db, "js_bridage_router");
        if (! _infoJsBridageRouter.equals(_existingJsBridageRouter)) {
          return new RoomOpenHelper.ValidationResult(false, "js_bridage_router(com.privirel.mvp.model.entity.db.JsbridageRouterBean).\n"
                  + " Expected:\n" + _infoJsBridageRouter + "\n"
                  + " Found:\n" + _existingJsBridageRouter);
        }
        // cycle is the only column besides the key checked with notNull true.
        final HashMap<String, TableInfo.Column> _columnsGorDialog = new HashMap<String, TableInfo.Column>(5);
        _columnsGorDialog.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGorDialog.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGorDialog.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGorDialog.put("cycle", new TableInfo.Column("cycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGorDialog.put("lasttime", new TableInfo.Column("lasttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGorDialog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGorDialog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGorDialog = new TableInfo("gor_dialog", _columnsGorDialog, _foreignKeysGorDialog, _indicesGorDialog);
        final TableInfo _existingGorDialog = TableInfo.read(_db, "gor_dialog");
        if (! _infoGorDialog.equals(_existingGorDialog)) {
          return new RoomOpenHelper.ValidationResult(false, "gor_dialog(com.privirel.mvp.model.entity.db.GorDialog).\n"
                  + " Expected:\n" + _infoGorDialog + "\n"
                  + " Found:\n" + _existingGorDialog);
        }
        // number is checked with notNull true and day with false, as declared.
        final HashMap<String, TableInfo.Column> _columnsGorDialogCounts = new HashMap<String, TableInfo.Column>(3);
        _columnsGorDialogCounts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGorDialogCounts.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGorDialogCounts.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGorDialogCounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGorDialogCounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGorDialogCounts = new TableInfo("gor_dialog_counts", _columnsGorDialogCounts, _foreignKeysGorDialogCounts, _indicesGorDialogCounts);
        final TableInfo _existingGorDialogCounts = TableInfo.read(_db, "gor_dialog_counts");
        if (! _infoGorDialogCounts.equals(_existingGorDialogCounts)) {
          return new RoomOpenHelper.ValidationResult(false, "gor_dialog_counts(com.privirel.mvp.model.entity.db.GorDialogCounts).\n"
                  + " Expected:\n" + _infoGorDialogCounts + "\n"
                  + " Found:\n" + _existingGorDialogCounts);
        }
        // id is checked with notNull true and key position 1, since read_record declares it NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsReadRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsReadRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadRecord.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadRecord.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadRecord = new TableInfo("read_record", _columnsReadRecord, _foreignKeysReadRecord, _indicesReadRecord);
        final TableInfo _existingReadRecord = TableInfo.read(_db, "read_record");
        if (! _infoReadRecord.equals(_existingReadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "read_record(com.privirel.mvp.model.entity.db.ReadRecordLength).\n"
                  + " Expected:\n" + _infoReadRecord + "\n"
                  + " Found:\n" + _existingReadRecord);
        }
        // All three columns are nullable, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsJsRouter = new HashMap<String, TableInfo.Column>(3);
        _columnsJsRouter.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsRouter.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsRouter.put("router", new TableInfo.Column("router", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsRouter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsRouter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsRouter = new TableInfo("js_router", _columnsJsRouter, _foreignKeysJsRouter, _indicesJsRouter);
        final TableInfo _existingJsRouter = TableInfo.read(_db, "js_router");
        if (! _infoJsRouter.equals(_existingJsRouter)) {
          return new RoomOpenHelper.ValidationResult(false, "js_router(com.privirel.mvp.model.entity.db.JsArgsList).\n"
                  + " Expected:\n" + _infoJsRouter + "\n"
                  + " Found:\n" + _existingJsRouter);
        }
        // Every column is checked with notNull false, id included, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSearchRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsSearchRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRecord.put("is_cartoon", new TableInfo.Column("is_cartoon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRecord.put("related_page", new TableInfo.Column("related_page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRecord.put("tag_id", new TableInfo.Column("tag_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRecord.put("insert_time", new TableInfo.Column("insert_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchRecord = new TableInfo("search_record", _columnsSearchRecord, _foreignKeysSearchRecord, _indicesSearchRecord);
        final TableInfo _existingSearchRecord = TableInfo.read(_db, "search_record");
        if (! _infoSearchRecord.equals(_existingSearchRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "search_record(com.privirel.mvp.model.entity.db.SearchRecord).\n"
                  + " Expected:\n" + _infoSearchRecord + "\n"
                  + " Found:\n" + _existingSearchRecord);
        }
        // date is the text key with notNull true, and number is also NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRewardVideoCount = new HashMap<String, TableInfo.Column>(2);
        _columnsRewardVideoCount.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardVideoCount.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardVideoCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardVideoCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardVideoCount = new TableInfo("reward_video_count", _columnsRewardVideoCount, _foreignKeysRewardVideoCount, _indicesRewardVideoCount);
        final TableInfo _existingRewardVideoCount = TableInfo.read(_db, "reward_video_count");
        if (! _infoRewardVideoCount.equals(_existingRewardVideoCount)) {
          return new RoomOpenHelper.ValidationResult(false, "reward_video_count(com.privirel.mvp.model.entity.db.RewardVideoCount).\n"
                  + " Expected:\n" + _infoRewardVideoCount + "\n"
                  + " Found:\n" + _existingRewardVideoCount);
        }
        // Reached only when all twenty tables matched; the null message is unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d417fdf3b19a3c94ece60bb9442601d3", "6d68a7cf961e90c879527085bb3ac9b8");
    // Passes the file name from the builder (null for an in-memory database) and the
    // RoomOpenHelper callback, so every open of the file goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, framework SQLite by default. The helper opens nothing
    // until a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The varargs list names the tables whose writes the tracker reports to observers. A table left
   * out of it would never notify them, and adding an observer for a name not in this list throws
   * IllegalArgumentException.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS tables exist here, so there are no shadow tables to map back to a
    // content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared, so no view depends on the tracked tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "book_chapter_info","recent_read","book_chplist_new","book_table","reader_download","reader_mark","book_shelf","zip_file","google_pay","read_reward","unlock_chp_db","js_package","js_refresh_list","js_bridage_router","gor_dialog","gor_dialog_counts","read_record","js_router","search_record","reward_video_count");
  }

  /**
   * Deletes every row from the twenty entity tables but keeps their schema and room_master_table,
   * so the next open still passes the identity check. It throws on the main thread unless the
   * builder allowed main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may first open the file and run creation or migration if
    // nothing has opened it yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through Room's beginTransaction also syncs the invalidation tracker's triggers, so
      // observers are told of the deletes once the transaction ends.
      super.beginTransaction();
      // DELETE without WHERE removes all rows. No foreign keys are declared, so the order of these
      // twenty statements is free. The AUTOINCREMENT counters kept in sqlite_sequence are not
      // reset, so new ids continue above the old ones.
      _db.execSQL("DELETE FROM `book_chapter_info`");
      _db.execSQL("DELETE FROM `recent_read`");
      _db.execSQL("DELETE FROM `book_chplist_new`");
      _db.execSQL("DELETE FROM `book_table`");
      _db.execSQL("DELETE FROM `reader_download`");
      _db.execSQL("DELETE FROM `reader_mark`");
      _db.execSQL("DELETE FROM `book_shelf`");
      _db.execSQL("DELETE FROM `zip_file`");
      _db.execSQL("DELETE FROM `google_pay`");
      _db.execSQL("DELETE FROM `read_reward`");
      _db.execSQL("DELETE FROM `unlock_chp_db`");
      _db.execSQL("DELETE FROM `js_package`");
      _db.execSQL("DELETE FROM `js_refresh_list`");
      _db.execSQL("DELETE FROM `js_bridage_router`");
      _db.execSQL("DELETE FROM `gor_dialog`");
      _db.execSQL("DELETE FROM `gor_dialog_counts`");
      _db.execSQL("DELETE FROM `read_record`");
      _db.execSQL("DELETE FROM `js_router`");
      _db.execSQL("DELETE FROM `search_record`");
      _db.execSQL("DELETE FROM `reward_video_count`");
      // Marks success. If any DELETE throws first, endTransaction in finally rolls back the
      // deletes together, and the tables are not left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure. If the caller had an outer transaction open, this ends only the
      // inner one and the database stays in a transaction.
      super.endTransaction();
      // A full WAL checkpoint writes committed pages back into the main file before VACUUM runs;
      // the cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open; it rebuilds the file to release the space the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Room reads this map during init to check that each type converter a DAO needs was supplied to
   * the builder and that no supplied converter goes unused; either failure throws. Each key is a
   * DAO interface, and each value comes from the class its getter instantiates, for example
   * BookDownloadDao2 with BookMarkDaoImpl and ThemeDao with RecentReadDaoImpl. Changing a getter's
   * class therefore means changing its entry here.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Twenty entries, one per DAO interface and per getter below; a DAO missing from the map is
    // not part of this check.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookChpInfoDao.class, BookChapterInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookChpListDao.class, BookChapterListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookChapterDao.class, BookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookDownloadDao.class, BookDownloadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookDownloadDao2.class, BookMarkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShelfDao.class, BookShelfDao.getRequiredConverters());
    _typeConvertersMap.put(ZipFileDao.class, ZipFileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RewardDao.class, GorDialogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PayBillDao.class, GorDialogCountsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UnlockChapterDao.class, JsArgsListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(JsbridageDao.class, JsbridageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(JsbridageRefreshDao.class, JsbridageRefreshListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(JsbridageRouterDao.class, JsbridgeRouterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GorDialogDao.class, ReadRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChapterDownloadDao.class, RewardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RewardVideoDao.class, UnlockChpDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, RewardVideoCountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchRecordDao.class, SearchRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GorDialogCountsDao.class, GooglePayDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ThemeDao.class, RecentReadDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read serves every call after the first, and the
   * second null test under the lock stops two threads that both saw null from building two
   * BookChapterInfoDaoImpl objects. The impl receives this database, so its queries and
   * transactions go through the helper returned by createOpenHelper.
   */
  @Override
  public BookChpInfoDao bookChpInfoDao() {
    if (_bookChpInfoDao != null) {
      return _bookChpInfoDao;
    } else {
      // All twenty getters lock this same object, so the first-time creation of different DAOs is
      // also serialized.
      synchronized(this) {
        // Tested again under the lock because another thread may have filled the field between the
        // unlocked check and acquiring the monitor.
        if(_bookChpInfoDao == null) {
          _bookChpInfoDao = new BookChapterInfoDaoImpl(this);
        }
        return _bookChpInfoDao;
      }
    }
  }

  /**
   * Returns the cached BookChpListDao, building a BookChapterListDaoImpl on the first call with
   * the same locking as bookChpInfoDao().
   */
  @Override
  public BookChpListDao bookShelfDao() {
    if (_bookChpListDao != null) {
      return _bookChpListDao;
    } else {
      synchronized(this) {
        if(_bookChpListDao == null) {
          _bookChpListDao = new BookChapterListDaoImpl(this);
        }
        return _bookChpListDao;
      }
    }
  }

  /**
   * Returns the cached BookChapterDao, building a BookDaoImpl on the first call; the
   * getRequiredTypeConverters entry for BookChapterDao uses the same class.
   */
  @Override
  public BookChapterDao bookChapterDao() {
    if (_bookChapterDao != null) {
      return _bookChapterDao;
    } else {
      synchronized(this) {
        if(_bookChapterDao == null) {
          _bookChapterDao = new BookDaoImpl(this);
        }
        return _bookChapterDao;
      }
    }
  }

  /**
   * Returns the cached BookDownloadDao, building a BookDownloadDaoImpl once; later calls skip the
   * lock entirely.
   */
  @Override
  public BookDownloadDao bookDao() {
    if (_bookDownloadDao != null) {
      return _bookDownloadDao;
    } else {
      synchronized(this) {
        if(_bookDownloadDao == null) {
          _bookDownloadDao = new BookDownloadDaoImpl(this);
        }
        return _bookDownloadDao;
      }
    }
  }

  /**
   * Typed as BookDownloadDao2 and backed by a BookMarkDaoImpl created on the first call; the
   * converter map pairs the same two classes.
   */
  @Override
  public BookDownloadDao2 bookDownloadDao() {
    if (_bookDownloadDao2 != null) {
      return _bookDownloadDao2;
    } else {
      synchronized(this) {
        if(_bookDownloadDao2 == null) {
          _bookDownloadDao2 = new BookMarkDaoImpl(this);
        }
        return _bookDownloadDao2;
      }
    }
  }

  /**
   * Typed as ShelfDao and backed by a BookShelfDao instance created on the first call, cached in
   * _shelfDao.
   */
  @Override
  public ShelfDao bookMarkDao() {
    if (_shelfDao != null) {
      return _shelfDao;
    } else {
      synchronized(this) {
        if(_shelfDao == null) {
          _shelfDao = new BookShelfDao(this);
        }
        return _shelfDao;
      }
    }
  }

  /**
   * Returns the cached SearchRecordDao, building a SearchRecordDaoImpl once under this object's
   * lock.
   */
  @Override
  public SearchRecordDao searchRecordDao() {
    if (_searchRecordDao != null) {
      return _searchRecordDao;
    } else {
      synchronized(this) {
        if(_searchRecordDao == null) {
          _searchRecordDao = new SearchRecordDaoImpl(this);
        }
        return _searchRecordDao;
      }
    }
  }

  /**
   * Typed as GorDialogDao and backed by a ReadRecordDaoImpl built on the first call; the converter
   * map entry for GorDialogDao uses the same class.
   */
  @Override
  public GorDialogDao gorDialogDao() {
    if (_gorDialogDao != null) {
      return _gorDialogDao;
    } else {
      synchronized(this) {
        if(_gorDialogDao == null) {
          _gorDialogDao = new ReadRecordDaoImpl(this);
        }
        return _gorDialogDao;
      }
    }
  }

  /**
   * Typed as GorDialogCountsDao and backed by a GooglePayDaoImpl built on the first call and
   * cached in _gorDialogCountsDao.
   */
  @Override
  public GorDialogCountsDao shelfDao() {
    if (_gorDialogCountsDao != null) {
      return _gorDialogCountsDao;
    } else {
      synchronized(this) {
        if(_gorDialogCountsDao == null) {
          _gorDialogCountsDao = new GooglePayDaoImpl(this);
        }
        return _gorDialogCountsDao;
      }
    }
  }

  /**
   * Returns the cached JsbridageRouterDao, creating a JsbridgeRouterDaoImpl on first use.
   */
  @Override
  public JsbridageRouterDao jsbridageRouterDao() {
    if (_jsbridageRouterDao != null) {
      return _jsbridageRouterDao;
    } else {
      synchronized(this) {
        if(_jsbridageRouterDao == null) {
          _jsbridageRouterDao = new JsbridgeRouterDaoImpl(this);
        }
        return _jsbridageRouterDao;
      }
    }
  }

  /**
   * Typed as RewardVideoDao and backed by an UnlockChpDaoImpl created on the first call; the
   * converter map pairs the same classes.
   */
  @Override
  public RewardVideoDao rewardVideoCountDao() {
    if (_rewardVideoDao != null) {
      return _rewardVideoDao;
    } else {
      synchronized(this) {
        if(_rewardVideoDao == null) {
          _rewardVideoDao = new UnlockChpDaoImpl(this);
        }
        return _rewardVideoDao;
      }
    }
  }

  /**
   * Typed as UnlockChapterDao and backed by a JsArgsListDaoImpl created on the first call and
   * cached in _unlockChapterDao.
   */
  @Override
  public UnlockChapterDao unlockChapterDao() {
    if (_unlockChapterDao != null) {
      return _unlockChapterDao;
    } else {
      synchronized(this) {
        if(_unlockChapterDao == null) {
          _unlockChapterDao = new JsArgsListDaoImpl(this);
        }
        return _unlockChapterDao;
      }
    }
  }

  /**
   * Returns the cached JsbridageRefreshDao, building a JsbridageRefreshListDaoImpl once.
   */
  @Override
  public JsbridageRefreshDao jsbridageRefreshDao() {
    if (_jsbridageRefreshDao != null) {
      return _jsbridageRefreshDao;
    } else {
      synchronized(this) {
        if(_jsbridageRefreshDao == null) {
          _jsbridageRefreshDao = new JsbridageRefreshListDaoImpl(this);
        }
        return _jsbridageRefreshDao;
      }
    }
  }

  /**
   * Typed as ThemeDao and backed by a RecentReadDaoImpl built on the first call and cached in
   * _themeDao.
   */
  @Override
  public ThemeDao recentReadDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new RecentReadDaoImpl(this);
        }
        return _themeDao;
      }
    }
  }

  /**
   * The BookmarkDao field holds a RewardVideoCountDaoImpl (reward_video_count), so repeated calls
   * return the same instance.
   */
  @Override
  public BookmarkDao jsArgsListDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      // Shares this object's monitor with every other getter, so a slow constructor in one delays
      // the first call of the others.
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new RewardVideoCountDaoImpl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  /**
   * Typed as RewardDao and backed by a GorDialogDaoImpl created on the first call; the converter
   * map pairs the same classes.
   */
  @Override
  public RewardDao rewardDao() {
    if (_rewardDao != null) {
      return _rewardDao;
    } else {
      synchronized(this) {
        if(_rewardDao == null) {
          _rewardDao = new GorDialogDaoImpl(this);
        }
        return _rewardDao;
      }
    }
  }

  /**
   * Returns the cached ZipFileDao, creating a ZipFileDaoImpl on first use with the usual double
   * check.
   */
  @Override
  public ZipFileDao zipFileDao() {
    if (_zipFileDao != null) {
      return _zipFileDao;
    } else {
      synchronized(this) {
        if(_zipFileDao == null) {
          _zipFileDao = new ZipFileDaoImpl(this);
        }
        return _zipFileDao;
      }
    }
  }

  /**
   * The ChapterDownloadDao field holds a RewardDaoImpl (read_reward), so repeated calls return the
   * same instance.
   */
  @Override
  public ChapterDownloadDao readRecordLengthDao() {
    if (_chapterDownloadDao != null) {
      return _chapterDownloadDao;
    } else {
      // The same double-checked pattern as the other getters; the field is never cleared, so the
      // instance outlives close() on this database.
      synchronized(this) {
        if(_chapterDownloadDao == null) {
          _chapterDownloadDao = new RewardDaoImpl(this);
        }
        return _chapterDownloadDao;
      }
    }
  }

  /**
   * Returns the cached JsbridageDao, creating a JsbridageDaoImpl once under this object's lock.
   */
  @Override
  public JsbridageDao jsbridageDao() {
    if (_jsbridageDao != null) {
      return _jsbridageDao;
    } else {
      synchronized(this) {
        if(_jsbridageDao == null) {
          _jsbridageDao = new JsbridageDaoImpl(this);
        }
        return _jsbridageDao;
      }
    }
  }

  /**
   * Typed as PayBillDao and backed by a GorDialogCountsDaoImpl built on the first call and cached
   * in _payBillDao.
   */
  @Override
  public PayBillDao payBillDao() {
    if (_payBillDao != null) {
      return _payBillDao;
    } else {
      synchronized(this) {
        if(_payBillDao == null) {
          _payBillDao = new GorDialogCountsDaoImpl(this);
        }
        return _payBillDao;
      }
    }
  }
}
