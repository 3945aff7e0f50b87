/*
 * Wires the rows of a settings screen to their child views and to stored settings, and handles
 * changes by opening dialogs or flipping toggles. The caller assigns each row's layout field and
 * calls setActivity. Then bindItems looks up the icon, title, summary, optional checkbox and
 * divider inside each layout and fills them from AppSettings, AppSettings3 and string resources.
 * Handlers such as toggleShowProgress or showVerseCountDialog write the new value to AppSettings
 * and then refresh the matching summary or checkbox, so views and stored settings stay in step.
 * Choosing a theme stores it, reopens the screen through AppSettings3.openWithBundle and finishes
 * the current activity.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import java.io.Serializable
import lib.bible.R
import lib.bible.setting.SettingActivity2

/**
 * Every row field other than the layouts only gets a value inside that row's bind method, so
 * reading one before bindItems throws UninitializedPropertyAccessException. The layout fields must
 * be assigned from outside before any bind call.
 */
class SettingItemViews {

    // Show progress bar
    lateinit var showProgressLayout: LinearLayout
    lateinit var showProgressIcon: ImageView
    lateinit var showProgressTitle: TextView
    lateinit var showProgressSummary: TextView
    lateinit var showProgressToggle: CheckBox
    lateinit var showProgressDivider: View

    // Switch screen
    lateinit var switchScreenLayout: LinearLayout
    lateinit var switchScreenIcon: ImageView
    lateinit var switchScreenTitle: TextView
    lateinit var switchScreenSummary: TextView
    lateinit var switchScreenToggle: CheckBox
    lateinit var switchScreenDivider: View

    // Theme
    lateinit var themeLayout: LinearLayout
    lateinit var themeIcon: ImageView
    lateinit var themeTitle: TextView
    lateinit var themeSummary: TextView
    lateinit var themeDivider: View

    // Noti color
    lateinit var notiColorLayout: LinearLayout
    lateinit var notiColorIcon: ImageView
    lateinit var notiColorTitle: TextView
    lateinit var notiColorSummary: TextView
    lateinit var notiColorDivider: View

    // Content size
    lateinit var contentSizeLayout: LinearLayout
    lateinit var contentSizeIcon: ImageView
    lateinit var contentSizeTitle: TextView
    lateinit var contentSizeSummary: TextView
    lateinit var contentSizeDivider: View

    // Content bold
    lateinit var contentBoldLayout: LinearLayout
    lateinit var contentBoldIcon: ImageView
    lateinit var contentBoldTitle: TextView
    lateinit var contentBoldSummary: TextView
    lateinit var contentBoldToggle: CheckBox
    lateinit var contentBoldDivider: View

    // Verse count
    lateinit var verseCountLayout: LinearLayout
    lateinit var verseCountIcon: ImageView
    lateinit var verseCountTitle: TextView
    lateinit var verseCountSummary: TextView
    lateinit var verseCountDivider: View

    // Show together
    lateinit var showTogetherLayout: LinearLayout
    lateinit var showTogetherIcon: ImageView
    lateinit var showTogetherTitle: TextView
    lateinit var showTogetherSummary: TextView
    lateinit var showTogetherDivider: View

    /**
     * Set through setActivity. It must be set before bindItems, because bindTheme and
     * bindShowTogether read its resources, and before any dialog handler that uses it.
     */
    private lateinit var activity: SettingActivity2

    /**
     * bindSwitchScreen runs before bindShowProgress, and both write into the same child views of
     * showProgressLayout, so the show progress values set later are the ones that remain.
     * updateToggleDrawables runs last because it needs both toggles already bound.
     */
    fun bindItems() {
        bindSwitchScreen()
        bindTheme()
        bindContentSize()
        bindContentBold()
        bindVerseCount()
        bindShowTogether()
        bindShowProgress()
        bindNotiColor()
        updateToggleDrawables()
    }

