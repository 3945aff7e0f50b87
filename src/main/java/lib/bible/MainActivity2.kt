/*
 * Runs the main reading screen: it attaches a presenter and a main fragment, schedules a periodic
 * restart worker and the lock-screen service, and answers EventBus flag events by animating a
 * bottom banner for quizzes or chapter starts. On each resume it may launch PrayActivity once to
 * deliver pending content, trying the chapter-end summary, then the quiz, then the chapter-start
 * summary, then daily prayers, and stopping at the first that launches. The flags isShowDelivery
 * and notDelivery gate those deliveries and are set from intents, events, banner clicks and
 * onResume. initView must run before onResume, because onResume adds mMainFragment and initView
 * creates it.
 */
package lib.bible

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import java.util.Date
import java.util.concurrent.TimeUnit

import lib.bible.pray.PrayActivity
import lib.bible.pray.PraySummaryFragment
import lib.bible.tutorial.BibleSelectActivity
import lib.bible.tutorial.TutorialActivity2_
import lib.bible.utils.RestartWorker

import unnamed.Analytics
import unnamed.AppContext
import unnamed.AppContextProvider
import unnamed.AppSettings
import unnamed.AppSettings3
import unnamed.BaseDialog
import unnamed.BibleApp
import unnamed.BibleSourceFactory
import unnamed.ChapterFlagEvent
import unnamed.ContentDatabase
import unnamed.ContentNavigator
import unnamed.DailyPrayList
import unnamed.Logger
import unnamed.DialogHelper
import unnamed.IconFlagEvent
import unnamed.InstallTimeChecker
import unnamed.MainPresenter
import unnamed.Numbers
import unnamed.QuizFlagEvent
import unnamed.QuizIds
import unnamed.ReadingProgress
import unnamed.ShareLinkHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.ThemeManager
import unnamed.UserDBHelper

/**
 * Serves as the presenter callback and the fragment's quiz callback, so onChapterClick and
 * onQuizClick can be reached from outside as well as from the banner buttons.
 */
open class MainActivity2 : LockScreenActivity2(), MainPresenter.Callback, MainFragment.QuizCallback {

    /**
     * Holds the overlay-permission dialog so it is not shown twice and can be dismissed from
     * checkShowGuide or from its own accept button.
     */
    private var mLockDialog: BaseDialog? = null
    lateinit var mPresenter: MainPresenter
    /**
     * When true, showLockScreenDelivery does nothing, so content is delivered at most once until
     * this is cleared again.
     */
    var isShowDelivery = false

