package lib.bible

import android.app.Activity
import android.provider.Settings
import android.view.View
import lib.bible.monitoring.LockScreenService
import lib.bible.setting.SettingActivity2_
import lib.bible.tutorial.BibleSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Starting the lock screen asks to show over other apps: a refusal starts nothing, a later yes starts the service. */
@RunWith(RobolectricTestRunner::class)
class OverlayPermissionTest {

    /** The user taps "start the lock screen" on the home screen and answers the system's overlay screen. */
    private fun startLockScreenAnswering(allow: Boolean) {
        val home = AppDriver.launch<SettingActivity2_>()
        AppDriver.tap(home, R.id.btn_lockscreen)
        val ask = Robolectric.buildActivity(DrawOverlayPermissionActivity::class.java, AppDriver.nextStarted()).setup().get()
        val settings = shadowOf(ask).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        ShadowSettings.setCanDrawOverlays(allow)
        shadowOf(ask).receiveResult(settings.intent, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        assertTrue(ask.isFinishing)
    }

    @Test
    fun theLockServiceStartsOnlyOnceTheUserAllowsShowingOverOtherApps() {
        val chooser = AppDriver.launch<BibleSelectActivity>()
        AppDriver.tap(chooser, R.id.up_bible)
        AppDriver.nextStarted()

        startLockScreenAnswering(false)
        assertNull(shadowOf(AppDriver.app).nextStartedService)

        startLockScreenAnswering(true)
        assertEquals(LockScreenService::class.java.name, shadowOf(AppDriver.app).nextStartedService.component!!.className)
    }
}
