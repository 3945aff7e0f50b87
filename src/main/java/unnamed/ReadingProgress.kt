/*
 * Keeps one shared, in-memory copy of reading progress backed by the user database: per-book
 * positions keyed by book id, the current chapter, verse, book title, primary index, type, edit
 * levels and list index, plus a started flag. The init block loads the started flag, the progress
 * rows, all book rows and the visit row before any member is used. Most getters treat zero, empty
 * or negative as not loaded and call loadProgressInfo2 first. saveProgress and saveEditLevels
 * write through to progressDao, then reload, so the cache ends up holding what the database
 * stored.
 */
package unnamed

import lib.bible.data.Book
import lib.bible.data.BookPos
import unnamed.EditedItemsDao.Mode
import java.util.HashMap

@Suppress("unused")
object ReadingProgress {
    /**
     * Shared helper obtained once on first access; every query below goes through its bookDao or
     * progressDao.
     */
    private val db: UserDBHelper = UserDBHelper.getInstance()

    /**
     * Book id to last stored position, rebuilt whole by loadBookProgress and patched one entry at
     * a time by updateBookProgress.
     */
    private var bookProgressMap: MutableMap<Int, BookPos> = mutableMapOf()
    private var bookTitle: String = ""
    private var editLevels: String = ""

    /**
     * Zero and -1 act as not-loaded markers that make the matching getter call loadProgressInfo2.
     */
    private var chapter = 0
    private var verse = 0
    private var primaryBibleIndex = -1
    private var currentType = -1
    private var listIndex = -1

    private var started = false

    init {
        loadStarted()
        loadProgressInfo2()
        loadBookProgress()
        loadVisitInfo()
    }

    /**
     * Writes first, then reads the stored row back for the book's position so the cached BookPos
     * matches the database; with no row the cache is left as it was.
     */
    fun updateBookProgress(book: Book, passageId: Int, chapterNo: Int, totalChapterNo: Int, verse: Int) {
        db.bookDao.updateBookProgress(book, passageId, chapterNo, totalChapterNo, verse)
        val c = db.bookDao.queryBook(book.position)
        if (c.count > 0) {
            c.moveToFirst()
            val bPos = BookPos.fromCursor(c)
            val bookId = bPos.bookId
            bookProgressMap[bookId] = bPos
        }
        c.close()
    }

    /**
     * Clears the stored levels for the count taken from AppSettings.verseCount; refreshBible does
     * the same for a count the caller gives.
     */
    fun refreshCurrentBible() {
        val n = AppSettings.verseCount
        db.progressDao.clearLevel(n)
        db.progressDao.clearEditedLevel(n)
    }
    fun refreshBible(n: Int) {
        db.progressDao.clearLevel(n)
        db.progressDao.clearEditedLevel(n)
    }
    val allBookProgress: Map<Int, BookPos>
        get() {
            // An empty map counts as not loaded, so with no book rows every access queries the
            // database again.
            if (bookProgressMap.size == 0) {
                loadBookProgress()
            }
            return bookProgressMap
        }

