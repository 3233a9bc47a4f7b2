package app.timer;

import Q0.q_2;
import Q0.t_2;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class TimeSourceImpl implements TimeSource {

	public final q_2 database;


	public TimeSourceImpl(q_2 database) {
		this.database = database;
	}

	/**
	 * 현재 일시를 "yyyy-MM-dd HH:mm:ss" 포맷으로 얻는다.
	 *
	 * @return String 현재 일시
	 */
	@Override
	public String getCurrentTime() {
		// SQLite applies the 'localtime' modifier, so the result follows the local time zone
		// rather than UTC.
		final String _sql = "select datetime('now','localtime')";
		final t_2 _statement = t_2.i(_sql, 0);
		this.database.d();
		final Cursor __cursor = S0.b_2.b(this.database, _statement, false, null);

		try {
			final String _tmp;

			if (__cursor.moveToFirst()) {
				int _tmp_1 = 0;

				if (!__cursor.isNull(_tmp_1)) {
					_tmp = __cursor.getString(_tmp_1);

					return _tmp;
				}
			}

			// Null is returned when the query gives no row or a NULL value.
			_tmp = null;

			return _tmp;
		} finally {
			// Cursor and statement are released even when reading throws.
			__cursor.close();
			_statement.r();
		}
	}

	public static List emptyList() {
		return Collections.emptyList();
	}
}
