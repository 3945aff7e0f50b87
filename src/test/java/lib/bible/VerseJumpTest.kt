/*
 * Checks that picking a book, a chapter and a verse in the action bar's dialogs shows that verse
 * on the reading screen.
 */
package lib.bible

import lib.bible.AppDriver.label
import lib.bible.AppDriver.verse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The verse jump of the action bar. */
@RunWith(RobolectricTestRunner::class)
class VerseJumpTest {

    @Test
    fun aVerseJumpOpensThatVerse() {
        val lock = AppDriver.lockScreen()
        AppDriver.tap(lock, R.id.button_verse)
        AppDriver.tapRow(AppDriver.dialog(), R.id.list_book, "Jean")
        // Rows are zero-based, so position 2 is chapter 3 and position 35 is verse 36, matching
        // the "3:36" label.
        AppDriver.tapRow(AppDriver.dialog(), R.id.list_chapter, position = 2)
        AppDriver.tapRow(AppDriver.dialog(), R.id.list_verse, position = 35)
        assertEquals("3:36", label(lock, R.id.text_button_verse))
        assertTrue(verse(lock).startsWith("Celui qui croit au Fils a la vie éternelle"))
    }
}
