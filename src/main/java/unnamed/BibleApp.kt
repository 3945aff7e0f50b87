package unnamed

import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import lib.bible.data.Book
import lib.bible.data.BookItem

/**
 * The application: the Bible data every screen reads.
 */
class BibleApp : AppContext(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The Firebase libraries (remote config, messaging, analytics) need their default app.
        FirebaseApp.initializeApp(this)
    }

    /** WorkManager (the lock service's restart job) starts on demand with the default settings. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Reloads the page at the saved position, after the progress was reset. */
    fun refreshAll() {
        dataSource.clearCurrentItems()
        dataSource.getOrLoadItems()
    }

    companion object {
        private lateinit var instance: BibleApp

        @JvmStatic
        fun getInstance(): BibleApp = instance

        /** The data source of the Bible being read. */
        @JvmStatic
        val dataSource: BibleDataSource
            get() = BibleSourceFactory.current

        @JvmStatic
        fun getBooks(): List<Book> = dataSource.getAllBooks()

        /** The names shown for the books in the Quran's lists: here, the books' titles. */
        fun getQuranBookTitles(): List<String> = getBooks().map { it.title }

        /** The verses on the current page. */
        fun getItemList(): List<BookItem> = dataSource.getOrLoadItems()

        /** The verses of the next page; throws NoSuchElementException at the end of the Bible. */
        fun getBookItems(): List<BookItem> = dataSource.goToNextItems()

        @JvmStatic
        fun getBookName(bookId: Int): String = dataSource.getBookName(bookId.toString()) ?: ""

        fun getQuranTitle(chapter: Int): String = getBookName(chapter)

        /**
         * Points the app's data at the newly chosen Bible type: its Bible list, Bible database and
         * content database.
         */
        fun fromAssetToR() {
            AppSettings3.resetBibles()
            BibleSourceFactory.reset()
            ContentDatabase.setInstance(null)
        }
    }
}
