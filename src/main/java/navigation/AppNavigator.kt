/*
 * Tracks the activity in front through a weak reference, so a finished activity can still be
 * collected. init must run first: it records the activity and registers lifecycle callbacks with
 * its application. From then on, each create or resume replaces the reference. getDisplayLanguage
 * reads the chosen tag from preferences through that application.
 */
package navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import common.utils.PrefUtils
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Knows the activity in front. init is called by the app's activities; from then on the
 * activity lifecycle callbacks keep the current one.
 */
object AppNavigator : Application.ActivityLifecycleCallbacks {
    @JvmField
    val instance: AppNavigator = this

    private var currentActivity: WeakReference<Activity>? = null
    private var registered: Application? = null

    fun init(activity: Activity) {
        currentActivity = WeakReference(activity)
        // The callbacks are registered only when the application changes, so init from every
        // activity never registers them twice.
        if (registered !== activity.application) {
            registered?.unregisterActivityLifecycleCallbacks(this)
            activity.application.registerActivityLifecycleCallbacks(this)
            registered = activity.application
        }
    }

    fun getCurrentActivity(): Activity? = currentActivity?.get()

    /** The name of the language the app shows, in that language. */
    fun getDisplayLanguage(): String {
        val context = registered ?: return Locale.getDefault().displayLanguage
        val tag = PrefUtils.INSTANCE.getString(context, "LANGUAGE", "")
        // An empty LANGUAGE follows the device locale. A tag such as "fr" gives "français", the
        // name written in its own language.
        val locale = if (tag.isEmpty()) Locale.getDefault() else Locale.forLanguageTag(tag)
        return locale.getDisplayLanguage(locale)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the activity being tracked clears the reference, so destroying an older activity
        // never wipes a newer one that has already resumed.
        if (currentActivity?.get() === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
