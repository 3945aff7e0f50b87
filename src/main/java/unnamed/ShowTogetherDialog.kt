/*
 * Lets the user pick the Bible shown under each verse. bindList sets the title for the current
 * Bible kind, fills the list from the adapter and scrolls to the row of the adapter's selected
 * key. onDone hands that key to the listener given through setListener.
 */
package unnamed

import lib.bible.R
import lib.bible.popup.ShowTogetherAdpater

/**
 * Picker of the Bible shown under each verse: "none" (-1) or one of the Bibles whose database is
 * present.
 */
open class ShowTogetherDialog : SettingListDialog() {
    private lateinit var adapter: ShowTogetherAdpater
    private var listener: OnShowTogetherSelectedListener? = null

    open fun setListener(listener: OnShowTogetherSelectedListener?) {
        this.listener = listener
    }

    override fun bindList() {
        val bible = AppSettings3.getCurrentBible()
        // When the current Bible's id equals its Quran id, the Quran icon and title are used
        // instead of the Bible ones.
        if (bible.bibleId == bible.quranId) {
            iconTitle.setImageResource(R.drawable.setting_together_quran)
            titleText.setText(R.string.title_show_together_quran)
        } else {
            iconTitle.setImageResource(R.drawable.setting_together)
            titleText.setText(R.string.title_show_together)
        }
        adapter = ShowTogetherAdpater(context)
        list.adapter = adapter
        adapter.refreshData()
        // The row is the selected key's place in the adapter's id list, read after refreshData; a
        // key missing from the list gives -1.
        scrollTo(adapter.mBibleIdxList.indexOf(adapter.selectedKey))
    }

    override fun onDone() {
        // With no listener set, Done reports nothing.
        listener?.onShowTogetherSelected(adapter.selectedKey)
    }

    interface OnShowTogetherSelectedListener {
        fun onShowTogetherSelected(book: Int)
    }
}
