/*
 * Shows the Bible names from AppSettings3.showTogetherIndex in a RecyclerView and marks one of
 * them as selected. Only names whose database file exists among the bundled "databases" assets or
 * the app's private files are shown. refreshData loads the names, and on its first run it makes
 * the constructor's title the selected key. Each bind writes the name and full name, collapses
 * rows with no database, and styles the selected row. A click stores that row's name as the key
 * and calls refreshData again, which rebinds every row, so the check mark moves to the new row.
 */
package lib.bible.search

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.io.File

import lib.bible.R

import unnamed.AppSettings3
import unnamed.Logger
import unnamed.FontUtil
import com.bumptech.glide.Glide as ImageLoader
import unnamed.ThemeManager

/**
 * 성경 선택 adapter
 */
class BibleAdapter(context: Context, crrTitle: String) : androidx.recyclerview.widget.RecyclerView.Adapter<BibleAdapter.ViewHolder>() {
    /**
     * Names in display order, filled only by refreshData, which clears it first; until refreshData
     * runs the list is empty and getItemCount returns 0.
     */
    var mList: MutableList<String> = ArrayList()

    // 현재 선택되어있는 키
    private var mSelectedKey: String? = null
    /**
     * Read-only view of the selection; it is null until refreshData has run or a row has been
     * clicked.
     */
    val selectedKey: String?
        get() = mSelectedKey
    /**
     * Title given to the constructor; refreshData uses it as the key only while no key is set, so
     * later refreshes keep a key chosen by a click.
     */
    private var mCrrTitle: String
    val TAG: String = "DialogSelectBibleSearch"
    var mContext: Context

