/*
 * Feeds a RecyclerView that lists books for a selection popup. Each row shows its testament header
 * and icon, a check mark when it is the current selection, and its reading progress. The lists
 * start empty, so one of the three refreshData overloads must run before any row appears. Each
 * overload reloads the books from BibleApp, and when bibleType equals quranType it also loads a
 * Quran title list that is read at the same positions. The selection is stored as a key that is
 * compared with each book's position, along with the selected Book and its progress entry. Tapping
 * a row updates these values and hands them to the listener.
 */
package lib.bible.popup

import android.annotation.SuppressLint
import android.content.Context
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

import unnamed.AppSettings
import unnamed.BibleApp
import unnamed.BookSelectListener
import unnamed.Logger
import unnamed.FontUtil
import unnamed.ReadingProgress
import unnamed.ThemeManager

class BookAdapter(context: Context, listener: BookSelectListener) : RecyclerView.Adapter<BookAdapter.ViewHolder>() {

    /**
     * This list drives getItemCount. Row positions index into it directly.
     */
    var mList = mutableListOf<Book>()
    /**
     * This list is filled only in Quran mode. onBindViewHolder reads it at the same index as
     * mList, so in that mode it must be at least as long as mList.
     */
    var mQuranList = mutableListOf<String>()
    /**
     * Maps a book's position to its saved progress. Only refreshData(BookItem) reloads it from
     * ReadingProgress.
     */
    var mProgressMap = mutableMapOf<Int, BookPos>()

    /**
     * A value of 0 means nothing is selected yet. refreshData(BookItem) adopts the current book
     * only while the key is still 0.
     */
    private var mSelectedKey: Int = 0

    val selectedKey: Int
        get() = mSelectedKey

    /**
     * Holds the progress entry for the selected book. It is null when that book has no saved
     * progress.
     */
    internal var mSelectedBookPos: BookPos? = null
    internal var mSelectedBook: Book? = null

    var mContext: Context
    var mListener: BookSelectListener

