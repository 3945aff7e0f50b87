/*
 * Fills the shared settings picker with the theme list: bindList sets the title and a
 * ThemeItemAdapter, then scrolls to the row refreshData returns; Done hands the adapter's selected
 * key to the listener.
 */
package unnamed

import lib.bible.R
import lib.bible.setting.screen.ThemeItemAdapter

/** Picker of the colour theme, each row with its thumbnail. Done passes the theme key. */
open class ItemListDialog : SettingListDialog() {
    private lateinit var adapter: ThemeItemAdapter
    private var listener: OnItemListSelectedListener? = null

    open fun setListener(listener: OnItemListSelectedListener?) {
        this.listener = listener
    }

    override fun bindList() {
        iconTitle.setImageResource(R.drawable.setting_theme)
        titleText.setText(R.string.title_theme)
        adapter = ThemeItemAdapter(context)
        list.adapter = adapter
        scrollTo(adapter.refreshData())
    }

    override fun onDone() {
        // With no listener set, Done only closes the dialog.
        listener?.onItemListSelected(adapter.selectedKey)
    }

    interface OnItemListSelectedListener {
        fun onItemListSelected(newThemeType: String?)
    }
}
