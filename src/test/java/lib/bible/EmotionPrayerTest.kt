/*
 * Drives the emotion prayer on the lock screen. prayForJoy taps the emotion button, opens the
 * PrayActivity it starts and picks the first emotion. Each check tap moves to the next prayer
 * content until the activity finishes. A second pick of the same emotion must show the prayer that
 * follows the one already read.
 */
package lib.bible

import android.widget.TextView
import lib.bible.pray.PrayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reading screen's emotion button: an emotion is chosen, its prayer read to the end; the next time it has the next prayer. */
@RunWith(RobolectricTestRunner::class)
class EmotionPrayerTest {

    private fun prayForJoy(lock: MainActivity2_): PrayActivity {
        AppDriver.tap(lock, R.id.button_emotion_bible)
        val emotion = AppDriver.open<PrayActivity>(AppDriver.nextStarted())
        AppDriver.idle()
        AppDriver.tap(emotion, R.id.emotion_btn_first)
        return emotion
    }

    private fun text(activity: PrayActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun aChosenEmotionsPrayerIsReadToItsEndAndTheNextOneFollows() {
        val lock = AppDriver.lockScreen()
        val joy = prayForJoy(lock)
        assertEquals("Dans la joie", text(joy, R.id.text_pray_content1_title))
        AppDriver.tap(joy, R.id.emotion_btn_check)
        assertEquals("Je te remercie", text(joy, R.id.text_pray_content2_title))
        AppDriver.tap(joy, R.id.emotion_btn_check)
        assertTrue(joy.isFinishing)

        // A new PrayActivity opened from the same lock screen shows a different title, so the read
        // position outlives the finished activity.
        assertEquals("Un cœur qui chante", text(prayForJoy(lock), R.id.text_pray_content1_title))
    }
}
