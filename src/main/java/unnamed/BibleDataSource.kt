package unnamed

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.SQLException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Random
import lib.bible.data.Book
import lib.bible.data.BookItem

/**
 * Keeps one page of verses in currentItems, plus chapter buffers for paging. Every query goes
 * through dbHelper, which is lateinit, so setDbHelper or ensureBible must run first or access
 * throws.
 */
abstract class BibleDataSource {

    // 현재 성경의 이름
    private var bibleName: String? = null


    // 성경 검색을 위한 객체.
    private lateinit var dbHelper: BibleDatabase

    // 성경 구절들을 저장하는 리스트.
    private var currentItems: MutableList<BookItem> = mutableListOf()

    private val allBooksKey = "ALL_BOOKS"

    private val previousItems: MutableList<BookItem> = mutableListOf()

    // 다음 장의 구절 리스트.
    protected val nextItems: MutableList<BookItem> = mutableListOf()


    // region Database Actions

    @Synchronized
    fun reloadByTitle(startChapter: Int = 1, startVerse: Int = 1, bookTitle: String, limit: Int = 0): List<BookItem> {
        val dblimit = AppSettings.verseCount
        // A limit of zero or less means the stored setting. For example, limit 0 with a setting of
        // 20 loads 20 verses.
        val actualLimit = if (limit > 0) limit else dblimit
        loadItemsByTitle(startChapter, startVerse, bookTitle, actualLimit)
        // Returns the shared currentItems list, not a copy. Later loads clear and refill it,
        // changing what the caller holds.
        return currentItems
    }

    @Synchronized
    fun reloadByIds(bookId: Int, startChapter: Int, startVerse: Int, limit: Int): List<BookItem> {
        val dblimit = AppSettings.verseCount
        val actualLimit = if (limit > 0) limit else dblimit
        loadItemsByIds(bookId, startChapter, startVerse, actualLimit)
        return currentItems
    }

    @Synchronized
    fun loadItemsByIds(bookId: Int, startChapter: Int, startVerse: Int, limit: Int): List<BookItem> {
        // 기존 아이템을 삭제합니다.
        currentItems.clear()
        // 예외 처리를 위한 try-catch 문입니다.
        try {
            // 책 ID와 장, 절을 사용하여 성경 구절을 가져옵니다.

            val queryIdOrBookmark: Cursor

            queryIdOrBookmark = dbHelper.getVersesFrom(
                bookId,
                startChapter,
                startVerse,
                limit
            )

            // The title is only needed when the fallback below runs.
            val title = dbHelper.getBookTitle(bookId.toString())
            // When nothing is found from that position, verses before the same chapter and verse
            // of that book are loaded instead.
            if (queryIdOrBookmark.count == 0) {
                queryIdOrBookmark.close()
                val moreQueryIdOrBookmark = dbHelper.getPreviousVerses(
                    startChapter,
                    startVerse,
                    title,
                    limit
                )
                // 성경 구절들을 순회하며 아이템에 추가합니다.
                while (moreQueryIdOrBookmark.moveToNext()) {
                    val item = BookItem.fromCursor(moreQueryIdOrBookmark)
                    currentItems.add(item)
                }
                moreQueryIdOrBookmark.close()
            } else {
                // 성경 구절들을 순회하며 아이템에 추가합니다.
                while (queryIdOrBookmark.moveToNext()) {
                    val item = BookItem.fromCursor(queryIdOrBookmark)
                    currentItems.add(item)
                }
                // The finally block returns, so any exception thrown inside try is discarded, not
                // only SQLException. The items read so far are returned.
                queryIdOrBookmark.close()
            }
        } catch (e: SQLException) {
            // SQLException이 발생하면 무시합니다.
        } finally {
            // 성경 구절들을 담은 아이템 리스트를 반환합니다.
            return currentItems
        }
    }