    val bookTitle2: String
        get() {
            // The title is always taken from the bible set first, so loadProgressInfo2 runs only
            // when that title is empty and then supplies the progress row's title, or the same
            // bible-set title when there is no row.
            bookTitle = AppSettings3.instance.bibleSet.currentBookTitle!!
            Logger.log("gmkkkkus", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! getBookTitle()  $bookTitle")
            if (bookTitle.isEmpty()) {
                loadProgressInfo2()
            }
            return bookTitle
        }

    val chapter2: Int
        get() {
            Logger.log("gmkdus", "getChapter()  $chapter")
            // A missing progress row sets chapter to 1, but a stored chapter of 0 makes every call
            // reload.
            if (chapter == 0) {
                loadProgressInfo2()
            }
            return chapter
        }
    fun getVerse(): Int {
        if (verse == 0) {
            loadProgressInfo2()
        }
        return verse
    }

    val primaryBibleIndex2: Int
        get() {
            Logger.log("gmkdus", "getPrimaryBibleIndex()  $primaryBibleIndex")
            if (primaryBibleIndex < 0) {
                loadProgressInfo2()
            }
            return primaryBibleIndex
        }
    fun isStarted(): Boolean {
        return started
    }
    fun loadVisitInfo() {
        var c = db.progressDao.queryVisit()
        if (c.count > 0) {
            c.moveToFirst()
            c.getInt(c.getColumnIndex("data1"))
            c.getInt(c.getColumnIndex("data2"))
        }
        c.close()
    }
    fun loadBookProgress() {
        // Assigns a new map instead of clearing, so a map handed out earlier by allBookProgress
        // keeps its old entries; rows sharing a book id leave the last one.
        bookProgressMap = HashMap()
        val c = db.bookDao.queryAll()
        while (c.moveToNext()) {
            val bPos = BookPos.fromCursor(c)
            val bookId = bPos.bookId
            bookProgressMap[bookId] = bPos
        }
        c.close()
    }
    fun getCurrentType(): Int {
        // If even the progress row gives a negative type, firstMode becomes the default.
        if (currentType < 0) {
            loadProgressInfo2()
            if (currentType < 0) {
                currentType = Mode.firstMode
            }
        }
        // Falls back to the first mode when the second mode has no books.
        if (currentType == Mode.secondMode) {
            val books = BibleRepository.getBookList()
            if (books.size == 0) {
                currentType = Mode.firstMode
            }
        }
        return currentType
    }
    fun getEditLevels(): String {
        // editLevels stays empty when there is no edit-levels row, so each call then queries
        // again.
        if (editLevels.isEmpty()) {
            loadProgressInfo2()
        }
        return editLevels
    }
    fun getListIndex(): Int {
        // listIndex likewise stays -1 without an edit-levels row.
        if (listIndex < 0) loadProgressInfo2()
        return listIndex
    }
    /**
     * With no progress row the fields fall back to firstMode, chapter 1, verse 1, the bible set's
     * current title and index 0; the second query updates edit levels and list index only when it
     * returns a row.
     */
    fun loadProgressInfo2() {
        var loadBookTitle: String?
        val as3 = AppSettings3.instance
        loadBookTitle = as3.bibleSet.currentBookTitle!!
        Logger.log("gmkkkkus", " AppManager.getBibleSet().getCurrentBookTitle()!!   $loadBookTitle")
        val c = db.progressDao.queryProgressInfo()
        if (c.count > 0) {
            c.moveToFirst()
            currentType = c.getInt(c.getColumnIndex("data5")) //mCurrentType
            chapter = c.getInt(c.getColumnIndex("data1")) //mChapter
            verse = c.getInt(c.getColumnIndex("data2")) //mVerse
            bookTitle = c.getString(c.getColumnIndex("data3")) //mBookTitle
            primaryBibleIndex = c.getInt(c.getColumnIndex("data4")) //mPrimaryBibleIndex
            Logger.log(
                "gmkkkkus",
                "mCurrentType   $currentType   mChapter   $chapter   mVerse   $verse   mBookTitle    $bookTitle    mPrimaryBibleIndex   $primaryBibleIndex"
            )
        } else {
            Logger.log("gmkkkkus", "loadProgressInfo() null")
            currentType = Mode.firstMode
            chapter = 1
            verse = 1
            bookTitle = as3.bibleSet.currentBookTitle!!
            Logger.log("gmkkkkus", "loadProgressInfo() null  $bookTitle")
            primaryBibleIndex = 0
        }
        c.close()
        val c2 = db.progressDao.queryEditLevels()
        if (c2.count > 0) {
            c2.moveToFirst()
            editLevels = c2.getString(c2.getColumnIndex("data2")) //editLevels
            listIndex = c2.getInt(c2.getColumnIndex("data3")) //listIndex
        }
        c2.close()
    }
    fun loadStarted() {
        // started turns true only when data2 of the first row is positive; a zero flag never sets
        // it back to false.
        val c = db.progressDao.queryStarted()
        if (c.count > 0) {
            c.moveToFirst()
            c.getInt(c.getColumnIndex("data1"))
            val flag = c.getInt(c.getColumnIndex("data2"))
            if (flag > 0) started = true
        }
        c.close()
    }
    val todayCount: String
        get() {
            val c = db.progressDao.queryTodayCount()
            // Starts at "0" so an empty result still gives a count; with several rows the loop
            // keeps the last row's data1.
            var str = "0"
            if (c.count > 0) {
                while (c.moveToNext()) {
                    str = c.getString(c.getColumnIndex("data1"))
                }
            }
            c.close()
            return str
        }
    val totalCount: String
        get() {
            // Same pattern as todayCount: "0" by default, otherwise the last row's data1.
            val c = db.progressDao.queryTotalCount()
            var str = "0"
            if (c.count > 0) {
                while (c.moveToNext()) {
                    str = c.getString(c.getColumnIndex("data1"))
                }
            }
            c.close()
            return str
        }
    val todayCountSummary: String
        get() {
            val c = db.progressDao.queryTodayCountSummary()
            var str = "0"
            if (c.count > 0) {
                while (c.moveToNext()) {
                    str = c.getString(c.getColumnIndex("data1"))
                }
            }
            c.close()
            return str
        }

    /**
     * Locks the same object as the block in clearProgressData, so reset and clear cannot
     * interleave; the caches are cleared before db.reset runs.
     */
    @Synchronized
    fun resetProgress() {
        Logger.log("reset")

        clearProgressData()
        db.reset()
    }

    fun clearProgressData() {
        synchronized(this) {
            // The map is cleared only when book rows exist; progress rows lead to
            // progressDao.migrate on the writable database, a reload of the cached fields and an
            // app-wide refresh.
            val c = db.bookDao.count()
            if (c > 0) {
                bookProgressMap.clear()
            }
            val c2 = db.progressDao.count()
            if (c2 > 0) {
                val wDB = db.writableDatabase
                db.progressDao.migrate(wDB)
                loadProgressInfo2()
                BibleApp.getInstance().refreshAll()
            }
        }
    }
    /**
     * Updates only the cache; a later loadProgressInfo2 that finds an edit-levels row replaces it,
     * while saveEditLevels with a negative index writes it.
     */
    fun setListIndex(index: Int) {
        listIndex = index
    }
    fun setFlagValue(flag: Boolean) {
        db.progressDao.setFlag(if (flag) 1 else 0)
    }
    fun saveProgress(chap: Int, ver: Int, bookTitle: String, bIndex: Int) {
        Logger.log("gmkdus", "chapter   $chap   verse   $ver   bookTitle   $bookTitle  primaryBibleIndex   $bIndex")
        // A chapter or verse of 0 or less, an empty title or a negative index keeps the cached
        // value, so saveProgress(0, 5, "", -1) changes only the verse to 5 and rewrites the rest
        // unchanged; the row is stored under firstMode.
        if (chap > 0) chapter = chap
        if (ver > 0) verse = ver
        if (!bookTitle.isEmpty()) this.bookTitle = bookTitle
        if (bIndex >= 0) primaryBibleIndex = bIndex
        db.progressDao.saveProgress(Mode.firstMode, chapter, verse, this.bookTitle, primaryBibleIndex)
        loadProgressInfo2()
    }
    fun saveEditLevels(levels: String, listIndex: Int) {
        Logger.log("gmkdus", "editLevels   $levels   listIndex   $listIndex")
        // The same keep-if-unset rule applies: an empty levels string or negative index keeps the
        // cache, and the row is stored under secondMode.
        if (!levels.isEmpty()) editLevels = levels
        if (listIndex >= 0) this.listIndex = listIndex
        db.progressDao.saveEditLevels(Mode.secondMode, editLevels, this.listIndex)
        loadProgressInfo2()
    }
    fun setStarted(k: Boolean) {
        // Sets the cache and the database together, unlike loadStarted, which can only turn the
        // flag on.
        started = k
        db.progressDao.setStarted(if (k) 1 else 0)
    }
}
