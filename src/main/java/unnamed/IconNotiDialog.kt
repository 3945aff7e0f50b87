/*
 * Shows a short dialog holding one checkbox set to the constructor's state, then closes itself.
 * The init block sets the window's dim amount and fade animation, and onCreate inflates the layout
 * and sets the box. When the dialog is attached to its window, the themed background is applied
 * and a cancel is posted to the main looper 700 ms later.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.CheckBox
import lib.bible.R

class IconNotiDialog(private val checked: Boolean) : BaseDialog() {

    private lateinit var icon_noti: CheckBox

    companion object {
        fun cancelSafely(dialog: IconNotiDialog) {
            try {
                dialog.cancel()
            } catch (e: IllegalArgumentException) {
                Logger.debug("DialogCheckboxIconNoti cancel() IllegalArgumentException: ${e.message}")
            }
        }
    }

    init {
        val layoutParams = WindowManager.LayoutParams().apply {
            flags = 2
            dimAmount = 0.7f
        }
        
        window?.apply {
            setAttributes(layoutParams)
        }
        
        window?.attributes?.windowAnimations = R.style.fade_out_dialog_ani
    }

    fun applyBackground() {
        // icon_noti is assigned in onCreate, so calling this earlier throws for the uninitialized
        // lateinit.
        icon_noti.setBackgroundResource(ThemeManager.checkboxDrawable)
    }

    fun scheduleDismiss() {
        // The runnable holds this instance and may run after the dialog is already gone.
        // cancelSafely logs an IllegalArgumentException from that late cancel instead of letting
        // it propagate.
        val dialog = this
        Handler(Looper.getMainLooper()).postDelayed({
            cancelSafely(dialog)
        }, 700L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyBackground()
        scheduleDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_icon_noti)

        // The !! throws if the layout has no view with this id.
        icon_noti = findViewById(R.id.icon_noti)!!
        
        val nextChecked = checked
        // The box shows the state passed to the constructor.
        icon_noti.isChecked = nextChecked
    }
}