    @Synchronized
    fun loadItemsByTitle(startChapter: Int, startVerse: Int, bookTitle: String, limit: Int): List<BookItem> {
        // 기존 아이템을 삭제합니다.
        currentItems.clear()
        // 예외 처리를 위한 try-catch 문입니다.
        try {
            // 책 제목과 장, 절을 사용하여 성경 구절을 가져옵니다.
            val queryIdOrBookmark = dbHelper.getVersesInBook(
                startChapter,
                startVerse,
                bookTitle,
                limit
            )
            // Same fallback as loadItemsByTitle's id variant: no rows from the position means the
            // previous verses are loaded.
            if (queryIdOrBookmark.count == 0) {
                queryIdOrBookmark.close()
                val moreQueryIdOrBookmark = dbHelper.getPreviousVerses(
                    startChapter,
                    startVerse,
                    bookTitle,
                    limit
                )
                // 성경 구절들을 순회하며 아이템에 추가합니다.
                while (moreQueryIdOrBookmark.moveToNext()) {
                    val item = BookItem.fromCursor(moreQueryIdOrBookmark)
                    currentItems.add(item)
                }
                moreQueryIdOrBookmark.close()
            } else {
                // 성경 구절들을 순회하며 아이템에 추가합니다.
                while (queryIdOrBookmark.moveToNext()) {
                    val item = BookItem.fromCursor(queryIdOrBookmark)
                    currentItems.add(item)
                }
                queryIdOrBookmark.close()
            }
        } catch (e: SQLException) {
            // SQLException이 발생하면 무시합니다.
        } finally {
            // 성경 구절들을 담은 아이템 리스트를 반환합니다.
            return currentItems
        }
    }

    @Synchronized
    fun loadItemsByLimit(limit: Int, startid: Int): List<BookItem> {
        Logger.debug("gmllldus", "limit   ::  "+ limit +" id  ::  "+ startid)
        currentItems.clear()

            // 시작 id부터 limit 개의 성경 구절을 가져옵니다.
            try {
                // Rows are read from startid for limit rows, with no chapter trimming.
                val queryIdOrBookmark = dbHelper.getNextVerses(
                    limit,
                    startid
                )

                // 성경 구절들을 순회하며 아이템에 추가합니다.
                while (queryIdOrBookmark.moveToNext()) {
                    val item = BookItem.fromCursor(queryIdOrBookmark)
                    Logger.debug("gmllldus", "item   ::  "+ item.chapter+":"+ item.verse+"  "+item.contents)
                    currentItems.add(item)
                }
                queryIdOrBookmark.close()

            } catch (e: SQLException) {
                // SQLException이 발생하면 무시합니다.
            } finally {
                // 성경 구절들을 담은 아이템 리스트를 반환합니다.
                return currentItems
            }
    }

    fun clearCurrentItems() {
        currentItems.clear()
    }

    // 성경 구절 검색을 위한 함수.
    @Synchronized
    fun queryItemsByTitle(id: Int, chapter: Int, bookTitle: String): MutableList<BookItem> {

        // 성경 구절을 저장하는 아이템 리스트 객체를 생성.
        val items: MutableList<BookItem> = mutableListOf()
        // 예외 처리를 위한 try-catch 문.
        try {
            // 책 제목과 장, 절을 사용하여 성경 구절을 가져옵니다.
            val queryIdAndBookId = dbHelper.getVersesInBook(
                id,
                chapter,
                bookTitle,
                1
            )

            // 가져온 데이터가 존재하면 모든 데이터를 순회하며 아이템을 추가합니다.
            if (queryIdAndBookId.count > 0) {
                while (queryIdAndBookId.moveToNext()) {
                    items.add(
                        BookItem.fromCursor(queryIdAndBookId)
                    )
                }
            }
            queryIdAndBookId.close()
        } catch (e: SQLException) {
            // SQLException이 발생하면 무시합니다.
        } finally {
            // 성경 구절을 담은 아이템 리스트를 반환합니다.
            return items
        }
    }

    /**
     * Searches a keyword in a book.
     *
     * @param bibleName :   The name of the bible.
     * @param id        :   The book to search in.
     * @param keyword   :   The keyword to search for.
     * @return          :   A list of items containing the keyword.
     */
    @Synchronized
    fun searchInBook(bibleName: String, id: String, keyword: String): List<BookItem> {
        // Switches to the given bible's database before searching.
        ensureBible(bibleName)
        // 성경 구절을 저장하는 아이템 리스트 객체를 생성.
        val items: MutableList<BookItem> = mutableListOf()
        // 예외 처리를 위한 try-catch 문.
        try {
            // 검색어를 사용하여 성경 구절을 가져옵니다.
            val queryContents = dbHelper.searchContents(id, keyword)

            // 가져온 데이터가 존재하면 모든 데이터를 순회하며 아이템을 추가합니다.
            if (queryContents.count > 0) {
                while (queryContents.moveToNext()) {
                    val item = BookItem.fromCursor(queryContents)
                    items.add(item)
                }
            }
            queryContents.close()
        } catch (e: SQLException) {
            // SQLException이 발생하면 무시합니다.
        } finally {
            // 성경 구절을 담은 아이템 리스트를 반환합니다.
            return items
        }
    }

