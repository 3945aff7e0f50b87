package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reading state rows of the progress table, one kind per row: the saved position ('progress'),
 * the favorites-mode state ('edit_levels'), the started flag, a flag, and the read counters
 * ('today_count' per day, 'total_count').
 */
class ProgressDao(private val helper: UserDBHelper) {

    fun createTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT NOT NULL, " +
                "data1, data2, data3, data4, data5, update_at INTEGER);")
    }

    fun count(): Int = helper.readableDatabase.rawQuery("SELECT * FROM $TABLE", null).use { it.count }

    /**
     * Empties the reading history: the saved position, list state and counters. The started flag
     * stays, so the app still opens on its home screen.
     */
    fun migrate(db: SQLiteDatabase) {
        db.delete(TABLE, "kind <> ?", arrayOf("started"))
    }

    private fun query(kind: String, extra: String = "", vararg args: String): Cursor =
        helper.readableDatabase.rawQuery("SELECT * FROM $TABLE WHERE kind = ? $extra ORDER BY _id", arrayOf(kind, *args))

    fun queryProgressInfo(): Cursor = query("progress")

    fun queryEditLevels(): Cursor = query("edit_levels")

    fun queryStarted(): Cursor = query("started")

    fun queryVisit(): Cursor = query("visit")

    fun queryTodayCount(): Cursor = query("today_count", "AND data2 = ?", day(0))

    fun queryTodayCountSummary(): Cursor = query("today_count", "AND data2 = ?", day(-1))

    fun queryTotalCount(): Cursor = query("total_count")

    fun saveProgress(type: Int, chapter: Int, verse: Int, title: String, index: Int) =
        replace("progress", chapter, verse, title, index, type)

    /** The favorites-mode state; its type becomes the current mode, which the 'progress' row holds (data5). */
    fun saveEditLevels(type: Int, levels: String, listIndex: Int) {
        replace("edit_levels", type, levels, listIndex)
        helper.writableDatabase.update(TABLE, ContentValues().apply { put("data5", type.toString()) }, "kind = ?", arrayOf("progress"))
    }

    fun setStarted(flag: Int) = replace("started", 0, flag)

    fun setFlag(flag: Int) = replace("flag", flag)

    /** Adds n read verses to today's count. */
    fun clearLevel(n: Int) {
        val today = day(0)
        val current = queryTodayCount().use { if (it.moveToLast()) it.getInt(it.getColumnIndexOrThrow("data1")) else 0 }
        helper.writableDatabase.delete(TABLE, "kind = ? AND data2 = ?", arrayOf("today_count", today))
        insert("today_count", current + n, today)
    }

    /** Adds n read verses to the total count. */
    fun clearEditedLevel(n: Int) {
        val current = queryTotalCount().use { if (it.moveToLast()) it.getInt(it.getColumnIndexOrThrow("data1")) else 0 }
        replace("total_count", current + n)
    }

    private fun replace(kind: String, vararg data: Any) {
        helper.writableDatabase.delete(TABLE, "kind = ?", arrayOf(kind))
        insert(kind, *data)
    }

    private fun insert(kind: String, vararg data: Any) {
        val values = ContentValues()
        values.put("kind", kind)
        data.forEachIndexed { i, value -> values.put("data${i + 1}", value.toString()) }
        values.put("update_at", System.currentTimeMillis())
        helper.writableDatabase.insert(TABLE, null, values)
    }

    private fun day(offset: Int): String =
        SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(System.currentTimeMillis() + offset * 86_400_000L))

    companion object {
        const val TABLE = "progress"
    }
}
