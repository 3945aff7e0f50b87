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

        assertEquals(listOf("Jean 1:50", "Jean 1:51"), refs(source.reloadByTitle(1, 50, "Jean")))
        assertEquals(listOf("Jean 2:1", "Jean 2:2", "Jean 2:3"), refs(source.goToNextItems()))
        assertEquals(listOf("Jean 1:49", "Jean 1:50", "Jean 1:51"), refs(source.goToPreviousItems()))
        // A place past the book's last chapter gives the verses just before it.
        assertEquals(listOf("Jean 3:34", "Jean 3:35", "Jean 3:36"), refs(source.reloadByTitle(4, 1, "Jean")))

        // The last verses of a book lead to the first of the next book that has verses.
        source.reloadByTitle(1, 30, "Genèse")
        assertEquals(listOf("Psaumes 1:1", "Psaumes 1:2", "Psaumes 1:3"), refs(source.goToNextItems()))

        source.reloadByTitle(1, 1, "Genèse")
        try {
            source.goToPreviousItems()
            fail("nothing comes before Genèse 1:1")
        } catch (expected: NoSuchElementException) {
        }
        source.reloadByTitle(1, 31, "1 Corinthiens")
        try {
            source.goToNextItems()
            fail("nothing comes after the last verse")
        } catch (expected: NoSuchElementException) {
        }
    }
}
