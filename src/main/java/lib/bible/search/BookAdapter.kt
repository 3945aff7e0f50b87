/*
 * Fills a RecyclerView of selectable books for search, switching between a Bible mode and a Quran
 * mode by comparing the current version with the Quran version. refreshData rebuilds mList (and
 * mQuranList in Quran mode) with a synthetic "all" entry at index 0, records the book whose title
 * matches the chosen title, then redraws every row. onBindViewHolder stores the holder in mHolder,
 * and setHeader, setIcon and setCheck all write through that shared field, so they only make sense
 * during a bind. Tapping a row calls refreshData with that row's title, making it the new
 * selection.
 */
package lib.bible.search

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
import unnamed.AppSettings
import unnamed.BibleApp
import unnamed.FontUtil
import unnamed.ThemeManager

class BookAdapter(context: Context) : RecyclerView.Adapter<BookAdapter.ViewHolder>() {
    
    var mContext: Context
    /**
     * Holds the holder of the most recent bind; the private helpers read it, so calling them
     * outside onBindViewHolder would hit an uninitialized lateinit or update a stale row.
     */
    lateinit var mHolder: ViewHolder
    var mList = mutableListOf<Book>()
    /**
     * Used only in Quran mode, parallel to mList by index: index 0 is the all_surah string and the
     * rest come from getQuranBookTitles.
     */
    var mQuranList = mutableListOf<String>()
    private var mSelectedTitle: String? = null
    private var mSelectedBook: Book? = null

    init {
        mContext = context
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        mHolder.applyTheme()

        val book: Book = mList[position]

        if (AppSettings.bibleManager().currentVersion() == AppSettings.bibleManager().quranVersion()) {
            // Load the quran search data

            val verseCount = mQuranList[position]
            mHolder.quran_text_book.visibility = View.VISIBLE
            mHolder.text_book.text = verseCount
            mHolder.quran_text_book.text = book.title

            // The "all" row's title is all_surah, which matches its mQuranList entry, so the
            // second text would only repeat it and is hidden.
            if (mHolder.quran_text_book.text.equals(mContext.resources.getString(R.string.all_surah))) {
                mHolder.quran_text_book.visibility = View.GONE
            }
        } else {
            // Load the bible search data
            mHolder.quran_text_book.visibility = View.GONE
            mHolder.text_book.text = book.title
        }

        setHeader(position, book.category!!)

        setIcon(book)

        setCheck(book)

        // A tap rebuilds the whole list rather than only moving the check mark, so mSelectedBook
        // is reassigned from the freshly loaded Book objects.
        mHolder.layout_item.setOnClickListener {
            refreshData(book.title!!)
        }
    }