    fun bindShowProgress() {
        // Each row layout is searched by the same child ids; only rows with a checkbox also look
        // up check_item_setting_toggle.
        showProgressLayout.findViewById<ImageView>(R.id.image_item_setting_icon).apply { showProgressIcon = this }
        showProgressLayout.findViewById<TextView>(R.id.text_item_setting_title).apply { showProgressTitle = this }
        showProgressLayout.findViewById<TextView>(R.id.text_item_setting_summary).apply { showProgressSummary = this }
        showProgressLayout.findViewById<CheckBox>(R.id.check_item_setting_toggle).apply { showProgressToggle = this }
        showProgressLayout.findViewById<View>(R.id.underline).apply { showProgressDivider = this }

        showProgressIcon.setImageResource(R.drawable.setting_progress)
        showProgressTitle.setText(R.string.title_show_progress)
        showProgressToggle.visibility = View.VISIBLE
        // Initialize with current settings
        showProgressToggle.isChecked = isShowProgressEnabled()

        showProgressSummary.setText(R.string.des_show_progress)

    }

    // The switch screen row stays hidden; its views are taken from the show progress row
    fun bindSwitchScreen() {
        switchScreenLayout.visibility = View.GONE
        // These lookups read showProgressLayout, so switchScreenIcon and showProgressIcon end up
        // as the same ImageView, and likewise for the title, summary, toggle and divider.
        showProgressLayout.findViewById<ImageView>(R.id.image_item_setting_icon).apply { switchScreenIcon = this }
        showProgressLayout.findViewById<TextView>(R.id.text_item_setting_title).apply { switchScreenTitle = this }
        showProgressLayout.findViewById<TextView>(R.id.text_item_setting_summary).apply { switchScreenSummary = this }
        showProgressLayout.findViewById<CheckBox>(R.id.check_item_setting_toggle).apply { switchScreenToggle = this }
        showProgressLayout.findViewById<View>(R.id.underline).apply { switchScreenDivider = this }

        switchScreenIcon.setImageResource(R.drawable.setting_progress)
        switchScreenTitle.setText(R.string.title_show_progress)
        switchScreenToggle.visibility = View.VISIBLE

        // isShowProgressDummy always returns false, so this unchecks the shared checkbox.
        // bindShowProgress, called after this in bindItems, sets it again from
        // isShowProgressEnabled.
        switchScreenToggle.isChecked = isShowProgressDummy()

        switchScreenSummary.setText(R.string.des_show_progress)
    }
    fun isShowProgressDummy(): Boolean = false
    fun bindTheme() {
        themeLayout.findViewById<ImageView>(R.id.image_item_setting_icon).apply { themeIcon = this }
        themeLayout.findViewById<TextView>(R.id.text_item_setting_title).apply { themeTitle = this }
        themeLayout.findViewById<TextView>(R.id.text_item_setting_summary).apply { themeSummary = this }
        themeLayout.findViewById<View>(R.id.underline).apply { themeDivider = this }

        themeIcon.setImageResource(R.drawable.setting_theme)
        themeTitle.setText(R.string.title_theme)

        // getThemeText returns null when the stored theme code is not in its table, and a null
        // text leaves the summary empty.
        themeSummary.text = getThemeText()
    }

    fun bindNotiColor() {
        // The row and its summary are hidden, yet the icon and title are still set.
        notiColorLayout.visibility = View.GONE
        notiColorLayout.findViewById<ImageView>(R.id.image_item_setting_icon).apply { notiColorIcon = this }
        notiColorLayout.findViewById<TextView>(R.id.text_item_setting_title).apply { notiColorTitle = this }
        notiColorLayout.findViewById<TextView>(R.id.text_item_setting_summary).apply { notiColorSummary = this }
        notiColorLayout.findViewById<View>(R.id.underline).apply { notiColorDivider = this }

        notiColorIcon.setImageResource(R.drawable.setting_noti_color)
        notiColorTitle.setText(R.string.title_noti_color)

        notiColorSummary.visibility = View.GONE
    }

