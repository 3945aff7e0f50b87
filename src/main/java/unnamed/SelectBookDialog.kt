/*
 * A dialog for choosing a book from a RecyclerView list. Done passes the adapter's current book to
 * the listener and closes the dialog. onCreate binds the views. onAttachedToWindow then sets the
 * title by whether the app type is the Quran app's, creates the adapter, wires Done, colors the
 * title bar and refreshes the list with the title from withTitle. withTitle must come before
 * attaching, since currentBookTitle is lateinit and refreshBooks reads it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.Book
import lib.bible.search.BookAdapter

open class SelectBookDialog : BaseDialog() {

  private lateinit var layoutTitle: LinearLayout

  private lateinit var textTitle: TextView

  private lateinit var bookList: RecyclerView

  private lateinit var doneButton: Button

  private var adapter: BookAdapter? = null
  private lateinit var currentBookTitle: String
  private var listener: OnBookSelectedListener? = null

  private fun applyTitleBackground() {

    layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
  }

  private fun setupAdapter() {
    val context = context
    adapter = BookAdapter(context)
    bookList.setAdapter(adapter)
  }

  /**
   * Besides the title, this creates the adapter, so it must run before refreshBooks. With a null
   * adapter, refreshBooks does nothing.
   */
  private fun updateTitle() {
    val app = AppSettings3.instance
    if (app.config().appType() == app.config().quranAppType()) {
      textTitle.setText(R.string.title_quran)
    } else {
      textTitle.setText(R.string.title_book)
    }
    setupAdapter()
  }


  open fun refreshBooks() {
    val bookAdapter = adapter
    if (bookAdapter != null) {
      bookAdapter.refreshData(currentBookTitle)
    }
  }

  open fun withTitle(title: String): SelectBookDialog {
    currentBookTitle = title
    return this
  }

  open fun withListener(listener: OnBookSelectedListener): SelectBookDialog {
    this.listener = listener
    return this
  }

  private fun setupDoneButton() {

    // With no listener or adapter, the click only dismisses. The adapter's book may be null and is
    // passed on as it is.
    doneButton.setOnClickListener {
      val selectedListener = listener
      val bookAdapter = adapter
      if (bookAdapter != null && selectedListener != null) {
        selectedListener.onBookSelected(bookAdapter.book)
      }

      dismiss()
    }
  }

  override fun onAttachedToWindow() {

    super.onAttachedToWindow()
    updateTitle()
    setupDoneButton()
    applyTitleBackground()
    refreshBooks()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_select_book)
    layoutTitle = findViewById<View>(R.id.layout_title) as LinearLayout
    textTitle = findViewById<View>(R.id.text_title) as TextView
    bookList = findViewById<View>(R.id.list) as RecyclerView
    doneButton = findViewById<View>(R.id.button_done) as Button
  }

  interface OnBookSelectedListener {
    fun onBookSelected(book: Book?)
  }
}
