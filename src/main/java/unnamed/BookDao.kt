package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import lib.bible.data.Book

/**
 * Per-book reading progress, one row per book keyed by the book's position.
 */
class BookDao(private val helper: UserDBHelper) {

    fun createTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (book_id INTEGER PRIMARY KEY, ord INTEGER, content_id INTEGER, " +
                "progress INTEGER, chapter INTEGER, verse INTEGER, total_chapter INTEGER, update_at INTEGER);")
    }

    fun count(): Int = queryAll().use { it.count }

    fun queryAll(): Cursor = helper.readableDatabase.rawQuery("SELECT * FROM $TABLE ORDER BY ord", null)

    fun queryBook(position: Int): Cursor =
        helper.readableDatabase.rawQuery("SELECT * FROM $TABLE WHERE book_id = ?", arrayOf(position.toString()))

    /**
     * Stores where the reader is in the book: passageId is the verse id, so its distance from the
     * book's first verse id is the number of verses read before it.
     */
    fun updateBookProgress(book: Book, passageId: Int, chapterNo: Int, totalChapterNo: Int, verse: Int) {
        val values = ContentValues()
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
