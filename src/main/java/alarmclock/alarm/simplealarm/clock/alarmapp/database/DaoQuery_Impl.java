/*
 * Stores, reads and deletes ModelAlarm rows in the SQLite table modelAlarm through Room,
 * implementing DaoQuery over one RoomDatabase. The constructor builds four reusable statement
 * holders: insert-or-replace, delete by id, update by id, and a bulk reset of isDropdownVisible.
 * The write methods run these inside a begin, mark-successful, end sequence, so a thrown exception
 * rolls the change back. Read methods bind their arguments into a pooled RoomSQLiteQuery, copy
 * each cursor row column by column into a new ModelAlarm, and close the cursor and release the
 * query in a finally block. The days list passes through one shared Converters instance when
 * written and when read, and booleans travel as 1/0 integers. getAlarmAll() returns LiveData that
 * re-runs its query after modelAlarm changes, and updateHidedropdown cooperates with Kotlin
 * coroutines through a Continuation.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import androidx.room.util.CursorUtil;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

/**
 * Every method works on the single RoomDatabase given to the constructor. Statements, adapters and
 * the converter are created once per instance and shared by all calls.
 */
@SuppressWarnings("unchecked")
public final class DaoQuery_Impl implements DaoQuery {
  /**
   * This database opens the transactions, runs the queries and feeds the invalidation tracker
   * behind the LiveData query. Each adapter and shared statement below is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * This adapter backs insertAlarm. Room compiles its SQL once and reuses the statement, calling
   * bind for each entity before it executes.
   */
  private final EntityInsertionAdapter<ModelAlarm> __insertionAdapterOfModelAlarm;

  /**
   * This adapter backs deleteAlarm. Only the entity's id reaches the SQL, so every other field of
   * the passed alarm is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ModelAlarm> __deletionAdapterOfModelAlarm;

  /**
   * This adapter backs updateAlarm. It rewrites all fifteen columns of the row whose id matches
   * the passed alarm.
   */
  private final EntityDeletionOrUpdateAdapter<ModelAlarm> __updateAdapterOfModelAlarm;

  /**
   * This statement backs updateHidedropdown. It has no placeholders, so the same compiled
   * statement can be acquired and executed repeatedly without binding.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHidedropdown;

  /**
   * One converter instance serves both directions. bind turns the days list into a string column
   * through fromArrayList, and every read path turns that column back into a list through
   * fromString, so the two must stay mutual inverses.
   */
  private final Converters __converters = new Converters();

