/*
 * Room calls these two functions to store a Date as an integer column and read it back; e.g.
 * Date(0) is stored as 0.
 */
package app.timer.converter

import androidx.room.TypeConverter

import java.util.Date

/**
 * Room type converter: a Date is stored as its epoch milliseconds; null stays null both ways.
 */
class TimestampConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
