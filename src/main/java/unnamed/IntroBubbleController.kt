/*
 * Drives the bottom controls of the reading screen: a slide-to-unlock bar, the previous, next and
 * content buttons, the progress labels, a today-record bubble and a timed intro message. The view
 * fields are lateinit and are assigned from outside. `fragment` must be set through attachFragment
 * before initView, shareApp, the click handlers or the progress updates run, because they all read
 * it. Sliding past 70% and releasing saves the next reading position through saveAndNavigate and
 * finishes the current activity. The intro message is shown at most introMaxCount times, counted
 * in a stored preference, and hides itself after five seconds.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DecimalFormat
import java.util.Hashtable
import java.util.NoSuchElementException
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.data.BookPos
import lib.bible.pray.PrayActivity
import lib.page.core.ui.slidetounlock.SlideLayout
import lib.page.core.ui.slidetounlock.SlideListener

/**
 * Reading any of these lateinit views before it is assigned throws
 * UninitializedPropertyAccessException.
 */
open class IntroBubbleController {
    open lateinit var layoutProgress: LinearLayout
    open lateinit var textProgressBook: TextView
    open lateinit var textProgressTotal: TextView
    open lateinit var navigator: LinearLayout
    open lateinit var containerSlider: FrameLayout
    open lateinit var layoutSlider: SlideLayout
    open lateinit var frameBubble: FrameLayout
    open lateinit var bgSliderThumb: ImageButton
    open lateinit var textSliderThumb: TextView
    open lateinit var imgSliderThumb: ImageView
    open lateinit var buttonPrev: ImageButton
    open lateinit var buttonNext: ImageButton
    open lateinit var buttonShareNavigator: ImageButton
    open lateinit var buttonEasyBible: ImageButton
    open lateinit var buttonContentBible: ImageButton
    open lateinit var buttonEmotionBible: ImageButton
    open lateinit var popupTxt: TextView
    open lateinit var bubbleTodayRecord: LinearLayout
    open lateinit var textBubbleTodayRecord: TextView
    open lateinit var introMsg: ImageView

    /**
     * Holds the threshold state from the previous slide callback, so updateSliderThumb swaps the
     * thumb views only when the 0.7 line is crossed, in either direction.
     */
    private var previousSlideState = false
    /**
     * Tells whether the current drag is past 70%; onSlideReleased reads it to decide between
     * saving and resetting.
     */
    private var slideState = false
    /**
     * Five-second auto-hide timer created by startIntro; showIntroMessage cancels any earlier one
     * before showing the message again.
     */
    open var hideTimer: CountDownTimer? = null
    open val introMaxCount = 20
    /**
     * True while the intro is hidden or fading out; showIntroMessage clears it.
     */
    open var introReady = true
    open lateinit var fragment: MainFragment

    companion object {
        const val PREF_INTRO_BALLOON_COUNT = "INTRO_BALLON_COUNT"
    }

