/*
 * Asks the Room database's SQLite engine for the current local date-time string instead of
 * formatting a time in Java.
 */
package app.timer;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class TimeSourceImpl implements TimeSource {

	public final RoomDatabase database;


	public TimeSourceImpl(RoomDatabase database) {
		this.database = database;
	}

	/**
	 * 현재 일시를 "yyyy-MM-dd HH:mm:ss" 포맷으로 얻는다.
	 *
	 * @return String 현재 일시
	 */
	@Override
	public String getCurrentTime() {
		final String _sql = "select datetime('now','localtime')";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		// Returns null when the query yields no row or a NULL value; the cursor and the pooled
		// statement are released in finally on every path.
		final Cursor __cursor = DBUtil.query(this.database, _statement, false, null);

		try {
			final String _tmp;

			if (__cursor.moveToFirst()) {
				int _tmp_1 = 0;

				if (!__cursor.isNull(_tmp_1)) {
					_tmp = __cursor.getString(_tmp_1);

					return _tmp;
				}
			}

			_tmp = null;

			return _tmp;
		} finally {
			__cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns an empty list, because this query needs no type converters.
	 */
	public static List getRequiredConverters() {
		return Collections.emptyList();
	}
}
