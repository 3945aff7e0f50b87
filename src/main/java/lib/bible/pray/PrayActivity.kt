package lib.bible.pray

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityPrayBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.ad.nativead.AdDialog
import lib.page.core.ui.slidetounlock.SlideLayout
import unnamed.Analytics
import unnamed.AppSettings
import unnamed.ContentDatabase
import unnamed.DailyPrayList
import unnamed.Numbers
import unnamed.ReadingProgress
import lib.page.core.ui.slidetounlock.SlideListener

/**
 * The prayer screen over the lock screen. It reads what its sender asked for from the intent
 * extras, loads it into PrayViewModel and shows the fragment for it: the daily or category prayer
 * (PrayMainFragment; PrayEtcFragment for the characters 150 and flowers 200; PraySummaryFragment
 * for the book and chapter contents 151-154), the quiz (PrayQuizFragment) or the emotion prayer
 * (500: PrayEmotionStepOneFragment, then PrayEmotionStepTwoFragment). The bottom button marks the
 * prayer done and shows the next due one, or answers / moves on in the quiz and the emotion
 * prayer; PrayFinished closes the screen after the interstitial. Sliding past 70 % unlocks
 * (RESULT_CODE_SLIDE closes MainActivity2 too).
 */
class PrayActivity : LockScreenActivity2() {
    lateinit var binding: ActivityPrayBinding
    private val viewModel: PrayViewModel by viewModels()

