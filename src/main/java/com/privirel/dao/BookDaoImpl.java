/*
 * Maps BookBean objects to rows of book_table through Room. The constructor builds four
 * prepared-statement adapters over one RoomDatabase. Each adapter pairs an SQL string with a bind
 * method that copies bean fields into numbered parameters. Two adapters insert all eleven columns
 * and differ only in conflict handling (abort or replace), one deletes by id, and one rewrites
 * every column of the row with the bean's id. getCount runs its own query lazily inside an RxJava
 * Single and reads the single row that COUNT(*) returns.
 */
package com.privirel.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privirel.db.DateConverter;
import com.privirel.mvp.model.entity.db.BookBean;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BookDaoImpl implements BookChapterDao {
    /**
     * Shared by every adapter and query; each adapter compiles its statement against this
     * database.
     */
    private final RoomDatabase __db;

    /**
     * Rewrites all eleven columns of the row whose id equals the bean's id.
     */
    private final EntityDeletionOrUpdateAdapter<BookBean> __updateAdapterOfBookBean;

    /**
     * Replacing insert: a row whose key collides is deleted and the new one written in its place.
     */
    private final EntityInsertionAdapter<BookBean> __insertionAdapterOfBookBean_1;

    /**
     * Aborting insert: a key collision makes the statement fail with an error instead of
     * overwriting.
     */
    private final EntityInsertionAdapter<BookBean> __insertionAdapterOfBookBean;

    /**
     * Deletes by id alone, so only getId() of the passed bean affects which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<BookBean> __deletionAdapterOfBookBean;

    public BookDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfBookBean = new EntityInsertionAdapter<BookBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, BookBean value) {
                // Parameter indexes 1 to 11 follow the column order in createQuery; changing one
                // side without the other writes values into the wrong columns.
                statement.bindLong(1, value.getId());
                // bindString does not accept null, so each nullable String field gets an explicit
                // bindNull branch and is stored as SQL NULL.
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getAuthor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAuthor());
                }
                if (value.getInformation() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getInformation());
                }
                // Primitive-valued getters are bound straight with bindLong and have no null
                // branch.
                statement.bindLong(5, value.getCategoryid());
                if (value.getIsfinished() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIsfinished());
                }
                if (value.getImageurl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageurl());
                }
                if (value.getCategoryname() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCategoryname());
                }
                statement.bindLong(9, value.getSitebookid());
                statement.bindLong(10, value.getChaptercount());
                final Long _tmp;
                // The date is stored as a number obtained from DateConverter; when that yields
                // null, column 11 gets SQL NULL.
                _tmp = DateConverter.toTimestamp(value.getUpdatedate());
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `book_table` (`id`,`name`,`author`,`information`,`categoryid`,`isfinished`,`imageurl`,`categoryname`,`sitebookid`,`chaptercount`,`updatedate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds exactly like the aborting adapter above; only the conflict clause in its query
        // differs.
        __insertionAdapterOfBookBean_1 = new EntityInsertionAdapter<BookBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, BookBean value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getAuthor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAuthor());
                }
                if (value.getInformation() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getInformation());
                }
                statement.bindLong(5, value.getCategoryid());
                if (value.getIsfinished() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIsfinished());
                }
                if (value.getImageurl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageurl());
                }
                if (value.getCategoryname() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCategoryname());
                }
                statement.bindLong(9, value.getSitebookid());
                statement.bindLong(10, value.getChaptercount());
                final Long _tmp;
                _tmp = DateConverter.toTimestamp(value.getUpdatedate());
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `book_table` (`id`,`name`,`author`,`information`,`categoryid`,`isfinished`,`imageurl`,`categoryname`,`sitebookid`,`chaptercount`,`updatedate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        __deletionAdapterOfBookBean = new EntityDeletionOrUpdateAdapter<BookBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, BookBean value) {
                // One parameter, the id, is enough to match the row for deletion.
                statement.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `book_table` WHERE `id` = ?";
            }
        };
        __updateAdapterOfBookBean = new EntityDeletionOrUpdateAdapter<BookBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, BookBean value) {
                // Parameters 1 to 11 fill the SET list in column order, and parameter 12 binds the
                // id again for the WHERE clause, so the row's id is set to the value it already
                // has.
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getAuthor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAuthor());
                }
                if (value.getInformation() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getInformation());
                }
                statement.bindLong(5, value.getCategoryid());
                if (value.getIsfinished() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIsfinished());
                }
                if (value.getImageurl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageurl());
                }
                if (value.getCategoryname() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCategoryname());
                }
                statement.bindLong(9, value.getSitebookid());
                statement.bindLong(10, value.getChaptercount());
                final Long _tmp;
                _tmp = DateConverter.toTimestamp(value.getUpdatedate());
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp);
                }
                statement.bindLong(12, value.getId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE: if the new values clash with another row's unique constraint, that
                // other row is removed so the update still succeeds.
                return "UPDATE OR REPLACE `book_table` SET `id` = ?,`name` = ?,`author` = ?,`information` = ?,`categoryid` = ?,`isfinished` = ?,`imageurl` = ?,`categoryname` = ?,`sitebookid` = ?,`chaptercount` = ?,`updatedate` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * No type converters are declared for this DAO, so an immutable empty list is returned.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public io.reactivex.Single<Integer> getCount() {
        final String _sql = "SELECT COUNT(*) FROM book_table";
        // Takes a pooled query object with zero argument slots; it stays held until the Callable
        // is finalized, not after each call, so the Single can be subscribed again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing runs until subscription; each subscriber re-executes the query on the thread it
        // subscribes on.
        return io.reactivex.Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // false skips copying the cursor into memory; null means no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) yields one row; with three books stored, moveToFirst succeeds and
                    // getInt(0) gives 3.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    // A missing row or NULL value becomes an EmptyResultSetException, which Single
                    // delivers to onError instead of emitting null.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closed on every call, including when the exception above is thrown.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query object once the Callable is garbage collected.
                _statement.release();
            }
        });
    }

}
