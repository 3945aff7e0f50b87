/*
 * Lists every book from BibleApp.getBooks() as a selectable row and marks one selected book with a
 * themed icon, a check image and bold text. One of the refreshData overloads must run first to
 * fill mList; the BookItem overload also loads reading progress and, on its first call, seeds the
 * selection. A tap calls the two-argument overload, which moves the selection, rebinds all rows
 * and passes the book with its BookPos from mProgressMap to the BookSelectListener. The bind
 * helpers write through the shared mHolder, so they act on the row that onBindViewHolder stored
 * there most recently.
 */
package lib.bible.popup

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.bible.data.BookPos
import unnamed.BibleApp
import unnamed.FontUtil
import unnamed.BookSelectListener
import unnamed.ReadingProgress
import unnamed.ThemeManager

class QuizBookAdpater(context: Context, listener: BookSelectListener) : RecyclerView.Adapter<QuizBookAdpater.ViewHolder>() {

    /**
     * Holds the views of one inflated item_dialog_select_book row, each looked up once when the
     * holder is created.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var text_item_header: TextView = itemView.findViewById(R.id.text_item_header) as TextView
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item) as LinearLayout
        internal var text_testament: TextView = itemView.findViewById(R.id.text_testament) as TextView
        internal var text_icon: TextView = itemView.findViewById(R.id.text_icon) as TextView
        internal var text_book: TextView = itemView.findViewById(R.id.text_book) as TextView
        internal var img_check: ImageView = itemView.findViewById(R.id.img_check) as ImageView
        internal var layout_progress: LinearLayout = itemView.findViewById(R.id.layout_progress) as LinearLayout
        internal var text_progress: TextView = itemView.findViewById(R.id.text_progress) as TextView
        internal var text_progress_percent: TextView = itemView.findViewById(R.id.text_progress_percent) as TextView
        internal var underline: View = itemView.findViewById(R.id.underline) as View

        /**
         * Clears the colour filter and then reapplies it, so a recycled row picks up the current
         * app-bar colour.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }

    var mList: MutableList<Book> = ArrayList()
    lateinit var mHolder: ViewHolder
    /**
     * Position of the selected book; 0 means nothing is chosen yet, which lets the BookItem
     * overload of refreshData seed it once.
     */
    private var mSelectedKey: Int = 0
    internal var mSelectedBook: Book? = null
    internal var mSelectedBookPos: BookPos? = null
    /**
     * Reading progress keyed by book position; it is filled from ReadingProgress.allBookProgress
     * only in the BookItem overload, and the other overloads use it as it stands.
     */
    var mProgressMap: MutableMap<Int, BookPos> = HashMap()
    var mContext: Context = context
    var mListener: BookSelectListener = listener

