package lib.bible

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.setting.SettingActivity2_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.AppSettings

/** A home-screen setting changes the lock screen: three verses per screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun versesPerScreenChangesWhatTheLockScreenShows() {
        val home = AppDriver.open<SettingActivity2_>(Intent(AppDriver.app, SettingActivity2_::class.java))
        AppDriver.tap(home, R.id.item_verse_count)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.list)
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        list.getChildAt(2).findViewById<android.view.View>(R.id.layout_item).performClick()
        dialog.findViewById<android.view.View>(R.id.button_done).performClick()
        AppDriver.idle()
        assertEquals(3, AppSettings.verseCount)
        val row = home.findViewById<android.view.View>(R.id.item_verse_count)
        assertTrue(row.findViewById<TextView>(R.id.text_item_setting_summary).text.startsWith("3"))

        val lock = AppDriver.lockScreen()
        val content = lock.findViewById<android.view.View>(R.id.container_main_content1)
        assertTrue(content.findViewById<TextView>(R.id.text_main_content3).text.contains("Que la lumière soit"))
    }
}
