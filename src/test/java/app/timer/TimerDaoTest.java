/*
 * Robolectric tests of the saved-timer store. Each test opens the database through
 * DatabaseManager.getDatabase, drives the DAO the way the screens do, and checks the rows it reads
 * back. After each test, the database is closed, the singleton is forgotten and the file is
 * deleted, so every test starts empty. Helpers build timers with fixed dates, put every column of
 * a timer in one list, and pull the names out of a result.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.timer.entity.TimerInfo;
import com.meldatro.apps.intervaltimer.room.database.DatabaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saved timers in interval-timer.db through DatabaseManager, TimerDaoImpl and TimeSourceImpl. */
@RunWith(RobolectricTestRunner.class)
public class TimerDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Closing before clearing the instance releases the file, so the delete succeeds and the
        // next getDatabase creates a fresh file.
        if (DatabaseManager.getInstance() != null) DatabaseManager.getInstance().close();
        DatabaseManager.setInstance(null);
        context.deleteDatabase("interval-timer.db");
    }

    private static TimerInfo timer(String name, long favorite, long sort, int createSecond, int updateSecond) {
        TimerInfo t = new TimerInfo();
        t.setName(name);
        t.setFavorite(favorite);
        t.setSort(sort);
        // Dates are offsets in seconds from one fixed millisecond base. createSecond 100 and 300
        // lie 200 000 ms apart, so the expected order is known exactly.
        t.setCreateAt(new Date(1_700_000_000_000L + createSecond * 1000L));
        t.setUpdateAt(new Date(1_700_000_000_000L + updateSecond * 1000L));
        return t;
    }

    /**
     * Every column except the row id in one list, so a single assertEquals compares a whole timer
     * and prints both lists when it fails.
     */
    private static List<Object> columns(TimerInfo t) {
        return Arrays.asList(t.getName(), t.getColor(), t.getReadyHour(), t.getReadyMinute(), t.getReadySecond(),
                t.getWorkHour(), t.getWorkMinute(), t.getWorkSecond(), t.getRestHour(), t.getRestMinute(),
                t.getRestSecond(), t.getSetCount(), t.getTimerType(), t.getFavorite(), t.getSort(),
                t.getCreateAt(), t.getUpdateAt(), t.getEtc());
    }

    private static List<String> names(List list) {
        List<String> names = new ArrayList<>();
        for (Object o : list) names.add(((TimerInfo) o).getName());
        return names;
    }

    /** Timers saved, listed, changed and removed the way the screens reach the DAO. */
    @Test
    public void savesListsChangesAndRemovesTimers() throws Exception {
        TimerDao dao = DatabaseManager.getDatabase(context).timerDao();
        TimerInfo a = new TimerInfo();
        a.setName("A");
        // Every column gets a value different from its default, so a field that is dropped or
        // swapped on the way to the database shows up in the later comparison.
        a.setColor(-16776961);
        a.setReadyHour(1); a.setReadyMinute(2); a.setReadySecond(3);
        a.setWorkHour(4); a.setWorkMinute(5); a.setWorkSecond(6);
        a.setRestHour(7); a.setRestMinute(8); a.setRestSecond(9);
        a.setSetCount(10); a.setTimerType(2); a.setEtc("note");
        long idA = dao.insert(a);
        // The pauses give A, B and C different creation times, which the default order lists
        // oldest first.
        Thread.sleep(20);
        TimerInfo b = new TimerInfo();
        b.setName("B");
        long idB = dao.insert(b);
        Thread.sleep(20);
        TimerInfo c = new TimerInfo();
        c.setName("C");
        dao.insert(c);

        // No argument: oldest first; every column comes back in its place, new timers carry their dates.
        List list = dao.getTimerListInfo();
        assertEquals(Arrays.asList("A", "B", "C"), names(list));
        TimerInfo storedA = (TimerInfo) list.get(0);
        assertEquals(idA, storedA.getRowId());
        // a never had its dates set, so this equality also requires insert to have written the
        // stored dates into a itself.
        assertEquals(columns(a), columns(storedA));
        assertNotNull(((TimerInfo) list.get(2)).getCreateAt());
        // orderType 0 sorts by creation time, newest first, which reverses the default order.
        assertEquals(Arrays.asList("C", "B", "A"), names(dao.getTimerListInfo(0)));

        storedA.setName("A2");
        storedA.setWorkSecond(30);
        dao.update(storedA);
        TimerInfo storedB = (TimerInfo) list.get(1);
        TimerInfo storedC = (TimerInfo) list.get(2);
        storedB.setSort(1);
        storedC.setSort(2);
        // sort ranks before the dates, so sort 2 puts C ahead of B. A2 leads after updateFavorite
        // because favorite ranks above sort.
        dao.updateAll(Arrays.asList(storedB, storedC));
        dao.updateFavorite(idA, 1L);
        list = dao.getTimerListInfo();
        assertEquals(Arrays.asList("A2", "C", "B"), names(list));
        assertEquals(30, ((TimerInfo) list.get(0)).getWorkSecond());
        assertEquals(1L, ((TimerInfo) list.get(0)).getFavorite());

        // Removes B, the last entry in the list just read.
        dao.delete((TimerInfo) list.get(2));
        assertEquals(Arrays.asList("A2", "C"), names(dao.getTimerListInfo()));
        dao.deleteAll();
        assertTrue(dao.getTimerListInfo().isEmpty());

        String now = DatabaseManager.getDatabase(context).getTimeSource().getCurrentTime();
        // getCurrentTime gives local time as yyyy-MM-dd HH:mm:ss. Parsed in the default zone, it
        // must lie within two minutes of the system clock.
        assertTrue(now, now.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        long local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(now).getTime();
        assertTrue(now, Math.abs(local - System.currentTimeMillis()) < 120_000L);
    }

    /** favorite desc, then sort desc, then create_at/update_at by orderType 0 (create desc) to 3 (update asc). */
    @Test
    public void listOrderFollowsFavoriteSortAndOrderType() {
        TimerDao dao = DatabaseManager.getDatabase(context).timerDao();
        // r1 to r3 differ only in their dates: created r1, r2, r3 and updated r3, r1, r2 in that
        // order. "sorted" and "favorite" have the earliest dates, so only sort and favorite can
        // lift them.
        dao.insert(timer("r1", 0, 0, 100, 200));
        dao.insert(timer("r2", 0, 0, 200, 300));
        dao.insert(timer("r3", 0, 0, 300, 100));
        dao.insert(timer("sorted", 0, 1, 10, 10));
        dao.insert(timer("favorite", 1, 0, 5, 5));
        // orderType 0 gives r3, r2, r1; 1 gives r1, r2, r3; 2 gives update times newest first, r2,
        // r1, r3; 3 gives r3, r1, r2.
        assertEquals(Arrays.asList("favorite", "sorted", "r3", "r2", "r1"), names(dao.getTimerListInfo(0)));
        assertEquals(Arrays.asList("favorite", "sorted", "r1", "r2", "r3"), names(dao.getTimerListInfo(1)));
        assertEquals(Arrays.asList("favorite", "sorted", "r2", "r1", "r3"), names(dao.getTimerListInfo(2)));
        assertEquals(Arrays.asList("favorite", "sorted", "r3", "r1", "r2"), names(dao.getTimerListInfo(3)));
        // Calling with no argument gives the same order as orderType 1.
        assertEquals(names(dao.getTimerListInfo(1)), names(dao.getTimerListInfo()));
    }

    /** IntervalViewHolder passes item?.rowId: a null id binds NULL, which matches no row. */
    @Test
    public void updateFavoriteWithNullIdChangesNothing() {
        TimerDao dao = DatabaseManager.getDatabase(context).timerDao();
        dao.insert(timer("x", 0, 0, 1, 1));
        dao.insert(timer("y", 2, 0, 2, 2));
        dao.updateFavorite(null, 5L);
        List list = dao.getTimerListInfo(0);
        // favorite still ranks y first, and neither stored favorite has become 5.
        assertEquals(Arrays.asList("y", "x"), names(list));
        assertEquals(2L, ((TimerInfo) list.get(0)).getFavorite());
        assertEquals(0L, ((TimerInfo) list.get(1)).getFavorite());
    }

    /** A reopened file passes the identity hash check, and, with no room_master_table, the timer_info schema check. */
    @Test
    public void reopenedFilePassesSchemaCheck() {
        DatabaseManager.getDatabase(context).timerDao().insert(timer("kept", 0, 0, 1, 1));
        // Forgets the instance but keeps the file, so the next getDatabase opens the existing file
        // and runs its open-time checks.
        closeKeepingFile();
        assertEquals(Arrays.asList("kept"), names(DatabaseManager.getDatabase(context).timerDao().getTimerListInfo()));
        closeKeepingFile();
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(context.getDatabasePath("interval-timer.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Through a plain SQLite connection outside Room, removes the table that holds the stored
        // identity hash.
        raw.execSQL("DROP TABLE room_master_table");
        raw.close();
        assertEquals(Arrays.asList("kept"), names(DatabaseManager.getDatabase(context).timerDao().getTimerListInfo()));
    }

    private static void closeKeepingFile() {
        DatabaseManager.getInstance().close();
        DatabaseManager.setInstance(null);
    }
}