  /**
   * The constructor only creates the adapter and statement objects. Their SQL comes from
   * createQuery, which Room calls when a statement is first needed, so constructing the DAO runs
   * no SQL.
   */
  public DaoQuery_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelAlarm = new EntityInsertionAdapter<ModelAlarm>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign a fresh rowid. For
        // example, an alarm with id 0 gets the next free id, while an alarm with id 5 goes in with
        // id 5. OR REPLACE means that when row 5 already exists, it is deleted and the new row
        // takes its place.
        return "INSERT OR REPLACE INTO `modelAlarm` (`id`,`title`,`description`,`milisecond`,`days`,`isEnabled`,`vibrate`,`soundTitle`,`soundUri`,`hours`,`minute`,`isDropdownVisible`,`snoozeTime`,`isSnooze`,`milisecondSnooze`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelAlarm value) {
        // Placeholder positions 1 to 15 follow the column list in the INSERT text exactly, so
        // adding or reordering a column requires changing both in step.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is checked first, and a null becomes SQL NULL through bindNull.
        // Android's bindString rejects a null value, so the check is required.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getMilisecond());
        final String _tmp;
        // The days list is stored as whatever string the converter produces. A null from the
        // converter is stored as NULL, which the read paths hand back to fromString unchanged.
        _tmp = __converters.fromArrayList(value.getDays());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so each flag is written as 1 or 0. The read paths turn any
        // nonzero value back into true.
        _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getVibrate() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getSoundTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSoundTitle());
        }
        if (value.getSoundUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSoundUri());
        }
        stmt.bindLong(10, value.getHours());
        stmt.bindLong(11, value.getMinute());
        final int _tmp_3;
        _tmp_3 = value.isDropdownVisible() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        // snoozeTime is bound with bindLong, which widens the int getter without loss.
        stmt.bindLong(13, value.getSnoozeTime());
        final int _tmp_4;
        _tmp_4 = value.isSnooze() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        // The last placeholder carries the snooze timestamp as a long.
        stmt.bindLong(15, value.getMilisecondSnooze());
      }
    };
    this.__deletionAdapterOfModelAlarm = new EntityDeletionOrUpdateAdapter<ModelAlarm>(__db) {
      @Override
      public String createQuery() {
        // The DELETE matches on id alone. An alarm whose id matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `modelAlarm` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelAlarm value) {
        // Only placeholder 1 exists, so only the id is bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfModelAlarm = new EntityDeletionOrUpdateAdapter<ModelAlarm>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rolls back just this statement and throws if a constraint fails. The
        // enclosing transaction in updateAlarm then ends without being marked successful. When no
        // row has the given id, nothing changes.
        return "UPDATE OR ABORT `modelAlarm` SET `id` = ?,`title` = ?,`description` = ?,`milisecond` = ?,`days` = ?,`isEnabled` = ?,`vibrate` = ?,`soundTitle` = ?,`soundUri` = ?,`hours` = ?,`minute` = ?,`isDropdownVisible` = ?,`snoozeTime` = ?,`isSnooze` = ?,`milisecondSnooze` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelAlarm value) {
        // The SET list starts with id, so this binds the new id value.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getMilisecond());
        final String _tmp;
        _tmp = __converters.fromArrayList(value.getDays());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getVibrate() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getSoundTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSoundTitle());
        }
        if (value.getSoundUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSoundUri());
        }
        stmt.bindLong(10, value.getHours());
        stmt.bindLong(11, value.getMinute());
        final int _tmp_3;
        _tmp_3 = value.isDropdownVisible() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindLong(13, value.getSnoozeTime());
        final int _tmp_4;
        _tmp_4 = value.isSnooze() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        stmt.bindLong(15, value.getMilisecondSnooze());
        // Placeholder 16 fills the WHERE clause. It uses the same getId() as placeholder 1, so a
        // row's id is rewritten to the value it already has and never moves through this path.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfUpdateHidedropdown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The UPDATE has no WHERE clause, so it clears isDropdownVisible on every alarm in the
        // table at once.
        final String _query = "UPDATE modelAlarm SET isDropdownVisible = 0";
        return _query;
      }
    };
  }

  /**
   * This is a blocking delete. assertNotSuspendingTransaction throws if the caller's thread is
   * inside a coroutine transaction, where a blocking call could deadlock.
   */
  @Override
  public void deleteAlarm(final ModelAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE. The affected-row count it returns is
      // discarded, so callers cannot tell whether a row existed.
      __deletionAdapterOfModelAlarm.handle(alarm);
      // The transaction commits only when it is marked successful before endTransaction runs. If
      // handle throws, this line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This is the suspend form of the bulk reset. The work is wrapped in a Callable, so it can run
   * either immediately or on Room's coroutine transaction path, depending on the database state
   * checked below.
   */
  @Override
  public Object updateHidedropdown(Continuation<? super Unit> continuation) throws Exception {
    RoomDatabase roomDatabase = __db;
    Callable<Unit> callable = new Callable<Unit>() {
      @Override
      public Unit call() {
        // acquire hands out the shared compiled statement. The matching release in the finally
        // block must always run, or the shared statement stays checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHidedropdown.acquire();
        __db.beginTransaction();
        try {
          // The update touches every row. Its returned row count is dropped, and Unit is returned
          // instead.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends before the statement is released. Release then happens even when
          // executeUpdateDelete or endTransaction throws.
          __db.endTransaction();
          __preparedStmtOfUpdateHidedropdown.release(_stmt);
        }
      }
    };
    // The null start value is overwritten on both branches below.
    Object _result = null ;
    // Already inside an open transaction: run directly, otherwise switch to the transaction dispatcher
    if (roomDatabase.isOpen()&& roomDatabase.inTransaction()) {
      // This runs synchronously on the calling thread, inside the transaction that is already
      // open. The nested begin and end in call() join that outer transaction, so the outer one
      // decides whether the change is kept.
      _result = callable.call();
    } else {
      // Otherwise the callable runs on the database's transaction dispatcher. The value returned is
      // whatever the coroutine hands back for this continuation, so callers must not assume it is
      // Unit.
      _result = CoroutinesRoom.execute(roomDatabase, true, callable, continuation);
    }
    // This is either Unit from the direct call or the value CoroutinesRoom.execute produced for
    // the continuation.
    return _result;
  }

  /**
   * This blocking lookup by id returns a fully populated ModelAlarm, or null when no row has that
   * id.
   */
  @Override
  public ModelAlarm getAlarm(final int id) {
    final String _sql = "SELECT * from modelAlarm where id =? limit 1";
    // The pooled query is taken with room for one bound argument. The finally block below hands it
    // back to the pool with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread with no cancellation signal. The cursor is
    // owned here and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name, so the mapping does not depend on the physical
      // column order that SELECT * returns. getColumnIndexOrThrow throws if a column is missing,
      // for example after a schema change.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMilisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecond");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfIsDropdownVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropdownVisible");
      final int _cursorIndexOfSnoozeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTime");
      final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
      final int _cursorIndexOfMilisecondSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecondSnooze");
      final ModelAlarm _result;
      // An empty cursor makes moveToFirst return false, and that is the only path that yields
      // null. LIMIT 1 keeps at most one row to read.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpMilisecond;
        // The two timestamp columns are read with getLong, so values beyond the int range survive
        // the round trip.
        _tmpMilisecond = _cursor.getLong(_cursorIndexOfMilisecond);
        final ArrayList<Integer> _tmpDays;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDays);
        }
        // The converter receives the raw string even when the column is NULL. What a null days
        // column turns into is decided by Converters.fromString.
        _tmpDays = __converters.fromString(_tmp);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        // Any nonzero integer counts as true. For example, a stored 1 gives true and a stored 0
        // gives false.
        _tmpIsEnabled = _tmp_1 != 0;
        final boolean _tmpVibrate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_2 != 0;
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
        final int _tmpHours;
        _tmpHours = _cursor.getInt(_cursorIndexOfHours);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpIsDropdownVisible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDropdownVisible);
        _tmpIsDropdownVisible = _tmp_3 != 0;
        final int _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
        final boolean _tmpIsSnooze;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSnooze);
        _tmpIsSnooze = _tmp_4 != 0;
        final long _tmpMilisecondSnooze;
        _tmpMilisecondSnooze = _cursor.getLong(_cursorIndexOfMilisecondSnooze);
        // Arguments go in the same order as the columns read above. Swapping two same-typed values
        // here, such as hours and minute, would compile and still mix up the data.
        _result = new ModelAlarm(_tmpId,_tmpTitle,_tmpDescription,_tmpMilisecond,_tmpDays,_tmpIsEnabled,_tmpVibrate,_tmpSoundTitle,_tmpSoundUri,_tmpHours,_tmpMinute,_tmpIsDropdownVisible,_tmpSnoozeTime,_tmpIsSnooze,_tmpMilisecondSnooze);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closing and query release happen on every exit, including when a
      // getColumnIndexOrThrow call fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No SQL runs when this method is called. The returned LiveData runs the callable while it is
   * observed, and runs it again whenever the invalidation tracker reports a write to modelAlarm,
   * delivering the whole list each time with the highest id first.
   */
  @Override
  public LiveData<List<ModelAlarm>> getAlarmAll() {
    final String _sql = "SELECT * from modelAlarm order by id desc";
    // This single query object is reused by every re-run of the callable. That is why call() does
    // not release it, and release is left to finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table's changes should trigger a
    // reload. A write to any other table does not refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"modelAlarm"}, new Callable<List<ModelAlarm>>() {
      @Override
      public List<ModelAlarm> call() {
        // The callable runs on the executor Room uses for LiveData queries, so it does not go
        // through the blocking-call assertion used by the synchronous methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMilisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecond");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
          final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
          final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfIsDropdownVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropdownVisible");
          final int _cursorIndexOfSnoozeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTime");
          final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
          final int _cursorIndexOfMilisecondSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecondSnooze");
          // The list is pre-sized from the row count. With no rows it is empty, never null.
          final List<ModelAlarm> _result = new ArrayList<ModelAlarm>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once in
          // the ORDER BY id desc order.
          while (_cursor.moveToNext()) {
            final ModelAlarm _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpMilisecond;
            _tmpMilisecond = _cursor.getLong(_cursorIndexOfMilisecond);
            final ArrayList<Integer> _tmpDays;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDays);
            }
            _tmpDays = __converters.fromString(_tmp);
            final boolean _tmpIsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_1 != 0;
            final boolean _tmpVibrate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVibrate);
            _tmpVibrate = _tmp_2 != 0;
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
            final int _tmpHours;
            _tmpHours = _cursor.getInt(_cursorIndexOfHours);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final boolean _tmpIsDropdownVisible;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDropdownVisible);
            _tmpIsDropdownVisible = _tmp_3 != 0;
            final int _tmpSnoozeTime;
            _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
            final boolean _tmpIsSnooze;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSnooze);
            _tmpIsSnooze = _tmp_4 != 0;
            final long _tmpMilisecondSnooze;
            _tmpMilisecondSnooze = _cursor.getLong(_cursorIndexOfMilisecondSnooze);
            _item = new ModelAlarm(_tmpId,_tmpTitle,_tmpDescription,_tmpMilisecond,_tmpDays,_tmpIsEnabled,_tmpVibrate,_tmpSoundTitle,_tmpSoundUri,_tmpHours,_tmpMinute,_tmpIsDropdownVisible,_tmpSnoozeTime,_tmpIsSnooze,_tmpMilisecondSnooze);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The query must stay usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The shared query is released when the callable object is finalized by the garbage
      // collector, since no other code path releases it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This blocking overload returns the alarms whose soundUri equals the argument. The SQL has no
   * ORDER BY, so the order of the list is not fixed.
   */
  @Override
  public List<ModelAlarm> getAlarmAll(final String soundUri) {
    final String _sql = "SELECT * from modelAlarm where soundUri=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. In SQL, soundUri = NULL is never true, so a null argument
    // returns an empty list, even when some rows do have a NULL soundUri.
    if (soundUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, soundUri);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMilisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecond");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfIsDropdownVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropdownVisible");
      final int _cursorIndexOfSnoozeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTime");
      final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
      final int _cursorIndexOfMilisecondSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecondSnooze");
      // Each row becomes a new ModelAlarm through the same column-by-column mapping as the other
      // list queries. No matches gives an empty list.
      final List<ModelAlarm> _result = new ArrayList<ModelAlarm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelAlarm _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpMilisecond;
        _tmpMilisecond = _cursor.getLong(_cursorIndexOfMilisecond);
        final ArrayList<Integer> _tmpDays;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = __converters.fromString(_tmp);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final boolean _tmpVibrate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_2 != 0;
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
        final int _tmpHours;
        _tmpHours = _cursor.getInt(_cursorIndexOfHours);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpIsDropdownVisible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDropdownVisible);
        _tmpIsDropdownVisible = _tmp_3 != 0;
        final int _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
        final boolean _tmpIsSnooze;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSnooze);
        _tmpIsSnooze = _tmp_4 != 0;
        final long _tmpMilisecondSnooze;
        _tmpMilisecondSnooze = _cursor.getLong(_cursorIndexOfMilisecondSnooze);
        _item = new ModelAlarm(_tmpId,_tmpTitle,_tmpDescription,_tmpMilisecond,_tmpDays,_tmpIsEnabled,_tmpVibrate,_tmpSoundTitle,_tmpSoundUri,_tmpHours,_tmpMinute,_tmpIsDropdownVisible,_tmpSnoozeTime,_tmpIsSnooze,_tmpMilisecondSnooze);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This blocking query returns only enabled alarms, with the highest id first.
   */
  @Override
  public List<ModelAlarm> getAlarmAllActive() {
    // The filter compares with exactly 1. Rows written through this class only ever hold 0 or 1 in
    // isEnabled, so the filter matches exactly the rows whose flag reads back as true.
    final String _sql = "SELECT * from modelAlarm where isEnabled = 1  order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMilisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecond");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfIsDropdownVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropdownVisible");
      final int _cursorIndexOfSnoozeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTime");
      final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
      final int _cursorIndexOfMilisecondSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecondSnooze");
      // The list is sized from the cursor's row count. With no enabled alarms, an empty list comes
      // back.
      final List<ModelAlarm> _result = new ArrayList<ModelAlarm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelAlarm _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpMilisecond;
        _tmpMilisecond = _cursor.getLong(_cursorIndexOfMilisecond);
        final ArrayList<Integer> _tmpDays;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = __converters.fromString(_tmp);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final boolean _tmpVibrate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_2 != 0;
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
        final int _tmpHours;
        _tmpHours = _cursor.getInt(_cursorIndexOfHours);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpIsDropdownVisible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDropdownVisible);
        _tmpIsDropdownVisible = _tmp_3 != 0;
        final int _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
        final boolean _tmpIsSnooze;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSnooze);
        _tmpIsSnooze = _tmp_4 != 0;
        final long _tmpMilisecondSnooze;
        _tmpMilisecondSnooze = _cursor.getLong(_cursorIndexOfMilisecondSnooze);
        _item = new ModelAlarm(_tmpId,_tmpTitle,_tmpDescription,_tmpMilisecond,_tmpDays,_tmpIsEnabled,_tmpVibrate,_tmpSoundTitle,_tmpSoundUri,_tmpHours,_tmpMinute,_tmpIsDropdownVisible,_tmpSnoozeTime,_tmpIsSnooze,_tmpMilisecondSnooze);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This is the same SELECT as the LiveData getAlarmAll(), but it runs once, synchronously, and
   * returns a snapshot that does not update after later writes.
   */
  @Override
  public List<ModelAlarm> getAlarmAllNormal() {
    final String _sql = "SELECT * from modelAlarm order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMilisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecond");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfIsDropdownVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropdownVisible");
      final int _cursorIndexOfSnoozeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTime");
      final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
      final int _cursorIndexOfMilisecondSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecondSnooze");
      // Rows come back with the highest id first, and an empty table yields an empty list.
      final List<ModelAlarm> _result = new ArrayList<ModelAlarm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelAlarm _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpMilisecond;
        _tmpMilisecond = _cursor.getLong(_cursorIndexOfMilisecond);
        final ArrayList<Integer> _tmpDays;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = __converters.fromString(_tmp);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final boolean _tmpVibrate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_2 != 0;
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
        final int _tmpHours;
        _tmpHours = _cursor.getInt(_cursorIndexOfHours);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpIsDropdownVisible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDropdownVisible);
        _tmpIsDropdownVisible = _tmp_3 != 0;
        final int _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
        final boolean _tmpIsSnooze;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSnooze);
        _tmpIsSnooze = _tmp_4 != 0;
        final long _tmpMilisecondSnooze;
        _tmpMilisecondSnooze = _cursor.getLong(_cursorIndexOfMilisecondSnooze);
        _item = new ModelAlarm(_tmpId,_tmpTitle,_tmpDescription,_tmpMilisecond,_tmpDays,_tmpIsEnabled,_tmpVibrate,_tmpSoundTitle,_tmpSoundUri,_tmpHours,_tmpMinute,_tmpIsDropdownVisible,_tmpSnoozeTime,_tmpIsSnooze,_tmpMilisecondSnooze);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This blocking query counts the rows whose id equals the argument.
   */
  @Override
  public int getAlarmCount(final int id) {
    // count(*) always produces exactly one row, so LIMIT 1 changes nothing. For example, an id
    // that is absent gives a single row holding 0.
    final String _sql = "SELECT count(*) from modelAlarm where id =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Because the aggregate always returns a row, moveToFirst succeeds, and the fallback of 0
      // only guards against an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This blocking query finds an alarm whose milisecond column equals the argument exactly, and
   * returns null when none does.
   */
  @Override
  public ModelAlarm getAlarmFromMilisecond(final long milisecond) {
    // There is no ORDER BY, so when several alarms share the same milisecond value, the SQL does
    // not fix which one LIMIT 1 returns.
    final String _sql = "SELECT * from modelAlarm where milisecond =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, milisecond);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMilisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecond");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfIsDropdownVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropdownVisible");
      final int _cursorIndexOfSnoozeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTime");
      final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
      final int _cursorIndexOfMilisecondSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecondSnooze");
      final ModelAlarm _result;
      // This is the same single-row mapping as getAlarm. A missing match yields null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpMilisecond;
        _tmpMilisecond = _cursor.getLong(_cursorIndexOfMilisecond);
        final ArrayList<Integer> _tmpDays;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = __converters.fromString(_tmp);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final boolean _tmpVibrate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_2 != 0;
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
        final int _tmpHours;
        _tmpHours = _cursor.getInt(_cursorIndexOfHours);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpIsDropdownVisible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDropdownVisible);
        _tmpIsDropdownVisible = _tmp_3 != 0;
        final int _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
        final boolean _tmpIsSnooze;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSnooze);
        _tmpIsSnooze = _tmp_4 != 0;
        final long _tmpMilisecondSnooze;
        _tmpMilisecondSnooze = _cursor.getLong(_cursorIndexOfMilisecondSnooze);
        _result = new ModelAlarm(_tmpId,_tmpTitle,_tmpDescription,_tmpMilisecond,_tmpDays,_tmpIsEnabled,_tmpVibrate,_tmpSoundTitle,_tmpSoundUri,_tmpHours,_tmpMinute,_tmpIsDropdownVisible,_tmpSnoozeTime,_tmpIsSnooze,_tmpMilisecondSnooze);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This runs the same SQL as getAlarm, but wraps the result in a list. Callers get zero or one
   * element instead of null.
   */
  @Override
  public List<ModelAlarm> getAlarmSingle(final int id) {
    final String _sql = "SELECT * from modelAlarm where id =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMilisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecond");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfIsDropdownVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDropdownVisible");
      final int _cursorIndexOfSnoozeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTime");
      final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
      final int _cursorIndexOfMilisecondSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecondSnooze");
      // LIMIT 1 in the query keeps the list to at most one alarm.
      final List<ModelAlarm> _result = new ArrayList<ModelAlarm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelAlarm _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpMilisecond;
        _tmpMilisecond = _cursor.getLong(_cursorIndexOfMilisecond);
        final ArrayList<Integer> _tmpDays;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = __converters.fromString(_tmp);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final boolean _tmpVibrate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_2 != 0;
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
        final int _tmpHours;
        _tmpHours = _cursor.getInt(_cursorIndexOfHours);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpIsDropdownVisible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDropdownVisible);
        _tmpIsDropdownVisible = _tmp_3 != 0;
        final int _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
        final boolean _tmpIsSnooze;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSnooze);
        _tmpIsSnooze = _tmp_4 != 0;
        final long _tmpMilisecondSnooze;
        _tmpMilisecondSnooze = _cursor.getLong(_cursorIndexOfMilisecondSnooze);
        _item = new ModelAlarm(_tmpId,_tmpTitle,_tmpDescription,_tmpMilisecond,_tmpDays,_tmpIsEnabled,_tmpVibrate,_tmpSoundTitle,_tmpSoundUri,_tmpHours,_tmpMinute,_tmpIsDropdownVisible,_tmpSnoozeTime,_tmpIsSnooze,_tmpMilisecondSnooze);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This is a blocking insert that returns the rowid SQLite reports for the inserted row. For
   * example, an alarm passed with id 0 returns its newly assigned id, and an alarm with id 5
   * returns 5, even when it replaced an existing row 5.
   */
  @Override
  public long insertAlarm(final ModelAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the alarm through the insertion adapter and executes the INSERT OR
      // REPLACE. The result is returned only after the transaction has been marked successful.
      long _result = __insertionAdapterOfModelAlarm.insertAndReturnId(alarm);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits when the transaction was marked successful. When the insert threw,
      // it rolls back, and the exception propagates without a return value.
      __db.endTransaction();
    }
  }

  /**
   * This is a blocking update of the row whose id equals alarm.getId(). The assertion below
   * rejects calls made from inside a suspending transaction.
   */
  @Override
  public void updateAlarm(final ModelAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle executes the UPDATE OR ABORT. The returned count of changed rows is ignored, so
      // updating an id that is not stored silently does nothing.
      __updateAdapterOfModelAlarm.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Room consults this list to learn which type converters must be supplied from outside when the
   * database is built. It is empty, which matches the Converters instance this class creates for
   * itself in its field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
