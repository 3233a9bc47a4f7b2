/*
 * Stores and reads TimerInfo rows in the timer_info table through a RoomDatabase. The constructor
 * builds one insert adapter, one delete adapter, one update adapter and two shared statements, all
 * tied to the same database. Every write method wraps its adapter or statement in begin,
 * setTransactionSuccessful and end, so a write that throws leaves its transaction unmarked. The
 * read binds the sort mode into four placeholders and maps each cursor row to a new TimerInfo. The
 * two timestamp columns go through one TimestampConverter that the binders also use.
 */
package app.timer;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.timer.converter.TimestampConverter;

import android.database.Cursor;

import app.timer.entity.TimerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Timer 정보를 관리하는 Dao
 */
public final class TimerDaoImpl implements TimerDao {
	/**
	 * Shared by every adapter and statement below; each public method asserts it is not inside a
	 * suspending transaction before using it.
	 */
	public final RoomDatabase __db;

	public final EntityInsertionAdapter __insertionAdapterOfTimerInfo;

	public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTimerInfo;

	public final EntityDeletionOrUpdateAdapter __updateAdapterOfTimerInfo;

	public final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

	public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	/**
	 * One instance serves both directions: toTimestamp when binding create_at and update_at, and
	 * fromTimestamp when reading them back.
	 */
	public final TimestampConverter converter = new TimestampConverter();