    /**
     * Searches a single keyword in all books of the bible.
     *
     *
     * @param bibleName : The name of the bible.
     * @param keyword   : The keyword to search for.
     * @return          : A list of items containing the keyword.
     */
    @Synchronized
    fun searchAllBooks(bibleName: String, keyword: String): List<BookItem> {
        ensureBible(bibleName)
        // 성경 구절을 저장하는 아이템 리스트 객체를 생성.
        val items: MutableList<BookItem> = mutableListOf()
        // 예외 처리를 위한 try-catch 문.
        try {
            // 검색어를 사용하여 성경 구절을 가져옵니다.
            val queryContents = dbHelper.searchContents("ALL", keyword)

            // 가져온 데이터가 존재하면 모든 데이터를 순회하며 아이템을 추가합니다.
            if (queryContents.count > 0) {
                while (queryContents.moveToNext()) {
                    val item = BookItem.fromCursor(queryContents)
                    items.add(item)
                }
            }
            queryContents.close()
        } catch (e: SQLException) {
            // SQLException이 발생하면 무시합니다.
        } finally {
            // 성경 구절을 담은 아이템 리스트를 반환합니다.
            return items
        }
    }

    // endregion

    // region Action Methods

    fun updateLastChapterEnd(id: Int, title: String) {
        val database = ContentDatabase.getInstance()
        if (database != null) {
            // Nothing is saved when the database instance is null or no id is found. getBookId
            // needs dbHelper to be set.
            val results = database.getFirstContentId(id, this.getBookId(title))
            results?.let { saveLastChapterEndSummaryId(it.toString()) }
        }
    }

    fun updateLastChapterStart(id: Int, title: String) {
        val database = ContentDatabase.getInstance()

        if (database != null) {
            val results = database.getFirstContentId(id, this.getBookId(title))

            results?.let { saveLastChapterStartSummaryId(it.toString()) }
        }
    }

    fun updateLastQuizId(id: Int, title: String) {
        val database = ContentDatabase.getInstance()
        if (database != null) {
            val results = database.getFirstQuizId(id, this.getBookId(title))
            results?.let { saveLastQuizId(it.toString()) }
        }
    }


    // endregion


    // region Data Persistence

    open fun ensureBible(bibleName: String) {
        val libraryName = AppSettings3.showTogetherIndex.libraryName(bibleName)
        // bibleName must already be set, or !! throws NullPointerException. A matching library
        // name means the current database is kept.
        if (libraryName.contentEquals(this.bibleName!!)) return
        val bibleId = AppSettings3.showTogetherIndex.bibleId(bibleName)
        // Runs even when no saved name is available. In that case the database helper is left
        // unchanged.
        setBibleId(bibleId)
        getSavedBibleName()?.let {
            setBibleName(it)
            // The helper is opened for the name returned by getSavedBibleName, not for the
            // argument.
            setDbHelper(BibleDatabase(it, 1))
            // Book progress is keyed by position, which differs between Bibles.
            ReadingProgress.loadBookProgress()
        }
    }

    abstract fun getSavedBibleName(): String?

    abstract fun getDefaultBibleName(): String

    abstract fun setBibleId(bibleId: Int)

    // endregion

    // region UI Flow Methods


    fun loadDefaultItems(bibleName: String) {
        // 기본 위치의 성경 구절들을 불러옵니다.
        val libraryName = AppSettings3.showTogetherIndex.libraryName(bibleName)
        val limit = AppSettings.verseCount
        val defaultBook = DefaultPosition
        loadItemsByTitle(
            defaultBook.chapter(),
            defaultBook.verse(),
            defaultBook.bookTitle(libraryName),
            limit
        )
    }

