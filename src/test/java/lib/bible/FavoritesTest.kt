package lib.bible

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.editedlist.ContentPopupActivity_
import lib.bible.editedlist.FavoriteActivity_
import lib.bible.setting.SettingActivity2_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BibleRepository

/** A verse marked on the lock screen is listed in the favorites and opens in the verse popup. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Test
    fun aMarkedVerseIsListedOpensAndCanBeUnmarked() {
        val lock = AppDriver.lockScreen()
        AppDriver.tap(lock, R.id.button_next)
        AppDriver.tap(lock, R.id.button_favorite)

        val home = AppDriver.open<SettingActivity2_>(Intent(AppDriver.app, SettingActivity2_::class.java))
        AppDriver.tap(home, R.id.item_favorite)
        val list = AppDriver.open<FavoriteActivity_>(AppDriver.nextStarted())
        val rows = list.findViewById<RecyclerView>(R.id.list_content)
        AppDriver.waitFor { rows.adapter!!.itemCount == 1 }
        rows.measure(0, 0)
        rows.layout(0, 0, 480, 2000)
        assertEquals("Genèse 1:2", rows.getChildAt(0).findViewById<TextView>(R.id.text_book_info).text.toString())

        rows.getChildAt(0).performClick()
        AppDriver.idle()
        val popup = AppDriver.open<ContentPopupActivity_>(AppDriver.nextStarted())
        assertTrue(popup.findViewById<TextView>(R.id.text_main_content).text.startsWith("La terre était informe"))
        AppDriver.waitFor { popup.findViewById<android.view.View>(R.id.button_favorite).isSelected }
        AppDriver.tap(popup, R.id.button_favorite)
        assertFalse(popup.findViewById<android.view.View>(R.id.button_favorite).isSelected)
        assertTrue(BibleRepository.getBookList().isEmpty())
    }
}
