/*
 * Holds nine editable times and a picker selector in a mutable data class, so copies and equality
 * cover all ten. fromTimerInfo overwrites only the nine times. timerType keeps its value, and the
 * stored timer's own timerType, setCount and other fields are not taken.
 */
package app.timer.data

import app.timer.entity.TimerInfo

/**
 * The ready, work and rest times being edited on the timer input screen. timerType names the
 * three fields a picker edits: 0 ready, 1 work, 2 rest, 3 cancelled (none).
 */
data class TimeData(
    var readyHour: Int = 0,
    var readyMinute: Int = 0,
    var readySecond: Int = 0,
    var workHour: Int = 0,
    var workMinute: Int = 0,
    var workSecond: Int = 0,
    var restHour: Int = 0,
    var restMinute: Int = 0,
    var restSecond: Int = 0,
    var timerType: Int = 0
) {
    /** Takes the nine times of a stored timer. */
    fun fromTimerInfo(timerInfo: TimerInfo) {
        readyHour = timerInfo.readyHour
        readyMinute = timerInfo.readyMinute
        readySecond = timerInfo.readySecond
        workHour = timerInfo.workHour
        workMinute = timerInfo.workMinute
        workSecond = timerInfo.workSecond
        restHour = timerInfo.restHour
        restMinute = timerInfo.restMinute
        restSecond = timerInfo.restSecond
    }
}
