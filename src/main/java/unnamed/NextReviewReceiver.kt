package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The review notification's Next button (AppContextProvider.ACTION_NEXT_REVIEW): posts the
 * notification again with another saved verse. Registered by LockScreenService.
 */
class NextReviewReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.log("NextReviewReceiver onReceive() action : " + intent.action)
        NotificationHelper.notifyReview(context)
    }
}
