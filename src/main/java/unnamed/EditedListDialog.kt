/*
 * A dialog that lists a book's edited items in a RecyclerView and shows the position among the
 * total in its title. onCreate binds the views. onAttachedToWindow then builds the adapter, wires
 * Done to dismiss, colors the title bar and fills the list for the book given to withBook, so
 * withBook must be called before the dialog is attached. withBook and withListener return the
 * dialog so the calls can be chained. The adapter is given the dialog itself.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.popup.EditedAdapter

open class EditedListDialog : BaseDialog() {

  private lateinit var layoutTitle: LinearLayout

  private lateinit var textTitle: TextView

  private lateinit var recyclerView: RecyclerView

  private lateinit var doneButton: Button

  open var book: BookItem? = null
  private lateinit var adapter: EditedAdapter
  open var listener: OnItemSelectedListener? = null

  private fun applyTitleBackground() {

    layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
  }

  private fun setupRecyclerView() {

    val context = context
    adapter = EditedAdapter(context, this)
    recyclerView.setAdapter(adapter)
  }

  private fun initList() {

    setupRecyclerView()
  }

  /**
   * Without a book it returns early, and the title keeps the layout's text. Otherwise refreshData
   * returns the book's index, the list scrolls there, and the title gets a 1-based position: index
   * 2 of 10 items fills in 3 and 10.
   */
  open fun updateTitle() {
    val item = book
    if (item == null) {
      return
    }

    val list = adapter
    val position: Int = list.refreshData(item)
    scrollListTo(position)

    val pattern: String = context.getString(R.string.dialog_favorite_title)
    val parameter = position + 1
    val count = list.getItemCount()
    val title = String.format(pattern, parameter, count)

    textTitle.setText(title)
  }

  open fun withBook(book: BookItem?): EditedListDialog {
    this.book = book
    return this
  }

  open fun withListener(listener: OnItemSelectedListener): EditedListDialog {
    this.listener = listener
    return this
  }


  private fun setupDoneButton() {

    doneButton.setOnClickListener { dismiss() }
  }

  open fun scrollListTo(position: Int) {

    recyclerView.scrollToPosition(position)
  }

  /**
   * initList must run before updateTitle, which reads the lateinit adapter that initList creates.
   */
  override fun onAttachedToWindow() {

    super.onAttachedToWindow()
    initList()
    setupDoneButton()
    applyTitleBackground()
    updateTitle()
  }

  /**
   * The views found here must exist before onAttachedToWindow uses them.
   */
  override fun onCreate(savedInstanceState: Bundle?) {

    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_edited_list)
    layoutTitle = findViewById<View>(R.id.layout_title) as LinearLayout
    textTitle = findViewById<View>(R.id.text_title) as TextView
    recyclerView = findViewById<View>(R.id.list) as RecyclerView
    doneButton = findViewById<View>(R.id.button_done) as Button
  }

  interface OnItemSelectedListener {

    fun onItemSelected(position: Int)
  }
}
