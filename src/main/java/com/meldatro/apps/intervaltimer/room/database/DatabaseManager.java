/*
 * Room database that keeps one process-wide instance, built on the first getDatabase call made
 * with a non-null context. The build uses double-checked locking on the class with a volatile
 * field. It opens "interval-timer.db", allows queries on the main thread and falls back to
 * destructive migration, so a version change without a migration clears the stored data.
 * getInstance() without arguments only reads the field and returns null before the first build.
 */
package com.meldatro.apps.intervaltimer.room.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.Context;

import app.timer.TimeSource;
import app.timer.TimerDao;

public abstract class DatabaseManager extends RoomDatabase {

    public abstract TimeSource getTimeSource();
    public abstract TimerDao getTimerDao();
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees the fully built
     * database.
     */
    public static volatile DatabaseManager instance;

    public static final DatabaseManager getInstance() {
        return instance;
    }

    /**
     * Same path as getDatabase; builds the database on first use.
     */
    public static final DatabaseManager getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    public static final DatabaseManager getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public final TimerDao timerDao() {
        return getTimerDao();
    }

    /**
     * Replaces the shared instance directly, without the builder; later getDatabase calls return
     * whatever was set here.
     */
    public static final void setInstance(DatabaseManager instance) {
        DatabaseManager.instance = instance;
    }

    public static final class Companion {
        public Companion() { }

        public final void validateContext(Context context) {
        }

        public final DatabaseManager getDatabase(Context context) {
            if (getInstance() == null) {
                synchronized(DatabaseManager.class) {
                    // A null context stores null, so the result is null, and a later call with a
                    // context will still build. A thread that waited here finds the one built.
                    if (getInstance() == null) setInstance(context != null
                            ? Room.databaseBuilder(context, DatabaseManager.class, "interval-timer.db")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .addCallback(new RoomDatabase.Callback() {
                                @Override
                                public void onCreate(SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                    // Runs once, when Room creates the database file for the first
                                    // time.
                                    DatabaseManager.Companion.validateContext(context);
                                }
                                @Override
                                public void onDestructiveMigration(SupportSQLiteDatabase db) {
                                    super.onDestructiveMigration(db);
                                }
                            })
                            .build()
                            : null);
                }
            }
            return getInstance();
        }
    }

    // 전역변수 접근용
    public static final Companion Companion = new Companion();

}
