/*
 * Implements the sound DAO over a RoomDatabase against the modelSound table, whose columns are id,
 * soundTitle and soundUri. The constructor prepares one insert, one delete and one update adapter,
 * each pairing a SQL text with a binder that copies a ModelCustomSound's fields into statement
 * slots, with null strings bound as SQL NULL. Write methods run their adapter inside a transaction
 * on the caller's thread, while the queries acquire a RoomSQLiteQuery, map each Cursor row into a
 * new model object and release both afterwards. getAllLive instead registers its query with the
 * invalidation tracker so the list is re-read after the table changes.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import androidx.room.util.CursorUtil;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelCustomSound;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoSound_Impl implements DaoSound {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it binds three slots in column
  // order.
  private final EntityInsertionAdapter<ModelCustomSound> __insertionAdapterOfModelCustomSound;

  private final EntityDeletionOrUpdateAdapter<ModelCustomSound> __deletionAdapterOfModelCustomSound;

  private final EntityDeletionOrUpdateAdapter<ModelCustomSound> __updateAdapterOfModelCustomSound;

  public DaoSound_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding id 0 makes nullif turn it into NULL, so SQLite assigns a fresh id; for example an
    // unsaved sound with id 0 gets a new key, while id 5 is stored as 5 and, under OR ABORT, fails
    // if row 5 already exists.
    this.__insertionAdapterOfModelCustomSound = new EntityInsertionAdapter<ModelCustomSound>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `modelSound` (`id`,`soundTitle`,`soundUri`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelCustomSound value) {
        stmt.bindLong(1, value.getId());
        if (value.getSoundTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSoundTitle());
        }
        if (value.getSoundUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSoundUri());
        }
      }
    };
    // Rows are matched on id alone; the title and URI of the passed object play no part in
    // choosing what is deleted.
    this.__deletionAdapterOfModelCustomSound = new EntityDeletionOrUpdateAdapter<ModelCustomSound>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `modelSound` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelCustomSound value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfModelCustomSound = new EntityDeletionOrUpdateAdapter<ModelCustomSound>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so a row's key never
        // changes; an object whose id matches no row updates nothing.
        return "UPDATE OR ABORT `modelSound` SET `id` = ?,`soundTitle` = ?,`soundUri` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelCustomSound value) {
        stmt.bindLong(1, value.getId());
        if (value.getSoundTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSoundTitle());
        }
        if (value.getSoundUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSoundUri());
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  // No type converters are needed because every column is bound as a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final ModelCustomSound workout) {
    // Guards against being called while a suspending transaction is open, since this method does
    // blocking work on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, which for a model whose id was 0 is the newly
      // generated key.
      final long _result = __insertionAdapterOfModelCustomSound.insertAndReturnId(workout);
      // Marking success before endTransaction commits the insert; if insertAndReturnId throws,
      // this line is skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ModelCustomSound workout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the one row whose id matches; the same commit-or-roll-back pattern as
      // insert applies.
      __deletionAdapterOfModelCustomSound.handle(workout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isExit(final String uri) {
    // EXISTS always yields one row holding 1 or 0, so the else branch below only covers an empty
    // cursor.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM modelSound WHERE soundUri = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uri is bound as SQL NULL, and since soundUri = NULL is never true in SQL, the result
    // is then false even when rows with a null URI exist.
    if (uri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uri);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released even when reading throws, returning the
      // statement to Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ModelCustomSound>> getAllLive() {
    // Ids sort descending, so a table holding ids 1, 2 and 3 comes back as 3, 2, 1.
    final String _sql = "SELECT * from modelSound order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches modelSound and re-runs call() after each change while the LiveData is
    // observed, so the statement must outlive any single read and is not released inside call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"modelSound"}, new Callable<List<ModelCustomSound>>() {
      @Override
      public List<ModelCustomSound> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
          final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
          // Presizing to the row count avoids list growth; an empty table yields an empty list,
          // never null.
          final List<ModelCustomSound> _result = new ArrayList<ModelCustomSound>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelCustomSound _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSoundTitle;
            // Checking isNull first keeps a NULL column as a null field in the model.
            if (_cursor.isNull(_cursorIndexOfSoundTitle)) {
              _tmpSoundTitle = null;
            } else {
              _tmpSoundTitle = _cursor.getString(_cursorIndexOfSoundTitle);
            }
            final String _tmpSoundUri;
            if (_cursor.isNull(_cursorIndexOfSoundUri)) {
              _tmpSoundUri = null;
            } else {
              _tmpSoundUri = _cursor.getString(_cursorIndexOfSoundUri);
            }
            // Constructor arguments follow the order id, title, URI.
            _item = new ModelCustomSound(_tmpId,_tmpSoundTitle,_tmpSoundUri);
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
  public List<ModelCustomSound> getAllNormal() {
    // Unlike getAllLive this query has no ORDER BY, so callers get rows in whatever order SQLite
    // returns them.
    final String _sql = "SELECT * from modelSound";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread and returns a snapshot that does not follow later
    // changes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final List<ModelCustomSound> _result = new ArrayList<ModelCustomSound>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelCustomSound _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSoundTitle;
        if (_cursor.isNull(_cursorIndexOfSoundTitle)) {
          _tmpSoundTitle = null;
        } else {
          _tmpSoundTitle = _cursor.getString(_cursorIndexOfSoundTitle);
        }
        final String _tmpSoundUri;
        if (_cursor.isNull(_cursorIndexOfSoundUri)) {
          _tmpSoundUri = null;
        } else {
          _tmpSoundUri = _cursor.getString(_cursorIndexOfSoundUri);
        }
        _item = new ModelCustomSound(_tmpId,_tmpSoundTitle,_tmpSoundUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final ModelCustomSound sound) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes all three columns of the row matching the object's id under OR ABORT, inside one
      // transaction that rolls back if the statement throws.
      __updateAdapterOfModelCustomSound.handle(sound);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
