/*
 * Stores marked verses in the SQLite table edited through a UserDBHelper, keyed by level, book
 * title, chapter and verse. createTable builds the table and its update_at index, then copies
 * favorites from the bookmark store into it at level Limits.maxCount. Writes go through
 * upsertEditedItem and the delete methods, and reads return raw cursors that the caller must
 * close. Every public method is synchronized on the DAO instance, so calls on one instance do not
 * interleave. Mode and Limits hold constants that other code compares against, such as the mode
 * check in ContentNavigator.subscribeMove.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import lib.bible.data.BookItem
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class EditedItemsDao(private val mHelper : UserDBHelper) {

    @Synchronized fun upsertEditedItem(level: Int, bookItem : BookItem) {
        val db = mHelper.writableDatabase;
        // The same one-element array serves both the SELECT and the UPDATE, since each has exactly
        // one placeholder, for book_title; level, chapter and verse are formatted into the SQL.
        val titleArgs = arrayOf("${bookItem.bookTitle}")
        val query = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d AND %s = " +
                "? AND %s = '%s' AND %s = '%s' LIMIT 1",
            "edited",  Columns.levelColumn, level,
            Columns.bookTitleColumn, Columns.chapterColumn, bookItem.chapter,
            Columns.verseColumn, bookItem.verse);

        val cursor = db.rawQuery(query, titleArgs)

        // With no matching row, a full row is inserted with the current bible name. Otherwise only
        // content and update time change, because level is the value that was just matched.
        if(cursor.count == 0) {
            val values = ContentValues()
            values.put(Columns.levelColumn, level )
            values.put(Columns.bookTitleColumn, bookItem.bookTitle)
            values.put(Columns.chapterColumn, bookItem.chapter)
            values.put(Columns.verseColumn, bookItem.verse)
            values.put(Columns.contentColumn, bookItem.contents)
            values.put(Columns.bibleNameColumn, AppSettings3.readingState.bibleName)
            values.put(Columns.updateAtColumn, System.currentTimeMillis())
            db.insert("edited", null, values)
        }else{
            val values = ContentValues()
            values.put(Columns.levelColumn, level )
            values.put(Columns.contentColumn, bookItem.contents)
            values.put(Columns.updateAtColumn, System.currentTimeMillis())

            db.update("edited", values, "${Columns.levelColumn} = $level" + " AND " + "${Columns.bookTitleColumn} = ? " + " AND ${Columns.chapterColumn} = '${bookItem.chapter}' " + "AND ${Columns.verseColumn} = '${bookItem.verse}' ", titleArgs ) ;
        }
        // The cursor is used only for its count and is closed after the write.
        cursor.close();
    }


    @Synchronized fun createTable(db: SQLiteDatabase){
        // Works on the database passed in, not on mHelper's.
        db.execSQL("CREATE TABLE edited ( "+
                "${Columns.idColumn} INTEGER PRIMARY KEY AUTOINCREMENT," +
                "${Columns.levelColumn} INTEGER, ${Columns.bookTitleColumn} TEXT, " +
                "${Columns.chapterColumn} INTEGER, ${Columns.verseColumn} INTEGER, " +
                "${Columns.contentColumn} TEXT, ${Columns.bibleNameColumn} TEXT, " +
                "${Columns.updateAtColumn} INTEGER );")
        db.execSQL("CREATE INDEX index_edited_items_update_at on edited(update_at)");
        // Migration runs last and catches its own exceptions, so createTable returns normally once
        // the table and index exist.
        migrateFavorites(db);
    }

    @Synchronized fun deleteByLevelAndId(level : Int, id : Int):Int{
        val db = mHelper.writableDatabase;
        val table = "edited";
        // Returns the number of rows deleted, which is 0 when no row has that level and id.
        return db.delete(table, "${Columns.levelColumn} = $level" + " AND " + "${Columns.idColumn} = '$id' ", null) ;
    }

    @Synchronized fun deleteByKey(level : Int, chapter : Int, verse : Int, bookTitle : String):Int{
        val db = mHelper.writableDatabase;
        val table = "edited";
        return db.delete(table, "${Columns.levelColumn} = $level" + " AND " + "${Columns.bookTitleColumn} = ? " + " AND ${Columns.chapterColumn} = '$chapter' " + "AND ${Columns.verseColumn} = '$verse' ", arrayOf(bookTitle)) ;
    }

    @Synchronized fun deleteByLevel(level : Int):Int{
        val db = mHelper.writableDatabase;
        val table = "edited";
        // Removes every item at one level, with the level bound as a string argument.
        val whereClause = "${Columns.levelColumn} = ?";
        val whereArgs = arrayOf(level.toString());
        return db.delete(table, whereClause, whereArgs);
    }

    @Synchronized fun queryByLevel(level : Int): Cursor {
        val db = mHelper.readableDatabase;
        // Oldest first by update_at, and since upsertEditedItem refreshes update_at on every
        // write, an updated item moves to the end.
        val query = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d " + " ORDER BY " +
                "${Columns.updateAtColumn} ASC",
            "edited",  Columns.levelColumn, level);

        return db.rawQuery(query, null)
    }

    @Synchronized fun queryRandomByLevel(level : Int): Cursor {
        val db = mHelper.readableDatabase;
        // The cursor holds at most one random row at the level and is empty when the level has
        // none.
        val query = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d " + " ORDER BY " +
                "RANDOM() LIMIT 1",
            "edited",  Columns.levelColumn, level);

        return db.rawQuery(query, null)
    }

    @Synchronized fun queryByKey(level : Int, chapter : Int, verse : Int, bookTitle : String): Cursor {
        val db = mHelper.readableDatabase;
        // Uses the same key match as the lookup in upsertEditedItem, to read a single item.
        val query = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d AND %s = " +
                "? AND %s = '%s' AND %s = '%s' LIMIT 1",
            "edited",  Columns.levelColumn, level,
            Columns.bookTitleColumn, Columns.chapterColumn, chapter,
            Columns.verseColumn, verse);
        return db.rawQuery(query, arrayOf(bookTitle))
    }

    @Synchronized fun queryByLevelAndId(level : Int, id : Int):Cursor{
        val db = mHelper.readableDatabase;
        val query = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d AND %s = '%d' LIMIT 1",
            "edited", Columns.levelColumn, level, Columns.idColumn, id);
        return db.rawQuery(query, null);
    }

    interface Mode {
        companion object {
            /**
             * ContentNavigator takes its data-source path when ReadingProgress.getCurrentType()
             * equals firstMode.
             */
            val firstMode = 0
            val secondMode = 1
        }
    }

    interface Limits {
        companion object {
            /**
             * Also used as the level for migrated favorites.
             */
            val maxCount = 5
        }
    }

    /**
     * Column names shared by the CREATE statement, queries and ContentValues. The index in
     * createTable spells update_at literally, so renaming updateAtColumn means changing that
     * string too.
     */
    interface Columns {
        companion object {
            val idColumn = "_id"
            val levelColumn = "level"
            val bookTitleColumn = "book_title"
            val chapterColumn = "chapter"
            val verseColumn = "verse"
            val contentColumn = "content"
            val bibleNameColumn = "bible_name"
            val updateAtColumn = "update_at"
        }
    }

    @Synchronized fun migrateFavorites(db: SQLiteDatabase){
        Logger.info("EditedItems upgradeVer2()");
        try {
            // Reads the bookmark named favorite and its items ordered by position, and inserts
            // each one as a row at level Limits.maxCount with a fresh update time.
            val bookmarkStore = BookmarkStore(AppContextProvider.getAppContext());
            val favoriteBookmark =bookmarkStore.findBookmark("favorite");
            if(favoriteBookmark != null){
                val items : JSONArray = bookmarkStore.getBookmarkItem(favoriteBookmark.getInt("id"),"position");
                Logger.info("upgradeVer6() Favorite count : " + items.length())
                val count = items.length();
                if(count > 0){
                    // The do-while starts at -1 and runs exactly count times: with count 3 it
                    // reads indices 0, 1 and 2, then stops because 3 < 3 is false. The count > 0
                    // guard keeps getJSONObject(0) from running on an empty array.
                    var index = -1;
                    do{
                        index += 1;
                        val item : JSONObject = items.getJSONObject(index);
                        val bibleFileName = item.optString("db_name")

                        // Resolve the bible name whose first file matches the stored database file
                        val map = AppSettings3.readingState.bibleFiles;
                        var bibleName = ""
                        // There is no break, so when several bibles share that first file the last
                        // matching entry wins, and with no match the name stays empty.
                        for(entry in map.entries){
                            if(bibleFileName.contentEquals(entry.value[0])){
                                bibleName = entry.key
                            }
                        }
                        val values = ContentValues()
                        values.put(Columns.levelColumn, Limits.maxCount )
                        values.put(Columns.bookTitleColumn, item.optString("title"))
                        values.put(Columns.chapterColumn, item.optString("chapter"))
                        values.put(Columns.verseColumn, item.optString("verse"))
                        values.put(Columns.contentColumn, item.optString("contents"))
                        values.put(Columns.bibleNameColumn, bibleName)
                        values.put(Columns.updateAtColumn, System.currentTimeMillis())
                        db.insert("edited", null, values)
                    }while(index+1 < count);
                }
            }
        }catch(e: Exception){
            // Any failure, such as a missing key in getInt or getJSONObject, is printed and
            // dropped, and rows inserted before it remain.
            e.printStackTrace();
        }
    }

}
