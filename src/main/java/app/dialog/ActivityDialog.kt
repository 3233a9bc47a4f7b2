/*
 * Ties a Dialog to an Activity and to a DialogLifecycleCallbacks that show registers with the
 * application. The callbacks are kept in an AtomicReference, so whichever fail call runs first
 * takes them and unregisters them once. The companion getters expose the private state to code
 * outside this class.
 */
package app.dialog

import android.app.Activity
import android.app.Application
import android.app.Dialog
import java.util.concurrent.atomic.AtomicReference

/**
 * A dialog tied to the activity it is shown on. [DialogLifecycleCallbacks] moves it to the recreated
 * activity on a configuration change and, when the activity really ends, [fail]s it to the caller's
 * [onError].
 */
class ActivityDialog(
    private val activity: Activity,
    private var dialog: Dialog?,
    private val activityListener: ActivityListener?,
    private val onError: (DialogError) -> Unit
) {
    /** Told the new activity when the dialog moves to a recreated one. */
    fun interface ActivityListener {
        fun setActivity(activity: Activity)
    }

    @JvmField
    var isShowing = false

    private val application: Application = activity.application

    private val callbacksReference = AtomicReference<DialogLifecycleCallbacks?>()

    /**
     * fail can only unregister what show stored, since show creates the callbacks.
     */
    fun show() {
        val callbacks = DialogLifecycleCallbacks(this, activity)
        application.registerActivityLifecycleCallbacks(callbacks)
        callbacksReference.set(callbacks)
        isShowing = true
        dialog?.show()
    }

    fun fail(error: DialogError) {
        // getAndSet(null) makes the unregistering happen at most once, even when fail runs again.
        callbacksReference.getAndSet(null)?.unregister()
        isShowing = false
        dialog?.dismiss()
        // With the dialog dropped, a later show registers callbacks and sets isShowing but shows
        // nothing.
        dialog = null
        onError(error)
    }

    companion object {
        @JvmStatic
        fun getDialog(activityDialog: ActivityDialog): Dialog? = activityDialog.dialog

        @JvmStatic
        fun getActivityListener(activityDialog: ActivityDialog): ActivityListener? = activityDialog.activityListener

        @JvmStatic
        fun getCallbacksReference(activityDialog: ActivityDialog): AtomicReference<DialogLifecycleCallbacks?> =
            activityDialog.callbacksReference

        @JvmStatic
        fun getApplication(activityDialog: ActivityDialog): Application = activityDialog.application
    }
}
