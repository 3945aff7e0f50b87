/*
 * Keeps app settings in a SQLite table named setting, one row per key, each with a text value
 * column and an integer boolean column that callers read through raw cursors. createTable builds
 * the table, seeds default rows and then overwrites some of them with values read from PrefsStore.
 * Writes update by key and insert a new row when nothing matched, except updateOffAppSelection,
 * which only updates. Every method except insertDefaults is synchronized on the DAO instance.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.util.Locale

class SettingDao(private val helper: UserDBHelper) {

    @Synchronized
    fun createTable(db: SQLiteDatabase) {
        val c = SettingColumns.Columns
        // The key column has no unique constraint, so one row per key is kept only by the
        // update-then-insert writes below; boolean_value defaults to 0, so a row inserted with
        // only a text value reads as false.
        db.execSQL("CREATE TABLE setting ( " +
                "${c.idColumn} INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "${c.keyColumn} TEXT, ${c.valueColumn} TEXT, ${c.booleanValueColumn} INTEGER DEFAULT 0 );")
        insertDefaults(db)
        // Defaults must be seeded before migrateVersion2 because the migration issues only
        // updates; against an empty table every migrated value would match no row and be lost.
        migrateVersion2(db)
    }

    fun insertDefaults(database: SQLiteDatabase) {
        //defaults
        var values = ContentValues()
        val c = SettingColumns.Columns
        values.put(c.keyColumn, "key_off_app")
        values.put(c.valueColumn, "0")
        database.insert("setting", null, values)

        // The same ContentValues is reused and both of its entries are replaced, so this row gets
        // key key_off_app_Timestamp with value 0 and nothing carried over.
        values.put(c.keyColumn, "key_off_app_Timestamp")
        values.put(c.valueColumn, "0")
        database.insert("setting", null, values)

        // A fresh ContentValues keeps the previous text value out of this boolean row; reusing the
        // old one would also write 0 into the value column.
        values = ContentValues()
        values.put(c.keyColumn, "key_off_for_alarm")
        values.put(c.booleanValueColumn, 0)
        database.insert("setting", null, values)

        values = ContentValues()
        values.put(c.keyColumn, "key_off_for_alarm_time_interval")
        values.put(c.valueColumn, "07:00~08:00")
        database.insert("setting", null, values)

        values = ContentValues()
        values.put(c.keyColumn, "key_display_order")
        values.put(c.valueColumn, "planned")
        database.insert("setting", null, values)

        values = ContentValues()
        values.put(c.keyColumn, "key_unlock_word")
        // contains with ignoreCase false is case-sensitive, so only a package name holding the
        // lowercase substring gets the first unlock word.
        if (AppSettings3.getPackageName().contains("quickquran", false))
            values.put(c.valueColumn, "Pray")
        else values.put(c.valueColumn, "amen")
        database.insert("setting", null, values)

        values = ContentValues()
        values.put(c.keyColumn, "key_theme_type")
        values.put(c.valueColumn, AppSettings3.defaultConfig().themeType())
        database.insert("setting", null, values)

        //폰트사이즈
        values = ContentValues()
        values.put(c.keyColumn, "key_content_size")
        values.put(c.valueColumn, AppSettings3.defaultConfig().contentSize())
        database.insert("setting", null, values)

        values = ContentValues()
        values.put(c.keyColumn, "key_content_bold")
        // A Boolean is bound as 1 or 0, so true lands as 1 in the INTEGER column.
        values.put(c.booleanValueColumn, true)
        database.insert("setting", null, values)

        values = ContentValues()
        values.put(c.keyColumn, "key_verse_count")
        // The value column has TEXT affinity, so SQLite stores this integer as the text 1, and the
        // -1 below as the text -1.
        values.put(c.valueColumn, 1)
        database.insert("setting", null, values)

        //key_show_together
        values = ContentValues()
        values.put(c.keyColumn, "key_show_together")
        values.put(c.valueColumn, -1)
        database.insert("setting", null, values)

        values = ContentValues()
        values.put(c.keyColumn, "key_show_progress")
        values.put(c.booleanValueColumn, 0)
        database.insert("setting", null, values)

        values = ContentValues()
        values.put(c.keyColumn, "key_button_swap")
        values.put(c.booleanValueColumn, 0)
        database.insert("setting", null, values)

        values = ContentValues()
        values.put(c.keyColumn, "key_ok_button_next")
        values.put(c.booleanValueColumn, true)
        database.insert("setting", null, values)

    }

    /**
     * Returns an open cursor over the key and boolean_value columns of every row with this key;
     * the cursor is empty when the key is missing, and the caller must close it.
     */
    @Synchronized
    fun queryBooleanValue(key: String): Cursor {
        val db = helper.readableDatabase
        val smt = String.format(Locale.US, "SELECT ${SettingColumns.Columns.keyColumn}, ${SettingColumns.Columns.booleanValueColumn} FROM setting WHERE ${SettingColumns.Columns.keyColumn} = ? ")
        val cu = db.rawQuery(smt, arrayOf(key))
        return cu
    }

    /**
     * Works like queryBooleanValue but selects the text value column; after seeding,
     * key_display_order yields one row with value planned.
     */
    @Synchronized
    fun queryValue(key: String): Cursor {
        val db = helper.readableDatabase
        val smt = String.format(Locale.US, "SELECT ${SettingColumns.Columns.keyColumn}, ${SettingColumns.Columns.valueColumn} FROM setting WHERE ${SettingColumns.Columns.keyColumn} = ? ")
        val cu = db.rawQuery(smt, arrayOf(key))
        return cu
    }

    @Synchronized
    fun updateBooleanValue(key: String, value: Boolean) {
        val db = helper.readableDatabase
        val values = ContentValues()
        val c = SettingColumns.Columns
        values.put(c.booleanValueColumn, value)
        var affectedCount = db.update("setting", values, "${c.keyColumn} = ?", arrayOf(key))
        // No row matched, so the key is added to the same values and a new row is inserted; for
        // example updateBooleanValue("x", true) on an unseen key creates key x, boolean_value 1,
        // value null.
        if (affectedCount == 0) {
            values.put(c.keyColumn, key)
            db.insert("setting", null, values)
        }
    }

    /**
     * Updates both off-app rows without inserting, so missing rows stay missing; the second put
     * replaces the value entry, so the timestamp row receives expireTime.
     */
    @Synchronized
    fun updateOffAppSelection(selectedKey: String, expireTime: String) {
        val db = helper.readableDatabase
        val values = ContentValues()
        val c = SettingColumns.Columns

        values.put(c.valueColumn, selectedKey)
        db.update("setting", values, "${c.keyColumn} = ?", arrayOf("key_off_app"))

        values.put(c.valueColumn, expireTime)
        db.update("setting", values, "${c.keyColumn} = ?", arrayOf("key_off_app_Timestamp"))
    }

    @Synchronized
    fun updateValue(key: String, value: String) {
        val db = helper.readableDatabase
        val values = ContentValues()
        val c = SettingColumns.Columns

        values.put(c.valueColumn, value)
        val affectedCount = db.update("setting", values,"${c.keyColumn} = ?", arrayOf(key))

        if(affectedCount == 0) {
            values.put(c.keyColumn, key)
            db.insert("setting", null, values)
        }
    }

    @Synchronized
    fun migrateVersion2(db: SQLiteDatabase) {
        Logger.log("Setting upgradeVer2()")
        try {
            var values = ContentValues()
            // key_off_app  : text
            var turnOffCondition: String
            val legacyOffApp = PrefsStore.getOffApp()
            // Legacy off-app codes map to new ones: per10min becomes repeat_10, -1 becomes today,
            // and any unmatched code becomes 0.
            turnOffCondition = when {
                legacyOffApp.contentEquals("per10min") -> {
                    "repeat_10"
                }
                legacyOffApp.contentEquals("per30min") -> {
                    "repeat_30"
                }
                legacyOffApp.contentEquals("per60min") -> {
                    "repeat_30"
                }
                legacyOffApp.contentEquals("-1") -> {
                    "today"
                }
                else -> "0"
            }
            val c = SettingColumns.Columns
            values.put(c.valueColumn, turnOffCondition)
            db.update("setting", values, "${c.keyColumn} = 'key_off_app'", null)
            // key_off_app_Timestamp   : text
            values.put(c.valueColumn, PrefsStore.getOffAppTime())
            db.update("setting", values, "${c.keyColumn} = 'key_off_app_Timestamp'", null)
            // key_display_order  : text
            var displayOrder = PrefsStore.getDisplayOrder()
            // A value equal to the seeded default is skipped because the row already holds it;
            // content size 23 and verse count 1 below follow the same pattern.
            if (!displayOrder.contentEquals("planned")) {
                values = ContentValues()
                values.put(c.valueColumn, displayOrder)
                db.update("setting", values, "${c.keyColumn} = 'key_display_order'", null)
            }
            // key_content_size  : text
            var fontSize = PrefsStore.getContentSize()
            if (!fontSize.contentEquals("23")) {
                values = ContentValues()
                values.put(c.valueColumn, fontSize)
                db.update("setting", values, "${c.keyColumn} = 'key_content_size'", null)
            }
            // key_content_bold  : boolean
            values = ContentValues()
            // Booleans are written unconditionally, replacing the seeded value even when it
            // already matches.
            values.put(c.booleanValueColumn, PrefsStore.isContentBold())
            db.update("setting", values, "${c.keyColumn} = 'key_content_bold'", null)
            // key_verse_count : text
            val verseCount = PrefsStore.getVerseCount()
            if (!verseCount.contentEquals("1")) {
                values = ContentValues()
                values.put(c.valueColumn, verseCount)
                db.update("setting", values, "${c.keyColumn} = 'key_verse_count'", null)
            }
            // key_show_together  : text
            val legacyVolume = PrefsStore.getShowTogether() //key_show_together
            // The legacy value is located by its position in the showTogetherIndex list; the row
            // stores that index, not the name.
            val legacyIndex = AppSettings3.showTogetherIndex.getBibleList().indexOf(legacyVolume)
            val defaultIndex = AppSettings3.defaultConfig().showTogetherIndex()
            // The row keeps its default when the legacy value equals the sentinel string checked
            // here or sits at the default index.
            if (!legacyVolume .contentEquals("없음") && legacyIndex != defaultIndex) { // 기본 등록 값 제외
                val booknumTogether  = AppSettings3.showTogetherIndex.getBibleList().indexOf(PrefsStore.getShowTogether())
                // indexOf yields -1 when the legacy value is not in the list, and in that case
                // nothing is written.
                if(booknumTogether  >= 0){
                    values = ContentValues()
                    values.put(c.valueColumn, booknumTogether)
                    db.update("setting", values, "${c.keyColumn} = 'key_show_together'", null)
                 }
            }
            // key_show_progress : boolean
            values = ContentValues()
            values.put(c.booleanValueColumn, PrefsStore.isShowProgress()) //key_show_progress
            db.update("setting", values, "${c.keyColumn} = 'key_show_progress'", null)
            // key_button_swap  : boolean
            values = ContentValues()
            values.put(c.booleanValueColumn, PrefsStore.isButtonSwap())  //key_button_swap
            db.update("setting", values, "${c.keyColumn} = 'key_button_swap'", null)
        }
        catch (e: Exception){
            // Any exception ends the migration at the failing step, leaving later keys at their
            // defaults; it is printed, not rethrown, so createTable still returns normally.
            e.printStackTrace()
        }

    }

    /**
     * Column names shared by the DDL, queries and ContentValues; the companion is named Columns,
     * hence the SettingColumns.Columns references.
     */
    interface SettingColumns {
        companion object Columns {
            val idColumn = "_id"
            val keyColumn = "key"
            val valueColumn = "value"
            val booleanValueColumn = "boolean_value"
        }
    }
}
