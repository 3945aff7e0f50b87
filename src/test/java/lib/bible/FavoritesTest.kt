/*
 * Follows one favorite through the app. A verse marked on the lock screen shows in the favorites
 * list opened from the settings screen. Its row opens the verse popup, whose star unmarks and
 * remarks it, and the list's delete-all dialog is checked on cancel and on OK. The popup is then
 * used past the first verse, and a row's delete is clicked twice in a row.
 */
package lib.bible

import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.editedlist.ContentPopupActivity_
import lib.bible.editedlist.FavoriteActivity_
import lib.bible.setting.SettingActivity2_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.BibleRepository

/**
 * A verse marked on the lock screen is listed in the favorites and opens in the verse popup; the
 * list's "Tout supprimer" asks over the list.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Test
    fun aMarkedVerseIsListedOpensAndCanBeUnmarked() {
        val lock = AppDriver.lockScreen()
        // The next tap moves off Genèse 1:1, so the mark falls on 1:2.
        AppDriver.tap(lock, R.id.button_next)
        AppDriver.tap(lock, R.id.button_favorite)

        val home = AppDriver.open<SettingActivity2_>(Intent(AppDriver.app, SettingActivity2_::class.java))
        AppDriver.tap(home, R.id.item_favorite)
        val list = AppDriver.open<FavoriteActivity_>(AppDriver.nextStarted())
        val rows = list.findViewById<RecyclerView>(R.id.list_content)
        AppDriver.waitFor { rows.adapter!!.itemCount == 1 }
        // Rows are measured and laid out by hand so that getChildAt finds the bound row; without a
        // layout pass the list has no children.
        rows.measure(0, 0)
        rows.layout(0, 0, 480, 2000)
        assertEquals("Genèse 1:2", rows.getChildAt(0).findViewById<TextView>(R.id.text_book_info).text.toString())

        rows.getChildAt(0).performClick()
        AppDriver.idle()
        val popup = AppDriver.open<ContentPopupActivity_>(AppDriver.nextStarted())
        assertTrue(popup.findViewById<TextView>(R.id.text_main_content).text.startsWith("La terre était informe"))
        // The star can turn selected only after the looper and background tasks run, so the test
        // waits for it before tapping.
        AppDriver.waitFor { popup.findViewById<View>(R.id.button_favorite).isSelected }
        AppDriver.tap(popup, R.id.button_favorite)
        assertFalse(popup.findViewById<View>(R.id.button_favorite).isSelected)
        assertTrue(BibleRepository.getBookList().isEmpty())

        AppDriver.tap(popup, R.id.button_favorite)
        AppDriver.tap(list, R.id.button_delete_all)
        val confirm = ShadowDialog.getLatestDialog()
        // The dialog's base context must be the favorites list activity, so the question shows
        // over the list.
        assertSame(list, (confirm.context as ContextWrapper).baseContext)
        confirm.findViewById<View>(R.id.button_cancel).performClick()
        assertEquals(1, BibleRepository.getBookList().size)
        AppDriver.tap(list, R.id.button_delete_all)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_ok).performClick()
        assertEquals(0, rows.adapter!!.itemCount)
        assertTrue(BibleRepository.getBookList().isEmpty())

        // Stepping back past the first verse keeps Genèse 1:1 on screen, and the star marks it.
        AppDriver.tap(popup, R.id.button_verse_prev)
        AppDriver.tap(popup, R.id.button_verse_prev)
        AppDriver.tap(popup, R.id.button_favorite)
        // Only the verse 1 favorite remains, since delete-all had emptied the repository just
        // before.
        assertEquals(listOf(1), BibleRepository.getBookList().map { it.verse })

        // A second tap on a row's delete before the list has settled does nothing more.
        AppDriver.tap(home, R.id.item_favorite)
        val again = AppDriver.open<FavoriteActivity_>(AppDriver.nextStarted())
        val newRows = again.findViewById<RecyclerView>(R.id.list_content)
        AppDriver.waitFor { newRows.adapter!!.itemCount == 1 }
        AppDriver.tap(again, R.id.button_edit)
        newRows.measure(0, 0)
        newRows.layout(0, 0, 480, 2000)
        val delete = newRows.getChildAt(0).findViewById<View>(R.id.button_delete)
        // No idle runs between the two clicks, so the second click reaches the same row view
        // before the adapter updates.
        delete.performClick()
        delete.performClick()
        assertTrue(BibleRepository.getBookList().isEmpty())
    }
}