    /**
     * Sets the flag before the fade starts, so a second call made while fading, from the timer or
     * a tap, returns early and the fade runs once per showing; the view becomes GONE only when the
     * 500 ms fade ends.
     */
    open fun hideIntro() {
        if(isIntroReady()) {
            return
        }
        introReady = true
        Logger.info("DEV_A_HIDE", "hideIntro")
        val animation: Animation = AlphaAnimation(1f, 0f)
        animation.setDuration(500)
        animation.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }
            override fun onAnimationEnd(animation: Animation?) {
                introMsg.setVisibility(View.GONE)
            }
            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        introMsg.startAnimation(animation)
    }

    fun startIntro() {
        introMsg.setOnClickListener {
            // Pushes the count past the limit so the intro is not shown again
            Numbers.putInt(PREF_INTRO_BALLOON_COUNT, 21)
            hideIntro()
        }

        // Example: a stored count of 0 shows the message and stores 1; counts 0 to 19 each show
        // it, giving 20 showings, and at 20 the check 20 < 20 fails and the message is hidden at
        // once.
        val introVisitCount = Numbers.getInt(PREF_INTRO_BALLOON_COUNT , 0)
        if (introVisitCount < introMaxCount) {
            Numbers.putInt(PREF_INTRO_BALLOON_COUNT, introVisitCount + 1)

            showIntroMessage()
            // Only onFinish does anything; after 5000 ms it calls hideIntro. This timer is created
            // after showIntroMessage runs, so the cancel inside it stops only a timer from an
            // earlier call.
            hideTimer = object:CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }
                override fun onFinish() {
                    hideIntro()
                }
            }.start()
            Logger.info("DEV_B", "tiomer 시작됨")
        } else {
            introMsg.setVisibility(View.GONE)
        }
    }

    /**
     * Theme and slider listener are set before the texts; the unlock title reads fragment
     * resources, so attachFragment must run first.
     */
    open fun initView() {


        applyTheme()
        bindSlider()

        val flavor: String = AppSettings3.getPackageName()
        if (flavor.contains("bitbible")) {
            popupTxt.setVisibility(View.GONE)
        } else {
            popupTxt.setVisibility(View.GONE)
        }

        // RTL reverses the horizontal order of the navigator's children, which swaps the sides of
        // its buttons.
        if (AppSettings.buttonSwap) {
            navigator.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        } else {
            navigator.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        }
        popupTxt.setText(getUnlockTitle())
        textSliderThumb.setText(getUnlockTitle())
    }


    open fun attachFragment(mainFragment: MainFragment) {
        this.fragment = mainFragment
    }

    open fun isIntroReady(): Boolean {
        return introReady
    }

    /**
     * Pairs each hard-coded key with the localized title at the same index. The loop runs over the
     * resource array, so that array must have no more entries than the key array. Example: outside
     * the quickquran flavor, a setting of "read" maps to entry 2 of titles_unlock_word.
     */
    fun getUnlockTitle(): String? {
        var unlockWord: Array<String>
        val unlockWordTitleArray: Array<String>
        val flavor: String = AppSettings3.getPackageName()
        if (flavor.contains("quickquran")) {
            unlockWord = arrayOf(
                    "Pray",
                    "done",
                    "edit"
            )
            unlockWordTitleArray = fragment.getResources().getStringArray(R.array.titles_unlock_word_quran)
        } else {
            unlockWord = arrayOf(
                    "amen",
                    "hallelujah",
                    "read",
                    "edit"
            )
            unlockWordTitleArray = fragment.getResources().getStringArray(R.array.titles_unlock_word)
        }
        val unlockWordMap: MutableMap<String?, String> = HashMap()
        for (i in unlockWordTitleArray.indices) {
            unlockWordMap.put(unlockWord[i], unlockWordTitleArray[i])
        }
        val unlockWordKey: String? = AppSettings.unlockWord
        val unlockTitle = unlockWordMap[unlockWordKey]
        // When the setting has no mapped title, or the title is empty, the raw setting value is
        // returned, which may be null.
        return if (!TextUtils.isEmpty(unlockTitle)) {
            unlockTitle
        } else unlockWordKey
    }

    /**
     * Sends plain text built by ShareLinkHelper through a system chooser; FLAG_ACTIVITY_NEW_TASK
     * is set on the inner send intent.
     */
    open fun shareApp() {
        Logger.info("DEV_B", "share -> 버튼온")
        val intent = Intent(Intent.ACTION_SEND)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setAction("android.intent.action.SEND")
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, ShareLinkHelper.buildShareText(fragment.requireContext(), fragment.getString(R.string.bitly_url_1)))
        fragment.startActivity(Intent.createChooser(intent, fragment.getResources().getString(R.string.des_select_app_for_share)))
    }

    /**
     * Logs analytics only when the fragment has a context. It opens PrayActivity with category
     * "153" and passes the current book id under "content_book_id".
     */
    open fun onContentClick(view: View) {
        fragment.getContext()?.let { Analytics.logEvent(it, "click_bible_content") }
        try {
            val currentBookId: Int = fragment.mActionBar.currentItem.book.getBookId()
            val pt = Intent(fragment.getActivity(), PrayActivity::class.java)
            // The activity is launched only when the item list has a first entry. Any exception in
            // this block is printed and otherwise ignored.
            val item: BookItem? = BibleApp.getItemList().getOrNull(0)
            if (item != null) {
                pt.putExtra("category_code", "153")
                pt.putExtra("content_book_id", currentBookId)
                pt.putExtra("is_click_bible", true)
                fragment.startActivity(pt)
            }
            // The icon event is posted even when no activity was started, but not when an earlier
            // line throws.
            val event = IconFlagEvent(true)
            EventBus.getDefault().post(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as onContentClick, but with category "151", the book id under "book_id" and no
     * is_click_bible flag.
     */
    open fun onInfoClick(view: View) {
        fragment.getContext()?.let { Analytics.logEvent(it, "click_bible_info") }
        try {
            val currentBookId: Int = fragment.mActionBar.currentItem.book.getBookId()
            val pt = Intent(fragment.getActivity(), PrayActivity::class.java)
            val item: BookItem? = BibleApp.getItemList().getOrNull(0)
            if (item != null) {
                pt.putExtra("category_code", "151")
                pt.putExtra("book_id", currentBookId)
                fragment.startActivity(pt)
            }
            val event = IconFlagEvent(true)
            EventBus.getDefault().post(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other two handlers, this one always starts the activity without checking the item
     * list, and posts no event; category "500" is sent with is_icon true.
     */
    open fun onEmotionClick(view: View) {
        try {
            Analytics.logEvent("click_bible_emotion")
            val pra = Intent(fragment.getActivity(), PrayActivity::class.java)
            pra.putExtra("category_code", "500")
            pra.putExtra("is_icon", true)
            fragment.startActivity(pra)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the fragment to move to the next item, then refreshes the current reading state.
     */
    open fun onNextClick(view: View) {
        fragment.subscribeItem(ContentNavigator.MoveType.NEXT)
        ReadingProgress.refreshCurrentBible()
    }

    /**
     * Same as onNextClick, moving to the previous item.
     */
    open fun onPrevClick(view: View) {
        fragment.subscribeItem(ContentNavigator.MoveType.PRE)
        ReadingProgress.refreshCurrentBible()
    }

    /**
     * Runs only when okButtonNext is on; it stores the chapter, verse and title of the first book
     * item with the primary index. An empty list is skipped by the size check, and a
     * NoSuchElementException is logged rather than thrown.
     */
    fun saveNextItem2() {
        if (AppSettings.okButtonNext) {
            try {
                val items = BibleApp.getBookItems()
                if (items.size > 0) {
                    val sd = AppSettings3.settings.getPrimaryIndex()
                    ReadingProgress.saveProgress(
                            items[0].chapter,
                            items[0].verse,
                            items[0].bookTitle,
                            sd
                    )
                    ReadingProgress.refreshCurrentBible()
                }
            } catch (ne: NoSuchElementException) {
                Logger.error("saveNextItem() fail cause last item")
            }
        }
    }

    /**
     * The target is the current list index plus verseCount, so index 10 with verseCount 5 gives
     * 15. Progress is saved only when items exist at that index, so nothing is saved past the end.
     */
    fun saveNextQuran() {
        if (AppSettings.okButtonNext) {
            val verseIndex: Int = ReadingProgress.getListIndex() + AppSettings.verseCount
            if (BibleRepository.getBookItems(verseIndex).size > 0) {
                ReadingProgress.saveEditLevels("", verseIndex)
                ReadingProgress.refreshCurrentBible()
            }
        }
    }

    /**
     * Picks the save path by the current mode; the cached theme name is reset on both paths.
     */
    open fun saveAndNavigate() {
        if (ReadingProgress.getCurrentType() == EditedItemsDao.Mode.firstMode) {
            saveNextItem2()
        } else {
            saveNextQuran()
        }
        ThemeManager.resetCachedThemeName()
    }

    /**
     * Example: "Genesis", 1234 and 1533 give "Genesis 1,234/1,533 (80%)", because 80.49 is
     * truncated by toInt. DecimalFormat uses the default locale's grouping separator. A max of 0
     * makes the percentage 0 when current is also 0, and Int.MAX_VALUE otherwise.
     */
    open fun updateProgressBook(title: String, current: Float, max: Float, quran: String) {
        val df = DecimalFormat("###,###")
        val progress = df.format(current)
        val total = df.format(max)
        val prog = (current / max * 100).toInt()
        val progressMessage = title + " " + progress + "/" + total + " (" + prog + "%)"

        val appSettings: AppSettings3 = AppSettings3
        // Under the default tag, the quran title is placed before the message.
        if (appSettings.settings.getTag() == appSettings.settings.getDefaultTag()) {
            textProgressBook.setText(quran + " " + progressMessage)
        } else {
            textProgressBook.setText(progressMessage)
        }
    }

    /**
     * Both progress texts are recomputed before the panel is shown; in any other mode, or with
     * showProgress off, the panel is hidden.
     */
    open fun updateBubbleVisibility() {

        if (AppSettings.showProgress && ReadingProgress.getCurrentType() == EditedItemsDao.Mode.firstMode) {
            updateBookProgress()
            updateProgress()

            layoutProgress.setVisibility(View.VISIBLE)
        } else {
            layoutProgress.setVisibility(View.GONE)
        }
    }

    fun bindSlider() {
        layoutSlider.setSlideListener(object : SlideListener {
            override fun onSlideChanged(container: SlideLayout, progress: Float) {
                // Sliding past 70% counts as a completed unlock gesture
                slideState = progress > 0.7
                updateSliderThumb(slideState)
                // Updated after updateSliderThumb, so that call compares the new state with the
                // previous one.
                previousSlideState = slideState
            }

            // isCompleted is ignored; the outcome depends on slideState from the last change. On
            // success the next position is saved and the activity from AppContext is finished.
            // Otherwise the slider moves back. The record bubble is shown again in both cases.
            override fun onSlideReleased(container: SlideLayout, isCompleted: Boolean) {
                bgSliderThumb.setPressed(false)

                if (slideState) {
                    saveAndNavigate()

                    val activity: Activity? = AppContext.getActivity()
                    if (activity != null) {
                        activity.finish()
                    }
                } else {
                    layoutSlider.reset()
                }
                showBubbleRecord()
            }

            override fun onSlideStarted(container: SlideLayout) {
                bgSliderThumb.setPressed(true)
                // Example: a todayCount of 12 and a verseCount of 5 display 17. The text is set
                // before the bubble animates out.
                val recordCount = ReadingProgress.todayCount.toInt() + AppSettings.verseCount
                textBubbleTodayRecord.setText(recordCount.toString())

                hideBubbleRecord()
            }
        })
    }

    /**
     * Same format and percentage rules as updateProgressBook, prefixed by the localized "total"
     * string.
     */
    open fun updateProgressTotal(currentProgress: Float, maxProgress: Float) {
        val df = DecimalFormat("###,###")
        val progress = df.format(currentProgress)
        val total = df.format(maxProgress)
        val prog = (currentProgress / maxProgress * 100).toInt()
        val progressMessage = fragment.getResources().getString(R.string.total) + " " + progress + "/" + total + " (" + prog + "%)"
        textProgressTotal.setText(progressMessage)
    }



    /**
     * Both this and hideBubbleRecord set the view VISIBLE; the showing or hiding itself is left to
     * DensityUtil's animation.
     */
    fun showBubbleRecord() {
        bubbleTodayRecord.setVisibility(View.VISIBLE)
        DensityUtil.animateIn(bubbleTodayRecord, 0)
    }

    /**
     * Cancelling the pending timer keeps an earlier countdown from hiding this showing early.
     * Clearing introReady lets the next hideIntro run.
     */
    open fun showIntroMessage() {
        val timer = hideTimer
        if (timer != null) {
            timer.cancel()
        }
        val animation: Animation = AlphaAnimation(0f, 1f)
        animation.setDuration(500)
        introMsg.setVisibility(View.VISIBLE)
        introMsg.startAnimation(animation)
        introReady = false
    }

    fun hideBubbleRecord() {
        bubbleTodayRecord.setVisibility(View.VISIBLE)
        DensityUtil.animateOut(bubbleTodayRecord, 0)
    }

    /**
     * Example: progress moving from 0.5 to 0.8 swaps the text for the image; moving from 0.8 to
     * 0.9 changes nothing, because the state did not flip.
     */
    fun updateSliderThumb(isComplete: Boolean) {
        if (previousSlideState != slideState) {
            if (isComplete) {
                textSliderThumb.setVisibility(View.GONE)
                imgSliderThumb.setVisibility(View.VISIBLE)
            } else {
                textSliderThumb.setVisibility(View.VISIBLE)
                imgSliderThumb.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Drawables and colors are read from ThemeManager when this runs, so the views keep them until
     * applyTheme runs again.
     */
    fun applyTheme() {
        containerSlider.setBackgroundResource(ThemeManager.mainSlideBackgroundDrawable)
        bgSliderThumb.setBackgroundResource(ThemeManager.mainSlideThumbDrawable)

        buttonPrev.setImageResource(ThemeManager.prevButtonDrawable)
        buttonNext.setImageResource(ThemeManager.nextButtonDrawable)
        textProgressBook.setTextColor(ThemeManager.mainTextColor)
        textProgressTotal.setTextColor(ThemeManager.mainTextColor)
        buttonEmotionBible.setImageResource(ThemeManager.emotionBibleButtonDrawable)
        buttonContentBible.setImageResource(ThemeManager.contentBibleButtonDrawable)
        buttonShareNavigator.setImageResource(ThemeManager.shareButtonDrawable)
        FontUtil.setFont(textBubbleTodayRecord, "font/Barlow-Bold.ttf")
    }

    /**
     * Positions are zero-based, so index + 1 counts the verses read in each book. Example: two
     * books at indices 9 and 0 give 10 + 1 = 11, out of the sum of every book's totalVerses.
     */
    open fun updateProgress() {
        var current = 0

        for ((key, value1) in ReadingProgress.allBookProgress) {
            current += value1.getIndex() + 1
        }
        val maxProgress = BibleApp.getBooks().sumOf { it.totalVerses }
        updateProgressTotal(current.toFloat(), maxProgress.toFloat())
    }

    /**
     * The button is shown only when a database instance exists and reports category 153; a null
     * instance hides it.
     */
    open fun updateContentButton() {
        val hasCategory153 = ContentDatabase.getInstance()?.hasCategory153() == true
        if (hasCategory153) {
            buttonContentBible.setVisibility(View.VISIBLE)
        } else {
            buttonContentBible.setVisibility(View.GONE)
        }
    }

    /**
     * Nothing is updated when there is no current item, no book, or no stored position for the
     * book's position. The quran title stays empty unless the tag is the default one.
     */
    open fun updateBookProgress() {
        val currentBookItem = fragment.getPrimaryContentSub().getCurrentItem()
        val book = currentBookItem?.book
        if (book != null) {
            val bookPos: BookPos? = ReadingProgress.allBookProgress.get(book.getPosition())
            if (bookPos != null) {
                val bookProgressCount: Int = bookPos.getIndex() + 1
                val maxProgressCount: Int = book.getTotalVerses()
                var quranTitle: String = ""

                val appSettings: AppSettings3 = AppSettings3
                if (appSettings.settings.getTag() == appSettings.settings.getDefaultTag()) {
                    quranTitle = BibleApp.getQuranTitle(currentBookItem.chapter)
                }
                updateProgressBook(book.getTitle(), bookProgressCount.toFloat(), maxProgressCount.toFloat(), quranTitle)
            }
        }
    }

    /**
     * The button is visible only when the current item has a book, the database exists and its
     * content map for that book id is non-empty.
     */
    open fun updateEasyButton() {
        val buttonEasyBibleVisible: Boolean
        val currentBookItem: BookItem = fragment.mActionBar.currentItem
        if (currentBookItem.book != null) {
            val bookId: Int = currentBookItem.book.getBookId()
            val contentDatabase: ContentDatabase? = ContentDatabase.getInstance()
            val easyBibleList: Hashtable<String, String?>? =
                    if (contentDatabase == null) null else contentDatabase.getContentByBook(bookId.toString())
            buttonEasyBibleVisible = !(easyBibleList == null || easyBibleList.isEmpty())
        } else {
            buttonEasyBibleVisible = false
        }
        if (buttonEasyBibleVisible) {
            buttonEasyBible.setVisibility(View.VISIBLE)
        } else {
            buttonEasyBible.setVisibility(View.GONE)
        }
    }

    /**
     * Without a database instance the intro is hidden and startIntro is skipped, so the stored
     * show count is not incremented.
     */
    open fun updateIntroVisibility() {

        if (ContentDatabase.getInstance() != null) {
            buttonEmotionBible.setVisibility(View.VISIBLE)
            startIntro()
        } else {
            buttonEmotionBible.setVisibility(View.GONE)
            introMsg.setVisibility(View.GONE)
        }

    }
}
