/*
 * Stores and reads timer rows through Room, converting the state column to and from text with a
 * Converters instance. Writes run in their own transactions. deleteTimer uses one shared prepared
 * statement, and deleteTimers runs a batch of entity deletes. One-shot reads go through query,
 * which releases its statement afterwards. getTimersLive calls read on each change of the table,
 * so its statement is kept. A null id is written as NULL so the database picks the key, and a NULL
 * id read back becomes null.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Timer to rows of the myTimer table. The state column holds the text that
 * Converters.fromTimerState writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimerDao_Impl implements TimerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Timer> __insertionAdapterOfTimer;

  private final EntityDeletionOrUpdateAdapter<Timer> __deletionAdapterOfTimer;

  // One reusable DELETE-by-id statement, handed out by acquire and given back by release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimer;

  // Shared by bind and read, so a state makes the round trip through the same text format.
  private final Converters __converters = new Converters();

  public TimerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimer = new EntityInsertionAdapter<Timer>(__db) {
      @Override
      public String createQuery() {
        // A null id lets the database choose the key; OR REPLACE makes an insert with a stored id
        // an update.
        return "INSERT OR REPLACE INTO `myTimer` (`id`,`seconds`,`state`,`vibrate`,`soundUri`,`soundTitle`,`label`,`createdAt`,`channelId`,`oneShot`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timer value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getSeconds());
        // Running and Paused keep their duration and tick in the text, so a paused countdown is
        // read back with the same numbers.
        stmt.bindString(3, __converters.fromTimerState(value.getState()));
        stmt.bindLong(4, value.getVibrate() ? 1 : 0);
        stmt.bindString(5, value.getSoundUri());
        stmt.bindString(6, value.getSoundTitle());
        stmt.bindString(7, value.getLabel());
        stmt.bindLong(8, value.getCreatedAt());
        // channelId is the only nullable text column here, so it alone needs the NULL branch.
        if (value.getChannelId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChannelId());
        }
        stmt.bindLong(10, value.getOneShot() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfTimer = new EntityDeletionOrUpdateAdapter<Timer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `myTimer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timer value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted for such
        // a timer.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTimer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM myTimer WHERE id = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Timer> getTimers() {
    // No ORDER BY, so rows come in whatever order SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM myTimer", 0);
    return query(_statement);
  }

  @Override
  public List<Timer> getTimerList(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM myTimer WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return query(_statement);
  }

  @Override
  public Timer getTimer(final int id) {
    final List<Timer> _result = getTimerList(id);
    // First matching row, or null when none matches.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public long insertOrUpdateTimer(final Timer timer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id; for a null-id timer this is the new key needed to update or delete it
      // later.
      final long _result = __insertionAdapterOfTimer.insertAndReturnId(timer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTimer(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and given back to the pool only after
    // endTransaction, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimer.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // An id with no row deletes zero rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimer.release(_stmt);
    }
  }

  @Override
  public void deleteTimers(final List<Timer> timer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction, so an exception partway rolls back the ones already
      // done.
      __deletionAdapterOfTimer.handleMultiple(timer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Timer>> getTimersLive() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM myTimer", 0);
    // The query runs again each time myTimer changes; the statement is released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"myTimer"}, new Callable<List<Timer>>() {
      @Override
      public List<Timer> call() {
        // The statement is reused on each rerun, so it is not released here.
        return read(_statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  private List<Timer> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement);
    } finally {
      _statement.release();
    }
  }

  private List<Timer> read(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfOneShot = CursorUtil.getColumnIndexOrThrow(_cursor, "oneShot");
      final List<Timer> _result = new ArrayList<Timer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // NULL is checked first so a missing id or channel stays null rather than becoming a
        // number.
        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
        final String _tmpChannelId = _cursor.isNull(_cursorIndexOfChannelId) ? null : _cursor.getString(_cursorIndexOfChannelId);
        // toTimerState turns unrecognised text into Idle, but a Running or Paused entry missing
        // its numbers throws.
        _result.add(new Timer(_tmpId, _cursor.getInt(_cursorIndexOfSeconds),
                __converters.toTimerState(_cursor.getString(_cursorIndexOfState)),
                _cursor.getInt(_cursorIndexOfVibrate) != 0, _cursor.getString(_cursorIndexOfSoundUri),
                _cursor.getString(_cursorIndexOfSoundTitle), _cursor.getString(_cursorIndexOfLabel),
                _cursor.getLong(_cursorIndexOfCreatedAt), _tmpChannelId, _cursor.getInt(_cursorIndexOfOneShot) != 0));
      }
      return _result;
    } finally {
      // The cursor is closed even when a row fails to convert.
      _cursor.close();
    }
  }
}
