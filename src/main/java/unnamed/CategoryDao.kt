/*
 * Keeps the pray_category table that tracks each prayer category's settings and reading progress.
 * It creates and seeds the table from ContentDatabase categories. syncCategories merges later
 * category lists into existing rows, using getCategoryValues and updateUserSetting. Read methods
 * map rows into PrayCheckData, and the update methods record the last content index ("current")
 * and read time ("read_date" in epoch millis). isReadToday and getCategoriesByGroup compare
 * read_date with day windows and reminder times to decide what is due. Methods that take an
 * SQLiteDatabase work on the caller's handle; the rest open one through dbHelper.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import lib.bible.pray.PrayActivity
import lib.bible.tutorial.BibleSelectActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.Locale

class CategoryDao(var dbHelper: UserDBHelper) {



    /**
     * Returns true when read_date falls in the day's window, 05:00 to the next day's 02:00. For
     * example, a call at 14:00 checks against today 05:00 through tomorrow 02:00, and a call at
     * 00:30 against yesterday 05:00 through today 02:00. A missing row makes getLong
     * throw; the catch turns that into false.
     */
    @Synchronized fun isReadToday(categoryCode: String): Boolean {
        try {

            val format         = SimpleDateFormat("yyyy-MM-dd")
            val format2        = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


            val SELECT_SQL  = "SELECT read_date FROM pray_category WHERE category_code=?;"
            // use closes the cursor on every exit, including the early returns inside the block.
            dbHelper.readableDatabase.rawQuery( SELECT_SQL, arrayOf(categoryCode))?.use {
                it.moveToFirst()

                val readDate = it.getLong(0)
                // A read_date of 0 or less counts as never read, so no window check is done.
                if (readDate <= 0) return false

                val nowM = Date(System.currentTimeMillis())
                var calendar = Calendar.getInstance()
                calendar.time = nowM
                // Before 05:00 the window is the one that began at 05:00 the day before.
                if (calendar.get(Calendar.HOUR_OF_DAY) < 5) calendar.add(Calendar.DAY_OF_MONTH, -1)
                val dayStart = calendar.time
                // The window ends on the day after dayStart. A call at 03:00 gives yesterday 05:00
                // through today 02:00, so a read at 02:30 today falls outside it.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                val temp = calendar.time

                // The date-only format drops the time of day from dayStart and temp, so both
                // bounds get fixed clock times.
                var startDate    = format.format(dayStart) + " " + "05:00:00"
                var endDate    = format.format(temp) + " " + "02:00:00"

                // read_date is formatted with the same pattern as the bounds, so isWithinWindow
                // compares three strings of one shape.
                if( TimeWindowUtil.isWithinWindow(startDate, endDate, format2.format(Date(readDate))) ) {
                    return true
                }
            }
        } catch (e : java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    @Synchronized fun createTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE \"pray_category\" ( \"type\" INTEGER, \"group_code\" INTEGER, \"subject_code\" INTEGER, \"category_code\" INTEGER, \"category_index\" INTEGER, \"category_name\" TEXT, \"ver\" INTEGER, \"enable\" INTEGER, \"default_time\" TEXT, \"fix_date\" INTEGER DEFAULT 1, \"current\" INTEGER,  \"read_date\" UNSIGNED INTEGER,\n\t\"user_setting\"\tTEXT );")

        // Seeds the new table on the same handle, before any reader can see it empty.
        resetCategories(db)
    }

    @Synchronized fun deleteAll() : Int {
        // With an empty where clause, no WHERE is added, so every row is removed. The count is
        // logged and returned.
        val deleteCount = dbHelper.writableDatabase.delete("pray_category", "", null)
        Logger.log("deleteCount :  $deleteCount")
        return deleteCount
    }

    /**
     * Returns column name to string value for the first row with this code. syncCategories treats
     * an empty map as "no row yet". With no row, each getString throws and is caught, so the map
     * stays empty. This method is not synchronized and uses the caller's handle.
     */
    fun getCategoryValues(db: SQLiteDatabase, categoryCode: String) : Hashtable<String, String> {

        val SELECT_SQL = "SELECT * FROM pray_category WHERE category_code=?"
        var cursor = db.rawQuery( SELECT_SQL, arrayOf(categoryCode))

        var values    = Hashtable<String, String>()
        cursor?.let {
            it.moveToFirst()

            // Each column is read in its own try, so one failing column does not stop the rest.
            for (name in it.columnNames) {
                try {
                    val index = it.getColumnIndex(name)
                    if( index >= 0 ) {
                        val t_value = it.getString(index)
                        Logger.log("JDOE_PRAY", "$name :: $t_value")
                        // Hashtable rejects null values, so nulls have to be skipped. Blank
                        // strings are dropped too, so the map only holds non-blank values.
                        if (t_value == null || t_value.isBlank()) {
                            continue
                        }
                        values.put(name, t_value.toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        cursor.close()
        return values
    }

    /**
     * Scans enabled categories in category_index order and returns the first one that is due and
     * has next content, keyed by group_code. The loop breaks after that first addition, or when
     * getNextContent yields null. The map therefore holds at most one group with one DailyPray.
     */
    @Synchronized fun getCategoriesByGroup(): LinkedHashMap<Int, ArrayList<DailyPray>> {
        val db = dbHelper.readableDatabase
        val dailyPrayMap = LinkedHashMap<Int, ArrayList<DailyPray>>()

        val format         = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val dateFormat     = SimpleDateFormat("MM-dd", Locale.ENGLISH)
        val timeFormat     = SimpleDateFormat("HH:mm", Locale.ENGLISH)

        // String.format with no arguments returns the query unchanged.
        val query = String.format("SELECT * FROM pray_category WHERE enable=1 ORDER BY category_index")
        var cursor = db.rawQuery(query, null)

        try {
            while (cursor.moveToNext()) {
                var temp = cursor.getColumnIndexOrThrow("type")
                val type         = cursor.getInt(temp)
                temp = cursor.getColumnIndexOrThrow("group_code")
                val grpCode      = cursor.getInt(temp)
                temp = cursor.getColumnIndexOrThrow("subject_code")
                cursor.getInt(temp)
                temp = cursor.getColumnIndexOrThrow("category_code")
                val cateCode     = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("current")
                // "current" is the last read content index, which getNextContent uses to pick what
                // follows.
                val readed        = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("default_time")
                val def_time     = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("read_date")

                val readDate        = cursor.getLong(temp)

                temp = cursor.getColumnIndexOrThrow("fix_date")
                // A NULL fix_date stays null, which is different from 0.
                var fix_date        = if (cursor.isNull(temp)) null else cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("user_setting")
                val userSetting        = if (cursor.isNull(temp)) null else cursor.getString(temp)

                // Rows of PrayActivity.noneType and the row with code "152" are never returned.
                if (type == PrayActivity.noneType || cateCode == "152") {
                    continue
                }

                var initialization = Calendar.getInstance()
                val t_userSetting = userSetting
                // A non-empty user_setting overrides default_time, and both are parsed as HH:mm.
                // An unparseable or null time throws; the outer catch then ends the whole scan,
                // keeping whatever was collected.
                if (t_userSetting.isNullOrEmpty()) {
                    initialization.timeInMillis = timeFormat.parse(def_time)?.time ?: initialization.timeInMillis

                } else {
                    initialization.timeInMillis =
                        timeFormat.parse(t_userSetting)?.time ?: initialization.timeInMillis
                }
                //오늘로 인식하도록 한다.
                initialization.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
                initialization.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH))
                initialization.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

                // setDateTime is today's reminder time in millis. For example, "07:30" becomes
                // today 07:30 once the date fields are replaced.
                val setDateTime = initialization.timeInMillis

                var dateStr = ""
                val nowTime = Calendar.getInstance()

                // If the reminder has passed, the category is due only if it was read before
                // today's reminder. With a 07:30 reminder, a call at 09:00 skips it if read_date
                // is at or after today 07:30; otherwise dateStr is today.
                if( nowTime.timeInMillis > setDateTime ) {
                    //하루치를 다 읽은건지?
                    if( !(readDate < setDateTime) ) {
                        continue
                    } else {
                        dateStr = format.format(nowTime.time)
                    }
                    //미래.
                } else {
                    //다 읽었는데 또 나타나는건 예외 처리.
                    initialization.add(Calendar.DAY_OF_MONTH, -1)
                    // Before the reminder time, the previous round is checked against yesterday's
                    // reminder. At 06:00 with a 07:30 reminder, a read after yesterday 07:30 skips
                    // the row; otherwise dateStr is yesterday.
                    val compareTime = initialization.timeInMillis
                    if (readDate > compareTime) {
                        continue
                    }else{
                        nowTime.add(Calendar.DAY_OF_MONTH, -1)
                        dateStr = format.format(nowTime.time)
                    }
                }


                var dateToConsider = ""
                if (fix_date != null) {
                    if(fix_date == 1 ) {
                        dateToConsider = dateFormat.format(nowTime.time)
                    }
                }

                // A null ContentDatabase instance also makes nextCData null.
                val nextCData = ContentDatabase.getInstance()?.getNextContent( cateCode , dateToConsider, readed)
                if (nextCData?.isEmpty() == true){
                    continue
                }

                if (nextCData == null) break

                // group refers to the same map that is returned. The entry is appended to an
                // existing group list or starts a new one.
                var group = dailyPrayMap
                if (group.containsKey(grpCode)) {

                    group[grpCode]?.let {
                        it.add(DailyPray(grpCode, dateStr, nextCData))
                    }

                } else {
                    group[grpCode] = arrayListOf(DailyPray(grpCode, dateStr, nextCData))
                }
                break
            }


        } catch (e : java.lang.Exception) {
            // An exception ends the loop silently; the cursor is still closed and the partial map
            // is returned.
            e.printStackTrace()
        }

        cursor.close()
        return dailyPrayMap
    }

    /**
     * Returns the first row for the code, ordered by category_index, or null when no row exists or
     * a column read throws.
     */
    @Synchronized fun getCategory(categoryCode: String): PrayCheckData? {
        val db = dbHelper.readableDatabase
        // String.format with no arguments leaves the text as is; the code is bound through the ?
        // placeholder.
        val query = String.format("SELECT * FROM pray_category where category_code = ? ORDER BY category_index")
        var cursor = db.rawQuery(query, arrayOf(categoryCode))
        var resultCategory : PrayCheckData? = null

        try {
            if( cursor.moveToFirst() ) {

                var temp = cursor.getColumnIndexOrThrow("category_index")
                var idx = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("enable")
                var enable = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("default_time")
                var defaultTime = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("category_name")
                var name = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("category_code")
                var code = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("fix_date")
                var fixDate = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("current")
                var readedIndex = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("subject_code")
                var subject_code = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("group_code")
                var group_code = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("type")
                var type = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("user_setting")
                var userSetting = cursor.getString(temp)

                // The argument order matches the one used in getAllCategories and
                // getAllCategoriesSorted.
                resultCategory =
                    PrayCheckData(code, name, idx, enable, defaultTime,fixDate,readedIndex,subject_code,group_code,type, userSetting)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        cursor.close()

        return resultCategory
    }

    /**
     * Returns every row, disabled ones included, in the order the query yields them. An exception
     * mid-scan returns the rows read so far.
     */
    @Synchronized fun getAllCategories(): ArrayList<PrayCheckData> {

        val db = dbHelper.readableDatabase
        val  list = ArrayList<PrayCheckData>()

        val query = String.format("SELECT * FROM pray_category")
        var cursor = db.rawQuery(query, null)

        try {
            while( cursor.moveToNext() ) {

                var temp = cursor.getColumnIndexOrThrow("category_index")
                var idx = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("enable")
                var enable = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("default_time")
                var defaultTime = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("category_name")
                var name = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("category_code")
                var code = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("fix_date")
                var fixDate = cursor.getInt(temp)


                temp = cursor.getColumnIndexOrThrow("current")
                var readedIndex = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("subject_code")
                var subject_code = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("group_code")
                var group_code = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("type")
                var type = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("user_setting")
                var userSetting = cursor.getString(temp)

                list.add( PrayCheckData(code, name, idx, enable, defaultTime,fixDate,readedIndex,subject_code,group_code,type,userSetting) )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        cursor.close()

        return list
    }

    /**
     * Same row mapping as getAllCategories, ordered by category_index.
     */
    @Synchronized fun getAllCategoriesSorted(): ArrayList<PrayCheckData> {

        val db = dbHelper.readableDatabase
        val  list = ArrayList<PrayCheckData>()

        val query = String.format("SELECT * FROM pray_category ORDER BY category_index")
        var cursor = db.rawQuery(query, null)

        try {
            while (cursor.moveToNext()) {
                var temp = cursor.getColumnIndexOrThrow("category_index")
                var idx = cursor.getInt(temp)
                temp = cursor.getColumnIndexOrThrow("enable")
                var enable = cursor.getInt(temp)
                temp = cursor.getColumnIndexOrThrow("default_time")
                var defaultTime = cursor.getString(temp)
                temp = cursor.getColumnIndexOrThrow("category_name")
                var name = cursor.getString(temp)
                temp = cursor.getColumnIndexOrThrow("category_code")
                var code = cursor.getString(temp)
                temp = cursor.getColumnIndexOrThrow("fix_date")
                var fixDate = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("current")
                var readedIndex = cursor.getString(temp)

                temp = cursor.getColumnIndexOrThrow("subject_code")
                var subject_code = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("group_code")
                var group_code = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("type")
                var type = cursor.getInt(temp)

                temp = cursor.getColumnIndexOrThrow("user_setting")
                var userSetting = cursor.getString(temp)

                list.add(
                    PrayCheckData(
                        code,
                        name,
                        idx,
                        enable,
                        defaultTime,
                        fixDate,
                        readedIndex,
                        subject_code,
                        group_code,
                        type,
                        userSetting
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        cursor.close()

        return list
    }

    /**
     * Fills user_setting only where it is still NULL, so a time already set survives sync. A null
     * value writes nothing.
     */
    @Synchronized fun updateUserSetting(db : SQLiteDatabase, categoryCode: String, value: String?) {
        value?.let {
            var query = "UPDATE pray_category SET user_setting=? WHERE category_code=? AND user_setting IS NULL;"
            db.execSQL(query, arrayOf(it, categoryCode))
        }
    }


    /**
     * The bible-type branch changes only the logging. Both paths insert the same ContentDatabase
     * categories, leaving current, read_date and user_setting unset on new rows.
     */
    @Synchronized fun resetCategories(db : SQLiteDatabase) {

        val cdBase = ContentDatabase.getInstance()
        when {
            Numbers.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE) == BibleSelectActivity.GBIBLE -> {
                Logger.info("reset with : GBIBLE")
            } else -> {
                Logger.info("reset with : Katholic")

                val cursor = db.rawQuery("select * from pray_category", null)
                Logger.log("count : " + cursor.count)
                cursor.close()
            }
        }

        // A null ContentDatabase or a null category list inserts nothing.
        val categories = cdBase?.getCategories()

        categories?.forEach { item ->
            val insert_cc_sql = "INSERT OR IGNORE INTO pray_category " +
                    "(type, group_code, category_code, subject_code, category_index, category_name, ver, enable, fix_date, default_time)" +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);"
            // Each value is read from the item map by column name; a missing key binds null.
            db.execSQL(insert_cc_sql, arrayOf(
                item["type"], item["group_code"], item["category_code"], item["subject_code"],
                item["category_index"], item["category_name"], item["ver"],
                item["enable"], item["fix_date"], item["default_time"]
            ))
        }
    }

    /**
     * For each content category, inserts a row if none exists. Otherwise it updates only the
     * descriptive columns, so enable, fix_date, default_time, current, read_date and user_setting
     * keep their stored values. After either path, an empty user_setting is filled from
     * default_time.
     */
    @Synchronized fun syncCategories(db : SQLiteDatabase) {

        val cdBase = ContentDatabase.getInstance()
        val categories = cdBase?.getCategories()

        categories?.forEach { item ->
            val  cateCode = item["category_code"]!!
            var curCategory = getCategoryValues(db, cateCode)

            // Empty means getCategoryValues found no row with a non-blank value.
            if( curCategory.isEmpty() ) {
                val insert_cc_sql = "INSERT INTO pray_category " +
                            "(type, group_code, category_code, subject_code, category_index, category_name, ver, enable, fix_date, default_time)" +
                            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);"
                db.execSQL(insert_cc_sql, arrayOf(
                    item["type"], item["group_code"], item["category_code"], item["subject_code"],
                    item["category_index"], item["category_name"], item["ver"],
                    item["enable"], item["fix_date"], item["default_time"]
                ))
            } else {
                val update_cc_sql = "UPDATE pray_category " +
                        "SET " +
                        "type=?, " +
                        "group_code=?, " +
                        "subject_code=?, " +
                        "category_index=?, " +
                        "category_name=?, " +
                        "ver=? " +
                        "WHERE category_code=?"
                db.execSQL(update_cc_sql, arrayOf(
                    item["type"], item["group_code"], item["subject_code"],
                    item["category_index"], item["category_name"], item["ver"], item["category_code"]
                ))
            }

            //user_setting이 비어 있으면 default_time 값으로 채운다.
            updateUserSetting(db, cateCode, item["default_time"])
        }
    }

    @Synchronized fun setEnabled(cateCode: Int, enable: Int) {
        val db = dbHelper.readableDatabase
        val values = ContentValues()
        values.put("enable", enable)

        // The integer code is written directly into the where clause, and every row with that code
        // is updated.
        val whereClause = "category_code=$cateCode"
        db.update("pray_category", values, whereClause, null)
    }

    /**
     * Records the content index and the read time in epoch millis. isReadToday and
     * getCategoriesByGroup compare that time with their windows.
     */
    @Synchronized fun updateReadState(cateCode: String, cIndex: String, dateTime : Long) {
        val db = dbHelper.readableDatabase
        val values = ContentValues()
        values.put("current", cIndex)
        values.put("read_date",dateTime)

        val whereClause = "category_code=?"
        db.update("pray_category", values, whereClause, arrayOf(cateCode))
    }

    /**
     * Writes current and read_date for every row matching the code.
     */
    @Synchronized fun updateReadIndex(cateCode: String, cIndex: String, dateTime : Long) {
        val db = dbHelper.readableDatabase
        val values = ContentValues()
        values.put("current", cIndex)
        values.put("read_date",dateTime)

        val whereClause = "category_code=?"
        db.update("pray_category", values, whereClause, arrayOf(cateCode))
    }

    /**
     * Overwrites user_setting even when it is already set, unlike updateUserSetting.
     * getCategoriesByGroup parses this value as HH:mm.
     */
    @Synchronized fun setUserSettingById(cateCode: Int, time: String) {
        val db = dbHelper.readableDatabase
        val values = ContentValues()
        values.put("user_setting", time)

        val whereClause = "category_code=$cateCode"
        db.update("pray_category", values, whereClause, null)
    }
}
