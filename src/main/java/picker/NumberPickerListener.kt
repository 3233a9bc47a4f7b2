/*
 * A FrameLayout, inflated through data binding, that holds the hours, minutes and seconds pickers
 * of a time dialog. It works on mTimeData, made from timeData.copy(). The timerType of that copy
 * picks which phase's three fields the pickers load at start and which they write on each change.
 * Without TimeData, the pickers keep their layout defaults and every change is ignored.
 */
package picker

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.BaseNumberPickerBinding
import app.timer.data.TimeData
import com.meldatro.apps.intervaltimer.R
import com.shawnlin.numberpicker.NumberPicker

/**
 * The hours, minutes and seconds pickers shown in a time dialog. They start from the given times
 * and edit, in a copy kept as mTimeData, the three fields that its timerType names (0 ready,
 * 1 work, 2 rest); the caller takes mTimeData when the dialog is confirmed.
 */
class NumberPickerListener(context: Context, timeData: TimeData?) : FrameLayout(context), NumberPicker.OnValueChangeListener {

    var mTimeData: TimeData? = timeData?.copy()

    private val binding: BaseNumberPickerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.number_picker, this, true)

    init {
        mTimeData?.let { data ->
            when (data.timerType) {
                0 -> setValues(data.readyHour, data.readyMinute, data.readySecond)
                1 -> setValues(data.workHour, data.workMinute, data.workSecond)
                2 -> setValues(data.restHour, data.restMinute, data.restSecond)
            }
        }
        // Binds this object into variable 4 of the layout. executePendingBindings applies it now
        // instead of on the next frame.
        binding.setVariable(4, this)
        binding.executePendingBindings()
    }

    private fun setValues(hour: Int, minute: Int, second: Int) {
        binding.hoursPicker.value = hour
        binding.minutesPicker.value = minute
        binding.secondsPicker.value = second
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        val data = mTimeData ?: return
        // The picker is matched against the binding's three views. A change from any other picker,
        // or a timerType outside 0 to 2, leaves mTimeData as it was.
        when (picker) {
            binding.hoursPicker -> when (data.timerType) {
                0 -> data.readyHour = newVal
                1 -> data.workHour = newVal
                2 -> data.restHour = newVal
            }
            binding.minutesPicker -> when (data.timerType) {
                0 -> data.readyMinute = newVal
                1 -> data.workMinute = newVal
                2 -> data.restMinute = newVal
            }
            binding.secondsPicker -> when (data.timerType) {
                0 -> data.readySecond = newVal
                1 -> data.workSecond = newVal
                2 -> data.restSecond = newVal
            }
        }
    }
}
