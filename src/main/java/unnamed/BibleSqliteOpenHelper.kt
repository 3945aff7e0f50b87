package unnamed

/**
 * The helper of one Bible's database file (e.g. bible_1036.db), copied from the app's files.
 */
open class BibleSqliteOpenHelper(dbName: String, dbVer: Int) :
    BaseDatabaseHelper(AppContextProvider.getAppContext(), dbName, null, dbVer)