    private fun setCheck(book: Book) {
        if (AppSettings.bibleManager().currentVersion() == AppSettings.bibleManager().quranVersion()) {
            mHolder.text_icon.visibility = View.GONE
            mHolder.text_icon.visibility = View.GONE

            // When mSelectedBook is null, nothing in this block runs, so img_check and the font
            // keep whatever state a recycled view last had.
            mSelectedBook?.let {
                if (book.title!!.contentEquals(it.title!!)) {
                    mHolder.img_check.visibility = View.VISIBLE
                    FontUtil.setFont(mHolder.text_book, "sans-serif", FontUtil.Style.BOLD)
                } else {
                    mHolder.img_check.visibility = View.GONE
                    FontUtil.setFont(mHolder.text_book, "sans-serif")
                }
            }

        } else {
            // Make category icon
            mSelectedBook?.let {
                if (book.title!!.contentEquals(it.title!!)) {
                    // The selected row gets the themed icon background and other rows the plain
                    // drawable; any category other than "new" is drawn with the old-testament
                    // icon.
                    if (book.category!!.contentEquals("new")) {
                        mHolder.text_icon.setBackgroundResource(ThemeManager.newIconDrawable)
                    } else {
                        mHolder.text_icon.setBackgroundResource(ThemeManager.oldIconDrawable)
                    }

                    mHolder.img_check.visibility = View.VISIBLE
                    FontUtil.setFont(mHolder.text_book, "sans-serif", FontUtil.Style.BOLD)
                } else {
                    if (book.category!!.contentEquals("new")) {
                        mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_new_nor)
                    } else {
                        mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_old_nor)
                    }

                    mHolder.img_check.visibility = View.GONE
                    FontUtil.setFont(mHolder.text_book, "sans-serif")
                }
            }
        }
    }

    private fun setIcon(book: Book) {
        if (AppSettings.bibleManager().currentVersion() == AppSettings.bibleManager().quranVersion()) {
            mHolder.text_testament.text = ""
        } else {
            if (book.category!!.contentEquals("new")) {
                mHolder.text_testament.text = mContext.getString(R.string.new_book)
            } else if (book.category!!.contentEquals("old")) {
                mHolder.text_testament.text = mContext.getString(R.string.old_book)
            } else {
                mHolder.text_testament.text = ""
            }
        }

        // Make category icon
        mHolder.text_icon.text = book.abbreviation
    }

    private fun setHeader(pos: Int, category: String) {
        if (AppSettings.bibleManager().currentVersion() == AppSettings.bibleManager().quranVersion()) {
            // Position 1 is the first real surah, just after the "all" row at position 0.
            if (pos == 1) {
                mHolder.text_item_header.setText(R.string.surah_list)
                mHolder.text_item_header.visibility = View.VISIBLE
            } else {
                mHolder.text_item_header.visibility = View.GONE
            }

        } else {
            if (pos == 1) {
                mHolder.text_item_header.setText(R.string.old_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
            } else if (pos == itemCount - 27) {
                mHolder.text_item_header.setText(R.string.new_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
            } else {
                mHolder.text_item_header.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dialog_select_book,parent,false)

        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var text_item_header: TextView = itemView.findViewById(R.id.text_item_header)
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var text_testament: TextView = itemView.findViewById(R.id.text_testament)
        internal var text_icon: TextView = itemView.findViewById(R.id.text_icon)
        internal var text_book: TextView = itemView.findViewById(R.id.text_book)
        internal var quran_text_book: TextView = itemView.findViewById(R.id.quran_text_book)
        internal var img_check: ImageView = itemView.findViewById(R.id.img_check)
        internal var underline: View = itemView.findViewById(R.id.underline)

        /**
         * Clearing and re-applying the filter on every bind makes the check mark follow the
         * current appBarColor.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }

    /**
     * Builds the synthetic first row for Bible mode, using the localized all_books title and
     * all_books_abb abbreviation and the data source's all-books key.
     */
    fun makeAllBook(): Book {
        val title = mContext.getString(R.string.all_books)
        val abb = mContext.getString(R.string.all_books_abb)
        val book = Book(0, 0, BibleApp.dataSource.getAllBooksKey(), title, abb, 0, 0)

        return book
    }

    fun makeAllQuran(): Book {
        val title = mContext.getString(R.string.all_surah)
        val abb = mContext.getString(R.string.all_books_abb)
        val quran = Book(0, 0, BibleApp.dataSource.getAllBooksKey(), title, abb, 0, 0)

        return quran
    }

    /**
     * Exposes the current selection; it stays null until refreshData finds a matching title.
     */
    val book: Book?
        get() = mSelectedBook

    fun refreshData(selTitle: String) {
        mList.clear()
        mQuranList.clear()
        if (AppSettings.bibleManager().currentVersion() == AppSettings.bibleManager().quranVersion()) {
            mQuranList.add(mContext.resources.getString(R.string.all_surah))
            mQuranList.addAll(BibleApp.getQuranBookTitles())

            mList.add(makeAllQuran())
            mList.addAll(BibleApp.getBooks())
        } else {
            mList.add(makeAllBook())
            mList.addAll(BibleApp.getBooks())
        }

        mSelectedTitle = selTitle
        // There is no break, so if several books share the title the last one wins; if none match,
        // mSelectedBook keeps its earlier value.
        for (book in mList) {
            if (selTitle.contentEquals(book.title!!)) {
                mSelectedBook = book
            }
        }

        // A full refresh is needed because both the list contents and the selected row may have
        // changed.
        notifyDataSetChanged()
    }
}
