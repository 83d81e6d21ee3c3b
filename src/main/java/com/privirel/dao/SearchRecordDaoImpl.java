/*
 * Data access object for the search history records. insert adds a row or replaces it on a key
 * conflict. Three reads return records filtered by tag and page, records filtered by name, or all
 * records newest first. deleteAll empties the table. Each write runs in its own transaction, and
 * all reads share one private cursor-to-entity mapper. The insertion adapter and the delete
 * statement are built once in the constructor and reused for every call.
 */
package com.privirel.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privirel.db.DateConverter;
import com.privirel.mvp.model.entity.db.SearchRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the search_record table (id, is_cartoon, related_page, name, tag_id,
 * insert_time). insert_time is stored as epoch milliseconds through DateConverter.
 */
@SuppressWarnings("unchecked")
public final class SearchRecordDaoImpl implements SearchRecordDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement, and is reused for each insert.
   */
  private final EntityInsertionAdapter<SearchRecord> __insertionAdapterOfSearchRecord;

  /**
   * Pooled DELETE statement; deleteAll pairs each acquire with a release so the next call can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchRecord = new EntityInsertionAdapter<SearchRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a record whose key already exists overwrites the stored row instead of
        // failing.
        return "INSERT OR REPLACE INTO `search_record` (`id`,`is_cartoon`,`related_page`,`name`,`tag_id`,`insert_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchRecord value) {
        // A null id binds NULL, so SQLite assigns the next id; a set id replaces that row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIs_cartoon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIs_cartoon());
        }
        if (value.getRelated_page() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRelated_page());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getTag_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTag_id());
        }
        // If the converter yields null, the column is stored as NULL rather than as a number.
        final Long _tmp = DateConverter.toTimestamp(value.getInsert_time());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_record";
        return _query;
      }
    };
  }

  /**
   * No type converters have to be registered on the database for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SearchRecord record) {
    // Room's check against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchRecord.insert(record);
      // Marked successful only if the insert returned without throwing; otherwise endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is committed or rolled back and never left open after an
      // exception.
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchRecord> findByTagIdAndRelatedPage(final String tagId, final String relatedPage) {
    // In SQL, tag_id=NULL matches no row, so a null argument returns an empty list, not the rows
    // that have no tag or page.
    final String _sql = "SELECT * FROM search_record WHERE tag_id=(?) AND related_page=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (tagId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tagId);
    }
    if (relatedPage == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, relatedPage);
    }
    return query(_statement);
  }

  @Override
  public List<SearchRecord> findByName(final String name) {
    // A null name likewise matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM search_record WHERE name=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return query(_statement);
  }

  @Override
  public List<SearchRecord> getAll() {
    // In SQLite, NULL sorts below every value, so rows with no insert_time come last in this
    // descending order.
    final String _sql = "SELECT * FROM search_record order by insert_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and released in finally, whether
    // or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the returned count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Runs a bound SELECT * and reads every row; the pooled query is released in finally.
   */
  private List<SearchRecord> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the mapping does not depend on the column
      // order of SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsCartoon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cartoon");
      final int _cursorIndexOfRelatedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "related_page");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time");
      // Presized to the row count.
      final List<SearchRecord> _result = new ArrayList<SearchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchRecord _item = new SearchRecord();
        // The isNull checks keep NULL columns as null fields; getLong or getString alone would
        // give 0 or null without telling them apart.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _item.setIs_cartoon(_cursor.isNull(_cursorIndexOfIsCartoon) ? null : _cursor.getString(_cursorIndexOfIsCartoon));
        _item.setRelated_page(_cursor.isNull(_cursorIndexOfRelatedPage) ? null : _cursor.getString(_cursorIndexOfRelatedPage));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setTag_id(_cursor.isNull(_cursorIndexOfTagId) ? null : _cursor.getString(_cursorIndexOfTagId));
        final Long _tmp = _cursor.isNull(_cursorIndexOfInsertTime) ? null : _cursor.getLong(_cursorIndexOfInsertTime);
        _item.setInsert_time(DateConverter.toDate(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