    @Synchronized
    open fun loadCurrentItems(bibleName: String): List<BookItem> {
        ensureBible(bibleName)
        val limit = AppSettings.verseCount
        if (currentItems.size != 0) {
            try {
                // The start position is read before loadItemsByIds clears currentItems. Because
                // that method returns from finally, this catch only sees exceptions raised outside
                // its try. The book is found by its title: book ids differ between Bibles.
                loadItemsByIds(
                    getBookId(currentItems[0].bookTitle),
                    currentItems[0].chapter,
                    currentItems[0].verse,
                    limit
                )
            } catch (e: Exception) {
                loadItemsByTitle(
                    ReadingProgress.chapter2,
                    ReadingProgress.getVerse(),
                    ReadingProgress.bookTitle2,
                    limit
                )
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else loadItemsByTitle(
            ReadingProgress.chapter2,
            ReadingProgress.getVerse(),
            ReadingProgress.bookTitle2,
            limit

        )
        // Applies when both the reload and the saved-position load produced nothing.
        if (currentItems.size == 0)
            loadDefaultItems(bibleName)
        return currentItems
    }


    /**
     * 성경 구절을 가져오는 함수입니다.
     *
     * @return 성경 구절을 담은 아이템 리스트입니다.
     */
    @Synchronized
    open fun getOrLoadItems(): List<BookItem> {
        // 한 번에 읽을 개수를 읽어옵니다.
        val limit = AppSettings.verseCount
        // 기존에 저장된 성경 데이터를 가져옵니다.
        if (currentItems.size == 0) {
            // loadInitialItems returns currentItems itself, so this assignment keeps the same
            // list.
            currentItems = loadInitialItems()
        } else if (currentItems.size != limit) {
            // 읽을 개수가 달라지면 다시 읽어옵니다.
            val startChapter = currentItems[0].chapter
            val startVerse = currentItems[0].verse
            val title = currentItems[0].bookTitle
            // A page shorter than the limit, such as the final verses of a book, is reloaded on
            // every call.
            loadItemsByTitle(startChapter, startVerse, title, limit)
        }
        return currentItems
    }

    @Synchronized
    fun randomChapterItems(): List<BookItem> {
        val limit = AppSettings.verseCount
        // nextInt needs a positive bound, so the first last-verse id must be at least 2. For
        // example, an id of 1000 gives a start id from 0 to 998. An empty book list throws on [0].
        val id = Random().nextInt(getAllBookItems()[0].getId() - 1)
        Logger.debug("gmllldus", "limit   ::  "+ limit +" id  ::  "+ id)
        loadItemsByLimit(limit, id)
        return currentItems
    }

    /**
     * 저장된 읽기 위치에서 성경 구절들을 불러오는 함수입니다.
     *
     * @return 성경 구절을 담은 아이템 리스트입니다.
     */
    @Synchronized
    fun loadInitialItems(): MutableList<BookItem> {
        // 다시 읽을 위치를 읽어옵니다.
        val startChapter = ReadingProgress.chapter2
        val startVerse = ReadingProgress.getVerse()
        val title = ReadingProgress.bookTitle2
        val defaultBibleName = getDefaultBibleName()
        // Switches to the default bible before reading, so the saved position is looked up there.
        ensureBible(defaultBibleName)
        // 한 번에 읽을 개수를 읽어옵니다.
        val limit = AppSettings.verseCount
        // 해당 위치가 유효하면 그 위치부터 읽고, 아니면 기본 위치부터 읽습니다.
        if (startChapter > 0 && startVerse > 0 && title.isNotEmpty()) {
            loadItemsByTitle(startChapter, startVerse, title, limit)
        } else {
            loadDefaultItems(defaultBibleName)
        }
        return currentItems
    }

    @Synchronized
    fun goToNextItems(): MutableList<BookItem> {
        // hasNextItems fills nextItems as a side effect. The copy below depends on that refill.
        if (hasNextItems()) {
            currentItems.clear()
            currentItems.addAll(nextItems)
            return currentItems
        } else {
            throw NoSuchElementException()
        }
    }

    @Synchronized
    fun goToPreviousItems(): MutableList<BookItem> {
        // hasPreviousItems fills previousItems as a side effect. The copy below depends on that
        // refill.
        if (hasPreviousItems()) {
            currentItems.clear()
            currentItems.addAll(previousItems)
            return currentItems
        } else {
            throw NoSuchElementException()
        }
    }
    // endregion


    // region Compute Next & Previous

    /**
     * 마지막 위치 다음이 더 읽을 내용(들)이 존재하는지 여부를 반환하는 함수입니다.
     *
     * @return 더 읽을 내용(들)이 존재하는 경우 true를, 그 외의 경우 false를 반환합니다.
     */
    fun hasNextItems(): Boolean {
        // currentItems must not be empty, or the last-item lookup throws.
        nextItems.clear()
        val limit = AppSettings.verseCount
        // 마지막 아이템을 기준으로 다음 아이템을 읽어옵니다.
        val lastItem = currentItems[currentItems.size -1]

            val cursor = dbHelper.getVersesAfter(
                lastItem.id,
                limit
            )
            if (cursor.count > 0) {
                cursor.moveToFirst()
                // Only the chapter of the first row after lastItem is kept. For example, with
                // limit 20, if the rows are 15 verses of chapter 4 and then 5 of chapter 5,
                // nextItems gets the 15.
                val targetChapter = BookItem.fromCursor(cursor).chapter
                while (true) {
                    val nextItem = BookItem.fromCursor(cursor)
                    if (targetChapter == nextItem.chapter) nextItems.add(nextItem)
                    if (!cursor.moveToNext()) break
                }
            }
            cursor.close()
        // 더 읽을 내용(들)이 존재하는지 여부를 반환합니다.
        return nextItems.size != 0
    }

    /**
     * 첫 위치 이전에 더 읽을 내용(들)이 존재하는지 여부를 반환하는 함수입니다.
     *
     * @return 더 읽을 내용(들)이 존재하는 경우 true를, 그 외의 경우 false를 반환합니다.
     */
    fun hasPreviousItems(): Boolean {
        // currentItems must not be empty, or the first-item lookup throws.
        previousItems.clear()
        val limit = AppSettings.verseCount
        // 첫 번째 아이템 이전의 아이템을 읽어옵니다.
        val firstItem = currentItems[0]

            val cursor = dbHelper.getVersesBefore(
                firstItem.id,
                limit
            )
            if (cursor.count > 0) {
                cursor.moveToLast()
                // The target chapter comes from the last row. For example, if the rows span
                // chapters 2 and 3 and the last row is in chapter 3, only chapter 3 rows are kept.
                val targetChapter = BookItem.fromCursor(cursor).chapter
                cursor.moveToFirst()
                while (true) {
                    val nextItem = BookItem.fromCursor(cursor)
                    if (targetChapter == nextItem.chapter) previousItems.add(nextItem)
                    if (!cursor.moveToNext()) break
                }
            }
            cursor.close()
        // 더 읽을 내용(들)이 존재하는지 여부를 반환합니다.
        return previousItems.size != 0
    }

    fun existsChapter(startChapter: Int, endChapter: Int, bookTitle: String): Boolean {
        val limit = AppSettings.verseCount
        // For example, limit 20 and endChapter 5 give 24.
        val targetChapter = limit - 1 + endChapter
        return dbHelper.isLastVerse(
            startChapter,
            targetChapter,
            bookTitle
        )
    }

    /**
     * Returns the last row of the first chapter after the current page, or null when nothing
     * follows. currentItems must not be empty.
     */
    fun findLastChapterItem(): BookItem? {
        val limit = AppSettings.verseCount
        // 마지막 아이템 이후의 아이템을 읽어옵니다.
        val lastItem = currentItems[currentItems.size - 1]
        val cursor = dbHelper.getVersesAfter(lastItem.id, limit)
        val results: MutableList<BookItem> = mutableListOf()
        if (cursor.count > 0) {
            cursor.moveToFirst()
            val targetItem = BookItem.fromCursor(cursor)
            val targetChapter = targetItem.chapter
            while (true) {
                val nextItem = BookItem.fromCursor(cursor)
                if (targetChapter == nextItem.chapter) {
                    results.add(nextItem)
                }
                if (!cursor.moveToNext()) {
                    break
                }
            }
        }
        cursor.close()
        return if (results.isEmpty()) null else results.last()
    }

    // endregion


    // region Get Findings

    // 주어진 id와 이름에 해당하는 첫 번째 책을 찾습니다.
    @Synchronized
    fun findBook(id: Int, startChapter: Int, bookName: String): Book? {
        // Same query as findItem, mapped to a Book instead of a BookItem.
        var item: Book? = null
        // 예외 처리를 위한 try-catch 문.
        try {
            // 책 이름으로 첫 번째 아이템을 찾습니다.
            val queryFirstVerse = dbHelper.getFirstVerseIn(id, startChapter, bookName)
            if (queryFirstVerse.count > 0) {
                queryFirstVerse.moveToFirst()
                item = Book.fromCursor(queryFirstVerse)
            }
            queryFirstVerse.close()
        } catch (e: SQLException) {
            // SQLException이 발생하면 무시합니다.
        } finally {
            // 찾은 아이템을 반환합니다.
            return item
        }
    }


    @Synchronized
    fun findItem(id: Int, startChapter: Int, bookName: String): BookItem? {
        var item: BookItem? = null
        // 예외 처리를 위한 try-catch 문.
        try {
            // 책 이름으로 첫 번째 아이템을 찾습니다.
            val queryFirstVerse = dbHelper.getFirstVerseIn(id, startChapter, bookName)
            if (queryFirstVerse.count > 0) {
                queryFirstVerse.moveToFirst()
                item = BookItem.fromCursor(queryFirstVerse)
            }
            queryFirstVerse.close()
        } catch (e: SQLException) {
            // SQLException이 발생하면 무시합니다.
        } finally {
            // 찾은 아이템을 반환합니다.
            return item
        }
    }

    // 주어진 id에 해당하는 첫 번째 아이템을 찾습니다.
    @Synchronized
    fun findItemById(id: Int): BookItem? {
        var item: BookItem? = null

        // 예외 처리를 위한 try-catch 문.
        try {
            // SQLException prints a stack trace. Any other Throwable is dropped silently. Both
            // cases return null.
            try {
                // id를 사용하여 아이템을 찾습니다.

                    val queryFirstVerse = dbHelper.getVerseById(id)

                if (queryFirstVerse.count > 0) {
                    queryFirstVerse.moveToFirst()
                    item = BookItem.fromCursor(queryFirstVerse)
                }
                queryFirstVerse.close()
            } catch (e: SQLException) {
                // SQLException 발생 시 StackTrace를 출력합니다.
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            // 그 외의 예외는 무시합니다.
        } finally {
            // 찾은 아이템을 반환합니다.
            return item
        }
    }

    @SuppressLint("Range")
    @Synchronized
    fun getMaxVerse(bookTitle: String, chapter: Int): Int {
        var number = 0
        try {
            val cursor: Cursor = dbHelper.getMaxVerse(bookTitle, chapter)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                // The finally return discards any exception, including a missing max_verse column.
                // The result stays 0 in that case, or when no row matches.
                number = cursor.getInt(
                    cursor.getColumnIndex("max_verse")
                )
            }
            cursor.close()
        } catch (e: SQLException) {
        } finally {
            return number
        }
    }

    @Synchronized
    open fun getBookId(bookTitle: String): Int {
        return dbHelper.getBookId(bookTitle)
    }

    /**
     * 전체 책을 가져오는 함수입니다.
     *
     * @return 전체 책을 담은 아이템 리스트입니다.
     */
    @Synchronized
    fun getAllBooks(): List<Book> {
        // 결과를 반환할 아이템 리스트 객체를 생성합니다.
        val results: MutableList<Book> = mutableListOf()

        // 예외 처리를 위한 try-catch 문입니다.
        try {
            // 모든 책 데이터를 가져옵니다.
            val cursor = dbHelper.getBooks()

            // 가져온 데이터가 존재한다면, 모든 데이터를 순회하면서 아이템에 추가합니다.
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val book = Book.fromCursor(cursor)
                    results.add(book)
                }
            }

            // 커서 객체를 닫습니다.
            cursor.close()
        } catch (e: SQLException) {
            // SQLException이 발생하면 무시합니다.
        } finally {
            // 결과를 반환합니다.
            return results
        }
    }

