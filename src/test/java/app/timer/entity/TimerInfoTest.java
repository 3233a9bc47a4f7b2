/*
 * Checks how TimerInfo turns its ready, work and rest times into segments and how long each
 * segment runs. It also checks that a TimerInfo put into an Intent comes back with every field
 * equal. The second test sends a real Parcel through throughParcel and compares the lists that
 * fields builds.
 */
package app.timer.entity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TimerInfo's segments, as the timer screen and service walk them, and its trip through an Intent. */
@RunWith(RobolectricTestRunner.class)
public class TimerInfoTest {

    /** Segments run ready, work, rest; zero-length ones are left out and indexes count only those kept. */
    @Test
    public void segmentsRunReadyWorkRestWithoutZeroLengthOnes() {
        // Each segment reads as kind, hours, minutes, seconds. Here ready is 10 s, work is 1 h 2
        // min 3 s and rest is 1 min, so all three are kept.
        TimerInfo t = new TimerInfo();
        t.setReadySecond(10);
        t.setWorkHour(1); t.setWorkMinute(2); t.setWorkSecond(3);
        t.setRestMinute(1);
        t.updateSegments(1);
        assertEquals(asList(asList(0, 0, 0, 10), asList(1, 1, 2, 3), asList(2, 0, 1, 0)), t.getSegments());
        // Durations are in milliseconds: 10 s is 10 000; 3600 + 120 + 3 = 3723 s is 3 723 000; 1
        // min is 60 000. An index past the last segment gives 0 instead of throwing.
        assertEquals(10_000L, t.getDurationMillis(0));
        assertEquals(3_723_000L, t.getDurationMillis(1));
        assertEquals(60_000L, t.getDurationMillis(2));
        assertEquals(0L, t.getDurationMillis(3));

        // Clearing ready and work while rest grows to 1 min 5 s leaves rest as the only segment.
        // Index 0 now means rest (65 000 ms), and index 1 is past the end.
        t.setReadySecond(0);
        t.setWorkHour(0); t.setWorkMinute(0); t.setWorkSecond(0);
        t.setRestSecond(5);
        t.noneZeroData();
        assertEquals(asList(asList(2, 0, 1, 5)), t.getSegments());
        assertEquals(65_000L, t.getDurationMillis(0));
        assertEquals(0L, t.getDurationMillis(1));
    }

    /**
     * Reads every getter in one fixed order, so a single assertEquals covers every field; Dates
     * compare by their millisecond value.
     */
    private static List<Object> fields(TimerInfo t) {
        return asList(t.getRowId(), t.getName(), t.getColor(), t.getReadyHour(), t.getReadyMinute(),
                t.getReadySecond(), t.getWorkHour(), t.getWorkMinute(), t.getWorkSecond(), t.getRestHour(),
                t.getRestMinute(), t.getRestSecond(), t.getSetCount(), t.getTimerType(), t.getFavorite(),
                t.getSort(), t.getCreateAt(), t.getUpdateAt(), t.getEtc());
    }

    /**
     * Writes the whole Intent into a Parcel and reads a new one back. The rewind to position 0 is
     * needed because writing leaves the position at the end, where reading would find nothing. The
     * class loader lets the TimerInfo extras be rebuilt when they are read.
     */
    private static Intent throughParcel(Intent in) {
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent out = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        out.setExtrasClassLoader(TimerInfo.class.getClassLoader());
        return out;
    }

    /** Every field survives being written to and read from a Parcel, nulls included. */
    @Test
    public void survivesTheTripThroughAnIntent() {
        TimerInfo t = new TimerInfo();
        t.setRowId(42L); t.setName("Tabata"); t.setColor(-65536);
        t.setReadyHour(1); t.setReadyMinute(2); t.setReadySecond(3);
        t.setWorkHour(4); t.setWorkMinute(5); t.setWorkSecond(6);
        t.setRestHour(7); t.setRestMinute(8); t.setRestSecond(9);
        t.setSetCount(10); t.setTimerType(3); t.setFavorite(11L); t.setSort(12L);
        t.setCreateAt(new Date(1_700_000_000_000L)); t.setUpdateAt(new Date(1_700_000_500_000L)); t.setEtc("etc");
        // A fresh TimerInfo with both dates cleared checks that a null name and null dates come
        // back as null.
        TimerInfo empty = new TimerInfo();
        empty.setCreateAt(null);
        empty.setUpdateAt(null);

        Intent out = throughParcel(new Intent().putExtra("TIMER_INFO", t).putExtra("EMPTY", empty));
        assertEquals(fields(t), fields(out.getParcelableExtra("TIMER_INFO", TimerInfo.class)));
        TimerInfo back = out.getParcelableExtra("EMPTY", TimerInfo.class);
        assertEquals(fields(empty), fields(back));
        assertNull(back.getCreateAt());
        assertNull(back.getName());
    }
}
