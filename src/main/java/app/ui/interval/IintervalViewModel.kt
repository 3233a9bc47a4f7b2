/*
 * A single callback that takes the displayed items and an optional timer list.
 */
package app.ui.interval

/**
 * What a timer row tells the list's view model.
 */
interface IintervalViewModel {
    fun updateList(items: MutableList<Any?>, timerInfoList: List<*>?)
}
