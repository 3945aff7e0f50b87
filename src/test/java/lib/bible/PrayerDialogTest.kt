package lib.bible

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import lib.bible.pray.DialogSelectPray
import lib.bible.pray.PrayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reading screen's prayer dialog opens a prayer category, paged with next/previous, and the current book's introduction. */
@RunWith(RobolectricTestRunner::class)
class PrayerDialogTest {

    private fun find(view: View, label: String): View? = when {
        view is TextView && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
        else -> null
    }

    private fun choose(lock: MainActivity2_, label: String): PrayActivity {
        AppDriver.tap(lock, R.id.button_delivery)
        val dialog = lock.supportFragmentManager.findFragmentByTag("DialogPray") as DialogSelectPray
        (find(dialog.binding.root, label)!!.parent as View).performClick()
        AppDriver.idle()
        return AppDriver.open<PrayActivity>(AppDriver.nextStarted()).also { AppDriver.idle() }
    }

    private fun text(activity: PrayActivity) = activity.findViewById<TextView>(R.id.text_pray_content1_title).text.toString()

    @Test
    fun theDialogOpensAPrayerToPageThroughAndTheIntroductionOfTheBookRead() {
        val lock = AppDriver.lockScreen()
        val evening = choose(lock, "Prière du soir")
        assertEquals("Au soir de ce jour", text(evening))
        AppDriver.tap(evening, R.id.btn_next)
        assertEquals("Merci pour ce jour", text(evening))
        AppDriver.tap(evening, R.id.btn_pre)
        assertEquals("Au soir de ce jour", text(evening))

        val intro = choose(lock, "Présentation du livre")
        assertFalse(intro.isFinishing)
        assertEquals("Le livre de la Genèse", text(intro))
    }
}
