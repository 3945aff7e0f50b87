/*
 * Shows today's and total reading counts in two text views. initialize styles the layout and
 * fonts, then refreshes the counts. All three views are lateinit and must be assigned before
 * initialize runs.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import java.text.DecimalFormat
import lib.bible.setting.SettingActivity2

open class RecordCounter {

    @JvmField
    protected var totalCount: String = "0"

    @JvmField
    protected var todayCount: String = "0"

    open lateinit var layout_my_record: LinearLayout

    open lateinit var text_today: TextView

    open lateinit var text_total: TextView

    fun applyStyle() {
        layout_my_record.setBackgroundColor(ThemeManager.appBarColor)
        FontUtil.setFont(text_today, "font/Barlow-Bold.ttf")
        FontUtil.setFont(text_total, "font/Barlow-Bold.ttf")
    }

    open fun initialize() {
        applyStyle()
        refreshCounts()
    }

    open fun updateViews() {
        // The grouping pattern puts separators every three digits, so 1234567 shows as 1,234,567.
        val df = DecimalFormat("###,###")
        text_today.text = df.format(todayCount.toInt())
        text_total.text = df.format(totalCount.toLong())
    }

    /**
     * Adds the current session's count to the saved today and total counts
     * and shows the results.
     */
    open fun refreshCounts() {
        val todaySaved = ReadingProgress.todayCount
        val totalSaved = ReadingProgress.totalCount
        val sessionDelta = AppSettings.verseCount
        // Each saved value must parse as an Int. For example, 10 saved today plus 3 this session
        // stores "13" and displays 13.
        todayCount = (todaySaved.toInt() + sessionDelta).toString()
        totalCount = (totalSaved.toInt() + sessionDelta).toString()
        updateViews()
    }

    open fun bindActivity(activity: SettingActivity2) {
        // Default implementation - can be overridden
    }

}