    // 성경 선택
    private fun setCheck(name: String) {
        // When mSelectedKey is null, neither branch runs, so a reused holder keeps the icon,
        // alpha, check mark and font it had before. Both branches pick the icon the same way and
        // differ only in alpha, check visibility and font weight.
        if (mSelectedKey != null && name.contentEquals(mSelectedKey!!)) {
            val icon: String = AppSettings3.showTogetherIndex.getIconPath(name)
            val lang: String = AppSettings3.showTogetherIndex.getLangCode(name)
            // 선택되어있는 부분
            Logger.log("gmmmldus", "icon  " + icon)
            // A non-empty icon path is loaded through Glide at 100x100, with a transparent
            // drawable while loading, on error and for a null source; otherwise the language code
            // picks a bundled flag (for example "vul" gives flag_latin), and any code not listed
            // gives ic_launcher.
            if (icon != "") {
                ImageLoader.with(mContext).load(icon)
                        .placeholder(R.drawable.bg_ic_transparent)
                        .error(R.drawable.bg_ic_transparent)
                        .override(100, 100)
                        .fallback(R.drawable.bg_ic_transparent)
                        .into(mHolder.img_icon)
            } else if ("kr".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_kr)
            } else if ("vul".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_latin)
            } else if ("es".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_es)
            } else if ("fr".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_fr)
            } else if ("de".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_de)
            } else if ("it".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_it)
            } else if ("pt".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_pt)
            } else if ("po".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_po)
            } else if ("ro".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_ro)
            } else if ("id".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_id)
            } else if ("en".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_en)
            } else if ("chs".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_chs)
            } else if ("cht".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_cht)
            } else if ("ar".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_ar)
            } else {
                mHolder.img_icon.setImageResource(R.drawable.ic_launcher)
            }
            // Full opacity, a visible check mark and bold text for both labels mark the selected
            // row.
            mHolder.img_icon.alpha = 1f
            mHolder.img_check.visibility = View.VISIBLE
            FontUtil.setFont(mHolder.text_bible, "sans-serif", FontUtil.Style.BOLD)
            FontUtil.setFont(mHolder.text_bible_full_name, "sans-serif", FontUtil.Style.BOLD)

        } else if (mSelectedKey != null) {
            val icon: String = AppSettings3.showTogetherIndex.getIconPath(name)
            val lang: String = AppSettings3.showTogetherIndex.getLangCode(name)
            // 선택 안되어있는 부분
            Logger.log("gmmmldus", "icon  " + icon)
            if (icon != "") {
                ImageLoader.with(mContext).load(icon)
                        .placeholder(R.drawable.bg_ic_transparent)
                        .error(R.drawable.bg_ic_transparent)
                        .override(100, 100)
                        .fallback(R.drawable.bg_ic_transparent)
                        .into(mHolder.img_icon)
            } else if ("kr".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_kr)
            } else if ("vul".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_latin)
            } else if ("es".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_es)
            } else if ("fr".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_fr)
            } else if ("de".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_de)
            } else if ("it".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_it)
            } else if ("pt".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_pt)
            } else if ("po".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_po)
            } else if ("ro".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_ro)
            } else if ("id".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_id)
            } else if ("en".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_en)
            } else if ("chs".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_chs)
            } else if ("cht".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_cht)
            } else if ("ar".contentEquals(lang)) {
                mHolder.img_icon.setImageResource(R.drawable.flag_ar)
            } else {
                mHolder.img_icon.setImageResource(R.drawable.ic_launcher)
            }
            // The unselected look is set explicitly because holders are reused: a holder that last
            // showed the selected row would otherwise keep its check mark and bold text.
            mHolder.img_icon.alpha = 0.3f
            mHolder.img_check.visibility = View.GONE
            FontUtil.setFont(mHolder.text_bible, "sans-serif")
            FontUtil.setFont(mHolder.text_bible_full_name, "sans-serif")
        }
    }

    // 캐쉬, assets의 db 파일이름들과 bible의 리스트 키값들을 대조
    fun checkCache(path: String): Boolean {
        // Only the file name is compared and the directories are ignored, so a path ending in
        // "abc.db" matches asset "databases/abc.db" or a private file named "abc.db".
        val pathFile: File = File(path)
        Log.d(TAG, "checkCache!! :: [" + pathFile.name + "]")
        // The bundled assets are searched first, and the first exact name match returns true; a
        // null listing counts as empty.
        for (name in this.mContext.getResources().getAssets().list("databases") ?: emptyArray()) {
            Logger.log(TAG, "NAME :: [" + name + "]")
            if (name == pathFile.name) {
                Logger.log(TAG, "NAME equals true")
                return true
            }
            Log.d(TAG, "checkCache!! :: [" + pathFile.name + "]    NAME :: [" + name + "]")
        }
        // This is reached only when no asset matched; Context.fileList names the files in the
        // app's private files directory.
        for (getName in this.mContext.fileList() ?: emptyArray()) {
            Logger.log(TAG, "CACHE NAME :: " + getName)
            if (getName == pathFile.name) {
                Logger.log(TAG, "CACHE equals true")
                return true
            }
            Log.d(TAG, "checkCache!! :: [" + pathFile.name + "]    CACHE :: [" + getName + "]")
        }

        return false
    }

    /**
     * Collapsed rows are still counted, because rows are hidden at bind time, not removed from
     * mList.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    // setting 에서 리스트를 받아옴
    fun refreshData() {
        // The list object is kept and only its contents are replaced.
        mList.clear()
        mList.addAll(AppSettings3.showTogetherIndex.getBibleList())
        // Only the first refresh, or a refresh before any click, takes the constructor title as
        // the selection.
        if (mSelectedKey == null) {
            mSelectedKey = mCrrTitle
        }
        // Every row is rebound so each row's check state matches the current key.
        notifyDataSetChanged()
    }

    /**
     * The holder being bound. onBindViewHolder sets it before calling setCheck, which reads it
     * instead of taking a parameter; reading it before the first bind throws.
     */
    lateinit var mHolder: ViewHolder

    /**
     * The click listener set here reads mList at the position captured during this bind, and each
     * click rebinds all rows through refreshData.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        mHolder.applyTheme()
        val bibleName: String = mList.get(position)
        if (bibleName != null) {
            // 성경이름
            mHolder.text_bible.setText(bibleName)
            // Rows with no database are hidden with GONE and 0x0 layout params, so they take no
            // space in the list.
            if (!checkCache(AppSettings3.showTogetherIndex.getDbPath(bibleName))) {
                mHolder.layout_item.visibility = View.GONE
                try {
                    mHolder.layout_item.layoutParams = LinearLayout.LayoutParams(0, 0)
                } catch (e: Exception) {
                }
            } else {
                try {
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; they restore the
                    // normal size of a recycled holder that was collapsed for another name.
                    mHolder.layout_item.layoutParams = LinearLayout.LayoutParams(-1, -2)
                } catch (e: Exception) {
                }
                mHolder.layout_item.visibility = View.VISIBLE
            }
            // 성경 전체 이름
            mHolder.text_bible_full_name.setText(AppSettings3.showTogetherIndex.getFullName(bibleName))
            // The full-name line is hidden when the index gives an empty name, so no blank line is
            // left under the short name.
            if (mHolder.text_bible_full_name.getText() == null || mHolder.text_bible_full_name.getText().length == 0) {
                mHolder.text_bible_full_name.visibility = View.GONE
            } else {
                mHolder.text_bible_full_name.visibility = View.VISIBLE
            }
            // Runs after the texts are set, so the bold or regular font applies to the new text.
            setCheck(bibleName)
        }
        // 클릭 리스너
        // 성경 클릭
        mHolder.layout_item.setOnClickListener { view ->
            // 선택된 아이템의 성경이름을 바꿈
            mSelectedKey = mList.get(position)
            // 선택되면 다시 성경이름 loading
            refreshData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val v: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_select_bible_search, parent, false)
        return ViewHolder(v)
    }

    /**
     * Looks up each child view once by id when the holder is created; the casts throw if the
     * layout is missing an id or uses a different view type.
     */
    inner class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout
        internal var img_icon: ImageView
        internal var text_bible: TextView
        internal var img_check: ImageView
        internal var underline: View
        internal var text_bible_full_name: TextView

        /**
         * The color filter is cleared and reapplied on every bind, so rebinding picks up the
         * current ThemeManager.appBarColor.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }

        init {
            layout_item = itemView.findViewById<View>(R.id.layout_item) as LinearLayout
            img_icon = itemView.findViewById<View>(R.id.img_icon) as ImageView
            text_bible = itemView.findViewById<View>(R.id.text_bible) as TextView
            img_check = itemView.findViewById<View>(R.id.img_check) as ImageView
            underline = itemView.findViewById<View>(R.id.underline) as View
            text_bible_full_name = itemView.findViewById<View>(R.id.text_bible_full) as TextView
        }
    }

    /**
     * Only the context and title are stored here; the list stays empty and the key stays null
     * until refreshData is called.
     */
    init {
        mContext = context
        mCrrTitle = crrTitle
    }
}
