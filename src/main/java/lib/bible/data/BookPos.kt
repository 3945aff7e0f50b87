package lib.bible.data

import android.database.Cursor
import unnamed.BibleApp

/**
 * Reading progress in one book: a row of the book_progress table, keyed by the book's position in
 * the current Bible (the row is found by its title).
 * progress is the 0-based index of the last verse read in the book.
 */
class BookPos(
    val bookId: Int,
    val order: Int,
    val contentId: Int,
    val progress: Int,
    val chapter: Int,
    val verse: Int
) {
    fun getIndex(): Int = progress

    override fun toString(): String = "BookPos($bookId $chapter:$verse, progress $progress)"

    companion object {
        @JvmStatic
        fun fromCursor(cursor: Cursor): BookPos = BookPos(
            cursor.getString(cursor.getColumnIndexOrThrow("title")).let { title ->
                BibleApp.getBooks().firstOrNull { it.title == title }?.position ?: -1 },
            cursor.getInt(cursor.getColumnIndexOrThrow("ord")),
            cursor.getInt(cursor.getColumnIndexOrThrow("content_id")),
            cursor.getInt(cursor.getColumnIndexOrThrow("progress")),
            cursor.getInt(cursor.getColumnIndexOrThrow("chapter")),
            cursor.getInt(cursor.getColumnIndexOrThrow("verse"))
        )

        /**
         * The testament header shown above a book in the book lists: "Genesis" above the first
         * Old Testament book, "Matthew" above the first New Testament one, null elsewhere.
         */
        @JvmStatic
        fun headerOf(title: String): String? {
            val books = BibleApp.getBooks()
            return when (title) {
                books.firstOrNull { it.category == "old" }?.title -> "Genesis"
                books.firstOrNull { it.category == "new" }?.title -> "Matthew"
                else -> null
            }
        }
    }
}
