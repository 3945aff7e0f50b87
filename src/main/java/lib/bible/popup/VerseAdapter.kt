/*
 * Shows the verse numbers of one chapter as a RecyclerView list and reports a tapped verse to an
 * OnVerseSelectedListener, together with the current book and chapter. One of the refreshData
 * overloads must run first. It stores the book, chapter and selected verse, fills mVerseList with
 * 1 up to the chapter's maximum verse from BibleApp.dataSource, and redraws every row. Binding
 * highlights the row whose number equals the selected verse, through the shared mHolder field that
 * setCheck reads.
 */
package lib.bible.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem

import unnamed.AppContext
import unnamed.AppContextProvider
import unnamed.BibleApp
import unnamed.FontUtil
import unnamed.VersePickerDialog.OnVerseSelectedListener
import unnamed.ThemeManager

class VerseAdapter (
    context: Context,
    listener: OnVerseSelectedListener): RecyclerView.Adapter<VerseAdapter.ViewHolder>() {
    var mContext: Context = context
    private var mListener: OnVerseSelectedListener = listener
    var mVerseList: MutableList<Int> = mutableListOf()
    private var mChapter: Int = 0
    private var mSelectedVerse: Int = 0
    private var mBook: Book? = null
    /**
     * Holds the row most recently bound. setCheck styles this holder, so it is only valid after
     * onBindViewHolder has assigned it.
     */
    lateinit var mHolder: ViewHolder

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var text_idx: TextView = itemView.findViewById(R.id.text_idx)
        internal var underline: View = itemView.findViewById(R.id.underline)

        internal fun applyTheme() {
            FontUtil.setFont(text_idx, "font/Barlow-Medium.ttf")
        }
    }

    // Highlights the verse number that is currently selected
    private fun setCheck(index : Int)
    {
        // Compares against the verse number itself, not the adapter position. With mVerseList
        // filled as 1..n, the two differ by one.
        if (mSelectedVerse == index)
        {
            mHolder.text_idx.setBackgroundResource(ThemeManager.oldIconDrawable)
            mHolder.text_idx.setTextColor(AppContextProvider.getAppContext().resources.getColor(R.color.white))
        }
        else
        {
            mHolder.text_idx.setBackgroundResource(R.drawable.bg_ic_transparent)
            mHolder.text_idx.setTextColor(AppContextProvider.getAppContext().resources.getColor(R.color.text_dialo_item))
        }
    }

    override fun getItemCount(): Int {
        return mVerseList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dialog_select_chapter_verse, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Must be assigned before setCheck runs, because setCheck styles mHolder instead of taking
        // the holder as an argument.
        mHolder = holder
        mHolder.applyTheme()

        val verse: Int = mVerseList[position]
        mHolder.text_idx.text = verse.toString()
        setCheck(verse)

        mHolder.layout_item.setOnClickListener {
            // Records the choice and passes it on. The highlight on rows already shown stays as it
            // is until they are bound again.
            mSelectedVerse = mVerseList[position]
            mListener.onVerseSelected(mBook, mChapter, mSelectedVerse)
        }
    }

    fun refreshData(bookItem: BookItem)
    {
        mVerseList.clear()
        mBook = bookItem.book
        mChapter = bookItem.chapter
        mSelectedVerse = bookItem.verse
        var max_verse: Int = BibleApp.dataSource.getMaxVerse(bookItem.bookTitle, mChapter)
        // For a chapter whose maximum is 3, this gives [1, 2, 3]. A maximum of 0 or less gives an
        // empty range and an empty list.
        for (i in 1..max_verse) {
            mVerseList.add(i)
        }
        notifyDataSetChanged()
    }

    fun refreshData(book: Book?, chapter: Int, verseSel: Int = 1)
    {
        // A null book keeps the previous list, chapter and selection in place.
        if (book == null) return
        mVerseList.clear()
        mBook = book
        mChapter = chapter
        mSelectedVerse = verseSel
        var max_verse: Int = BibleApp.dataSource.getMaxVerse(book.title, chapter)
        for (i in 1..max_verse) {
            mVerseList.add(i)
        }
        notifyDataSetChanged()
    }

}
