package unnamed

/** Names of preferences (Numbers) that several classes share. */
object PreferenceKeys {
    fun toggleSettingKey() = "KEY_TOGGLE_SETTING"
}
