/*
 * Holds the running timer's state as read-only LiveData backed by private mutable holders, with
 * setters that may be called from any thread. Every setter goes through update, which writes at
 * once on the main thread and posts from any other thread.
 */
package viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The running timer's state, written by TimeTimerService and read by the timer screen. Koin holds
 * the one instance. timerState: 0 idle, 1 paused, 2 running.
 */
class TimerViewModel : ViewModel() {
    private val _timerState = MutableLiveData(0)
    private val _remainTime = MutableLiveData(0L)
    private val _endTime = MutableLiveData(0L)
    private val _isFinish = MutableLiveData(false)
    private val _currentTimerTypeIndex = MutableLiveData(0)
    private val _setCountValue = MutableLiveData(0)

    val timerState: LiveData<Int> = _timerState
    val remainTime: LiveData<Long> = _remainTime
    val endTime: LiveData<Long> = _endTime
    val isFinish: LiveData<Boolean> = _isFinish
    val currentTimerTypeIndex: LiveData<Int> = _currentTimerTypeIndex
    val setCountValue: LiveData<Int> = _setCountValue

    fun setTimerState(state: Int) = _timerState.update(state)
    fun setRemainTime(time: Long) = _remainTime.update(time)
    fun setEndTime(time: Long) = _endTime.update(time)
    fun setFinish(finish: Boolean) = _isFinish.update(finish)
    fun setCurrentTimerTypeIndex(index: Int) = _currentTimerTypeIndex.update(index)
    fun setSetCountValue(count: Int) = _setCountValue.update(count)

    private fun <T> MutableLiveData<T>.update(value: T) {
        // postValue delivers later on the main thread. If it is called several times before
        // delivery, only the last value is seen, and a pending post overwrites a main-thread
        // setValue made in between.
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
