/*
 * Reads lesson content, quizzes, units, subjects, categories and notifications from a bundled
 * SQLite database and returns rows as Hashtables that map column names to string values. Each
 * query method builds its SQL, runs it on readableDatabase and copies the first row, or every row,
 * into maps, skipping columns whose value is null or blank. The companion keeps one shared
 * instance. openInstance creates that instance from the bible or content database name and version
 * held by AppSettings3, and closeInstance closes and clears it. Callers therefore get the database
 * through getDefaultInstance or openInstance instead of constructing it directly.
 */
package unnamed

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.util.ArrayList
import java.util.Hashtable
import lib.bible.tutorial.BibleSelectActivity

/**
 * The database name and version come from the caller. The context always comes from
 * AppContextProvider, and no cursor factory is passed to the base helper.
 */
class ContentDatabase(
    dbName: String,
    dbVer: Int
) : BaseDatabaseHelper(AppContextProvider.getAppContext(), dbName, null, dbVer) {

    /**
     * Adds no migration steps of its own; upgrade handling is whatever the base helper does.
     */
    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        super.onUpgrade(db, oldVersion, newVersion)
    }

    /**
     * Copies only the first row of the cursor and always closes it, so callers must not use the
     * cursor afterwards. On an empty cursor moveToFirst fails and each getString throws. That
     * exception is swallowed, so the result is an empty map.
     */
    fun cursorToMap(cursor: Cursor): Hashtable<String, String?> {
        cursor.moveToFirst()
        var result = Hashtable<String, String?>()
        for (index in cursor.columnNames) {
            try {
                val columnIndex = cursor.getColumnIndex(index)
                if(columnIndex < 0) {
                    continue
                }

                var output = cursor.getString(columnIndex)
                Logger.debug("DEVLOG_DELI", "$index :: $output")
                // Null and blank columns are left out rather than stored as empty strings. Callers
                // must treat a missing key as an empty value.
                if (output.isNullOrBlank()) {
                    continue
                }
                result.put(index, output.toString())
            } catch (ex: Exception) {

            }
        }
        cursor.close()
        return result
    }

    // chapter의 첫번째 content(category 152)의 id를 가져온다.
    fun getFirstContentId(chapter: Int, bookId: Int): Int? {
        // Gives the id of the lowest content_index row in category 152 for this book and chapter.
        // With no match, getInt on the unpositioned cursor throws, which is caught, and null is
        // returned. use closes the cursor in both cases.
        try {
            val query: String = String.format(
                "SELECT * FROM  CONTENT WHERE category_code = 152 AND book_chapter=%d AND book_id=%d ORDER BY content_index limit 1;",
                chapter,
                bookId
            )
            val cursor: Cursor? = readableDatabase.rawQuery(query, null)
            if (cursor != null) {
                cursor.moveToFirst()
                return cursor.use { it.getInt(it.getColumnIndexOrThrow("id")) }
            }
        } catch (ignore: java.lang.Exception) {

        }
        return null
    }

    // 말씀의 chapter별로 지정한 category의 활성화된 content를 가져온다.
    fun getEnabledContentByChapter(chapterId: Int, bookId: Int, categoryCode: String): Hashtable<String, String?> {
        // categoryCode is inserted into the SQL without quotes, so it must be a numeric literal.
        // Several rows may match, but only the first row in content_index order is read.
        val query: String =
            String.format(
                "SELECT * FROM  CONTENT WHERE book_chapter=%d AND book_id=%d AND enable=1 AND category_code = %s ORDER BY content_index;",
                chapterId,
                bookId,
                categoryCode
            )
        val cursor = readableDatabase.rawQuery(query, null)

        var result = Hashtable<String, String?>()
        if (cursor != null) {
            // If no row matches, every getString throws and is printed, and an empty map is
            // returned.
            cursor.moveToFirst()
            for (index in cursor.columnNames) {
                try {
                    val columnIndex = cursor.getColumnIndex(index)
                    if(columnIndex < 0) {
                        continue
                    }

                    var output = cursor.getString(columnIndex)
                    Logger.debug("DEVLOG_PRAY", "$index :: $output")
                    if (output.isNullOrBlank()) {
                        continue
                    }
                    result.put(index, output.toString())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        cursor.close()

        return result
    }

    // category 152에 속한 content만 조회한다.
    fun getContentById(id: String): Hashtable<String, String?> {
        // The id is inserted unquoted. A row outside category 152 gives an empty map, the same as
        // a missing id.
        val query: String =
            String.format("SELECT * FROM  CONTENT WHERE id=%s AND category_code = 152;", id)
        val cursor = readableDatabase.rawQuery(query, null)

        var result = Hashtable<String, String?>()
        if (cursor != null) {
            cursor.moveToFirst()
            for (index in cursor.columnNames) {
                try {
                    val columnIndex = cursor.getColumnIndex(index)
                    if(columnIndex < 0) {
                        continue
                    }

                    var output = cursor.getString(columnIndex)
                    Logger.debug("DEVLOG_PRAY", "$index :: $output")
                    if (output.isNullOrBlank()) {
                        continue
                    }
                    result.put(index, output.toString())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        cursor.close()

        return result
    }


    // 해당 content 다음 index를 갖는 content를 가져온다. 만일 더이상 없을 경우 첫번째 content를 가져온다.
    fun getNextContent(categoryId: String, idx: String?, contentId: String?): Hashtable<String, String?> {
        // A null or empty contentId becomes 0, so the id > 0 query below starts from the
        // beginning. A non-numeric value throws NumberFormatException out of this method.
        val id = if (!contentId.isNullOrEmpty()) contentId.toInt() else 0
        var query: String?
        var cursor: Cursor? = null

        // When idx is present it is matched against the date column as a bound argument, and
        // contentId is ignored. If several rows share that date, only the first is read.
        if (idx != null && !idx.isBlank()) {
            query =
                String.format(
                    "SELECT * FROM CONTENT WHERE date=? AND category_code=%s;",
                    categoryId
                )
            Logger.info("DEVLOG_PRAY", "query : $query ")
            cursor = readableDatabase?.rawQuery(query, arrayOf(idx))
        } else {
            // Filters on id but orders by content_index. For contentId "12" it returns the row
            // with the smallest content_index among rows whose id exceeds 12.
            query = String.format(
                "SELECT * FROM CONTENT WHERE category_code=%s AND id > %d ORDER BY content_index LIMIT 1;",
                categoryId,
                id
            )
            Logger.info("DEVLOG_PRAY", "query2 : $query ")
            cursor = readableDatabase?.rawQuery(query, null)


            // 다음 content가 없을 경우 첫번재 content를 가져옴.
            if (cursor != null && cursor.count == 0) {
                // Wraps around: when nothing follows the given id, the first content of the
                // category is returned instead. The first cursor is closed before it is replaced.
                query = String.format(
                    "SELECT * FROM CONTENT WHERE category_code=%s ORDER BY content_index LIMIT 1;",
                    categoryId
                )
                cursor.close()
                cursor = readableDatabase?.rawQuery(query, null)
            }
        }

        var result = Hashtable<String, String?>()

        // moveToFirst is checked here, so an empty result gives an empty map without thrown
        // exceptions.
        if (cursor != null && cursor.moveToFirst()) {
            var list = cursor.columnNames
            for (index in list) {
                try {
                    val columnIndex = cursor.getColumnIndex(index)
                    if(columnIndex < 0) {
                        continue
                    }
                    // Null values are turned into empty strings, so the blank check below drops
                    // them, just as the other readers do.
                    var output = cursor.getString(columnIndex) ?: ""
                    if (output.isBlank()) {
                        continue
                    }
                    result.put(index, output)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        cursor?.close()

        return result
    }

    // content 의 unit 에 속한 다른 content 의 다음 index를 갖는 content를 가져온다. 만일 더이상 없을 경우 첫번째 content를 가져온다.
    fun getNextContentInUnit(categoryId: String, contentId: String?, unitCode: String): Hashtable<String, String> {
        // The number parsed from contentId is compared with content_index, not with id, in the
        // query below. A null or empty contentId gives 0, which selects the first entry with a
        // positive index.
        val id = if (!contentId.isNullOrEmpty()) contentId.toInt() else 0

        // unitCode and categoryId are inserted unquoted. For contentId "3" the query returns the
        // lowest content_index above 3 within that unit.
        val query2: String = String.format(
            "SELECT * FROM CONTENT WHERE category_code=%s AND unit_code=%s AND content_index > %d ORDER BY content_index LIMIT 1;",
            categoryId,
            unitCode,
            id
        ).apply {
            Logger.info("DEVLOG_PRAY", "query2 : $this ")
        }

        var cursor: Cursor? = readableDatabase?.rawQuery(query2, null)

        // 다음 content가 없을 경우 첫번재 content를 가져옴.
        if (cursor != null && cursor.count == 0) {
            // When the unit has no later entry, the lowest content_index in the same unit and
            // category is used, so moving forward cycles through the unit.
            val firstQuery: String = String.format(
                "SELECT * FROM CONTENT WHERE category_code=%s AND unit_code=%s ORDER BY content_index LIMIT 1;",
                categoryId,
                unitCode
            )
            cursor.close()
            cursor = readableDatabase?.rawQuery(firstQuery, null)
        }

        var result = Hashtable<String, String>()
        // The map's values are declared non-null because nulls were mapped to "" and then skipped.
        if (cursor != null && cursor.moveToFirst()) {
            val list = cursor.columnNames
            list.forEach {
                try {
                    val columnIndex = cursor.getColumnIndex(it)
                    if(columnIndex < 0) {
                        return@forEach
                    }

                    val output = cursor.getString(columnIndex) ?: ""
                    if (output.isBlank()) {
                        return@forEach
                    }
                    result[it] = output
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        cursor?.close()

        return result
    }

    /**
     * Returns every UNIT row as its own map, in the order the database returns them. No rows gives
     * an empty list.
     */
    @SuppressLint("Range")
    fun getUnits(): ArrayList<Hashtable<String, String?>> {
        val query = "SELECT * FROM UNIT"
        val cursor = readableDatabase.rawQuery(query, null)

        var list = ArrayList<Hashtable<String, String?>>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                var result = Hashtable<String, String?>()
                var subList = cursor.columnNames
                for (index in subList) {
                    try {
                        val columnIndex = cursor.getColumnIndex(index)
                        if(columnIndex < 0) {
                            continue
                        }
                        var output = cursor.getString(columnIndex)
                        Logger.debug("DEVLOG_PRAY", "$index :: $output")
                        if (output.isNullOrBlank()) {
                            continue
                        }
                        result.put(index, output.toString())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // A row is added even if all its columns were skipped, so the list size always
                // equals the row count.
                list.add(result)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return list
    }


    // 해당 content 이전 index를 갖는 content를 가져온다.
    fun getPreviousContent(categoryCode: Int, idx: Int): Hashtable<String, String?>? {
        // Gives null when no database handle is available, as distinct from a missing row.
        val db: SQLiteDatabase? = readableDatabase
        if (db == null) {
            return null
        }

        // Looks up the entry exactly one index back: idx 5 asks for content_index 4. There is no
        // wrap-around, so idx 1 asks for 0. The query is written to the error log under a fixed
        // tag.
        val query = String.format(
            "SELECT * FROM CONTENT WHERE category_code=%d AND content_index=%d;",
            categoryCode,
            idx - 1
        ).apply {
            Logger.error("DEVTAG_0330", this)
        }
        val cursor: Cursor? = db.rawQuery(query, null)

        // Zero rows gives null rather than an empty map. Otherwise cursorToMap reads the first row
        // and closes the cursor.
        return if (cursor == null || cursor.count == 0) {
            cursor?.close()
            null
        } else cursorToMap(cursor)

    }

    /**
     * Despite taking idx, this returns the entry at idx + 1. For example, idx 5 reads
     * content_index 6. It returns null when the database or the row is missing.
     */
    fun getContentByCategoryAndIndex(
        categoryCode: Int,
        idx: Int
    ): Hashtable<String, String?>? {
        val db: SQLiteDatabase? = readableDatabase
        if (db == null) {
            return null
        }

        val query = String.format(
            "SELECT * FROM CONTENT WHERE category_code=%d AND content_index=%d;",
            categoryCode,
            idx + 1
        )
        val cursor: Cursor? = db.rawQuery(query, null)

        return if (cursor == null || cursor.count == 0) {
            cursor?.close()
            null
        } else cursorToMap(cursor)

    }

    // category별 content table의 content의 갯수를 세기
    fun getContentCount(categoryCode: String): Int {
        // Stays 0 only if rawQuery gives no cursor. An empty category also yields 0, from
        // count(*).
        var count = 0
        val query = String.format(
            "SELECT count(*) FROM CONTENT WHERE category_code =%s",
            categoryCode
        )
        val cursor: Cursor? = readableDatabase.rawQuery(query, null)
        if (cursor != null) {
            cursor.moveToFirst()
            // count(*) always returns exactly one row, so column 0 of the first row holds the
            // total.
            count = cursor.getInt(0)
            cursor.close()
        }

        return count
    }

    /**
     * Only the first SUBJECT row with this code is read. subject_code is inserted unquoted.
     */
    fun getSubject(subject_code: String): Hashtable<String, String?> {
        val query = String.format(
            "SELECT * FROM SUBJECT WHERE subject_code=%s",
            subject_code
        )
        val cursor = readableDatabase.rawQuery(query, null)

        var result = Hashtable<String, String?>()
        if (cursor != null) {
            cursor.moveToFirst()
            for (index in cursor.columnNames) {
                try {
                    val columnIndex = cursor.getColumnIndex(index)
                    if(columnIndex < 0) {
                        continue
                    }

                    var output = cursor.getString(columnIndex)
                    Logger.debug("DEVLOG_PRAY", "$index :: $output")
                    if (output.isNullOrBlank()) {
                        continue
                    }
                    result.put(index, output.toString())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        cursor.close()

        return result
    }

    /**
     * Reads the first CATEGORY row for the code into a map. An unknown code gives an empty map.
     */
    fun getCategory(categoryCode: String): Hashtable<String, String?> {
        val query = String.format(
            "SELECT * FROM CATEGORY WHERE category_code=%s",
            categoryCode
        )
        val cursor = readableDatabase.rawQuery(query, null)

        var result = Hashtable<String, String?>()
        if (cursor != null) {
            cursor.moveToFirst()
            for (index in cursor.columnNames) {
                try {
                    val columnIndex = cursor.getColumnIndex(index)
                    if(columnIndex < 0) {
                        continue
                    }

                    var output = cursor.getString(columnIndex)
                    Logger.debug("DEVLOG_PRAY", "$index :: $output")
                    if (output.isNullOrBlank()) {
                        continue
                    }
                    result.put(index, output.toString())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        cursor.close()

        return result
    }

    /**
     * Although many CONTENT rows can share a book_id, only the first one is returned, through
     * cursorToMap.
     */
    fun getContentByBook(bookId: String): Hashtable<String, String?> {
        val query = String.format(
            "SELECT * FROM CONTENT WHERE book_id=%s",
            bookId
        )
        val cursor = readableDatabase.rawQuery(query, null)
        return cursorToMap(cursor)
    }

    /**
     * Like getContentByBook, but the row must also be in the given category. Only its first match
     * is returned.
     */
    fun getContentByBookAndCategory(bookId: String, categoryCode: String): Hashtable<String, String?> {
        val query = String.format(
            "SELECT * FROM CONTENT WHERE book_id=%s AND category_code=%s",
            bookId,
            categoryCode
        )
        val cursor = readableDatabase.rawQuery(query, null)

        return cursorToMap(cursor)
    }

    /**
     * QUIZ table QUIZ 개수 구하기
     */
    fun getQuizCount(bookId: Int, chapter: Int): Int? {
        // Counts every QUIZ row for the book and chapter, whether or not it is enabled.
        val query = String.format(
            "SELECT count(*) FROM QUIZ WHERE book_id = %d AND book_chapter = %d",
            bookId,
            chapter
        )

        var count: Int? = null
        val cursor: Cursor? = readableDatabase.rawQuery(query, null)
        if (cursor != null) {
            cursor.moveToFirst()
        }

        // null is returned only when no cursor was produced. Otherwise the single count(*) row
        // gives the number, which is 0 for a chapter with no quizzes.
        return if (cursor != null) {
            count = cursor.getInt(0)
            cursor.close()
            count
        } else count
    }

    // chapter의 첫번째 퀴즈의 id를 가져온다.
    fun getFirstQuizId(chapter: Int, bookId: Int): Int? {
        // Like getFirstContentId but on QUIZ, with no category or enable filter. It returns null
        // on no match or on any exception.
        try {
            val query: String = String.format(
                "SELECT * FROM  QUIZ WHERE book_chapter=%d AND book_id=%d ORDER BY content_index limit 1;",
                chapter,
                bookId
            )
            val cursor: Cursor? = readableDatabase.rawQuery(query, null)
            if (cursor != null) {
                cursor.moveToFirst()
                return cursor.use { it.getInt(it.getColumnIndexOrThrow("id")) }
            }
        } catch (ignore: java.lang.Exception) {

        }
        return null
    }

    /** On zero rows the list is empty. Any outer exception gives null. */
    fun getEnabledQuizzes(chapterId: Int, bookId: Int): ArrayList<Hashtable<String, String?>>? {
        try {
            val query: String =
                String.format(
                    "SELECT * FROM  QUIZ WHERE book_chapter=%d AND book_id=%d AND enable=1 ORDER BY content_index;",
                    chapterId,
                    bookId
                )
            val cursor: Cursor? = readableDatabase.rawQuery(query, null)

            // Each matching row becomes one map, ordered by content_index. The outer try turns
            // query failures into null, while per-column failures are only printed.
            if (cursor != null) {
                var list = ArrayList<Hashtable<String, String?>>()
                if (cursor.moveToFirst()) do {
                    var result = Hashtable<String, String?>()
                    for (index in cursor.columnNames) {
                        try {
                            val columnIndex = cursor.getColumnIndex(index)
                            if (columnIndex < 0) continue
                            var output = cursor.getString(columnIndex)
                            Logger.debug("DEVLOG_PRAY", "$index :: $output")
                            if (output.isNullOrBlank()) {
                                continue
                            }
                            result.put(index, output.toString())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    list.add(result)
                } while (cursor.moveToNext())

                cursor.close()
                return list
            }
        } catch (ignore: java.lang.Exception) {

        }
        return null
    }

    /**
     * Returns the full quiz list of the chapter that holds quiz id, paired with the list position
     * of that quiz. It returns null when the quiz is unknown or anything throws.
     */
    fun getQuizGroupById(id: Int): Pair<Int, ArrayList<Hashtable<String, String?>>>? {
        try {
            val query: String =
                String.format(
                    "SELECT * FROM  QUIZ WHERE id=%d;",
                    id
                )
            val cursor: Cursor = readableDatabase.rawQuery(query, null)
            var book_chapter = 0
            var book_id = 0
            // If no quiz has this id, both values stay 0 and the check below skips the second
            // query, giving null.
            if (cursor.moveToFirst()) {
                book_chapter =
                    cursor.getInt(cursor.getColumnIndexOrThrow("book_chapter"))
                book_id = cursor.getInt(cursor.getColumnIndexOrThrow("book_id"))
            }
            cursor.close()

            // Zero or negative book or chapter values are treated as missing.
            if (book_chapter > 0 && book_id > 0) {
                val query: String =
                    String.format(
                        "SELECT * FROM  QUIZ WHERE book_chapter=%d AND book_id=%d ORDER BY content_index;",
                        book_chapter,
                        book_id
                    )
                // Loads all quizzes of the chapter, enabled or not, in content_index order. This
                // local cursor shadows the one closed above.
                val cursor: Cursor? = readableDatabase.rawQuery(query, null)

                if (cursor != null) {
                    cursor.moveToFirst()
                    var list = ArrayList<Hashtable<String, String?>>()
                    var position = 0
                    var targetPosition = 0
                    do {
                        var result = Hashtable<String, String?>()
                        for (index in cursor.columnNames) {
                            try {
                                val columnIndex = cursor.getColumnIndex(index)
                                if (columnIndex < 0) continue
                                var output = cursor.getString(columnIndex)
                                Logger.debug("DEVLOG_PRAY", "$index :: $output")
                                if (output.isNullOrBlank()) {
                                    continue
                                }
                                result.put(index, output.toString())
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        // Compares ids as strings. For id 42 and rows with ids 40, 42 and 45,
                        // targetPosition becomes 1. If no row matches, it stays 0.
                        if (id.toString().contentEquals(result["id"])) {
                            targetPosition = position
                        }
                        list.add(result)
                        position++
                    } while (cursor.moveToNext())

                    cursor.close()
                    // The first value indexes into the second, so callers can open the list at the
                    // requested quiz.
                    return Pair(targetPosition, list)
                }
            }
        } catch (ignore: java.lang.Exception) {

        }

        return null
    }

    /**
     * Closes and clears the shared companion instance, which may be a different object from this
     * one. The next openInstance then builds a fresh database for whichever type is requested.
     */
    fun closeInstance() {
        instance?.close()

        instance = null
    }

    /**
     * True only if CATEGORY has a row with code 152. A missing table or any other exception gives
     * false.
     */
    fun hasCategory152(): Boolean {
        val query = "SELECT * FROM CATEGORY WHERE category_code='152';"
        return try {
            val cursor = readableDatabase.rawQuery(query, null)
            val exists = cursor.count > 0
            cursor.close()
            exists
        } catch (ex: java.lang.Exception) {
            false
        }
    }

    /**
     * The same check as hasCategory152, for category code 153.
     */
    fun hasCategory153(): Boolean {
        val query = "SELECT * FROM CATEGORY WHERE category_code='153';"
        return try {
            val cursor = readableDatabase.rawQuery(query, null)
            val exists = cursor.count > 0
            cursor.close()
            exists
        } catch (ex: java.lang.Exception) {
            false
        }
    }

    /**
     * Checks the SQLite schema catalogue instead of querying QUIZ itself, so it tells whether that
     * table exists in this database.
     */
    fun hasQuizTable() : Boolean {
        val query = "SELECT name FROM sqlite_master WHERE type='table' AND name='QUIZ';"
        return try {
            val cursor = readableDatabase.rawQuery(query, null)
            val exists = cursor.count > 0
            cursor.close()
            exists
        } catch (ex: java.lang.Exception) {
            false
        }
    }

    /**
     * Returns the content column of one randomly ordered NOTI row. An empty table makes getString
     * throw, which is caught, so the result is null, as it is for any other failure.
     */
    fun getRandomNotification(): String? {
        var result: String? = null
        try {
            val cursor = readableDatabase.rawQuery("SELECT content FROM NOTI ORDER BY RANDOM() LIMIT 1;", null)
            if (cursor != null) {
                result = cursor.use {
                    it.moveToFirst()
                    it.getString(0)
                }
            }
        } catch (ex: java.lang.Exception) {
        }

        return result
    }

    /**
     * Logs the shared instance's database name, not this object's. It then returns every CATEGORY
     * row as a map, with an empty list when there are none.
     */
    @SuppressLint("Range")
    fun getCategories(): ArrayList<Hashtable<String, String?>> {
        //get database name;

        Logger.log("reset with db name : ${instance?.databaseName}")
        val query = "SELECT * FROM CATEGORY"
        val cursor = readableDatabase.rawQuery(query, null)
        var list = ArrayList<Hashtable<String, String?>>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                var result = Hashtable<String, String?>()
                for (index in cursor.columnNames) {
                    try {
                        val columnIndex = cursor.getColumnIndex(index)
                        if(columnIndex < 0) {
                            continue
                        }
                        var output = cursor.getString(columnIndex)
                        Logger.debug("DEVLOG_PRAY", "$index :: $output")
                        if (output.isNullOrBlank()) {
                            continue
                        }
                        result.put(index, output.toString())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                list.add(result)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return list
    }

    /**
     * Holds the single shared ContentDatabase used by the static accessors and by closeInstance.
     */
    companion object {
        /**
         * null until openInstance succeeds or setInstance assigns it, and again after
         * closeInstance.
         */
        private var instance: ContentDatabase? = null

        fun getInstance() = instance
        fun setInstance(value: ContentDatabase?) {
            instance = value
        }

        /**
         * Opens the bible database when the stored KEY_BIBLE_TYPE equals GBIBLE, which is also the
         * default when nothing is stored. Any other value opens the content database.
         */
        fun getDefaultInstance(): ContentDatabase? {
            return openInstance(
                Numbers.getInt(
                    BibleSelectActivity.KEY_BIBLE_TYPE,
                    BibleSelectActivity.GBIBLE
                ) == BibleSelectActivity.GBIBLE
            )
        }

        /**
         * Creates an instance only when none exists. An existing instance is returned even if it
         * was opened for the other database type, so switching requires closeInstance first. An
         * empty configured name returns null without creating anything.
         */
        fun openInstance(isBibleDb: Boolean): ContentDatabase? {
            if (getInstance() == null) {
                if (isBibleDb) {
                    val bibleDbName = AppSettings3
                        .getDbInfo().getBibleDbName()
                    if (bibleDbName.isEmpty()) {
                        return null
                    }
                    val bibleVersion = AppSettings3
                        .getDbInfo().getBibleDbVersion()
                    setInstance(ContentDatabase(bibleDbName, bibleVersion))
                } else {
                    val contentDbName = AppSettings3
                        .getDbInfo().getContentDbName()
                    if (contentDbName.isEmpty()) {
                        return null
                    }
                    val contentVersion = AppSettings3
                        .getDbInfo().getContentDbVersion()
                    setInstance(ContentDatabase(contentDbName, contentVersion))
                }
            }
            // Not null at this point, because either an instance already existed or one was just
            // assigned on the path above.
            return getInstance()!!
        }
    }
}
