/*
 * Writes debug log lines under one tag. A message without arguments is not formatted, so a literal
 * % in it prints as is.
 */
package log

import android.util.Log

/**
 * The app's logger. A message with arguments is formatted with String.format.
 */
object AppLog {
    private const val TAG = "IntervalTimer"

    fun log(message: String, vararg args: Any?) {
        Log.d(TAG, if (args.isEmpty()) message else String.format(message, *args))
    }

    fun d(message: String) {
        Log.d(TAG, message)
    }
}
