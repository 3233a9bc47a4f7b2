/*
 * Holds three number pickers, for hours, minutes and seconds, plus a listener field for picker
 * events. The pickers are final and set once by the constructor, while listener is mutable and
 * starts as null.
 */
package app.databinding;

import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import androidx.databinding.ViewDataBinding;

import picker.NumberPickerListener;

public abstract class BaseNumberPickerBinding extends ViewDataBinding {

    public final NumberPicker hoursPicker;

    public final NumberPicker minutesPicker;

    public final NumberPicker secondsPicker;

    public NumberPickerListener listener;

    public BaseNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, NumberPicker hoursPicker, NumberPicker minutesPicker, NumberPicker secondsPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.secondsPicker = secondsPicker;
    }
}
