/*
 * Binds the native ad layout: mainLayout is the tagged root at slot 0, and the other fifteen views
 * are found by id and then handed to BaseNativeAdBinding in its parameter order. The binding has
 * one variable, the NativeAdCallback, which setVariable stores through setCallback without
 * scheduling a rebind. executeBindings writes nothing to the views and only clears the dirty flag,
 * so the ad views keep whatever state other code gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import listener.NativeAdCallback;

public class NativeAdBindingImpl extends BaseNativeAdBinding {

    /**
     * Fifteen view ids, each mapped to its own slot from 1 to 15.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362189, 1);
        sViewsWithIds.put(2131362378, 2);
        sViewsWithIds.put(2131362270, 3);
        sViewsWithIds.put(2131362271, 4);
        sViewsWithIds.put(2131362183, 5);
        sViewsWithIds.put(2131362205, 6);
        sViewsWithIds.put(2131361871, 7);
        sViewsWithIds.put(2131362260, 8);
        sViewsWithIds.put(2131362190, 9);
        sViewsWithIds.put(2131362074, 10);
        sViewsWithIds.put(2131361863, 11);
        sViewsWithIds.put(2131362188, 12);
        sViewsWithIds.put(2131362187, 13);
        sViewsWithIds.put(2131361957, 14);
        sViewsWithIds.put(2131362100, 15);
    }

    public long mDirtyFlags;

    public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the tagged root plus the fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id table, not the base constructor's parameter order; for
        // example slot 1, the NativeAdView, is the ninth view argument.
        super(bindingComponent, root, 0
                , (AdChoicesView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (ImageView) bindings[10]
                , (ProgressBar) bindings[15]
                , (ConstraintLayout) bindings[5]
                , (Button) bindings[13]
                , (LinearLayout) bindings[12]
                , (NativeAdView) bindings[1]
                , (MediaView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mainLayout.setTag(null);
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
        // Id 4 is the only one accepted; a value that is not a NativeAdCallback throws at the
        // cast.
        if (4 == variableId) {
            setCallback((NativeAdCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 keeps hasPendingBindings true until the scheduled rebind clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setCallback(NativeAdCallback Callback) {
        // Plain assignment: no dirty bit, no notifyPropertyChanged and no rebind, unlike
        // setFragment in the screen bindings.
        this.callback = Callback;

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
