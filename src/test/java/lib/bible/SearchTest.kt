/*
 * Walks the search from the lock screen: its search button starts SearchActivity_, a typed word
 * fills the result list, and the first row opens SearchResultPopupActivity_ with that verse. The
 * verse picker dialog of the same search screen is then checked. Each step reads the screen the
 * step before left, so the order of steps matters.
 */
package lib.bible

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.search.SearchActivity_
import lib.bible.search.SearchResultPopupActivity_
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reading screen's search: a word lists the verses that hold it; a result opens in a popup. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun aWordFindsItsVersesAndAResultOpensInThePopup() {
        val lock = AppDriver.lockScreen()
        AppDriver.tap(lock, R.id.button_search)
        val search = AppDriver.open<SearchActivity_>(AppDriver.nextStarted())
        assertEquals("Genèse", search.findViewById<TextView>(R.id.button_text_book).text.toString())

        search.findViewById<EditText>(R.id.edit_search).setText("lumière")
        AppDriver.tap(search, R.id.button_search)
        val results = search.findViewById<RecyclerView>(R.id.list_search_result)
        // The count is checked repeatedly rather than read right after the tap, and more than one
        // row must be present before the count text is checked.
        AppDriver.waitFor { results.adapter!!.itemCount > 1 }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.text_result_count).visibility)

        results.measure(0, 0)
        // The test never lays out the list, so it has no child views until it is measured and
        // given a 480 by 2000 box; after that, row 0 exists to click.
        results.layout(0, 0, 480, 2000)
        results.getChildAt(0).performClick()
        AppDriver.idle()
        val popup = AppDriver.open<SearchResultPopupActivity_>(AppDriver.nextStarted())
        assertEquals("Dieu dit: Que la lumière soit! Et la lumière fut.",
            popup.findViewById<TextView>(R.id.text_main_content).text.toString())

        // In the verse picker, another book drops the chapter picked in the one before.
        AppDriver.tap(search, R.id.button_search_verse)
        AppDriver.tapRow(AppDriver.dialog(), R.id.list_book, "Jean")
        AppDriver.tapRow(AppDriver.dialog(), R.id.list_chapter, position = 2)
        AppDriver.dialog().findViewById<View>(R.id.button_book).performClick()
        AppDriver.tapRow(AppDriver.dialog(), R.id.list_book, "Genèse")
        AppDriver.dialog().findViewById<View>(R.id.button_verse).performClick()
        // GONE means no chapter carries over from Jean to Genèse, so the verse list has nothing to
        // show.
        assertEquals(View.GONE, AppDriver.dialog().findViewById<View>(R.id.list_verse).visibility)
    }
}
