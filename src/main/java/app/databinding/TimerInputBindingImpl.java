/*
 * Binds the timer entry screen: it maps twenty-three views, creates four click listeners and
 * forwards each click to the TimerInputFragment held in fragment. The constructor clears the tags
 * on the six tagged views, builds the listeners with source ids 1 to 4 and calls invalidateAll.
 * That sets flag 4, so the first executeBindings attaches the listeners and links the scroll arrow
 * to the scroll view. _internalCallbackOnClick reads fragment at click time and calls a picker or
 * saveTimer, dropping the click if fragment is null. setFragment sets only flag 1, which no
 * binding step acts on, and setViewModel only stores the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.intervaltimer.custom.toolbar.CustomToolbar;
import com.meldatro.apps.intervaltimer.ui.main.timer.TimerInputFragment;
import com.meldatro.apps.intervaltimer.view.ScrollArrowView;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickHandler;
import common.utils.ViewUtils;
import viewmodel.IntervalViewModel;

public class TimerInputBindingImpl extends BaseTimerInputBinding implements ClickHandler.ClickListener {

    /**
     * View ids map to slots 6 to 22; slots 0 to 5 are the tagged views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361960, 6);
        sViewsWithIds.put(2131362312, 7);
        sViewsWithIds.put(2131362378, 8);
        sViewsWithIds.put(2131362185, 9);
        sViewsWithIds.put(2131362184, 10);
        sViewsWithIds.put(2131362262, 11);
        sViewsWithIds.put(2131362261, 12);
        sViewsWithIds.put(2131362481, 13);
        sViewsWithIds.put(2131362480, 14);
        sViewsWithIds.put(2131362286, 15);
        sViewsWithIds.put(2131362285, 16);
        sViewsWithIds.put(2131362335, 17);
        sViewsWithIds.put(2131362334, 18);
        sViewsWithIds.put(2131362435, 19);
        sViewsWithIds.put(2131362436, 20);
        sViewsWithIds.put(2131362211, 21);
        sViewsWithIds.put(2131361864, 22);
    }

    // listeners
    public final View.OnClickListener restTimeListener;
    public final View.OnClickListener readyTimeListener;
    public final View.OnClickListener doneListener;
    public final View.OnClickListener workTimeListener;
    /**
     * Bit 1 marks a new fragment and bit 4 a full rebind; executeBindings checks only bit 4.
     */
    public long mDirtyFlags;

    public TimerInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-three slots: six tagged views plus the seventeen listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    public TimerInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, so contentLayout at slot 0 is the thirteenth view argument
        // and actionView, at slot 22, is the first.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[22]
                , (CoordinatorLayout) bindings[6]
                , (AppCompatEditText) bindings[10]
                , (TextInputLayout) bindings[9]
                , (LinearLayout) bindings[21]
                , (AppCompatImageButton) bindings[4]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[11]
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[16]
                , (RelativeLayout) bindings[15]
                , (AppCompatTextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ScrollArrowView) bindings[5]
                , (NestedScrollView) bindings[7]
                , (AppCompatEditText) bindings[18]
                , (TextInputLayout) bindings[17]
                , (CardView) bindings[8]
                , (CustomToolbar) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[13]
                , (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags on the six tagged views now that each is held in a field.
        this.doneView.setTag(null);
        this.restTimeView.setTag(null);
        this.setsView.setTag(null);
        this.contentLayout.setTag(null);
        this.arrowView.setTag(null);
        this.workTimeView.setTag(null);
        setRootTag(root);
        // listeners
        restTimeListener = new ClickHandler(this, 3);
        workTimeListener = new ClickHandler(this, 2);
        readyTimeListener = new ClickHandler(this, 1);
        doneListener = new ClickHandler(this, 4);
        // Called last so the listeners exist when the rebind it schedules attaches them.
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
        // Id 2 goes to setFragment and id 6 to setViewModel. Any other id returns false, and a
        // value of the wrong type throws at the cast.
        if (2 == variableId) {
            setFragment((TimerInputFragment) variable);
        } else if (6 == variableId) {
            setViewModel((IntervalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending bit 1, which executeBindings would ignore anyway.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setFragment(TimerInputFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Locked so the bit is not lost if executeBindings is swapping the flags on another
            // thread.
            mDirtyFlags |= 1L;
        }
        // Property 2 matches the variable id that setVariable routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(IntervalViewModel ViewModel) {
        // Only stores the reference; no dirty bit, notification or rebind follows.
        this.viewModel = ViewModel;
    }

    /**
     * Each case copies fragment to a local before the null test, so a concurrent setFragment
     * cannot clear it between the test and the call; clicks made before a fragment is set are
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source id 1 opens the ready-time picker, 2 the work-time picker and 3 the rest-time
            // picker, while 4 saves the timer.
            case 1: {
                final TimerInputFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.showReadyTimePicker(callbackArg_0);
                }
                break;
            }
            case 2: {
                final TimerInputFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.showWorkTimePicker(callbackArg_0);
                }
                break;
            }
            case 3: {
                final TimerInputFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.showRestTimePicker(callbackArg_0);
                }
                break;
            }
            case 4: {
                final TimerInputFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    // saveTimer receives the tapped view, doneView, as its argument.
                    Fragment.saveTimer(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags out under the lock, so a change arriving during binding leaves a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets this bit, so the listeners are attached after construction and
        // after each later invalidateAll, never by setFragment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.doneView.setOnClickListener(this.doneListener);
            this.restTimeView.setOnClickListener(this.readyTimeListener);
            this.setsView.setOnClickListener(this.restTimeListener);
            ViewUtils.attachArrowViewToScrollView(this.arrowView, this.scrollView);
            this.workTimeView.setOnClickListener(this.workTimeListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so returning false means field changes never schedule a
        // rebind.
        return false;
    }

}
