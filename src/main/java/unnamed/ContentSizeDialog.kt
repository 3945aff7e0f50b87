package unnamed

import lib.bible.R
import lib.bible.setting.screen.ContentSizeAdapter

/**
 * Picker of the verse text size. Done passes the size and the text shown for it (the default
 * size is labelled as such).
 */
open class ContentSizeDialog : SettingListDialog() {
    private lateinit var adapter: ContentSizeAdapter
    private var listener: OnContentSizeSelectedListener? = null

    open fun setListener(listener: OnContentSizeSelectedListener?) {
        this.listener = listener
    }

    override fun bindList() {
        iconTitle.setImageResource(R.drawable.setting_font)
        titleText.setText(R.string.title_content_size)
        adapter = ContentSizeAdapter(context)
        list.adapter = adapter
        scrollTo(adapter.refreshData())
    }

    override fun onDone() {
        val size = adapter.selectedKey
        val title = if (size == AppSettings3.settings.contentSettings().defaultSize()) {
            String.format(context.getString(R.string.default_content_size), size)
        } else {
            size.toString()
        }
        listener?.onContentSizeSelected(size, title)
    }

    interface OnContentSizeSelectedListener {
        fun onContentSizeSelected(textSize: Int?, textSizeTitle: String?)
    }
}
