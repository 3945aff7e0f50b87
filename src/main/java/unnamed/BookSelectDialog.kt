/*
 * Shows a dialog listing books, reports the chosen book, chapter and verse to a listener, then
 * shows an interstitial ad before closing. onCreate binds the views. onAttachedToWindow later
 * builds the title and adapter, wires the done button and refreshes the list, so the views must
 * exist before the dialog is attached. Picking a book or pressing done both go through showAd,
 * whose callbacks close the dialog by closeDialog. A plain dismiss instead closes first and then
 * requests an ad with a listener that does nothing.
 */
package unnamed

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.bible.data.BookPos
import lib.bible.popup.BookAdapter
import lib.page.core.BaseActivity2
import lib.page.core.ad.nativead.AdDialog

open class BookSelectDialog : BaseDialog() {
    open var item: BookItem? = null
    private lateinit var titleLayout: LinearLayout
    private lateinit var titleText: TextView
    private lateinit var list: RecyclerView
    private lateinit var adapter: BookAdapter
    private lateinit var doneButton: Button
    open var listener: BookSelectListener? = null

    private fun applyTitleColor() {
        titleLayout.setBackgroundColor(ThemeManager.appBarColor)
    }

    open fun showAd() {
        val activity = AppContext.getActivity() as BaseActivity2
        Logger.info("AD_DEBUG", "ACTIVITY :: $activity")
        activity.showInterstitialAdInstant(object : AdDialog.Listener {
            override fun onDismiss() {
                closeDialog()
            }

            override fun onFail() {
                closeDialog()
            }
        }, "category_cancel", R.raw.basic_start, R.raw.basic_repeat, "")
    }

    /**
     * Closes through the base dismiss, skipping the ad request in the override below, so an ad
     * callback does not trigger a second ad.
     */
    open fun closeDialog() {
        super.dismiss()
    }

    override fun dismiss() {
        super.dismiss()

        val activity = AppContext.getActivity() as BaseActivity2
        activity.showInterstitialAdInstant(NoOpAdListener(), "category_cancel", R.raw.basic_start, R.raw.basic_repeat, "")
    }

    open fun withItem(item: BookItem?): BookSelectDialog {
        this.item = item
        return this
    }

    open fun withListener(listener: BookSelectListener): BookSelectDialog {
        this.listener = listener
        return this
    }

    private fun setupAdapter() {
        val context = context
        adapter = BookAdapter(context) { book: Book, bookPos: BookPos? ->
            Logger.info("BOOK_DEBUG", "book $book, bookPos   $bookPos")
            listener?.let { listener ->
                if(bookPos != null) {
                    listener.onBookSelected(book.title, bookPos.chapter, bookPos.verse)
                } else {
                    // With no position, the chapter depends on the book type: for the Quran type a
                    // book at position 3 is reported as chapter 3, verse 1; otherwise it is
                    // chapter 1, verse 1.
                    if (AppSettings.settings.bookType == AppSettings.settings.quranType) {
                        listener.onBookSelected(book.title, book.position, 1)
                    } else {
                        listener.onBookSelected(book.title, 1, 1)
                    }
                }
            }
            // Runs even with no listener, so every pick ends with the ad and the dialog closing.
            showAd()
         }
        list.adapter = adapter
    }

    private fun setupTitle() {
        if (AppSettings.settings.bookType == AppSettings.settings.quranType) {
            titleText.setText(R.string.title_quran)
        } else {
            titleText.setText(R.string.title_book)
        }
        // The adapter is created here, so updateList, which uses it, must run after setupTitle.
        setupAdapter()
    }

    open fun updateList() {
        val item = item
        if (item != null) {
            // Scrolls to whatever position refreshData returns for the current item; with no item
            // the list is left as is.
            scrollTo(adapter.refreshData(item))
        }
    }

    open fun scrollTo(i: Int) {
        list.scrollToPosition(i)
    }

    private fun setupButtons() {
        doneButton.setOnClickListener { showAd() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupTitle()
        setupButtons()
        applyTitleColor()
        updateList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_book)
        titleLayout = findViewById(R.id.layout_title)
        titleText = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        doneButton = findViewById(R.id.button_done)
    }

    interface BookSelectListener {
        fun onBookSelected(bookName: String, chapter: Int, verse: Int)
    }

    class NoOpAdListener : AdDialog.Listener {
        override fun onDismiss() {}
        override fun onFail() {}
    }
}
