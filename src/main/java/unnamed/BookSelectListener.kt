package unnamed

import lib.bible.data.Book
import lib.bible.data.BookPos

/**
 * Callback for when a book is picked, along with its saved reading position, if any.
 */
fun interface BookSelectListener {
    fun onBookSelected(book: Book, pos: BookPos?)
}