    init {
        mContext = context
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_dialog_select_book, parent, false)
        return ViewHolder(view)
    }

    /**
     * Looks up every row view once per holder, so binding avoids repeated findViewById calls.
     */
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var text_item_header: TextView = itemView.findViewById(R.id.text_item_header)
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var text_testament: TextView = itemView.findViewById(R.id.text_testament)
        internal var text_icon: TextView = itemView.findViewById(R.id.text_icon)
        internal var text_book: TextView = itemView.findViewById(R.id.text_book)
        internal var quran_text_book:TextView=itemView.findViewById(R.id.quran_text_book)

        internal var img_check: ImageView = itemView.findViewById(R.id.img_check)
        internal var layout_progress: LinearLayout = itemView.findViewById(R.id.layout_progress)
        internal var text_progress: TextView = itemView.findViewById(R.id.text_progress)
        internal var text_progress_percent: TextView = itemView.findViewById(R.id.text_progress_percent)

        internal var underline: View = itemView.findViewById(R.id.underline)

        /**
         * The filter is cleared and then set again, so a recycled row picks up the theme's current
         * app bar color.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // This must be assigned first. The setHeader, setIcon, setCheck and setProgress helpers
        // write through this shared field and do not take the holder as a parameter.
        mHolder = holder
        mHolder.applyTheme()

        val item = mList[position]

        // In Quran mode the main text shows the Quran title for this position, and the secondary
        // text shows the Book title.
        if (AppSettings.settings.bibleType==AppSettings.settings.quranType) {
            val quranBook=mQuranList[position]
            mHolder.quran_text_book.visibility = View.VISIBLE
            mHolder.text_book.text = quranBook

            mHolder.quran_text_book.text = item.title

            Logger.log("gmllldus" ,"quranBook   "+quranBook+"    book.title   "+item.title)
        }else{
            mHolder.quran_text_book.visibility = View.GONE
            mHolder.text_book.text = item.title

            try {
                // TextView.setTextSize(float) works in scaled pixels. Titles longer than 20
                // characters drop to 12sp so they fit, and all others use 16sp.
                if (mHolder.text_book.text.length > 20) {
                    mHolder.text_book.textSize = 12F
                } else {
                    mHolder.text_book.textSize = 16F
                }
            } catch (e: Exception) {

            }

        }

        val s = item.category

        val s1 = item.title

        setHeader(position, s, s1)
        setIcon(item)

        setCheck(item)

        setProgress(item)

        // The row first reselects itself through refreshData(position, book), which reloads the
        // lists and rebinds everything. It then passes the book and its progress to the listener,
        // and that progress may be null.
        mHolder.layout_item.setOnClickListener {
            refreshData(item.position, item)
            mListener
            val selBook = mSelectedBook
            val selBookPos = mSelectedBookPos
            Logger.log("gmkdus","selBook   "+selBook+"  selBookPos   "+selBookPos)
            if (selBook != null) {
                mListener.onBookSelected(selBook, selBookPos)
            }
        }
    }

    /**
     * A selected row gets the theme's icon drawables, a visible check and bold text. Any other row
     * gets the fixed normal drawables and regular text. A category of "new" picks the new
     * testament background, and any other value picks the old one. The icon is hidden in Quran
     * mode.
     */
    private fun setCheck(book: Book) {
        if (mSelectedKey == book.position) {
            if (AppSettings.settings.bibleType==AppSettings.settings.quranType) {

                mHolder.text_icon.visibility = View.GONE

            }else{
                mHolder.text_icon.visibility = View.VISIBLE

                if (book.category.contentEquals("new")) {
                    mHolder.text_icon.setBackgroundResource(ThemeManager.newIconDrawable)
                } else {
                    mHolder.text_icon.setBackgroundResource(ThemeManager.oldIconDrawable)
                }
            }

            mHolder.img_check.visibility = View.VISIBLE

            FontUtil.setFont(mHolder.text_book, "sans-serif", FontUtil.Style.BOLD)
        } else {
            if (AppSettings.settings.bibleType==AppSettings.settings.quranType) {

                mHolder.text_icon.visibility = View.GONE

            }else {
                mHolder.text_icon.visibility = View.VISIBLE

                if (book.category.contentEquals("new")) {
                    mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_new_nor)
                } else {
                    mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_old_nor)
                }
            }

            mHolder.img_check.visibility = View.GONE

            FontUtil.setFont(mHolder.text_book, "sans-serif")
        }
    }

    /**
     * Headers appear only at position 0 (old) and at itemCount - 27 (new). With 66 books these are
     * positions 0 and 39. With exactly 27 items both tests match 0, and the first branch wins.
     */
    private fun setHeader(pos: Int, category: String, title: String) {
        if (AppSettings.settings.bibleType==AppSettings.settings.quranType) {
            mHolder.text_item_header.visibility = View.GONE
        }else{
            if (pos == 0) {
                mHolder.text_item_header.setText(R.string.old_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
            } else if (pos == (itemCount - 27)) {
                // the last 27 books form the new testament
                mHolder.text_item_header.setText(R.string.new_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
            } else {
                mHolder.text_item_header.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the testament label from the book's category and leaves it blank in Quran mode. The
     * icon text is set to the abbreviation in both modes.
     */
    @SuppressLint("SetTextI18n")
    private fun setIcon(book: Book) {
        if (AppSettings.settings.bibleType==AppSettings.settings.quranType) {
            mHolder.text_testament.setText("");
        }else{
            if (book.category.contentEquals("new")) {
                mHolder.text_testament.text = mContext.getString(R.string.new_book)
            } else {
                mHolder.text_testament.text = mContext.getString(R.string.old_book)
            }
        }
        mHolder.text_icon.text = book.abbreviation
    }

    /**
     * Percent is (progress + 1) / totalVerses * 100, using float division and then truncating. For
     * example, progress 49 with 200 verses gives 50 / 200 * 100 = 25, shown as "25 %". The
     * position label shows only the verse in Quran mode and chapter:verse otherwise.
     */
    private fun setProgress(book: Book) {
        val position = book.position
        val bookPos = mProgressMap[position]

        if (bookPos != null) {

            Logger.log(
                    "test",
                    "order: $book, " +
                            "${bookPos.order}, " +
                            "contentid: ${bookPos.contentId}, progress: ${bookPos.progress}")

            mHolder.layout_progress.visibility = View.VISIBLE

            if (AppSettings.settings.bibleType==AppSettings.settings.quranType) {
                mHolder.text_progress.text =bookPos.verse.toString();
            }else{
                mHolder.text_progress.text =bookPos.chapter.toString()+":"+bookPos.verse
            }

            val progressInPercent = (((bookPos.progress + 1).toFloat()) / book.totalVerses * 100).toInt()
            mHolder.text_progress_percent.text= "$progressInPercent %"

        } else {
            mHolder.layout_progress.visibility = View.GONE
        }
    }

    /**
     * Holds the holder currently being bound. Reading it before the first bind throws, because it
     * is lateinit.
     */
    lateinit var mHolder: ViewHolder

    /**
     * Reloads the books and the progress. The passed item becomes the selection only if none
     * exists yet. The return value is mSelectedKey - 1, so a key of 5 returns 4.
     */
    fun refreshData(currrentItem: BookItem): Int {
        mList.clear()

        mQuranList.clear()

        mList.addAll(BibleApp.getBooks())

        if (AppSettings.settings.bibleType==AppSettings.settings.quranType) {
            mQuranList.addAll(BibleApp.getQuranBookTitles())
        }

        if (mSelectedKey == 0) {
            mSelectedKey = currrentItem.book.position
            mSelectedBook = currrentItem.book
        }

        mProgressMap.clear()
        mProgressMap.putAll(ReadingProgress.allBookProgress)
        // This lookup runs after the map is reloaded, so the selected progress reflects the latest
        // saved state.
        mSelectedBookPos = mProgressMap[mSelectedKey]

        // Rebinds every row, so the check marks and progress reflect the new state.
        notifyDataSetChanged()

        return mSelectedKey - 1
    }

    /**
     * Always replaces the selection with the given book. Progress is read from the existing map
     * without reloading it, so it reflects the last refreshData(BookItem) call.
     */
    fun refreshData(bookOrder:Int, book: Book) {
        mList.clear()

        mQuranList.clear()

        mList.addAll(BibleApp.getBooks())

        if (AppSettings.settings.bibleType==AppSettings.settings.quranType) {
            mQuranList.addAll(BibleApp.getQuranBookTitles())
        }


        mSelectedKey = bookOrder
        mSelectedBook = book
        mSelectedBookPos = mProgressMap[bookOrder]

        Logger.log("gmkdus","mSelectedKey   "+mSelectedKey+"  mSelectedBook   "+mSelectedBook+"    mSelectedKey    "+mSelectedKey+"   mSelectedBookPos   "+mSelectedBookPos)

        notifyDataSetChanged()
    }

    /**
     * Reloads only the book and title lists. The selection and progress map keep their previous
     * values.
     */
    fun refreshData() {
        mList.clear()
        mQuranList.clear()

        mList.addAll(BibleApp.getBooks())

        if (AppSettings.settings.bibleType==AppSettings.settings.quranType) {
            mQuranList.addAll(BibleApp.getQuranBookTitles())
        }

        notifyDataSetChanged()
    }
}