    lateinit var mMainFragment: MainFragment_

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as AndroidX requires; every PrayActivity launch goes through it.
     */
    val activityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == PrayActivity.RESULT_CODE_SLIDE) {
            // A slide result from PrayActivity closes this activity as well.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyStatusBar(this)
        // An intent with delivery_pass marks delivery as already shown, so the first onResume
        // launches nothing; the extra is removed so a re-read of the intent does not apply it
        // again.
        if (intent.getBooleanExtra("delivery_pass", false)) {
            isShowDelivery = true
            intent.removeExtra("delivery_pass")
        }

        // A failed token fetch is only logged and the method stops there; success is not acted on
        // further.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                Logger.error("JHSHOI_PUSH", "Fetching FCM registration token failed")
                return@addOnCompleteListener
            }
            val token = it.result
        }
        callUMPGDPR()
    }

    /**
     * Must run before onResume: it sets mMainFragment, a lateinit field that startFragment reads,
     * and it uses mPresenter, which must already be assigned.
     */
    fun initView() {
        mPresenter.attachView(this)
        callLockScreenService()
        checkShowGuide()
        workStart()


        val tutorialForeground = findViewById<View>(R.id.tutorial_ad_view)
        val quizForeground = findViewById<View>(R.id.ad_view)

        // For a recent install the tutorial foreground replaces the quiz foreground in the ad
        // area.
        if (InstallTimeChecker.isRecentInstall(this.packageManager, this.packageName)) {
            tutorialForeground.visibility = View.VISIBLE
            quizForeground.visibility = View.GONE
            quizForeground.visibility = View.GONE
        }

        val mainContext  = this
        // A tap opens the tutorial only while the tutorial foreground is showing; taps are ignored
        // once the quiz foreground has replaced it.
        findViewById<View>(R.id.ad_layout).setOnClickListener { view ->
            if (tutorialForeground.visibility == View.VISIBLE) {
                mainContext.startActivity(
                    Intent(
                        mainContext,
                        TutorialActivity2_::class.java
                    )
                )
                mainContext.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )

                // The install is checked again after the tutorial opens, and once it no longer
                // counts as recent the ad area switches back to the quiz foreground.
                val shouldHideForeground =
                    InstallTimeChecker.isRecentInstall(mainContext.packageManager, mainContext.packageName)
                if (!shouldHideForeground) {
                    tutorialForeground.visibility = View.GONE
                    quizForeground.visibility = View.VISIBLE
                    quizForeground.visibility = View.VISIBLE
                }
            }
        }
        mMainFragment = MainFragment_()

        ShareLinkHelper.loadShareData()
        // The share count rises by one per call until it reaches 2 and then stays there, e.g. 0 to
        // 1, 1 to 2, 2 stays 2.
        if (ShareLinkHelper.getShareCount() < 2) {
            ShareLinkHelper.incrementShareCount()
        }
    }

    /**
     * An icon flag event that is visible sets notDelivery to false, which blocks the chapter-start
     * and chapter-end deliveries until the next onResume sets it to true again.
     */
    @Subscribe
    fun startIconFlag(event: IconFlagEvent) {
        notDelivery = !event.isVisible
    }

    /**
     * Builds the quiz banner for the first loaded item; it stops at once when no default content
     * database exists.
     */
    @Subscribe
    fun startQuizFlag(event: QuizFlagEvent) {
        if (ContentDatabase.getDefaultInstance() == null) {
            return
        }
        if (event.isVisible) {
            findViewById<RelativeLayout>(R.id.quiz_flag_field).visibility =
                View.VISIBLE
            val mBigBgView = findViewById<View>(R.id.bg_field)
            val textField = findViewById<RelativeLayout>(R.id.text_field)
            val flagCommentTextView = findViewById<TextView>(R.id.flag_comment)
            val flagCountTextView = findViewById<TextView>(R.id.text_flag_count)


            // Stays 0 if the lookup below fails, so the click handler then skips onQuizClick; the
            // lambda reads this variable at the time of the click.
            var quizCount = 0
            BibleSourceFactory.getDataSource(AppSettings.getBibleSettings().bibleName).getOrLoadItems()
                .getOrNull(0)
                ?.let {
                    // Any failure while parsing the book id or reading the quiz count is
                    // swallowed, which leaves the count view untouched and quizCount at 0.
                    try {
                        val bookId = BibleApp.dataSource.getBookId(it.bookTitle).toString()
                        flagCommentTextView.text = getString(
                            R.string.quiz_animation_comment,
                            it.bookTitle,
                            it.chapter
                        )

                        Logger.log(
                            "GHLEEs",
                            "getBookTitle " + BibleSourceFactory.getDataSource(AppSettings.getBibleSettings().bibleName)
                                .getBookName(bookId)
                        )
                        Logger.log("GHLEEs", "it.chapter " + it.chapter.toString())


                        // The count is shown only when the database returns one, e.g. 3 quizzes
                        // puts "3" in the count view and makes it visible.
                        ContentDatabase.getDefaultInstance()?.let { db ->
                            val count = db.getQuizCount(Integer.parseInt(bookId), it.chapter)
                            count
                        }?.let { count ->
                            quizCount = count.toInt()
                            flagCountTextView.text = "" + quizCount
                            flagCountTextView.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                    }
                }

            val leftIconImageView = findViewById<ImageView>(R.id.icon_flag_left)
            val commentIconImageView = findViewById<ImageView>(R.id.icon_flag_comment)
            commentIconImageView.setImageResource(R.drawable.ani_flag_left)
            leftIconImageView.setImageResource(R.drawable.ani_flag_left)

            val btnQuizField =
                findViewById<LinearLayout>(R.id.quiz_flag_btn)
            val mAnimWide =
                AnimationUtils.loadAnimation(this, R.anim.ani_flag_wide1)
            val mAnimAlpha =
                AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha1)
            val mAnimAlpha2 =
                AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha2)

            // Opens the quiz only when the in-app quiz option is off and this chapter has quizzes;
            // in every case the fragment then moves to the next item.
            btnQuizField.setOnClickListener {
                Analytics.logEvent("delivery_quiz_bottom_click")
                if (!UserDBHelper.getInstance().isQuizEnabled && quizCount != 0) {
                    onQuizClick()
                }
                mMainFragment.subscribeItem(ContentNavigator.MoveType.NEXT)

            }
            // The listener hides the background and the text when the widening animation ends, and
            // the button stays visible on its own alpha animation.
            mAnimWide.setAnimationListener(QuizFlagAnimationListener(mBigBgView, textField))
            mBigBgView.startAnimation(mAnimWide)
            textField.startAnimation(mAnimAlpha)
            btnQuizField.startAnimation(mAnimAlpha2)
        } else {
            findViewById<RelativeLayout>(R.id.quiz_flag_field).visibility =
                View.GONE
        }
    }

    /**
     * Same banner as the quiz flag but for the start of a chapter; it shows the book name and the
     * chapter and hides the quiz count.
     */
    @Subscribe
    fun startChapterStartFlag(event: ChapterFlagEvent) {
        if (ContentDatabase.getDefaultInstance() == null) {
            return
        }
        if (event.isVisible) {
            findViewById<RelativeLayout>(R.id.quiz_flag_field).visibility =
                View.VISIBLE
            val mBigBgView = findViewById<View>(R.id.bg_field)
            val textField = findViewById<RelativeLayout>(R.id.text_field)
            val flagCommentTextView = findViewById<TextView>(R.id.flag_comment)
            val flagCountTextView = findViewById<TextView>(R.id.text_flag_count)

            flagCountTextView.visibility = View.GONE
            // With no loaded items the text is set to null, which TextView shows as empty.
            flagCommentTextView.text =
                BibleSourceFactory.getDataSource(AppSettings.getBibleSettings().bibleName).getOrLoadItems()
                    .getOrNull(0)
                    ?.let {
                        val bookId = BibleApp.dataSource.getBookId(it.bookTitle)
                        getString(
                            R.string.chapter_animation_comment,
                            BibleSourceFactory.getDataSource(AppSettings.getBibleSettings().bibleName)
                                .getBookName(bookId.toString()),
                            it.chapter
                        )
                    }

            val leftIconImageView =
                findViewById<ImageView>(R.id.icon_flag_left)
            val commentIconImageView = findViewById<ImageView>(
                R.id.icon_flag_comment
            )
            commentIconImageView.setImageResource(R.drawable.pray_content_ani)
            leftIconImageView.setImageResource(R.drawable.pray_content_ani)
            val btnQuizField =
                findViewById<LinearLayout>(R.id.quiz_flag_btn)
            val mAnimWide =
                AnimationUtils.loadAnimation(this, R.anim.ani_flag_wide1)
            val mAnimAlpha =
                AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha1)
            val mAnimAlpha2 =
                AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha2)

            // Opens the chapter summary with the icon extra when summaries are enabled, then
            // clears notDelivery so the chapter deliveries are skipped until the next resume.
            btnQuizField.setOnClickListener {
                Analytics.logEvent("delivery_summary_bottom_click")
                if (UserDBHelper.getInstance().isPraySummaryEnabled) {
                    onChapterClick(true)
                }
                notDelivery = false
            }
            mAnimWide.setAnimationListener(
                ChapterFlagAnimationListener(
                    mBigBgView,
                    textField
                )
            )
            mBigBgView.startAnimation(mAnimWide)
            textField.startAnimation(mAnimAlpha)
            btnQuizField.startAnimation(mAnimAlpha2)
        } else {
            findViewById<RelativeLayout>(R.id.quiz_flag_field).visibility =
                View.GONE
        }
    }

    private fun workStart() {
        // The worker first runs after six hours and then every six hours.
        val request = PeriodicWorkRequest.Builder(
            RestartWorker::class.java, 6, TimeUnit.HOURS
        )
            .setInitialDelay(6, TimeUnit.HOURS)
            .build()
        // Uses the package name as the unique work name with KEEP, so repeated initView calls
        // leave an existing schedule in place instead of restarting it.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            this.packageName,
            ExistingPeriodicWorkPolicy.KEEP, request
        )
    }

    /**
     * Acts only when reading has not started yet; the result is the started state read at entry.
     */
    private fun checkShowGuide(): Boolean {
        val isYetStart = ReadingProgress.isStarted()
        if (!isYetStart) {
            // For package names containing "bitbible", a Bible type that was never chosen (the
            // stored value is missing, so the default -1 is read) resets the resume value to 0 and
            // closes this screen; otherwise the resume value is set without an argument.
            if (AppSettings3.getPackageName().contains("bitbible")) {
                if (Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, -1) < 0) {
                    if (mLockDialog != null) {
                        mLockDialog!!.dismiss()
                    }
                    AppSettings.setResume(0)
                    finish()
                } else {
                    AppSettings.setResume()
                }
            } else {
                AppSettings.setResume()
            }
        }
        return isYetStart
    }

    /**
     * A new intent with delivery_reset clears isShowDelivery, so the next onResume may deliver
     * content again.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        if (newIntent != null) {
            if (newIntent.getBooleanExtra("delivery_reset", false)) {
                isShowDelivery = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Marks the shared app context as destroyed and returns it to app mode.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppContext.mode = AppContext.Mode.APP_MODE
        AppContext.state = AppContext.State.DESTROY
    }

    override fun onUserLeaveHint() {
        Logger.log("onUserLeaveHint")
        // Records that the user left the app, as opposed to leaving it by other means.
        AppContext.state = AppContext.State.BACKGROUND
    }

    /**
     * Launches PrayActivity with the first item's chapter and book id; nothing is launched when no
     * items are loaded, and icon adds the delivery_pray_152_icon flag.
     */
    override fun onChapterClick(icon: Boolean) {
        val bookIntent = Intent(this, PrayActivity::class.java)
        BibleApp.dataSource.getOrLoadItems()
            .getOrNull(0)?.let {
                bookIntent.putExtra("chapter_summary_id", it.chapter)
                bookIntent.putExtra("book_id", BibleApp.dataSource.getBookId(it.bookTitle)
                )
                if (icon) {
                    bookIntent.putExtra(
                        "delivery_pray_152_icon",
                        true
                    )
                }
                activityResult.launch(bookIntent)
            }
    }

    /**
     * The back key is consumed without calling super, so it does not close this activity.
     */
    override fun onBackPressed() {
    }

    /**
     * Reset to true on each resume; false blocks the chapter-start and chapter-end deliveries.
     */
    private var notDelivery = true
    /**
     * Launches the quiz for the first item's chapter unless the database reports exactly 0
     * quizzes; if the database or book id is unavailable the count check is skipped and the quiz
     * still launches.
     */
    override fun onQuizClick() {
        val bookIntent = Intent(this, PrayActivity::class.java)
        BibleApp.dataSource
            .getOrLoadItems().getOrNull(0)?.let { flagItem ->
                BibleApp.dataSource.getBookId(flagItem.bookTitle)?.toString()?.let { bookId ->
                    ContentDatabase.getDefaultInstance()?.getQuizCount(bookId.toInt(), flagItem.chapter)
                       ?.let { quizCount ->
                            if (quizCount == 0) {
                                // An inline let makes this a return from onQuizClick itself, so no
                                // activity is launched.
                                return
                            }
                        }
                }
            bookIntent.putExtra("quiz_chapter", flagItem.chapter)
            bookIntent.putExtra("book_id",BibleApp.dataSource.getBookId(flagItem.bookTitle))
            activityResult.launch(bookIntent)
        }
    }

    override fun onResume() {
        // Cancels the notification with id 33 each time the screen comes to the front.
        super.onResume()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(
            33
        )
        AppSettings.onActivityResumed(this)

        // The overlay-permission prompt is offered only while the lock screen is disabled.
        if (!AppSettings.isLockScreenEnabled()) {
            showUseLockScreenPopup()
        }

        // The fragment must be attached and notDelivery reset before showLockScreenDelivery runs,
        // since the delivery checks read notDelivery.
        startFragment()
        AppContext.state = AppContext.State.RESUME
        (application as AppContext).setCurrentActivity(this)
        notDelivery = true
        showLockScreenDelivery()

        var showQuizIcon = false

        // The quiz banner area shows only when the first item is verse 1, the quiz table exists
        // and random display order is off; e.g. verse 1 with a quiz table and fixed order shows
        // it, while verse 2 hides it.
        BibleApp.dataSource
            .getOrLoadItems().getOrNull(0)?.let {
                if (it.verse == 1 && ContentDatabase.getDefaultInstance()?.hasQuizTable() == true) {
                    showQuizIcon = true
                }

            }

        if (showQuizIcon && !AppSettings.isRandomDisplayOrder) {
            findViewById<RelativeLayout>(R.id.quiz_flag_field).visibility =
                View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.quiz_flag_field).visibility =
                View.GONE
        }
    }

    fun callLockScreenService() {
        // Starts the lock-screen service five seconds (5000 ms) later on the main thread, so
        // startup is not slowed.
        Handler(Looper.getMainLooper()).postDelayed({
            AppSettings.startLockScreenService()
        }, 5000)
    }

    fun showUseLockScreenPopup() {
        // Does not stack a second dialog while one is already showing.
        if (mLockDialog?.isShowing == true) {
            return
        }
        // Asks only when drawing over other apps is not permitted; accepting opens the system
        // overlay settings for this package.
        if (!Settings.canDrawOverlays(AppContextProvider.getAppContext())) {
            mLockDialog =
                DialogHelper.showAskUseAppDialog(this@MainActivity2,
                    object : DialogHelper.AskUseListener {
                        override fun onAccept() {
                            if (mLockDialog != null) {
                                mLockDialog!!.dismiss()
                            }
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:$packageName")
                            )
                            startActivity(intent)
                        }
                    })
        }
    }

    /**
     * Delivers a stored quiz once: when the quiz option is on and a last quiz id is saved, it
     * launches it and then clears the saved id, returning true.
     */
    private fun showQuizDeliveery(): Boolean {
        if (UserDBHelper.getInstance().isQuizEnabled) {
            BibleApp.dataSource.getLastQuizId()?.let {
                val bookId2 = QuizIds.toQuizId(it)
                Logger.log("startPrayActivity 222")
                val lockIntent =
                    Intent(this@MainActivity2, PrayActivity::class.java)
                lockIntent.putExtra("quiz_id", bookId2)
                activityResult.launch(lockIntent)
                BibleApp.dataSource.saveLastQuizId(null)
                return true
            }
        }
        return false
    }


    /**
     * A chapter start counts only when the first item is verse 1 and its id is not 1; e.g. id 5
     * verse 1 qualifies, while id 1 clears the saved start summary and does not qualify.
     */
    private fun showChapterStartDelivery(): Boolean {
        val isFirst = BibleApp.dataSource.getOrLoadItems().getOrNull(0)?.let { item0 ->
            if (item0.id == 1) {
                BibleApp.dataSource.saveLastChapterStartSummaryId(null)
            }
            return@let item0.verse == 1 && item0.id != 1
        } ?: false

        Logger.log("GHLEE", "isfirst - > $isFirst")

        // Also needs notDelivery, the summary option and the chapter-start setting (default true);
        // the saved summary id is cleared after launch so it is shown once.
        if (isFirst && notDelivery) {
            if (UserDBHelper.getInstance().isPraySummaryEnabled && Numbers.getBoolean(
                    PraySummaryFragment.Companion.chapterStartKey(), true
                )
            ) {
                BibleApp.dataSource.getLastChapterStartSummaryId()?.let { summaryId0: String? ->
                    val lockIntent =
                        Intent(this@MainActivity2, PrayActivity::class.java)
                    lockIntent.putExtra("chapter_summary_Start", summaryId0)
                    Logger.log("GHLEE", "summaryId - > $summaryId0")
                    activityResult.launch(lockIntent)
                    BibleApp.dataSource.saveLastChapterStartSummaryId(null)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Requires the chapter-end setting, which defaults to false, and notDelivery; the saved end
     * summary is cleared after launch.
     */
    private fun showChapterEndDelivery(): Boolean {
        if (Numbers.getBoolean(PraySummaryFragment.chapterEndKey(), false)) {
            if (notDelivery) {
                BibleApp.dataSource.getLastChapterEndSummaryId()?.let { summaryId: String? ->
                    val lockIntent =
                        Intent(this@MainActivity2, PrayActivity::class.java)
                    lockIntent.putExtra("chapter_summary_End", summaryId)
                    activityResult.launch(lockIntent)
                    BibleApp.dataSource.saveLastChapterEndSummaryId(null)
                    return true
                }
            }
        }
        return false
    }

    private fun showDailyDelivery() {
        // The timestamp is written only when none is stored (0), so the one-day threshold is
        // counted from the first call.
        var shownTime = Numbers.getLong("REG_DAILY_PRAY", 0)
        if (shownTime == 0L) {
            shownTime = System.currentTimeMillis()
            Numbers.putLong("REG_DAILY_PRAY", shownTime)
        }
        val st = Date(shownTime)
        val ed = Date(System.currentTimeMillis())
        val dDay = ed.time - st.time
        Logger.info("isShowDelivery : $isShowDelivery")
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val fMT = 24 * 60 * 60 * 1000
        if (dDay >= fMT) {
            val contents =
                UserDBHelper.getInstance()
                    .dailyPrays
            // Prayers are sent to PrayActivity as JSON under daily_praies, and nothing is launched
            // when the list is empty.
            if (!contents.isEmpty()) {
                Logger.info("PraySize : " + contents.size)
                val lockIntent =
                    Intent(this@MainActivity2, PrayActivity::class.java)
                val send = Gson().toJson(DailyPrayList(contents))
                lockIntent.putExtra("daily_praies", send)
                activityResult.launch(lockIntent)
            }
            Logger.log("JHCHOI_PRAY", "CONTENT :: $contents")
        }
    }

    private fun showLockScreenDelivery() {
        // Sets the flag before trying, so a resume delivers at most one item even when none is
        // launched.
        if (isShowDelivery) {
            return
        }
        isShowDelivery = true

        // Order sets priority: chapter end, then quiz, then chapter start, then daily prayers; the
        // first that launches ends the chain.
        if (showChapterEndDelivery()) return
        if (showQuizDeliveery()) return
        if (showChapterStartDelivery()) return
        showDailyDelivery()
    }

    /**
     * Adds the fragment only if it is not attached yet; commitAllowingStateLoss avoids an
     * exception when the state has already been saved, at the cost of the transaction possibly
     * being lost on restore.
     */
    internal fun startFragment() {
        if (!mMainFragment.isAdded) {
            removeFragment()
            Logger.log("MainActivity add ==> MainFragment")
            val t = supportFragmentManager.beginTransaction()
            t.add(
                R.id.fragment_container,
                mMainFragment
            ).commitAllowingStateLoss()
        }
    }

    /**
     * Removes the fragment only when it is attached, so calling it on a detached fragment does
     * nothing.
     */
    private fun removeFragment() {
        if (mMainFragment.isAdded) {
            Logger.log("MainActivity remove ==> MainFragment")
            val manager = supportFragmentManager
            val t = manager.beginTransaction()
            t.remove(mMainFragment!!).commitAllowingStateLoss()
        }
    }
}
