package unnamed

import android.app.Activity

/**
 * The application object's middle layer: whether the lock screen or the app is showing, the
 * lock screen's lifecycle state, and the activity in front.
 */
open class AppContext : AppContextProvider() {
    enum class Mode { APP_MODE, LOCK_MODE }

    enum class State { RESUME, BACKGROUND, DESTROY }

    fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    companion object {
        var mode = Mode.APP_MODE
        var state = State.DESTROY

        /** The notification channel of the full-screen lock-screen intent. */
        const val channelId = "lib.bible.FULLSCREEN"

        private lateinit var currentActivity: Activity

        /** The activity in front; there is one once the first screen resumed. */
        @JvmStatic
        fun getActivity(): Activity = currentActivity
    }
}
