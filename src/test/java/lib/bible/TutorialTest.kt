/*
 * Drives the tutorial through AppDriver under Robolectric, faking the package's install and update
 * times through the shadow package manager. The first test opens the reading screen on an install
 * a minute old and taps its tutorial banner. It then turns the pages with their buttons until the
 * last page starts MainActivity2_. The second test checks InstallTimeChecker's one-hour window
 * against the same faked times.
 */
package lib.bible

import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import androidx.viewpager.widget.ViewPager
import lib.bible.tutorial.TutorialActivity2_
import lib.bible.tutorial.TutorialFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.InstallTimeChecker

/** The tutorial: a fresh install's reading screen offers it; its pages turn and it ends on the reading screen. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    /**
     * One hour in milliseconds, the unit of the package's install and update times.
     */
    private val hour = 3_600_000L

    /**
     * Both times are set relative to now; installedAgo(2 * hour, hour / 6) gives an install two
     * hours old with an update ten minutes ago.
     */
    private fun installedAgo(install: Long, update: Long) {
        val info = shadowOf(AppDriver.app.packageManager).getInternalMutablePackageInfo(AppDriver.app.packageName)
        info.firstInstallTime = System.currentTimeMillis() - install
        info.lastUpdateTime = System.currentTimeMillis() - update
    }

    private fun page(tutorial: TutorialActivity2_, pager: ViewPager, index: Int): TutorialFragment2 {
        // Moving the pager and idling lets it create and attach that page before it is looked up.
        pager.currentItem = index
        AppDriver.idle()
        // For a position whose fragment already exists, FragmentStatePagerAdapter.instantiateItem
        // returns that fragment, which gives access to the page's buttons.
        return (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, index) as TutorialFragment2
    }

    @Test
    fun aFreshInstallsReadingScreenOpensTheTutorialWhichEndsOnTheReadingScreen() {
        installedAgo(60_000, 60_000)
        getInstrumentation().setInTouchMode(true) // a finger's taps, so no button holds the focus
        val lock = AppDriver.lockScreen()
        // The tutorial banner must be visible on a fresh install before it is tapped.
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.tutorial_ad_view).visibility)
        AppDriver.tap(lock, R.id.ad_layout)
        val tutorial = AppDriver.open<TutorialActivity2_>(AppDriver.nextStarted())
        val pager = tutorial.findViewById<ViewPager>(R.id.pager)

        page(tutorial, pager, 0).button_start.performClick()
        AppDriver.idle()
        // The first page's start button is expected to move the pager to page 1.
        assertEquals(1, pager.currentItem)

        // The last page is at count - 1; its end button must start MainActivity2_, checked by
        // class name.
        page(tutorial, pager, pager.adapter!!.count - 1).button_end.performClick()
        AppDriver.idle()
        assertEquals(MainActivity2_::class.java.name, AppDriver.nextStarted().component!!.className)
    }

    @Test
    fun anInstallOrUpdateUnderAnHourOldIsRecent() {
        val manager = AppDriver.app.packageManager
        installedAgo(2 * hour, 2 * hour)
        assertFalse(InstallTimeChecker.isRecentInstall(manager, AppDriver.app.packageName))
        // An update ten minutes old counts as recent even though the install is two hours old.
        installedAgo(2 * hour, hour / 6)
        assertTrue(InstallTimeChecker.isRecentInstall(manager, AppDriver.app.packageName))
    }
}
