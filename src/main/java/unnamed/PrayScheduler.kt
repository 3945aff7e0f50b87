package unnamed

/**
 * Reports a change of a prayer delivery switch (e.g. "delivery_switch_count_152") to analytics, as
 * UserDBHelper.setPrayCount does for the category switches. The switch itself is stored by the
 * caller.
 */
object PrayScheduler {
    @JvmStatic
    fun setEnabled(key: String, enabled: Boolean) {
        Analytics.logEvent(if (enabled) key else "${key}_off")
    }
}
