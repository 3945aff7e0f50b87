/*
 * Shows the chapter numbers of one book as a list and marks the selected chapter with a themed
 * background, white text and a bold font. Each of the three refreshData overloads rebuilds
 * mChapterList as the numbers 1 through the book's totalChapters and then notifies the whole list.
 * onBindViewHolder stores the holder in mHolder before setCheck styles it. A tap re-runs
 * refreshData with the tapped chapter and then reports the book and chapter to the
 * ChapterSelectListener.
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

import unnamed.AppContextProvider
import unnamed.ChapterSelectListener
import unnamed.FontUtil
import unnamed.ThemeManager

class ChapterAdapter(context: Context, listener: ChapterSelectListener) :
    RecyclerView.Adapter<ChapterAdapter.ViewHolder>()
{
    var mContext: Context = context
    /**
     * Holder most recently bound; setCheck styles this field rather than taking a holder, so
     * onBindViewHolder must assign it before calling setCheck.
     */
    lateinit var mHolder: ViewHolder
    private var mListener: ChapterSelectListener
    var mChapterList: MutableList<Int> = ArrayList()
    private var mBook: Book? = null
    /**
     * Holds a chapter number, not an adapter position, since setCheck compares it with the values
     * in mChapterList.
     */
    private var mSelectedChapter: Int = 0
    private fun setCheck(index: Int) {
        if (mSelectedChapter == index) {
            mHolder.text_idx.setBackgroundResource(ThemeManager.oldIconDrawable)
            mHolder.text_idx.setTextColor(AppContextProvider.getAppContext().resources.getColor(R.color.white))
            FontUtil.setFont(mHolder.text_idx, "font/Barlow-Bold.ttf")
        } else {
            mHolder.text_idx.setBackgroundResource(R.drawable.bg_ic_transparent)
            mHolder.text_idx.setTextColor(AppContextProvider.getAppContext().resources.getColor(R.color.text_dialo_item))
            FontUtil.setFont(mHolder.text_idx, "font/Barlow-Medium.ttf")
        }
    }
    override fun getItemCount(): Int {
        return mChapterList.size
    }
    /**
     * Sets both the book and the selected chapter, for example a BookItem for chapter 5 of a
     * 10-chapter book gives the list 1..10 with 5 marked.
     */
    fun refreshData(bookItem: BookItem) {
        mChapterList.clear()
        mBook = bookItem.book
        run {
            var next = 1
            val count = bookItem.book.totalChapters
            if (1 <= count) {
                // Adds next before the count check, so a count of 3 yields 1, 2, 3; a count below
                // 1 skips the loop and leaves the list empty.
                do {
                    val i = next++
                    mChapterList.add(i)
                } while (i != count)
            }
        }
        mSelectedChapter = bookItem.chapter
        notifyDataSetChanged()
    }
    /**
     * A null book changes nothing; otherwise the list is rebuilt while mSelectedChapter keeps its
     * previous value.
     */
    fun refreshData(book: Book?) {
        book?.apply {
            mChapterList.clear()
            mBook = book
            run {
                var next = 1
                val count = book.totalChapters
                if (1 <= count) {
                    do {
                        val i = next++
                        mChapterList.add(i)
                    } while (i != count)
                }
            }
            notifyDataSetChanged()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dialog_select_chapter_verse, parent, false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        holder.applyTheme()

        // Inside apply, this is the chapter number at this position; its text and setCheck's
        // comparison both use it.
        mChapterList[position].apply {
            holder.text_idx.text = this.toString()
            setCheck(this)
            holder.layout_item.setOnClickListener {
                val chapter = mChapterList[position]
                // Refreshes the highlight first so the list already shows the new chapter when the
                // listener receives mBook and the chapter.
                refreshData(chapter)
                mListener.onChapterSelected(mBook, chapter)
            }
        }
    }
    /**
     * Keeps the current book and changes only the selection; the list is cleared before the book
     * check.
     */
    fun refreshData(sel: Int) {
        mChapterList.clear()
        mSelectedChapter = sel
        mBook?.apply {
            run {
                var next = 1
                val count = mBook?.totalChapters ?: 0
                if (1 <= count) {
                    do {
                        val i = next++
                        mChapterList.add(i)
                    } while (i != count)
                }
            }
            notifyDataSetChanged()
        }
    }
    init {
        mListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var text_idx: TextView = itemView.findViewById(R.id.text_idx)
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var underline: View = itemView.findViewById(R.id.underline)
        /**
         * Resets every bound row to the medium font; setCheck then switches the selected row to
         * bold.
         */
        internal fun applyTheme() {
            FontUtil.setFont(text_idx, "font/Barlow-Medium.ttf")
        }
    }
}
