package lib.bible.pray

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityPrayBinding
import lib.page.core.ad.nativead.AdDialog
import lib.page.core.ui.slidetounlock.SlideLayout
import unnamed.Analytics
import unnamed.AppSettings
import unnamed.ContentDatabase
import unnamed.DailyPray
import unnamed.DailyPrayList
import unnamed.ReadingProgress
import lib.page.core.ui.slidetounlock.SlideListener
import unnamed.UserDBHelper

/**
 * The prayer screen over the lock screen. It reads what its sender asked for from the intent
 * extras, looks the CONTENT row up in the content database and shows it in PraySummaryFragment.
 * The quiz and the emotion prayer have their own screens, which this build does not hold yet, so
 * those requests (and a request with no content) close the screen at once. "Done" marks the shown
 * prayer read and shows the next due one, if any; sliding past 70 % unlocks
 * (RESULT_CODE_SLIDE closes MainActivity2 too).
 */
class PrayActivity : LockScreenActivity2() {
    lateinit var binding: ActivityPrayBinding

    /** Due daily prayers not shown yet, in the order of the DailyPrayList they came in. */
    private val dailyQueue = ArrayList<DailyPray>()
    /** The line under the title: which chapter summary it is, or the day of a daily prayer. */
    private var dateLine: String? = null
    private var slideState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pray)
        // A cold start from a notification has no open content database yet.
        ContentDatabase.getDefaultInstance()
        bindSlider()
        binding.bubbleTodayRecord.textBubbleTodayRecord.text =
            (ReadingProgress.todayCount.toInt() + AppSettings.verseCount).toString()
        binding.btnPrayDelivery.visibility = View.VISIBLE
        binding.btnPrayDelivery.setOnClickListener { donePray() }

        val content = readContent()
        if (content.isNullOrEmpty()) {
            finish()
            return
        }
        // After a re-creation the fragment manager has put the shown fragment back.
        if (savedInstanceState == null) show(content, dateLine)
    }

    /** The CONTENT row the extras ask for; null when it is not shown here. */
    private fun readContent(): Hashtable<String, String?>? {
        val db = ContentDatabase.getInstance() ?: return null
        intent.getStringExtra("daily_praies")?.let { json ->
            Gson().fromJson(json, DailyPrayList::class.java).prayMap.values.forEach { dailyQueue.addAll(it) }
            if (dailyQueue.isEmpty()) return null
            return dailyQueue.removeAt(0).also { dateLine = it.date }.contentMap
        }
        intent.getStringExtra("chapter_summary_Start")?.let {
            dateLine = getString(R.string.setting_summary_text_one)
            return db.getContentById(it)
        }
        intent.getStringExtra("chapter_summary_End")?.let {
            dateLine = getString(R.string.setting_summary_text_two)
            return db.getContentById(it)
        }
        if (intent.hasExtra("chapter_summary_id")) {
            return db.getEnabledContentByChapter(
                intent.getIntExtra("chapter_summary_id", 0), intent.getIntExtra("book_id", 0), "152"
            )
        }
        return when (val code = intent.getStringExtra("category_code")) {
            // quiz_id / quiz_chapter come without a category code, 500 is the emotion prayer.
            null, "500" -> null
            "151" -> db.getContentByBookAndCategory("${intent.getIntExtra("book_id", 0)}", code)
            "153" -> db.getContentByBookAndCategory("${intent.getIntExtra("content_book_id", 0)}", code)
            else -> UserDBHelper.getInstance().getCurrentPray(code)?.let {
                val date = if (it.fixDate == 1) SimpleDateFormat("MM-dd", Locale.ENGLISH).format(Date()) else ""
                db.getNextContent(code, date, it.current)
            }
        }
    }

    private fun show(content: Hashtable<String, String?>, dateLine: String?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_pray, PraySummaryFragment.newInstance(content, dateLine))
            .commit()
    }

    /** Marks the shown prayer read, then shows the next due one or closes after the interstitial. */
    private fun donePray() {
        val shown = (supportFragmentManager.findFragmentById(R.id.container_pray) as? PraySummaryFragment)?.content
        val code = shown?.get("category_code")
        val id = shown?.get("id")
        if (code != null) {
            if (id != null) UserDBHelper.getInstance().updatePrayDone(code, id, System.currentTimeMillis())
            Analytics.logEvent("delivery_done")
            Analytics.logEvent("delivery_${code}_done")
        }
        if (dailyQueue.isNotEmpty()) {
            val next = dailyQueue.removeAt(0)
            show(next.contentMap, next.date)
            return
        }
        showInterstitialAdInstant(object : AdDialog.Listener {
            override fun onFail() = finish()
            override fun onDismiss() = finish()
        }, "delivery_pray_$code")
    }

    private fun bindSlider() {
        binding.layoutSlider.setSlideListener(object : SlideListener {
            override fun onSlideChanged(container: SlideLayout, progress: Float) {
                slideState = progress > 0.7
            }

            override fun onSlideReleased(container: SlideLayout, isCompleted: Boolean) {
                binding.bgSliderThumb.isPressed = false
                binding.bubbleTodayRecord.root.visibility = View.VISIBLE
                if (slideState) {
                    setResult(RESULT_CODE_SLIDE)
                    finish()
                } else {
                    binding.layoutSlider.reset()
                }
            }

            override fun onSlideStarted(container: SlideLayout) {
                binding.bgSliderThumb.isPressed = true
                binding.bubbleTodayRecord.root.visibility = View.INVISIBLE
            }
        })
    }

    companion object {
        /** Result for MainActivity2 when the slider unlocked the phone: it closes as well. */
        const val RESULT_CODE_SLIDE = 100

        /** pray_category.type of categories that are never delivered on their own (151, 153). */
        const val noneType = 0

        /** category_index and type of DialogSelectPray's fixed "setting" row (code 10000). */
        const val setting = 10000

        /** category_index values of the prayer categories, for their icons pray_cate_01..07. */
        const val todayPray = 1
        const val morning = 2
        const val evening = 3
        const val endPray = 4
        const val startPray = 5
        const val answer = 6
        const val flower = 7

        @JvmStatic
        fun getSetting(): Int = setting

        /** pray_category.type of the Bible quiz (CATEGORY 300). */
        @JvmStatic
        fun getTypeQuiz(): Int = 6

        /** pray_category.type of the chapter summary (CATEGORY 152). */
        @JvmStatic
        fun getTypeSummary(): Int = 5
    }
}
