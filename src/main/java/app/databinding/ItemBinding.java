/*
 * Binds a timer row. The constructor resolves ten views through mapBindings, attaches five
 * ClickHandler listeners that call back into _internalCallbackOnClick, and marks everything dirty.
 * Setting an item sets bit 1 and requests a rebind; executeBindings later takes and clears the
 * dirty bits under the lock and applies only the parts they name. The holder and the view model
 * are plain fields read at click time, so changing them never triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.intervaltimer.R;

import app.timer.entity.TimerInfo;
import app.ui.interval.IintervalViewModel;
import app.ui.interval.IntervalViewHolder;
import callback.ClickHandler;

/**
 * Binds a row of the timer list (layout item). Variables: 3 item (its favourite selects the star),
 * 5 viewHolder (every click goes to it), 6 viewModel (only stored). The texts are set by the holder.
 */
public class ItemBinding extends ViewDataBinding implements ClickHandler.ClickListener {

    /**
     * Maps a view id to its slot in the bindings array. Slots 5 to 9 are found this way; slots 0 to
     * 4 are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // E.g. the view with id set_count_text lands in bindings[9] and so in setCountText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.ready_time_text, 6);
        sViewsWithIds.put(R.id.work_time_text, 7);
        sViewsWithIds.put(R.id.rest_time_text, 8);
        sViewsWithIds.put(R.id.set_count_text, 9);
    }

    public final FrameLayout itemLayout;
    public final LinearLayout contentLayout;
    public final AppCompatImageView favoriteCheck;
    public final ImageButton editIb;
    public final ImageButton deleteIb;
    public final TextView nameText;
    public final TextView readyTimeText;
    public final TextView workTimeText;
    public final TextView restTimeText;
    public final TextView setCountText;

    public TimerInfo item;
    public IntervalViewHolder viewHolder;
    public IintervalViewModel viewModel;

    public final View.OnClickListener itemLayoutListener;
    public final View.OnClickListener contentLayoutListener;
    public final View.OnClickListener favoriteListener;
    public final View.OnClickListener editListener;
    public final View.OnClickListener deleteListener;
    /**
     * Guarded by this instance's lock: the setters and invalidateAll set bits, and executeBindings
     * takes and zeroes them.
     */
    public long mDirtyFlags;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the bindings array size, covering indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that this layout observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.itemLayout = (FrameLayout) bindings[0];
        this.contentLayout = (LinearLayout) bindings[1];
        this.favoriteCheck = (AppCompatImageView) bindings[2];
        this.editIb = (ImageButton) bindings[3];
        this.deleteIb = (ImageButton) bindings[4];
        this.nameText = (TextView) bindings[5];
        this.readyTimeText = (TextView) bindings[6];
        this.workTimeText = (TextView) bindings[7];
        this.restTimeText = (TextView) bindings[8];
        this.setCountText = (TextView) bindings[9];
        // -1 sets every bit until invalidateAll below narrows the flags to 3.
        this.mDirtyFlags = -1L;
        // The views found by their layout tags; the tags are cleared once the views are held.
        this.itemLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.favoriteCheck.setTag(null);
        this.editIb.setTag(null);
        this.deleteIb.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // listeners
        itemLayoutListener = new ClickHandler(this, 1);
        contentLayoutListener = new ClickHandler(this, 2);
        favoriteListener = new ClickHandler(this, 3);
        editListener = new ClickHandler(this, 4);
        deleteListener = new ClickHandler(this, 5);
        // Schedules the first bind, which applies the favourite state and attaches the five
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a flag set on another thread is
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 3, 5 and 6 apply to this layout; any other id returns false.
        boolean variableSet = true;
        // A variable of the wrong type for its id throws ClassCastException at the cast.
        if (3 == variableId) {
            setItem((TimerInfo) variable);
        } else if (5 == variableId) {
            setViewHolder((IntervalViewHolder) variable);
        } else if (6 == variableId) {
            setViewModel((IintervalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1: item, bit 2: listeners.
            mDirtyFlags = 3L;
        }
        requestRebind();
    }

    public void setItem(TimerInfo item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setters called in a row lead to one bind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /** Only stored: the click handlers read it when a view is clicked. */
    public void setViewHolder(IntervalViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /** Only stored: nothing in the layout reads it. */
    public void setViewModel(IintervalViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Source ids: 1 itemLayout shows the long-press hint, 2 contentLayout starts the timer,
     * 3 favoriteCheck toggles the favourite, 4 editIb opens the editor, 5 deleteIb asks to delete.
     * A null holder makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same holder even if
        // setViewHolder runs in between.
        final IntervalViewHolder holder = this.viewHolder;
        if (holder == null) {
            return;
        }
        // An unknown source id matches no case and does nothing.
        switch (sourceId) {
            case 1:
                holder.showMessage(callbackArg_0);
                break;
            case 2:
                holder.startTimer(callbackArg_0);
                break;
            case 3:
                holder.toggleCheck(callbackArg_0);
                break;
            case 4:
                holder.openEditor(callbackArg_0);
                break;
            case 5:
                holder.showDeleteDialog(callbackArg_0);
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are taken and zeroed under the lock, a setter that runs during the
            // bind marks them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A stored favourite (its time, not 0) selects the star.
        if ((dirtyFlags & 0x1L) != 0) {
            final TimerInfo item = this.item;
            // E.g. a favourite of 0 or a null item clears the selection; any other value, a
            // negative one too, selects the star.
            this.favoriteCheck.setSelected(item != null && item.getFavorite() != 0L);
        }

        // Only construction and invalidateAll set bit 2, so the listeners are attached once rather
        // than on every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemLayout.setOnClickListener(this.itemLayoutListener);
            this.contentLayout.setOnClickListener(this.contentLayoutListener);
            this.favoriteCheck.setOnClickListener(this.favoriteListener);
            this.editIb.setOnClickListener(this.editListener);
            this.deleteIb.setOnClickListener(this.deleteListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to apply.
        return false;
    }
}