    fun bindContentSize() {
        contentSizeLayout.findViewById<ImageView>(R.id.image_item_setting_icon).apply { contentSizeIcon = this }
        contentSizeLayout.findViewById<TextView>(R.id.text_item_setting_title).apply { contentSizeTitle = this }
        contentSizeLayout.findViewById<TextView>(R.id.text_item_setting_summary).apply { contentSizeSummary = this }
        contentSizeLayout.findViewById<View>(R.id.underline).apply { contentSizeDivider = this }

        contentSizeIcon.setImageResource(R.drawable.setting_font)
        contentSizeTitle.setText(R.string.title_content_size)

        // Shows the stored number as text, e.g. a contentSize of 18 gives "18". After a pick in
        // showContentSizeDialog, the summary instead shows the title text the dialog passes back.
        contentSizeSummary.text = getContentSizeValue()
    }

    fun bindContentBold() {
        contentBoldLayout.findViewById<ImageView>(R.id.image_item_setting_icon).apply { contentBoldIcon = this }
        contentBoldLayout.findViewById<TextView>(R.id.text_item_setting_title).apply { contentBoldTitle = this }
        contentBoldLayout.findViewById<TextView>(R.id.text_item_setting_summary).apply { contentBoldSummary = this }
        contentBoldLayout.findViewById<CheckBox>(R.id.check_item_setting_toggle).apply { contentBoldToggle = this }
        contentBoldLayout.findViewById<View>(R.id.underline).apply { contentBoldDivider = this }

        contentBoldIcon.setImageResource(R.drawable.setting_font_bold)
        contentBoldTitle.setText(R.string.title_content_bold)
        contentBoldToggle.visibility = View.VISIBLE
        contentBoldToggle.isChecked = isContentBoldEnabled()

        contentBoldSummary.setText(R.string.des_content_bold)
    }

    fun bindVerseCount() {
        verseCountLayout.findViewById<ImageView>(R.id.image_item_setting_icon).apply { verseCountIcon = this }
        verseCountLayout.findViewById<TextView>(R.id.text_item_setting_title).apply { verseCountTitle = this }
        verseCountLayout.findViewById<TextView>(R.id.text_item_setting_summary).apply { verseCountSummary = this }
        verseCountLayout.findViewById<View>(R.id.underline).apply { verseCountDivider = this }

        verseCountIcon.setImageResource(R.drawable.setting_verses)
        verseCountTitle.setText(R.string.title_verse_count)

        verseCountSummary.text = getVerseCountText()
    }

    fun bindShowTogether() {
        showTogetherLayout.findViewById<ImageView>(R.id.image_item_setting_icon).apply { showTogetherIcon = this }
        showTogetherLayout.findViewById<TextView>(R.id.text_item_setting_title).apply { showTogetherTitle = this }
        showTogetherLayout.findViewById<TextView>(R.id.text_item_setting_summary).apply { showTogetherSummary = this }
        showTogetherLayout.findViewById<View>(R.id.underline).apply { showTogetherDivider = this }

        // When the current bible's bibleId equals its quranId, the row uses the Quran icon and
        // title; otherwise it uses the general ones.
        val settings = AppSettings3

        // Check if current bible is quran
        if (settings.getCurrentBible().bibleId == settings.getCurrentBible().quranId){
            showTogetherIcon.setImageResource(R.drawable.setting_together_quran)
            showTogetherTitle.setText(R.string.title_show_together_quran)
        }else{
            showTogetherIcon.setImageResource(R.drawable.setting_together)
            showTogetherTitle.setText(R.string.title_show_together)
        }

        // e.g. a stored showTogether of 2 shows bibleNames[2] of the current bible, and -1 shows
        // the R.string.nothing text.
        showTogetherSummary.text = getShowTogetherText()
    }

