package unnamed

import lib.bible.data.Book
import lib.bible.data.BookPos

/**
 * Callback for when a book is picked, along with the chosen position.
 */
interface BookSelectListener {
    fun onBookSelected(book: Book, p: BookPos)
}
