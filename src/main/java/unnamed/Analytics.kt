/*
 * Sends a named event with no parameters to Firebase Analytics, using the application context when
 * none is given.
 */
package unnamed

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a named event to Firebase Analytics.
 */
object Analytics {
    @JvmStatic
    fun logEvent(name: String) = logEvent(AppContextProvider.getAppContext(), name)

    @JvmStatic
    fun logEvent(context: Context, name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }
}
