/*
 * Shows the side-by-side bible choices as a single-choice list. A fixed "nothing" row keyed -1
 * comes first, followed by each entry of AppSettings3.showTogetherIndex whose database file exists
 * in the assets databases folder or among the app's private files. Rows are keyed by their index
 * in that bible list rather than by adapter position, and the row whose key equals mSelectedKey
 * gets the check image and bold text. refreshData must run before the list has any rows. Its first
 * call loads the stored choice from AppSettings.showTogether, and each tap sets mSelectedKey and
 * calls refreshData again, which rescans both locations.
 */
package lib.bible.popup

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import lib.bible.R
import unnamed.AppSettings
import unnamed.AppSettings3
import unnamed.FontUtil
import unnamed.Logger
import unnamed.ThemeManager

class ShowTogetherAdpater(context: Context) : RecyclerView.Adapter<ShowTogetherAdpater.ViewHolder>() {

    val TAG = "ShowTogetherAdpater"

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item) as LinearLayout
        internal var text_content: TextView = itemView.findViewById(R.id.text_content) as TextView
        internal var img_check: ImageView = itemView.findViewById(R.id.img_check) as ImageView
        internal var underline: View = itemView.findViewById(R.id.underline) as View

        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }

    var mBibleIdxList: MutableList<Int> = ArrayList()
    var mMap: MutableMap<Int, String> = HashMap()
    lateinit var mHolder: ViewHolder
    //-2 は未読み込み。loadShowTogetherIdx() で読み込んだ値もここに入れる
    private var mSelectedKey = -2
    var mContext: Context = context

    val selectedKey: Int
        get() = mSelectedKey

    private fun loadShowTogetherIdx(): Int {
        return AppSettings.showTogether
    }

    /**
     * Compares only the file name of path and ignores its directory. Assets are checked before
     * fileList(), and the first equal name returns true; the result is false when neither listing
     * has the name or both listings are null.
     */
    fun checkCache(path: String): Boolean {
        val fileDb = File(path)
        Log.d(TAG, "checkCache!! :: [" + fileDb.name + "]")
        val names = mContext.resources.assets.list("databases")
        if (names != null) {
            for (name in names) {
                Logger.debug(TAG, "NAME :: [" + name + "]")
                if (name == fileDb.name) {
                    Logger.debug(TAG, "NAME equals true")
                    return true
                }
                Log.d(TAG, "checkCache!! :: [" + fileDb.name + "]    NAME :: [" + name + "]")
            }
        }
        val cache = mContext.fileList()
        if (cache != null) {
            for (file in cache) {
                Logger.debug(TAG, "CACHE NAME :: " + file)
                if (file == fileDb.name) {
                    Logger.debug(TAG, "CACHE equals true")
                    return true
                }
                Log.d(TAG, "checkCache!! :: [" + fileDb.name + "]    CACHE :: [" + file + "]")
            }
        }
        return false
    }

    override fun getItemCount(): Int {
        return mBibleIdxList.size
    }

    fun refreshData() {
        mBibleIdxList.clear()
        mMap.clear()
        // The -1 row always comes first, so "nothing" can be chosen even when no database is
        // present.
        mBibleIdxList.add(-1)
        mMap.put(-1, mContext.getString(R.string.nothing))
        val list = AppSettings3.showTogetherIndex.getBibleList()
        // Skipped indices leave gaps: if only entries 0 and 2 have a database, mBibleIdxList
        // becomes [-1, 0, 2] and mMap holds the names under those keys.
        for (i in list.indices) {
            if (checkCache(AppSettings3.showTogetherIndex.getDbPath(list[i]))) {
                mBibleIdxList.add(i)
                mMap.put(i, list[i])
            }
        }
        // The stored setting is read only while the key is still -2, so a selection made by
        // tapping survives later refreshes.
        if(mSelectedKey < -1){
            mSelectedKey = loadShowTogetherIdx()
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        mHolder.applyTheme()
        val bibleIdx = mBibleIdxList.get(position)
        mHolder.text_content.text = mMap.get(bibleIdx)
        Logger.debug("jdoe", "DialogSetSideBible   position   ->   " + position +
                "    bibleIdx  ->  " + bibleIdx + "   mSelectedKey  ->  " + mSelectedKey)
        // Rows are matched by bible-list key, so a stored key that is missing from mBibleIdxList
        // leaves no row checked.
        if (bibleIdx == mSelectedKey) {
            mHolder.img_check.visibility = View.VISIBLE
            FontUtil.setFont(mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
        } else {
            mHolder.img_check.visibility = View.GONE
            FontUtil.setFont(mHolder.text_content, "sans-serif")
        }

        mHolder.layout_item.setOnClickListener {
            // The click changes only mSelectedKey and does not write AppSettings; the choice is
            // read back through selectedKey.
            mSelectedKey = mBibleIdxList.get(position)
            refreshData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_setting, parent, false)
        return ViewHolder(v)
    }
}
