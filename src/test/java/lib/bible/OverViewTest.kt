/*
 * Checks that the overlay card in OverViewActivity follows a one-finger drag and that a touch
 * without movement finishes the activity. touch feeds its events to the window's decor view, so
 * the activity's own dispatch decides which view handles them.
 */
package lib.bible

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import lib.page.core.widget.OverViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The overlay card: a finger's drag moves it, a tap closes it. */
@RunWith(RobolectricTestRunner::class)
class OverViewTest {

    /** A finger goes down on the card's middle, moves by dx in steps, and lifts, in window coordinates. */
    private fun touch(screen: OverViewActivity, card: View, dx: Float) {
        // getLocationInWindow gives the card's top-left in window pixels, the same space as the
        // decor view's events.
        val at = IntArray(2).also { card.getLocationInWindow(it) }
        val x = at[0] + card.width / 2f
        val y = at[1] + card.height / 2f
        val t = SystemClock.uptimeMillis()
        val window = screen.window.decorView
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Five moves spread dx evenly: for dx 100 the finger is at x+20, x+40 and on to x+100, 20
        // ms apart.
        for (i in 1..5) window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y, 0))
        AppDriver.idle()
    }

    @Test
    fun aDragMovesTheCardAndATapClosesIt() {
        val screen = AppDriver.open<OverViewActivity>(
            Intent(AppDriver.app, OverViewActivity::class.java).putExtra("popup_layout", R.layout.tutorial_ad_view))
        AppDriver.idle()
        val card = screen.findViewById<View>(R.id.popup_field)
        val before = card.x

        touch(screen, card, 100f)
        // card.x must grow by the drag distance within 1 px, allowing for float rounding.
        assertEquals(before + 100f, card.x, 1f)
        assertFalse(screen.isFinishing)

        // A zero-distance touch counts as a tap and must close the screen.
        touch(screen, card, 0f)
        assertTrue(screen.isFinishing)
    }
}
