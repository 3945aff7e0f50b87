package lib.bible

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.AppDriver.label
import lib.bible.AppDriver.verse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The book jump to each listed book, and a switch to the other Bible at the same place. */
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

        // The progress read in the other Bible stands under the same books, and only those.
        AppDriver.tap(lock, R.id.button_book)
        val rows = AppDriver.dialog().findViewById<RecyclerView>(R.id.list)
        val read = (0 until rows.adapter!!.itemCount).mapNotNull { i ->
            val row = AppDriver.row(rows, i)
            row.findViewById<TextView>(R.id.text_book).text.toString()
                .takeIf { row.findViewById<View>(R.id.layout_progress).visibility == View.VISIBLE }
        }
        assertEquals(listOf("Genèse", "Psaumes"), read)
        AppDriver.dialog().findViewById<View>(R.id.button_done).performClick()
        AppDriver.idle()

        // Each book listed in either Bible opens on its text.
        for (bible in 1 downTo 0) {
            AppDriver.tap(lock, R.id.button_bible)
            AppDriver.tapRow(AppDriver.dialog(), R.id.list, position = bible)
            AppDriver.tap(lock, R.id.button_book)
            val count = AppDriver.dialog().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount
            AppDriver.dialog().findViewById<View>(R.id.button_done).performClick()
            for (i in 0 until count) {
                AppDriver.tap(lock, R.id.button_book)
                AppDriver.tapRow(AppDriver.dialog(), R.id.list, position = i)
                assertFalse(label(lock, R.id.text_button_book) + " is empty", verse(lock).isEmpty())
            }
        }
    }
}
