/*
 * Binds a layout of three NumberPicker views and forwards their value changes to a single
 * NumberPickerListener. The base class receives the pickers from bindings slots 1 to 3 and holds
 * the listener field. Dirty bits are tracked here, so a new listener is attached to all three
 * pickers on the next bind. The first bind attaches whatever listener is set, even null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.shawnlin.numberpicker.NumberPicker;

import picker.NumberPickerListener;

/**
 * Binds the number picker layout: the listener (variable 4) receives the value changes of the
 * three pickers, which are found by their binding tags.
 */
public class NumberPickerBindingImpl extends BaseNumberPickerBinding {

    /**
     * Null because every bound view is found by its layout tag and none by id.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public NumberPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root layout at 0 and the hours, minutes and seconds pickers at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public NumberPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NumberPicker) bindings[1]
                , (NumberPicker) bindings[2]
                , (NumberPicker) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hoursPicker.setTag(null);
        this.minutesPicker.setTag(null);
        this.secondsPicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setListener((NumberPickerListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full rebind and bit 1, set by setListener, for a listener change;
            // the 0x3 mask in executeBindings acts on either.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Setting null through here passes null to each picker on the next bind.
     */
    public void setListener(NumberPickerListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NumberPickerListener Listener = listener;

        // The three pickers always get the same listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.hoursPicker.setOnValueChangedListener(Listener);
            this.minutesPicker.setOnValueChangedListener(Listener);
            this.secondsPicker.setOnValueChangedListener(Listener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
