/*
 * Drives the lock screen from the first Bible choice through the overlay permission, the
 * screen-off display, paging, favoriting and unlocking. screenOff sends the screen-off broadcast
 * and opens the activity it started, asserting it is MainActivity2_; verse reads the first content
 * block's text; slide drags the slider thumb by a fraction of its travel. screenOff is called
 * twice, and the second time the screen must open at the verse after the one shown when unlocking.
 */
package lib.bible

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import lib.bible.monitoring.LockScreenService
import lib.bible.setting.SettingActivity2_
import lib.bible.tutorial.BibleSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import unnamed.BibleRepository
import unnamed.ReadingProgress

/** The lock screen: started from the home screen, shown at screen-off, read, moved on, unlocked. */
@RunWith(RobolectricTestRunner::class)
class LockScreenTest {

    /**
     * Each call consumes the next started intent, so it must come after the broadcast has been
     * handled by the idle step.
     */
    private fun screenOff(): MainActivity2_ {
        AppDriver.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        AppDriver.idle()
        val intent = AppDriver.nextStarted()
        assertEquals(MainActivity2_::class.java.name, intent.component!!.className)
        return AppDriver.open(intent)
    }

    private fun verse(screen: MainActivity2_) =
        screen.findViewById<View>(R.id.container_main_content1).findViewById<TextView>(R.id.text_main_content1).text.toString()

    /**
     * The thumb's travel is the track width less the thumb width: on a 400 px track with a 40 px
     * thumb, fraction 0.95 moves the finger 342 px from the thumb's centre. All three events share
     * down time t, spaced 50 ms apart.
     */
    private fun slide(screen: MainActivity2_, fraction: Float) {
        val track = screen.findViewById<View>(R.id.layout_slider)
        val thumb = screen.findViewById<View>(R.id.slider_thumb)
        val t = SystemClock.uptimeMillis()
        // Coordinates are in the track's own space because the events are dispatched to the track,
        // not to the window.
        val y = thumb.height / 2f
        val from = thumb.left + thumb.width / 2f
        track.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0))
        val to = from + (track.width - thumb.width) * fraction
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0))
        AppDriver.idle()
    }

    @Test
    fun theLockScreenShowsTheVersesMovesOnAndUnlocks() {
        val chooser = AppDriver.launch<BibleSelectActivity>()
        AppDriver.tap(chooser, R.id.up_bible)
        AppDriver.nextStarted()
        val home = AppDriver.launch<SettingActivity2_>()

        // Starting the lock screen first asks to show over other apps; once allowed, the service runs.
        home.findViewById<View>(R.id.btn_lockscreen).performClick()
        AppDriver.idle()
        assertTrue(home.isFinishing)
        val ask = Robolectric.buildActivity(DrawOverlayPermissionActivity::class.java, AppDriver.nextStarted()).setup().get()
        ShadowSettings.setCanDrawOverlays(true)
        val settings = shadowOf(ask).nextStartedActivityForResult
        shadowOf(ask).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null)
        // startNextService must give a LockScreenService, so the allowed permission result leads
        // to the service start.
        assertTrue(AppDriver.startNextService() is LockScreenService)

        val screen = screenOff()
        assertEquals("Au commencement, Dieu créa les cieux et la terre.", verse(screen))
        assertEquals("Genèse", screen.findViewById<TextView>(R.id.text_button_book).text.toString())

        // Next twice then previous once lands back on the second verse.
        AppDriver.tap(screen, R.id.button_next)
        assertTrue(verse(screen).startsWith("La terre était informe"))
        AppDriver.tap(screen, R.id.button_next)
        AppDriver.tap(screen, R.id.button_prev)
        assertTrue(verse(screen).startsWith("La terre était informe"))

        // The favorite toggle marks the verse shown.
        AppDriver.tap(screen, R.id.button_favorite)
        // The favorites hold only verse 2, the one on screen after paging back.
        assertEquals(listOf(2), BibleRepository.getBookList().map { it.verse })
        assertTrue(screen.findViewById<View>(R.id.button_favorite).isSelected)

        // Back does nothing; a short slide springs back; a slide past 70 % unlocks.
        screen.onBackPressed()
        // After back is pressed, a 40 % slide must leave the screen open and a 95 % slide must
        // finish it.
        slide(screen, 0.4f)
        assertTrue(!screen.isFinishing)
        slide(screen, 0.95f)
        assertTrue(screen.isFinishing)
        // With verse 2 on screen at the unlock, the saved reading progress stands at verse 3.
        assertEquals(3, ReadingProgress.getVerse())

        // The next screen-off opens at that saved place, Genèse 1:3.
        assertEquals("Dieu dit: Que la lumière soit! Et la lumière fut.", verse(screenOff()))
    }
}
