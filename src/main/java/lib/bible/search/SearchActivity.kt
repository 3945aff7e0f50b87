/*
 * Runs a text search over a chosen bible, either across all books or within one book, and shows
 * the matches in a list with a result count. initialize reads the bible and book names from the
 * launching intent. initView then fills the header, wires the search field and creates the
 * adapter; it must run after the view fields are assigned. Typed searches, book or bible changes
 * and verse picks all end in updateResultCountUi, which hides the keyboard and hands the list to
 * SearchResultAdapter. bSearchAll, mBibleName and mBookTitle together decide which data source
 * query runs.
 */
package lib.bible.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.page.core.ad.nativead.AdDialog

import unnamed.AppSettings
import unnamed.AppSettings3
import unnamed.BibleApp
import unnamed.Logger
import unnamed.SelectBookDialog
import unnamed.SettingBibleDialog
import unnamed.ThemeManager
import unnamed.ToastUtil
import unnamed.VersePickerDialog

open class SearchActivity : LockScreenActivity2() {

    lateinit var layout_search_header: LinearLayout
    lateinit var button_text_bible: TextView
    lateinit var down_button_bible: ImageView
    lateinit var button_text_book: TextView
    lateinit var down_button_book: ImageView
    lateinit var edit_search : EditText
    lateinit var button_search: ImageButton
    lateinit var button_search_verse: LinearLayout
    lateinit var txt_search_verse: TextView
    lateinit var text_result_count: TextView
    lateinit var list_search_result: RecyclerView

