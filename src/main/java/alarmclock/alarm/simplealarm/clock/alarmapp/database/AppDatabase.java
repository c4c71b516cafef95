/*
 * Declares the Room database with five DAO accessors and hands out one process-wide instance,
 * built lazily from the application context under the file name alarmDb; the static getDatabase
 * only forwards to Companion.getDatabase.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile so a thread reading it before taking the lock sees a fully built database.
     */
    private static volatile AppDatabase INSTANCE;
    public static final Companion Companion = new Companion(null);

    public abstract DaoReminder daoReminder();

    public abstract DaoQuery daoQuery();

    public abstract DaoSound daoSound();

    public abstract TimerDao TimerDao();

    public abstract DaoTimezone DaoTimezone();

    public static AppDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public static final class Companion {
        public final AppDatabase getDatabase(Context context) {
            AppDatabase database = AppDatabase.INSTANCE;
            if (database == null) {
                synchronized (this) {
                    // The second check under the lock stops two threads that both saw null from
                    // each building a database.
                    database = AppDatabase.INSTANCE;
                    if (database == null) {
                        Context appContext = context.getApplicationContext();
                        RoomDatabase.Builder builder = Room.databaseBuilder(appContext, AppDatabase.class, "alarmDb");
                        // DAO calls may then run on the main thread without Room throwing.
                        builder.allowMainThreadQueries();
                        // When there is no migration path for an upgrade or a downgrade, Room
                        // drops and recreates every table, discarding stored rows.
                        builder.fallbackToDestructiveMigration();
                        builder.fallbackToDestructiveMigrationOnDowngrade();
                        database = (AppDatabase) builder.build();
                        AppDatabase.INSTANCE = database;
                    }
                }
            }
            return database;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
