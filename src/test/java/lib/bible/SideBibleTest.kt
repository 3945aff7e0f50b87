/*
 * Turns on the side-by-side setting before the lock screen opens, then checks that
 * container_main_content2 follows the first Bible: it shows the first verse at the start and the
 * next verse after one tap on next.
 */
package lib.bible

import lib.bible.AppDriver.verse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppSettings

/** A second Bible shown beside the first one. */
@RunWith(RobolectricTestRunner::class)
class SideBibleTest {

    @Test
    fun theSideBibleShowsTheSameVerse() {
        AppSettings.setShowTogether(1)
        val lock = AppDriver.lockScreen()
        assertEquals("Au commencement Dieu créa le ciel et la terre.", verse(lock, R.id.container_main_content2))
        AppDriver.tap(lock, R.id.button_next)
        assertTrue(verse(lock, R.id.container_main_content2).startsWith("La terre était informe et vide"))
    }
}
