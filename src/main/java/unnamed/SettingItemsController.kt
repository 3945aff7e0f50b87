/*
 * Fills four rows of a settings screen (app switch-off, switch-off for alarms, content sort order
 * and unlock word) from AppSettings, and opens a dialog per row to change it. The row layouts must
 * be assigned and setActivity called before bindAll, which looks up each row's icon, title,
 * summary and underline by the same child ids and writes its summary. Each dialog listener writes
 * the choice back to AppSettings and then refreshes only that row's summary. Switch-off deadlines
 * are stored as epoch-millisecond strings built by computeDeadline and turned back into relative
 * text by getOffAppSummaryText.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar
import lib.bible.R
import lib.bible.setting.SettingActivity2

open class SettingItemsController {
    /**
     * Supplies the resources for every summary string; reading it before setActivity throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: SettingActivity2

    open fun setActivity(activity: SettingActivity2) {
        this.activity = activity
    }

    /**
     * Row containers are assigned from outside before binding, while their child views are filled
     * in by the matching bind method.
     */
    open lateinit var itemSortContent: LinearLayout
    open lateinit var itemSortContentIcon: ImageView
    open lateinit var itemSortContentTitle: TextView
    open lateinit var itemSortContentSummary: TextView
    open lateinit var itemSortContentUnderline: View

    open lateinit var itemUnlockWord: LinearLayout
    open lateinit var itemUnlockWordIcon: ImageView
    open lateinit var itemUnlockWordTitle: TextView
    open lateinit var itemUnlockWordSummary: TextView
    open lateinit var itemUnlockWordUnderline: View

    /**
     * Every row uses the same child ids, so lookups are scoped to the row container to reach that
     * row's own views.
     */
    protected fun bindItemSortContent() {
        itemSortContentIcon = itemSortContent.findViewById<View>(R.id.image_item_setting_icon) as ImageView
        itemSortContentTitle = itemSortContent.findViewById<View>(R.id.text_item_setting_title) as TextView
        itemSortContentSummary = itemSortContent.findViewById<View>(R.id.text_item_setting_summary) as TextView
        itemSortContentUnderline = itemSortContent.findViewById(R.id.underline)

        itemSortContentIcon.setImageResource(R.drawable.setting_random)
        itemSortContentTitle.setText(R.string.title_sort_content)
        // Shows null text when the stored display order has no matching title.
        itemSortContentSummary.text = getSortOrderTitle()
    }

    protected fun bindItemUnlockWord() {
        itemUnlockWordIcon = itemUnlockWord.findViewById<View>(R.id.image_item_setting_icon) as ImageView
        itemUnlockWordTitle = itemUnlockWord.findViewById<View>(R.id.text_item_setting_title) as TextView
        itemUnlockWordSummary = itemUnlockWord.findViewById<View>(R.id.text_item_setting_summary) as TextView
        itemUnlockWordUnderline = itemUnlockWord.findViewById(R.id.underline)

        itemUnlockWordIcon.setImageResource(R.drawable.setting_unlock_word)
        itemUnlockWordTitle.setText(R.string.title_unlock_word)
        itemUnlockWordSummary.text = getUnlockWordTitle()
    }

    /**
     * Binds the rows in a fixed order, then calls the onBindFinished hook, which does nothing
     * here.
     */
    open fun bindAll() {
        bindItemOffApp()
        bindItemOffForAlarm()
        bindItemSortContent()
        bindItemUnlockWord()

        onBindFinished()
    }

    protected fun onBindFinished() {}

    private fun getSortOrderTitle(): String? {
        // Keys pair with titles by position: titles[0] belongs to "planned" and titles[1] to
        // "random"; a titles array longer than keys would throw ArrayIndexOutOfBoundsException.
        val keys = arrayOf("planned", "random")
        val titles = activity.resources.getStringArray(R.array.setting_onscreen_show_order_titles)

        val map = HashMap<String, String>()
        for (i in titles.indices) {
            map[keys[i]] = titles[i]
        }

        return map[AppSettings.displayOrder]
    }

    private fun getUnlockWordTitle(): String {
        val type = AppSettings3.getPackageName()

        // Package names containing "quickquran" use their own key set and title array; every other
        // package uses the four-key set below.
        if (type.contains("quickquran")) {
            val keys = arrayOf("Pray", "done", "edit")
            val titles = activity.resources.getStringArray(R.array.titles_unlock_word_quran)

            val map = HashMap<String, String>()
            for (i in titles.indices) {
                map[keys[i]] = titles[i]
            }

            val word = AppSettings.unlockWord
            val title = map[word]
            // A word with no title, or with an empty title, is shown exactly as stored.
            return if (!title.isNullOrEmpty()) title else word
        } else {
            val keys = arrayOf("amen", "hallelujah", "read", "edit")
            val titles = activity.resources.getStringArray(R.array.titles_unlock_word)

            val map = HashMap<String, String>()
            for (i in titles.indices) {
                map[keys[i]] = titles[i]
            }

            val word = AppSettings.unlockWord
            val title = map[word]
            return if (!title.isNullOrEmpty()) title else word
        }
    }

    /**
     * item_off_app
     */
    open lateinit var itemOffApp: LinearLayout
    open lateinit var itemOffAppIcon: ImageView
    open lateinit var itemOffAppTitle: TextView
    open lateinit var itemOffAppSummary: TextView
    open lateinit var itemOffAppUnderline: View

    protected fun bindItemOffApp() {
        itemOffAppIcon = itemOffApp.findViewById<View>(R.id.image_item_setting_icon) as ImageView
        itemOffAppTitle = itemOffApp.findViewById<View>(R.id.text_item_setting_title) as TextView
        itemOffAppSummary = itemOffApp.findViewById<View>(R.id.text_item_setting_summary) as TextView
        itemOffAppUnderline = itemOffApp.findViewById(R.id.underline)

        itemOffAppIcon.setImageResource(R.drawable.setting_off)
        itemOffAppTitle.setText(R.string.title_off_app)
        itemOffAppSummary.text = getOffAppSummaryText()
    }

    open fun showOffAppDialog() {
        val dialog = ValueDialog()
        dialog.setListener(object : ValueDialog.ValueListener {
            override fun onValueChanged(key: String, value: String?) {
                // Stores the chosen key with its deadline so the summary can later tell the preset
                // labels from a pending time.
                AppSettings.setOffApp(key, computeDeadline(key))
                itemOffAppSummary.text = getOffAppSummaryText()
            }
        })
        dialog.show()
    }

    /**
     * Returns local time at hour:minute on the day dayOffset days from today; for example (1, 0,
     * 0) is the coming midnight. The time of day is set before the days are added, and
     * Calendar.add carries over month and year ends.
     */
    fun atTimeMillis(dayOffset: Int, hour: Int, minute: Int): Long {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        cal.add(Calendar.DATE, dayOffset)
        return cal.time.time
    }

    private fun getOffAppSummaryText(): String {
        val key = AppSettings.offAppKey
        val timestamp = AppSettings.offAppTimestamp.toLong()
        val currentTimestamp = System.currentTimeMillis()

        // Preset keys are checked before the timestamp, so "repeat_10" and "repeat_30" keep their
        // fixed labels (indices 4 and 5) even after their deadline has passed.
        if (key == "0") {
            return activity.resources.getStringArray(R.array.items_off_app)[0]
        } else if (key == "repeat_10") {
            return activity.resources.getStringArray(R.array.items_off_app)[4]
        } else if (key == "repeat_30") {
            return activity.resources.getStringArray(R.array.items_off_app)[5]
        } else if (timestamp > currentTimestamp) {
            // Formats the future deadline relative to now at one-minute resolution, with the time
            // of day shown.
            val time = DateUtils.getRelativeDateTimeString(AppContextProvider.getAppContext(), timestamp, 60000, 60000, DateUtils.FORMAT_SHOW_TIME).toString()
            // The config whose current name equals its default name gets the Quran wording of the
            // same message.
            if (AppSettings3.config().currentName() == AppSettings3.config().defaultName()) {
                return activity.resources.getString(R.string.des_app_appear_after_set_time_quran, time)
            } else {
                return activity.resources.getString(R.string.des_app_appear_after_set_time, time)
            }
        } else {
            // A deadline that is zero or already past falls back to the same label as key "0".
            return activity.resources.getStringArray(R.array.items_off_app)[0]
        }
    }

    /**
     * item_off_for_alarm
     */
    open lateinit var itemOffForAlarm: LinearLayout
    open lateinit var itemOffForAlarmIcon: ImageView
    open lateinit var itemOffForAlarmTitle: TextView
    open lateinit var itemOffForAlarmSummary: TextView
    open lateinit var itemOffForAlarmUnderline: View

    protected fun bindItemOffForAlarm() {
        itemOffForAlarmIcon = itemOffForAlarm.findViewById<View>(R.id.image_item_setting_icon) as ImageView
        itemOffForAlarmTitle = itemOffForAlarm.findViewById<View>(R.id.text_item_setting_title) as TextView
        itemOffForAlarmSummary = itemOffForAlarm.findViewById<View>(R.id.text_item_setting_summary) as TextView
        itemOffForAlarmUnderline = itemOffForAlarm.findViewById(R.id.underline)

        itemOffForAlarmIcon.setImageResource(R.drawable.setting_alarm)
        itemOffForAlarmTitle.setText(R.string.setting_turn_off_alarm_title)

        val summary = getAlarmSummaryText()
        // An empty summary hides the view so the row shows only its title; showAlarmDialog repeats
        // this check after the dialog completes.
        if (!TextUtils.isEmpty(summary)) {
            itemOffForAlarmSummary.setVisibility(View.VISIBLE)
            itemOffForAlarmSummary.setText(summary)
        } else {
            itemOffForAlarmSummary.setVisibility(View.GONE)
        }
    }

    open fun showAlarmDialog() {
        val dialog = OffForAlarmsDialog()
        dialog.setOnCompleteListener(object : OffForAlarmsDialog.OnCompleteListener {
            override fun onComplete() {
                val summary = getAlarmSummaryText()
                if (!TextUtils.isEmpty(summary)) {
                    itemOffForAlarmSummary.setVisibility(View.VISIBLE)
                    itemOffForAlarmSummary.setText(summary)
                } else {
                    itemOffForAlarmSummary.setVisibility(View.GONE)
                }
            }
        })
        dialog.show()
    }

    private fun getAlarmSummaryText(): String? {
        val timeInterval = AppSettings.alarmTimeInterval
        val isEnabled = AppSettings.offForAlarm
        // Returns an empty string when the option is off, which callers treat as "hide the
        // summary".
        return if (!isEnabled) "" else timeInterval
    }

    open fun showSortContentDialog() {
        val dialog = TextInputDialog()
        dialog.setListener(object : TextInputDialog.TextInputListener {
            override fun onInputConfirmed(key: String?, value: String?) {
                // Throws NullPointerException if the dialog confirms with a null key. The summary
                // comes from the dialog's value and is not rebuilt by getSortOrderTitle.
                AppSettings.setDisplayOrder(key!!)
                itemSortContentSummary.text = value
            }
        })
        dialog.show()
    }

    open fun showUnlockWordDialog() {
        val dialog = WordUnlockDialog()
        dialog.withListener(object : WordUnlockDialog.WordSelectListener {
            override fun onWordSelected(key: String, value: String?) {
                if (key != null) {
                    // Only the "edit" choice stores the typed value along with the key; other
                    // words store the key alone.
                    if (key == "edit") {
                        AppSettings.setUnlockWord(key, value)
                    } else {
                        AppSettings.setUnlockWord(key)
                    }
                    itemUnlockWordSummary.text = value
                }
            }
        })
        dialog.show()
    }

    /**
     * Returns the deadline as a decimal string of epoch milliseconds, or "0" for no deadline.
     */
    private fun computeDeadline(key: String): String {
        var timeInMillis: Long = 0
        val currentTime = System.currentTimeMillis()
        if (key == "0" || TextUtils.isEmpty(key)) {
            timeInMillis = 0
        } else if (key == "repeat_10") {
            // For example, 10 * 60 * 1000 = 600000 ms, ten minutes from now.
            timeInMillis = currentTime + 10 * 60 * 1000
        } else if (key == "repeat_30") {
            timeInMillis = currentTime + 30 * 60 * 1000
        } else if (key == "today") {
            // Next local midnight, the end of today.
            timeInMillis = atTimeMillis(1, 0, 0)
        } else {
            // Any other key is read as minutes: "60" gives now + 3600000 ms, and a non-numeric key
            // throws NumberFormatException.
            timeInMillis = currentTime + Integer.parseInt(key) * 60 * 1000
        }
        return timeInMillis.toString() + ""
    }
}
