package lib.bible

import android.content.Intent
import android.view.View
import android.widget.TextView
import lib.bible.pray.PrayActivity
import lib.bible.pray.PrayQuizFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ContentDatabase

/** A chapter's quiz answered to its end, and none for a chapter without one; the hint strikes only wrong choices that are shown; the type's other Bible reaches it too. */
@RunWith(RobolectricTestRunner::class)
class QuizAnswerTest {

    private fun text(activity: PrayActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theQuizIsAnsweredToItsEndAndHintsStrikeOnlyShownWrongChoices() {
        AppDriver.lockScreen().finish()
        val quiz = AppDriver.open<PrayActivity>(
            Intent(AppDriver.app, PrayActivity::class.java).putExtra("quiz_chapter", 3).putExtra("book_id", 43)
        )
        AppDriver.idle()
        assertEquals("Qui vient trouver Jésus pendant la nuit ?", text(quiz, R.id.text_quiz_question))
        // Four choices: the fifth button is hidden and no hint may spend itself on it.
        val page = quiz.supportFragmentManager.findFragmentById(R.id.container_pray) as PrayQuizFragment
        assertTrue(page.exlist.all { it.visibility == View.VISIBLE })
        repeat(3) { AppDriver.tap(quiz, R.id.btn_quiz_hint) }
        listOf(R.id.btn_quiz_line_1, R.id.btn_quiz_line_3, R.id.btn_quiz_line_4)
            .forEach { assertFalse(quiz.findViewById<View>(it).isEnabled) }

        // "Voir la réponse" answers with the right choice and shows why.
        AppDriver.tap(quiz, R.id.btn_pray_check)
        assertEquals(View.VISIBLE, quiz.findViewById<View>(R.id.layout_quiz_phrase).visibility)
        assertEquals(quiz.getString(R.string.pray_next_quiz), text(quiz, R.id.txt_btn_check))
        AppDriver.tap(quiz, R.id.btn_pray_check)
        assertEquals("Qu'a donné Dieu parce qu'il a aimé le monde ?", text(quiz, R.id.text_quiz_question))
        AppDriver.tap(quiz, R.id.btn_pray_check)
        AppDriver.tap(quiz, R.id.btn_pray_check)
        assertTrue(quiz.isFinishing)

        // A chapter without a quiz has no question to show, not an empty one.
        assertEquals(emptyList<Any>(), ContentDatabase.getInstance()!!.getEnabledQuizzes(1, 43))
    }

    @Test
    fun theOtherBibleOfTheTypeOpensTheQuizAtItsChapterEnd() {
        val lock = AppDriver.lockScreen()
        AppDriver.tap(lock, R.id.button_bible)
        AppDriver.tapRow(AppDriver.dialog(), R.id.list, position = 1)
        AppDriver.tap(lock, R.id.button_verse)
        AppDriver.tapRow(AppDriver.dialog(), R.id.list_book, "Jean")
        AppDriver.tapRow(AppDriver.dialog(), R.id.list_chapter, position = 2)
        AppDriver.tapRow(AppDriver.dialog(), R.id.list_verse, position = 35)
        AppDriver.tap(lock, R.id.button_next)
        val quiz = AppDriver.open<PrayActivity>(AppDriver.nextStarted()).also { AppDriver.idle() }
        assertEquals("Qui vient trouver Jésus pendant la nuit ?", text(quiz, R.id.text_quiz_question))
    }
}
