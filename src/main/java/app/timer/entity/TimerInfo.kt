/*
 * A Room entity that is also Parcelable and Cloneable. The nine time columns feed updateSegments,
 * which builds the per-set list that getDurationMillis indexes. segments is marked @Ignore, so it
 * is neither stored nor parcelled; it must be rebuilt after loading, unparcelling or changing a
 * time. The parcel constructor reads the fields in exactly the order writeToParcel writes them, so
 * a field added to one needs the same position in the other. clone is shallow: the copy shares the
 * segments list and both Date objects with the original.
 */
package app.timer.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.util.Date

/**
 * One saved interval timer (a row of timer_info): ready, work and rest times, run setCount times.
 */
@Entity(tableName = "timer_info")
class TimerInfo() : Parcelable, Cloneable {

    /**
     * Left at 0, the key counts as unset for Room, and SQLite assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var rowId: Long = 0L

    var name: String? = null
    var color: Int = 0

    @ColumnInfo(name = "preparation_hour") var readyHour: Int = 0
    @ColumnInfo(name = "preparation_minute") var readyMinute: Int = 0
    @ColumnInfo(name = "preparation_second") var readySecond: Int = 0
    @ColumnInfo(name = "work_hour") var workHour: Int = 0
    @ColumnInfo(name = "work_minute") var workMinute: Int = 0
    @ColumnInfo(name = "work_second") var workSecond: Int = 0
    @ColumnInfo(name = "rest_hour") var restHour: Int = 0
    @ColumnInfo(name = "rest_minute") var restMinute: Int = 0
    @ColumnInfo(name = "rest_second") var restSecond: Int = 0

    /**
     * A new timer runs one set until changed.
     */
    @ColumnInfo(name = "set_count") var setCount: Int = 1
    @ColumnInfo(name = "timer_type") var timerType: Int = 0
    var favorite: Long = 0L
    var sort: Long = 0L

    // Both dates start at now: the DAO inserts every column, so the column default never applies.
    @ColumnInfo(name = "create_at", defaultValue = "CURRENT_TIMESTAMP") var createAt: Date? = Date()
    @ColumnInfo(name = "update_at", defaultValue = "CURRENT_TIMESTAMP") var updateAt: Date? = Date()
    var etc: String? = null

    /**
     * The segments of one set, in the order they run: each is [type, hour, minute, second] with
     * type 0 ready, 1 work, 2 rest. Every set walks the same list. Built by [updateSegments].
     */
    @Ignore
    var segments: List<List<Int>> = emptyList()
        private set

    /** Rebuilds [segments] from the times, leaving out segments shorter than [minSeconds]. */
    fun updateSegments(minSeconds: Int = 1) {
        // With the default minSeconds of 1, ready 0:00:00, work 0:00:20 and rest 0:00:10 give the
        // segments work then rest. Index 0 is then work, not ready.
        segments = listOf(
            listOf(0, readyHour, readyMinute, readySecond),
            listOf(1, workHour, workMinute, workSecond),
            listOf(2, restHour, restMinute, restSecond)
        ).filter { it.seconds() >= minSeconds }
    }

    /** Length in seconds of a segment [type, hour, minute, second]. */
    private fun List<Int>.seconds(): Long = (this[1] * 60L + this[2]) * 60L + this[3]

    /** Rebuilds [segments] with only the segments whose length is not zero. */
    fun noneZeroData() = updateSegments()

    /** Length in milliseconds of the segment at [index]; 0 when there is no such segment. */
    fun getDurationMillis(index: Int): Long {
        // E.g. index 1 of the list above, the 10-second rest, gives 10 * 1000 = 10000. An index
        // past the end gives 0, and so does any index before updateSegments has run.
        return (segments.getOrNull(index)?.seconds() ?: 0L) * DateUtils.SECOND_IN_MILLIS
    }

    public override fun clone(): TimerInfo = super.clone() as TimerInfo

    constructor(parcel: Parcel) : this() {
        rowId = parcel.readLong()
        name = parcel.readString()
        color = parcel.readInt()
        readyHour = parcel.readInt()
        readyMinute = parcel.readInt()
        readySecond = parcel.readInt()
        workHour = parcel.readInt()
        workMinute = parcel.readInt()
        workSecond = parcel.readInt()
        restHour = parcel.readInt()
        restMinute = parcel.readInt()
        restSecond = parcel.readInt()
        setCount = parcel.readInt()
        timerType = parcel.readInt()
        favorite = parcel.readLong()
        sort = parcel.readLong()
        // readValue returns null where writeValue wrote null, so a missing date stays null; a
        // present one comes back as a Long and is wrapped in a new Date.
        createAt = (parcel.readValue(Long::class.java.classLoader) as Long?)?.let { Date(it) }
        updateAt = (parcel.readValue(Long::class.java.classLoader) as Long?)?.let { Date(it) }
        etc = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rowId)
        parcel.writeString(name)
        parcel.writeInt(color)
        parcel.writeInt(readyHour)
        parcel.writeInt(readyMinute)
        parcel.writeInt(readySecond)
        parcel.writeInt(workHour)
        parcel.writeInt(workMinute)
        parcel.writeInt(workSecond)
        parcel.writeInt(restHour)
        parcel.writeInt(restMinute)
        parcel.writeInt(restSecond)
        parcel.writeInt(setCount)
        parcel.writeInt(timerType)
        parcel.writeLong(favorite)
        parcel.writeLong(sort)
        // writeValue tags each value with its type, which lets a null date survive the round trip
        // where writeLong could not.
        parcel.writeValue(createAt?.time)
        parcel.writeValue(updateAt?.time)
        parcel.writeString(etc)
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerInfo> = object : Parcelable.Creator<TimerInfo> {
            override fun createFromParcel(parcel: Parcel): TimerInfo = TimerInfo(parcel)
            // The array slots start as null.
            override fun newArray(size: Int): Array<TimerInfo?> = arrayOfNulls(size)
        }
    }
}
