package lib.bible

import lib.bible.tutorial.BibleSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppSettings
import unnamed.BibleApp
import unnamed.Numbers

/** Next and previous pages of the Bible: a page stays in one chapter and the Bible has two ends. */
@RunWith(RobolectricTestRunner::class)
class PagingRulesTest {
    private fun refs(items: List<lib.bible.data.BookItem>) = items.map { "${it.bookTitle} ${it.chapter}:${it.verse}" }

    @Test
    fun pagesStopAtChapterEndsCrossBooksAndEndAtBothEndsOfTheBible() {
        Numbers.putInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE)
        AppSettings.setVerseCount(3)
        val source = BibleApp.dataSource

        assertEquals(listOf("Genèse 1:30", "Genèse 1:31"), refs(source.reloadByTitle(1, 30, "Genèse")))
        assertEquals(listOf("Genèse 2:1", "Genèse 2:2", "Genèse 2:3"), refs(source.goToNextItems()))
        assertEquals(listOf("Genèse 1:29", "Genèse 1:30", "Genèse 1:31"), refs(source.goToPreviousItems()))

        // The last verses of a book lead to the first of the next book that has verses.
        source.reloadByTitle(2, 24, "Genèse")
        assertEquals(listOf("Psaumes 1:1", "Psaumes 1:2", "Psaumes 1:3"), refs(source.goToNextItems()))

        source.reloadByTitle(1, 1, "Genèse")
        try {
            source.goToPreviousItems()
            fail("nothing comes before Genèse 1:1")
        } catch (expected: NoSuchElementException) {
        }
        source.reloadByTitle(13, 13, "1 Corinthiens")
        try {
            source.goToNextItems()
            fail("nothing comes after the last verse")
        } catch (expected: NoSuchElementException) {
        }
    }
}
