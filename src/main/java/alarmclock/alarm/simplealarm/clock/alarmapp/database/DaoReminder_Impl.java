/*
 * Stores and reads reminder rows through Room. Each insert or delete runs in its own transaction.
 * One-shot reads go through query, which releases its statement afterwards; query hands the
 * statement to read, which turns cursor rows into ModelReminder objects. getReminder and
 * getReminderCount both reuse getReminderList. getReminderLive gives read to the invalidation
 * tracker, which keeps the statement for each rerun.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps ModelReminder to rows of the modelReminder table. Lists are ordered by time, soonest first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoReminder_Impl implements DaoReminder {
  private final RoomDatabase __db;

  // Builds the insert-or-replace statement once and binds each reminder into it per write.
  private final EntityInsertionAdapter<ModelReminderMain.ModelReminder> __insertionAdapterOfModelReminder;

  // Deletes by id, so only the id of the passed reminder is read.
  private final EntityDeletionOrUpdateAdapter<ModelReminderMain.ModelReminder> __deletionAdapterOfModelReminder;

  public DaoReminder_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelReminder = new EntityInsertionAdapter<ModelReminderMain.ModelReminder>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the database chooses the key; any other id replaces its row.
        return "INSERT OR REPLACE INTO `modelReminder` (`id`,`title`,`milisecond`,`isEnabled`,`vibrate`,`soundTitle`,`soundUri`,`repeatMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelReminderMain.ModelReminder value) {
        // Placeholders are numbered from 1 in the column order of the INSERT, so these indexes
        // must follow that list if a column is added or moved.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindLong(3, value.getMilisecond());
        // Booleans are stored as 1 or 0, and read turns any nonzero value back into true.
        stmt.bindLong(4, value.isEnabled() ? 1 : 0);
        stmt.bindLong(5, value.getVibrate() ? 1 : 0);
        stmt.bindString(6, value.getSoundTitle());
        stmt.bindString(7, value.getSoundUri());
        stmt.bindString(8, value.getRepeatMode());
      }
    };
    this.__deletionAdapterOfModelReminder = new EntityDeletionOrUpdateAdapter<ModelReminderMain.ModelReminder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `modelReminder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelReminderMain.ModelReminder value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // No type converters are needed, since every column binds as a plain number or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrUpdateTimer(final ModelReminderMain.ModelReminder reminder) {
    // Room throws here when a suspending transaction is active, so these blocking calls must not
    // run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row; for a reminder with id 0 this is the newly chosen
      // key.
      final long _result = __insertionAdapterOfModelReminder.insertAndReturnId(reminder);
      // Without this mark, endTransaction rolls the write back, so an exception from the insert
      // leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ModelReminderMain.ModelReminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A reminder whose id matches no row deletes nothing and raises no error.
      __deletionAdapterOfModelReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ModelReminderMain.ModelReminder getReminder(final int id) {
    final List<ModelReminderMain.ModelReminder> _result = getReminderList(id);
    // Returns the first matching row, or null when nothing matches.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<ModelReminderMain.ModelReminder> getReminderList(final int id) {
    // Acquires a pooled statement with one argument slot; query releases it after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM modelReminder WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return query(_statement);
  }

  @Override
  public int getReminderCount(final int id) {
    // Counts by loading the matching rows into a list and taking its size.
    return getReminderList(id).size();
  }

  @Override
  public List<ModelReminderMain.ModelReminder> getReminderNormal() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM modelReminder ORDER BY milisecond", 0));
  }

  @Override
  public LiveData<List<ModelReminderMain.ModelReminder>> getReminderLive() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM modelReminder ORDER BY milisecond", 0);
    // The query runs again each time modelReminder changes; the statement is released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"modelReminder"}, new Callable<List<ModelReminderMain.ModelReminder>>() {
      @Override
      public List<ModelReminderMain.ModelReminder> call() {
        return read(_statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ModelReminderMain.ModelReminder> getReminderNotComplete(final long now) {
    // A reminder at exactly now counts as not complete, because >= includes it while
    // getReminderComplete uses <. For now 1000, rows at 999, 1000 and 1001 split into complete 999
    // and not complete 1000 and 1001.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM modelReminder WHERE milisecond >= ? ORDER BY milisecond", 1);
    _statement.bindLong(1, now);
    return query(_statement);
  }

  @Override
  public List<ModelReminderMain.ModelReminder> getReminderComplete(final long now) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM modelReminder WHERE milisecond < ? ORDER BY milisecond", 1);
    _statement.bindLong(1, now);
    return query(_statement);
  }

  @Override
  public List<ModelReminderMain.ModelReminder> getReminderDailyRepeatMode(final long now, final String repeatMode) {
    // Same lower bound as getReminderNotComplete, narrowed to rows whose repeatMode equals the
    // given text exactly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM modelReminder WHERE milisecond >= ? AND repeatMode = ? ORDER BY milisecond", 2);
    _statement.bindLong(1, now);
    _statement.bindString(2, repeatMode);
    return query(_statement);
  }

  // Releases the statement even if reading throws; getReminderLive bypasses this helper because it
  // reuses its statement.
  private List<ModelReminderMain.ModelReminder> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement);
    } finally {
      _statement.release();
    }
  }

  private List<ModelReminderMain.ModelReminder> read(final RoomSQLiteQuery _statement) {
    // false means the cursor is not copied into memory first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMilisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "milisecond");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatMode");
      // Sized to the row count so the list does not grow while filling.
      final List<ModelReminderMain.ModelReminder> _result = new ArrayList<ModelReminderMain.ModelReminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ModelReminderMain.ModelReminder(_cursor.getInt(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfTitle), _cursor.getLong(_cursorIndexOfMilisecond),
                _cursor.getInt(_cursorIndexOfIsEnabled) != 0, _cursor.getInt(_cursorIndexOfVibrate) != 0,
                _cursor.getString(_cursorIndexOfSoundTitle), _cursor.getString(_cursorIndexOfSoundUri),
                _cursor.getString(_cursorIndexOfRepeatMode)));
      }
      return _result;
    } finally {
      // The cursor is closed even when a row fails to convert.
      _cursor.close();
    }
  }
}