    /**
     * Starts true in initialize. It is set again whenever a book is picked, and is true only when
     * the picked book's category equals the data source's all-books key.
     */
    private var bSearchAll = false
    /**
     * Name of the bible that every text query runs against; the bible picker changes it.
     */
    private lateinit var mBibleName: String
    /**
     * Shown on the book button, and used by searchInBook when bSearchAll is false.
     */
    private lateinit var mBookTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyAppBarStatusBar(this)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        AppSettings.onActivityResumed(this@SearchActivity)
    }

    private fun applyTheme() {
        layout_search_header.setBackgroundColor(ThemeManager.appBarColor)
        button_search_verse.setBackgroundResource(ThemeManager.searchButtonDrawable)
    }

    /**
     * Created by initView through initRecyclerView, and stays null before that.
     */
    private var mAdapter: SearchResultAdapter? = null

    private fun initRecyclerView() {
        mAdapter = SearchResultAdapter(this)
        list_search_result.adapter = mAdapter
    }

    private fun initialize() {
        // This local shadows the mBibleName field and only feeds the book title; the field is set
        // from the "bible" extra below.
        val mBibleName = intent.getStringExtra("book")
        mBookTitle = "" + mBibleName
        bSearchAll = true
        // The !! means the activity must be started with a "bible" extra, or this line throws.
        this.mBibleName = intent.getStringExtra("bible")!!
    }

    private fun retryToSearch() {
        // Used after the book or bible changes: a blank field is skipped quietly here, so the
        // empty-word toast only appears for explicit searches.
        if (edit_search.text.toString().trim().isNotEmpty()) {
            search()
        }
    }

    private fun setSearchListener() {
        // The keyboard shows a search key, whose action reaches the editor listener below.
        edit_search!!.imeOptions = EditorInfo.IME_ACTION_SEARCH
        edit_search!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                Logger.log("edit_search fterTextChanged: " + edit_search!!.text.toString().trim())
            }

        })
        edit_search!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                // Returning true marks every action as handled, including actions other than
                // search, which then do nothing.
                return true
            }

        })
    }

    internal open fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(button_search!!.windowToken, 0)
    }

    /**
     * Reads the lateinit views and the names set by initialize, so it must run after both are in
     * place. The result count stays hidden until the first search fills it.
     */
    open fun initView() {
        applyTheme()
        setSearchListener()
        initRecyclerView()
        button_text_book!!.text = mBookTitle
        button_text_bible!!.text = mBibleName

        text_result_count!!.visibility = View.GONE

        // Quran builds get their own label for the verse-search button; all other app types share
        // one.
        if (AppSettings3.appConfig().appType() == AppSettings3.appConfig().quranAppType()) {
            txt_search_verse!!.text = getString(R.string.search_by_chapter_verse_quran)
        } else {
            txt_search_verse!!.text = getString(R.string.search_by_chapter_verse)
        }
    }


    open fun showToastEmptyWord() {
        ToastUtil.show(R.string.err_input_text_for_search, Toast.LENGTH_SHORT)
    }

    internal open fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
    }

    open fun search(book: Book?, chapter: Int, verse: Int) {
        // A null book from the picker ends here with no change to the list. The verse lookup
        // passes no word, so the adapter gets the default empty word.
        if (book == null) return
        val books = BibleApp.dataSource.queryItemsByTitle(chapter, verse, book.title)

        updateResultCountUi(books)
    }

    open fun search() {
        // Trimmed, so a field holding only spaces counts as empty and shows the toast instead of
        // querying.
        val searchWord = edit_search!!.text.toString().trim()

        if (TextUtils.isEmpty(searchWord)) {
            showToastEmptyWord()
            return
        }

        // Example: with bSearchAll false and mBookTitle "John", only that book of mBibleName is
        // searched.
        val books = if (bSearchAll) {
            BibleApp.dataSource.searchAllBooks(mBibleName, searchWord)
        } else {
            BibleApp.dataSource.searchInBook(mBibleName, mBookTitle, searchWord)
        }

        updateResultCountUi(books, searchWord)
    }

    /**
     * Does nothing until initRecyclerView has created the adapter. Runs on the UI thread, so the
     * keyboard is hidden here.
     */
    open fun updateResultCountUi(resultList: List<BookItem>, searchWord: String= ""){
        hideKeyboard()
        if (mAdapter != null){
            mAdapter!!.refreshData(resultList, searchWord)
            // The count is read back from the adapter after refreshData, so it matches what the
            // list shows.
            text_result_count!!.text = String.format(getString(R.string.search_result), mAdapter!!.itemCount)
            text_result_count!!.visibility = View.VISIBLE
            // Returns to the top so a new result set does not open at the old scroll position.
            list_search_result.scrollToPosition(0)
        }
    }

    //region - Button Events
    open fun onClickButtonBack() {
        onBackPressed()
    }

    open fun onClickEditSearch() = showKeyboard()

    override fun onBackPressed() {
        // Both callbacks call finish, so the screen closes whether the ad is dismissed or fails to
        // show.
        showInterstitialAdInstant(object : AdDialog.Listener{
            override fun onDismiss() {
                finish()
            }

            override fun onFail() {
                finish()
            }

        }, "close_search_field", R.raw.basic_start, R.raw.basic_repeat, "")
    }


    open fun onClickButtonBook() {
        Logger.log("gmlllldus", "onClickButtonBook    ::    $mBookTitle ")
        val fd = SelectBookDialog()
        fd.withTitle(mBookTitle)
        fd.withListener(object : SelectBookDialog.OnBookSelectedListener {
            override fun onBookSelected(book: Book?) {
                if (book == null) return
                // Picking the all-books entry switches to searchAllBooks; any other category
                // limits searching to that book's title.
                bSearchAll = book.category.contentEquals(BibleApp.dataSource.getAllBooksKey())
                mBookTitle = book.title
                button_text_book!!.text = book.title
                // Re-runs the current query so the list reflects the new book at once.
                retryToSearch()
            }
        })
        fd.show()
    }

    open fun onClickButtonBible() {

        val ed = SettingBibleDialog(mBibleName)
        ed.setListener(object : SettingBibleDialog.OnSelectListener {
            override fun onSelected(bibleName: String?) {
                if (bibleName == null) {
                    return
                }

                // Only the bible changes here; the book choice and bSearchAll stay as they were.
                mBibleName = bibleName
                button_text_bible!!.text = mBibleName
                Logger.log("gmlllldus", "" + bSearchAll + "  mBibleTitle    " + mBookTitle + "   mBibleName    " + mBibleName)
                retryToSearch()
            }
        })
        ed.show()
    }

    open fun onClickButtonSearch() {
        search()
    }

    open fun onClickButtonSearchVerse() {
        val dd = VersePickerDialog(this)
        dd.withListener(object : VersePickerDialog.OnVerseSelectedListener {
            override fun onVerseSelected(book: Book?, chapter: Int, verse: Int) {
                Logger.log("book :  "+book?.title + ", chapter: "+chapter + ", verse: "+verse)
                // Unlike the text search, this ignores the field and bSearchAll and looks up by
                // book title, chapter and verse.
                search(book, chapter, verse)
            }
        })
        dd.show()
    }

    //endregion

}
