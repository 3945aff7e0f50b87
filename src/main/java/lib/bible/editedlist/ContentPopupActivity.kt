/*
 * Shows one Bible passage at a time in a popup activity, stepping either through a list of item
 * ids passed in the launching intent or through neighbouring verses by id. The intent is read once
 * in onCreate into the list, index, level, title and isMoveMain fields, and every onResume redraws
 * from mContentList[mIndex]. Both updateContent overloads fill the book label, text, title
 * counter, prev/next visibility and favorite icon, then record the shown verse's data source id in
 * mVerseIndex, which the verse arrows step by one. Closing shows an interstitial ad and, once it
 * is dismissed or fails, may open the main screen before finishing.
 */
package lib.bible.editedlist

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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
import unnamed.Analytics
import unnamed.AppSettings
import unnamed.AppSettings3
import unnamed.BibleApp
import unnamed.BibleRepository
import unnamed.EditedItemsDao
import unnamed.FontUtil
import unnamed.Numbers
import unnamed.ShareLinkHelper
import unnamed.ThemeManager

open class ContentPopupActivity : LockScreenActivity2() {

    lateinit var text_book_info : TextView
    lateinit var text_title : TextView
    lateinit var text_main_content: TextView
    lateinit var layout_title : LinearLayout

    lateinit var button_favorite : ImageButton
    lateinit var button_verse_prev : ImageButton
    lateinit var button_verse_next : ImageButton
    lateinit var button_prev : Button
    lateinit var button_next : Button
    lateinit var button_done : Button

