package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * AppContextProvider.ACTION_CONFIG_CHANGED, the system's configuration change (e.g. the locale):
 * the lock-screen service's review notification is built again in the app's language. Registered
 * by LockScreenService.
 */
class ConfigChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.log("ConfigChangeReceiver onReceive() action : " + intent.action)
        NotificationHelper.notifyReview(context)
    }
}
