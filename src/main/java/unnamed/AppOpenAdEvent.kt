package unnamed

/** EventBus event: the app-open ad's state (-1 idle, 0 failed, 1 loaded, 2 shown). */
class AppOpenAdEvent(private val state: Int, private val label: String) {
    fun state() = state

    fun label() = label
}
