/*
 * Opens the single user database through SQLiteOpenHelper at version 1 and fronts its DAOs. The
 * four DAO fields all share this helper, onCreate builds each table and seeds the categories, and
 * the prayer methods pass straight through to the category DAO. getInstance creates the helper
 * lazily under a lock, so every caller gets the same one.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import lib.bible.pray.PrayActivity
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The user database (settings, favorites, reading progress, prayer categories), one per app.
 */
class UserDBHelper private constructor() :
    SQLiteOpenHelper(AppContextProvider.getAppContext(), "user.db", null, 1) {

    val settingDao = SettingDao(this)
    val bookDao = BookDao(this)
    val progressDao = ProgressDao(this)
    val categoryDao = CategoryDao(this)

    /**
     * SQLiteOpenHelper calls this when user.db does not exist yet; the category table must be
     * created before resetCategories writes into it.
     */
    override fun onCreate(db: SQLiteDatabase) {
        settingDao.createTable(db)
        EditedItemsDao(this).createTable(db)
        bookDao.createTable(db)
        progressDao.createTable(db)
        categoryDao.createTable(db)
        ContentDatabase.getDefaultInstance()
        categoryDao.resetCategories(db)
    }

    /**
     * Any version change only resyncs the categories; no table is altered or dropped.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        categoryDao.syncCategories(db)
    }

    /** Starts the reading state over: progress and per-book progress tables are emptied. */
    fun reset() {
        val db = writableDatabase
        // Null where-clauses delete every row; only these two tables are emptied, and the setting
        // and category tables keep their rows.
        db.delete(BookDao.TABLE, null, null)
        db.delete(ProgressDao.TABLE, null, null)
    }

    /**
     * True when at least one category is of the quiz type and has enable == 1; any other enable
     * value counts as off.
     */
    val isQuizEnabled: Boolean
        get() = categoryDao.getAllCategories().any { it.type == PrayActivity.getTypeQuiz() && it.enable == 1 }

    /**
     * A missing category 152 gives null, which is not equal to 1, so the answer is false.
     */
    val isPraySummaryEnabled: Boolean
        get() = categoryDao.getCategory("152")?.enable == 1

    val dailyPrays: LinkedHashMap<Int, ArrayList<DailyPray>>
        get() = categoryDao.getCategoriesByGroup()

    fun isPrayDone(categoryCode: String): Boolean = categoryDao.isReadToday(categoryCode)

    fun getCurrentPray(categoryCode: String): PrayCheckData? = categoryDao.getCategory(categoryCode)

    fun getPrayData(): List<PrayCheckData> = categoryDao.getAllCategoriesSorted()

    /**
     * The flag is written first, then the key is logged as an analytics event, even when the flag
     * did not change.
     */
    fun setPrayCount(categoryCode: Int, key: String, enable: Int) {
        categoryDao.setEnabled(categoryCode, enable)
        Analytics.logEvent(key)
    }

    fun setPrayTime(categoryCode: Int, time: String) = categoryDao.setUserSettingById(categoryCode, time)

    fun updatePrayDone(categoryCode: String, contentId: String, millis: Long) =
        categoryDao.updateReadState(categoryCode, contentId, millis)

    fun updateEmotionPrayDone(categoryCode: String, contentIndex: String, millis: Long) =
        categoryDao.updateReadIndex(categoryCode, contentIndex, millis)

    companion object {
        private var instance: UserDBHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): UserDBHelper = instance ?: UserDBHelper().also { instance = it }
    }
}
