/*
 * Starts LockScreenService whenever a push message arrives, whatever the message holds, using
 * startForegroundService on Android O and later and startService before that. A failure to start
 * is caught and only printed, so it does not escape the messaging callback. New tokens are only
 * logged, and the other overrides just call super.
 */
package lib.bible.lockservice

import android.content.Intent
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import lib.bible.monitoring.LockScreenService

import unnamed.Logger

class CNRSFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.debug("APPLOG_PUSH", "onMessageReceived : " + remoteMessage)
        try {
            Logger.log("callLockScreenService()")
            val lockIntent = Intent(this, LockScreenService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(lockIntent)
            } else {
                startService(lockIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Logger.info("APPLOG", "onNewToken $s")
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
    }
}