    fun updateToggleDrawables() {
        val box = contentBoldToggle
        val themeDrawables = ThemeManager
        // Both toggles get their drawable from ThemeManager. This call throws if either toggle
        // has not been bound yet.
        box.setButtonDrawable(themeDrawables.checkboxDrawable)
        showProgressToggle.setButtonDrawable(themeDrawables.checkboxDrawable)
    }

    fun setActivity(activity: SettingActivity2) {
        this.activity = activity
    }


    fun isContentBoldEnabled(): Boolean {
        return AppSettings.contentBold
    }

    /**
     * The stored size is turned into its decimal string by toString.
     */
    fun getContentSizeValue(): String {
        val settingsStore = AppSettings
        return settingsStore.contentSize.toString()
    }

    fun isShowProgressEnabled(): Boolean {
        val settingsStore = AppSettings
        return settingsStore.showProgress
    }

    /**
     * Returns the name at index showTogether in the current bible's bibleNames, or the
     * R.string.nothing text for any negative value.
     */
    fun getShowTogetherText(): String {
        val settings = AppSettings3
        // The fallback string is read on every call, so activity must already be set even when
        // showTogether is non-negative.
        val nothing = activity.resources.getString(R.string.nothing)
        val foo = AppSettings.showTogether
        return if (foo >= 0) {
            settings.getCurrentBible().bibleNames[foo]
        } else {
            nothing
        }
    }

    /**
     * Maps the stored themeType code to a display name by pairing listThemeCode with the theme
     * name array position by position, so both arrays must list themes in the same order. A code
     * not in the table gives null. Example: "night" is at index 1, so it maps to entry 1 of
     * items_theme_color.
     */
    fun getThemeText(): String? {
        val settings = AppSettings3
        var listThemeName = activity.resources.getStringArray(R.array.items_theme_color)
        var listThemeCode = arrayOf(
            "random",
            "night",
            "sunset",
            "blue",
            "mint",
            "black",
            "classic",
            "allblack",
            "green",
            "dark_green",
            "white",
            "light_orange",
            "green_hill",
            "green_mountain",
            "pink"
        )

        // Check if current bible is quran
        if (settings.getCurrentBible().bibleId == settings.getCurrentBible().quranId){
            // In the Quran case both arrays are replaced by the five Quran themes, with names read
            // from items_theme_color_quran at the same positions.
            listThemeCode = arrayOf(
                "random",
                "quran_main_green",
                "quran_black",
                "quran_beige",
                "quran_blue"
            )
            listThemeName = activity.resources.getStringArray(R.array.items_theme_color_quran)
        }

        val pair: MutableMap<String?, String?> = HashMap<String?, String?>()
        // The loop runs over the name array, so listThemeCode needs at least as many entries as
        // that array or the index throws. Codes beyond the name count are left out of the map.
        for (i in listThemeName.indices) {
            pair[listThemeCode[i]] = listThemeName[i]
        }

        return pair[AppSettings.themeType]
    }

    /**
     * Maps a verseCount of 1 to 5 to titles_verse_count by position; e.g. 3 gives the third entry,
     * and any value not in the map gives null. listInt has five entries, so the string array must
     * have no more than five.
     */
    fun getVerseCountText(): String? {
        val listText = activity.resources.getStringArray(R.array.titles_verse_count)
        val listInt = arrayOf<Int?>(1, 2, 3, 4, 5)
        val pair: MutableMap<Int?, String?> = HashMap<Int?, String?>()
        for (i in listText.indices) {
            pair.put(listInt[i], listText[i])
        }
        return pair[AppSettings.verseCount]
    }

    /**
     * Flips the checkbox and stores the new state. Both writes use the state read before the flip,
     * so the saved value matches what is shown.
     */
    fun toggleShowProgress() {
        val currentState = showProgressToggle.isChecked
        showProgressToggle.isChecked = !currentState
        AppSettings.setShowProgress(!currentState)
    }

