/*
 * Shows a selectable list of integer content sizes read from a string-array resource and tracks
 * which one the user picked. refreshData rebuilds the list, takes the selection from AppSettings
 * on first use and returns the selected row's index. Tapping a row stores its size as the new
 * selection and calls refreshData again, which redraws every row. The chosen size is held only
 * here and exposed through selectedKey; this adapter does not write it back to settings.
 */
package lib.bible.setting.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import unnamed.AppSettings
import unnamed.AppSettings3
import unnamed.FontUtil
import unnamed.ThemeManager

internal class ContentSizeAdapter(context: Context) : RecyclerView.Adapter<ContentSizeAdapter.ViewHolder>() {
    var mContext: Context = context
    /**
     * Holds the row currently being bound. onBindViewHolder assigns it before setContent reads it,
     * so those two steps must run in that order.
     */
    lateinit var mHolder: ViewHolder
    var mList: MutableList<Int> = ArrayList()
    /**
     * A value of -1 means nothing is selected yet. refreshData replaces it with the stored size
     * only while it is negative, so a tapped size survives later refreshes.
     */
    private var mSelectedKey: Int = -1

    val selectedKey: Int
        get() = this.mSelectedKey

    override fun getItemCount(): Int {
        return this.mList.size
    }

    private fun loadContentSize(): Int {
        return AppSettings.contentSize
    }

    // refresh from the scratch, select the loaded key if not selected yet
    fun refreshData(): Int {
        // init and add
        this.mList.clear()
        // Each entry is parsed as a decimal integer, so a non-numeric entry in the array throws
        // here.
        val strList = this.mContext.resources.getStringArray(R.array.items_content_size)
        for (strKey in strList) {
            this.mList.add(Integer.parseInt(strKey))
        }

        if (this.mSelectedKey < 0) this.mSelectedKey = this.loadContentSize()

        this.notifyDataSetChanged()
        // Returns -1 when the selected size is not among the listed sizes. For example, with
        // entries 14, 16 and 18 and a selection of 16, it returns 1.
        return this.mList.indexOf(this.mSelectedKey)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        this.mHolder = holder
        this.mHolder.applyTheme()

        this.setContent(position)

        // set onClickListener
        this.mHolder.layout_item.setOnClickListener {
            // Stores the size rather than the position, then rebuilds the list, so every row
            // recomputes its check mark and bold state.
            mSelectedKey = this.mList[position]
            refreshData()
        }
    }

    private fun setContent(pos: Int) {
        val item = this.mList[pos]

        // content text
        if (item == AppSettings3.settings.contentSettings().defaultSize()) {
            val strDefault = this.mContext.getString(R.string.default_content_size)
            this.mHolder.text_content.text = String.format(strDefault, item)
        } else {
            this.mHolder.text_content.text = item.toString()
        }

        // selected state
        if (item == this.mSelectedKey) {
            this.mHolder.img_check.visibility = View.VISIBLE
            unnamed.FontUtil.setFont(this.mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
        } else {
            this.mHolder.img_check.visibility = View.GONE
            unnamed.FontUtil.setFont(this.mHolder.text_content, "sans-serif")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_dialog_setting, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var text_content: TextView = itemView.findViewById(R.id.text_content)
        internal var img_check: ImageView = itemView.findViewById(R.id.img_check)
        internal var underline: View = itemView.findViewById(R.id.underline)

        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }
}
