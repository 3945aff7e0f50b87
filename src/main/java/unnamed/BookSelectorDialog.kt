/*
 * A dialog for picking a Bible book and chapter; it reports the choice to a SelectionListener and
 * then closes. onCreate inflates the binding. onAttachedToWindow then builds the adapters, wires
 * the tab buttons, tints the title underline and, when withBook has set a bookItem, syncs the
 * lists to it. So the binding must exist before attach, and the adapters must exist before
 * refreshSelection. Tapping a book loads its chapters and switches to the chapter tab, and tapping
 * a chapter resolves the book id and reports it. Every close first goes through an interstitial ad
 * and finishes in dismissSuper.
 */
package unnamed

import android.os.Bundle
import android.view.View
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.bible.data.BookPos
import lib.bible.databinding.DialogSelectorBinding
import lib.bible.popup.ChapterAdapter
import lib.bible.popup.QuizBookAdpater
import lib.bible.popup.VerseAdapter
import lib.page.core.BaseActivity2
import lib.page.core.ad.nativead.AdDialog

open class BookSelectorDialog : BaseDialog() {
    /**
     * Assigned in onCreate; since it is lateinit, any member that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var binding: DialogSelectorBinding
    /**
     * Created in initAdapters; refreshSelection reads it, so initAdapters has to run before any
     * refresh.
     */
    private lateinit var mBookAdapter: QuizBookAdpater
    open lateinit var mChapterAdapter: ChapterAdapter
    open lateinit var mVerseAdapter: VerseAdapter
    /**
     * When null, a chapter tap still dismisses the dialog but reports nothing.
     */
    open var listener: SelectionListener? = null
    /**
     * Null means no preselection, and refreshSelection then leaves the adapters untouched.
     */
    open var bookItem: BookItem? = null

    interface SelectionListener {
        /**
         * The chapter path in this dialog passes only bookId and chapter, so verse arrives as its
         * default null.
         */
        fun onSelected(bookId: Int, chapter: Int, verse: Int? = null)
    }

    // Fluent builder helpers
    open fun withBook(book: String, chapter: Int, verse: Int): BookSelectorDialog {
        val version = AppSettings3.readingState.bibleName
        bookItem = BibleSourceFactory.getDataSource(version).findItem(chapter, verse, book)
        return this
    }

    /**
     * Returns the same dialog so it can be chained after withBook.
     */
    open fun withListener(listener: SelectionListener): BookSelectorDialog {
        this.listener = listener
        return this
    }

    // UI helpers
    fun showBookList() {
        // resetTabs first hides every list and dims every tab, so this method only has to reveal
        // the book list and highlight its own button.
        resetTabs()
        binding.bookList.visibility = View.VISIBLE
        binding.listVerse.visibility = View.GONE
        binding.listChapter.visibility = View.GONE
        // Inside apply, appBarSelectedColor and getColor2 resolve against ThemeManager.
        ThemeManager.apply {
            binding.buttonBook.setBackgroundColor(appBarSelectedColor)
            binding.buttonBook.setTextColor(getColor2(R.color.white))
        }
    }

    fun showChapterTab() {
        resetTabs()
        binding.listChapter.visibility = View.VISIBLE
        binding.listVerse.visibility = View.GONE
        binding.bookList.visibility = View.GONE
        ThemeManager.apply {
            binding.buttonChapter.setBackgroundColor(appBarSelectedColor)
            binding.buttonChapter.setTextColor(getColor2(R.color.white))
        }
    }

    /**
     * Puts every tab in the unselected state, with appBarColor backgrounds and dimmed text, and
     * hides all three lists; each show method calls it first.
     */
    fun resetTabs() {
        binding.bookList.visibility = View.GONE
        binding.listChapter.visibility = View.GONE
        binding.listVerse.visibility = View.GONE
        ThemeManager.apply {
            binding.buttonBook.setBackgroundColor(appBarColor)
            binding.buttonBook.setTextColor(getColor2(R.color.white_transparent_20))
            binding.buttonChapter.setBackgroundColor(appBarColor)
            binding.buttonChapter.setTextColor(getColor2(R.color.white_transparent_20))
            binding.buttonVerse.setBackgroundColor(appBarColor)
            binding.buttonVerse.setTextColor(getColor2(R.color.white_transparent_20))
        }
    }

