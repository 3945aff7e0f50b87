/*
 * Reads the installed version name and package name through the app context from
 * AppContextProvider, and returns a top activity from AppContext. It also keeps the last activity
 * passed to updateCurrentActivity and forwards that activity to ToastUtil.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager

open class AppInfoHelper {

    var currentActivity: Activity? = null
        private set

    fun getVersionName(): String? {
        var versionName = ""
        val context = AppContextProvider.getAppContext()

        // An unknown package or a null versionName both leave the empty string, so callers get ""
        // rather than null on failure.
        try {
            versionName =
                context.packageManager.getPackageInfo(context.getPackageName(), 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return versionName
    }

    fun getTopActivity(): Activity {
        return AppContext.getActivity()
    }

    fun getPackageName2(): String {
        return AppContextProvider.getAppContext().getPackageName()
    }

    fun updateCurrentActivity(activity: Activity) {
        this.currentActivity = activity

        ToastUtil.setActivity(activity)
    }

}
