/*
 * Checks the notifications the lock service posts. After a favorite is added, starting the service
 * puts it in the foreground with a review notification whose text ends with that favorite's
 * contents, and a prayer notification is posted as well. A configuration-change broadcast rebuilds
 * the review after it is cancelled. A second test sets the clock to 00:30, completes the evening
 * prayer, and checks that the prayer notification built next has another title. shownText applies
 * a posted notification's RemoteViews into a throwaway FrameLayout to read its text field.
 */
package lib.bible

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import lib.bible.monitoring.LockScreenService
import lib.bible.pray.PrayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BibleApp
import unnamed.BibleRepository
import unnamed.NotificationHelper
import unnamed.Numbers
import java.util.TimeZone

/** The lock service's notifications: a favorite verse to review (built again at a configuration change), and the prayer of the hour, not one done since 05:00. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private fun shownText(id: Int): String {
        val manager = AppDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(id)
        val view = notification.contentView.apply(AppDriver.app, FrameLayout(AppDriver.app))
        return view.findViewById<TextView>(R.id.text_content).text.toString()
    }

    @Test
    fun theServiceShowsAFavoriteVerseToReviewAndPostsThePrayer() {
        AppDriver.lockScreen().finish()
        BibleRepository.addFavorite(BibleApp.dataSource.reloadByTitle(3, 16, "Jean", 1)[0])
        // startCommand(0, 1) delivers one start with flags 0 and start id 1, running the service's
        // onStartCommand, which posts the notifications checked below.
        val service = Robolectric.buildService(LockScreenService::class.java, Intent()).create().startCommand(0, 1).get()
        assertEquals(1000, shadowOf(service).lastForegroundNotificationId)
        assertTrue(shownText(1000).endsWith(BibleRepository.getBookList()[0].contents))

        val manager = AppDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull("the prayer notification", shadowOf(manager).getNotification(1051))

        // A change of the configuration (e.g. the locale) builds the review notification again.
        manager.cancel(1000)
        AppDriver.app.sendBroadcast(Intent(Intent.ACTION_CONFIGURATION_CHANGED))
        AppDriver.idle()
        assertTrue(shownText(1000).endsWith(BibleRepository.getBookList()[0].contents))
    }

    @Test
    fun anEveningPrayerDoneAfterMidnightIsNotOfferedAgain() {
        val zone = TimeZone.getDefault()
        AppDriver.clockAt(0, 30)
        // REG_DAILY_PRAY is set 25 hours before now, so the stored prayer time falls on an earlier
        // day than the 00:30 clock.
        Numbers.putLong("REG_DAILY_PRAY", System.currentTimeMillis() - 25 * 60 * 60 * 1000L)
        AppDriver.lockScreen()
        // The first lock screen's delivery button is tapped before a second lock screen is shown;
        // the prayer screen started after that must be the evening prayer.
        AppDriver.tap(AppDriver.open(AppDriver.nextStarted()), R.id.btn_pray_delivery)
        AppDriver.lockScreen()
        val evening = AppDriver.open<PrayActivity>(AppDriver.nextStarted()).also { AppDriver.idle() }
        assertEquals("Prière du soir", AppDriver.label(evening, R.id.text_pray_title))
        AppDriver.tap(evening, R.id.btn_pray_delivery)

        // With the evening prayer done after midnight, the prayer notification built now must
        // carry a different title.
        NotificationHelper.notifyPray()
        val manager = AppDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val view = shadowOf(manager).getNotification(1051).contentView.apply(AppDriver.app, FrameLayout(AppDriver.app))
        assertNotEquals("Prière du soir", view.findViewById<TextView>(R.id.title_field).text.toString())
        // Puts back the default time zone read at the start of the test.
        TimeZone.setDefault(zone)
    }
}
