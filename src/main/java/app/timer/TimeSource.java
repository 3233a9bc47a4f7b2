/*
 * Room runs this query on SQLite and returns the local date and time as text.
 */
package app.timer;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * 현재 일시를 DB에서 얻는 Dao
 */
@Dao
public interface TimeSource {

	@Query("select datetime('now','localtime')")
	String getCurrentTime();
}
