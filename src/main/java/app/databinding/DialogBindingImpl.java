/*
 * Binds the dialog layout by mapping the root and three id-marked views into BaseDialogBinding's
 * fields; it performs no view updates. executeBindings only clears the dirty flags, so a rebind
 * requested by invalidateAll changes nothing on screen. setVariable accepts one variable id and
 * hands that value to BindingHelper.bindListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import helper.BindingHelper;
import listener.TimerCallback;

public class DialogBindingImpl extends BaseDialogBinding {

    /**
     * Keys are view resource ids and values are the slots of the bindings array those views fill;
     * slot 0 is left for the tagged root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362321, 1);
        sViewsWithIds.put(2131362322, 2);
        sViewsWithIds.put(2131362319, 3);
    }

    public long mDirtyFlags;

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the tagged root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatEditText) bindings[3]
                , (ImageButton) bindings[1]
                , (TextInputLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to locate the root layout, now that the
        // view is held in a field.
        this.rootLayout.setTag(null);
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
        // Only id 4 is accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            BindingHelper.bindListener(variable);
            setBindingListener(null);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding sets. Any non-zero value makes
            // hasPendingBindings return true until executeBindings resets it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setBindingListener(TimerCallback BindingListener) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
