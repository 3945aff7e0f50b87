package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Apps added, removed or replaced while the lock-screen service runs; registered by
 * LockScreenService. Nothing in the app depends on them, so they are only logged.
 */
class PackageChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.log("PackageChangeReceiver onReceive() action : " + intent.action + " " + intent.data)
    }
}