    /** The line under the title of a chapter summary; null shows the date. */
    private var dateLine: String? = null
    private var slideState = false
    /** The bottom button of the quiz: true shows the answer, false asks for the next question. */
    private var quizQuestion = true
    /** The bottom button of the emotion prayer: false shows the rest of the prayer, true ends it. */
    private var emotionOk = false
    /** Set once the screen closes through PrayFinished or the end of a prayer. */
    private var closing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pray)
        // A cold start from a notification has no open content database yet.
        ContentDatabase.getDefaultInstance()
        bindSlider()
        binding.bubbleTodayRecord.textBubbleTodayRecord.text =
            (ReadingProgress.todayCount.toInt() + AppSettings.verseCount).toString()
        visibleDelivery(true)
        binding.btnPrayDelivery.setOnClickListener { donePray() }
        binding.btnPrayCheck.setOnClickListener { onQuizButton() }
        binding.emotionBtnCheck.setOnClickListener { onEmotionButton() }
        binding.imagePrayGuide.visibility = View.VISIBLE
        binding.imagePrayGuide.setOnClickListener { DialogDeliveryGuide().show(supportFragmentManager, "delivery_guide") }
        // Subscribed before anything is loaded: the flow keeps no events for late collectors.
        lifecycleScope.launch { viewModel.flowEvent.collect { onEvent(it) } }
        listOf("is_noti_pray", "is_noti_emotion", "is_icon", "is_click_bible", "delivery_pray_152_icon")
            .filter { intent.getBooleanExtra(it, false) }
            .forEach { Analytics.logEvent("pray_open_$it") }
        // After a re-creation the fragment manager has put the shown fragment back.
        if (savedInstanceState == null) load()
    }

    override fun onResume() {
        super.onResume()
        // The dialogs opened from here (the quiz's book picker) attach to the activity in front.
        AppSettings.onActivityResumed(this)
    }

    override fun onDestroy() {
        // Leaving a quiz before its end keeps the quiz on screen for the next delivery.
        if (isFinishing && viewModel.quizList != null && !closing) viewModel.storeQuiz()
        super.onDestroy()
    }

    /** Loads what the extras ask for and shows its fragment; closes when there is nothing to show. */
    private fun load() {
        val code = intent.getStringExtra("category_code")
        val daily = intent.getStringExtra("daily_praies")
        val summaryStart = intent.getStringExtra("chapter_summary_Start")
        val summaryEnd = intent.getStringExtra("chapter_summary_End")
        when {
            daily != null -> viewModel.initPrayGroup(Gson().fromJson(daily, DailyPrayList::class.java))
            intent.hasExtra("quiz_id") -> {
                viewModel.loadQuiz(intent.getIntExtra("quiz_id", 0))
                return showQuiz()
            }
            intent.hasExtra("quiz_chapter") -> {
                viewModel.loadQuiz(intent.getIntExtra("quiz_chapter", 0), intent.getIntExtra("book_id", 0))
                return showQuiz()
            }
            intent.hasExtra("chapter_summary_id") -> viewModel.jumpPrayContent(
                "152", intent.getIntExtra("chapter_summary_id", 0), intent.getIntExtra("book_id", 0)
            )
            summaryStart != null -> {
                dateLine = getString(R.string.setting_summary_text_one)
                viewModel.jumpPrayContent(summaryStart)
            }
            summaryEnd != null -> {
                dateLine = getString(R.string.setting_summary_text_two)
                viewModel.jumpPrayContent(summaryEnd)
            }
            code == "151" -> viewModel.initWithBookId(code, "${intent.getIntExtra("book_id", 0)}")
            code == "153" -> viewModel.initWithBookIdToContent(code, "${intent.getIntExtra("content_book_id", 0)}")
            code == "500" -> {
                viewModel.initWithEmotionCategoryCode()
                return show(PrayEmotionStepOneFragment())
            }
            code != null -> viewModel.initWithCategoryCode(code)
        }
        showContent()
    }

    /** The fragment for the prayContent row, by its category. */
    private fun showContent() {
        val content = viewModel.prayContent.value
        if (content.isNullOrEmpty()) {
            finish()
            return
        }
        visibleDelivery(true)
        show(
            when (content["category_code"]) {
                "150", "200" -> PrayEtcFragment()
                "151", "152", "153", "154" -> PraySummaryFragment.newInstance(content, dateLine)
                else -> PrayMainFragment()
            }
        )
    }

    private fun showQuiz() {
        if (viewModel.quizList.isNullOrEmpty()) {
            finish()
            return
        }
        show(PrayQuizFragment())
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container_pray, fragment).commit()
    }

    private fun onEvent(event: PrayViewModel.PrayEvent) {
        when (event) {
            is PrayViewModel.PrayEvent.DailyPrayShown -> viewModel.setDateStr(event.dateStr)
            is PrayViewModel.PrayEvent.PrayFinished -> finishWithAd(event.categoryCode)
            else -> {}
        }
    }

    /**
     * "Done": marks the prayer on screen read and shows the next due one; with none left the view
     * model sends PrayFinished.
     */
    private fun donePray() {
        (supportFragmentManager.findFragmentById(R.id.container_pray) as? PraySummaryFragment)?.let {
            viewModel.setprayContent(it.content)
        }
        val shown = viewModel.prayContent.value
        viewModel.donePray()
        viewModel.loadPray(fromDone = true)
        if (viewModel.prayContent.value !== shown) showContent()
    }

    private fun finishWithAd(categoryCode: String?) {
        closing = true
        showInterstitialAdInstant(object : AdDialog.Listener {
            override fun onFail() = finish()
            override fun onDismiss() = finish()
        }, "delivery_pray_${categoryCode ?: "101"}" + adSuffix())
    }

    /** "_cck" on the ad origins of the Catholic Bible type. */
    private fun adSuffix() = if (Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) ==
        BibleSelectActivity.KBIBLE) "_cck" else ""

    /** Shows the "done" button of a prayer page (Main, Etc, summary) in place of the others. */
    fun visibleDelivery(visible: Boolean) {
        binding.btnPrayDelivery.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btnPrayCheck.visibility = View.GONE
        binding.emotionBtnCheck.visibility = View.GONE
    }

    /** The quiz button: "show the answer" while the question is open, else "next question". */
    fun setQuizStepBtn(isQuestion: Boolean) {
        quizQuestion = isQuestion
        visibleDelivery(false)
        binding.btnPrayCheck.visibility = View.VISIBLE
        binding.txtBtnCheck.setText(if (isQuestion) R.string.pray_show_answer else R.string.pray_next_quiz)
    }

    private fun onQuizButton() {
        val quiz = supportFragmentManager.findFragmentById(R.id.container_pray) as? PrayQuizFragment ?: return
        if (quizQuestion) quiz.performStep2() else viewModel.requestNextQuiz()
    }

    /** The emotion choice of that category is open: no bottom button until one is chosen. */
    fun initdeliveryTime(categoryCode: Int) {
        visibleDelivery(false)
        Analytics.logEvent("delivery_${categoryCode}_open")
    }

    /** An emotion was chosen: the interstitial, then its prayer (step 2). */
    fun EmotionAd() {
        showInterstitialAdInstant(object : AdDialog.Listener {
            override fun onFail() = showEmotionPrayer()
            override fun onDismiss() = showEmotionPrayer()
        }, "delivery_pray_500" + adSuffix())
    }

    private fun showEmotionPrayer() {
        viewModel.setEmotionStep(2)
        show(PrayEmotionStepTwoFragment())
    }

    /** The emotion prayer's button: false reveals the rest of the prayer, true ends it ("Amen"). */
    fun setEmotionOk(ok: Boolean) {
        emotionOk = ok
        visibleDelivery(false)
        binding.emotionBtnCheck.visibility = View.VISIBLE
        binding.emotionTextCheck.setText(if (ok) R.string.pray_amen else R.string.pray_emotion_continue)
    }

    private fun onEmotionButton() {
        if (!emotionOk) {
            viewModel.setEmotionStep(3)
            setEmotionOk(true)
        } else {
            viewModel.donePrayEmotion()
            finishWithAd(viewModel.prayContent.value?.get("category_code"))
        }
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
