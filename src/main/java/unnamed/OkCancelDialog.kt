/*
 * Builds a confirmation dialog from resource ids given to the constructor. onCreate inflates the
 * layout, colours the title bar with the theme's app bar colour, and sets the icon, the texts and
 * both buttons.
 */
package unnamed

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lib.bible.R

/** Asks the user to confirm: icon, title and message, Cancel closes, OK confirms then closes. */
open class OkCancelDialog(
    @DrawableRes private val icon: Int,
    @StringRes private val title: Int,
    @StringRes private val message: Int,
    @StringRes private val okText: Int,
    @StringRes private val cancelText: Int,
    private val listener: DialogHelper.OkListener?,
) : BaseDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ok_cancel)
        // The colour is read when the dialog is created, so a theme change shows only in dialogs
        // created after it.
        findViewById<LinearLayout>(R.id.layout_title).setBackgroundColor(ThemeManager.appBarColor)
        findViewById<ImageView>(R.id.icon_title).setImageResource(icon)
        findViewById<TextView>(R.id.text_title).setText(title)
        findViewById<TextView>(R.id.text_message).setText(message)
        findViewById<Button>(R.id.button_cancel).apply {
            setText(cancelText)
            setOnClickListener { dismiss() }
        }
        findViewById<Button>(R.id.button_ok).apply {
            setText(okText)
            setOnClickListener {
                // The listener runs before dismiss; with a null listener, OK closes the dialog
                // just as Cancel does.
                listener?.onConfirm()
                dismiss()
            }
        }
    }
}
