/*
 * Checks, under Robolectric, that the theme name stored through AppSettings selects ThemeManager's
 * numbered colour and drawable resources. A named theme maps to its own set. "random" draws a name
 * that is kept until the cache is reset. An unrecognised name falls back to the theme1 resources.
 * Each test sets the theme itself before reading ThemeManager.
 */
package lib.bible

import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppSettings
import unnamed.ThemeManager

/** Every screen is coloured by ThemeManager from the theme setting. */
@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {

    @Test
    fun aThemeNameMapsToItsOwnColoursAndDrawables() {
        // "mint" is expected to give the theme4 set; checking four separate lookups catches a name
        // wired to the wrong index in any one of them.
        AppSettings.setThemeType("mint")
        assertEquals(R.color.theme4_statusbar, ThemeManager.getStatusBarColorRes())
        assertEquals(R.color.theme4_appbar, ThemeManager.appBarColorRes)
        assertEquals(R.drawable.bg_main_theme4, ThemeManager.mainBackgroundDrawable)
        // mainTextColor is a resolved colour int rather than a resource id, so the expected value
        // is resolved through the app context as well.
        assertEquals(ContextCompat.getColor(AppDriver.app, R.color.theme4_main_text), ThemeManager.mainTextColor)

        // No resetCachedThemeName here: a named theme is expected to take effect as soon as the
        // setting changes, giving theme10 for "white".
        AppSettings.setThemeType("white")
        assertEquals(R.color.theme10_statusbar, ThemeManager.getStatusBarColorRes())
    }

    @Test
    fun aRandomThemeStaysUntilItIsReset() {
        AppSettings.setThemeType("random")
        // The reset drops any earlier pick, so the next getThemeName draws anew.
        ThemeManager.resetCachedThemeName()
        val first = ThemeManager.getThemeName()
        assertTrue(first in ThemeManager.themeNames.values)
        // Without a reset, ten more reads must all return the first pick.
        repeat(10) { assertEquals(first, ThemeManager.getThemeName()) }

        // Forty reset-and-read rounds go into a set; more than one distinct name shows that each
        // reset draws again.
        val picks = (1..40).map {
            ThemeManager.resetCachedThemeName()
            ThemeManager.getThemeName()
        }.toSet()
        assertTrue("a reset picks again", picks.size > 1)
    }

    @Test
    fun anUnknownThemeFallsBackToNight() {
        AppSettings.setThemeType("sepia")
        assertEquals(R.color.theme1_statusbar, ThemeManager.getStatusBarColorRes())
        assertNotEquals(R.color.theme28_statusbar, ThemeManager.getStatusBarColorRes())
    }
}
