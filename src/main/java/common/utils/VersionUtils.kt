/*
 * Returns the version name recorded in the app's package info, or an empty string when it has
 * none.
 */
package common.utils

import android.content.Context

object VersionUtils {

    /** The app's version name from its package info. */
    @JvmStatic
    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
