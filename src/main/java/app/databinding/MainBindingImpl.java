/*
 * Binds the main screen: it maps sixteen views, wires seven click listeners and routes every click
 * to the MainFragment held in fragment. The constructor builds one ClickHandler per clickable
 * view, each with a source id. invalidateAll sets flag 4, so the first executeBindings attaches
 * those listeners and links the scroll arrow to the recycler list. A click then reaches
 * _internalCallbackOnClick, which reads the current fragment and calls the matching handler, or
 * does nothing if no fragment is set. setFragment marks only flag 1, which executeBindings does
 * not act on, because the listeners look the fragment up at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.intervaltimer.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.intervaltimer.custom.toolbar.CustomToolbar;
import com.meldatro.apps.intervaltimer.ui.main.main.MainFragment;
import com.meldatro.apps.intervaltimer.view.ScrollArrowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import callback.ClickHandler;
import common.utils.ViewUtils;
import viewmodel.IntervalViewModel;

public class MainBindingImpl extends BaseMainBinding implements ClickHandler.ClickListener {

    /**
     * Id-marked views fill slots 9 to 15 of the bindings array. Slots 0 to 8 hold the tagged views
     * whose tags the constructor later clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361960, 9);
        sViewsWithIds.put(2131362277, 10);
        sViewsWithIds.put(2131361889, 11);
        sViewsWithIds.put(2131361945, 12);
        sViewsWithIds.put(2131362435, 13);
        sViewsWithIds.put(2131362436, 14);
        sViewsWithIds.put(2131361864, 15);
    }

    // views

    public final LinearLayout buttonRow;

    /**
     * One listener per clickable view, created once in the constructor and never replaced; each
     * carries the source id that _internalCallbackOnClick switches on.
     */
    public final View.OnClickListener fabListener;
    public final View.OnClickListener rightButtonListener;
    public final View.OnClickListener rowListener;
    public final View.OnClickListener menuListener;
    public final AppCompatButton saveButton;
    public final View.OnClickListener backListener;
    public final View.OnClickListener saveListener;
    public final View.OnClickListener leftButtonListener;
    /**
     * Bit 1 marks a new fragment and bit 4 a full rebind; only bit 4 leads to view changes in
     * executeBindings.
     */
    public long mDirtyFlags;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: nine tagged views plus the seven listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    public MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[15]
                , (ExtendedFloatingActionButton) bindings[7]
                , (AppCompatButton) bindings[1]
                , (AppBarLayout) bindings[11]
                , (CollapsingToolbarLayout) bindings[12]
                , (CoordinatorLayout) bindings[9]
                , (KRecyclerView) bindings[10]
                , (ImageButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ScrollArrowView) bindings[8]
                , (ImageButton) bindings[4]
                , (CustomToolbar) bindings[13]
                , (TextView) bindings[14]);
        // All bits stay set until invalidateAll below narrows the value to 4.
        this.mDirtyFlags = -1L;
        // Clears the binding tags on the nine tagged views once mapBindings has placed them in the
        // array.
        this.fab.setTag(null);
        this.leftButton.setTag(null);
        // buttonRow and saveButton exist only in this class, so they are taken from slots 5 and 6
        // here rather than passed to the base constructor.
        this.buttonRow = (LinearLayout) bindings[5];
        this.buttonRow.setTag(null);
        this.saveButton = (AppCompatButton) bindings[6];
        this.saveButton.setTag(null);
        this.backButton.setTag(null);
        this.rightButton.setTag(null);
        this.contentLayout.setTag(null);
        this.arrowView.setTag(null);
        this.menuButton.setTag(null);
        setRootTag(root);
        // listeners
        rightButtonListener = new ClickHandler(this, 3);
        leftButtonListener = new ClickHandler(this, 1);
        fabListener = new ClickHandler(this, 7);
        saveListener = new ClickHandler(this, 6);
        menuListener = new ClickHandler(this, 4);
        backListener = new ClickHandler(this, 2);
        rowListener = new ClickHandler(this, 5);
        // Must come after the listeners are built, since the rebind it schedules attaches them.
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
        // Id 2 routes to setFragment and id 6 to setViewModel; a value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setFragment((MainFragment) variable);
        } else if (6 == variableId) {
            setViewModel((IntervalViewModel) variable);
        } else {
            // Unknown ids return false and leave the binding untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1; executeBindings ignores bit 1
            // anyway.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setFragment(MainFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Set under the lock shared with executeBindings, so the bit is not lost if binding
            // runs on another thread.
            mDirtyFlags |= 1L;
        }
        // Notifies observers of property 2, the same id setVariable maps to the fragment, then
        // asks for a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(IntervalViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids: 1 leftButton, 5 buttonRow, 6 saveButton and 7 fab add a timer; 2 backButton
        // and 3 rightButton close the screen; 4 menuButton opens the settings.
        switch (sourceId) {
            // In this and every case below, a tap that arrives before setFragment, or after
            // fragment is set to null, falls through without effect.
            case 1: {
                // Reading the field once into a local means the null check and the call see the
                // same object even if setFragment runs in between.
                final MainFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickAddTimer(callbackArg_0);
                }
                break;
            }
            case 2: {
                final MainFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickClose(callbackArg_0);
                }
                break;
            }
            case 3: {
                final MainFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickClose(callbackArg_0);
                }
                break;
            }
            case 4: {
                final MainFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickSetting(callbackArg_0);
                }
                break;
            }
            case 5: {
                final MainFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickAddTimer(callbackArg_0);
                }
                break;
            }
            case 6: {
                final MainFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickAddTimer(callbackArg_0);
                }
                break;
            }
            case 7: {
                final MainFragment Fragment = this.fragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onClickAddTimer(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and clears them in one locked step, so a change made during binding
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs after construction or invalidateAll. A fragment change alone (bit 1) skips it,
        // because the listeners already resolve the fragment when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fab.setOnClickListener(this.fabListener);
            this.leftButton.setOnClickListener(this.leftButtonListener);
            this.buttonRow.setOnClickListener(this.rowListener);
            this.saveButton.setOnClickListener(this.saveListener);
            this.backButton.setOnClickListener(this.backListener);
            this.rightButton.setOnClickListener(this.rightButtonListener);
            // Part of the full rebind, so every later invalidateAll repeats this attach along with
            // the listener assignments.
            ViewUtils.attachArrowView(this.arrowView, this.recyclerView);
            this.menuButton.setOnClickListener(this.menuListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

}