	public TimerDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		// Binds all 19 columns in table order; the parameter indices must stay aligned with the
		// column list in createQuery.
		this.__insertionAdapterOfTimerInfo = new EntityInsertionAdapter(__db) {
			@Override
			public String createQuery() {
				// nullif(?, 0) writes NULL instead of 0 into _id, so a TimerInfo whose rowId is
				// still 0 never inserts an explicit id of 0. OR ABORT makes a constraint violation
				// fail the statement with an error.
				return "INSERT OR ABORT INTO `timer_info` (`_id`,`name`,`color`,`preparation_hour`,`preparation_minute`,`preparation_second`,`work_hour`,`work_minute`,`work_second`,`rest_hour`,`rest_minute`,`rest_second`,`set_count`,`timer_type`,`favorite`,`sort`,`create_at`,`update_at`,`etc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Object info) {
				// Room hands entities over as Object; the cast expects only TimerInfo values to
				// reach this adapter.
				bindTimerInfo(statement, (TimerInfo) info);
			}

			public void bindTimerInfo(SupportSQLiteStatement statement, TimerInfo info) {
				statement.bindLong(1, info.getRowId());

				if (info.getName() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, info.getName());
				}

				statement.bindLong(3, info.getColor());
				statement.bindLong(4, info.getReadyHour());
				statement.bindLong(5, info.getReadyMinute());
				statement.bindLong(6, info.getReadySecond());
				statement.bindLong(7, info.getWorkHour());
				statement.bindLong(8, info.getWorkMinute());
				statement.bindLong(9, info.getWorkSecond());
				statement.bindLong(10, info.getRestHour());
				statement.bindLong(11, info.getRestMinute());
				statement.bindLong(12, info.getRestSecond());
				statement.bindLong(13, info.getSetCount());
				statement.bindLong(14, info.getTimerType());
				statement.bindLong(15, info.getFavorite());
				statement.bindLong(16, info.getSort());
				// A null from the converter is stored as SQL NULL rather than a number.
				Long _tmp = TimerDaoImpl.this.converter.toTimestamp(info.getCreateAt());
				if (_tmp == null) {
					statement.bindNull(17);
				} else {
					statement.bindLong(17, _tmp);
				}

				_tmp = TimerDaoImpl.this.converter.toTimestamp(info.getUpdateAt());
				if (_tmp == null) {
					statement.bindNull(18);
				} else {
					statement.bindLong(18, _tmp);
				}

				// A null etc is stored as SQL NULL; name above follows the same rule.
				if (info.getEtc() == null) {
					statement.bindNull(19);
				} else {
					statement.bindString(19, info.getEtc());
				}
			}
		};
		// Deletion matches on _id alone, so only the rowId of the passed TimerInfo matters.
		this.__deletionAdapterOfTimerInfo = new EntityDeletionOrUpdateAdapter(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `timer_info` WHERE `_id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Object info) {
				bindTimerInfo(statement, (TimerInfo) info);
			}

			public void bindTimerInfo(SupportSQLiteStatement statement, TimerInfo info) {
				statement.bindLong(1, info.getRowId());
			}
		};
		this.__updateAdapterOfTimerInfo = new EntityDeletionOrUpdateAdapter(__db) {
			@Override
			public String createQuery() {
				// Writes every column back from the object, _id included, and selects the row by
				// _id; a TimerInfo whose rowId matches no row changes nothing.
				return "UPDATE OR ABORT `timer_info` SET `_id` = ?,`name` = ?,`color` = ?,`preparation_hour` = ?,`preparation_minute` = ?,`preparation_second` = ?,`work_hour` = ?,`work_minute` = ?,`work_second` = ?,`rest_hour` = ?,`rest_minute` = ?,`rest_second` = ?,`set_count` = ?,`timer_type` = ?,`favorite` = ?,`sort` = ?,`create_at` = ?,`update_at` = ?,`etc` = ? WHERE `_id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Object info) {
				bindTimerInfo(statement, (TimerInfo) info);
			}

			public void bindTimerInfo(SupportSQLiteStatement statement, TimerInfo info) {
				statement.bindLong(1, info.getRowId());

				if (info.getName() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, info.getName());
				}

				statement.bindLong(3, info.getColor());
				statement.bindLong(4, info.getReadyHour());
				statement.bindLong(5, info.getReadyMinute());
				statement.bindLong(6, info.getReadySecond());
				statement.bindLong(7, info.getWorkHour());
				statement.bindLong(8, info.getWorkMinute());
				statement.bindLong(9, info.getWorkSecond());
				statement.bindLong(10, info.getRestHour());
				statement.bindLong(11, info.getRestMinute());
				statement.bindLong(12, info.getRestSecond());
				statement.bindLong(13, info.getSetCount());
				statement.bindLong(14, info.getTimerType());
				statement.bindLong(15, info.getFavorite());
				statement.bindLong(16, info.getSort());
				// Timestamps are converted with the same converter as on insert, so updated rows
				// stay readable by fromTimestamp.
				Long _tmp = TimerDaoImpl.this.converter.toTimestamp(info.getCreateAt());

				if (_tmp == null) {
					statement.bindNull(17);
				} else {
					statement.bindLong(17, _tmp);
				}

				_tmp = TimerDaoImpl.this.converter.toTimestamp(info.getUpdateAt());

				if (_tmp == null) {
					statement.bindNull(18);
				} else {
					statement.bindLong(18, _tmp);
				}

				if (info.getEtc() == null) {
					statement.bindNull(19);
				} else {
					statement.bindString(19, info.getEtc());
				}

				// Parameter 20 is the WHERE _id; binding the same rowId as parameter 1 keeps the
				// row's id unchanged.
				statement.bindLong(20, info.getRowId());
			}
		};
		// acquire and release must be paired for this statement, as updateFavorite does in its
		// outer finally.
		this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "update timer_info set favorite = ? where _id = ?";
			}
		};
		// Has no placeholders; deleteAll executes it as is.
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM timer_info";
			}
		};
	}

	@Override
	public void update(TimerInfo info) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();

		try {
			this.__updateAdapterOfTimerInfo.handle(info);
			// setTransactionSuccessful() is reached only when the adapter call does not throw; endTransaction() runs either way.
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}
	}

	@Override
	public Long insert(TimerInfo info) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		Long __result;

		try {
			// insertAndReturnId returns the row id SQLite assigned to the new row, which becomes
			// this method's result.
			__result = this.__insertionAdapterOfTimerInfo.insertAndReturnId(info);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}

		return __result;
	}

	@Override
	public void delete(TimerInfo info) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();

		try {
			// Deleting a rowId that is not present affects no rows and does not throw.
			this.__deletionAdapterOfTimerInfo.handle(info);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}
	}

	@Override
	public List getTimerListInfo(int orderType) {
		// Rows sort by favorite, then sort, then one of four timestamp orders chosen by orderType.
		// A CASE that does not match gives NULL for every row and so has no effect on order. For
		// example, orderType 2 leaves only update_at desc active, and a value outside 0 to 3
		// leaves only favorite and sort.
		final String _sql =
			"select * from timer_info order by favorite desc, sort desc, case when ? = 0 then create_at end desc, case when ? = 1 then create_at end asc, case when ? = 2 then update_at end desc, case when ? = 3 then update_at end asc";
		// Four placeholders, one for each CASE, all bound below to the same orderType value.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
		long _tmp = orderType;

		_statement.bindLong(1, _tmp);
		_statement.bindLong(2, _tmp);
		_statement.bindLong(3, _tmp);
		_statement.bindLong(4, _tmp);
		this.__db.assertNotSuspendingTransaction();

		// The cursor and the pooled query are released in finally, whether mapping succeeds or
		// throws.
		final Cursor __cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			// Columns are looked up by name, so the column order of select * does not matter, and
			// a missing column throws before any row is read.
			final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(__cursor, "_id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(__cursor, "name");
			final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(__cursor, "color");
			final int _cursorIndexOfReadyHour = CursorUtil.getColumnIndexOrThrow(__cursor, "preparation_hour");
			final int _cursorIndexOfReadyMinute = CursorUtil.getColumnIndexOrThrow(__cursor, "preparation_minute");
			final int _cursorIndexOfReadySecond = CursorUtil.getColumnIndexOrThrow(__cursor, "preparation_second");
			final int _cursorIndexOfWorkHour = CursorUtil.getColumnIndexOrThrow(__cursor, "work_hour");
			final int _cursorIndexOfWorkMinute = CursorUtil.getColumnIndexOrThrow(__cursor, "work_minute");
			final int _cursorIndexOfWorkSecond = CursorUtil.getColumnIndexOrThrow(__cursor, "work_second");
			final int _cursorIndexOfRestHour = CursorUtil.getColumnIndexOrThrow(__cursor, "rest_hour");
			final int _cursorIndexOfRestMinute = CursorUtil.getColumnIndexOrThrow(__cursor, "rest_minute");
			final int _cursorIndexOfRestSecond = CursorUtil.getColumnIndexOrThrow(__cursor, "rest_second");
			final int _cursorIndexOfSetCount = CursorUtil.getColumnIndexOrThrow(__cursor, "set_count");
			final int _cursorIndexOfTimerType = CursorUtil.getColumnIndexOrThrow(__cursor, "timer_type");
			final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(__cursor, "favorite");
			final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(__cursor, "sort");
			final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(__cursor, "create_at");
			final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(__cursor, "update_at");
			final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(__cursor, "etc");
			// Presized to the row count; an empty table gives an empty list, never null.
			final List<TimerInfo> _result = new ArrayList<>(__cursor.getCount());

			while (__cursor.moveToNext()) {
				final TimerInfo _item = new TimerInfo();
				long _tmpRowId;

				// Only name, create_at, update_at and etc are checked for NULL; every other column
				// is read straight as a number.
				_tmpRowId = __cursor.getLong(_cursorIndexOfRowId);
				_item.setRowId(_tmpRowId);
				String _tmpName;

				if (__cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = __cursor.getString(_cursorIndexOfName);
				}

				_item.setName(_tmpName);
				int _tmpColor;

				_tmpColor = __cursor.getInt(_cursorIndexOfColor);
				_item.setColor(_tmpColor);
				int _tmpReadyHour;

				_tmpReadyHour = __cursor.getInt(_cursorIndexOfReadyHour);
				_item.setReadyHour(_tmpReadyHour);
				int _tmpReadyMinute;

				_tmpReadyMinute = __cursor.getInt(_cursorIndexOfReadyMinute);
				_item.setReadyMinute(_tmpReadyMinute);
				int _tmpReadySecond;

				_tmpReadySecond = __cursor.getInt(_cursorIndexOfReadySecond);
				_item.setReadySecond(_tmpReadySecond);
				int _tmpWorkHour;

				_tmpWorkHour = __cursor.getInt(_cursorIndexOfWorkHour);
				_item.setWorkHour(_tmpWorkHour);
				int _tmpWorkMinute;

				_tmpWorkMinute = __cursor.getInt(_cursorIndexOfWorkMinute);
				_item.setWorkMinute(_tmpWorkMinute);
				int _tmpWorkSecond;

				_tmpWorkSecond = __cursor.getInt(_cursorIndexOfWorkSecond);
				_item.setWorkSecond(_tmpWorkSecond);
				int _tmpRestHour;

				_tmpRestHour = __cursor.getInt(_cursorIndexOfRestHour);
				_item.setRestHour(_tmpRestHour);
				int _tmpRestMinute;

				_tmpRestMinute = __cursor.getInt(_cursorIndexOfRestMinute);
				_item.setRestMinute(_tmpRestMinute);
				int _tmpRestSecond;

				_tmpRestSecond = __cursor.getInt(_cursorIndexOfRestSecond);
				_item.setRestSecond(_tmpRestSecond);
				int _tmpSetCount;

				_tmpSetCount = __cursor.getInt(_cursorIndexOfSetCount);
				_item.setSetCount(_tmpSetCount);
				int _tmpTimerType;

				_tmpTimerType = __cursor.getInt(_cursorIndexOfTimerType);
				_item.setTimerType(_tmpTimerType);
				long _tmpFavorite;

				_tmpFavorite = __cursor.getLong(_cursorIndexOfFavorite);
				_item.setFavorite(_tmpFavorite);
				long _tmpSort;

				_tmpSort = __cursor.getLong(_cursorIndexOfSort);
				_item.setSort(_tmpSort);
				Long _tmp_1;

				if (__cursor.isNull(_cursorIndexOfCreateAt)) {
					_tmp_1 = null;
				} else {
					_tmp_1 = __cursor.getLong(_cursorIndexOfCreateAt);
				}

				// A NULL create_at reaches fromTimestamp as null, so the resulting createAt
				// depends on how the converter maps null.
				_item.setCreateAt(converter.fromTimestamp(_tmp_1));
				Long _tmp_2;

				if (__cursor.isNull(_cursorIndexOfUpdateAt)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = __cursor.getLong(_cursorIndexOfUpdateAt);
				}

				_item.setUpdateAt(converter.fromTimestamp(_tmp_2));
				String _tmpEtc;

				if (__cursor.isNull(_cursorIndexOfEtc)) {
					_tmpEtc = null;
				} else {
					_tmpEtc = __cursor.getString(_cursorIndexOfEtc);
				}

				_item.setEtc(_tmpEtc);
				_result.add(_item);
			}

			return _result;
		} finally {
			__cursor.close();
			_statement.release();
		}
	}

	@Override
	public void updateFavorite(Long id, long favorite) {
		this.__db.assertNotSuspendingTransaction();
		// The statement is bound before the transaction begins and is released in the outer
		// finally, even when the update throws.
		final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateFavorite.acquire();
		long _tmp = favorite;

		_stmt.bindLong(1, _tmp);
		// A null id binds NULL, and _id = NULL is never true in SQL, so no row is updated.
		if (id == null) {
			_stmt.bindNull(2);
		} else {
			_stmt.bindLong(2, id);
		}

		try {
			this.__db.beginTransaction();
			try {
				_stmt.executeUpdateDelete();
				this.__db.setTransactionSuccessful();
			} finally {
				this.__db.endTransaction();
			}
		} finally {
			this.__preparedStmtOfUpdateFavorite.release(_stmt);
		}
	}

	@Override
	public void deleteAll() {
		this.__db.assertNotSuspendingTransaction();
		// Removes every row of timer_info in one transaction; the shared statement is handed back
		// in the outer finally.
		final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
		try {
			this.__db.beginTransaction();

			try {
				_stmt.executeUpdateDelete();
				this.__db.setTransactionSuccessful();
			} finally {
				this.__db.endTransaction();
			}
		} finally {
			this.__preparedStmtOfDeleteAll.release(_stmt);
		}
	}

	@Override
	public void updateAll(List list) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();

		try {
			// The whole list goes through one adapter call; if any item throws, setTransactionSuccessful() is skipped.
			this.__updateAdapterOfTimerInfo.handleMultiple(list);
			// Reached only after every item has been updated, so endTransaction commits the whole
			// batch together.
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}
	}

	/**
	 * Returns an empty list, because this DAO declares no required converter classes.
	 */
	public static List getRequiredConverters() {
		return Collections.emptyList();
	}
}
