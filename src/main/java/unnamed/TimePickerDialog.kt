package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatButton
import lib.bible.R

class TimePickerDialog(
    context: Context,
    private val initialHour: Int,
    private val initialMinute: Int
) : BaseDialog(context) {

    private lateinit var button: AppCompatButton
    private lateinit var timepicker: TimePicker
    /**
     * Receives the picked hour (0–23) and minute. It is read only when OK is pressed, so it may be
     * set before or after the dialog is shown.
     */
    private var onTimeSet: ((Int, Int) -> Unit)? = null

    fun getOnTimeSet() = onTimeSet

    fun setOnTimeSet(listener: ((Int, Int) -> Unit)?) {
        onTimeSet = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pray_time)

        button = findViewById(R.id.btn_pray_ok)!!
        timepicker = findViewById(R.id.time_picker)!!
        // The picker is switched to 24-hour mode, then preset to the constructor's hour and
        // minute.
        timepicker.setIs24HourView(true)
        timepicker.hour = initialHour
        timepicker.minute = initialMinute

        bindOkButton()
        // Resolves the theme's colour resource with no Theme, then tints the OK button with it.
        button.setBackgroundColor(
            context.resources.getColor(
                ThemeManager.appBarColorRes,
                null
            )
        )
    }

    fun bindOkButton() {
        button.setOnClickListener { view -> onOkClicked(this, view) }
    }

    companion object {
        /**
         * The dialog is dismissed before the callback runs. The picker's hour and minute are still
         * readable afterwards because the view fields stay assigned. If no listener is set,
         * nothing is reported.
         */
        fun onOkClicked(dialog: TimePickerDialog, view: View) {
            dialog.dismiss()
            Logger.debug("JDOE", "timepicker.hour ${dialog.timepicker.hour} timepicker.minute ${dialog.timepicker.minute} ")
            dialog.getOnTimeSet()?.invoke(dialog.timepicker.hour, dialog.timepicker.minute)
        }
    }
}
