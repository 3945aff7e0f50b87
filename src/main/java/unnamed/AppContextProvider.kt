package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

/**
 * The application object's base: holds the application context for code that has none, and hosts
 * the app-open ad.
 */
open class AppContextProvider : Application() {

    interface OpenAdListener {
        fun onShowAdComplete()
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    /** No app-open ad is served to this build (the ad SDK is a stand-in), so the flow goes on at once. */
    fun showAppOpenAd(activity: Activity, listener: OpenAdListener, config: OpenAdConfig.AppOpenConfig?) {
        listener.onShowAdComplete()
    }

    companion object {
        /** The system's configuration change (e.g. the locale): the lock service rebuilds its review notification. */
        const val ACTION_CONFIG_CHANGED = Intent.ACTION_CONFIGURATION_CHANGED
        const val ACTION_NEXT_REVIEW = "lib.bible.action.NEXT_REVIEW"
        const val ACTION_SHOW_REVIEW = "lib.bible.action.SHOW_REVIEW"

        /** The action BGActivity hands on to: the lock screen filters it. */
        const val launchAction = "lib.bible.action.LAUNCH"

        /** Whether reading history is written, as remote config says; written by BaseActivity2. */
        var flagWriteHistory = true

        /** The Android Go compatibility default, until remote config says otherwise. */
        const val compatibleDefault = false

        private lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
