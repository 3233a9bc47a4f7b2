/*
 * Binds the timer screen layout by finding its views and wiring six buttons to numbered click
 * handlers that call TimeTimerActivity methods. No text or value is bound: executeBindings only
 * attaches listeners, and only when the full-rebind bit 0x4 is set. Setting the activity marks bit
 * 0x1 and requests a rebind, but that bit alone changes no view because the listeners look up
 * mActivity when clicked. The constructor must end with invalidateAll so the first pass attaches
 * the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.intervaltimer.ui.timer.TimeTimerActivity;

public class TimeTimerBindingImpl extends TimeTimerBindingBase implements callback.ClickHandler.ClickListener {

    // view ids without bindings, mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits: 1 = activity, 4 = full rebind
    public long mDirtyFlags = -1L;
    /**
     * Six listeners, each a ClickHandler with a source number from 1 to 6 that does not follow the
     * field suffix. For example, mCallback6 carries source 1 (full screen).
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    static {
        // Indices 7 through 29 come from this id table. Indices 0 through 6 are the root and the
        // six clickable views, whose tags the constructor clears.
        sViewsWithIds.put(2131361955, 7);
        sViewsWithIds.put(2131361901, 8);
        sViewsWithIds.put(2131362419, 9);
        sViewsWithIds.put(2131362423, 10);
        sViewsWithIds.put(2131362262, 11);
        sViewsWithIds.put(2131362264, 12);
        sViewsWithIds.put(2131362481, 13);
        sViewsWithIds.put(2131362483, 14);
        sViewsWithIds.put(2131362286, 15);
        sViewsWithIds.put(2131362288, 16);
        sViewsWithIds.put(2131362021, 17);
        sViewsWithIds.put(2131362336, 18);
        sViewsWithIds.put(2131362424, 19);
        sViewsWithIds.put(2131362263, 20);
        sViewsWithIds.put(2131362265, 21);
        sViewsWithIds.put(2131362482, 22);
        sViewsWithIds.put(2131362484, 23);
        sViewsWithIds.put(2131362287, 24);
        sViewsWithIds.put(2131362289, 25);
        sViewsWithIds.put(2131362022, 26);
        sViewsWithIds.put(2131362337, 27);
        sViewsWithIds.put(2131362420, 28);
        sViewsWithIds.put(2131362147, 29);
    }

    public TimeTimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 is the bindings array size, covering indices 0 through 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 1 or 6 returns false.
        boolean variableSet = true;
        // variable ids: 1 = activity, 6 = timer view model
        if (1 == variableId) {
            setActivity((TimeTimerActivity) variable);
        }
        else if (6 == variableId) {
            setTimerViewModel((viewmodel.IntervalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 rather than OR-ing, so a pending 0x1 is dropped. executeBindings tests
            // no bit but 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setActivity(TimeTimerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings (0x1 & 0x4 = 0), so the rebind this
            // triggers touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setTimerViewModel(viewmodel.IntervalViewModel TimerViewModel) {
        // executeBindings does not read this field, so storing it sets no dirty bit and requests
        // no rebind.
        this.mTimerViewModel = TimerViewModel;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mActivity into a local before the null check. An unknown source falls to
        // default and does nothing.
        switch (sourceId) {
            case 1: {
                TimeTimerActivity activity = mActivity;
                if (activity != null) {
                    // Source 1 comes from mCallback6, the listener on fullScreenBtn.
                    activity.onClickFullScreen(callbackArg_0);
                }
                break;
            }
            case 2: {
                TimeTimerActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickRotate(callbackArg_0);
                }
                break;
            }
            case 3: {
                TimeTimerActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickExit(callbackArg_0);
                }
                break;
            }
            case 4: {
                TimeTimerActivity activity = mActivity;
                if (activity != null) {
                    // Source 4 comes from mCallback3, the listener on startPauseBtn.
                    activity.onClickTimeStartPause(callbackArg_0);
                }
                break;
            }
            case 5: {
                TimeTimerActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickTimeStop(callbackArg_0);
                }
                break;
            }
            case 6: {
                TimeTimerActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickTimeTextVisibleInvisible(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so bits set during the pass survive for the next
            // one.
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners; once attached, they stay in place across later
        // passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.exitButton.setOnClickListener(mCallback2);
            this.rotateBtn.setOnClickListener(mCallback1);
            this.startPauseBtn.setOnClickListener(mCallback3);
            this.timeStopButton.setOnClickListener(mCallback4);
            this.timeVisibleBtn.setOnClickListener(mCallback5);
            this.fullScreenBtn.setOnClickListener(mCallback6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also returns true while only bit 0x1 is pending, even though that bit updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0 and nothing is observed, so this always reports no change.
        return false;
    }

    public TimeTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count. For example, index 29 becomes bottomLayout and
        // index 1 becomes the full-screen View.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (AppCompatImageButton) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[26]
            , (ConstraintLayout) bindings[29]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[25]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageButton) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[27]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[28]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[19]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[5]
            , (AppCompatImageButton) bindings[6]
            , (View) bindings[1]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[23]
            );
        // Clears the tags on the root and the six button views once mapping is done; setRootTag
        // then ties the root to this binding.
        this.exitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.rotateBtn.setTag(null);
        this.startPauseBtn.setTag(null);
        this.timeStopButton.setTag(null);
        this.timeVisibleBtn.setTag(null);
        this.fullScreenBtn.setTag(null);
        setRootTag(root);
        // For example, mCallback4 carries 5, so a click on timeStopButton reaches onClickTimeStop.
        mCallback4 = new callback.ClickHandler(this, 5);
        mCallback2 = new callback.ClickHandler(this, 3);
        mCallback6 = new callback.ClickHandler(this, 1);
        mCallback5 = new callback.ClickHandler(this, 6);
        mCallback3 = new callback.ClickHandler(this, 4);
        mCallback1 = new callback.ClickHandler(this, 2);
        // Runs last, after every listener exists, because the full rebind it marks attaches them
        // all.
        invalidateAll();
    }
}
