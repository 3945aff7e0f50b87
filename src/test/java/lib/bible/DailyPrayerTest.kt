/*
 * Checks that the lock screen hands off the daily prayers. With REG_DAILY_PRAY set 25 hours back,
 * opening the lock screen starts PrayActivity with the daily_praies extra. Once the morning prayer
 * is delivered, the next lock screen brings the evening one.
 */
package lib.bible

import android.widget.TextView
import lib.bible.pray.PrayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Numbers

/** A day after the first lock screen, the lock screen delivers the daily prayer; once done, the next due one follows. */
@RunWith(RobolectricTestRunner::class)
class DailyPrayerTest {

    /**
     * Takes the activity the lock screen started, requires the daily prayer extra on it, and opens
     * it with the looper idled.
     */
    private fun delivered(): PrayActivity {
        val delivery = AppDriver.nextStarted()
        assertTrue(delivery.hasExtra("daily_praies"))
        return AppDriver.open<PrayActivity>(delivery).also { AppDriver.idle() }
    }

    private fun title(activity: PrayActivity) = activity.findViewById<TextView>(R.id.text_pray_title).text.toString()

    @Test
    fun aDayLaterTheLockScreenDeliversTheMorningPrayerThenTheEveningOne() {
        // 25 × 60 × 60 × 1000 = 90,000,000 ms, more than a full day before now.
        Numbers.putLong("REG_DAILY_PRAY", System.currentTimeMillis() - 25 * 60 * 60 * 1000L)
        AppDriver.lockScreen()
        val morning = delivered()
        assertEquals("Prière du matin", title(morning))
        AppDriver.tap(morning, R.id.btn_pray_delivery)
        assertTrue(morning.isFinishing)

        AppDriver.lockScreen()
        assertEquals("Prière du soir", title(delivered()))
    }
}
