package lib.bible

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import lib.bible.tutorial.BibleSelectActivity
import unnamed.Numbers
import unnamed.ReadingProgress
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone

/** Drives the app in tests as Start does: screens and services the app starts, run in turn. */
object AppDriver {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The next screen the app asked for. */
    fun nextStarted(): Intent = shadowOf(app).nextStartedActivity ?: error("no activity was started")

    /** Opens the screen of the intent (created, started and resumed). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Runs the service the app asked to start. */
    @Suppress("UNCHECKED_CAST")
    fun startNextService(): Service {
        val intent = shadowOf(app).nextStartedService ?: error("no service was started")
        val cls = Class.forName(intent.component!!.className) as Class<Service>
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1).get()
    }

    /** Lets the main looper and the app's background tasks run until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            idle(100)
            if (condition()) return
            Thread.sleep(50)
        }
        error("timed out")
    }

    /** A set-up app (Protestant Bible chosen, started) shows its lock screen, as at a screen-off. */
    fun lockScreen(): MainActivity2_ {
        Numbers.putInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE)
        ReadingProgress.setStarted(true)
        ShadowSettings.setCanDrawOverlays(true)
        return open(Intent(app, MainActivity2_::class.java).putExtra("LOCK_SCREEN_KEY", true))
    }

    /** Puts the local clock at HH:MM now, through the default time zone the calendar reads. */
    fun clockAt(hour: Int, minute: Int) {
        val day = 86_400_000L
        val offset = Math.floorMod((hour * 60 + minute) * 60_000L - System.currentTimeMillis() % day + day / 2, day) - day / 2
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "clock"))
    }

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Launches the app as the launcher does and returns the screen it opens. */
    fun <T : Activity> launch(): T {
        open<SplashActivity>(Intent(app, SplashActivity::class.java))
        idle()
        return open(nextStarted())
    }

    /** The window of the dialog shown last. */
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Taps the row of a list that shows the text (or the row at the position), scrolled into view. */
    fun tapRow(root: View, listId: Int, label: String? = null, position: Int = -1) {
        val list = root.findViewById<RecyclerView>(listId)
        for (i in (if (position >= 0) position..position else 0 until list.adapter!!.itemCount)) {
            val row = row(list, i)
            if (label == null || shows(row, label)) {
                row.performClick()
                idle()
                return
            }
        }
        error("no row shows $label")
    }

    /** The row of a list at the position, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun shows(view: View, label: String): Boolean = when (view) {
        is TextView -> view.text.toString() == label
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), label) }
        else -> false
    }

    /** The first verse shown in a container of the reading screen. */
    fun verse(screen: Activity, container: Int = R.id.container_main_content1): String =
        screen.findViewById<View>(container).findViewById<TextView>(R.id.text_main_content1).text.toString()

    fun label(screen: Activity, id: Int): String = screen.findViewById<TextView>(id).text.toString()
}
