/*
 * Maps the theme chosen in the settings to the Android color, drawable and color-state-list
 * resources that screens use, and applies status bar colors and icon contrast to an activity
 * window. Every lookup starts from getThemeName, which reads the theme setting again on each call,
 * so the getters return nothing stored and follow a changed setting the next time they are read.
 * Only a randomly picked name is kept, in cachedThemeName, until resetCachedThemeName clears it.
 * The full lookup tables map each of the 28 names in themeNames to a resource numbered one above
 * the name's key. Any other name goes to the theme28 or the theme1 variant, depending on whether
 * the language setting equals the default language, while a smaller set of lookups gives its own
 * resources to only a few themes and shares one resource among the rest. Colors are resolved
 * through the application context's Resources, not an activity's, so no activity theme takes part
 * in resolving them.
 */
package unnamed

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import lib.bible.R
import kotlin.random.Random

/**
 * A single shared instance for the whole process. Its only mutable values are the public
 * themeNames map and cachedThemeName, so every caller sees the same random pick until it is reset.
 */
object ThemeManager {
    /**
     * Keys 0 to 27, one name each, filled by the init block. The random branch of getThemeName
     * draws an index below themeCount and looks it up with a non-null assertion, so keys must stay
     * contiguous from 0. The number in each theme's resource names is its key plus one: pink, key
     * 13, uses the theme14 resources, and night, key 0, uses theme1.
     */
    val themeNames = hashMapOf<Int, String>()
    /**
     * Holds the last name returned by getThemeName, because both branches write it. It is null
     * before the first call and after resetCachedThemeName. Only the random branch reads it back;
     * while a fixed theme is set it just mirrors that setting.
     */
    var cachedThemeName: String? = null
    
    /**
     * Runs once, when the object is first touched. It must stay above themeCount, because Kotlin
     * runs object property initializers and init blocks in source order. If it were moved below,
     * themeCount would read an empty map and hold 0.
     */
    init {
        themeNames[0] = "night"
        themeNames[1] = "sunset"
        themeNames[2] = "blue"
        themeNames[3] = "mint"
        themeNames[4] = "black"
        themeNames[5] = "classic"
        themeNames[6] = "allblack"
        themeNames[7] = "green"
        themeNames[8] = "dark_green"
        themeNames[9] = "white"
        themeNames[10] = "light_orange"
        themeNames[11] = "green_hill"
        themeNames[12] = "green_mountain"
        themeNames[13] = "pink"
        themeNames[14] = "quran_navy"
        themeNames[15] = "quran_dark_green"
        themeNames[16] = "quran_navy_beige"
        themeNames[17] = "quran_black"
        themeNames[18] = "quran_green"
        themeNames[19] = "quran_pattern"
        themeNames[20] = "quran_blue_sky"
        themeNames[21] = "quran_beige"
        themeNames[22] = "quran_blue"
        themeNames[23] = "quran_dark_cyan"
        themeNames[24] = "quran_dark"
        themeNames[25] = "quran_gray"
        themeNames[26] = "quran_dark_navy"
        themeNames[27] = "quran_main_green"
    }
    
    /**
     * Computed once, right after the init block, and gives 28. It does not follow later changes to
     * themeNames. Random.nextInt needs a positive bound, so a value of 0 here would make the
     * random branch of getThemeName throw IllegalArgumentException.
     */
    val themeCount: Int = themeNames.size
    
    /**
     * Fetched from AppSettings3 on every access rather than held in this object.
     */
    private val settings
        get() = AppSettings3.settings
    
    // With the "random" setting a theme is picked once and kept until the cache is reset
    fun getThemeName(): String {
        // Read from the settings on each call, so two getters read in turn can see different
        // themes if the setting changes between them.
        val themeType = AppSettings.themeType
        // contentEquals compares the characters exactly and is case-sensitive, so only the
        // lowercase word random selects the random branch; any other value is treated as a theme
        // name.
        return if (themeType.contentEquals("random")) {
            // A stored name is returned without drawing again. Otherwise nextInt(themeCount)
            // yields 0 to 27, each of which is a key, so the non-null assertion holds. A draw of
            // 4, for example, gives black, which is stored and returned by every later call until
            // the cache is reset. The cache is also written by the fixed branch, so right after a
            // switch from a fixed theme to random this line returns that fixed name rather than a
            // new draw.
            cachedThemeName ?: themeNames[Random.nextInt(themeCount)]!!.also {
                cachedThemeName = it
            }
        } else {
            // A fixed setting is passed on as it is, without checking it against themeNames. A
            // value missing from the table reaches each lookup's else branch, and the full tables
            // then pick the theme28 or theme1 variant by language.
            themeType.also {
                cachedThemeName = it
            }
        }!!
    }
    
    /**
     * Makes the next call of getThemeName in random mode draw a new name. In fixed mode it changes
     * nothing visible, because that branch never reads the cache and writes it again on every
     * call.
     */
    fun resetCachedThemeName() {
        cachedThemeName = null
    }
    
    /**
     * Status bar color resource for the current theme. The 28 known names follow the key-plus-one
     * numbering: night (key 0) gives theme1_statusbar and quran_main_green (key 27) gives
     * theme28_statusbar.
     */
    @ColorRes
    fun getStatusBarColorRes(): Int {
        return when (getThemeName()) {
            "night" -> R.color.theme1_statusbar
            "sunset" -> R.color.theme2_statusbar
            "blue" -> R.color.theme3_statusbar
            "mint" -> R.color.theme4_statusbar
            "black" -> R.color.theme5_statusbar
            "classic" -> R.color.theme6_statusbar
            "allblack" -> R.color.theme7_statusbar
            "green" -> R.color.theme8_statusbar
            "dark_green" -> R.color.theme9_statusbar
            "white" -> R.color.theme10_statusbar
            "light_orange" -> R.color.theme11_statusbar
            "green_hill" -> R.color.theme12_statusbar
            "green_mountain" -> R.color.theme13_statusbar
            "pink" -> R.color.theme14_statusbar
            "quran_navy" -> R.color.theme15_statusbar
            "quran_dark_green" -> R.color.theme16_statusbar
            "quran_navy_beige" -> R.color.theme17_statusbar
            "quran_black" -> R.color.theme18_statusbar
            "quran_green" -> R.color.theme19_statusbar
            "quran_pattern" -> R.color.theme20_statusbar
            "quran_blue_sky" -> R.color.theme21_statusbar
            "quran_beige" -> R.color.theme22_statusbar
            "quran_blue" -> R.color.theme23_statusbar
            "quran_dark_cyan" -> R.color.theme24_statusbar
            "quran_dark" -> R.color.theme25_statusbar
            "quran_gray" -> R.color.theme26_statusbar
            "quran_dark_navy" -> R.color.theme27_statusbar
            "quran_main_green" -> R.color.theme28_statusbar
            else -> {
                // Reached for any name outside the table, such as an unknown fixed setting. It
                // returns the theme28 resource when the language setting equals the default
                // language, and the theme1 resource otherwise. The full tables below repeat this
                // rule with their own resource family. settings is fetched anew for each of the
                // two calls.
                if (settings.language() == settings.defaultLanguage()) R.color.theme28_statusbar else R.color.theme1_statusbar
            }
        }
    }
    
