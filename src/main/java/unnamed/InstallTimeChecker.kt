/*
 * Decides from PackageManager timestamps whether a package was first installed, or last updated,
 * within the past hour.
 */
package unnamed

import android.content.pm.PackageManager

class InstallTimeChecker {
    companion object {
        fun isRecentInstall(packageManager: PackageManager, packageName: String): Boolean {
            val installTimeMillis = System.currentTimeMillis() - packageManager.getPackageInfo(packageName, 0).firstInstallTime
            val updateTimeMillis = System.currentTimeMillis() - packageManager.getPackageInfo(packageName, 0).lastUpdateTime
            // Recent when installed or updated less than an hour ago.
            if (installTimeMillis >= 1000 * 60 * 60) {
                // Example: a package installed two days ago but updated ten minutes ago still
                // counts as recent.
                return updateTimeMillis < 1000 * 60 * 60
            }
            return true
        }
    }
}
