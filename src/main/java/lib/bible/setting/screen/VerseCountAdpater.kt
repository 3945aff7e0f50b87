/*
 * Lists five verse-count choices for a settings dialog, with a check mark and bold text on the
 * chosen one. refreshData builds a parallel list of keys and a key-to-title map from a string
 * array, and on its first run takes the selection from AppSettings. Tapping a row stores its key
 * in mSelectedKey and calls refreshData again, which rebinds every row so the mark moves. The
 * choice is read back through selectedKey or getSelectedTitle, and nothing here writes it to
 * AppSettings.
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
import unnamed.FontUtil
import unnamed.ThemeManager

class VerseCountAdpater(context: Context) : RecyclerView.Adapter<VerseCountAdpater.ViewHolder>() {
    /**
     * -1 means no choice yet; refreshData replaces it with the stored setting.
     */
    private var mSelectedKey = -1
    var mMap: MutableMap<Int, String> = HashMap()
    var mList: MutableList<Int> = ArrayList()
    /**
     * Holds whichever holder was bound last, since each bind overwrites it.
     */
    lateinit var mHolder: ViewHolder
    var mContext: Context

    fun refreshData() {
        mList.clear()
        mMap.clear()
        var verseCount = intArrayOf(1, 2, 3, 4, 5)
        var verseCountTitles = mContext.resources
                .getStringArray(R.array.titles_verse_count)

        // Titles pair with keys by index, so title 0 gets key 1 and title 4 gets key 5; the
        // array's order decides which count each title stands for.
        for (i in verseCountTitles.indices) {
            mList.add(verseCount[i])
            mMap[verseCount[i]] = verseCountTitles[i]
        }

        // Loads only while unset, so a tapped choice survives later refreshes; a stored value
        // below 0 is loaded again on every call.
        if (mSelectedKey < 0) {
            mSelectedKey = loadVerseCount()
        }
        notifyDataSetChanged()
    }

    fun getSelectedTitle(): String? {
        // Gives null if the key is not one of the loaded ones.
        return mMap[mSelectedKey]
    }

    val selectedKey: Int
        get() = mSelectedKey

    override fun getItemCount(): Int {
        return mList.size
    }

    fun getData(): MutableMap<Int, String> {
        return mMap
    }

    private fun loadVerseCount(): Int {
        return AppSettings.verseCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        mHolder.applyTheme()
        val value = mList.get(position)
        mHolder.text_content.setText(mMap.get(value))
        if (value == mSelectedKey) {
            mHolder.img_check.setVisibility(View.VISIBLE)
            FontUtil.setFont(mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
        } else {
            mHolder.img_check.setVisibility(View.GONE)
            FontUtil.setFont(mHolder.text_content, "sans-serif")
        }

        mHolder.layout_item.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mSelectedKey = mList.get(position)
                refreshData()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_setting, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout
        internal var text_content: TextView
        internal var img_check: ImageView
        internal var underline: View

        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }

        init {
            layout_item = itemView.findViewById<View?>(R.id.layout_item) as LinearLayout
            text_content = itemView.findViewById<View?>(R.id.text_content) as TextView
            img_check = itemView.findViewById<View?>(R.id.img_check) as ImageView
            underline = itemView.findViewById<View?>(R.id.underline) as View
        }
    }

    init {
        mContext = context
    }
}