    /**
     * Receives the position returned by the book adapter's refreshData in refreshSelection.
     */
    open fun scrollBookListTo(pos: Int) {
        binding.bookList.scrollToPosition(pos)
    }

    fun applyTitleUnderline() {
        binding.titleUnderline.setBackgroundColor(ThemeManager.appBarSelectedColor)
    }

    /**
     * Closes the dialog without the ad step; the ad callbacks in dismiss call it so that the
     * dialog actually goes away.
     */
    open fun dismissSuper() {
        super.dismiss()
    }

    /**
     * The done button, a chapter tap and a verse tap all close through here. The ad is requested
     * with the "category_cancel" key and two raw sound resources. Because both onDismiss and
     * onFail call dismissSuper, the dialog closes whether or not the ad shows.
     */
    override fun dismiss() {
        val act = AppContext.getActivity() as BaseActivity2
        Logger.log("DEVLOG", "ACTIVITY :: $act")
        act.showInterstitialAdInstant(object : AdDialog.Listener {
            override fun onDismiss() {
                dismissSuper()
            }

            override fun onFail() {
                dismissSuper()
            }
        }, "category_cancel", R.raw.basic_start, R.raw.basic_repeat, "")
    }

    fun initAdapters() {
        // mChapterAdapter is assigned a few lines below; that works because this callback only
        // runs on a later tap. The BookPos argument is ignored.
        mBookAdapter = QuizBookAdpater(context, object : BookSelectListener {
            override fun onBookSelected(book: Book, pos: BookPos?) {
                mChapterAdapter.refreshData(book)
                showChapterTab()
            }
        })
        binding.bookList.adapter = mBookAdapter

        // The book id is looked up by the book's title in the data source for the bible name
        // current at tap time. A null book reports nothing but still dismisses.
        mChapterAdapter = ChapterAdapter(context, object : ChapterSelectListener {
            override fun onChapterSelected(book: Book?, chapter: Int) {
                if (book != null) {
                    listener?.let {
                        val source = BibleSourceFactory.getDataSource(AppSettings3.readingState.bibleName)
                        it.onSelected(source.getBookId(book.title), chapter)
                    }
                }
                dismiss()
            }
        })
        binding.listChapter.adapter = mChapterAdapter

        // A verse tap only dismisses; the listener is not called.
        mVerseAdapter = VerseAdapter(context, object : VersePickerDialog.OnVerseSelectedListener {
            override fun onVerseSelected(book: Book?, chapter: Int, verse: Int) {
                dismiss()
            }
        })
        binding.listVerse.adapter = mVerseAdapter
    }

    /**
     * Hides the verse tab and ends on showChapterTab, so the dialog opens on the chapter list.
     */
    fun initViews() {
        binding.buttonBook.setText(R.string.title_book)
        binding.buttonChapter.setText(R.string.str_chapter)
        binding.buttonVerse.visibility = View.GONE
        binding.buttonVerse.setText(R.string.str_verse)
        initAdapters()
        showChapterTab()
    }

    fun initListeners() {
        binding.buttonBook.setOnClickListener { showBookList() }
        binding.buttonChapter.setOnClickListener { showChapterTab() }
        // The verse tab is hidden, so its click does nothing
        binding.buttonVerse.setOnClickListener { }
        binding.buttonDone.setOnClickListener { dismiss() }
    }

    /**
     * The order matters: adapters have to exist before refreshSelection uses them. This runs on
     * every attach, so adapters and click listeners are rebuilt each time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initViews()
        initListeners()
        applyTitleUnderline()
        refreshSelection()
    }

    /**
     * The binding is inflated here, before onAttachedToWindow reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The book adapter's refreshData returns the position that is scrolled to; the chapter and
     * verse adapters are refreshed with the same item.
     */
    open fun refreshSelection() {
        val item = bookItem
        if (item != null) {
            scrollBookListTo(mBookAdapter.refreshData(item))
            mChapterAdapter.refreshData(item)
            mVerseAdapter.refreshData(item)
        }
    }
}
