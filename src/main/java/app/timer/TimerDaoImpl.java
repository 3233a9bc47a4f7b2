package app.timer;

import Q0.h_2;
import Q0.i_2;
import Q0.q_2;
import Q0.t_2;
import Q0.w_2;

import U0.k_2;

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
	public final q_2 __db;

	public final i_2 __insertionAdapterOfTimerInfo;

	public final h_2 __deletionAdapterOfTimerInfo;

	public final h_2 __updateAdapterOfTimerInfo;

	public final w_2 __preparedStmtOfUpdateFavorite;

	public final w_2 __preparedStmtOfDeleteAll;

	public final TimestampConverter converter = new TimestampConverter();

	/**
	 * Each adapter is built once with its SQL and reused by every call on this instance.
	 */
	public TimerDaoImpl(q_2 __db) {
		this.__db = __db;
		this.__insertionAdapterOfTimerInfo = new i_2(__db) {
			@Override
			public String e() {
				// nullif(?, 0) stores a row id of 0 as NULL, so SQLite assigns a new _id; a
				// constraint conflict aborts the insert.
				return "INSERT OR ABORT INTO `timer_info` (`_id`,`name`,`color`,`preparation_hour`,`preparation_minute`,`preparation_second`,`work_hour`,`work_minute`,`work_second`,`rest_hour`,`rest_minute`,`rest_second`,`set_count`,`timer_type`,`favorite`,`sort`,`create_at`,`update_at`,`etc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void i(k_2 statement, Object info) {
				bindTimerInfo(statement, (TimerInfo) info);
			}

			public void bindTimerInfo(k_2 statement, TimerInfo info) {
				// Positions 1 to 19 follow the column list in the SQL; changing either order puts
				// values in the wrong columns.
				statement.K(1, info.getRowId());

				if (info.getName() == null) {
					statement.c0(2);
				} else {
					statement.t(2, info.getName());
				}

				statement.K(3, info.getColor());
				statement.K(4, info.getReadyHour());
				statement.K(5, info.getReadyMinute());
				statement.K(6, info.getReadySecond());
				statement.K(7, info.getWorkHour());
				statement.K(8, info.getWorkMinute());
				statement.K(9, info.getWorkSecond());
				statement.K(10, info.getRestHour());
				statement.K(11, info.getRestMinute());
				statement.K(12, info.getRestSecond());
				statement.K(13, info.getSetCount());
				statement.K(14, info.getTimerType());
				statement.K(15, info.getFavorite());
				statement.K(16, info.getSort());
				// Dates are stored as Long through the converter; a null result is bound as SQL
				// NULL.
				Long _tmp = TimerDaoImpl.this.converter.toTimestamp(info.getCreateAt());
				if (_tmp == null) {
					statement.c0(17);
				} else {
					statement.K(17, _tmp);
				}

				_tmp = TimerDaoImpl.this.converter.toTimestamp(info.getUpdateAt());
				if (_tmp == null) {
					statement.c0(18);
				} else {
					statement.K(18, _tmp);
				}

				if (info.getEtc() == null) {
					statement.c0(19);
				} else {
					statement.t(19, info.getEtc());
				}
			}
		};
		this.__deletionAdapterOfTimerInfo = new h_2(__db) {
			@Override
			public String e() {
				// Only _id is matched, so the other fields of info do not affect which row is
				// deleted.
				return "DELETE FROM `timer_info` WHERE `_id` = ?";
			}

			@Override
			public void i(k_2 statement, Object info) {
				bindTimerInfo(statement, (TimerInfo) info);
			}

			public void bindTimerInfo(k_2 statement, TimerInfo info) {
				statement.K(1, info.getRowId());
			}
		};
		this.__updateAdapterOfTimerInfo = new h_2(__db) {
			@Override
			public String e() {
				// _id is also set, to the same value bound at position 20, so the row keeps its
				// id.
				return "UPDATE OR ABORT `timer_info` SET `_id` = ?,`name` = ?,`color` = ?,`preparation_hour` = ?,`preparation_minute` = ?,`preparation_second` = ?,`work_hour` = ?,`work_minute` = ?,`work_second` = ?,`rest_hour` = ?,`rest_minute` = ?,`rest_second` = ?,`set_count` = ?,`timer_type` = ?,`favorite` = ?,`sort` = ?,`create_at` = ?,`update_at` = ?,`etc` = ? WHERE `_id` = ?";
			}

			@Override
			public void i(k_2 statement, Object info) {
				bindTimerInfo(statement, (TimerInfo) info);
			}

			public void bindTimerInfo(k_2 statement, TimerInfo info) {
				statement.K(1, info.getRowId());

				if (info.getName() == null) {
					statement.c0(2);
				} else {
					statement.t(2, info.getName());
				}

				statement.K(3, info.getColor());
				statement.K(4, info.getReadyHour());
				statement.K(5, info.getReadyMinute());
				statement.K(6, info.getReadySecond());
				statement.K(7, info.getWorkHour());
				statement.K(8, info.getWorkMinute());
				statement.K(9, info.getWorkSecond());
				statement.K(10, info.getRestHour());
				statement.K(11, info.getRestMinute());
				statement.K(12, info.getRestSecond());
				statement.K(13, info.getSetCount());
				statement.K(14, info.getTimerType());
				statement.K(15, info.getFavorite());
				statement.K(16, info.getSort());
				Long _tmp = TimerDaoImpl.this.converter.toTimestamp(info.getCreateAt());

				if (_tmp == null) {
					statement.c0(17);
				} else {
					statement.K(17, _tmp);
				}

				_tmp = TimerDaoImpl.this.converter.toTimestamp(info.getUpdateAt());

				if (_tmp == null) {
					statement.c0(18);
				} else {
					statement.K(18, _tmp);
				}

				if (info.getEtc() == null) {
					statement.c0(19);
				} else {
					statement.t(19, info.getEtc());
				}

				// Position 20 fills the WHERE clause; a row id with no matching row updates
				// nothing.
				statement.K(20, info.getRowId());
			}
		};
		this.__preparedStmtOfUpdateFavorite = new w_2(__db) {
			@Override
			public String e() {
				return "update timer_info set favorite = ? where _id = ?";
			}
		};
		this.__preparedStmtOfDeleteAll = new w_2(__db) {
			@Override
			public String e() {
				return "DELETE FROM timer_info";
			}
		};
	}

	@Override
	public void update(TimerInfo info) {
		this.__db.d();
		this.__db.e();

		try {
			this.__updateAdapterOfTimerInfo.j(info);
			// z() is reached only when the adapter call does not throw; i() runs either way.
			this.__db.z();
		} finally {
			this.__db.i();
		}
	}

	@Override
	public Long insert(TimerInfo info) {
		this.__db.d();
		this.__db.e();
		Long __result;

		try {
			__result = Long.valueOf(this.__insertionAdapterOfTimerInfo.k(info));
			this.__db.z();
		} finally {
			this.__db.i();
		}

		return __result;
	}

	@Override
	public void delete(TimerInfo info) {
		this.__db.d();
		this.__db.e();

		try {
			this.__deletionAdapterOfTimerInfo.j(info);
			this.__db.z();
		} finally {
			this.__db.i();
		}
	}

	@Override
	public List getTimerListInfo(int orderType) {
		final String _sql =
			"select * from timer_info order by favorite desc, sort desc, case when ? = 0 then create_at end desc, case when ? = 1 then create_at end asc, case when ? = 2 then update_at end desc, case when ? = 3 then update_at end asc";
		final t_2 _statement = t_2.i(_sql, 4);
		long _tmp = orderType;

		// Each CASE has its own placeholder, so the same value is bound four times.
		_statement.K(1, _tmp);
		_statement.K(2, _tmp);
		_statement.K(3, _tmp);
		_statement.K(4, _tmp);
		this.__db.d();

		final Cursor __cursor = S0.b_2.b(this.__db, _statement, false, null);
		try {
			final int _cursorIndexOfRowId = S0.a_2.e(__cursor, "_id");
			final int _cursorIndexOfName = S0.a_2.e(__cursor, "name");
			final int _cursorIndexOfColor = S0.a_2.e(__cursor, "color");
			final int _cursorIndexOfReadyHour = S0.a_2.e(__cursor, "preparation_hour");
			final int _cursorIndexOfReadyMinute = S0.a_2.e(__cursor, "preparation_minute");
			final int _cursorIndexOfReadySecond = S0.a_2.e(__cursor, "preparation_second");
			final int _cursorIndexOfWorkHour = S0.a_2.e(__cursor, "work_hour");
			final int _cursorIndexOfWorkMinute = S0.a_2.e(__cursor, "work_minute");
			final int _cursorIndexOfWorkSecond = S0.a_2.e(__cursor, "work_second");
			final int _cursorIndexOfRestHour = S0.a_2.e(__cursor, "rest_hour");
			final int _cursorIndexOfRestMinute = S0.a_2.e(__cursor, "rest_minute");
			final int _cursorIndexOfRestSecond = S0.a_2.e(__cursor, "rest_second");
			final int _cursorIndexOfSetCount = S0.a_2.e(__cursor, "set_count");
			final int _cursorIndexOfTimerType = S0.a_2.e(__cursor, "timer_type");
			final int _cursorIndexOfFavorite = S0.a_2.e(__cursor, "favorite");
			final int _cursorIndexOfSort = S0.a_2.e(__cursor, "sort");
			final int _cursorIndexOfCreateAt = S0.a_2.e(__cursor, "create_at");
			final int _cursorIndexOfUpdateAt = S0.a_2.e(__cursor, "update_at");
			final int _cursorIndexOfEtc = S0.a_2.e(__cursor, "etc");
			// Capacity is set to the row count to avoid regrowth.
			final List<TimerInfo> _result = new ArrayList<>(__cursor.getCount());

			while (__cursor.moveToNext()) {
				final TimerInfo _item = new TimerInfo();
				long _tmpRowId;

				_tmpRowId = __cursor.getLong(_cursorIndexOfRowId);
				_item.setRowId(_tmpRowId);
				String _tmpName;

				// name, create_at, update_at and etc are checked for NULL; the other columns are
				// read as numbers directly.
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

				// A NULL column reaches the converter as null.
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
			_statement.r();
		}
	}

	@Override
	public void updateFavorite(Long id, long favorite) {
		this.__db.d();
		final k_2 _stmt = this.__preparedStmtOfUpdateFavorite.b();
		long _tmp = favorite;

		_stmt.K(1, _tmp);
		// A null id binds NULL, and _id = NULL matches no row, so nothing is updated.
		if (id == null) {
			_stmt.c0(2);
		} else {
			_stmt.K(2, id);
		}

		try {
			this.__db.e();
			try {
				_stmt.x();
				this.__db.z();
			} finally {
				this.__db.i();
			}
		} finally {
			// The prepared statement is handed back in the outer finally even when execution
			// throws.
			this.__preparedStmtOfUpdateFavorite.h(_stmt);
		}
	}

	@Override
	public void deleteAll() {
		this.__db.d();
		final k_2 _stmt = this.__preparedStmtOfDeleteAll.b();
		try {
			this.__db.e();

			try {
				_stmt.x();
				this.__db.z();
			} finally {
				this.__db.i();
			}
		} finally {
			this.__preparedStmtOfDeleteAll.h(_stmt);
		}
	}

	@Override
	public void updateAll(List list) {
		this.__db.d();
		this.__db.e();

		try {
			// The whole list goes through one adapter call; if any item throws, z() is skipped.
			this.__updateAdapterOfTimerInfo.k(list);
			this.__db.z();
		} finally {
			this.__db.i();
		}
	}

	public static List emptyList() {
		return Collections.emptyList();
	}
}
