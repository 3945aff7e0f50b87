package unnamed

import lib.bible.data.Book

/**
 * Callback for when a chapter of a book is picked.
 */
interface ChapterSelectListener {
    fun onChapterSelected(book: Book?, chapter: Int)
}
