/*
 * Shows search hits one at a time in a popup, stepping through verse ids passed in the launching
 * intent. onCreate reads the start index, search word and id list into the parent's shared mIndex
 * and mContentList state. updateContent then looks up the current id, fills the book label and the
 * verse text with its first match colored, and refreshes the title, prev/next buttons, favorite
 * icon and verse index.
 */
package lib.bible.search

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Button
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.editedlist.ContentPopupActivity
import unnamed.AppSettings3
import unnamed.BibleApp
import unnamed.ThemeManager

/**
 * 검색 결과를 팝업 액티비티로 보여준다.
 */
open class SearchResultPopupActivity : ContentPopupActivity() {

    /**
     * Matched without regard to case; while null, setSnippetKeyWord leaves the content view
     * unchanged.
     */
    private var mSearchWord: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun updateTitle() {
        // Shows a 1-based position, so mIndex 0 in a list of 5 gives 1 and 5.
        text_title.text = String.format(getString(R.string.title_search_result), mIndex + 1, mContentList!!.size)
    }

    override fun updateContent() {

        // Each element is a verse id; the cast requires the list to hold Int values.
        val content = mContentList!![mIndex] as Int

        val dataSource = BibleApp.dataSource

        mCurrentItem = dataSource.findItemById(content)

        // When the id lookup returns null, nothing on screen is updated for this index.
        if(mCurrentItem != null) {
            val nameType = AppSettings3.readingState.bookCode()
            val defaultNameType = AppSettings3.readingState.defaultBookCode()
            // The book name is added on its own line above the label only when the current book
            // code equals the default one.
            if (nameType == defaultNameType) {
                val bookName = BibleApp.getBookName(mCurrentItem!!.chapter)
                text_book_info.text = bookName + "\n" + AppSettings3.getBookLabel(mCurrentItem!!.getBookTitle(), mCurrentItem!!.getChapter(), mCurrentItem!!.getVerse())
            } else {
                text_book_info.text = AppSettings3.getBookLabel(mCurrentItem!!.getBookTitle(), mCurrentItem!!.getChapter(), mCurrentItem!!.getVerse())
            }

            setSnippetKeyWord(mCurrentItem!!)

            updateTitle()

            updateVisiblePreNextButton()

            setFavoriteIcon()

            setVerseIndex()
        }
    }

    /**
     * 검색어를 하이라이팅 한다.
     */
    private fun setSnippetKeyWord(item: BookItem) {
        val content = item.getContents()
        if(mSearchWord != null) {
            // Only the first match is colored: content "In the beginning" with word "THE" gives
            // index 3 and a span from 3 up to 6.
            val indexOfSearch = content.indexOf(mSearchWord!!, ignoreCase = true)
            if(indexOfSearch >= 0) {
                val spannableString = SpannableString(content)
                val keywordLength = mSearchWord!!.length
                val lastIndex = indexOfSearch + keywordLength
                spannableString.setSpan(ForegroundColorSpan(ThemeManager.primaryColor), indexOfSearch, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                text_main_content.text = spannableString

            }else{
                text_main_content.text = item.getContents()
            }
        }
    }

    private fun initialize() {
        parsingData()
    }

    /**
     * 전달된 데이터를 파싱한다.
     */
    private fun parsingData() {

        val intent = intent

        // Falls back to the first result when the extra is absent.
        mIndex = intent.getIntExtra("idx", 0)
        mSearchWord = intent.getStringExtra("search_word")

        mContentList!!.clear()
        // The extra is cast as a list of Int, so it must have been sent as one.
        mContentList!!.addAll(intent.getSerializableExtra("list") as MutableList<Int>)
    }

    open fun updatePreNextButtonInfo() {
        val size = mContentList!!.size
        // At either end only one neighbor is fetched, so the other button's text is not set here.
        if(size > 1) {
            var preItem: BookItem? = null
            var nextItem: BookItem? = null
            if(mIndex == 0) {
                nextItem = BibleApp.dataSource.findItemById(mContentList!![mIndex + 1] as Int)
            } else if(mIndex == size - 1) {
                preItem = BibleApp.dataSource.findItemById(mContentList!![mIndex - 1] as Int)
            } else {
                nextItem = BibleApp.dataSource.findItemById(mContentList!![mIndex + 1] as Int)
                preItem = BibleApp.dataSource.findItemById(mContentList!![mIndex - 1] as Int)
            }

            if(preItem != null) {
                updateUiForPreNextButtonInfo(button_prev, preItem)
            }

            if(nextItem != null) {
                updateUiForPreNextButtonInfo(button_next, nextItem)
            }
        }
    }

    open fun updateUiForPreNextButtonInfo(button: Button, item: BookItem) {
        button.text = AppSettings3.getBookLabel(item.bookTitle, item.chapter, item.verse)
    }

    override fun updateVisiblePreNextButton() {
        // The parent runs first, then the neighbor labels are filled in.
        super.updateVisiblePreNextButton()
        updatePreNextButtonInfo()
    }
}
