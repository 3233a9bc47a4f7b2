/*
 * Measures the soft keyboard from the decor view's root window insets on every global layout pass.
 * It tells its one listener only when the height differs from the last one reported. Building the
 * helper starts the watching, and reset forces a fresh report. release detaches the layout
 * listener and drops the activity, view and listener, so no later layout pass reaches anyone.
 */
package keyboard

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Watches the activity window's layout passes and reports to the listener each time the soft
 * keyboard's height, read from the window insets, changes.
 */
class KeyboardHelper(private var activity: Activity?) : ViewTreeObserver.OnGlobalLayoutListener {

    private var listener: KeyboardHeightListener? = null
    private var decorView: View? = activity?.window?.decorView
    /**
     * A computed height is never below 0, so -1 always differs from it and the first layout pass
     * always reports.
     */
    private var lastKeyboardHeight = -1

    init {
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    fun setListener(listener: KeyboardHeightListener?) {
        this.listener = listener
    }

    /** Takes the current keyboard height as the new starting point. */
    fun reset() {
        lastKeyboardHeight = -1
        onGlobalLayout()
    }

    /** Stops watching the window; the helper reports nothing afterwards. */
    fun release() {
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        decorView = null
        activity = null
        listener = null
    }

    override fun onGlobalLayout() {
        val view = decorView ?: return
        val insets = ViewCompat.getRootWindowInsets(view)
        val bottomHeight = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        val imeHeight = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        // Taking the bar off the IME inset gives the height above the bar, for example 900 - 126 =
        // 774. A closed keyboard gives 0 - 126, which is clamped to 0.
        val keyboardHeight = (imeHeight - bottomHeight).coerceAtLeast(0)
        if (keyboardHeight == lastKeyboardHeight) return
        lastKeyboardHeight = keyboardHeight
        listener?.onKeyboardHeightChanged(keyboardHeight, bottomHeight)
    }
}
