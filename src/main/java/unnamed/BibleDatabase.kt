/*
 * Runs read-only queries over a Bible text in SQLite, where verse rows in book_contents are joined
 * to book rows in books by matching title. Each method builds SQL text and either returns a Cursor
 * the caller must close, or reads one value and closes its own cursor through use. Book filters by
 * name come from BookNameSql.toCondition, and most verse queries select allColumns so callers can
 * read the same named columns from any of them. Every method is @Synchronized on the instance, so
 * queries on one BibleDatabase run one at a time.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteException
import java.util.Locale

class BibleDatabase(dbName: String, dbVer: Int) : BibleSqliteOpenHelper(dbName, dbVer) {
    val contentsTable = "book_contents"

    val booksTable = "books"

    /**
     * Both tables have id and title columns, so the verse-side ones are qualified and aliased back
     * to plain id and title; books.id is exposed as book_id, which keeps a cursor column named id
     * meaning the verse id.
     */
    val contentsColumns: String = contentsTable + ".id AS id, " + contentsTable +
            ".title AS title, chapter, verse, " + contentsTable +
            ".contents AS contents, book_pos "

    val booksColumns: String = booksTable +".id AS book_id, pos, category, abb, total_chapter, total_verse "

    /**
     * contentsColumns ends in a space, so the joined list reads "... book_pos ,books.id AS book_id
     * ..." and stays valid SQL.
     */
    val allColumns: String = contentsColumns + "," + booksColumns
    /**
     * Left unqualified because getBooks reads the books table alone, with no join.
     */
    val bookColumns: String = "id AS book_id, pos, category, title, abb, total_chapter, total_verse"


    @Synchronized
    @Throws(SQLiteException::class)
    fun searchContents(book: String, word: String): Cursor {
        val database = this.readableDatabase

        // The string "ALL" drops the book filter; any other value becomes a condition ending in
        // AND so it can sit directly before wordCond, e.g. "ALL" gives "WHERE
        // (book_contents.contents like ?)".
        val bookCond = if(!book.contentEquals("ALL")) {
            "${ BookNameSql.toCondition(book) } AND "
        } else{
            ""
        }


        // The search word is bound as a query argument
        val wordCond = "(${contentsTable}.contents like ?)"
        val sql  = String.format(Locale.US,
                "SELECT %s FROM $contentsTable INNER JOIN $booksTable ON $contentsTable.title = $booksTable.title WHERE %s %s ORDER BY id",
                allColumns, bookCond, wordCond)

        // Wrapping the word in % makes LIKE a substring match, so "light" matches any verse whose
        // text contains it anywhere.
        return database.rawQuery(sql, arrayOf("%$word%"))
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun getVerseById(id: Int): Cursor {
        val database = this.readableDatabase

        // Returns at most one row: the verse with this id joined to its book.
        val sql = String.format(Locale.US,"SELECT $allColumns FROM $contentsTable INNER JOIN " +
                                                  "$booksTable ON $contentsTable.title = " +
                                                  "$booksTable.title WHERE $contentsTable.id = $id " +
                                                  "ORDER BY book_pos LIMIT 1" ,null)

        return database.rawQuery(sql,null)
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun getVersesFrom(bookId: Int, chapter: Int,
                      verse: Int, limit: Int): Cursor {
        val database = this.readableDatabase
        // The subquery turns bookId into a title; rows stay within one chapter, so chapter 3,
        // verse 16, limit 5 yields verses 16 to 20 of chapter 3 at most and never spills into
        // chapter 4.
        val sql = String.format(Locale.US,"SELECT %s FROM $contentsTable INNER JOIN " +
                                                  "$booksTable ON $contentsTable.title = " +
                                                  "$booksTable.title " +
                                                  "WHERE $contentsTable.title = " +
                                                  "(select bks.title from $booksTable as bks where bks.id = $bookId) " +
                                                  "AND chapter = $chapter AND verse >= $verse " +
                                                  "ORDER BY book_pos LIMIT $limit" ,allColumns)
        return database.rawQuery(sql,null)
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun getVersesInBook(chapter: Int, verse: Int,
                        book: String, limit: Int): Cursor {

        val database = this.readableDatabase

        val booksCondition = BookNameSql.toCondition(book)


        // Same as getVersesFrom, but the book is chosen by the name condition instead of by id.
        val sql = String.format(Locale.US,"SELECT %s " +
                                                  "FROM $contentsTable " +
                                                  "INNER JOIN $booksTable ON $contentsTable.title = $booksTable.title " +
                                                  "WHERE $booksCondition AND chapter = $chapter " +
                                                  "AND verse >= $verse " +
                                                  "ORDER BY book_pos " +
                                                  "LIMIT $limit",
                                                          allColumns)

        return database.rawQuery(sql, null)
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun getPreviousVerses(chapter: Int, verse: Int, book: String, limit: Int): Cursor {
        val database = this.readableDatabase
        val booksCondition = BookNameSql.toCondition(book)

        // The inner query takes the limit rows with the highest book_pos at or before
        // chapter:verse, and the outer query re-sorts them by id ascending so they read forward;
        // e.g. chapter 2, verse 3, limit 5 gives the five rows ending at 2:3. Aliasing the
        // subquery as book_contents keeps the join's book_contents.title reference working.
        val sql = String.format(Locale.US,
                                        "SELECT %s " +
                                                " FROM ( SELECT * FROM book_contents " +
                                                "     WHERE $booksCondition AND (chapter < $chapter " +
                                                "OR (chapter = $chapter AND verse <= $verse)) " +
                                                "     ORDER BY book_pos DESC LIMIT $limit" +
                                                " ) AS book_contents " +
                                                " INNER JOIN books ON book_contents.title = books.title " +
                                                " ORDER BY id ASC",
                                        allColumns)

        return database.rawQuery(sql, null)
    }

    @Synchronized
    fun getNextVerses(limit: Int, id: Int): Cursor {
        val database = this.readableDatabase

        // Builds the same query as getVersesAfter, with the arguments in the order limit, id.
        val query = String.format(Locale.US,"SELECT "+ allColumns + " FROM $contentsTable " +
                                                  "INNER JOIN $booksTable " +
                                                  "ON $contentsTable.title = $booksTable.title " +
                                                  "WHERE $contentsTable.id > $id " +
                                                  "ORDER BY id ASC LIMIT $limit",
                                          null)

        return database.rawQuery(query,null)
    }


    @Synchronized
    @Throws(SQLiteException::class)
    fun getVersesAfter(id: Int, limit: Int): Cursor {
        val database = this.readableDatabase

        // Filtering only on id with a strict > leaves out the anchor verse and lets results run
        // past the end of a book into the next one.
        val sql = String.format(Locale.US,
                                        "SELECT %s FROM $contentsTable " +
                                                "INNER JOIN $booksTable ON $contentsTable.title = $booksTable.title " +
                                                "WHERE $contentsTable.id > $id " +
                                                "ORDER BY id ASC LIMIT $limit",
                                        allColumns)
                return database.rawQuery(sql, null)
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun getVersesBefore(id: Int, limit: Int): Cursor {
        val database = this.readableDatabase

        // Takes the limit highest ids below id, then reorders them ascending; with id 100 and
        // limit 3 and contiguous ids this returns 97, 98, 99.
        val sql = String.format(Locale.US," " +
                                                "SELECT %s " +
                                                " FROM ( SELECT * FROM $contentsTable " +
                                                "WHERE $contentsTable.id < $id " +
                                                "     ORDER BY id DESC LIMIT $limit" +
                                                " ) AS book_contents " +
                                                " INNER JOIN $booksTable ON $contentsTable.title = $booksTable.title " +
                                                " ORDER BY id ASC",
                                        allColumns)
        return database.rawQuery(sql, null)
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun getMaxVerse( book: String,
                   chapter: Int
                   ): Cursor {

        val database = this.readableDatabase

        // The title is bound as an argument; the single result row holds max_verse, which SQL
        // makes NULL when no verse matches that title and chapter.
        val sql =
                String.format(Locale.US,"SELECT max(verse) AS max_verse FROM book_contents WHERE title = ? AND Chapter = ${chapter}",
                              null)
        val cursor = database.rawQuery(sql, arrayOf(book))
        return cursor
    }


    @Synchronized
    fun isLastVerse(chapter: Int, verse: Int, book: String): Boolean {
        val database = this.readableDatabase
        // Counts verses after the given one in the same chapter, so a count of zero means it is
        // the chapter's last verse.
        val query = java.lang.String.format("SELECT COUNT(*) FROM book_contents "+
                                                    " WHERE chapter=%d AND title=? AND verse>%d;",
                                            chapter,
                                            verse
                                            )

        val cur = database.rawQuery(query, arrayOf(book))
        // COUNT(*) always yields exactly one row, so moving to the first row gives the count to
        // read.
        cur.moveToFirst()

        return cur.use { it.getInt(0) == 0 }
    }


    @Synchronized
    fun getBookTitle(bookId: String): String {
        val database = this.readableDatabase
        val query = "SELECT title FROM $booksTable WHERE id=?;"

        // The id is passed as a string bind argument and compared against the id column.
        var cur = database.rawQuery(query, arrayOf(bookId))
        cur.moveToFirst()

        val title = cur.use { it.getString(0) }
        return title
    }

    @Synchronized
    fun getBookId(book: String): Int {
        val database = this.readableDatabase
        val query = "SELECT id FROM $booksTable WHERE title=?;"

        val cur = database.rawQuery(query, arrayOf(book))
        cur.moveToFirst()

        // Returns -1 when no book has this title.
        return cur.use {
            if (it.count > 0) {
                it.getInt(0)
            } else -1
        }
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun getLastVerse(): Cursor {
        val database = this.readableDatabase
        // The verse with the highest id, joined to its book.
        val sql: String = "SELECT $allColumns FROM $contentsTable " +
                          "INNER JOIN $booksTable ON $contentsTable.title = $booksTable.title " +
                          "ORDER BY id DESC LIMIT 1"
        return database.rawQuery(sql, null)
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun getBooks(): Cursor {

        val database = this.readableDatabase
        // Reads only the books table and orders rows by pos.
        val sql:String = "SELECT ${bookColumns} FROM $booksTable ORDER BY pos"
        return database.rawQuery(sql, null)
    }


    @Synchronized
    @Throws(SQLiteException::class)
    fun getFirstVerseIn(chapter: Int, verse: Int, book: String): Cursor {
        val database = this.readableDatabase
        val booksCondition = BookNameSql.toCondition(book)


        // Picks the first verse by book_pos at or after chapter:verse within that chapter only,
        // returning no row if the verse number exceeds the chapter's last verse.
        val sql =
            java.lang.String.format(
                    Locale.US,
                    "SELECT "+ allColumns + " FROM $contentsTable " +
                    "INNER JOIN $booksTable ON $contentsTable.title = $booksTable.title " +
                    "WHERE %s AND chapter = %d AND verse >= %d ORDER BY book_pos LIMIT 1",
                    booksCondition,
                    chapter,
                    verse)

        return database.rawQuery(sql, null)
    }
}
