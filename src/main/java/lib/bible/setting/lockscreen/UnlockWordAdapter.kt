/*
 * Shows the choice of unlock word as a checkable list inside a WordUnlockDialog. The preset keys
 * and their titles depend on whether the package name contains "quickquran", and the extra "edit"
 * row stands for a custom word typed into the dialog's input. refreshData rebuilds mList and mMap,
 * settles selectedKey and shows or hides the dialog's edit layout, then rebinds every row. It must
 * run before the first bind, because row binding asserts that selectedKey is non-null. Each tap
 * stores the row's key, reruns refreshData, and then moves focus and the keyboard to match the
 * choice.
 */
package lib.bible.setting.lockscreen

import android.content.Context
import android.text.TextUtils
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
import unnamed.WordUnlockDialog

class UnlockWordAdapter(
    dialog: WordUnlockDialog,
    context: Context,
) : RecyclerView.Adapter<UnlockWordAdapter.ViewHolder>() {
    /**
     * Row keys in display order. mMap maps each of these keys to its localized title.
     */
    var mList: MutableList<String> = ArrayList()
    var mMap: MutableMap<String, String> = HashMap()
    var mDialog: WordUnlockDialog = dialog
    var mContext: Context = context
    /**
     * Set to the holder being bound, so the setters below act on whichever row onBindViewHolder
     * handled last.
     */
    lateinit var mHolder: ViewHolder
    private var selectedKey: String? = null

    fun getSelectedKey(): String? {
        return selectedKey
    }

    val selectedTitle: String?
        get() {
            return mMap[selectedKey]
        }
    val data: Map<String, String>
        get() {
            return mMap
        }

    fun refreshData() {
        mList.clear()
        mMap.clear()
        val key = AppSettings3.getPackageName()
        // Pairs each fixed key with the title at the same index, for example "Pray", "done",
        // "edit" in the first branch.
        if (key.contains("quickquran") ) {
            val keys = arrayOf("Pray", "done", "edit")
            val titles = mContext.resources.getStringArray(R.array.titles_unlock_word_quran)
            for (i in titles.indices) {
                mList.add(keys[i])
                mMap[keys[i]] = titles[i]
            }
        } else {
            val keys = arrayOf("amen", "hallelujah", "read", "edit")
            val titles = mContext.resources.getStringArray(R.array.titles_unlock_word)
            for (i in titles.indices) {
                mList.add(keys[i])
                mMap[keys[i]] = titles[i]
            }
        }

        // The saved word is read only while nothing is selected, so a later refresh keeps the row
        // the user tapped.
        if (TextUtils.isEmpty(selectedKey)) {
            selectedKey = loadUnlockWord()
        }
        // Only the "edit" choice shows the input area for a custom word.
        if (selectedKey != null) {
            when (selectedKey) {
                "edit" -> {
                    mDialog.unlockEditLayout.visibility = View.VISIBLE
                }

                else -> {
                    mDialog.unlockEditLayout.visibility = View.GONE
                }
            }
        }
        notifyDataSetChanged()
    }

    // A word that is not one of the presets is put into the input field and selects "edit".
    private fun loadUnlockWord(): String? {
        val word = AppSettings.unlockWord
        val key = AppSettings3.getPackageName()
        if (key.contains("quickquran") ) {
            // A saved word that matches a preset selects that preset's row, and the input is left
            // as it is.
            when (word) {
                "Pray", "done" -> return word
            }
            mDialog.userInput.setText(word)
        } else {
            when (word) {
                "amen", "hallelujah", "read" -> return word
            }
            mDialog.userInput.setText(word)
        }
        return "edit"
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * selectedKey changes before refreshData runs, so the rebuilt rows and the edit layout reflect
     * the tap, for example tapping position 2 in the three-row list selects "edit".
     */
    private fun setItemClickListener(pos: Int) {
        mHolder.layout_item.setOnClickListener(View.OnClickListener {
            selectedKey = mList[pos]
            refreshData()
            if (selectedKey != null) {
                when (selectedKey) {
                    "edit" -> {
                        mDialog.unlockEditLayout.requestFocus()
                        mDialog.scrollToPositionDelayed(pos)
                        mDialog.showKeyboard()

                    }

                    else -> {
                        // Picking a preset clears any custom word that was typed.
                        mDialog.userInput.setText("")
                        mDialog.hideKeyboard()
                    }
                }
            }
        })
    }

    private fun setSelectedItem(pos: Int) {
        val key: String = mList[pos]
        if (TextUtils.isEmpty(key)) {
            return
        }
        val title: String? = mMap[key]
        mHolder.text_content.setText(title)
        // The non-null assertion depends on refreshData having run first; loadUnlockWord returns
        // either a preset or "edit".
        if (key == selectedKey!!) {
            mHolder.img_check.visibility = View.VISIBLE
            FontUtil.setFont(mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
        } else {
            mHolder.img_check.visibility = View.GONE
            FontUtil.setFont(mHolder.text_content, "sans-serif")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // mHolder is set first, because setSelectedItem and setItemClickListener both read it.
        mHolder = holder
        mHolder.applyTheme()
        setSelectedItem(position)
        setItemClickListener(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_setting, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var text_content: TextView = itemView.findViewById(R.id.text_content)
        internal var img_check: ImageView = itemView.findViewById(R.id.img_check)

        /**
         * Clears the filter before tinting the check mark with the current app bar color.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }
}
