package unnamed

import android.database.Cursor
import lib.bible.data.BookItem

/**
 * The user's favorite verses (the edited table at the favorite level), as lists and pages for the
 * lock screen's favorites mode.
 */
object BibleRepository {
    private val favoriteLevel = EditedItemsDao.Limits.maxCount

    private val dao get() = EditedItemsDao(UserDBHelper.getInstance())

    /** Favorites, oldest first; the caller closes the cursor. */
    fun getFavoriteCursor(): Cursor = dao.queryByLevel(favoriteLevel)

    /** Every favorite verse, oldest first. */
    fun getBookList(): List<BookItem> = getFavoriteCursor().use { cursor ->
        val items = ArrayList<BookItem>()
        while (cursor.moveToNext()) items.add(itemOf(cursor))
        items
    }

    /** One page of favorites (as many as the verses shown per screen) from the given index. */
    fun getBookItems(index: Int): List<BookItem> =
        if (index < 0) emptyList() else getBookList().drop(index).take(AppSettings.verseCount)

    fun getBookIds(): List<Int> = getFavoriteCursor().use { cursor ->
        val ids = ArrayList<Int>()
        while (cursor.moveToNext()) ids.add(cursor.getInt(cursor.getColumnIndexOrThrow(EditedItemsDao.Columns.idColumn)))
        ids
    }

    fun getBookItem(level: Int, id: Int): BookItem? =
        dao.queryByLevelAndId(level, id).use { if (it.moveToFirst()) itemOf(it) else null }

    /** Marks the verse as a favorite, or unmarks it; returns whether it is a favorite now. */
    fun addFavorite(item: BookItem?): Boolean {
        if (item == null) return false
        if (isFavorite(favoriteLevel, item)) {
            dao.deleteByKey(favoriteLevel, item.chapter, item.verse, item.bookTitle)
            return false
        }
        dao.upsertEditedItem(favoriteLevel, item)
        return true
    }

    fun removeEdited(level: Int, id: Int) = dao.deleteByLevelAndId(level, id)

    /** Deletes every verse of that level. */
    fun deleteAllByType(level: Int) = dao.deleteByLevel(level)

    fun isFavorite(level: Int, item: BookItem?): Boolean =
        item != null && dao.queryByKey(level, item.chapter, item.verse, item.bookTitle).use { it.count > 0 }

    /** Keeps only the edited verses at or below the given level. */
    fun applyLimits(level: Int) {
        UserDBHelper.getInstance().writableDatabase.delete("edited", "${EditedItemsDao.Columns.levelColumn} > ?", arrayOf(level.toString()))
    }

    private fun itemOf(cursor: Cursor): BookItem = EditedItemsDao.Columns.run {
        BookItem(
            cursor.getInt(cursor.getColumnIndexOrThrow(idColumn)),
            cursor.getString(cursor.getColumnIndexOrThrow(bookTitleColumn)),
            cursor.getInt(cursor.getColumnIndexOrThrow(chapterColumn)),
            cursor.getInt(cursor.getColumnIndexOrThrow(verseColumn)),
            cursor.getString(cursor.getColumnIndexOrThrow(contentColumn)),
            -1, null
        )
    }
}
