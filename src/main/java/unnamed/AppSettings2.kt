/*
 * Holds app settings in private fields, each read through a getter and most changed through a
 * setter. Theme mode and clock hours have getters only, so they keep their defaults. Subclasses
 * fill in values in setup, which the init block calls.
 */
package unnamed

import java.util.Locale

abstract class AppSettings2 {
    private var repeatCount: Int = 0
    private var position: Int = 0
    private var weekStart: Int = 6
    private var customText: String = ""
    private var label: String = ""
    private var maxItems: Int = 200
    private var offset: Int = 0
    private var selectedIndex: Int = -1
    private var themeMode: String = "night"
    private var clockHours: Int = 24
    /**
     * Taken from the JVM default locale when the instance is built, so later changes to the
     * default are not followed.
     */
    private var locale: Locale = Locale.getDefault()

    /**
     * Kotlin runs the property initializers above before this block, so setup sees the defaults.
     * Subclass property initializers have not run yet, so setup can rely only on this class's
     * state.
     */
    init {
        setup()
    }

    fun getSelectedIndex(): Int = selectedIndex

    fun getClockHours(): Int = clockHours

    fun getThemeMode(): String = themeMode

    fun getOffset(): Int = offset

    fun getLocale(): Locale = locale

    fun getLabel(): String = label

    fun getPosition(): Int = position

    fun getCustomText(): String = customText

    fun getRepeatCount(): Int = repeatCount

    fun getMaxItems(): Int = maxItems

    fun getWeekStart(): Int = weekStart

    fun setLocale(locale: Locale) {
        this.locale = locale
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun setLabel(label: String) {
        this.label = label
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setCustomText(customText: String) {
        this.customText = customText
    }

    fun setRepeatCount(repeatCount: Int) {
        this.repeatCount = repeatCount
    }

    fun setMaxItems(maxItems: Int) {
        this.maxItems = maxItems
    }

    fun setWeekStart(weekStart: Int) {
        this.weekStart = weekStart
    }

    // Called once from the constructor, after the defaults are set.
    abstract fun setup()
}
