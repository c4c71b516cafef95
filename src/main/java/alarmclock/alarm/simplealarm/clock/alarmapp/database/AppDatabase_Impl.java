package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m2.e_2;
import m2.l_2;
import m2.s;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile DaoQuery _daoQuery;

  private volatile DaoReminder _daoReminder;

  private volatile DaoSound _daoSound;

  private volatile TimerDao _timerDao;

  private volatile DaoTimezone _daoTimezone;

  @Override
  public q2.c_2 createOpenHelper(e_2 config) {
    // 17 is the schema version given to the open callback. The tables created and validated below,
    // and the identity hash, must all describe that same version.
    final s _openCallback = new s(config, new s.a_2(17) {
      @Override
      public void createAllTables(q2.b_2 db) {
        // Every statement uses IF NOT EXISTS, so running it against a database that already has
        // some of these tables does not fail.
        db.m("CREATE TABLE IF NOT EXISTS `modeltimezone` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `zoneName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.m("CREATE TABLE IF NOT EXISTS `modelAlarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `milisecond` INTEGER NOT NULL, `days` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `soundTitle` TEXT NOT NULL, `soundUri` TEXT NOT NULL, `hours` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isDropdownVisible` INTEGER NOT NULL, `snoozeTime` INTEGER NOT NULL, `isSnooze` INTEGER NOT NULL, `milisecondSnooze` INTEGER NOT NULL)");
        db.m("CREATE TABLE IF NOT EXISTS `modelSound` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `soundTitle` TEXT NOT NULL, `soundUri` TEXT NOT NULL)");
        // myTimer.id is the only primary key without NOT NULL. Validation below expects it
        // nullable (false) to match.
        db.m("CREATE TABLE IF NOT EXISTS `myTimer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `seconds` INTEGER NOT NULL, `state` TEXT NOT NULL, `vibrate` INTEGER NOT NULL, `soundUri` TEXT NOT NULL, `soundTitle` TEXT NOT NULL, `label` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `channelId` TEXT, `oneShot` INTEGER NOT NULL)");
        db.m("CREATE TABLE IF NOT EXISTS `modelReminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `milisecond` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `soundTitle` TEXT NOT NULL, `soundUri` TEXT NOT NULL, `repeatMode` TEXT NOT NULL)");
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed with the callback. Otherwise the stored
        // identity no longer matches the schema this class expects.
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91b772572437216f96dac3b518b4672e')");
      }

      @Override
      public void dropAllTables(q2.b_2 db) {
        // Only the five entity tables are dropped. room_master_table is left in place and is
        // overwritten by createAllTables.
        db.m("DROP TABLE IF EXISTS `modeltimezone`");
        db.m("DROP TABLE IF EXISTS `modelAlarm`");
        db.m("DROP TABLE IF EXISTS `modelSound`");
        db.m("DROP TABLE IF EXISTS `myTimer`");
        db.m("DROP TABLE IF EXISTS `modelReminder`");
      }

      @Override
      public void onCreate(q2.b_2 db) {
        // The registered callbacks take no action when the database is created.
      }

      @Override
      public void onOpen(q2.b_2 db) {
        // The database is stored and the invalidation tracker initialised before any registered
        // callback runs, so callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).a(db);
          }
        }
      }

      @Override
      public void onPreMigrate(q2.b_2 db) {
        b.a_2.j(db);
      }

      @Override
      public void onPostMigrate(q2.b_2 db) {
      }

      @Override
      public s.b_2 onValidateSchema(q2.b_2 db) {
        // Each table is compared with what is actually on disk. The first mismatch returns failure
        // with both Expected and Found text, and later tables are not checked.
        final HashMap<String, o2.a_2.a_3> _columnsModeltimezone = new HashMap<String, o2.a_2.a_3>(3);
        // The first argument is 1 only for the primary-key column id. Every other column passes 0.
        _columnsModeltimezone.put("id", new o2.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        _columnsModeltimezone.put("title", new o2.a_2.a_3(0, 1, "title", "TEXT", null, true));
        _columnsModeltimezone.put("zoneName", new o2.a_2.a_3(0, 1, "zoneName", "TEXT", null, true));
        final HashSet _foreignKeysModeltimezone = new HashSet(0);
        final HashSet _indicesModeltimezone = new HashSet(0);
        final o2.a_2 _infoModeltimezone = new o2.a_2("modeltimezone", _columnsModeltimezone, _foreignKeysModeltimezone, _indicesModeltimezone);
        final o2.a_2 _existingModeltimezone = o2.a_2.a(db, "modeltimezone");
        if (!_infoModeltimezone.equals(_existingModeltimezone)) {
          return new s.b_2("modeltimezone(alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone).\n"
                  + " Expected:\n" + _infoModeltimezone + "\n"
                  + " Found:\n" + _existingModeltimezone, false);
        }
        final HashMap<String, o2.a_2.a_3> _columnsModelAlarm = new HashMap<String, o2.a_2.a_3>(15);
        _columnsModelAlarm.put("id", new o2.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        _columnsModelAlarm.put("title", new o2.a_2.a_3(0, 1, "title", "TEXT", null, true));
        _columnsModelAlarm.put("description", new o2.a_2.a_3(0, 1, "description", "TEXT", null, true));
        _columnsModelAlarm.put("milisecond", new o2.a_2.a_3(0, 1, "milisecond", "INTEGER", null, true));
        _columnsModelAlarm.put("days", new o2.a_2.a_3(0, 1, "days", "TEXT", null, true));
        _columnsModelAlarm.put("isEnabled", new o2.a_2.a_3(0, 1, "isEnabled", "INTEGER", null, true));
        _columnsModelAlarm.put("vibrate", new o2.a_2.a_3(0, 1, "vibrate", "INTEGER", null, true));
        _columnsModelAlarm.put("soundTitle", new o2.a_2.a_3(0, 1, "soundTitle", "TEXT", null, true));
        _columnsModelAlarm.put("soundUri", new o2.a_2.a_3(0, 1, "soundUri", "TEXT", null, true));
        _columnsModelAlarm.put("hours", new o2.a_2.a_3(0, 1, "hours", "INTEGER", null, true));
        _columnsModelAlarm.put("minute", new o2.a_2.a_3(0, 1, "minute", "INTEGER", null, true));
        _columnsModelAlarm.put("isDropdownVisible", new o2.a_2.a_3(0, 1, "isDropdownVisible", "INTEGER", null, true));
        _columnsModelAlarm.put("snoozeTime", new o2.a_2.a_3(0, 1, "snoozeTime", "INTEGER", null, true));
        _columnsModelAlarm.put("isSnooze", new o2.a_2.a_3(0, 1, "isSnooze", "INTEGER", null, true));
        _columnsModelAlarm.put("milisecondSnooze", new o2.a_2.a_3(0, 1, "milisecondSnooze", "INTEGER", null, true));
        final HashSet _foreignKeysModelAlarm = new HashSet(0);
        final HashSet _indicesModelAlarm = new HashSet(0);
        final o2.a_2 _infoModelAlarm = new o2.a_2("modelAlarm", _columnsModelAlarm, _foreignKeysModelAlarm, _indicesModelAlarm);
        final o2.a_2 _existingModelAlarm = o2.a_2.a(db, "modelAlarm");
        if (!_infoModelAlarm.equals(_existingModelAlarm)) {
          return new s.b_2("modelAlarm(alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm).\n"
                  + " Expected:\n" + _infoModelAlarm + "\n"
                  + " Found:\n" + _existingModelAlarm, false);
        }
        final HashMap<String, o2.a_2.a_3> _columnsModelSound = new HashMap<String, o2.a_2.a_3>(3);
        _columnsModelSound.put("id", new o2.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        _columnsModelSound.put("soundTitle", new o2.a_2.a_3(0, 1, "soundTitle", "TEXT", null, true));
        _columnsModelSound.put("soundUri", new o2.a_2.a_3(0, 1, "soundUri", "TEXT", null, true));
        final HashSet _foreignKeysModelSound = new HashSet(0);
        final HashSet _indicesModelSound = new HashSet(0);
        final o2.a_2 _infoModelSound = new o2.a_2("modelSound", _columnsModelSound, _foreignKeysModelSound, _indicesModelSound);
        final o2.a_2 _existingModelSound = o2.a_2.a(db, "modelSound");
        if (!_infoModelSound.equals(_existingModelSound)) {
          return new s.b_2("modelSound(alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelCustomSound).\n"
                  + " Expected:\n" + _infoModelSound + "\n"
                  + " Found:\n" + _existingModelSound, false);
        }
        final HashMap<String, o2.a_2.a_3> _columnsMyTimer = new HashMap<String, o2.a_2.a_3>(10);
        _columnsMyTimer.put("id", new o2.a_2.a_3(1, 1, "id", "INTEGER", null, false));
        _columnsMyTimer.put("seconds", new o2.a_2.a_3(0, 1, "seconds", "INTEGER", null, true));
        _columnsMyTimer.put("state", new o2.a_2.a_3(0, 1, "state", "TEXT", null, true));
        _columnsMyTimer.put("vibrate", new o2.a_2.a_3(0, 1, "vibrate", "INTEGER", null, true));
        _columnsMyTimer.put("soundUri", new o2.a_2.a_3(0, 1, "soundUri", "TEXT", null, true));
        _columnsMyTimer.put("soundTitle", new o2.a_2.a_3(0, 1, "soundTitle", "TEXT", null, true));
        _columnsMyTimer.put("label", new o2.a_2.a_3(0, 1, "label", "TEXT", null, true));
        _columnsMyTimer.put("createdAt", new o2.a_2.a_3(0, 1, "createdAt", "INTEGER", null, true));
        // channelId is the only nullable column besides myTimer.id. It matches the plain TEXT
        // column created above.
        _columnsMyTimer.put("channelId", new o2.a_2.a_3(0, 1, "channelId", "TEXT", null, false));
        _columnsMyTimer.put("oneShot", new o2.a_2.a_3(0, 1, "oneShot", "INTEGER", null, true));
        final HashSet _foreignKeysMyTimer = new HashSet(0);
        final HashSet _indicesMyTimer = new HashSet(0);
        final o2.a_2 _infoMyTimer = new o2.a_2("myTimer", _columnsMyTimer, _foreignKeysMyTimer, _indicesMyTimer);
        final o2.a_2 _existingMyTimer = o2.a_2.a(db, "myTimer");
        if (!_infoMyTimer.equals(_existingMyTimer)) {
          return new s.b_2("myTimer(alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer).\n"
                  + " Expected:\n" + _infoMyTimer + "\n"
                  + " Found:\n" + _existingMyTimer, false);
        }
        final HashMap<String, o2.a_2.a_3> _columnsModelReminder = new HashMap<String, o2.a_2.a_3>(8);
        _columnsModelReminder.put("id", new o2.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        _columnsModelReminder.put("title", new o2.a_2.a_3(0, 1, "title", "TEXT", null, true));
        _columnsModelReminder.put("milisecond", new o2.a_2.a_3(0, 1, "milisecond", "INTEGER", null, true));
        _columnsModelReminder.put("isEnabled", new o2.a_2.a_3(0, 1, "isEnabled", "INTEGER", null, true));
        _columnsModelReminder.put("vibrate", new o2.a_2.a_3(0, 1, "vibrate", "INTEGER", null, true));
        _columnsModelReminder.put("soundTitle", new o2.a_2.a_3(0, 1, "soundTitle", "TEXT", null, true));
        _columnsModelReminder.put("soundUri", new o2.a_2.a_3(0, 1, "soundUri", "TEXT", null, true));
        _columnsModelReminder.put("repeatMode", new o2.a_2.a_3(0, 1, "repeatMode", "TEXT", null, true));
        final HashSet _foreignKeysModelReminder = new HashSet(0);
        final HashSet _indicesModelReminder = new HashSet(0);
        final o2.a_2 _infoModelReminder = new o2.a_2("modelReminder", _columnsModelReminder, _foreignKeysModelReminder, _indicesModelReminder);
        final o2.a_2 _existingModelReminder = o2.a_2.a(db, "modelReminder");
        if (!_infoModelReminder.equals(_existingModelReminder)) {
          return new s.b_2("modelReminder(alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain.ModelReminder).\n"
                  + " Expected:\n" + _infoModelReminder + "\n"
                  + " Found:\n" + _existingModelReminder, false);
        }
        // Reached only when all five tables match.
        return new s.b_2(null, true);
      }
    }, "91b772572437216f96dac3b518b4672e", "f20f6ba5abcbc5c57dba28b295fbcefe");
    final q2.c_2.b_2 _sqliteConfig = new q2.c_2.b_2(config.a, config.b, _openCallback, false);
    final q2.c_2 _helper = config.c.b(_sqliteConfig);
    return _helper;
  }

  @Override
  public l_2 createInvalidationTracker() {
    // No shadow tables or views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This lists every table created above. A table left out here would not be tracked for
    // changes.
    return new l_2(this, _shadowTablesMap, _viewTables, "modeltimezone","modelAlarm","modelSound","myTimer","modelReminder");
  }

  @Override
  public void clearAllTables() {
    // Clearing must not run on the main thread.
    super.assertNotMainThread();
    final q2.b_2 _db = super.getOpenHelper().H();
    try {
      // All five deletes share one transaction, so a failure part way rolls every table back.
      super.beginTransaction();
      _db.m("DELETE FROM `modeltimezone`");
      _db.m("DELETE FROM `modelAlarm`");
      _db.m("DELETE FROM `modelSound`");
      _db.m("DELETE FROM `myTimer`");
      _db.m("DELETE FROM `modelReminder`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, even when a delete
      // throws.
      super.endTransaction();
      _db.I("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when W() returns false. SQLite rejects VACUUM inside an open transaction.
      if (!_db.W()) {
        _db.m("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface, each with the converters its implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoTimezone.class, DaoTimezone_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoQuery.class, DaoQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoSound.class, DaoSound_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimerDao.class, TimerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoReminder.class, DaoReminder_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is always empty.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<n2.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    // No auto-migrations exist, so this always returns an empty list.
    final List<n2.a_2> _autoMigrations = Arrays.asList(new n2.a_2[0]);
    return _autoMigrations;
  }

  @Override
  public DaoReminder daoReminder() {
    // The volatile field lets the unlocked read return an existing DAO. The locked second check
    // ensures only one instance is created per database.
    if (_daoReminder != null) {
      return _daoReminder;
    } else {
      synchronized(this) {
        if(_daoReminder == null) {
          _daoReminder = new DaoReminder_Impl(this);
        }
        return _daoReminder;
      }
    }
  }

  @Override
  public DaoQuery daoQuery() {
    // Same lazy, single-instance pattern as daoReminder.
    if (_daoQuery != null) {
      return _daoQuery;
    } else {
      synchronized(this) {
        if(_daoQuery == null) {
          _daoQuery = new DaoQuery_Impl(this);
        }
        return _daoQuery;
      }
    }
  }

  @Override
  public DaoSound daoSound() {
    // Same lazy, single-instance pattern as daoReminder.
    if (_daoSound != null) {
      return _daoSound;
    } else {
      synchronized(this) {
        if(_daoSound == null) {
          _daoSound = new DaoSound_Impl(this);
        }
        return _daoSound;
      }
    }
  }

  @Override
  public TimerDao TimerDao() {
    // Same lazy, single-instance pattern as daoReminder.
    if (_timerDao != null) {
      return _timerDao;
    } else {
      synchronized(this) {
        if(_timerDao == null) {
          _timerDao = new TimerDao_Impl(this);
        }
        return _timerDao;
      }
    }
  }

  @Override
  public DaoTimezone DaoTimezone() {
    // Same lazy, single-instance pattern as daoReminder.
    if (_daoTimezone != null) {
      return _daoTimezone;
    } else {
      synchronized(this) {
        if(_daoTimezone == null) {
          _daoTimezone = new DaoTimezone_Impl(this);
        }
        return _daoTimezone;
      }
    }
  }
}
