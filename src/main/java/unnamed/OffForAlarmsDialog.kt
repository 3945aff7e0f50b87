/*
 * A dialog that edits an "off for alarms" flag and an HH:MM start/end window kept in AppSettings.
 * onCreate binds the views. onAttachedToWindow then fills the fields from settings, installs the
 * text watchers, the checkbox guard and the OK handler, and applies theme colours. While the user
 * types, the watchers insert a colon after two hour digits. When one field reaches five
 * characters, they rewrite the other field so the window stays positive and no longer than one
 * hour. OK saves only when both fields have five characters, then notifies the listener.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import java.util.Calendar
import java.util.Date
import lib.bible.R

open class OffForAlarmsDialog : BaseDialog() {
    private lateinit var layoutTitle: LinearLayout
    private lateinit var underline: View
    private lateinit var editStartTime: EditText
    private lateinit var editEndTime: EditText
    private lateinit var checkAlarm: CheckBox
    private lateinit var buttonOk: Button

    /**
     * Optional; it is called only after the settings have been saved.
     */
    private var listener: OnCompleteListener? = null

    /**
     * These snapshots are taken in beforeTextChanged. onTextChanged uses them to tell typing from
     * deleting and as the text to restore when input is rejected.
     */
    private var startTimeText: String? = null
    private var endTimeText: String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.setupFields()

        this.bindOkButton()

        this.applyTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting_off_for_alarms)

        val bg = findViewById<LinearLayout>(R.id.bg)
        this.layoutTitle = findViewById(R.id.layout_title)
        val textTitle = findViewById<TextView>(R.id.text_title)
        this.underline = findViewById(R.id.underline)
        val textTime = findViewById<TextView>(R.id.text_time)
        this.editStartTime = findViewById(R.id.edit_start_time)
        this.editEndTime = findViewById(R.id.edit_end_time)
        this.checkAlarm = findViewById(R.id.check_alarm)
        this.buttonOk = findViewById(R.id.button_ok)
    }

    private fun setupFields() {
        // Removing before adding means that a second attach does not register the same watcher
        // twice, which would run the auto-format twice per keystroke.
        this.editStartTime.removeTextChangedListener(this.startTimeWatcher)
        this.editEndTime.removeTextChangedListener(this.endTimeWatcher)
        this.editStartTime.addTextChangedListener(this.startTimeWatcher)
        this.editEndTime.addTextChangedListener(this.endTimeWatcher)

        // The box cannot stay ticked unless both fields hold five characters. Otherwise it shows
        // the error toast and unticks itself.
        this.checkAlarm.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            if (isChecked && !isInputComplete()) {
                Toast.makeText(AppContextProvider.getAppContext(), R.string.error_invaild_time, Toast.LENGTH_LONG)
                    .show()
                checkAlarm.isChecked = false
            }
        }

        // The stored interval is read as two HH:MM halves with one separator character at index 5,
        // for example "22:00" and "23:00" from 11 characters. A shorter string makes substring
        // throw.
        val timeInterval = AppSettings.alarmTimeInterval
        val startTime = timeInterval.substring(0, 5)
        val endTime = timeInterval.substring(6, 11)

        // The watchers are already attached, so these setText calls run through them. Setting the
        // start can rewrite the end field, and the next line then replaces it with the stored end
        // time.
        this.editStartTime.setText(startTime)
        this.editEndTime.setText(endTime)

        checkAlarm.isChecked = AppSettings.offForAlarm
    }

    private fun bindOkButton() {
        this.buttonOk.setOnClickListener {
            // The dialog closes before saving. When a field is incomplete it shows a toast and
            // stays open.
            if (this.isInputComplete()) {
                this.dismiss()
                this.saveAndClose()
            } else {
                Toast.makeText(AppContextProvider.getAppContext(), R.string.error_invaild_time, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    open fun setOnCompleteListener(listener: OnCompleteListener) {
        this.listener = listener
    }

    private fun applyTheme() {
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        checkAlarm.setButtonDrawable(ThemeManager.checkboxDrawable)
    }

    private fun saveAndClose() {
        this.saveSettings()

        // 콜백.
        if (this.listener != null) this.listener!!.onComplete()
    }

    private fun saveSettings() {
        // The flag is saved in every case. The interval is saved only when both texts have a valid
        // hour 00–23 and minute 00–59.
        AppSettings.setOffForAlarm(this.checkAlarm.isChecked)

        val startTime = editStartTime.text.toString()
        val endTime = editEndTime.text.toString()

        if (this.isValidHour(startTime) && this.isValidMinute(startTime)) {
            if (this.isValidHour(endTime) && this.isValidMinute(endTime)) {
                AppSettings.setAlarmTimeInterval(startTime, endTime)
            }
        }
    }

    private val startTimeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            startTimeText = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // This runs only when the text grew, so deleting back over the colon does not put it
            // back. startTimeText is never null here because beforeTextChanged always runs first.
            if (s.length > startTimeText!!.length) {
                // Examples: "09" stays "09" and becomes "09:". Typing "9:" is normalized to "09",
                // which also becomes "09:". "25" fails the hour check and reverts to "2".
                if (s.length == 2) {
                    val hour = this@OffForAlarmsDialog.normalizeTime(s.toString())
                    //만약에 zero-padding된 시간이 유효한 시간이면, 그걸 적용함과 동시에 다음 입력을 기다린다.
                    if (this@OffForAlarmsDialog.isValidHour(hour)) editStartTime.setText(
                        hour + ":"
                    )
                    else editStartTime.setText(startTimeText)
                } else if (s.length == 5) {
                    // A complete, valid start pushes the end field to nextEndTime. That keeps the
                    // current end if the window is still valid, otherwise it uses start plus one
                    // hour.
                    if (this@OffForAlarmsDialog.isValidTime(s.toString())) {
                        editEndTime.setText(nextEndTime)
                    } else {
                        editStartTime.setText(startTimeText)
                    }
                }
            }
            // This moves the cursor to the end after any of the replacements above.
            editStartTime.setSelection(editStartTime.text.length)
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    private val endTimeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            endTimeText = s.toString()
        }

        // This mirrors the start watcher. A complete, valid end pulls the start field to
        // previousEndTime instead.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.length > endTimeText!!.length) {
                if (s.length == 2) {
                    val hour = this@OffForAlarmsDialog.normalizeTime(s.toString())
                    if (this@OffForAlarmsDialog.isValidHour(hour)) {
                        editEndTime.setText(hour + ":")
                        editEndTime.setSelection((hour + ":").length)
                    } else {
                        editEndTime.setText(endTimeText)
                    }
                } else if (s.length == 5) {
                    if (this@OffForAlarmsDialog.isValidTime(s.toString())) {
                        editStartTime.setText(previousEndTime)
                    } else {
                        editEndTime.setText(endTimeText)
                    }
                }
            }
            editEndTime.setSelection(editEndTime.text.length)
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Only the length is checked here; the content is validated in saveSettings.
     */
    private fun isInputComplete(): Boolean {
        val startTime = editStartTime.text.toString()
        val endTime = editEndTime.text.toString()

        return startTime.length == 5 && endTime.length == 5
    }

    /**
     * If the window is invalid, it returns the start hour plus one with the same minutes, wrapping
     * 24 to 00. For example, "08:30" gives "09:30" and "23:15" gives "00:15". Otherwise the
     * current end text is kept.
     */
    private val nextEndTime: String
        get() {
            val result: String
            if (this.isDurationInvalid) {
                val startTime = editStartTime.text.toString()
                var hour = startTime.substring(0, 2).toInt()
                var after = (++hour).toString()

                // 24:00 -> 00:00.
                if (after == "24") after = "0"

                result = if (after.length == 1) ("0" + after + startTime.substring(2, 5))
                else (after + startTime.substring(2, 5))
            } else {
                result = editEndTime.text.toString()
            }

            return result
        }

    /**
     * If the window is invalid, it returns the end hour minus one with the same minutes, wrapping
     * -1 to 23. For example, "10:05" gives "09:05" and "00:40" gives "23:40". Otherwise the
     * current start text is kept.
     */
    private val previousEndTime: String
        get() {
            val result: String
            if (this.isDurationInvalid) {
                val endTime = editEndTime.text.toString()
                var hour = endTime.substring(0, 2).toInt()
                var after = (--hour).toString()

                // 00:00.
                if (after == "-1") after = "23"

                result = if (after.length == 1) ("0" + after + endTime.substring(2, 5))
                else (after + endTime.substring(2, 5))
            } else {
                result = editStartTime.text.toString()
            }

            return result
        }

    /**
     * The beginning `The End Time` must be later than the previous `Time Start time`
     * `The interval should be no longer than 1 hour`.
     */
    private val isDurationInvalid: Boolean
        get() {
            // An incomplete field counts as timestamp 0. A missing end makes the duration
            // negative, and a missing start makes it far above one hour, so both count as invalid.
            // For example, 23:30 to 00:15 is 45 minutes and valid, while 10:00 to 11:30 is 90
            // minutes and invalid.
            val startTime = editStartTime.text.toString()
            val endTime = editEndTime.text.toString()

            val timestampStartTime = if (startTime.length == 5) {
                val date = this.toCalendarDate(startTime)

                date.time
            } else {
                0L
            }

            val timestampEndTime = if (endTime.length == 5) {
                val date = this.toCalendarDate(endTime)

                date.time
            } else {
                0L
            }

            // `endTime` is prior to `startTime`.
            //
            // 종료시간이 시작시간보다 이전 시간인 경우.
            val duration = timestampEndTime - timestampStartTime
            if (duration <= 0) return true

            // interval must be less than 1 hour. (60 minutes.) Include 60 minutes.
            if (duration > (1000 * 60 * 60)) return true

            return false
        }

    /**
     * isValidMinute requires five characters, so together with the colon check this accepts only
     * full texts such as "12:30".
     */
    private fun isValidTime(time: String): Boolean {
        val isValidHour = this.isValidHour(time)
        val isValidMinute = this.isValidMinute(time)

        return isValidHour && isValidMinute && time.contains(":")
    }

    /**
     * 2개 1자릿수 시간인 No zero-padding 경우 zero-padding 시켜준다.
     */
    private fun normalizeTime(time: String): String {
        // Only text containing a colon changes: the colon is dropped and a 0 is prepended, so "9:"
        // becomes "09". Text without a colon, such as "09", is returned as is.
        var result = time
        if (time.contains(":")) {
            val allHour = time.replace(":", "") // 38:30 -> 3830

            // 0을 붙인다
            result = "0$allHour"
        }

        return result
    }

    /**
     * This builds today's date at the given hour and minute with zero seconds. Hour 00 is moved to
     * the next day, so 23:30 to 00:15 compares as 45 minutes later. No other hour is shifted.
     */
    private fun toCalendarDate(time: String): Date {
        val hour = time.substring(0, 2).toInt()
        val minute = time.substring(3, 5).toInt()
        val isTomorrow = hour == 0 // 00 시이면 +1시켜준다. Tomorrow.

        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.DATE, if (isTomorrow) 1 else 0)

        return calendar.time
    }

    /**
     * toInt accepts a leading sign, so "-1" counts as numeric here. The range checks in the
     * callers then reject it.
     */
    private fun isNumeric(str: String): Boolean {
        return try {
            str.toInt()
            true
        } catch (ex: NumberFormatException) {
            false
        }
    }

    /**
     * The hour is the first two characters and is checked only for two-character or five-character
     * text.
     */
    private fun isValidHour(time: String): Boolean {
        if (time.length == 2 || time.length == 5) {
            val strHour = time.substring(0, 2)
            if (this.isNumeric(strHour)) {
                val hour = strHour.toInt()
                if (hour < 24 && hour >= 0) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The minute is read from indexes 3–4, so only five-character text can pass.
     */
    private fun isValidMinute(time: String): Boolean {
        if (time.length == 5) {
            val strMinute = time.substring(3, 5)
            if (this.isNumeric(strMinute)) {
                val minute = strMinute.toInt()
                if (minute <= 59 && minute >= 0) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Called after OK saves the settings.
     */
    interface OnCompleteListener {
        fun onComplete()
    }
}
