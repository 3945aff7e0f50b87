package unnamed

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R

/**
 * A list picker of the settings screen (layout dialog_setting): the title bar takes the theme
 * colour, Cancel closes, Done reports the selection and closes.
 */
abstract class SettingListDialog : BaseDialog() {
    private lateinit var layoutTitle: LinearLayout
    protected lateinit var iconTitle: ImageView
    protected lateinit var titleText: TextView
    protected lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting)
        layoutTitle = findViewById(R.id.layout_title)
        iconTitle = findViewById(R.id.icon_title)
        titleText = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        findViewById<TextView>(R.id.button_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.button_done).setOnClickListener {
            onDone()
            dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        bindList()
    }

    /** Sets the title and icon, and gives the list its adapter, filled with the saved choice checked. */
    protected abstract fun bindList()

    /** Passes the checked row to the listener. */
    protected abstract fun onDone()

    /** Brings the checked row into view (nothing when no row is checked). */
    protected fun scrollTo(position: Int) {
        if (position >= 0) list.scrollToPosition(position)
    }
}