    /**
     * Item ids from the "list" extra, refilled in parsingData; mIndex selects the one on screen.
     */
    val mContentList: MutableList<Int> = ArrayList()
    var mIndex: Int = 0
    var mIndexPos: Int = 0
    var mTitle: String? = null
    /**
     * Passed with each id to BibleRepository.getBookItem, so the same id can resolve differently
     * per level.
     */
    var mLevel: Int = 0
    /**
     * From "is_move_main"; when true, closing opens the main screen before finishing.
     */
    var isMoveMain = false
    /**
     * Item on screen; favorite and share do nothing while it is null.
     */
    var mCurrentItem: BookItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyAppBarStatusBar(this)
        initialize()
    }

    /**
     * Tints the title bar, the done text and both verse arrows with the theme's app bar color.
     */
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

    private fun parsingData() {
        intent.apply {
            mIndex = getIntExtra("idx", 0)
            mLevel = getIntExtra("edit_level", 0)
            isMoveMain = getBooleanExtra("is_move_main", false)
            mTitle = getStringExtra("title")
            if (hasExtra("push_noti")) {
                Analytics.logEvent("user_click_noti")
            }
            mContentList.clear()
            // The safe cast gives null when the extra is missing or not a List, leaving
            // mContentList empty so updateContent draws nothing.
            val list = getSerializableExtra("list") as? List<Int>
            list?.apply {
                mContentList.addAll(this)
                Log.d("jdoe", "mlist >> 0  ::   " + firstOrNull())
            }
        }
    }

    private fun setTextDirection() {
        val language = AppSettings3.showTogetherIndex.getLangCode(AppSettings3.readingState.bibleName)
        // Arabic and Hebrew texts are laid out right to left; every other language code gets left
        // to right.
        if(language == "ar" || language == "he"){
            text_main_content.textDirection = View.TEXT_DIRECTION_RTL
        }else{
            text_main_content.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    private fun setTextSize(){
        // TextView's textSize setter takes scaled pixels, so contentSize is read as an sp value.
        text_main_content.textSize = AppSettings.contentSize.toFloat()
        if(AppSettings.contentBold){
            FontUtil.setFont(text_main_content, "sans-serif-medium", FontUtil.Style.BOLD)
        }else{
            FontUtil.setFont(text_main_content, "sans-serif-medium")
        }
    }

    /**
     * Reads the view fields, so it must run only after they are assigned; reading an unassigned
     * lateinit field throws.
     */
    fun initView() {
        applyTheme()
        setTextSize()
        setTextDirection()
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every return to the foreground, from the current mIndex.
        updateContent()
    }

    fun onClickButtonPrev() {
        --mIndex
        updateContent()
    }

    fun onClickButtonNext() {
        ++mIndex
        updateContent()
    }

    /**
     * Data source id of the verse on screen, set after each draw; the verse arrows step it by one.
     */
    var mVerseIndex = 0

    fun onClickVersePrev() {
        // If no item has the new id, updateContent returns without drawing, but mVerseIndex still
        // moves to it.
        val index: Int = mVerseIndex - 1
        val item: BookItem? = BibleApp.dataSource.findItemById(index)
        updateContent(item)
        // Overwrites the id that updateContent just stored through setVerseIndex(it) with the
        // stepped index.
        mVerseIndex = index
    }

    fun onClickVerseNext() {
        val index: Int = mVerseIndex + 1
        val item: BookItem? = BibleApp.dataSource.findItemById(index)
        updateContent(item)
        mVerseIndex = index
    }

    fun onClickClose() {
        // The bible type setting defaults to GBIBLE, so the tag is "noti_popup_cck" unless another
        // type is stored, and "noti_popup" then.
        val targetKey = if (Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE,
                BibleSelectActivity.GBIBLE) == BibleSelectActivity.GBIBLE
        ) {
            "cck"
        } else {
            ""
        }
        var logTag =
            "noti_popup" + if (TextUtils.isEmpty(targetKey)) "" else "_$targetKey"
        Analytics.logEvent("click_button_done_content_popup")
        // Both callbacks do the same work, so the popup closes whether or not the ad is shown.
        showInterstitialAdInstant(
            object : AdDialog.Listener {
                override fun onDismiss() {
                    if (isMoveMain) {
                        AppSettings3.openMain(this@ContentPopupActivity)
                    }
                    finish()
                }

                override fun onFail() {
                    if (isMoveMain) {
                        AppSettings3.openMain(this@ContentPopupActivity)
                    }
                    finish()
                }
            },
            logTag,
            R.raw.basic_start,
            R.raw.basic_repeat,
            ""
        )
    }

    fun onClickButtonFavorite() {
        mCurrentItem?.let {
            // Toggles the favorite; the icon's selected state follows the new state.
            val b = BibleRepository.addFavorite(it)
            selectFavoriteIcon(b)
        }
    }

    fun onClickButtonShare() {
        mCurrentItem?.let {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"

            // The shared text is a link built for a one-item list holding the current passage.
            shareIntent.putExtra(Intent.EXTRA_TEXT, ShareLinkHelper.buildLink(this, listOf(it), getString(
                R.string.google_url_1)))

            startActivity(
                Intent.createChooser(
                    shareIntent,
                    resources.getString(R.string.des_select_app_for_share)
                )
            )
        }
    }

    open fun selectFavoriteIcon(sel: Boolean) {
        button_favorite.setSelected(sel)
    }

    /**
     * Sets the icon from the stored favorite state, read with EditedItemsDao.Limits.maxCount as
     * the first argument.
     */
    open fun setFavoriteIcon() {
        mCurrentItem?.let {
            val b = BibleRepository.isFavorite(
                EditedItemsDao.Limits.maxCount,
                it
            )
            selectFavoriteIcon(b)
        }
    }

    /**
     * Finds the shown item's data source id by chapter, verse and book title; mVerseIndex stays as
     * it was when no match exists.
     */
    open fun setVerseIndex() {
        mCurrentItem?.let {
            val item = BibleApp.dataSource.findItem(it.chapter, it.verse, it.bookTitle)
            if(item != null) {
                mVerseIndex = item.getId()
            }
        }
    }

    open fun updateContent() {
        // The prev and next buttons are the only steps that move mIndex, and they are hidden at
        // the ends to keep it in range; an empty or missing list shows nothing.
        val itemId = mContentList.getOrNull(mIndex) ?: return
        // A null result leaves the old text on screen but clears mCurrentItem, which turns
        // favorite and share into no-ops.
        mCurrentItem = BibleRepository.getBookItem(mLevel, itemId)
        mCurrentItem?.let {
            // When the reading book code is the default one, the label gets an extra line with the
            // name found for the chapter.
            if(AppSettings3.readingState.bookCode() == AppSettings3.readingState.defaultBookCode()){
                val bookName = BibleApp.getBookName(it.chapter)
                val bookTitle = it.bookTitle

                // Where books are named by chapter number, the book name sits on its own line above
                // the label.
                text_book_info.text = bookName+"\n"+AppSettings3.getBookLabel(bookTitle, it.chapter, it.verse)
            }else{
                val bookTitle = it.bookTitle
                text_book_info.text = AppSettings3.getBookLabel(bookTitle, it.chapter, it.verse)
            }
            text_main_content.text = it.contents

            // Repeats the setTextDirection rule on every draw, so a change of bible language shows
            // on the next resume.
            val language = AppSettings3.showTogetherIndex.getLangCode(AppSettings3.readingState.bibleName)
            if(language == "ar" || language == "he"){
                text_main_content.textDirection = View.TEXT_DIRECTION_RTL
            }else{
                text_main_content.textDirection = View.TEXT_DIRECTION_LTR
            }

            updateTitle()
            updateVisiblePreNextButton()
            setFavoriteIcon()
            setVerseIndex()
        }
    }

    open fun updateTitle() {
        if(mTitle == null) {
            // Without a title the counter is one-based: mIndex 0 of 5 ids shows "1/5".
            text_title.text = "${mIndex+1}/${mContentList.size}"
        }else{
            text_title.text = mTitle
        }
    }

    /**
     * GONE removes a button from the layout, while INVISIBLE keeps its space. With 3 ids, mIndex 0
     * hides prev, mIndex 2 hides next, and mIndex 1 shows both; a single id hides both.
     */
    open fun updateVisiblePreNextButton() {
        val size = mContentList.size
        if(size == 0) {
            button_prev.visibility = View.GONE
            button_next.visibility = View.GONE
        }else {
            button_prev.visibility = View.VISIBLE
            button_next.visibility = View.VISIBLE
            if(size == 1) {
                button_prev.visibility = View.GONE
                button_next.visibility = View.GONE
            }else if(mIndex == 0){
                button_prev.visibility = View.INVISIBLE
            }else if(mIndex == size-1){
                button_next.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A negative id means the item has no data source id yet, so it is looked up by chapter, verse
     * and book title.
     */
    open fun setVerseIndex(bookItem: BookItem) {
        val item = if (bookItem.getId() < 0) {
            BibleApp.dataSource.findItem(bookItem.chapter, bookItem.verse, bookItem.bookTitle)
        } else {
            bookItem
        }
        if (item != null) {
            mVerseIndex = item.getId()
        }
    }

    /**
     * Used by the verse arrows; mIndex is untouched, so the title counter and prev/next buttons
     * still show the list position, and text direction is not reapplied.
     */
    fun updateContent(item: BookItem?) {
        // A null item returns at once, leaving the previous passage and mCurrentItem in place.
        mCurrentItem = item ?: return
        mCurrentItem?.let {
            if(AppSettings3.readingState.bookCode() == AppSettings3.readingState.defaultBookCode()){
                val bookName = BibleApp.getBookName(it.chapter)
                val bookTitle = it.bookTitle

                text_book_info.text = bookName+"\n"+AppSettings3.getBookLabel(bookTitle, it.chapter, it.verse)
            }else{
                val bookTitle = it.bookTitle
                text_book_info.text = AppSettings3.getBookLabel(bookTitle, it.chapter, it.verse)
            }
            text_main_content.text = it.contents
            updateTitle()
            updateVisiblePreNextButton()
            setFavoriteIcon()
            setVerseIndex(it)
        }
    }
}
