/*
 * Checks ScreenReceiver's two rules for skipping the lock screen, set through AppSettings:
 * isTurnOff reads a snooze key and deadline, and isAlarmTime reads an on/off switch and an HH:mm
 * window. Each test writes settings and asserts the receiver's answer; the alarm tests switch the
 * alarm rule off again at the end.
 */
package lib.bible

import lib.bible.lockservice.ScreenReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** At screen-off the lock screen is skipped while the app is snoozed or inside the alarm window. */
@RunWith(RobolectricTestRunner::class)
class ScreenReceiverRulesTest {
    private val receiver = ScreenReceiver()

    @Test
    fun snoozeKeepsTheAppOffUntilItsDeadlineAndRepeatsRearm() {
        // Key "0" with deadline "0" gives no snooze.
        AppSettings.setOffApp("0", "0")
        assertFalse(receiver.isTurnOff())

        AppSettings.setOffApp("60", (System.currentTimeMillis() + 3_600_000).toString())
        assertTrue(receiver.isTurnOff())
        // Once its deadline has passed, a plain key is reset to "0", as offAppKey shows.
        AppSettings.setOffApp("60", (System.currentTimeMillis() - 1).toString())
        assertFalse(receiver.isTurnOff())
        assertEquals("0", AppSettings.offAppKey)

        // A repeat_ key whose deadline passed is kept: the first check returns false and the next
        // returns true, so the check itself rearms the snooze.
        AppSettings.setOffApp("repeat_10", (System.currentTimeMillis() - 1).toString())
        assertFalse(receiver.isTurnOff())
        assertEquals("repeat_10", AppSettings.offAppKey)
        assertTrue(receiver.isTurnOff())
        assertTrue(receiver.canLoad().not())
    }

    @Test
    fun theAlarmWindowCountsOnlyWhenSwitchedOn() {
        AppSettings.setAlarmTimeInterval("00:00", "23:59")
        AppSettings.setOffForAlarm(false)
        assertFalse(receiver.isAlarmTime())
        AppSettings.setOffForAlarm(true)
        assertTrue(receiver.isAlarmTime())
        // Picks a one-hour window in the half of the day opposite the current hour: at 09 it is
        // 13:00 to 14:00, at 15 it is 01:00 to 02:00, so now is outside it.
        val morning = SimpleDateFormat("HH", Locale.US).format(Date()).toInt() < 12
        AppSettings.setAlarmTimeInterval(if (morning) "13:00" else "01:00", if (morning) "14:00" else "02:00")
        assertFalse(receiver.isAlarmTime())
        AppSettings.setOffForAlarm(false)
    }

    @Test
    fun aWindowWhoseEndIsBeforeItsStartRunsOverMidnight() {
        val zone = TimeZone.getDefault()
        AppSettings.setOffForAlarm(true)
        // End 00:40 comes before start 23:50, so the window wraps midnight: 00:10 and 23:55 fall
        // inside it, 12:00 does not.
        AppSettings.setAlarmTimeInterval("23:50", "00:40")
        AppDriver.clockAt(0, 10)
        assertTrue(receiver.isAlarmTime())
        AppDriver.clockAt(23, 55)
        assertTrue(receiver.isAlarmTime())
        AppDriver.clockAt(12, 0)
        assertFalse(receiver.isAlarmTime())
        TimeZone.setDefault(zone)
        AppSettings.setOffForAlarm(false)
    }
}
