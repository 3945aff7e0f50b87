/*
 * A settings dialog that shows verse-count choices from a VerseCountAdpater in a RecyclerView.
 * onCreate binds the views. Each attach sets the title icon and text, creates and attaches a new
 * adapter, wires the buttons, colours the title bar and refreshes the adapter data. Done passes
 * the adapter's selected key and title to the listener when one is set, then dismisses. Cancel
 * only dismisses.
 */
package unnamed

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.setting.screen.VerseCountAdpater

open class VerseCountDialog : BaseDialog() {
    private lateinit var layoutTitle: LinearLayout
    private lateinit var iconTitle: ImageView
    private lateinit var titleText: TextView
    private lateinit var recyclerList: RecyclerView
    private lateinit var cancelButton: Button
    private lateinit var doneButton: Button

    private var adapter: VerseCountAdpater? = null
    private var listener: OnVerseCountSelectedListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // bindTitle also creates the adapter, so it must run before refreshAdapter, which
        // otherwise finds a null adapter and does nothing.
        this.bindTitle()
        this.bindButtons()

        this.applyTitleColor()
        this.refreshAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting)

        this.layoutTitle = findViewById(R.id.layout_title)
        this.iconTitle = findViewById(R.id.icon_title)
        this.titleText = findViewById(R.id.text_title)
        this.recyclerList = findViewById(R.id.list)
        this.cancelButton = findViewById(R.id.button_cancel)
        this.doneButton = findViewById(R.id.button_done)
    }

    private fun bindTitle() {
        this.iconTitle.setImageResource(R.drawable.setting_verses)
        this.titleText.setText(R.string.title_verse_count)

        this.setupAdapter()
    }

    private fun bindButtons() {
        this.cancelButton.setOnClickListener {
            this@VerseCountDialog.dismiss()
        }
        this.doneButton.setOnClickListener {
            if (this@VerseCountDialog.listener != null) {
                // These are the adapter's current selected key and title. Either can be null when
                // no adapter exists.
                val count = adapter?.selectedKey
                val title = adapter?.getSelectedTitle()

                listener?.onVerseCountSelected(count, title)
            }

            this@VerseCountDialog.dismiss()
        }
    }

    /**
     * Passing null stops the Done button from reporting a selection; the dialog still closes.
     */
    open fun setListener(listener: OnVerseCountSelectedListener?) {
        this.listener = listener
    }

    private fun applyTitleColor() {
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
    }

    open fun refreshAdapter() {
        // Before the first attach there is no adapter, so this call does nothing.
        if (this.adapter != null) this.adapter!!.refreshData()
    }


    /**
     * Each call replaces the previous adapter, dropping any selection it held.
     */
    private fun setupAdapter() {
        this.adapter = VerseCountAdpater(this.context)
        this.recyclerList.setAdapter(this.adapter)
    }

    interface OnVerseCountSelectedListener {
        fun onVerseCountSelected(count: Int?, title: String?)
    }
}