    val selectedKey: Int
        get() = mSelectedKey

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Returns one less than the selected key, so a key of 5 gives 4; once a key is set, a later
     * call keeps it and ignores currrentItem.
     */
    fun refreshData(currrentItem: BookItem) : Int {
        mList.clear()
        mList.addAll(BibleApp.getBooks())
        if (mSelectedKey == 0){
            mSelectedKey = currrentItem.book.position
            mSelectedBook = currrentItem.book
        }
        mProgressMap.clear()
        mProgressMap.putAll(ReadingProgress.allBookProgress)
        // Stays null when the selected book has no recorded progress.
        mSelectedBookPos = mProgressMap[mSelectedKey]
        notifyDataSetChanged()
        return mSelectedKey-1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The set* helpers below read mHolder, so they must run after this assignment.
        mHolder = holder
        mHolder.applyTheme()
        val book = mList.get(position)
        mHolder.text_book.text = book.title
        setHeader(position, book.title)
        setIcon(book)
        setCheck(book)

        // Each tap selects the tapped book and redraws all rows. The inner book is read back from
        // mSelectedBook, so it is the tapped book, while bookpos can be null.
        mHolder.layout_item.setOnClickListener {
            refreshData(book.position, book)
            mListener
            val book = mSelectedBook
            val bookpos = mSelectedBookPos
            if (book != null) {
                mListener.onBookSelected(book, bookpos)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_select_book, parent, false)
        return ViewHolder(v)
    }

    private fun setCheck(book: Book) {
        // The selected row gets the themed testament drawable, a visible check and a bold title;
        // any category other than "new" is treated as old.
        if (mSelectedKey == book.position) {
            if (book.category.contentEquals("new")) {
                mHolder.text_icon.setBackgroundResource(ThemeManager.newIconDrawable)
            } else {
                mHolder.text_icon.setBackgroundResource(ThemeManager.oldIconDrawable)
            }
            mHolder.img_check.setVisibility(View.VISIBLE)
            FontUtil.setFont(mHolder.text_book, "sans-serif", FontUtil.Style.BOLD)
        } else {
            // Unselected rows get the plain drawables and the regular font, which undoes the
            // highlight on a recycled row.
            if (book.category.contentEquals("new")) {
                mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_new_nor)
            } else {
                mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_old_nor)
            }
            mHolder.img_check.setVisibility(View.GONE)
            FontUtil.setFont(mHolder.text_book, "sans-serif")
        }
    }

    private fun setHeader(pos: Int, name: String) {
        // Only a header of "Genesis" or "Matthew" shows a section title; null or any other value
        // hides it, so a recycled row does not keep a stale title.
        val header = BookPos.headerOf(name)
        if (header != null) {
            if (header.contentEquals("Genesis")) {
                mHolder.text_item_header.setText(R.string.old_bible)
                mHolder.text_item_header.setVisibility(View.VISIBLE)
            } else if (header.contentEquals("Matthew")) {
                mHolder.text_item_header.setText(R.string.new_bible)
                mHolder.text_item_header.setVisibility(View.VISIBLE)
            } else {
                mHolder.text_item_header.setVisibility(View.GONE)
            }
        } else {
            mHolder.text_item_header.setVisibility(View.GONE)
        }
    }

    private fun setIcon(book: Book) {
        if (book.category.contentEquals("new")) {
            mHolder.text_testament.setText(mContext.getString(R.string.new_book))
        } else {
            mHolder.text_testament.setText(mContext.getString(R.string.old_book))
        }
        mHolder.text_icon.setText(book.abbreviation)
    }

    /**
     * Shows chapter:verse and a whole-number percent. With progress 49 and 200 total verses, (49 +
     * 1) / 200 * 100 = 25, shown as "25 %", and toInt truncates any fraction. When mProgressMap
     * has no entry for the book, the progress block is hidden.
     */
    private fun setProgress(book: Book) {
        val bookProgress = mProgressMap[book.position]
        if (bookProgress != null) {
            Log.d("test", "order: $book, " + bookProgress.order + ", contentid: " + bookProgress.contentId + ", progress: " + bookProgress.progress)
            mHolder.layout_progress.setVisibility(View.VISIBLE)
            mHolder.text_progress.text = bookProgress.chapter.toString() + ":" + bookProgress.verse
            val availableProgress = bookProgress.progress + 1
            val percent = availableProgress.toFloat() / book.totalVerses * 100
            mHolder.text_progress_percent.text = percent.toInt().toString() + " %"
        } else {
            mHolder.layout_progress.visibility = View.GONE
        }
    }

    /**
     * Reuses the progress map already loaded instead of reading it again.
     */
    fun refreshData(bookOrder: Int, book: Book) {
        mList.clear()
        mList.addAll(BibleApp.getBooks())
        // Replaces any earlier selection outright, unlike the BookItem overload.
        mSelectedKey = bookOrder
        mSelectedBook = book
        mSelectedBookPos = mProgressMap[bookOrder]
        notifyDataSetChanged()
    }

    /**
     * Reloads only the book list and leaves the selection and progress map unchanged.
     */
    fun refreshData() {
        mList.clear()
        mList.addAll(BibleApp.getBooks())
        notifyDataSetChanged()
    }

}
