/*
 * Room implementation of DatabaseManager for a single table, timer_info, at schema version 1.
 * createOpenHelper wraps a delegate in RoomOpenHelper, which calls the delegate to create or drop
 * tables, check the stored identity hash and compare the live table with the expected schema. The
 * delegate forwards the create, open and destructive-migration events to the callbacks registered
 * on the builder, which is how DatabaseManager's onCreate callback is reached. The two DAO getters
 * each create their implementation lazily, once per database, under the instance lock.
 */
package com.meldatro.apps.intervaltimer.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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

public final class DatabaseManager_Impl extends DatabaseManager {
    /**
     * Volatile together with the synchronized block in the getter ensures that each database
     * creates only one TimeSourceImpl.
     */
    public volatile TimeSource _timeSource;
    public volatile TimerDao _timerDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so only timer_info is watched for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "timer_info");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
        // The 1 is the schema version this delegate describes.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns, types and constraints here must match the expected table info in onValidateSchema, or
                // opening an existing file fails the check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `timer_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `color` INTEGER NOT NULL, `preparation_hour` INTEGER NOT NULL, `preparation_minute` INTEGER NOT NULL, `preparation_second` INTEGER NOT NULL, `work_hour` INTEGER NOT NULL, `work_minute` INTEGER NOT NULL, `work_second` INTEGER NOT NULL, `rest_hour` INTEGER NOT NULL, `rest_minute` INTEGER NOT NULL, `rest_second` INTEGER NOT NULL, `set_count` INTEGER NOT NULL, `timer_type` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `create_at` INTEGER DEFAULT CURRENT_TIMESTAMP, `update_at` INTEGER DEFAULT CURRENT_TIMESTAMP, `etc` TEXT)");
                // Bookkeeping table from which RoomOpenHelper reads the identity hash when it
                // opens an existing file.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 holds the identity hash, which must equal the first hash
                // passed to RoomOpenHelper below. A schema change needs both updated together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7144caaab1bab26f991c8ee376cc5a69')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only timer_info is dropped; room_master_table stays. Each callback's
                // onDestructiveMigration runs afterwards, including the empty override registered
                // in DatabaseManager.
                _db.execSQL("DROP TABLE IF EXISTS `timer_info`");
                List<? extends RoomDatabase.Callback> _callbacks = DatabaseManager_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Forwards the first-creation event to each registered callback.
                List<? extends RoomDatabase.Callback> _callbacks = DatabaseManager_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is assigned first, so internalInitInvalidationTracker and the callbacks below run against it.
                DatabaseManager_Impl.this.mDatabase = _db;
                DatabaseManager_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = DatabaseManager_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Initial capacity 19 matches the number of columns below.
                final HashMap<String, TableInfo.Column> _columnsTimerInfo = new HashMap<String, TableInfo.Column>(19);
                // Arguments are name, type, not-null flag, primary key position (1 only for _id, 0
                // for the others), default value, and a marker that the column comes from the
                // entity.
                _columnsTimerInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsTimerInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTimerInfo.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("preparation_hour", new TableInfo.Column("preparation_hour", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("preparation_minute", new TableInfo.Column("preparation_minute", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("preparation_second", new TableInfo.Column("preparation_second", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("work_hour", new TableInfo.Column("work_hour", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("work_minute", new TableInfo.Column("work_minute", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("work_second", new TableInfo.Column("work_second", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("rest_hour", new TableInfo.Column("rest_hour", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("rest_minute", new TableInfo.Column("rest_minute", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("rest_second", new TableInfo.Column("rest_second", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("set_count", new TableInfo.Column("set_count", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("timer_type", new TableInfo.Column("timer_type", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                _columnsTimerInfo.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                // The default text must equal the one in the CREATE TABLE statement, or the
                // comparison below fails for a freshly created table.
                _columnsTimerInfo.put("create_at", new TableInfo.Column("create_at", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
                _columnsTimerInfo.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
                _columnsTimerInfo.put("etc", new TableInfo.Column("etc", "TEXT", false, 0, null, 1));
                // The expected table has no foreign keys and no indices.
                final HashSet _foreignKeysTimerInfo = new HashSet(0);
                final HashSet _indicesTimerInfo = new HashSet(0);
                final TableInfo _infoTimerInfo = new TableInfo("timer_info", _columnsTimerInfo, _foreignKeysTimerInfo, _indicesTimerInfo);
                // Reads the structure that the open file actually has for timer_info.
                final TableInfo _existingTimerInfo = TableInfo.read(_db, "timer_info");
                // Any difference in columns, types, nullability, keys or defaults returns an
                // invalid result whose message lists both schemas, and opening the database fails.
                if (!_infoTimerInfo.equals(_existingTimerInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "timer_info(com.meldatro.apps.intervaltimer.room.entity.TimerInfo).\n"
                            + " Expected:\n" + _infoTimerInfo + "\n"
                            + " Found:\n" + _existingTimerInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7144caaab1bab26f991c8ee376cc5a69", "62e77868e41d266e09c68dc6c13e2af1");
        // Uses the configured file name and the RoomOpenHelper as the callback, so SQLite create,
        // upgrade and open events pass through the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context).name(_configuration.name).callback(_openCallback).build();
        return _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List getAutoMigrations(Map _typeConverters) {
        // No automatic migrations are defined, and getRequiredAutoMigrationSpecs returns an empty
        // set.
        return new ArrayList<>();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map getRequiredTypeConverters() {

        HashMap _result = new HashMap<>();
        // Maps each DAO class to the converters its implementation reports that it needs.
        _result.put(TimerDao.class, TimerDaoImpl.getRequiredConverters());
        _result.put(TimeSource.class, TimeSourceImpl.getRequiredConverters());
        return _result;
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table and its AUTOINCREMENT counter, so if the highest
        // _id ever used was 7, the next insert gets 8.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `timer_info`");
    }

    @Override
    public TimeSource getTimeSource() {
        // Fast path without the lock once the object exists.
        if (_timeSource != null) {
            return _timeSource;
        } else {
            synchronized(this) {
                if(_timeSource == null) {
                    // Built with this database, so the object runs its queries against it.
                    _timeSource = new TimeSourceImpl(this);
                }
                return _timeSource;
            }
        }
    }

    @Override
    public TimerDao getTimerDao() {
        // Same lazy, one-instance creation as getTimeSource.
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
