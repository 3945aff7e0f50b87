package unnamed

import lib.bible.R
import lib.bible.setting.lockscreen.OffAppItemAdapter

/**
 * Picker of how long the lock screen stays off. Done passes the chosen key and its label; with
 * no row checked nothing is reported, so the saved timer is kept.
 */
open class ValueDialog : SettingListDialog() {
    private lateinit var adapter: OffAppItemAdapter
    private var listener: ValueListener? = null

    open fun setListener(listener: ValueListener?) {
        this.listener = listener
    }

    override fun bindList() {
        iconTitle.setImageResource(R.drawable.setting_off)
        titleText.setText(R.string.title_off_app)
        adapter = OffAppItemAdapter(context)
        list.adapter = adapter
        adapter.refreshData()
    }

    override fun onDone() {
        if (adapter.selectedKey.isNotEmpty()) {
            listener?.onValueChanged(adapter.selectedKey, adapter.selectedTitle)
        }
    }

    interface ValueListener {
        fun onValueChanged(key: String, value: String?)
    }
}
