/*
 * Lets one listener serve many views. Each view gets its own ClickHandler with a source id, and
 * onClick forwards that id with the clicked view so the listener can tell the views apart.
 */
package callback;

import android.view.View;

/**
 * A click listener that hands the click to a binding with the id of its source view.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
