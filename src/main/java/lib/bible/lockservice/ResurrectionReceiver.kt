/*
 * On each broadcast it arrives, logs Firebase Analytics events recording whether the app may post
 * notifications and draw overlays, and then calls setWifiSetting. Each broadcast sends exactly one
 * notification event and one overlay event, and every event is tagged with the package name.
 */
package lib.bible.lockservice

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

import com.google.firebase.analytics.FirebaseAnalytics

import unnamed.AppContextProvider
import unnamed.AppSettings3

public class ResurrectionReceiver : BroadcastReceiver() {

    /**
     * Uses the app context because no receiver context exists before onReceive; taken at first use,
     * as a host may make the receiver before the application's onCreate.
     */
    val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(AppContextProvider.getAppContext())
    }

    /**
     * Returns true only if notifications are enabled and, on Android O and later, no channel has
     * IMPORTANCE_NONE; below O the app-level switch decides alone.
     */
    public fun isNotificationAllowed(notificationManager: NotificationManagerCompat): Boolean {
        if (notificationManager.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Any muted channel counts as notifications being off
                return notificationManager.notificationChannels.find {
                    it.importance == NotificationManager.IMPORTANCE_NONE
                } == null
            }
            return true
        }
        return false
    }

    public fun logAnalyticsEvent(eventName: String) {
        val bundle = Bundle()
        bundle.putString("PACKAGE", AppContextProvider.getAppContext().packageName)
        analytics.logEvent(eventName, bundle)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = NotificationManagerCompat.from(context.getApplicationContext())
        if (isNotificationAllowed(notificationManager)) {
            logAnalyticsEvent("updated_noti_on")
        } else {
            logAnalyticsEvent("updated_noti_off")
        }

        // Up to Android P no overlay check is made and updated_draw_old is logged; canDrawOverlays
        // is called only on later versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            logAnalyticsEvent("updated_draw_old")
        } else if (Settings.canDrawOverlays(AppContextProvider.getAppContext())) {
            logAnalyticsEvent("updated_draw_on")
        } else {
            logAnalyticsEvent("updated_draw_off")
        }
        AppSettings3.instance.setWifiSetting()
    }
}