    /**
     * 각 책의 마지막 절을 가져오는 함수입니다.
     *
     * @return 마지막 절들을 담은 아이템 리스트입니다.
     */
    @Synchronized
    fun getAllBookItems(): MutableList<BookItem> {
        // 한 절들을 읽어올 아이템 리스트 객체를 생성합니다.
        val queryLastItems: MutableList<BookItem> = mutableListOf()
        // 예외 처리를 위한 try-catch 문입니다.
        try {

                // 마지막 절들을 가져옵니다.
                val query = dbHelper.getLastVerse()
                // 가져온 데이터가 존재하면, 모든 데이터를 순회하면서 아이템에 추가합니다.
                if (query.count > 0) {
                    // 모든 성경 구절을 순회하면서 아이템에 추가합니다.
                    while (query.moveToNext()) {
                        val item = BookItem.fromCursor(query)
                        queryLastItems.add(item)
                        Logger.debug("gmls", "book   ::  "+ item.id)
                    }

                }
                query.close()

        } catch (e: SQLException) {
            // SQLException이 발생하면 무시합니다.
        } finally {
            // 성경 구절의 마지막 절을 담은 아이템 리스트를 반환합니다.
            return queryLastItems
        }
    }

    /**
     * 책 이름을 가져오는 함수입니다.
     *
     * @param id 성경의 책 ID
     * @return 책 이름
     */
    @Synchronized
    open fun getBookName(id: String): String? {
        // 데이터베이스에서 책 이름을 가져옵니다.
        return dbHelper.getBookTitle(id)
    }

