package unnamed

/**
 * The settings as older versions kept them in preferences, read once when the settings table is
 * created so an update keeps them; a new install reads the defaults.
 */
object PrefsStore {
    fun getOffApp(): String = Numbers.getString("off_app", "0")!!

    fun getOffAppTime(): String = Numbers.getString("off_app_time", "0")!!

    fun getDisplayOrder(): String = Numbers.getString("display_order", "planned")!!

    fun getContentSize(): String = Numbers.getString("content_size", "23")!!

    fun isContentBold(): Boolean = Numbers.getBoolean("content_bold", true)

    fun getVerseCount(): String = Numbers.getString("verse_count", "1")!!

    /** A Bible name, or "없음" (none). */
    fun getShowTogether(): String = Numbers.getString("show_together", "없음")!!

    fun isShowProgress(): Boolean = Numbers.getBoolean("show_progress", false)

    fun isButtonSwap(): Boolean = Numbers.getBoolean("button_swap", false)
}
