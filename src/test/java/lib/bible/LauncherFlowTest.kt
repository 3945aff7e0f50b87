package lib.bible

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import lib.bible.setting.SettingActivity2_
import lib.bible.tutorial.BibleSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BibleApp
import unnamed.Numbers
import unnamed.ReadingProgress

/** The launcher start: the Bible chooser on a first run, then the home screen at every start. */
@RunWith(RobolectricTestRunner::class)
class LauncherFlowTest {

    @Test
    fun aFirstRunChoosesTheProtestantBibleThenOpensTheHomeScreen() {
        assertFalse(ReadingProgress.isStarted())
        val chooser = AppDriver.launch<BibleSelectActivity>()
        val protestant = chooser.findViewById<Button>(R.id.up_bible)
        assertEquals(chooser.getString(R.string.christian), protestant.text.toString())

        AppDriver.tap(chooser, R.id.up_bible)
        assertEquals(BibleSelectActivity.GBIBLE, Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, -1))
        assertTrue(ReadingProgress.isStarted())
        assertTrue(chooser.isFinishing)

        // The restart goes through the launcher screen, which now opens the home screen.
        val restart = AppDriver.nextStarted()
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val home = AppDriver.launch<SettingActivity2_>()
        assertTrue(home.intent.getBooleanExtra("CLICK_ICON", false))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.popup_slide_main).visibility)
        assertEquals("1", home.findViewById<TextView>(R.id.today_count).text.toString())
        assertEquals("0", home.findViewById<TextView>(R.id.yesterday_count).text.toString())
        assertEquals("1", home.findViewById<TextView>(R.id.text_today).text.toString())

        // The page the lock screen will show is the shipped Bible's first verse.
        val first = BibleApp.dataSource.getOrLoadItems()[0]
        assertEquals("Genèse", first.bookTitle)
        assertEquals("Au commencement, Dieu créa les cieux et la terre.", first.contents)

        // Each later start goes straight to the home screen.
        AppDriver.launch<SettingActivity2_>()
    }
}
