package unnamed

import lib.bible.MainFragment
import lib.bible.data.BookItem

/**
 * The second container of the reading screen, for a Bible shown beside the first one.
 */
open class SideContentSub : VerseLayoutHolder() {
    private var sideBible = ""

    open fun attachFragment(fragment: MainFragment) {
        attach(fragment)
        mBibleDataManager = BibleApp.dataSource
    }

    /**
     * Shows the references of the first container (book title, chapter and verse) read from the
     * side Bible chosen in the settings; nothing when none is chosen.
     */
    fun displayBeside(items: List<BookItem>) {
        clear()
        val code = AppSettings3.showTogetherIndex.getBibleList().getOrNull(AppSettings.showTogether) ?: return
        if (code != sideBible) {
            mBibleDataManager = SideBibleSource(code)
            sideBible = code
        }
        items.forEach { item ->
            mBibleDataManager.loadItemsByTitle(item.chapter, item.verse, item.bookTitle, 1)
                .firstOrNull { it.chapter == item.chapter && it.verse == item.verse }?.let { mCurrentItemList.add(it) }
        }
        mCurrentItemList.forEachIndexed { index, item ->
            applyTextStyle(index)
            bindItem(item, index)
        }
    }

    /** Shows nothing. */
    fun clear() {
        mCurrentItemList.clear()
        hideAllLayouts()
    }

    /** Reads the side Bible's own database, so the first container's Bible stays where it is. */
    private class SideBibleSource(private val code: String) : BibleDataSource() {
        init {
            setBibleName(getSavedBibleName())
            setDbHelper(BibleDatabase(getSavedBibleName(), 1))
        }

        override fun getSavedBibleName(): String = AppSettings3.showTogetherIndex.libraryName(code)

        override fun getDefaultBibleName(): String = code

        override fun setBibleId(bibleId: Int) {}
    }
}
