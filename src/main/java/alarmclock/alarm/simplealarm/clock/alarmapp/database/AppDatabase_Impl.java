/*
 * Implements the Room database for schema version 17 with five tables: modeltimezone, modelAlarm,
 * modelSound, myTimer and modelReminder. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops and validates those tables, and passes it to the configured SQLite open helper
 * factory. createInvalidationTracker registers the same five table names so observers learn of
 * writes to them. Each DAO accessor builds its implementation at most once, using double-checked
 * locking on this instance and a volatile field. clearAllTables empties every table in one
 * transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is set at most once by its accessor below; being volatile lets the unlocked
  // first read see a fully constructed object.
  private volatile DaoQuery _daoQuery;

  private volatile DaoReminder _daoReminder;

  private volatile DaoSound _daoSound;

  private volatile TimerDao _timerDao;

  private volatile DaoTimezone _daoTimezone;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Room compares this version, 17, with the version stored in the file to decide between
    // creating the schema, running migrations or, with the destructive fallback set in
    // AppDatabase, dropping and recreating the tables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `modeltimezone` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `zoneName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite never reuse an id that was handed out before, even after its
        // row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `modelAlarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `milisecond` INTEGER NOT NULL, `days` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `soundTitle` TEXT NOT NULL, `soundUri` TEXT NOT NULL, `hours` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isDropdownVisible` INTEGER NOT NULL, `snoozeTime` INTEGER NOT NULL, `isSnooze` INTEGER NOT NULL, `milisecondSnooze` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `modelSound` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `soundTitle` TEXT NOT NULL, `soundUri` TEXT NOT NULL)");
        // Unlike the other tables, myTimer declares its id without NOT NULL and leaves channelId
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `myTimer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `seconds` INTEGER NOT NULL, `state` TEXT NOT NULL, `vibrate` INTEGER NOT NULL, `soundUri` TEXT NOT NULL, `soundTitle` TEXT NOT NULL, `label` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `channelId` TEXT, `oneShot` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `modelReminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `milisecond` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `soundTitle` TEXT NOT NULL, `soundUri` TEXT NOT NULL, `repeatMode` TEXT NOT NULL)");
        // Room keeps the schema identity in a single row with id 42. The hash written here is the
        // same as the first string passed to RoomOpenHelper, and Room checks it on open to detect
        // a schema that changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91b772572437216f96dac3b518b4672e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `modeltimezone`");
        db.execSQL("DROP TABLE IF EXISTS `modelAlarm`");
        db.execSQL("DROP TABLE IF EXISTS `modelSound`");
        db.execSQL("DROP TABLE IF EXISTS `myTimer`");
        db.execSQL("DROP TABLE IF EXISTS `modelReminder`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // The registered callbacks take no action when the database is created.
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open handle and the invalidation tracker are set up before any registered
        // RoomDatabase.Callback.onOpen runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // The null check covers the case where mCallbacks was never set; otherwise each callback
        // is called in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before migrations run; none of the five
        // tables is declared as FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsModeltimezone = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are name, SQL type, notNull, primary-key position (1 for the key, 0
        // otherwise), default value (none) and created-from (1, from the entity).
        _columnsModeltimezone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsModeltimezone.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsModeltimezone.put("zoneName", new TableInfo.Column("zoneName", "TEXT", true, 0, null, 1));
        // Both sets are empty because none of these tables declares foreign keys or indices.
        final HashSet _foreignKeysModeltimezone = new HashSet(0);
        final HashSet _indicesModeltimezone = new HashSet(0);
        final TableInfo _infoModeltimezone = new TableInfo("modeltimezone", _columnsModeltimezone, _foreignKeysModeltimezone, _indicesModeltimezone);
        final TableInfo _existingModeltimezone = TableInfo.read(db, "modeltimezone");
        if (!_infoModeltimezone.equals(_existingModeltimezone)) {
          // The message names the table and the model class it maps to, then prints the expected
          // and found TableInfo so the differing column is visible.
          return new RoomOpenHelper.ValidationResult(false, "modeltimezone(alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone).\n"
                  + " Expected:\n" + _infoModeltimezone + "\n"
                  + " Found:\n" + _existingModeltimezone);
        }
        // Fifteen expected columns, matching the CREATE statement, all of them NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsModelAlarm = new HashMap<String, TableInfo.Column>(15);
        _columnsModelAlarm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsModelAlarm.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsModelAlarm.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsModelAlarm.put("milisecond", new TableInfo.Column("milisecond", "INTEGER", true, 0, null, 1));
        _columnsModelAlarm.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, 1));
        _columnsModelAlarm.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        _columnsModelAlarm.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0, null, 1));
        _columnsModelAlarm.put("soundTitle", new TableInfo.Column("soundTitle", "TEXT", true, 0, null, 1));
        _columnsModelAlarm.put("soundUri", new TableInfo.Column("soundUri", "TEXT", true, 0, null, 1));
        _columnsModelAlarm.put("hours", new TableInfo.Column("hours", "INTEGER", true, 0, null, 1));
        _columnsModelAlarm.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
        _columnsModelAlarm.put("isDropdownVisible", new TableInfo.Column("isDropdownVisible", "INTEGER", true, 0, null, 1));
        _columnsModelAlarm.put("snoozeTime", new TableInfo.Column("snoozeTime", "INTEGER", true, 0, null, 1));
        _columnsModelAlarm.put("isSnooze", new TableInfo.Column("isSnooze", "INTEGER", true, 0, null, 1));
        _columnsModelAlarm.put("milisecondSnooze", new TableInfo.Column("milisecondSnooze", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysModelAlarm = new HashSet(0);
        final HashSet _indicesModelAlarm = new HashSet(0);
        final TableInfo _infoModelAlarm = new TableInfo("modelAlarm", _columnsModelAlarm, _foreignKeysModelAlarm, _indicesModelAlarm);
        final TableInfo _existingModelAlarm = TableInfo.read(db, "modelAlarm");
        if (!_infoModelAlarm.equals(_existingModelAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, "modelAlarm(alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm).\n"
                  + " Expected:\n" + _infoModelAlarm + "\n"
                  + " Found:\n" + _existingModelAlarm);
        }
        final HashMap<String, TableInfo.Column> _columnsModelSound = new HashMap<String, TableInfo.Column>(3);
        _columnsModelSound.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsModelSound.put("soundTitle", new TableInfo.Column("soundTitle", "TEXT", true, 0, null, 1));
        _columnsModelSound.put("soundUri", new TableInfo.Column("soundUri", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysModelSound = new HashSet(0);
        final HashSet _indicesModelSound = new HashSet(0);
        final TableInfo _infoModelSound = new TableInfo("modelSound", _columnsModelSound, _foreignKeysModelSound, _indicesModelSound);
        final TableInfo _existingModelSound = TableInfo.read(db, "modelSound");
        if (!_infoModelSound.equals(_existingModelSound)) {
          return new RoomOpenHelper.ValidationResult(false, "modelSound(alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelCustomSound).\n"
                  + " Expected:\n" + _infoModelSound + "\n"
                  + " Found:\n" + _existingModelSound);
        }
        final HashMap<String, TableInfo.Column> _columnsMyTimer = new HashMap<String, TableInfo.Column>(10);
        // notNull is false for this primary key, mirroring the CREATE statement that omits NOT
        // NULL on myTimer.id; channelId below is likewise nullable.
        _columnsMyTimer.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMyTimer.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, 1));
        _columnsMyTimer.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsMyTimer.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0, null, 1));
        _columnsMyTimer.put("soundUri", new TableInfo.Column("soundUri", "TEXT", true, 0, null, 1));
        _columnsMyTimer.put("soundTitle", new TableInfo.Column("soundTitle", "TEXT", true, 0, null, 1));
        _columnsMyTimer.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsMyTimer.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsMyTimer.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        _columnsMyTimer.put("oneShot", new TableInfo.Column("oneShot", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMyTimer = new HashSet(0);
        final HashSet _indicesMyTimer = new HashSet(0);
        final TableInfo _infoMyTimer = new TableInfo("myTimer", _columnsMyTimer, _foreignKeysMyTimer, _indicesMyTimer);
        final TableInfo _existingMyTimer = TableInfo.read(db, "myTimer");
        if (!_infoMyTimer.equals(_existingMyTimer)) {
          return new RoomOpenHelper.ValidationResult(false, "myTimer(alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer).\n"
                  + " Expected:\n" + _infoMyTimer + "\n"
                  + " Found:\n" + _existingMyTimer);
        }
        final HashMap<String, TableInfo.Column> _columnsModelReminder = new HashMap<String, TableInfo.Column>(8);
        _columnsModelReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsModelReminder.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsModelReminder.put("milisecond", new TableInfo.Column("milisecond", "INTEGER", true, 0, null, 1));
        _columnsModelReminder.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        _columnsModelReminder.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0, null, 1));
        _columnsModelReminder.put("soundTitle", new TableInfo.Column("soundTitle", "TEXT", true, 0, null, 1));
        _columnsModelReminder.put("soundUri", new TableInfo.Column("soundUri", "TEXT", true, 0, null, 1));
        _columnsModelReminder.put("repeatMode", new TableInfo.Column("repeatMode", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysModelReminder = new HashSet(0);
        final HashSet _indicesModelReminder = new HashSet(0);
        final TableInfo _infoModelReminder = new TableInfo("modelReminder", _columnsModelReminder, _foreignKeysModelReminder, _indicesModelReminder);
        final TableInfo _existingModelReminder = TableInfo.read(db, "modelReminder");
        if (!_infoModelReminder.equals(_existingModelReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "modelReminder(alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain.ModelReminder).\n"
                  + " Expected:\n" + _infoModelReminder + "\n"
                  + " Found:\n" + _existingModelReminder);
        }
        // Reached only when all five tables passed their comparison.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "91b772572437216f96dac3b518b4672e", "f20f6ba5abcbc5c57dba28b295fbcefe");
    // The helper configuration reuses the context and file name from Room's DatabaseConfiguration,
    // and the configured factory builds the actual helper around the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no database views, so only the five
    // listed tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "modeltimezone","modelAlarm","modelSound","myTimer","modelReminder");
  }

  @Override
  public void clearAllTables() {
    // This is RoomDatabase's main-thread guard, which follows the builder's allowMainThreadQueries
    // setting.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes has no effect.
      _db.execSQL("DELETE FROM `modeltimezone`");
      _db.execSQL("DELETE FROM `modelAlarm`");
      _db.execSQL("DELETE FROM `modelSound`");
      _db.execSQL("DELETE FROM `myTimer`");
      _db.execSQL("DELETE FROM `modelReminder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens after a rollback too. A full checkpoint copies pages from
      // the write-ahead log into the main file; the cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when inTransaction() returns false. SQLite rejects VACUUM inside an open transaction.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file, so the space freed by the deletes goes back to the file
        // system.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoTimezone.class, DaoTimezone_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoQuery.class, DaoQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoSound.class, DaoSound_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimerDao.class, TimerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoReminder.class, DaoReminder_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and AppDatabase's builder adds no migrations, so a
    // version change falls back to dropping and recreating the tables.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list whatever specs map is passed in.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public DaoReminder daoReminder() {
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
