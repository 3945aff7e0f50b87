/*
 * Shows one verse from a list of item ids passed in the launching intent. The user can page
 * through that list, step to adjacent verses of the current Bible data source, mark a favorite,
 * share the verse, and close after an ad. onCreate reads the intent extras into mIndex, mLevel,
 * mTitle, isMoveMain and mContentList. onResume then loads mContentList[mIndex] through
 * BibleRepository and fills the views. Two cursors are kept: mIndex into the id list for the
 * Prev/Next buttons, and mVerseIndex, a data-source id for the verse arrows. The lateinit view
 * fields must be assigned before onResume runs, or the first access throws.
 */
package lib.bible.pray

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.ad.nativead.AdDialog

import unnamed.AppSettings
import unnamed.AppSettings3
import unnamed.Analytics
import unnamed.BibleDataSource
import unnamed.BibleRepository
import unnamed.BibleSourceFactory
import unnamed.EditedItemsDao
import unnamed.FontUtil
import unnamed.Logger
import unnamed.Numbers
import unnamed.ShareLinkHelper
import unnamed.ThemeManager

open class PrayContentPopupActivity : LockScreenActivity2() {
    /**
     * Item ids to page through, filled from the "list" extra; mIndex points into this list.
     */
    open val mContentList = mutableListOf<Int>()
    open var mIndex: Int = 0
    open var mTitle: String? = null
    open var mCurrentItem: BookItem? = null
    /**
     * Id in mBibleDataManager of the verse on screen; the verse arrows step it by one.
     */
    open var mVerseIndex: Int = 0
    open var mLevel = 0
    open lateinit var mBibleDataManager: BibleDataSource
    /**
     * When true, closing opens the main screen before finishing.
     */
    open var isMoveMain = false

    open lateinit var layout_title: LinearLayout
    open lateinit var text_title: TextView
    open lateinit var text_book_info: TextView
    open lateinit var text_main_content: TextView

    open lateinit var button_done: Button
    open lateinit var button_verse_next:ImageButton
    open lateinit var button_verse_prev:ImageButton
    open lateinit var button_favorite:ImageButton
    open lateinit var button_next: Button
    open lateinit var button_prev: Button

    /**
     * The data source is chosen once, at construction, from AppSettings3.readingState.bibleName;
     * later changes to that name do not reach this instance.
     */
    init {
        Logger.log("Init With QuizBase " + AppSettings3.readingState.bibleName)
        mBibleDataManager = BibleSourceFactory.getDataSource(AppSettings3.readingState.bibleName)
    }

    private fun applyTheme() {
        layout_title.setBackgroundColor(ThemeManager.appBarColor)
        button_verse_prev.clearColorFilter()
        button_verse_next.clearColorFilter()
        button_done.setTextColor(ThemeManager.appBarColor)
        button_verse_prev.setColorFilter(ThemeManager.appBarColor)
        button_verse_next.setColorFilter(ThemeManager.appBarColor)
    }

    private fun initialize() {
        parsingData()
    }

    /**
     * Missing extras default to index 0, level 0, false and a null title. A "list" extra that is
     * absent or not a MutableList leaves mContentList empty.
     */
    private fun parsingData() {
        val intent = intent
        mIndex = intent.getIntExtra("idx", 0)
        mLevel = intent.getIntExtra("edit_level", 0)
        isMoveMain = intent.getBooleanExtra("is_move_main", false)
        mTitle = intent.getStringExtra("title")

        mContentList.clear()
        val list = intent.getSerializableExtra("list") as? MutableList<Int>
        if (list != null) {
            mContentList.addAll(list)
        }
    }

    private fun setTextSize() {
        // TextView.setTextSize(float) takes scaled pixels, so AppSettings.contentSize is read as
        // sp.
        text_main_content.setTextSize(AppSettings.contentSize.toFloat())
        if (AppSettings.contentBold) {
            FontUtil.setFont(text_main_content, "sans-serif-medium", FontUtil.Style.BOLD)
        } else {
            FontUtil.setFont(text_main_content, "sans-serif-medium")
        }
    }

    open fun initView() {
        applyTheme()
        setTextSize()
    }

    open fun onClickButtonFavorite() {
        if (mCurrentItem != null) {
            // The Boolean returned by addFavorite becomes the icon's selected state.
            selectFavoriteIcon(BibleRepository.addFavorite(mCurrentItem))
        }
    }

    open fun onClickButtonNext() {
        // No bounds check here; updateVisiblePreNextButton makes Next invisible at the last index,
        // which keeps mIndex inside mContentList.
        ++mIndex
        updateContent()
    }

    open fun onClickButtonPrev() {
        --mIndex
        updateContent()
    }

