package unnamed

import lib.bible.MainFragment
import lib.bible.data.Book
import lib.bible.data.BookItem

/**
 * The verses being read in the reading screen's first container: the Bible at the saved position,
 * or a page of favorites; the navigator moves it.
 */
open class PrimaryContentSub : VerseLayoutHolder() {
    val navigator = ContentNavigator()

    open fun attachFragment(fragment: MainFragment) {
        attach(fragment)
        mBibleDataManager = BibleApp.dataSource
        navigator.attach(fragment, this)
    }

    /** Reads the Bible again from that book, chapter and verse. */
    fun jumpTo(title: String, chapter: Int, verse: Int) {
        navigator.replaceCurrentItems(mBibleDataManager.reloadByTitle(chapter, verse, title))
    }

    fun getCurrentItem(): BookItem? = getFirstItem()

    fun getCurrentItemList(): MutableList<BookItem> = getItems()

    fun refresh() = navigator.subscribeMove(ContentNavigator.MoveType.CURRENT)

    fun getAdapter() = this

    /** Another Bible was chosen (its books are given): the same position is read in it. */
    fun setBookList(books: List<Book>) {
        navigator.replaceCurrentItems(mBibleDataManager.loadCurrentItems(AppSettings.getBibleSettings().bibleName))
    }

    /** Shows this page of the favorites list and keeps reading the favorites from there. */
    fun setEditedList(items: List<BookItem>) {
        val index = BibleRepository.getBookList().indexOfFirst { it.id == items.getOrNull(0)?.id }
        ReadingProgress.saveEditLevels("", index)
        navigator.replaceEditedItems(items)
    }
}
