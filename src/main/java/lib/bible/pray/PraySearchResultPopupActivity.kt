/*
 * Pages through the verse ids passed in the intent and shows one BookItem at a time with the first
 * match of the search word coloured. After the parent's onCreate, parsingData fills the inherited
 * mIndex and mContentList. updateContent uses them to look up the current item, fill the text,
 * title and verse index, and set up the previous and next buttons. All of these read the shared
 * mIndex and mContentList.
 */
package lib.bible.pray

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Button
import lib.bible.R
import lib.bible.data.BookItem
import unnamed.Logger
import unnamed.ThemeManager

open class PraySearchResultPopupActivity : PrayContentPopupActivity() {
    private var mSearchWord : String? = null

    private fun initialize() {
        parsingData()
    }

    private fun parsingData() {
        val bundle = intent
        // A missing idx falls back to 0, the first entry.
        mIndex = bundle.getIntExtra("idx", 0)        //현재 페이지의 Index를 Parsing

        mSearchWord = bundle.getStringExtra("search_word")

        //여기서 mContentList는 사실상All List와 동일
        mContentList.clear()
        // The safe cast yields null when the extra is absent or of another type. The list then
        // stays empty, so updateContent finds no id and closes the screen.
        val list = bundle.getSerializableExtra("list") as? MutableList<Int>
        list?.let {
            mContentList.addAll(it)
        }
    }


    //Content UI info 업데이트
    private fun setSnippetKeyWord(item: BookItem){
        val content = item.contents
        // When no search word was passed, this method leaves text_main_content unchanged.
        mSearchWord?.let {
            // Only the first match is highlighted. The match ignores case and is found in the
            // original text itself, so its offsets apply directly.
            val start = content.indexOf(it, ignoreCase = true)
            // Take content "Love one another" and word "love". start is 0 and end is 4, so only
            // "Love" is coloured.
            if(start>=0) {
                val end = start + it.length
                val sb = SpannableString(content)
                sb.setSpan(
                    ForegroundColorSpan(ThemeManager.primaryColor),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text_main_content.text = sb
            } else {
                text_main_content.text = item.contents
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    //Content UI info 업데이트
    override fun updateContent(){

        // getOrNull returns null for an index outside the list instead of throwing.
        val intIndex = mContentList.getOrNull(mIndex)
        // run is called on whatever let returns, null included, so it always executes. visited
        // records whether an item was actually found. The screen closes when the index is out of
        // range or findItemById returns nothing.
        var visited = false
        intIndex?.let { index ->
            mCurrentItem = mBibleDataManager.findItemById(index)
            mCurrentItem?.let {
                visited = true
                text_book_info.text = it.title + " " + it.chapter + ":" + it.verse
                setSnippetKeyWord(it)
                updateTitle()
                updateVisiblePreNextButton()
                setVerseIndex()
            }
        }.run {
            if(!visited) {
                Logger.debug("Error Index is not correct????")
                finish()
            }
        }
    }

    //이전 페이지 및 다음 페이지 Pre & Next Button 설정
    open fun updatePreNextButtonInfo(){
        val size = mContentList.size
        var prevItem: BookItem? = null
        var nextItem: BookItem? = null

        // With 0 or 1 ids, neither neighbour is looked up. The first entry gets only a next item,
        // the last only a previous one, and the rest get both. For example, size 3 with mIndex 1
        // looks up ids 0 and 2.
        if (size > 1) {
            if (mIndex == 0) {
                nextItem = mContentList[mIndex + 1].let { mBibleDataManager.findItemById(it) }
            } else if (mIndex == size - 1) {
                prevItem = mContentList[mIndex - 1].let { mBibleDataManager.findItemById(it) }
            } else {
                nextItem = mContentList[mIndex + 1].let { mBibleDataManager.findItemById(it) }
                prevItem = mContentList[mIndex - 1].let { mBibleDataManager.findItemById(it) }
            }
        }

        // A button's label changes only when its neighbour is found. Otherwise it keeps its
        // earlier text.
        prevItem?.let { updateUiForPreNextButtonInfo(button_prev, it) }
        nextItem?.let { updateUiForPreNextButtonInfo(button_next, it) }
    }

    override fun updateTitle(){
        // mIndex is zero-based, so position 2 of 5 is formatted as 3 and 5.
        text_title.text = String.format(getString(R.string.title_search_result), mIndex + 1, mContentList.size)
    }

    //PreNext Button Info Ui 업데이트
    open fun updateUiForPreNextButtonInfo(button: Button, item: BookItem){
        button.text = item.book.title + " " + item.chapter + ":" + item.verse
    }

    override fun updateVisiblePreNextButton(){
        // The parent's visibility update runs first, then the labels are filled for the neighbours
        // found.
        super.updateVisiblePreNextButton()
        updatePreNextButtonInfo()
    }
}
