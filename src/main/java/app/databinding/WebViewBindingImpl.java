/*
 * Binds the web page screen by finding its seven views. Its only binding work is attaching one
 * click listener to the close button on a full rebind. That listener is a ClickHandler whose click
 * reaches _internalCallbackOnClick, which calls the activity's close handler whatever source
 * number arrives. The activity setter marks bit 0x1 and requests a rebind, the view model setter
 * only stores the reference, and the constructor ends with invalidateAll to run the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.intervaltimer.custom.toolbar.CustomToolbar;
import com.meldatro.apps.intervaltimer.ui.webview.WebViewActivity;

public class WebViewBindingImpl extends WebViewBindingBase implements callback.ClickHandler.ClickListener {

    // view ids without bindings, mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits: 1 = activity, 4 = full rebind
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback3;

    static {
        // Indices 2 through 6 come from this id table. Index 0 is the root and index 1 is the
        // close button.
        sViewsWithIds.put(2131362439, 2);
        sViewsWithIds.put(2131362435, 3);
        sViewsWithIds.put(2131362436, 4);
        sViewsWithIds.put(2131362101, 5);
        sViewsWithIds.put(2131362474, 6);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the bindings array size, covering indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = activity, 6 = view model
        if (1 == variableId) {
            setActivity((WebViewActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((webview.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setActivity(WebViewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(webview.WebViewModel ViewModel) {
        // executeBindings does not read this field, so storing it sets no dirty bit and requests
        // no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The source number is ignored: there is only one listener, so every click means close.
        WebViewActivity activity = mActivity;
        if (activity != null) {
            activity.onClickClose(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set mid-pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 alone skips this block, since 0x1 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0 and nothing is observed, so this always returns false.
        return false;
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ProgressBar) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (CustomToolbar) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (WebView) bindings[6]
            );
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source 1 is the only number this binding hands out.
        mCallback3 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }
}
