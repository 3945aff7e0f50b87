package lib.bible

import lib.bible.AppDriver.label
import lib.bible.AppDriver.verse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The book jump, and a switch to the other Bible at the same place. */
@RunWith(RobolectricTestRunner::class)
class BookJumpTest {

    @Test
    fun aBookJumpOpensItsFirstVerseAndTheOtherBibleKeepsThePlace() {
        val lock = AppDriver.lockScreen()
        AppDriver.tap(lock, R.id.button_book)
        AppDriver.tapRow(AppDriver.dialog(), R.id.list, "Psaumes")
        assertEquals("Psaumes", label(lock, R.id.text_button_book))
        assertTrue(verse(lock).startsWith("Heureux l'homme qui ne marche pas"))

        // The Catholic file numbers its books otherwise: the switch finds Psaumes by its title.
        AppDriver.tap(lock, R.id.button_bible)
        AppDriver.tapRow(AppDriver.dialog(), R.id.list, position = 1)
        assertEquals("BJ", label(lock, R.id.button_text_bible))
        assertEquals("Psaumes", label(lock, R.id.text_button_book))
        assertTrue(verse(lock).startsWith("Heureux l'homme qui ne marche pas selon le conseil des méchants, qui"))
    }
}
