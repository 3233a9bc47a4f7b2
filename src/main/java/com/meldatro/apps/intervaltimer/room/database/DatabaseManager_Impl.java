package com.meldatro.apps.intervaltimer.room.database;

import Q0.q_2;
import Q0.s_2;

import U0.g_2;
import U0.h_2;

import androidx.room.InvalidationTracker;

import app.timer.TimeSource;
import app.timer.TimeSourceImpl;
import app.timer.TimerDao;
import app.timer.TimerDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates the timer_info schema, checks it when an existing file is opened, and hands out DAOs
 * that are created lazily.
 */
public final class DatabaseManager_Impl extends DatabaseManager {
    public volatile TimeSource _timerInfoDao;
    public volatile TimerDao _timerDao;

    @Override
    public InvalidationTracker g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only timer_info is tracked for change notifications; there are no shadow or view tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "timer_info");
    }

    @Override
    public h_2 h(Q0.f_2 _configuration) {
        final s_2 _openCallback = new s_2(_configuration, new s_2.b_2(1) {
            @Override
            public void a(g_2 _db) {
                // Columns, types and constraints here must match the expected table info in g, or
                // opening an existing file fails the check.
                _db.s("CREATE TABLE IF NOT EXISTS `timer_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `color` INTEGER NOT NULL, `preparation_hour` INTEGER NOT NULL, `preparation_minute` INTEGER NOT NULL, `preparation_second` INTEGER NOT NULL, `work_hour` INTEGER NOT NULL, `work_minute` INTEGER NOT NULL, `work_second` INTEGER NOT NULL, `rest_hour` INTEGER NOT NULL, `rest_minute` INTEGER NOT NULL, `rest_second` INTEGER NOT NULL, `set_count` INTEGER NOT NULL, `timer_type` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `create_at` INTEGER DEFAULT CURRENT_TIMESTAMP, `update_at` INTEGER DEFAULT CURRENT_TIMESTAMP, `etc` TEXT)");
                _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 holds the identity hash, which must equal the first hash
                // passed to s_2 below. A schema change needs both updated together.
                _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7144caaab1bab26f991c8ee376cc5a69')");
            }

            @Override
            public void b(g_2 _db) {
                // Drops all stored timers, then passes the connection to each registered callback.
                _db.s("DROP TABLE IF EXISTS `timer_info`");
                List<q_2.b_2> _callbacks = DatabaseManager_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback : _callbacks) {
                        _callback.b(_db);
                    }
                }
            }

            @Override
            public void c(g_2 _db) {
                List<q_2.b_2> _callbacks = DatabaseManager_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback_ : _callbacks) {
                        _callback_.a(_db);
                    }
                }
            }

            @Override
            public void d(g_2 _db) {
                // The connection is assigned first, so u and the callbacks below run against it.
                DatabaseManager_Impl.this.a = _db;
                DatabaseManager_Impl.this.u(_db);
                List<q_2.b_2> _callbacks = DatabaseManager_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback : _callbacks) {
                        _callback.c(_db);
                    }
                }
            }

            @Override
            public void e(g_2 _db) {
            }

            @Override
            public void f(g_2 _db) {
                S0.b_2.a(_db);
            }

            @Override
            public s_2.c_2 g(g_2 _db) {
                // Expected shape of timer_info: 19 columns, with _id as the only primary key
                // (position 1). create_at and update_at are nullable and default to
                // CURRENT_TIMESTAMP.
                final HashMap<String, S0.e_2.a_2> _columnsTimerInfo = new HashMap<String, S0.e_2.a_2>(19);
                _columnsTimerInfo.put("_id", new S0.e_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsTimerInfo.put("name", new S0.e_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsTimerInfo.put("color", new S0.e_2.a_2("color", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("preparation_hour", new S0.e_2.a_2("preparation_hour", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("preparation_minute", new S0.e_2.a_2("preparation_minute", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("preparation_second", new S0.e_2.a_2("preparation_second", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("work_hour", new S0.e_2.a_2("work_hour", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("work_minute", new S0.e_2.a_2("work_minute", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("work_second", new S0.e_2.a_2("work_second", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("rest_hour", new S0.e_2.a_2("rest_hour", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("rest_minute", new S0.e_2.a_2("rest_minute", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("rest_second", new S0.e_2.a_2("rest_second", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("set_count", new S0.e_2.a_2("set_count", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("timer_type", new S0.e_2.a_2("timer_type", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("favorite", new S0.e_2.a_2("favorite", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("sort", new S0.e_2.a_2("sort", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("create_at", new S0.e_2.a_2("create_at", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
                _columnsTimerInfo.put("update_at", new S0.e_2.a_2("update_at", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
                _columnsTimerInfo.put("etc", new S0.e_2.a_2("etc", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysTimerInfo = new HashSet(0);
                final HashSet _indicesTimerInfo = new HashSet(0);
                final S0.e_2 _infoTimerInfo = new S0.e_2("timer_info", _columnsTimerInfo, _foreignKeysTimerInfo, _indicesTimerInfo);
                final S0.e_2 _existingTimerInfo = S0.e_2.a(_db, "timer_info");
                // Any difference in columns, foreign keys or indices gives a failed result. Its
                // message lists the expected and the found table info.
                if (!_infoTimerInfo.equals(_existingTimerInfo)) {
                    return new s_2.c_2(false, "timer_info(com.meldatro.apps.intervaltimer.room.entity.TimerInfo).\n"
                            + " Expected:\n" + _infoTimerInfo + "\n"
                            + " Found:\n" + _existingTimerInfo);
                }
                return new s_2.c_2(true, null);
            }
        }, "7144caaab1bab26f991c8ee376cc5a69", "62e77868e41d266e09c68dc6c13e2af1");
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(_configuration.a).c(_configuration.b).b(_openCallback).a();
        return _configuration.c.a(_sqliteConfig);
    }

    @Override
    public List j(Map _typeConverters) {
        return new ArrayList<>();
    }

    @Override
    public Set o() {
        return new HashSet<>();
    }

    @Override
    public Map p() {

        HashMap _result = new HashMap<>();
        // Maps each DAO class to the converters it needs.
        _result.put(TimerDao.class, TimerDaoImpl.emptyList());
        _result.put(TimeSource.class, TimeSourceImpl.getRequiredConverters());
        return _result;
    }

    @Override
    public TimeSource getTimerInfoDao() {
        // Lazy creation with a second check under the lock, so only one TimeSourceImpl is made per
        // database. The volatile field lets the unlocked read see a fully built object.
        if (_timerInfoDao != null) {
            return _timerInfoDao;
        } else {
            synchronized(this) {
                if(_timerInfoDao == null) {
                    _timerInfoDao = new TimeSourceImpl(this);
                }
                return _timerInfoDao;
            }
        }
    }

    @Override
    public TimerDao getTimerDao() {
        // Same lazy, one-instance creation as getTimerInfoDao.
        if (_timerDao != null) {
            return _timerDao;
        } else {
            synchronized(this) {
                if(_timerDao == null) {
                    _timerDao = new TimerDaoImpl(this);
                }
                return _timerDao;
            }
        }
    }
}
