/*
 * Drives the prayer dialog opened from the lock screen's delivery button. find walks a view tree
 * depth first for a TextView with the given label; choose clicks that label's parent row, then
 * opens the PrayActivity the click started. The first test pages an evening prayer, stars a verse
 * in its popup and opens a book introduction. The second starts a local content server, waits for
 * a Bible character's picture, then zooms the photo in the pinch screen with a synthetic
 * two-finger gesture.
 */
package lib.bible

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import lib.bible.pray.DialogSelectPray
import lib.bible.pray.PrayActivity
import lib.bible.pray.PrayPinchActivity
import lib.bible.pray.PraySearchResultPopupActivity_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.BibleRepository

/** The reading screen's prayer dialog opens a prayer category, paged with next/previous, its verses to mark as favorites, the current book's introduction, and the Bible characters with their pictures. */
@RunWith(RobolectricTestRunner::class)
class PrayerDialogTest {

    /**
     * Returns the first match in child order, or null when none exists, so a label repeated in the
     * tree yields the earliest one.
     */
    private fun find(view: View, label: String): View? = when {
        view is TextView && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
        else -> null
    }

    private fun choose(lock: MainActivity2_, label: String): PrayActivity {
        AppDriver.tap(lock, R.id.button_delivery)
        // The dialog is found by the tag it was shown under; the cast fails if another fragment
        // holds that tag.
        val dialog = lock.supportFragmentManager.findFragmentByTag("DialogPray") as DialogSelectPray
        (find(dialog.binding.root, label)!!.parent as View).performClick()
        AppDriver.idle()
        // Each call consumes the next started intent, so choose must not be interleaved with other
        // starts.
        return AppDriver.open<PrayActivity>(AppDriver.nextStarted()).also { AppDriver.idle() }
    }

    private fun text(activity: PrayActivity) = activity.findViewById<TextView>(R.id.text_pray_content1_title).text.toString()

    @Test
    fun theDialogOpensAPrayerToPageThroughAndTheIntroductionOfTheBookRead() {
        val lock = AppDriver.lockScreen()
        val evening = choose(lock, "Prière du soir")
        assertEquals("Au soir de ce jour", text(evening))
        // The prayer's verses open in a popup whose star marks the verse shown.
        AppDriver.tap(evening, R.id.popup_btn)
        val verses = AppDriver.open<PraySearchResultPopupActivity_>(AppDriver.nextStarted())
        AppDriver.tap(verses, R.id.button_favorite)
        assertTrue(verses.findViewById<View>(R.id.button_favorite).isSelected)
        // The only favorite must be the verse named in the popup's book info, written as book
        // chapter:verse.
        assertEquals(listOf(AppDriver.label(verses, R.id.text_book_info)), BibleRepository.getBookList().map { "${it.bookTitle} ${it.chapter}:${it.verse}" })
        AppDriver.tap(evening, R.id.btn_next)
        assertEquals("Merci pour ce jour", text(evening))
        AppDriver.tap(evening, R.id.btn_pre)
        assertEquals("Au soir de ce jour", text(evening))

        val intro = choose(lock, "Présentation du livre")
        assertFalse(intro.isFinishing)
        assertEquals("Le livre de la Genèse", text(intro))
    }

    /** Two fingers spread apart from the middle of the view. */
    private fun pinchOut(view: View) {
        val start = SystemClock.uptimeMillis()
        // Two finger pointers with ids 0 and 1.
        val fingers = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        // Pointer 0 sits spread px left of centre and pointer 1 spread px right, since it*2-1 is
        // -1 or 1; for spread 20 on a 200 px wide view they are at x 80 and 120.
        fun event(action: Int, count: Int, spread: Float, time: Long) = MotionEvent.obtain(start, start + time, action, count, fingers,
            Array(2) { MotionEvent.PointerCoords().apply { x = view.width / 2f + (it * 2 - 1) * spread; y = view.height / 2f; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 20f, 0))
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT marks pointer index 1 as the one going down;
        // the pointer-up event does the same for its lift.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 20f, 10))
        // Ten moves widen the spread from 30 to 120 px per side, 10 ms apart.
        for (step in 1..10) view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 2, 20f + step * 10, 10L + step * 10))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 120f, 120))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1, 120f, 130))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBibleCharacterShowsItsPictureFromTheContentServerAndThePinchScreenZoomsIt() {
        // The content server is started before the character screen opens, since the picture is
        // expected from it.
        cdn.ContentServer.start()
        val adam = choose(AppDriver.lockScreen(), "Personnages de la Bible")
        val picture = adam.findViewById<ImageView>(R.id.content1_image_field)
        // The picture is waited for rather than asserted at once, as it arrives after the screen
        // opens.
        AppDriver.waitFor { picture.drawable != null }
        assertTrue(adam.findViewById<View>(R.id.btn_pinch).isShown)

        AppDriver.tap(adam, R.id.btn_pinch)
        val photo = AppDriver.open<PrayPinchActivity>(AppDriver.nextStarted()).findViewById<ImageView>(R.id.photo_view)
        // char_001's ground, not the bundled picture shown before it
        AppDriver.waitFor { (photo.drawable as? BitmapDrawable)?.bitmap?.getPixel(2, 2) == Color.rgb(0x8d, 0xa9, 0x7b) }
        pinchOut(photo)
        // scaleX above 1 shows the gesture enlarged the photo view.
        assertTrue(photo.scaleX > 1f)
    }
}
