/*
 * Each test opens SettingActivity2_ by an explicit intent and changes a setting through its row
 * and the dialog that row opens. It then checks AppSettings and the screens that use the setting:
 * the lock screen, the header and a reopened home screen. Dialogs come from
 * ShadowDialog.getLatestDialog, so each one is read right after the tap that opens it. Their lists
 * are measured and laid out by hand because nothing else lays them out here.
 */
package lib.bible

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.setting.SettingActivity2_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.AppSettings
import unnamed.UserDBHelper

/** Home-screen settings: verses per screen, left-handed mode, deleting the history, the other rows. */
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
        // Row index 2 is the third row, and the checks below take it to mean three verses per
        // screen.
        list.getChildAt(2).findViewById<android.view.View>(R.id.layout_item).performClick()
        dialog.findViewById<android.view.View>(R.id.button_done).performClick()
        AppDriver.idle()
        assertEquals(3, AppSettings.verseCount)
        val row = home.findViewById<android.view.View>(R.id.item_verse_count)
        assertTrue(row.findViewById<TextView>(R.id.text_item_setting_summary).text.startsWith("3"))

        val lock = AppDriver.lockScreen()
        val content = lock.findViewById<android.view.View>(R.id.container_main_content1)
        // With three verses, the lock screen fills text_main_content3; starting from Genèse 1:1,
        // the third verse is 1:3, which holds this phrase.
        assertTrue(content.findViewById<TextView>(R.id.text_main_content3).text.contains("Que la lumière soit"))
    }

    @Test
    fun leftHandedModeSwapsThePagingButtonsAndKeepsTheSlideBar() {
        val home = AppDriver.open<SettingActivity2_>(Intent(AppDriver.app, SettingActivity2_::class.java))
        AppDriver.tap(home, R.id.item_button_swap)

        val lock = AppDriver.lockScreen()
        AppDriver.idle()
        // x returns a view's left edge on the screen: getLocationOnScreen fills a two-slot array,
        // and slot 0 is the horizontal position.
        val x = { id: Int -> IntArray(2).also { lock.findViewById<View>(id).getLocationOnScreen(it) }[0] }
        assertTrue(x(R.id.button_next) < x(R.id.button_prev))
        // The thumb still starts at the left end of its track.
        assertEquals(x(R.id.layout_slider), x(R.id.slider_thumb))
    }

    @Test
    fun deletingTheHistoryResetsTheHeaderAndKeepsTheAppStarted() {
        val lock = AppDriver.lockScreen()
        AppDriver.tap(lock, R.id.button_next)
        // Two pages forward leave a reading history, so the header text taken next can differ from
        // what it shows once the history is gone.
        AppDriver.tap(lock, R.id.button_next)
        val home = AppDriver.open<SettingActivity2_>(Intent(AppDriver.app, SettingActivity2_::class.java))
        val today = { screen: SettingActivity2_ -> screen.findViewById<TextView>(R.id.text_today).text.toString() }
        val before = today(home)

        AppDriver.tap(home, R.id.item_delete_history)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_ok).performClick()
        AppDriver.idle()
        val reopened = AppDriver.open<SettingActivity2_>(Intent(AppDriver.app, SettingActivity2_::class.java))
        assertNotEquals(before, today(home))
        // The open screen must update in place: its header changes and matches that of a screen
        // built after the deletion.
        assertEquals(today(reopened), today(home))
        // The next start of the app reads this row to open the home screen, not the Bible chooser.
        assertEquals(1, UserDBHelper.getInstance().progressDao.queryStarted().use { it.count })
    }

    @Test
    fun unlockWordFeedbackAndThemeRows() {
        // The home screen as the app's icon opens it.
        val home = AppDriver.open<SettingActivity2_>(Intent(AppDriver.app, SettingActivity2_::class.java).putExtra("CLICK_ICON", true))
        // pick lays out the latest dialog's list and clicks the layout_item of the row at the
        // given index; the unlock-word and theme dialogs both use it.
        val pick = { row: Int ->
            val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list)
            list.measure(0, 0)
            list.layout(0, 0, 480, 2000)
            list.getChildAt(row).findViewById<View>(R.id.layout_item).performClick()
        }

        // A word of one's own keeps up to 20 letters.
        AppDriver.tap(home, R.id.item_unlock_word)
        pick(3)
        // Row index 3 opens a further dialog, so the latest dialog is fetched again to reach its
        // text field.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_user_input).setText("Maranatha")
        dialog.findViewById<View>(R.id.button_done).performClick()
        assertEquals("Maranatha", AppSettings.unlockWord)

        AppDriver.tap(home, R.id.item_feedback)
        assertEquals(Uri.parse(home.getString(R.string.google_url_5)), AppDriver.nextStarted().data)

        // A new theme reopens the home screen in place of this one, with the start button it had.
        AppDriver.tap(home, R.id.item_theme)
        // Row index 4 is the theme that the check below expects, mint.
        pick(4)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_done).performClick()
        AppDriver.idle()
        assertEquals("mint", AppSettings.themeType)
        val reopened = AppDriver.nextStarted()
        assertEquals(SettingActivity2_::class.java.name, reopened.component!!.className)
        assertTrue(home.isFinishing)
        // The first screen had CLICK_ICON set, and the screen started from the new intent must
        // still show btn_lockscreen_container.
        assertEquals(View.VISIBLE, AppDriver.open<SettingActivity2_>(reopened).findViewById<View>(R.id.btn_lockscreen_container).visibility)
    }
}
