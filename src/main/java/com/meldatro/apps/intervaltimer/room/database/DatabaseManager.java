package com.meldatro.apps.intervaltimer.room.database;

import Q0.p_2;
import Q0.q_2;

import U0.g_2;

import android.content.Context;

import app.timer.TimeSource;
import app.timer.TimerDao;

/**
 * Room database for timers, kept as one shared instance in the static field.
 */
public abstract class DatabaseManager extends q_2 {

    public abstract TimeSource getTimerInfoDao();
    public abstract TimerDao getTimerDao();
    public static DatabaseManager instance;

    public static final DatabaseManager getInstance() {
        return instance;
    }

    public static final void setInstance(DatabaseManager instance) {
        DatabaseManager.instance = instance;
    }

    public static final class Companion {
        public Companion() { }

        public final void validateContext(Context context) {
        }

        /**
         * Builds the database only while no instance is stored; later calls return the stored one
         * regardless of context.
         */
        public final DatabaseManager getDatabase(Context context) {
            if (getInstance() == null) {
                synchronized(DatabaseManager.class) {
                    // A null context stores null, so the result is null, and a later call with a
                    // context will still build.
                    setInstance(context != null
                            ? (DatabaseManager) p_2.a(context, DatabaseManager.class, "interval-timer.db")
                            .e()
                            .c()
                            .a(new q_2.b_2() {
                                @Override
                                public void a(g_2 db) {
                                    super.a(db);
                                    DatabaseManager.Companion.validateContext(context);
                                }
                                @Override
                                public void b(g_2 db) {
                                    super.b(db);
                                }
                            })
                            .d()
                            : null);
                }
            }
            return getInstance();
        }
    }

    // 전역변수 접근용
    public static final Companion Companion = new Companion();

}
