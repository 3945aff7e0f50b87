package lib.bible

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import lib.bible.monitoring.LockScreenService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BibleApp
import unnamed.BibleRepository

/** The lock service's notifications: a favorite verse to review (built again at a configuration change), and the prayer of the hour. */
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
}