    fun showSwitchScreenDialog() {

        // The show-together picker only opens in firstMode. In any other mode a short toast is
        // shown from one of two error strings, the Quran one when the current bible's bibleId
        // equals its quranId.
        if (ReadingProgress.getCurrentType() == EditedItemsDao.Mode.firstMode) {
            val showTogetherDialog = ShowTogetherDialog()
            showTogetherDialog.setListener(object :
                ShowTogetherDialog.OnShowTogetherSelectedListener {
                override fun onShowTogetherSelected(book: Int) {
                    // The pick is stored first, even when it is negative.
                    AppSettings.setShowTogether(book)
                    var str = ""
                    if (book >= 0) {
                        val bible = AppSettings3.getCurrentBible()
                        str = bible.bibleNames[book]
                        // Only a non-negative pick is passed to ShowTogetherController. Choosing
                        // none updates the setting and the summary but not the controller.
                        ShowTogetherController.instance.setShowTogetherText(str)
                    } else {
                        str = activity.resources.getString(R.string.nothing)
                    }
                    showTogetherSummary.setText(str)
                }
            })
            showTogetherDialog.show()

        } else {
            val settings = AppSettings3
            // Check if current bible is quran
            if (settings.getCurrentBible().bibleId == settings.getCurrentBible().quranId){
                ToastUtil.show(
                    R.string.err_prohibit_favorite_with_side_bible_quran,
                    Toast.LENGTH_SHORT
                )
            }else{
                ToastUtil.show(
                    R.string.err_prohibit_favorite_with_side_bible,
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    fun showContentSizeDialog() {

        val contentSizeDialog = ContentSizeDialog()
        contentSizeDialog.setListener(object :
            ContentSizeDialog.OnContentSizeSelectedListener {
            override fun onContentSizeSelected(textSize: Int?, textSizeTitle: String?) {
                // A null size from the dialog is ignored: nothing is stored and the summary keeps
                // its old text.
                if (textSize != null) {
                    AppSettings.setContentSize(textSize)
                    contentSizeSummary.setText(textSizeTitle)
                }
            }
        })
        contentSizeDialog.show()
    }

    fun showVerseCountDialog() {

        val verseCountDialog = VerseCountDialog()
        verseCountDialog.setListener(object :
            VerseCountDialog.OnVerseCountSelectedListener {
            override fun onVerseCountSelected(
                selectValue: Int?,
                selectText: String?
            ) {
                // As with content size, a null value changes neither the setting nor the summary.
                if (selectValue != null) {
                    AppSettings.setVerseCount(selectValue)
                    verseCountSummary.setText(selectText)
                }
            }
        })
        verseCountDialog.show()

    }
    fun toggleContentBold() {


        // Same flip-and-store pattern as toggleShowProgress, applied to contentBold.
        val currentState = contentBoldToggle.isChecked
        contentBoldToggle.isChecked = !currentState
        AppSettings.setContentBold(!currentState)
    }

    fun showItemListDialog() {
        val dialog = ItemListDialog()
        dialog.setListener(object : ItemListDialog.OnItemListSelectedListener{
            override fun onItemListSelected(newThemeType: String?) {
                // A null theme leaves everything as it is. Otherwise the new theme is stored
                // before openWithBundle is called and before this activity finishes.
                newThemeType?.let { theme ->
                    AppSettings.setThemeType(theme)

                    val bundle = Bundle()
                    // The cast throws if the current item list is not Serializable. The keys must
                    // match what the receiver of openWithBundle reads; the reopened screen keeps
                    // this one's CLICK_ICON, so it offers what this one did (the start button).
                    bundle.putSerializable("current_item_list", activity.currentItemList as Serializable)
                    bundle.putBoolean("CLICK_ICON", activity.intent.getBooleanExtra("CLICK_ICON", false))
                    AppSettings3.openWithBundle(bundle)
                    activity.finish()
                }
            }
        })

        dialog.show()
    }

    fun showOptionsDialog() {

        // The dialog is built with the activity, so setActivity must have been called first.
        val colorSelector = NotiColorDialog(activity)
        colorSelector.show()

    }

}