    /**
     * Turns the resource from getStatusBarColorRes into a packed ARGB value through getColor2.
     * applyStatusBar and applyActionBarBackground both take their color from here.
     */
    @ColorInt
    fun getStatusBarColor(): Int {
        return getColor2(getStatusBarColorRes())
    }
    
    /**
     * Paints the window's status bar with an already resolved ARGB color, not a resource ID. Below
     * API 21 the method does nothing, since Window.statusBarColor does not exist on those
     * versions.
     */
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            // The platform shows statusBarColor only when the window draws the system bar
            // backgrounds itself and the translucent-status flag is not set, so both flag changes
            // are needed for the color to show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
    }
    
    /**
     * Sets the theme's status bar color and then calls the icon step with isApply true. Of the two
     * entry points here, only this one updates the icon contrast.
     */
    fun applyStatusBar(activity: Activity) {
        setStatusBarColor(activity, getStatusBarColor())
        applyStatusBarIcons(activity, true)
    }
    
    /**
     * With isApply false, which is the default, nothing happens. On API 23 and above it reads the
     * decor view's current system UI flags, adds the light-status-bar flag (dark icons) only for
     * the white theme, and writes the flags back. Flags that were already set are kept. Below API
     * 23 the call does nothing even when isApply is true.
     */
    fun applyStatusBarIcons(activity: Activity, isApply: Boolean = false) {
        if (isApply && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity.window
            // Starts from the current flags so that other system UI settings on the decor view are
            // not lost when the value is written back.
            var flags = window.decorView.systemUiVisibility
            if (getThemeName() == "white") {
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.decorView.systemUiVisibility = flags
        }
    }
    
    /**
     * Uses the app bar color instead of the status bar color. It calls applyStatusBarIcons with
     * the default isApply of false, so only the color changes and the icon flags stay as they
     * were.
     */
    fun applyAppBarStatusBar(activity: Activity) {
        setStatusBarColor(activity, appBarColor)
        applyStatusBarIcons(activity)
    }
    
    /**
     * Thirteen listed themes get a flat fill in their status bar color. Every other name, unknown
     * ones included, gets the shared bg_actionbar_main drawable. Here no language check is made,
     * unlike in the full tables.
     */
    fun applyActionBarBackground(actionbar: LinearLayout) {
        when (getThemeName()) {
            "dark_green", "quran_blue", "quran_gray", "quran_pattern", "green_hill", "green", "white", "quran_beige", "classic", "quran_dark_cyan", "light_orange", "allblack", "quran_blue_sky" ->
                actionbar.setBackgroundColor(getStatusBarColor())
            else -> actionbar.setBackgroundResource(R.drawable.bg_actionbar_main)
        }
    }
    
    /**
     * App bar color resource, full table with key-plus-one numbering. green_hill, key 11, gives
     * theme12_appbar, and a name outside the table gets the language-dependent theme28 or theme1
     * resource.
     */
    @get:ColorRes
    val appBarColorRes: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.color.theme1_appbar
                "sunset" -> R.color.theme2_appbar
                "blue" -> R.color.theme3_appbar
                "mint" -> R.color.theme4_appbar
                "black" -> R.color.theme5_appbar
                "classic" -> R.color.theme6_appbar
                "allblack" -> R.color.theme7_appbar
                "green" -> R.color.theme8_appbar
                "dark_green" -> R.color.theme9_appbar
                "white" -> R.color.theme10_appbar
                "light_orange" -> R.color.theme11_appbar
                "green_hill" -> R.color.theme12_appbar
                "green_mountain" -> R.color.theme13_appbar
                "pink" -> R.color.theme14_appbar
                "quran_navy" -> R.color.theme15_appbar
                "quran_dark_green" -> R.color.theme16_appbar
                "quran_navy_beige" -> R.color.theme17_appbar
                "quran_black" -> R.color.theme18_appbar
                "quran_green" -> R.color.theme19_appbar
                "quran_pattern" -> R.color.theme20_appbar
                "quran_blue_sky" -> R.color.theme21_appbar
                "quran_beige" -> R.color.theme22_appbar
                "quran_blue" -> R.color.theme23_appbar
                "quran_dark_cyan" -> R.color.theme24_appbar
                "quran_dark" -> R.color.theme25_appbar
                "quran_gray" -> R.color.theme26_appbar
                "quran_dark_navy" -> R.color.theme27_appbar
                "quran_main_green" -> R.color.theme28_appbar
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.color.theme28_appbar else R.color.theme1_appbar
                }
            }
        }
    
    /**
     * Packed color for appBarColorRes, read again from the current theme each time.
     * applyAppBarStatusBar passes this value to setStatusBarColor.
     */
    @get:ColorInt
    val appBarColor: Int
        get() {
            return getColor2(appBarColorRes)
        }
    
    /**
     * Selected-state variant of the app bar color, with the same numbering. sunset, key 1, gives
     * theme2_appbar_sel, and an unknown name under a non-default language gives theme1_appbar_sel.
     */
    @get:ColorRes
    val appBarSelectedColorRes: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.color.theme1_appbar_sel
                "sunset" -> R.color.theme2_appbar_sel
                "blue" -> R.color.theme3_appbar_sel
                "mint" -> R.color.theme4_appbar_sel
                "black" -> R.color.theme5_appbar_sel
                "classic" -> R.color.theme6_appbar_sel
                "allblack" -> R.color.theme7_appbar_sel
                "green" -> R.color.theme8_appbar_sel
                "dark_green" -> R.color.theme9_appbar_sel
                "white" -> R.color.theme10_appbar_sel
                "light_orange" -> R.color.theme11_appbar_sel
                "green_hill" -> R.color.theme12_appbar_sel
                "green_mountain" -> R.color.theme13_appbar_sel
                "pink" -> R.color.theme14_appbar_sel
                "quran_navy" -> R.color.theme15_appbar_sel
                "quran_dark_green" -> R.color.theme16_appbar_sel
                "quran_navy_beige" -> R.color.theme17_appbar_sel
                "quran_black" -> R.color.theme18_appbar_sel
                "quran_green" -> R.color.theme19_appbar_sel
                "quran_pattern" -> R.color.theme20_appbar_sel
                "quran_blue_sky" -> R.color.theme21_appbar_sel
                "quran_beige" -> R.color.theme22_appbar_sel
                "quran_blue" -> R.color.theme23_appbar_sel
                "quran_dark_cyan" -> R.color.theme24_appbar_sel
                "quran_dark" -> R.color.theme25_appbar_sel
                "quran_gray" -> R.color.theme26_appbar_sel
                "quran_dark_navy" -> R.color.theme27_appbar_sel
                "quran_main_green" -> R.color.theme28_appbar_sel
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.color.theme28_appbar_sel else R.color.theme1_appbar_sel
                }
            }
        }
    
    /**
     * Resolves appBarSelectedColorRes through getColor2 on each read; nothing is stored.
     */
    @get:ColorInt
    val appBarSelectedColor: Int
        get() {
            return getColor2(appBarSelectedColorRes)
        }
    
    /**
     * Primary color resource, full table. getButtonColorForType also returns theme1_primary for
     * night and theme2_primary for sunset, so those two themes get the same color from either
     * path. For quran_main_green the two differ: theme28_primary here, quran_tutorial_btn there.
     */
    @get:ColorRes
    val primaryColorRes: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.color.theme1_primary
                "sunset" -> R.color.theme2_primary
                "blue" -> R.color.theme3_primary
                "mint" -> R.color.theme4_primary
                "black" -> R.color.theme5_primary
                "classic" -> R.color.theme6_primary
                "allblack" -> R.color.theme7_primary
                "green" -> R.color.theme8_primary
                "dark_green" -> R.color.theme9_primary
                "white" -> R.color.theme10_primary
                "light_orange" -> R.color.theme11_primary
                "green_hill" -> R.color.theme12_primary
                "green_mountain" -> R.color.theme13_primary
                "pink" -> R.color.theme14_primary
                "quran_navy" -> R.color.theme15_primary
                "quran_dark_green" -> R.color.theme16_primary
                "quran_navy_beige" -> R.color.theme17_primary
                "quran_black" -> R.color.theme18_primary
                "quran_green" -> R.color.theme19_primary
                "quran_pattern" -> R.color.theme20_primary
                "quran_blue_sky" -> R.color.theme21_primary
                "quran_beige" -> R.color.theme22_primary
                "quran_blue" -> R.color.theme23_primary
                "quran_dark_cyan" -> R.color.theme24_primary
                "quran_dark" -> R.color.theme25_primary
                "quran_gray" -> R.color.theme26_primary
                "quran_dark_navy" -> R.color.theme27_primary
                "quran_main_green" -> R.color.theme28_primary
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.color.theme28_primary else R.color.theme1_primary
                }
            }
        }
    
    /**
     * Packed value of primaryColorRes, resolved through the application context.
     */
    @get:ColorInt
    val primaryColor: Int
        get() {
            return getColor2(primaryColorRes)
        }
    
    /**
     * Search button background, full table. mint, key 3, gives button_search_by_c_v_theme4, and
     * names outside the table take the language-dependent theme28 or theme1 drawable.
     */
    @get:DrawableRes
    val searchButtonDrawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.button_search_by_c_v_theme1
                "sunset" -> R.drawable.button_search_by_c_v_theme2
                "blue" -> R.drawable.button_search_by_c_v_theme3
                "mint" -> R.drawable.button_search_by_c_v_theme4
                "black" -> R.drawable.button_search_by_c_v_theme5
                "classic" -> R.drawable.button_search_by_c_v_theme6
                "allblack" -> R.drawable.button_search_by_c_v_theme7
                "green" -> R.drawable.button_search_by_c_v_theme8
                "dark_green" -> R.drawable.button_search_by_c_v_theme9
                "white" -> R.drawable.button_search_by_c_v_theme10
                "light_orange" -> R.drawable.button_search_by_c_v_theme11
                "green_hill" -> R.drawable.button_search_by_c_v_theme12
                "green_mountain" -> R.drawable.button_search_by_c_v_theme13
                "pink" -> R.drawable.button_search_by_c_v_theme14
                "quran_navy" -> R.drawable.button_search_by_c_v_theme15
                "quran_dark_green" -> R.drawable.button_search_by_c_v_theme16
                "quran_navy_beige" -> R.drawable.button_search_by_c_v_theme17
                "quran_black" -> R.drawable.button_search_by_c_v_theme18
                "quran_green" -> R.drawable.button_search_by_c_v_theme19
                "quran_pattern" -> R.drawable.button_search_by_c_v_theme20
                "quran_blue_sky" -> R.drawable.button_search_by_c_v_theme21
                "quran_beige" -> R.drawable.button_search_by_c_v_theme22
                "quran_blue" -> R.drawable.button_search_by_c_v_theme23
                "quran_dark_cyan" -> R.drawable.button_search_by_c_v_theme24
                "quran_dark" -> R.drawable.button_search_by_c_v_theme25
                "quran_gray" -> R.drawable.button_search_by_c_v_theme26
                "quran_dark_navy" -> R.drawable.button_search_by_c_v_theme27
                "quran_main_green" -> R.drawable.button_search_by_c_v_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.button_search_by_c_v_theme28 else R.drawable.button_search_by_c_v_theme1
                }
            }
        }
    
    /**
     * Only white, light_orange and green_hill have their own search icon, theme10, theme11 and
     * theme12, which matches their keys 9, 10 and 11 plus one. All other names, unknown ones
     * included, share theme0, and the language setting plays no part.
     */
    @get:DrawableRes
    val searchIconDrawable: Int
        get() {
            return when (getThemeName()) {
                "white" -> R.drawable.button_search_theme10
                "light_orange" -> R.drawable.button_search_theme11
                "green_hill" -> R.drawable.button_search_theme12
                else -> R.drawable.button_search_theme0
            }
        }
    
    /**
     * Dialog button background, full table. quran_navy, key 14, gives button_dialog_theme15, and
     * quran_dark_navy, key 26, gives button_dialog_theme27.
     */
    @get:DrawableRes
    val dialogButtonDrawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.button_dialog_theme1
                "sunset" -> R.drawable.button_dialog_theme2
                "blue" -> R.drawable.button_dialog_theme3
                "mint" -> R.drawable.button_dialog_theme4
                "black" -> R.drawable.button_dialog_theme5
                "classic" -> R.drawable.button_dialog_theme6
                "allblack" -> R.drawable.button_dialog_theme7
                "green" -> R.drawable.button_dialog_theme8
                "dark_green" -> R.drawable.button_dialog_theme9
                "white" -> R.drawable.button_dialog_theme10
                "light_orange" -> R.drawable.button_dialog_theme11
                "green_hill" -> R.drawable.button_dialog_theme12
                "green_mountain" -> R.drawable.button_dialog_theme13
                "pink" -> R.drawable.button_dialog_theme14
                "quran_navy" -> R.drawable.button_dialog_theme15
                "quran_dark_green" -> R.drawable.button_dialog_theme16
                "quran_navy_beige" -> R.drawable.button_dialog_theme17
                "quran_black" -> R.drawable.button_dialog_theme18
                "quran_green" -> R.drawable.button_dialog_theme19
                "quran_pattern" -> R.drawable.button_dialog_theme20
                "quran_blue_sky" -> R.drawable.button_dialog_theme21
                "quran_beige" -> R.drawable.button_dialog_theme22
                "quran_blue" -> R.drawable.button_dialog_theme23
                "quran_dark_cyan" -> R.drawable.button_dialog_theme24
                "quran_dark" -> R.drawable.button_dialog_theme25
                "quran_gray" -> R.drawable.button_dialog_theme26
                "quran_dark_navy" -> R.drawable.button_dialog_theme27
                "quran_main_green" -> R.drawable.button_dialog_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.button_dialog_theme28 else R.drawable.button_dialog_theme1
                }
            }
        }
    
    /**
     * Primary button background, full table, driven by the current setting.
     * getButtonDrawableForType returns the same theme1 and theme2 drawables for night and sunset,
     * but from a type passed by the caller.
     */
    @get:DrawableRes
    val primaryButtonDrawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.button_primary_theme1
                "sunset" -> R.drawable.button_primary_theme2
                "blue" -> R.drawable.button_primary_theme3
                "mint" -> R.drawable.button_primary_theme4
                "black" -> R.drawable.button_primary_theme5
                "classic" -> R.drawable.button_primary_theme6
                "allblack" -> R.drawable.button_primary_theme7
                "green" -> R.drawable.button_primary_theme8
                "dark_green" -> R.drawable.button_primary_theme9
                "white" -> R.drawable.button_primary_theme10
                "light_orange" -> R.drawable.button_primary_theme11
                "green_hill" -> R.drawable.button_primary_theme12
                "green_mountain" -> R.drawable.button_primary_theme13
                "pink" -> R.drawable.button_primary_theme14
                "quran_navy" -> R.drawable.button_primary_theme15
                "quran_dark_green" -> R.drawable.button_primary_theme16
                "quran_navy_beige" -> R.drawable.button_primary_theme17
                "quran_black" -> R.drawable.button_primary_theme18
                "quran_green" -> R.drawable.button_primary_theme19
                "quran_pattern" -> R.drawable.button_primary_theme20
                "quran_blue_sky" -> R.drawable.button_primary_theme21
                "quran_beige" -> R.drawable.button_primary_theme22
                "quran_blue" -> R.drawable.button_primary_theme23
                "quran_dark_cyan" -> R.drawable.button_primary_theme24
                "quran_dark" -> R.drawable.button_primary_theme25
                "quran_gray" -> R.drawable.button_primary_theme26
                "quran_dark_navy" -> R.drawable.button_primary_theme27
                "quran_main_green" -> R.drawable.button_primary_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.button_primary_theme28 else R.drawable.button_primary_theme1
                }
            }
        }
    
    /**
     * Checkbox drawable, full table. An unknown name gives checkbox_setting_theme28 when the
     * language equals the default and checkbox_setting_theme1 otherwise.
     */
    @get:DrawableRes
    val checkboxDrawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.checkbox_setting_theme1
                "sunset" -> R.drawable.checkbox_setting_theme2
                "blue" -> R.drawable.checkbox_setting_theme3
                "mint" -> R.drawable.checkbox_setting_theme4
                "black" -> R.drawable.checkbox_setting_theme5
                "classic" -> R.drawable.checkbox_setting_theme6
                "allblack" -> R.drawable.checkbox_setting_theme7
                "green" -> R.drawable.checkbox_setting_theme8
                "dark_green" -> R.drawable.checkbox_setting_theme9
                "white" -> R.drawable.checkbox_setting_theme10
                "light_orange" -> R.drawable.checkbox_setting_theme11
                "green_hill" -> R.drawable.checkbox_setting_theme12
                "green_mountain" -> R.drawable.checkbox_setting_theme13
                "pink" -> R.drawable.checkbox_setting_theme14
                "quran_navy" -> R.drawable.checkbox_setting_theme15
                "quran_dark_green" -> R.drawable.checkbox_setting_theme16
                "quran_navy_beige" -> R.drawable.checkbox_setting_theme17
                "quran_black" -> R.drawable.checkbox_setting_theme18
                "quran_green" -> R.drawable.checkbox_setting_theme19
                "quran_pattern" -> R.drawable.checkbox_setting_theme20
                "quran_blue_sky" -> R.drawable.checkbox_setting_theme21
                "quran_beige" -> R.drawable.checkbox_setting_theme22
                "quran_blue" -> R.drawable.checkbox_setting_theme23
                "quran_dark_cyan" -> R.drawable.checkbox_setting_theme24
                "quran_dark" -> R.drawable.checkbox_setting_theme25
                "quran_gray" -> R.drawable.checkbox_setting_theme26
                "quran_dark_navy" -> R.drawable.checkbox_setting_theme27
                "quran_main_green" -> R.drawable.checkbox_setting_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.checkbox_setting_theme28 else R.drawable.checkbox_setting_theme1
                }
            }
        }
    
    /**
     * Uses the same three-theme split as searchIconDrawable: its own drawables for white,
     * light_orange and green_hill, and theme0 for every other name.
     */
    @get:DrawableRes
    val settingButtonDrawable: Int
        get() {
            return when (getThemeName()) {
                "white" -> R.drawable.button_setting_theme10
                "light_orange" -> R.drawable.button_setting_theme11
                "green_hill" -> R.drawable.button_setting_theme12
                else -> R.drawable.button_setting_theme0
            }
        }
    
    /**
     * Share button drawable with the three-theme split. quran_dark, for example, is not one of the
     * three, so it gets button_share_theme0.
     */
    @get:DrawableRes
    val shareButtonDrawable: Int
        get() {
            return when (getThemeName()) {
                "white" -> R.drawable.button_share_theme10
                "light_orange" -> R.drawable.button_share_theme11
                "green_hill" -> R.drawable.button_share_theme12
                else -> R.drawable.button_share_theme0
            }
        }
    
    /**
     * Favorite button drawable: white gives theme10, light_orange theme11, green_hill theme12, and
     * any other name theme0.
     */
    @get:DrawableRes
    val favoriteButtonIcon: Int
        get() {
            return when (getThemeName()) {
                "white" -> R.drawable.button_favorite_theme10
                "light_orange" -> R.drawable.button_favorite_theme11
                "green_hill" -> R.drawable.button_favorite_theme12
                else -> R.drawable.button_favorite_theme0
            }
        }
    
    /**
     * Declared above mainTextColorRes. That order is harmless, because both are computed in their
     * getters when read and not while the object is initialized. It resolves the resource through
     * getColor2 each time.
     */
    @get:ColorInt
    val mainTextColor: Int
        get() {
            return getColor2(mainTextColorRes)
        }
    
    /**
     * Main text color resource, full table. quran_gray, key 25, gives theme26_main_text, and a
     * name outside the table gets the language-dependent fallback.
     */
    @get:ColorRes
    val mainTextColorRes: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.color.theme1_main_text
                "sunset" -> R.color.theme2_main_text
                "blue" -> R.color.theme3_main_text
                "mint" -> R.color.theme4_main_text
                "black" -> R.color.theme5_main_text
                "classic" -> R.color.theme6_main_text
                "allblack" -> R.color.theme7_main_text
                "green" -> R.color.theme8_main_text
                "dark_green" -> R.color.theme9_main_text
                "white" -> R.color.theme10_main_text
                "light_orange" -> R.color.theme11_main_text
                "green_hill" -> R.color.theme12_main_text
                "green_mountain" -> R.color.theme13_main_text
                "pink" -> R.color.theme14_main_text
                "quran_navy" -> R.color.theme15_main_text
                "quran_dark_green" -> R.color.theme16_main_text
                "quran_navy_beige" -> R.color.theme17_main_text
                "quran_black" -> R.color.theme18_main_text
                "quran_green" -> R.color.theme19_main_text
                "quran_pattern" -> R.color.theme20_main_text
                "quran_blue_sky" -> R.color.theme21_main_text
                "quran_beige" -> R.color.theme22_main_text
                "quran_blue" -> R.color.theme23_main_text
                "quran_dark_cyan" -> R.color.theme24_main_text
                "quran_dark" -> R.color.theme25_main_text
                "quran_gray" -> R.color.theme26_main_text
                "quran_dark_navy" -> R.color.theme27_main_text
                "quran_main_green" -> R.color.theme28_main_text
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.color.theme28_main_text else R.color.theme1_main_text
                }
            }
        }
    
    /**
     * Slider thumb drawable, full table with key-plus-one numbering, from main_slide_thumb_theme1
     * for night to main_slide_thumb_theme28 for quran_main_green.
     */
    @get:DrawableRes
    val mainSlideThumbDrawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.main_slide_thumb_theme1
                "sunset" -> R.drawable.main_slide_thumb_theme2
                "blue" -> R.drawable.main_slide_thumb_theme3
                "mint" -> R.drawable.main_slide_thumb_theme4
                "black" -> R.drawable.main_slide_thumb_theme5
                "classic" -> R.drawable.main_slide_thumb_theme6
                "allblack" -> R.drawable.main_slide_thumb_theme7
                "green" -> R.drawable.main_slide_thumb_theme8
                "dark_green" -> R.drawable.main_slide_thumb_theme9
                "white" -> R.drawable.main_slide_thumb_theme10
                "light_orange" -> R.drawable.main_slide_thumb_theme11
                "green_hill" -> R.drawable.main_slide_thumb_theme12
                "green_mountain" -> R.drawable.main_slide_thumb_theme13
                "pink" -> R.drawable.main_slide_thumb_theme14
                "quran_navy" -> R.drawable.main_slide_thumb_theme15
                "quran_dark_green" -> R.drawable.main_slide_thumb_theme16
                "quran_navy_beige" -> R.drawable.main_slide_thumb_theme17
                "quran_black" -> R.drawable.main_slide_thumb_theme18
                "quran_green" -> R.drawable.main_slide_thumb_theme19
                "quran_pattern" -> R.drawable.main_slide_thumb_theme20
                "quran_blue_sky" -> R.drawable.main_slide_thumb_theme21
                "quran_beige" -> R.drawable.main_slide_thumb_theme22
                "quran_blue" -> R.drawable.main_slide_thumb_theme23
                "quran_dark_cyan" -> R.drawable.main_slide_thumb_theme24
                "quran_dark" -> R.drawable.main_slide_thumb_theme25
                "quran_gray" -> R.drawable.main_slide_thumb_theme26
                "quran_dark_navy" -> R.drawable.main_slide_thumb_theme27
                "quran_main_green" -> R.drawable.main_slide_thumb_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.main_slide_thumb_theme28 else R.drawable.main_slide_thumb_theme1
                }
            }
        }
    
    /**
     * Only eight themes are named here. Five of them, quran_pattern, quran_navy_beige, white,
     * quran_beige and quran_blue_sky, share the theme10 background, while dark_green, green and
     * classic get theme9, theme8 and theme6. Every other name gets theme0. These numbers pick
     * shared drawables and do not follow key plus one: quran_pattern is key 19 but uses theme10.
     */
    @get:DrawableRes
    val mainSlideBackgroundDrawable: Int
        get() {
            return when (getThemeName()) {
                "dark_green" -> R.drawable.main_slide_bg_theme9
                "quran_pattern" -> R.drawable.main_slide_bg_theme10
                "quran_navy_beige" -> R.drawable.main_slide_bg_theme10
                "green" -> R.drawable.main_slide_bg_theme8
                "white" -> R.drawable.main_slide_bg_theme10
                "quran_beige" -> R.drawable.main_slide_bg_theme10
                "classic" -> R.drawable.main_slide_bg_theme6
                "quran_blue_sky" -> R.drawable.main_slide_bg_theme10
                else -> R.drawable.main_slide_bg_theme0
            }
        }
    
    /**
     * Returns a ColorStateList rather than a single color, so the text color can vary with the
     * view's state. The resource is chosen by the full table with key-plus-one numbering and the
     * language fallback.
     */
    fun getDownButtonTextColors(): ColorStateList {
        val id: Int = when (getThemeName()) {
            "night" -> R.color.down_button_text_actionbar_theme1
            "sunset" -> R.color.down_button_text_actionbar_theme2
            "blue" -> R.color.down_button_text_actionbar_theme3
            "mint" -> R.color.down_button_text_actionbar_theme4
            "black" -> R.color.down_button_text_actionbar_theme5
            "classic" -> R.color.down_button_text_actionbar_theme6
            "allblack" -> R.color.down_button_text_actionbar_theme7
            "green" -> R.color.down_button_text_actionbar_theme8
            "dark_green" -> R.color.down_button_text_actionbar_theme9
            "white" -> R.color.down_button_text_actionbar_theme10
            "light_orange" -> R.color.down_button_text_actionbar_theme11
            "green_hill" -> R.color.down_button_text_actionbar_theme12
            "green_mountain" -> R.color.down_button_text_actionbar_theme13
            "pink" -> R.color.down_button_text_actionbar_theme14
            "quran_navy" -> R.color.down_button_text_actionbar_theme15
            "quran_dark_green" -> R.color.down_button_text_actionbar_theme16
            "quran_navy_beige" -> R.color.down_button_text_actionbar_theme17
            "quran_black" -> R.color.down_button_text_actionbar_theme18
            "quran_green" -> R.color.down_button_text_actionbar_theme19
            "quran_pattern" -> R.color.down_button_text_actionbar_theme20
            "quran_blue_sky" -> R.color.down_button_text_actionbar_theme21
            "quran_beige" -> R.color.down_button_text_actionbar_theme22
            "quran_blue" -> R.color.down_button_text_actionbar_theme23
            "quran_dark_cyan" -> R.color.down_button_text_actionbar_theme24
            "quran_dark" -> R.color.down_button_text_actionbar_theme25
            "quran_gray" -> R.color.down_button_text_actionbar_theme26
            "quran_dark_navy" -> R.color.down_button_text_actionbar_theme27
            "quran_main_green" -> R.color.down_button_text_actionbar_theme28
            else -> if (settings.language() == settings.defaultLanguage()) R.color.down_button_text_actionbar_theme28 else R.color.down_button_text_actionbar_theme1
        }
        // Loaded through the one-argument getColorStateList on the application context's
        // Resources, so no Resources.Theme is passed in; a missing ID throws
        // Resources.NotFoundException.
        return AppContextProvider.getAppContext().resources.getColorStateList(id)
    }
    
    /**
     * Previous-page button drawable, using the same shared numbers as mainSlideBackgroundDrawable
     * except that dark_green is not listed. dark_green therefore gets button_prev_theme0 here
     * while its slide background is theme9.
     */
    @get:DrawableRes
    val prevButtonDrawable: Int
        get() {
            return when (getThemeName()) {
                "quran_navy_beige" -> R.drawable.button_prev_theme10
                "quran_pattern" -> R.drawable.button_prev_theme10
                "green" -> R.drawable.button_prev_theme8
                "white" -> R.drawable.button_prev_theme10
                "quran_beige" -> R.drawable.button_prev_theme10
                "classic" -> R.drawable.button_prev_theme6
                "quran_blue_sky" -> R.drawable.button_prev_theme10
                else -> R.drawable.button_prev_theme0
            }
        }
    
    /**
     * Next-page button drawable. It lists the same seven themes with the same numbers as
     * prevButtonDrawable, so the two buttons always come from the same set.
     */
    @get:DrawableRes
    val nextButtonDrawable: Int
        get() {
            return when (getThemeName()) {
                "quran_navy_beige" -> R.drawable.button_next_theme10
                "quran_pattern" -> R.drawable.button_next_theme10
                "green" -> R.drawable.button_next_theme8
                "white" -> R.drawable.button_next_theme10
                "quran_beige" -> R.drawable.button_next_theme10
                "classic" -> R.drawable.button_next_theme6
                "quran_blue_sky" -> R.drawable.button_next_theme10
                else -> R.drawable.button_next_theme0
            }
        }
    
    /**
     * Main screen background, full table. Each full table needs its own case for a name added to
     * themeNames; otherwise the new theme falls to the theme28 or theme1 resource in that table.
     */
    @get:DrawableRes
    val mainBackgroundDrawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.bg_main_theme1
                "sunset" -> R.drawable.bg_main_theme2
                "blue" -> R.drawable.bg_main_theme3
                "mint" -> R.drawable.bg_main_theme4
                "black" -> R.drawable.bg_main_theme5
                "classic" -> R.drawable.bg_main_theme6
                "allblack" -> R.drawable.bg_main_theme7
                "green" -> R.drawable.bg_main_theme8
                "dark_green" -> R.drawable.bg_main_theme9
                "white" -> R.drawable.bg_main_theme10
                "light_orange" -> R.drawable.bg_main_theme11
                "green_hill" -> R.drawable.bg_main_theme12
                "green_mountain" -> R.drawable.bg_main_theme13
                "pink" -> R.drawable.bg_main_theme14
                "quran_navy" -> R.drawable.bg_main_theme15
                "quran_dark_green" -> R.drawable.bg_main_theme16
                "quran_navy_beige" -> R.drawable.bg_main_theme17
                "quran_black" -> R.drawable.bg_main_theme18
                "quran_green" -> R.drawable.bg_main_theme19
                "quran_pattern" -> R.drawable.bg_main_theme20
                "quran_blue_sky" -> R.drawable.bg_main_theme21
                "quran_beige" -> R.drawable.bg_main_theme22
                "quran_blue" -> R.drawable.bg_main_theme23
                "quran_dark_cyan" -> R.drawable.bg_main_theme24
                "quran_dark" -> R.drawable.bg_main_theme25
                "quran_gray" -> R.drawable.bg_main_theme26
                "quran_dark_navy" -> R.drawable.bg_main_theme27
                "quran_main_green" -> R.drawable.bg_main_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.bg_main_theme28 else R.drawable.bg_main_theme1
                }
            }
        }
    
    /**
     * Date text colors with the three-theme split (white, light_orange and green_hill against
     * theme0), loaded as a ColorStateList through the application context. The language setting is
     * not consulted.
     */
    fun getTextDateColors(): ColorStateList {
        val id: Int = when (getThemeName()) {
            "white" -> R.color.text_date_theme10
            "light_orange" -> R.color.text_date_theme11
            "green_hill" -> R.color.text_date_theme12
            else -> R.color.text_date_theme0
        }
        return AppContextProvider.getAppContext().resources.getColorStateList(id)
    }
    
    /**
     * Picks the bg_ic_old drawable by the full table. quran_dark_green, key 15, gives
     * bg_ic_old_theme16.
     */
    @get:DrawableRes
    val oldIconDrawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.bg_ic_old_theme1
                "sunset" -> R.drawable.bg_ic_old_theme2
                "blue" -> R.drawable.bg_ic_old_theme3
                "mint" -> R.drawable.bg_ic_old_theme4
                "black" -> R.drawable.bg_ic_old_theme5
                "classic" -> R.drawable.bg_ic_old_theme6
                "allblack" -> R.drawable.bg_ic_old_theme7
                "green" -> R.drawable.bg_ic_old_theme8
                "dark_green" -> R.drawable.bg_ic_old_theme9
                "white" -> R.drawable.bg_ic_old_theme10
                "light_orange" -> R.drawable.bg_ic_old_theme11
                "green_hill" -> R.drawable.bg_ic_old_theme12
                "green_mountain" -> R.drawable.bg_ic_old_theme13
                "pink" -> R.drawable.bg_ic_old_theme14
                "quran_navy" -> R.drawable.bg_ic_old_theme15
                "quran_dark_green" -> R.drawable.bg_ic_old_theme16
                "quran_navy_beige" -> R.drawable.bg_ic_old_theme17
                "quran_black" -> R.drawable.bg_ic_old_theme18
                "quran_green" -> R.drawable.bg_ic_old_theme19
                "quran_pattern" -> R.drawable.bg_ic_old_theme20
                "quran_blue_sky" -> R.drawable.bg_ic_old_theme21
                "quran_beige" -> R.drawable.bg_ic_old_theme22
                "quran_blue" -> R.drawable.bg_ic_old_theme23
                "quran_dark_cyan" -> R.drawable.bg_ic_old_theme24
                "quran_dark" -> R.drawable.bg_ic_old_theme25
                "quran_gray" -> R.drawable.bg_ic_old_theme26
                "quran_dark_navy" -> R.drawable.bg_ic_old_theme27
                "quran_main_green" -> R.drawable.bg_ic_old_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.bg_ic_old_theme28 else R.drawable.bg_ic_old_theme1
                }
            }
        }
    
    /**
     * Picks the bg_ic_new drawable by the same full table as oldIconDrawable, so for any theme
     * both drawables carry the same number.
     */
    @get:DrawableRes
    val newIconDrawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.bg_ic_new_theme1
                "sunset" -> R.drawable.bg_ic_new_theme2
                "blue" -> R.drawable.bg_ic_new_theme3
                "mint" -> R.drawable.bg_ic_new_theme4
                "black" -> R.drawable.bg_ic_new_theme5
                "classic" -> R.drawable.bg_ic_new_theme6
                "allblack" -> R.drawable.bg_ic_new_theme7
                "green" -> R.drawable.bg_ic_new_theme8
                "dark_green" -> R.drawable.bg_ic_new_theme9
                "white" -> R.drawable.bg_ic_new_theme10
                "light_orange" -> R.drawable.bg_ic_new_theme11
                "green_hill" -> R.drawable.bg_ic_new_theme12
                "green_mountain" -> R.drawable.bg_ic_new_theme13
                "pink" -> R.drawable.bg_ic_new_theme14
                "quran_navy" -> R.drawable.bg_ic_new_theme15
                "quran_dark_green" -> R.drawable.bg_ic_new_theme16
                "quran_navy_beige" -> R.drawable.bg_ic_new_theme17
                "quran_black" -> R.drawable.bg_ic_new_theme18
                "quran_green" -> R.drawable.bg_ic_new_theme19
                "quran_pattern" -> R.drawable.bg_ic_new_theme20
                "quran_blue_sky" -> R.drawable.bg_ic_new_theme21
                "quran_beige" -> R.drawable.bg_ic_new_theme22
                "quran_blue" -> R.drawable.bg_ic_new_theme23
                "quran_dark_cyan" -> R.drawable.bg_ic_new_theme24
                "quran_dark" -> R.drawable.bg_ic_new_theme25
                "quran_gray" -> R.drawable.bg_ic_new_theme26
                "quran_dark_navy" -> R.drawable.bg_ic_new_theme27
                "quran_main_green" -> R.drawable.bg_ic_new_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.bg_ic_new_theme28 else R.drawable.bg_ic_new_theme1
                }
            }
        }
    
    /**
     * Lockscreen start button background. The drawable names have no theme prefix but keep the
     * key-plus-one order: bg_btn_start_lockscreen1 for night up to bg_btn_start_lockscreen28 for
     * quran_main_green.
     */
    @get:DrawableRes
    val startLockscreenButtonDrawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.bg_btn_start_lockscreen1
                "sunset" -> R.drawable.bg_btn_start_lockscreen2
                "blue" -> R.drawable.bg_btn_start_lockscreen3
                "mint" -> R.drawable.bg_btn_start_lockscreen4
                "black" -> R.drawable.bg_btn_start_lockscreen5
                "classic" -> R.drawable.bg_btn_start_lockscreen6
                "allblack" -> R.drawable.bg_btn_start_lockscreen7
                "green" -> R.drawable.bg_btn_start_lockscreen8
                "dark_green" -> R.drawable.bg_btn_start_lockscreen9
                "white" -> R.drawable.bg_btn_start_lockscreen10
                "light_orange" -> R.drawable.bg_btn_start_lockscreen11
                "green_hill" -> R.drawable.bg_btn_start_lockscreen12
                "green_mountain" -> R.drawable.bg_btn_start_lockscreen13
                "pink" -> R.drawable.bg_btn_start_lockscreen14
                "quran_navy" -> R.drawable.bg_btn_start_lockscreen15
                "quran_dark_green" -> R.drawable.bg_btn_start_lockscreen16
                "quran_navy_beige" -> R.drawable.bg_btn_start_lockscreen17
                "quran_black" -> R.drawable.bg_btn_start_lockscreen18
                "quran_green" -> R.drawable.bg_btn_start_lockscreen19
                "quran_pattern" -> R.drawable.bg_btn_start_lockscreen20
                "quran_blue_sky" -> R.drawable.bg_btn_start_lockscreen21
                "quran_beige" -> R.drawable.bg_btn_start_lockscreen22
                "quran_blue" -> R.drawable.bg_btn_start_lockscreen23
                "quran_dark_cyan" -> R.drawable.bg_btn_start_lockscreen24
                "quran_dark" -> R.drawable.bg_btn_start_lockscreen25
                "quran_gray" -> R.drawable.bg_btn_start_lockscreen26
                "quran_dark_navy" -> R.drawable.bg_btn_start_lockscreen27
                "quran_main_green" -> R.drawable.bg_btn_start_lockscreen28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.bg_btn_start_lockscreen28 else R.drawable.bg_btn_start_lockscreen1
                }
            }
        }
    
    /**
     * A two-way choice: the white theme gets delivery_icon_white_theme, and every other name,
     * unknown ones included, gets delivery_small_icon.
     */
    @get:DrawableRes
    val deliveryIconDrawable: Int
        get() {
            return if (getThemeName() == "white") R.drawable.delivery_icon_white_theme else R.drawable.delivery_small_icon
        }
    
    /**
     * white maps to the th02 drawable and all other names to th01. contentBibleButtonDrawable uses
     * the same split.
     */
    @get:DrawableRes
    val emotionBibleButtonDrawable: Int
        get() {
            return if (getThemeName() == "white") R.drawable.btn_emotion_bible_th02 else R.drawable.btn_emotion_bible_th01
        }
    
    /**
     * Uses the same white-against-the-rest split as emotionBibleButtonDrawable, with the content
     * drawables.
     */
    @get:DrawableRes
    val contentBibleButtonDrawable: Int
        get() {
            return if (getThemeName() == "white") R.drawable.btn_content_bible_th02 else R.drawable.btn_content_bible_th01
        }
    
    @get:DrawableRes
    val searchTab1Drawable: Int
        get() {
            val type = getThemeName()
            // Writes the resolved name to the debug log on every read, before the table lookup.
            // The returned drawable does not depend on it.
            Log.d("gmldusTheme", "type   $type")
            return when (type) {
                "night" -> R.drawable.button_search_tab1_theme1
                "sunset" -> R.drawable.button_search_tab1_theme2
                "blue" -> R.drawable.button_search_tab1_theme3
                "mint" -> R.drawable.button_search_tab1_theme4
                "black" -> R.drawable.button_search_tab1_theme5
                "classic" -> R.drawable.button_search_tab1_theme6
                "allblack" -> R.drawable.button_search_tab1_theme7
                "green" -> R.drawable.button_search_tab1_theme8
                "dark_green" -> R.drawable.button_search_tab1_theme9
                "white" -> R.drawable.button_search_tab1_theme10
                "light_orange" -> R.drawable.button_search_tab1_theme11
                "green_hill" -> R.drawable.button_search_tab1_theme12
                "green_mountain" -> R.drawable.button_search_tab1_theme13
                "pink" -> R.drawable.button_search_tab1_theme14
                "quran_navy" -> R.drawable.button_search_tab1_theme15
                "quran_dark_green" -> R.drawable.button_search_tab1_theme16
                "quran_navy_beige" -> R.drawable.button_search_tab1_theme17
                "quran_black" -> R.drawable.button_search_tab1_theme18
                "quran_green" -> R.drawable.button_search_tab1_theme19
                "quran_pattern" -> R.drawable.button_search_tab1_theme20
                "quran_blue_sky" -> R.drawable.button_search_tab1_theme21
                "quran_beige" -> R.drawable.button_search_tab1_theme22
                "quran_blue" -> R.drawable.button_search_tab1_theme23
                "quran_dark_cyan" -> R.drawable.button_search_tab1_theme24
                "quran_dark" -> R.drawable.button_search_tab1_theme25
                "quran_gray" -> R.drawable.button_search_tab1_theme26
                "quran_dark_navy" -> R.drawable.button_search_tab1_theme27
                "quran_main_green" -> R.drawable.button_search_tab1_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.button_search_tab1_theme28 else R.drawable.button_search_tab1_theme1
                }
            }
        }
    
    /**
     * Second search tab drawable, full table. blue, key 2, gives button_search_tab2_theme3.
     */
    @get:DrawableRes
    val searchTab2Drawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.button_search_tab2_theme1
                "sunset" -> R.drawable.button_search_tab2_theme2
                "blue" -> R.drawable.button_search_tab2_theme3
                "mint" -> R.drawable.button_search_tab2_theme4
                "black" -> R.drawable.button_search_tab2_theme5
                "classic" -> R.drawable.button_search_tab2_theme6
                "allblack" -> R.drawable.button_search_tab2_theme7
                "green" -> R.drawable.button_search_tab2_theme8
                "dark_green" -> R.drawable.button_search_tab2_theme9
                "white" -> R.drawable.button_search_tab2_theme10
                "light_orange" -> R.drawable.button_search_tab2_theme11
                "green_hill" -> R.drawable.button_search_tab2_theme12
                "green_mountain" -> R.drawable.button_search_tab2_theme13
                "pink" -> R.drawable.button_search_tab2_theme14
                "quran_navy" -> R.drawable.button_search_tab2_theme15
                "quran_dark_green" -> R.drawable.button_search_tab2_theme16
                "quran_navy_beige" -> R.drawable.button_search_tab2_theme17
                "quran_black" -> R.drawable.button_search_tab2_theme18
                "quran_green" -> R.drawable.button_search_tab2_theme19
                "quran_pattern" -> R.drawable.button_search_tab2_theme20
                "quran_blue_sky" -> R.drawable.button_search_tab2_theme21
                "quran_beige" -> R.drawable.button_search_tab2_theme22
                "quran_blue" -> R.drawable.button_search_tab2_theme23
                "quran_dark_cyan" -> R.drawable.button_search_tab2_theme24
                "quran_dark" -> R.drawable.button_search_tab2_theme25
                "quran_gray" -> R.drawable.button_search_tab2_theme26
                "quran_dark_navy" -> R.drawable.button_search_tab2_theme27
                "quran_main_green" -> R.drawable.button_search_tab2_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.button_search_tab2_theme28 else R.drawable.button_search_tab2_theme1
                }
            }
        }
    
    /**
     * Third search tab drawable, full table. allblack, key 6, gives button_search_tab3_theme7, and
     * an unknown name under the default language gives button_search_tab3_theme28.
     */
    @get:DrawableRes
    val searchTab3Drawable: Int
        get() {
            return when (getThemeName()) {
                "night" -> R.drawable.button_search_tab3_theme1
                "sunset" -> R.drawable.button_search_tab3_theme2
                "blue" -> R.drawable.button_search_tab3_theme3
                "mint" -> R.drawable.button_search_tab3_theme4
                "black" -> R.drawable.button_search_tab3_theme5
                "classic" -> R.drawable.button_search_tab3_theme6
                "allblack" -> R.drawable.button_search_tab3_theme7
                "green" -> R.drawable.button_search_tab3_theme8
                "dark_green" -> R.drawable.button_search_tab3_theme9
                "white" -> R.drawable.button_search_tab3_theme10
                "light_orange" -> R.drawable.button_search_tab3_theme11
                "green_hill" -> R.drawable.button_search_tab3_theme12
                "green_mountain" -> R.drawable.button_search_tab3_theme13
                "pink" -> R.drawable.button_search_tab3_theme14
                "quran_navy" -> R.drawable.button_search_tab3_theme15
                "quran_dark_green" -> R.drawable.button_search_tab3_theme16
                "quran_navy_beige" -> R.drawable.button_search_tab3_theme17
                "quran_black" -> R.drawable.button_search_tab3_theme18
                "quran_green" -> R.drawable.button_search_tab3_theme19
                "quran_pattern" -> R.drawable.button_search_tab3_theme20
                "quran_blue_sky" -> R.drawable.button_search_tab3_theme21
                "quran_beige" -> R.drawable.button_search_tab3_theme22
                "quran_blue" -> R.drawable.button_search_tab3_theme23
                "quran_dark_cyan" -> R.drawable.button_search_tab3_theme24
                "quran_dark" -> R.drawable.button_search_tab3_theme25
                "quran_gray" -> R.drawable.button_search_tab3_theme26
                "quran_dark_navy" -> R.drawable.button_search_tab3_theme27
                "quran_main_green" -> R.drawable.button_search_tab3_theme28
                else -> {
                    if (settings.language() == settings.defaultLanguage()) R.drawable.button_search_tab3_theme28 else R.drawable.button_search_tab3_theme1
                }
            }
        }
    
    /**
     * Clock text colors with the same three-theme split and loading path as getTextDateColors.
     */
    fun getTextClockColors(): ColorStateList {
        val id: Int = when (getThemeName()) {
            "white" -> R.color.text_clock_theme10
            "light_orange" -> R.color.text_clock_theme11
            "green_hill" -> R.color.text_clock_theme12
            else -> R.color.text_clock_theme0
        }
        return AppContextProvider.getAppContext().resources.getColorStateList(id)
    }
    
    /**
     * Works from the type passed in instead of getThemeName, so it neither reads the theme setting
     * nor touches cachedThemeName. Only night, sunset and quran_main_green get their own drawable;
     * any other string, including a valid theme name such as blue, gives button_white.
     */
    @DrawableRes
    fun getButtonDrawableForType(type: String): Int {
        return when (type) {
            "night" -> {
                R.drawable.button_primary_theme1
            }
            "sunset" -> {
                R.drawable.button_primary_theme2
            }
            "quran_main_green" -> {
                R.drawable.button_quran_tutorial
            }
            else -> {
                R.drawable.button_white
            }
        }
    }
    
    /**
     * Color counterpart of getButtonDrawableForType, also independent of the setting. The else
     * branch returns the same resource as night, so passing blue or any unlisted string yields
     * theme1_primary.
     */
    @ColorInt
    fun getButtonColorForType(type: String): Int {
        val id: Int = when (type) {
            "night" -> R.color.theme1_primary
            "sunset" -> R.color.theme2_primary
            "quran_main_green" -> R.color.quran_tutorial_btn
            else -> R.color.theme1_primary
        }
        // Resolved with the one-argument Resources.getColor, which applies no theme.
        return AppContextProvider.getAppContext().resources.getColor(id)
    }
    
    /**
     * Shared helper behind every ColorInt value here. It resolves a color resource ID to a packed
     * ARGB int through the application context's Resources. An ID with no matching resource throws
     * Resources.NotFoundException.
     */
    @ColorInt
    fun getColor2(@ColorRes resId: Int): Int {
        return AppContextProvider.getAppContext().resources.getColor(resId)
    }
}
