/*
 * Implements the bookmark DAO on a RoomDatabase. The constructor builds statement adapters that
 * bind a BookMarkBean's eleven fields to 1-based SQL parameters, and the interface methods drive
 * them. The write methods (insert, delete) run between beginTransaction and endTransaction, so a
 * throw skips setTransactionSuccessful and rolls the write back. The read methods bind their int
 * arguments into a pooled RoomSQLiteQuery and turn each cursor row into a new BookMarkBean. They
 * close the cursor and release the query in finally. The addtime column passes through
 * DateConverter both ways: Date to Long on writes and Long to Date on reads.
 */
package com.privirel.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privirel.db.DateConverter;
import com.privirel.mvp.model.entity.db.BookMarkBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarkDaoImpl implements BookDownloadDao2 {
    // The database that every adapter and query runs against; its transaction calls bracket the
    // write methods.
    private final RoomDatabase __db;

    // Adapter for INSERT OR ABORT: a row whose key already exists makes the insert fail rather
    // than replace it.
    private final EntityInsertionAdapter<BookMarkBean> __insertionAdapterOfBookMarkBean;

    // Adapter for INSERT OR REPLACE, the one insert() uses, so a conflicting row is removed and
    // the new values are written in its place.
    private final EntityInsertionAdapter<BookMarkBean> __insertionAdapterOfBookMarkBean_1;

    // Adapter that deletes by id alone; of the bean passed in, only the id field affects which row
    // goes.
    private final EntityDeletionOrUpdateAdapter<BookMarkBean> __deletionAdapterOfBookMarkBean;

    // Adapter for UPDATE OR REPLACE keyed on id, rewriting all eleven columns of the matching row.
    private final EntityDeletionOrUpdateAdapter<BookMarkBean> __updateAdapterOfBookMarkBean;

    // Builds the four adapters once, so each write reuses them instead of building its SQL again
    // on every call.
    public BookMarkDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookMarkBean = new EntityInsertionAdapter<BookMarkBean>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the parameter numbers bind() must use: id is 1,
                // markname 2, and so on up to addtime at 11.
                return "INSERT OR ABORT INTO `reader_mark` (`id`,`markname`,`bookmd5`,`pos`,`chapterid`,`info`,`progress`,`filepath`,`chaptername`,`bookid`,`addtime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookMarkBean value) {
                // The id is a boxed Long; a null id is bound as SQL NULL, because unboxing it for
                // bindLong would throw a NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getMarkname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMarkname());
                }
                if (value.getBookmd5() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBookmd5());
                }
                // Pos and chapterid are primitives, so they are bound directly without a null
                // check.
                stmt.bindLong(4, value.getPos());
                stmt.bindLong(5, value.getChapterid());
                if (value.getInfo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInfo());
                }
                // Progress is a float, widened to double for bindDouble.
                stmt.bindDouble(7, value.getProgress());
                if (value.getFilepath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFilepath());
                }
                if (value.getChaptername() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getChaptername());
                }
                stmt.bindLong(10, value.getBookid());
                // Addtime is stored as a Long timestamp converted from the Date; when the
                // converter yields null, column 11 gets NULL.
                final Long _tmp = DateConverter.toTimestamp(value.getAddtime());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }
            }
        };
        // Binds the same eleven columns in the same order as the ABORT adapter; only the conflict
        // clause differs.
        this.__insertionAdapterOfBookMarkBean_1 = new EntityInsertionAdapter<BookMarkBean>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any row that violates a uniqueness constraint
                // before inserting, so the old row's values are lost, not merged.
                return "INSERT OR REPLACE INTO `reader_mark` (`id`,`markname`,`bookmd5`,`pos`,`chapterid`,`info`,`progress`,`filepath`,`chaptername`,`bookid`,`addtime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookMarkBean value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getMarkname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMarkname());
                }
                if (value.getBookmd5() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBookmd5());
                }
                stmt.bindLong(4, value.getPos());
                stmt.bindLong(5, value.getChapterid());
                if (value.getInfo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInfo());
                }
                stmt.bindDouble(7, value.getProgress());
                if (value.getFilepath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFilepath());
                }
                if (value.getChaptername() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getChaptername());
                }
                stmt.bindLong(10, value.getBookid());
                final Long _tmp = DateConverter.toTimestamp(value.getAddtime());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }
            }
        };
        this.__deletionAdapterOfBookMarkBean = new EntityDeletionOrUpdateAdapter<BookMarkBean>(__db) {
            @Override
            public String createQuery() {
                // Matching on id only means that a bean whose other fields differ from the stored
                // row still deletes the row with that id.
                return "DELETE FROM `reader_mark` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookMarkBean value) {
                // A null id binds NULL, and since NULL = NULL is not true in SQL, such a bean
                // deletes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfBookMarkBean = new EntityDeletionOrUpdateAdapter<BookMarkBean>(__db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 11 fill the SET list in the same order as the insert columns,
                // and parameter 12 fills the WHERE clause.
                return "UPDATE OR REPLACE `reader_mark` SET `id` = ?,`markname` = ?,`bookmd5` = ?,`pos` = ?,`chapterid` = ?,`info` = ?,`progress` = ?,`filepath` = ?,`chaptername` = ?,`bookid` = ?,`addtime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookMarkBean value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getMarkname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMarkname());
                }
                if (value.getBookmd5() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBookmd5());
                }
                stmt.bindLong(4, value.getPos());
                stmt.bindLong(5, value.getChapterid());
                if (value.getInfo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInfo());
                }
                stmt.bindDouble(7, value.getProgress());
                if (value.getFilepath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFilepath());
                }
                if (value.getChaptername() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getChaptername());
                }
                stmt.bindLong(10, value.getBookid());
                final Long _tmp = DateConverter.toTimestamp(value.getAddtime());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }
                // The id is bound a second time for the WHERE clause; for a bean with id 7 the
                // statement becomes SET id = 7, ... WHERE id = 7, so only that row changes.
                if (value.getId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getId());
                }
            }
        };
    }

    // No type converters are listed as required; DateConverter is instead called directly as a
    // static helper in every bind and read.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<BookMarkBean> getByBookId(int bookid) {
        // The same text as the interface query, with the named argument replaced by a positional
        // ?.
        final String _sql = "SELECT * FROM reader_mark WHERE bookid=(?) order by addtime DESC";
        // Takes a query object from Room's shared pool, sized for one argument; it must be
        // released once the cursor is done, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookid);
        // Room's check that this blocking query is not called from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal; the cursor
        // stays open until the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column is looked up by name once, before the loop, and a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMarkname = CursorUtil.getColumnIndexOrThrow(_cursor, "markname");
            final int _cursorIndexOfBookmd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmd5");
            final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
            final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfChaptername = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptername");
            final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
            final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
            // Presized to the row count; an empty result gives an empty list, never null.
            final List<BookMarkBean> _result = new ArrayList<BookMarkBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BookMarkBean _item;
                final Long _tmpId;
                // Nullable columns are checked with isNull before reading, so a stored NULL maps
                // to a null field in the bean.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpMarkname;
                if (_cursor.isNull(_cursorIndexOfMarkname)) {
                    _tmpMarkname = null;
                } else {
                    _tmpMarkname = _cursor.getString(_cursorIndexOfMarkname);
                }
                final String _tmpBookmd5;
                if (_cursor.isNull(_cursorIndexOfBookmd5)) {
                    _tmpBookmd5 = null;
                } else {
                    _tmpBookmd5 = _cursor.getString(_cursorIndexOfBookmd5);
                }
                final int _tmpPos;
                // Primitive fields are read straight from the cursor, with no null check.
                _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                final int _tmpChapterid;
                _tmpChapterid = _cursor.getInt(_cursorIndexOfChapterid);
                final String _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                final float _tmpProgress;
                // Progress comes back as a float, matching the float that the adapters bind as a
                // double.
                _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                final String _tmpFilepath;
                if (_cursor.isNull(_cursorIndexOfFilepath)) {
                    _tmpFilepath = null;
                } else {
                    _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
                }
                final String _tmpChaptername;
                if (_cursor.isNull(_cursorIndexOfChaptername)) {
                    _tmpChaptername = null;
                } else {
                    _tmpChaptername = _cursor.getString(_cursorIndexOfChaptername);
                }
                final int _tmpBookid;
                _tmpBookid = _cursor.getInt(_cursorIndexOfBookid);
                final Date _tmpAddtime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAddtime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfAddtime);
                }
                // The raw Long, which may be null, is turned back into a Date by the same
                // converter that produced it on write.
                _tmpAddtime = DateConverter.toDate(_tmp);
                // The constructor's argument order must match the columns read above; swapping two
                // int values such as pos and chapterid would compile but mix up the fields.
                _item = new BookMarkBean(_tmpId,_tmpMarkname,_tmpBookmd5,_tmpPos,_tmpChapterid,_tmpInfo,_tmpProgress,_tmpFilepath,_tmpChaptername,_tmpBookid,_tmpAddtime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the statement returns the query to the pool only
            // once nothing reads from it; both calls run even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(BookMarkBean bookMarkBean) {
        __db.assertNotSuspendingTransaction();
        // The delete runs in its own transaction; if handle() throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
            // handle() binds the bean's id, runs the DELETE and returns the affected-row count,
            // which this method discards.
            __deletionAdapterOfBookMarkBean.handle(bookMarkBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BookMarkBean> getByPosition(int bookid, int chapterid, int pos) {
        // The placeholders appear in the order bookid, chapterid, pos, which matches the bind
        // indexes below.
        final String _sql = "SELECT * FROM reader_mark WHERE bookid=(?) AND chapterid=(?) AND pos=(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // _argIndex is set again before each bind, so each value lands on its own placeholder.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, chapterid);
        _argIndex = 3;
        // With bookid 12, chapterid 3 and pos 480, only rows holding all three values match, and
        // several marks saved at the same spot are all returned.
        _statement.bindLong(_argIndex, pos);
        __db.assertNotSuspendingTransaction();
        // The row mapping below is the same as in getByBookId, but with no ORDER BY the rows come
        // back in whatever order SQLite yields.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMarkname = CursorUtil.getColumnIndexOrThrow(_cursor, "markname");
            final int _cursorIndexOfBookmd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmd5");
            final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
            final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfChaptername = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptername");
            final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
            final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
            final List<BookMarkBean> _result = new ArrayList<BookMarkBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BookMarkBean _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpMarkname;
                if (_cursor.isNull(_cursorIndexOfMarkname)) {
                    _tmpMarkname = null;
                } else {
                    _tmpMarkname = _cursor.getString(_cursorIndexOfMarkname);
                }
                final String _tmpBookmd5;
                if (_cursor.isNull(_cursorIndexOfBookmd5)) {
                    _tmpBookmd5 = null;
                } else {
                    _tmpBookmd5 = _cursor.getString(_cursorIndexOfBookmd5);
                }
                final int _tmpPos;
                _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                final int _tmpChapterid;
                _tmpChapterid = _cursor.getInt(_cursorIndexOfChapterid);
                final String _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                final float _tmpProgress;
                _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                final String _tmpFilepath;
                if (_cursor.isNull(_cursorIndexOfFilepath)) {
                    _tmpFilepath = null;
                } else {
                    _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
                }
                final String _tmpChaptername;
                if (_cursor.isNull(_cursorIndexOfChaptername)) {
                    _tmpChaptername = null;
                } else {
                    _tmpChaptername = _cursor.getString(_cursorIndexOfChaptername);
                }
                final int _tmpBookid;
                _tmpBookid = _cursor.getInt(_cursorIndexOfBookid);
                final Date _tmpAddtime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAddtime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfAddtime);
                }
                _tmpAddtime = DateConverter.toDate(_tmp);
                _item = new BookMarkBean(_tmpId,_tmpMarkname,_tmpBookmd5,_tmpPos,_tmpChapterid,_tmpInfo,_tmpProgress,_tmpFilepath,_tmpChaptername,_tmpBookid,_tmpAddtime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed on every exit path, including exceptions
            // thrown while mapping rows.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(BookMarkBean bookMarkBean) {
        // A blocking insert; like delete, it must not run inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the REPLACE adapter, matching the interface's OnConflictStrategy.REPLACE, so
            // saving a mark whose key already exists overwrites that row.
            __insertionAdapterOfBookMarkBean_1.insert(bookMarkBean);
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction, which commits only if setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }
}
