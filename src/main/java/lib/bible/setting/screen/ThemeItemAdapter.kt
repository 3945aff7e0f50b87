/*
 * Lists colour themes, each with a thumbnail, a display name and a check mark on the picked one.
 * refreshData fills an ordered key list and a key-to-name map from the regular theme keys. When
 * the current theme is the Quran theme, it uses a separate Quran key set instead, paired by index
 * with its own string array. The selection starts from AppSettings.themeType and changes when a
 * row is tapped, which rebuilds both collections and redraws all rows. The map is exposed through
 * data and the chosen key through selectedKey, without being written back to settings.
 */
package lib.bible.setting.screen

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

internal class ThemeItemAdapter(context: Context) : RecyclerView.Adapter<ThemeItemAdapter.ViewHolder>() {
    /**
     * Stays null until refreshData first runs. refreshData fills it from the saved theme whenever
     * it is null or empty, so a tapped key is kept across later refreshes.
     */
    private var mSelectedKey: String? = null
    var mList: MutableList<String> = ArrayList()
    /**
     * Maps each theme key to the label shown for it. It is cleared and refilled together with
     * mList, so both describe the same rows.
     */
    var mMap: MutableMap<String, String> = HashMap()
    var mContext: Context = context
    /**
     * Holds the row being bound. It is reassigned on every bind, and the holder methods called in
     * onBindViewHolder act through it.
     */
    lateinit var mHolder: ViewHolder

    val selectedKey: String?
        get() = this.mSelectedKey

    override fun getItemCount(): Int {
        return this.mList.size
    }

    private fun loadTheme(): String {
        return AppSettings.themeType
    }

    val data: Map<String, String>
        get() = this.mMap

    /**
     * Rebuilds the rows and returns the index of the selected key. It returns -1 when that key is
     * not in the set now shown, for example a regular theme key saved while the Quran set is
     * displayed.
     */
    fun refreshData(): Int {
        // init and add
        this.mList.clear()
        this.mMap.clear()

        // get list
        val strKeyList = arrayOf("random", "night", "sunset", "blue", "mint", "black", "classic", "allblack", "green", "dark_green", "white", "light_orange", "green_hill", "green_mountain", "pink")
        var strValueList = this.mContext.resources.getStringArray(R.array.items_theme_color)
        // When the current theme equals the Quran theme, only the Quran set is built and the
        // method returns early, skipping the regular list entirely.
        if (AppSettings3.settings.themeSettings().currentTheme() == AppSettings3.settings.themeSettings().quranTheme()) {
            // quran themes use their own list
            val keyArray = arrayOf("random", "quran_main_green", "quran_black", "quran_beige", "quran_blue")
            val valArray = this.mContext.resources.getStringArray(R.array.items_theme_color_quran)
            // The number of resource entries decides how many rows are added. For example, five
            // names use the five keys from random through quran_blue.
            for (i in valArray.indices) {
                this.mList.add(keyArray[i])
                this.mMap[keyArray[i]] = valArray[i]
            }
            // This is the same selection seeding as the regular path below. It must run before
            // indexOf so that the returned position reflects the saved theme.
            if (TextUtils.isEmpty(this.mSelectedKey)) this.mSelectedKey = loadTheme()
            val pos = this.mList.indexOf(this.mSelectedKey)
            this.notifyDataSetChanged()
            return pos
        }

        // add
        for (i in strValueList.indices) {
            this.mList.add(strKeyList[i])
            this.mMap[strKeyList[i]] = strValueList[i]
        }

        // get selected pos
        if (TextUtils.isEmpty(this.mSelectedKey)) this.mSelectedKey = loadTheme()
        val pos = this.mList.indexOf(this.mSelectedKey)

        this.notifyDataSetChanged()
        return pos
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        this.mHolder = holder
        this.mHolder.applyTheme()
        val key = this.mList[position]

        // An empty key leaves the row's icon, label and check state as they were; only the click
        // listener is set.
        if (!TextUtils.isEmpty(key)) {
            this.mHolder.updateIcon(key)    // set icon
            this.mHolder.text_content.text = this.mMap[key]  // set text

            // selected item
            if (key.compareTo(this.mSelectedKey!!) == 0) {
                this.mHolder.img_check.visibility = View.VISIBLE
                FontUtil.setFont(this.mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
            } else {
                this.mHolder.img_check.visibility = View.GONE
                FontUtil.setFont(this.mHolder.text_content, "sans-serif")
            }
        }

        // Tapping stores the row's key and rebuilds the list, so the previously checked row loses
        // its mark on the redraw.
        this.mHolder.layout_item.setOnClickListener {
            mSelectedKey = this.mList[position]
            refreshData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_setting_theme, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var icon_thumbnail: ImageView = itemView.findViewById(R.id.icon_thumbnail)
        internal var text_content: TextView = itemView.findViewById(R.id.text_content)
        internal var img_check: ImageView = itemView.findViewById(R.id.img_check)
        internal var underline: View = itemView.findViewById(R.id.underline)

        /**
         * Tints the check mark with the app bar colour. Any earlier filter is cleared first
         * because holders are reused across rows.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }

        /**
         * Chooses the thumbnail drawable for a theme key. Each branch returns right after setting
         * the image, and keys with no case of their own fall back to the drawable used for night.
         */
        internal fun updateIcon(type: String) {
            when (type) {
                "random" -> {
                    icon_thumbnail.setImageResource(R.drawable.random_thumbnail)
                    return
                }
                "black" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme5)
                    return
                }
                "blue" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme3)
                    return
                }
                "classic" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme6)
                    return
                }
                "allblack" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme7)
                    return
                }
                "dark_green" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme9)
                    return
                }
                "white" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme10)
                    return
                }
                "light_orange" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme11)
                    return
                }
                "green_hill" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme12)
                    return
                }
                "green_mountain" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme13)
                    return
                }
                "green" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme8)
                    return
                }
                "mint" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme4)
                    return
                }
                "pink" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme14)
                    return
                }
                "night" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme1)
                    return
                }
                "sunset" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme2)
                    return
                }
                "quran_black" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme18)
                    return
                }
                "quran_green" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme19)
                    return
                }
                "quran_blue_sky" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme21)
                    return
                }
                "quran_pattern" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme20)
                    return
                }
                "quran_beige" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme22)
                    return
                }
                "quran_blue" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme23)
                    return
                }
                "quran_dark_cyan" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme24)
                    return
                }
                "quran_dark" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme25)
                    return
                }
                "quran_gray" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme26)
                    return
                }
                "quran_navy" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme15)
                    return
                }
                "quran_dark_green" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme16)
                    return
                }
                "quran_navy_beige" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme17)
                    return
                }
                "quran_dark_navy" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme27)
                    return
                }
                "quran_main_green" -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme28)
                    return
                }
                else -> {
                    icon_thumbnail.setImageResource(R.drawable.thumbnail_theme1)
                    return
                }
            }
        }
    }
}
