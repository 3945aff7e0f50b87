package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import lib.bible.data.Book

/**
 * Per-book reading progress, one row per book keyed by its title, which names the same book in
 * every Bible (their positions differ); book_id is its position in the Bible it was read in.
 */
class BookDao(private val helper: UserDBHelper) {

    fun createTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (title TEXT PRIMARY KEY, book_id INTEGER, ord INTEGER, content_id INTEGER, " +
                "progress INTEGER, chapter INTEGER, verse INTEGER, total_chapter INTEGER, update_at INTEGER);")
    }

    fun count(): Int = queryAll().use { it.count }

    fun queryAll(): Cursor = helper.readableDatabase.rawQuery("SELECT * FROM $TABLE ORDER BY ord", null)

    /** The row of the current Bible's book at that position. */
    fun queryBook(position: Int): Cursor = helper.readableDatabase.rawQuery("SELECT * FROM $TABLE WHERE title = ?",
        arrayOf(BibleApp.getBooks().firstOrNull { it.position == position }?.title ?: ""))

    /**
     * Stores where the reader is in the book: passageId is the verse id, so its distance from the
     * book's first verse id is the number of verses read before it.
     */
    fun updateBookProgress(book: Book, passageId: Int, chapterNo: Int, totalChapterNo: Int, verse: Int) {
        val values = ContentValues()
        values.put("title", book.title)
        values.put("book_id", book.position)
        values.put("ord", book.position)
        values.put("content_id", passageId)
        values.put("progress", passageId - (BibleApp.dataSource.findItem(1, 1, book.title)?.id ?: passageId))
        values.put("chapter", chapterNo)
        values.put("verse", verse)
        values.put("total_chapter", totalChapterNo)
        values.put("update_at", System.currentTimeMillis())
        helper.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        const val TABLE = "book_progress"
    }
}