    // 주어진 위치에 해당하는 첫 번째 아이템을 찾습니다.
    @Synchronized
    open fun findFirstItem(startChapter: Int, startVerse: Int, bookTitle: String): BookItem? {
        return try {
            // Replaces currentItems with this one-verse load. If nothing starts at that position,
            // the fallback to previous verses applies, so the result may come before the requested
            // verse. It is null when no verse is found at all.
            loadItemsByTitle(startChapter, startVerse, bookTitle, 1)[0]
        } catch (e: Exception) {
            null
        }
    }


    // 저장된 마지막 챕터 끝 요약 id를 반환합니다.
    fun getLastChapterEndSummaryId(): String? {
        return Numbers.getString(
            "LAST_CHAPTER_END_SUMMARY_ID",
            null
        )
    }

    // 저장된 마지막 챕터 시작 요약 id를 반환합니다.
    fun getLastChapterStartSummaryId(): String? {
        return Numbers.getString(
            "LAST_CHAPTER_START_SUMMARY_ID",
            null
        )
    }
    // 저장된 마지막 퀴즈 id를 반환합니다.
    fun getLastQuizId(): String? {
        return Numbers.getString(
            "LAST_QUIZ_ID",
            null
        )
    }



    // 현재 성경의 데이터베이스 핸들러를 반환합니다.
    fun getDbHelper(): BibleDatabase {
        return dbHelper
    }

