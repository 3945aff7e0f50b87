/*
 * Starts from a saved place near the end of Jean chapter 3 and pages forward on the lock screen:
 * the first step shows the quiz flag, and the second starts PrayActivity with a quiz_id extra,
 * hosting a PrayQuizFragment with a question. It then opens PrayActivity on a chapter summary,
 * taps the book-and-chapter button and picks the first row of the dialog's chapter list, which
 * must load that chapter's summary title.
 */
package lib.bible

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.pray.PrayActivity
import lib.bible.pray.PrayQuizFragment
import lib.bible.pray.PraySummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.ReadingProgress

/**
 * At the end of a chapter the lock screen delivers its quiz; a chapter summary opens in the prayer screen, and its
 * "book, chapter" button picks another chapter's summary.
 */
@RunWith(RobolectricTestRunner::class)
class PrayerDeliveryTest {

    private fun text(activity: PrayActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theChapterEndDeliversItsQuizAndASummaryShowsItsContent() {
        // Saves the place Jean chapter 3 verse 35, with 0 as the last argument, for the lock
        // screen to open at.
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
        AppDriver.tap(summary, R.id.button_quiz_bible)
        val chapters = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_chapter)
        // The dialog's RecyclerView is measured and laid out by hand in a 480 by 2000 frame so it
        // binds view holders; without that, findViewHolderForAdapterPosition(0) would return null.
        chapters.measure(0, 0)
        chapters.layout(0, 0, 480, 2000)
        chapters.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.idle()
        // Picking position 0 loads chapter 1's summary, whose title names Jean 1.
        assertEquals("Jean 1 : la Parole faite chair", text(summary, R.id.text_pray_content1_title))
    }
}
