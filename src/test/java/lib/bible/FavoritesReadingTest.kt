/*
 * Marks two verses from the lock screen, then opens the favorites from the Bible dialog and pages
 * through them with the next button, checking the page label and the verse each time. A next past
 * the last page shows an ErrorDialog and leaves the page at 2/2. Picking the first Bible then
 * returns to the reading place.
 */
package lib.bible

import android.view.View
import lib.bible.AppDriver.label
import lib.bible.AppDriver.verse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.ErrorDialog

/** The favorites read on the lock screen, page by page, and back to the Bible. */
@RunWith(RobolectricTestRunner::class)
class FavoritesReadingTest {

    @Test
    fun favoritesAreReadPageByPageAndTheBibleReturnsToItsPlace() {
        val lock = AppDriver.lockScreen()
        // Marks the current verse (1:1) and moves on. The second mark falls on 1:2, and the
        // reading place is left at 1:3.
        AppDriver.tap(lock, R.id.button_favorite)
        AppDriver.tap(lock, R.id.button_next)
        AppDriver.tap(lock, R.id.button_favorite)
        AppDriver.tap(lock, R.id.button_next)

        AppDriver.tap(lock, R.id.button_bible)
        AppDriver.dialog().findViewById<View>(R.id.item_favorite).performClick()
        AppDriver.idle()
        assertEquals("Favoris (1/2)", label(lock, R.id.text_button_edited_list))
        assertTrue(verse(lock).startsWith("Genèse 1:1 Au commencement"))
        AppDriver.tap(lock, R.id.button_next)
        assertEquals("Favoris (2/2)", label(lock, R.id.text_button_edited_list))
        assertTrue(verse(lock).startsWith("Genèse 1:2 La terre"))
        AppDriver.tap(lock, R.id.button_next)
        assertTrue(ShadowDialog.getLatestDialog() is ErrorDialog)
        assertEquals("Favoris (2/2)", label(lock, R.id.text_button_edited_list))

        AppDriver.tap(lock, R.id.button_bible)
        AppDriver.tapRow(AppDriver.dialog(), R.id.list, position = 0)
        assertEquals("Dieu dit: Que la lumière soit! Et la lumière fut.", verse(lock))
        assertEquals("1:3", label(lock, R.id.text_button_verse))
    }
}
