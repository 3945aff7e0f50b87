package unnamed

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import lib.bible.R

/**
 * Asks the user to allow what the lock screen needs (layout dialog_use_lock_screen): the message and
 * one button that runs onAccept and closes. cancelable: whether back or a tap outside closes it.
 */
open class AskUseAppDialog(
    activity: Activity,
    @StringRes private val message: Int,
    @StringRes private val button: Int,
    private val cancelable: Boolean,
    private val listener: DialogHelper.AskUseListener,
) : BaseDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_use_lock_screen)
        setCancelable(cancelable)
        findViewById<TextView>(R.id.text_des).setText(message)
        findViewById<Button>(R.id.button_ok).apply {
            setText(button)
            setOnClickListener {
                listener.onAccept()
                dismiss()
            }
        }
    }
}
