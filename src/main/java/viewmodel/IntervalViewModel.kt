/*
 * Serves the timer screens from two sources. Timer state, remaining time, phase and set count are
 * read straight through from the injected TimerViewModel. Full screen, orientation, time text
 * visibility and the total and display times are this view model's own LiveData. register attaches
 * an application-level receiver that copies the service's broadcast extras into TimerViewModel,
 * and unregister, also run from onCleared, removes it.
 */
package viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.interval.IintervalViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View model of the timer list, the timer input screen and the running timer screen. The timer's
 * state is the one that TimeTimerService writes in TimerViewModel; the screen's own states live here.
 */
class IntervalViewModel(application: Application) : AndroidViewModel(application), KoinComponent, IintervalViewModel {
    /**
     * by inject resolves the instance from Koin on first use, not when this view model is built.
     */
    private val timerViewModel: TimerViewModel by inject()

    /**
     * These are getters, not stored fields, so every read goes to the TimerViewModel's own
     * LiveData.
     */
    val timerState: LiveData<Int> get() = timerViewModel.timerState
    val remainingTimeState: LiveData<Long> get() = timerViewModel.remainTime
    val timerTypeState: LiveData<Int> get() = timerViewModel.currentTimerTypeIndex
    val setCountState: LiveData<Int> get() = timerViewModel.setCountValue

    val fullScreenState = MutableLiveData(false)
    val orientationState = MutableLiveData(true)
    val timeTextVisibleState = MutableLiveData(true)
    val totalTimeState = MutableLiveData(0L)
    val displayTimeState = MutableLiveData(0L)

    private var receiver: BroadcastReceiver? = null

    fun setTimerState(state: Int) = timerViewModel.setTimerState(state)
    fun setRemainingTime(time: Long) = timerViewModel.setRemainTime(time)
    /**
     * These setValue calls require the main thread, unlike TimerViewModel's setters, which post
     * from other threads.
     */
    fun setTotalTime(time: Long) = totalTimeState.setValue(time)
    fun setDisplayTime(time: Long) = displayTimeState.setValue(time)
    fun setFullScreen(fullScreen: Boolean) = fullScreenState.setValue(fullScreen)
    fun setOrientation(portrait: Boolean) = orientationState.setValue(portrait)
    fun setTimeTextVisible(visible: Boolean) = timeTextVisibleState.setValue(visible)

    /** The rotate button passes its selected state: selected (landscape) turns to portrait. */
    fun updateOrientation(portrait: Boolean) = setOrientation(portrait)

    /** The hide-time button passes its selected state: selected (hidden) shows the time again. */
    fun updateTimeTextVisible(visible: Boolean) = setTimeTextVisible(visible)

    /** Follows the service's TIME_TIMER broadcasts while the screen is in front. */
    fun register() {
        // A second call while a receiver is attached returns here, so at most one receiver is
        // registered at a time.
        if (receiver != null) return
        val newReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each extra is applied only when present, so a broadcast with just REMAIN_TIME
                // leaves the state and the end time alone.
                if (intent.hasExtra("TIME_STATE")) setTimerState(intent.getIntExtra("TIME_STATE", 0))
                if (intent.hasExtra("REMAIN_TIME")) setRemainingTime(intent.getLongExtra("REMAIN_TIME", 0L))
                if (intent.hasExtra("END_TIME")) timerViewModel.setEndTime(intent.getLongExtra("END_TIME", 0L))
            }
        }
        val filter = IntentFilter("com.meldatro.apps.intervaltimer.TIME_TIMER")
        // From API 33 a receiver registered at runtime must say whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplication<Application>().registerReceiver(newReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            getApplication<Application>().registerReceiver(newReceiver, filter)
        }
        receiver = newReceiver
    }

    fun unregister() {
        receiver?.let { getApplication<Application>().unregisterReceiver(it) }
        receiver = null
    }

    override fun onCleared() {
        unregister()
    }

    /** Puts the stored timers, as read again, in place of the list's items. */
    override fun updateList(items: MutableList<Any?>, timerInfoList: List<*>?) {
        // Locking on items keeps clear and addAll together for any code that synchronizes on the
        // same list. A null timerInfoList leaves the list empty.
        synchronized(items) {
            items.clear()
            timerInfoList?.let { items.addAll(it) }
        }
    }
}