    open fun onClickButtonShare() {
        if (mCurrentItem != null) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, ShareLinkHelper.buildLink(this@PrayContentPopupActivity, listOf(mCurrentItem!!), getString(R.string.google_url_1)))
            startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.des_select_app_for_share)))
        }
    }

    // Shows an interstitial ad, then closes (optionally returning to the main screen)
    open fun onClickClose() {
        // logMode is "cck" only when the stored bible type equals KBIBLE, giving audioName
        // "noti_popup_cck"; otherwise it is "noti_popup".
        var logMode = ""
        if (Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) == BibleSelectActivity.KBIBLE) logMode = "cck"
        val audioName = if (TextUtils.isEmpty(logMode)) {
            "noti_popup"
        } else {
            "noti_popup_" + logMode
        }

        Analytics.logEvent("click_button_done_pray_content_popup")
        // Dismiss and failure run the same steps, so the activity closes whether or not the ad
        // shows.
        showInterstitialAdInstant(object :AdDialog.Listener{
            override fun onDismiss() {
                if (isMoveMain) {
                    AppSettings3.openMain(this@PrayContentPopupActivity)
                }
                finish()
            }

            override fun onFail() {
                if (isMoveMain) {
                    AppSettings3.openMain(this@PrayContentPopupActivity)
                }
                finish()
            }

        }, audioName, R.raw.basic_start, R.raw.basic_repeat , "")
    }

    /**
     * If findItemById returns null, nothing changes. For example, with mVerseIndex 10, id 11 is
     * loaded and mVerseIndex becomes 11.
     */
    open fun onClickVerseNext() {
        val nextIndex = mVerseIndex + 1
        val nextItem = mBibleDataManager.findItemById(nextIndex) ?: return
        updateContent(nextItem)
        // updateContent has already set mVerseIndex from the item's id. This line replaces it with
        // the stepped index.
        mVerseIndex = nextIndex
    }

    open fun onClickVersePrev() {
        // Mirror of onClickVerseNext: with mVerseIndex 10, id 9 is loaded, or nothing happens if
        // no item has that id.
        val prevIndex = mVerseIndex - 1
        val prevItem = mBibleDataManager.findItemById(prevIndex) ?: return
        updateContent(prevItem)
        mVerseIndex = prevIndex
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyAppBarStatusBar(this)
        initialize()
    }

    public override fun onResume() {
        super.onResume()
        // The item is reloaded from mContentList[mIndex] on every resume, so a verse reached with
        // the arrows is replaced by the list item on return.
        updateContent()
        setFavoriteIcon()        
    }

    open fun selectFavoriteIcon(sel:Boolean) {
        button_favorite.setSelected(sel)
    }

    open fun setFavoriteIcon() {
        if (mCurrentItem != null) {
            // The favorite lookup passes EditedItemsDao.Limits.maxCount as its first argument.
            selectFavoriteIcon(BibleRepository.isFavorite(EditedItemsDao.Limits.maxCount, mCurrentItem!!))
        }
    }

    /**
     * The repository item's own id is not used. The item is looked up by chapter, verse and book
     * title in mBibleDataManager, so the verse arrows step in that source's ids. If the lookup
     * fails, mVerseIndex keeps its old value.
     */
    open fun setVerseIndex() {
        if (mCurrentItem != null) {
            val item = mBibleDataManager.findItem(mCurrentItem!!.chapter, mCurrentItem!!.verse, mCurrentItem!!.bookTitle)
            if (item != null) {
                mVerseIndex = item.id
            }
        }
    }

    open fun updateContent() {
        // mIndex must be a valid position in mContentList; with an empty list this line throws.
        val bible_id = mContentList[mIndex]
        mCurrentItem = BibleRepository.getBookItem(mLevel, bible_id)
        // A null item leaves the views, title and mVerseIndex showing the previous item.
        mCurrentItem?.let {
            text_book_info.text = it.bookTitle + " " + it.chapter + ":" + it.verse
            text_main_content.text = it.contents
            updateTitle()
            updateVisiblePreNextButton()
            setFavoriteIcon()
            setVerseIndex()
        }
    }

    open fun updateTitle() {
        if (mTitle == null) {
            // Without a title extra, the 1-based position is shown; for example, mIndex 2 in a
            // 5-id list gives "3/5".
            val title_num: Int = mIndex + 1
            text_title.text = title_num.toString() + "/" + mContentList.size
        } else {
            text_title.text = mTitle
        }
    }

    /**
     * With zero or one item, both buttons are GONE. At the first index, Prev is INVISIBLE, and at
     * the last, Next is INVISIBLE, so layout space is kept. Both are reset to VISIBLE first so an
     * earlier state does not linger; with two items at index 0, only Next shows.
     */
    open fun updateVisiblePreNextButton() {
        val size = mContentList.size
        if (size == 0) {
            button_prev.visibility = View.GONE
            button_next.visibility = View.GONE
            return
        }
        button_prev.visibility = View.VISIBLE
        button_next.visibility = View.VISIBLE
        if (size == 1) {
            button_prev.visibility = View.GONE
            button_next.visibility = View.GONE
        } else if (mIndex == 0) {
            button_prev.visibility = View.INVISIBLE
        } else if (mIndex == (size - 1)) {
            button_next.visibility = View.INVISIBLE
        }
    }

    /**
     * Unlike setVerseIndex(), this takes the id straight from the item, which here comes from
     * mBibleDataManager.findItemById.
     */
    open fun setVerseIndex(bookItem: BookItem) {
        // Item without a valid verse index: query it again and log the result
        if (bookItem.id < 0) {
            val verse_item: BookItem? = mBibleDataManager.findItem(bookItem.chapter, bookItem.verse, bookItem.bookTitle)
            if (verse_item != null) {
                Logger.log("DEVLOG", "re query:"+verse_item.id+", "+verse_item.bookTitle+" "+verse_item.chapter+":"+verse_item.verse+" "+verse_item.contents)
            }
        }
        mVerseIndex = bookItem.id
    }

    /**
     * Used by the verse arrows. mIndex is not changed, so the title and Prev/Next buttons still
     * reflect the list position.
     */
    open fun updateContent(item: BookItem?) {
        mCurrentItem = item
        mCurrentItem?.let {
            text_book_info.text = it.bookTitle + " " + it.chapter + ":" + it.verse
            text_main_content.text = it.contents
            updateTitle()
            updateVisiblePreNextButton()
            setFavoriteIcon()
            setVerseIndex(it)
        }
    }
}
