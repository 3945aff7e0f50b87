/*
 * Shows search results as rows with a book label and the verse text, and colours the first match
 * of the search word. refreshData replaces the rows and rebuilds mIdList from the same items in
 * the same order, so a row position is also an index into the id list. Tapping a row, or getting
 * exactly one result, opens the result popup with that index, the word and the full id list.
 */
package lib.bible.search

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

import lib.bible.R
import lib.bible.data.BookItem

import unnamed.AppSettings
import unnamed.AppSettings3
import unnamed.BibleApp
import unnamed.ThemeManager

class SearchResultAdapter(context: Context) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>(){

    /**
     * Rows in display order, replaced as a whole by refreshData.
     */
    var mList: MutableList<BookItem> = mutableListOf()
    /**
     * Ids of the mList items at the same positions; it is sent whole to the popup.
     */
    var mIdList: MutableList<Int> = mutableListOf()
    /**
     * Set only by refreshData, so binding a row before the first refresh would throw when
     * setSnippetKeyWord reads it.
     */
    private lateinit var mSearchWord: String

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text_info = itemView.findViewById(R.id.text_info) as TextView
        var text_item = itemView.findViewById(R.id.text_item) as TextView
        var layout_item = itemView.findViewById(R.id.layout_item) as LinearLayout

        init {
            // onBindViewHolder replaces this listener with one that knows the row position.
            layout_item.setOnClickListener{

            }
        }
    }

    /**
     * The holder currently being bound; setSnippetKeyWord writes to it, so onBindViewHolder must
     * set it first.
     */
    lateinit var mHolder: ViewHolder

    private fun setSnippetKeyWord(item: BookItem) {
        val contents: String = item.contents
        // The match ignores case and is found in the original text itself, so its offsets apply
        // directly. Example: "Love one another" with "love" gives idx 0 and colours characters 0
        // to 4.

        val idx = contents.indexOf(mSearchWord, ignoreCase = true)
        if (idx >= 0){
            val first: Int = idx
            val last: Int = idx + mSearchWord.length

            val mSpannable = SpannableString(contents)
            mSpannable.setSpan(ForegroundColorSpan(ThemeManager.primaryColor), first, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mHolder.text_item.text = mSpannable
        }else{
            // Without a match, the contents are shown uncoloured.
            mHolder.text_item.text = item.contents
        }
    }

    var mContext: Context = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_result, parent , false)
        return ViewHolder(view)
    }

    private fun showSearchResultPopup(idx: Int) {
        val bnd = Bundle()
        bnd.putInt("idx", idx)
        bnd.putString("search_word", mSearchWord)
        // Example: for results with ids 12, 40 and 77, tapping the second row sends idx 1 with
        // that whole list.
        bnd.putSerializable("list", mIdList as Serializable)
        AppSettings.openResultPopup(bnd)
    }

    fun refreshData(data: List<BookItem>, word: String?) {
        // A null word throws here; the activity passes an empty string when it has none.
        mSearchWord = word!!
        mList.clear()
        mIdList.clear()

        mList.addAll(data)

        for (item in mList) {
            mIdList.add(item.id)
        }
        notifyDataSetChanged()

        // A single result opens straight away without a tap.
        if (mIdList.size == 1) {
            showSearchResultPopup(0)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        val item: BookItem = mList[position]

        if (AppSettings3.appConfig().appType() == AppSettings3.appConfig().quranAppType()) {

            val category = BibleApp.getQuranTitle(item.chapter)

            // Quran builds show the chapter title followed by the book label in brackets; other
            // builds show the label alone.
            mHolder.text_info.text = category + " [" + AppSettings3.getBookLabel(item.bookTitle, item.chapter, item.verse) + "]"
        } else {
            mHolder.text_info.text = AppSettings3.getBookLabel(item.bookTitle, item.chapter, item.verse)
        }

        setSnippetKeyWord(item)

        mHolder.layout_item.setOnClickListener {
            // position is fixed when the row is bound; notifyDataSetChanged in refreshData rebinds
            // the rows, so it stays current after a refresh.
            showSearchResultPopup(position)
        }

    }

}
