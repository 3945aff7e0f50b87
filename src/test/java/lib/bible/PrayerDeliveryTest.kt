package lib.bible

import android.content.Intent
import android.view.View
import android.widget.TextView
import lib.bible.pray.PrayActivity
import lib.bible.pray.PrayQuizFragment
import lib.bible.pray.PraySummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ReadingProgress

/** At the end of a chapter the lock screen delivers its quiz; a chapter summary opens in the prayer screen. */
@RunWith(RobolectricTestRunner::class)
class PrayerDeliveryTest {

    private fun text(activity: PrayActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theChapterEndDeliversItsQuizAndASummaryShowsItsContent() {
        ReadingProgress.saveProgress(3, 35, "Jean", 0)
        val lock = AppDriver.lockScreen()
        AppDriver.tap(lock, R.id.button_next)
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.quiz_flag_field).visibility)
        AppDriver.tap(lock, R.id.button_next)
        val delivery = AppDriver.nextStarted()
        assertEquals(PrayActivity::class.java.name, delivery.component!!.className)
        assertTrue(delivery.hasExtra("quiz_id"))
        val quiz = AppDriver.open<PrayActivity>(delivery)
        AppDriver.idle()
        assertTrue(quiz.supportFragmentManager.findFragmentById(R.id.container_pray) is PrayQuizFragment)
        assertTrue(text(quiz, R.id.text_quiz_question).isNotEmpty())

        val summary = AppDriver.open<PrayActivity>(Intent(AppDriver.app, PrayActivity::class.java).putExtra("chapter_summary_Start", "2"))
        AppDriver.idle()
        assertTrue(summary.supportFragmentManager.findFragmentById(R.id.container_pray) is PraySummaryFragment)
        assertTrue(text(summary, R.id.text_pray_content1).isNotEmpty())
    }
}
