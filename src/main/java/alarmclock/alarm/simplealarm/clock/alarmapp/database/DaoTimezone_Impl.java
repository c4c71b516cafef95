/*
 * Implements the time zone DAO over a RoomDatabase against the modeltimezone table, whose columns
 * are id, title and zoneName. The constructor prepares insert, delete and update adapters that
 * copy a ModelTimeZone's fields into statement slots, plus a shared statement that empties the
 * table. Each write runs in its own transaction on the caller's thread and commits only if its
 * statement completes; reads map Cursor rows back into ModelTimeZone objects and then release
 * cursor and statement. getLive hands the same read to the invalidation tracker, so observers
 * receive a fresh list after the table changes.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import androidx.room.util.CursorUtil;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoTimezone_Impl implements DaoTimezone {
  private final RoomDatabase __db;

  // Shared by insert and insertAll, so both follow the same OR REPLACE rule.
  private final EntityInsertionAdapter<ModelTimeZone> __insertionAdapterOfModelTimeZone;

  private final EntityDeletionOrUpdateAdapter<ModelTimeZone> __deletionAdapterOfModelTimeZone;

  private final EntityDeletionOrUpdateAdapter<ModelTimeZone> __updateAdapterOfModelTimeZone;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DaoTimezone_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelTimeZone = new EntityInsertionAdapter<ModelTimeZone>(__db) {
      @Override
      public String createQuery() {
        // Ids are bound as given and OR REPLACE removes any row already holding that id, so
        // inserting id 3 twice leaves one row carrying the second title and zone name.
        return "INSERT OR REPLACE INTO `modeltimezone` (`id`,`title`,`zoneName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelTimeZone value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getZoneName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZoneName());
        }
      }
    };
    this.__deletionAdapterOfModelTimeZone = new EntityDeletionOrUpdateAdapter<ModelTimeZone>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; the other fields of the passed object are ignored.
        return "DELETE FROM `modeltimezone` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelTimeZone value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfModelTimeZone = new EntityDeletionOrUpdateAdapter<ModelTimeZone>(__db) {
      @Override
      public String createQuery() {
        // The id appears in SET and WHERE with the same value, so the row keeps its key; unlike
        // insert, OR ABORT makes a constraint conflict fail rather than replace.
        return "UPDATE OR ABORT `modeltimezone` SET `id` = ?,`title` = ?,`zoneName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelTimeZone value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getZoneName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getZoneName());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // Compiled once and handed out through acquire; its query has no WHERE clause and removes
    // every row.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from modeltimezone";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is
    // available for the next call even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows; running it on an already empty table just changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public long insert(final ModelTimeZone post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, which replaces any earlier row with the same id.
      final long _result = __insertionAdapterOfModelTimeZone.insertAndReturnId(post);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ModelTimeZone post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches, committing only if the statement completes.
      __deletionAdapterOfModelTimeZone.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ModelTimeZone> getNormal() {
    // No ORDER BY, so callers should not rely on any particular row order.
    final String _sql = "SELECT * from modeltimezone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
      // Presizing to the row count avoids list growth; an empty table gives an empty list.
      final List<ModelTimeZone> _result = new ArrayList<ModelTimeZone>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelTimeZone _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        // Checking isNull first keeps a NULL column as a null field in the model.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpZoneName;
        if (_cursor.isNull(_cursorIndexOfZoneName)) {
          _tmpZoneName = null;
        } else {
          _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        }
        _item = new ModelTimeZone(_tmpId,_tmpTitle,_tmpZoneName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ModelTimeZone>> getLive() {
    final String _sql = "SELECT * from modeltimezone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query after every change to modeltimezone while observed, including batch
    // inserts and the full-table delete.
    return __db.getInvalidationTracker().createLiveData(new String[]{"modeltimezone"}, new Callable<List<ModelTimeZone>>() {
      @Override
      public List<ModelTimeZone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
          final List<ModelTimeZone> _result = new ArrayList<ModelTimeZone>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelTimeZone _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpZoneName;
            if (_cursor.isNull(_cursorIndexOfZoneName)) {
              _tmpZoneName = null;
            } else {
              _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            }
            _item = new ModelTimeZone(_tmpId,_tmpTitle,_tmpZoneName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void update(final ModelTimeZone post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row matching the object's id; an id with no matching row changes nothing.
      __updateAdapterOfModelTimeZone.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<ModelTimeZone> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if any row throws, the earlier rows are rolled back
      // too. With OR REPLACE, two entries sharing an id leave only the later one, and an empty
      // list inserts nothing and commits.
      __insertionAdapterOfModelTimeZone.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
