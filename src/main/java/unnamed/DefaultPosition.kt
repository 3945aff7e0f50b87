package unnamed

/**
 * Where reading starts when nothing is saved: chapter 1, verse 1 of the Bible's first book.
 */
object DefaultPosition {
    fun chapter(): Int = 1

    fun verse(): Int = 1

    fun bookTitle(libraryName: String): String {
        val bibles = AppSettings3.showTogetherIndex
        val code = bibles.getBibleList().firstOrNull { bibles.libraryName(it) == libraryName }
        return bibles.bibleInfoMap()[code]?.getOrNull(3) ?: AppSettings3.bibleSet.currentBookTitle
    }
}
