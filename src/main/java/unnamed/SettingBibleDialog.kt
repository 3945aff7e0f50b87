/*
 * Shows a RecyclerView backed by a BibleAdapter built from crrTitle, and reports the adapter's
 * selected key to an optional listener when the done button is pressed. onCreate inflates the
 * layout and looks up the views. onAttachedToWindow then uses those views to set the title, which
 * also builds the adapter, wire the button, tint the title bar and refresh the adapter's data.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.search.BibleAdapter

class SettingBibleDialog(private val crrTitle: String) : BaseDialog() {

    interface OnSelectListener {
        fun onSelected(key: String?)
    }

    private lateinit var layoutTitle: LinearLayout
    private lateinit var titleText: TextView
    private lateinit var recyclerList: RecyclerView
    private lateinit var doneButton: Button
    private var listener: OnSelectListener? = null

    private var adapter: BibleAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_bible_search)

        layoutTitle = findViewById<View>(R.id.layout_title) as LinearLayout
        titleText = findViewById<View>(R.id.text_title) as TextView
        recyclerList = findViewById<View>(R.id.list) as RecyclerView
        doneButton = findViewById<View>(R.id.button_done) as Button
    }

    fun setListener(listener: OnSelectListener) {
        this.listener = listener
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // updateTitle has to come before refreshAdapter because it is what creates the adapter; in
        // the reverse order the first refresh would find a null adapter and do nothing.
        updateTitle()
        bindDoneButton()
        applyBackground()
        refreshAdapter()
    }

    fun applyBackground() {
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
    }

    fun setupAdapter(){
        adapter = BibleAdapter(context, crrTitle)
        recyclerList.adapter = adapter
    }

    fun updateTitle() {
        if (AppSettings.bibleManager().currentVersion() == AppSettings.bibleManager().quranVersion())
            titleText.setText(R.string.title_bible_quran)
        else
            titleText.setText(R.string.title_bible)

        setupAdapter()
    }

    fun refreshAdapter() {
        adapter?.refreshData()
    }

    fun bindDoneButton() {
        // With no listener set the selection is dropped, and a missing adapter yields a null key;
        // the dialog is dismissed either way.
        doneButton.setOnClickListener {
            val selectedKey = adapter?.selectedKey
            listener?.onSelected(selectedKey)
            dismiss()
        }
    }
}
