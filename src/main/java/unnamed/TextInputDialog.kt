package unnamed

import lib.bible.R
import lib.bible.setting.lockscreen.SortWordItemAdapter

/** Picker of the order the verses come in ("planned" or "random"). Done passes the key and its label. */
open class TextInputDialog : SettingListDialog() {
    private lateinit var adapter: SortWordItemAdapter
    private var listener: TextInputListener? = null

    open fun setListener(listener: TextInputListener?) {
        this.listener = listener
    }

    override fun bindList() {
        iconTitle.setImageResource(R.drawable.setting_random)
        titleText.setText(R.string.title_sort_content)
        adapter = SortWordItemAdapter(context)
        list.adapter = adapter
        adapter.refreshData()
    }

    override fun onDone() {
        listener?.onInputConfirmed(adapter.selectedKey, adapter.selectedTitle)
    }

    interface TextInputListener {
        fun onInputConfirmed(key: String?, value: String?)
    }
}