    // 현재 성경의 아이템 리스트를 반환합니다.
    fun getCurrentItems(): MutableList<BookItem> {
        return currentItems
    }

    // 모든 책 아이템의 키를 반환합니다.
    fun getAllBooksKey(): String {
        return allBooksKey
    }


    // endregion

    // region Setter Methods

    // 현재 성경의 데이터베이스 핸들러를 설정합니다.
    fun setDbHelper(dbHelper: BibleDatabase) {
        this.dbHelper = dbHelper
    }

    // 현재 성경의 이름을 설정합니다.
    fun setBibleName(bibleName: String) {
        this.bibleName = bibleName
    }

    // 현재 성경의 아이템 리스트를 설정합니다.
    fun setCurrentItems(currentItems: MutableList<BookItem>) {
        // The given list becomes the one that later loads clear and refill.
        this.currentItems = currentItems
    }

    // 마지막 챕터 끝 요약 id를 저장하거나, null이면 삭제합니다.
    fun saveLastChapterEndSummaryId(lastItemId: String?) {
        // Removing the key makes getLastChapterEndSummaryId return its default of null.
        if (lastItemId == null) {
            Numbers.remove("LAST_CHAPTER_END_SUMMARY_ID")
            } else {
            Numbers.putString(
                "LAST_CHAPTER_END_SUMMARY_ID",
                lastItemId
            )
        }
    }
    // 마지막 챕터 시작 요약 id를 저장하거나, null이면 삭제합니다.
    fun saveLastChapterStartSummaryId(lastItemId: String?) {
        if (lastItemId == null) {
            Numbers.remove("LAST_CHAPTER_START_SUMMARY_ID")
        } else {
            Numbers.putString(
                "LAST_CHAPTER_START_SUMMARY_ID",
                lastItemId
            )
        }
    }
    // 마지막 퀴즈 id를 저장하거나, null이면 삭제합니다.
    fun saveLastQuizId(lastItemId: String?) {
        if (lastItemId == null) {
            Numbers.remove("LAST_QUIZ_ID")
        } else {
            Numbers.putString(
                "LAST_QUIZ_ID",
                lastItemId
            )
        }
    }

    // endregion
}
