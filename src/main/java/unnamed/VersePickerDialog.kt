/*
 * Shows a dialog for picking a book, chapter and verse from three tabbed lists, only one of which
 * is visible at a time. onCreate looks up the views. onAttachedToWindow then chooses the title bar
 * for the current content type, builds the three adapters, wires tab clicks, applies theme
 * backgrounds and opens the book list, in that order. A selection flows from the book adapter to
 * the chapter or verse adapter and ends in the verse adapter, which reports book, chapter and
 * verse to the listener and dismisses the dialog. A chapter value of 0 means no chapter has been
 * chosen.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookPos
import lib.bible.popup.BookAdapter
import lib.bible.popup.ChapterAdapter
import lib.bible.popup.VerseAdapter

open class VersePickerDialog(context: Context) : BaseDialog(context) {

    // region View initialization
    private lateinit var layoutTitle: ConstraintLayout
    private lateinit var buttonBook: Button
    private lateinit var buttonChapter: Button
    private lateinit var buttonVerse: Button

    private lateinit var buttonBookQuran: Button
    private lateinit var buttonVerseQuran: Button

    private lateinit var listBook: RecyclerView
    private lateinit var bookAdapter: BookAdapter

    private lateinit var listChapter: RecyclerView
    private lateinit var chapterAdapter: ChapterAdapter

    private lateinit var listVerse: RecyclerView
    open lateinit var verseAdapter: VerseAdapter

    private lateinit var buttonDone: Button

    private lateinit var layoutTitleQuran: ConstraintLayout
    // endregion

    // region Selection state
    private var listener: OnVerseSelectedListener? = null
    /**
     * This stays null until a book is picked, and the chapter and verse tabs check it before
     * switching lists.
     */
    private var selectedBook: Book? = null
    private var selectedBookName: String? = null
    /**
     * 0 means no chapter is chosen yet, and the regular verse tab refuses to open while it is 0.
     */
    private var chapter: Int = 0
    /**
     * This stays 0 until a verse is picked and is only passed on to the listener.
     */
    private var verse: Int = 0
    // endregion

    open fun setListener(listener: OnVerseSelectedListener?) {
        this.listener = listener
    }

    /**
     * Returns this, so the listener can be set within a construction chain.
     */
    open fun withListener(listener: OnVerseSelectedListener): VersePickerDialog {
        setListener(listener)
        return this
    }

    interface OnVerseSelectedListener {
        fun onVerseSelected(book: Book?, chapter: Int, verse: Int)
    }

    /**
     * Runs after onCreate has assigned the lateinit views. updateTitleVisibility must come first
     * because it also creates the adapters, and showBookList's refresh would otherwise hit an
     * uninitialized bookAdapter. Each attach builds fresh adapters.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        updateTitleVisibility()
        bindClickListeners()
        applyTitleTheme()
        showBookList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_search_chapter_verse)

        // Each !! makes a missing view fail here instead of at its first use.
        layoutTitle = findViewById(R.id.layout_title)!!
        buttonBook = findViewById(R.id.button_book)!!
        buttonChapter = findViewById(R.id.button_chapter)!!
        buttonVerse = findViewById(R.id.button_verse)!!

        buttonBookQuran = findViewById(R.id.button_book_quran)!!
        buttonVerseQuran = findViewById(R.id.button_verse_quran)!!

        listBook = findViewById(R.id.list_book)!!
        listChapter = findViewById(R.id.list_chapter)!!
        listVerse = findViewById(R.id.list_verse)!!

        buttonDone = findViewById(R.id.button_done)!!
        layoutTitleQuran = findViewById(R.id.layout_title_quran)!!
    }

    // region Adapter / UI setup
    private fun applyTitleTheme() {
        // Tab backgrounds come from the shared theme, and the two Quran tabs reuse the first and
        // third regular tab drawables.
        val theme = ThemeManager
        layoutTitle.setBackgroundColor(theme.appBarSelectedColor)

        buttonBook.setBackgroundResource(theme.searchTab1Drawable)
        buttonChapter.setBackgroundResource(theme.searchTab2Drawable)
        buttonVerse.setBackgroundResource(theme.searchTab3Drawable)

        buttonBookQuran.setBackgroundResource(theme.searchTab1Drawable)
        buttonVerseQuran.setBackgroundResource(theme.searchTab3Drawable)
    }

    private fun setupAdapters() {
        bookAdapter = BookAdapter(context, object : BookSelectListener {
            override fun onBookSelected(book: Book, pos: BookPos?) {
                selectedBook = book
                selectedBookName = book.title

                val settings = AppSettings3.settings
                // For the Quran or Bible content type, the chapter comes from book.position and
                // the chapter list is skipped, going straight to verses with verse 0. For any
                // other type the chapter is reset to 0 and the chapter list is filled for the
                // book.
                if (settings.getCurrentType() == settings.getQuranType() || settings.getCurrentType() == settings.getBibleType()) {
                    this@VersePickerDialog.chapter = book.position
                    verseAdapter.refreshData(book, book.position, 0)
                    showVerseList()
                } else {
                    this@VersePickerDialog.chapter = 0
                    chapterAdapter.refreshData(book)
                    showChapterList()
                }
            }
        }).also { listBook.adapter = it }

        chapterAdapter = ChapterAdapter(context, object : ChapterSelectListener {
            override fun onChapterSelected(book: Book?, chapter: Int) {
                // A null book is ignored, which leaves the current selection unchanged.
                if (book == null) return

                selectedBook = book
                selectedBookName = book.title
                this@VersePickerDialog.chapter = chapter

                verseAdapter.refreshData(book, this@VersePickerDialog.chapter, 0)
                showVerseList()
            }
        }).also { listChapter.adapter = it }

        // This records the full selection and forwards it through getListener, so a subclass
        // override of that getter decides who is told. The dialog is then dismissed.
        verseAdapter = VerseAdapter(context, object : OnVerseSelectedListener {
            override fun onVerseSelected(book: Book?, chapter: Int, verse: Int) {
                if (book == null) return

                selectedBook = book
                selectedBookName = book.title
                this@VersePickerDialog.chapter = chapter
                this@VersePickerDialog.verse = verse

                this@VersePickerDialog.getListener()?.onVerseSelected(book, this@VersePickerDialog.chapter, this@VersePickerDialog.verse)
                dismiss()
            }
        }).also { listVerse.adapter = it }
    }

    private fun bindClickListeners() {
        buttonBook.setOnClickListener {
            showBookList()
        }

        buttonBookQuran.setOnClickListener {
            showBookList()
        }

        // The chapter tab needs a book first; the toast text depends on whether the Quran content
        // type is active.
        buttonChapter.setOnClickListener {
            if (selectedBook == null) {
                val settings = AppSettings3.settings
                if (settings.getCurrentType() == settings.getQuranType()) {
                    ToastUtil.show(R.string.plz_select_book_quran, Toast.LENGTH_SHORT)
                } else {
                    ToastUtil.show(R.string.plz_select_book, Toast.LENGTH_SHORT)
                }
                return@setOnClickListener
            }
            showChapterList()
        }

        buttonVerse.setOnClickListener {
            if (selectedBook == null) {
                val settings = AppSettings3.settings
                if (settings.getCurrentType() == settings.getQuranType()) {
                    ToastUtil.show(R.string.plz_select_book_quran, Toast.LENGTH_SHORT)
                } else {
                    ToastUtil.show(R.string.plz_select_book, Toast.LENGTH_SHORT)
                }
                return@setOnClickListener
            }
            // A chapter is also needed; for example, after a book is picked in a type other than
            // Quran or Bible, chapter stays 0 until a chapter is tapped.
            if (chapter == 0) {
                ToastUtil.show(R.string.plz_select_chapter, Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            showVerseList()
        }

        // The Quran verse tab checks only the book, because picking a book in the Quran type
        // already sets the chapter from its position.
        buttonVerseQuran.setOnClickListener {
            if (selectedBook == null) {
                ToastUtil.show(R.string.plz_select_book, Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            showVerseList()
        }

        buttonDone.setOnClickListener {
            // Done closes the dialog without notifying the listener.
            dismiss()
        }
    }

    /**
     * Quran content shows its own two-tab title bar instead of the three-tab one. This method also
     * builds the adapters, so it must run before any list is shown.
     */
    private fun updateTitleVisibility() {
        val settings = AppSettings3.settings
        if (settings.getCurrentType() == settings.getQuranType()) {
            layoutTitleQuran.visibility = View.VISIBLE
            layoutTitle.visibility = View.GONE
        } else {
            layoutTitleQuran.visibility = View.GONE
            layoutTitle.visibility = View.VISIBLE
        }
        setupAdapters()
    }
    // endregion

    // region List display helpers
    fun showBookList() {
        // This highlights both book tabs and reloads the book data; the previously chosen book and
        // chapter are kept.
        resetSelection()
        buttonBook.isSelected = true
        buttonBookQuran.isSelected = true
        listBook.visibility = View.VISIBLE
        refreshBookAdapter()
    }

    open fun refreshBookAdapter() {
        // showBookList calls this hook every time the book list opens.
        bookAdapter.refreshData()
    }

    private fun showChapterList() {
        // The chapter data isn't reloaded here; it was filled when the book was picked, so this
        // tab shows the last picked book's chapters.
        resetSelection()
        buttonChapter.isSelected = true
        listChapter.visibility = View.VISIBLE
    }

    private fun showVerseList() {
        // The verse data is also not reloaded here; it holds whatever the last book or chapter
        // pick loaded.
        resetSelection()
        buttonVerse.isSelected = true
        buttonVerseQuran.isSelected = true
        listVerse.visibility = View.VISIBLE
    }

    /**
     * Every show method calls this first, so exactly one list ends up visible with only its own
     * tabs highlighted; book, chapter and verse values are untouched.
     */
    private fun resetSelection() {
        buttonBook.isSelected = false
        buttonChapter.isSelected = false
        buttonVerse.isSelected = false
        buttonBookQuran.isSelected = false
        buttonVerseQuran.isSelected = false

        listBook.visibility = View.GONE
        listChapter.visibility = View.GONE
        listVerse.visibility = View.GONE
    }

    /**
     * Because this getter is open, a subclass override changes which listener the verse callback
     * reports to.
     */
    open fun getListener(): VersePickerDialog.OnVerseSelectedListener? = listener
    // endregion
}
