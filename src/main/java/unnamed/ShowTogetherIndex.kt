package unnamed

import java.io.File

/**
 * The list of Bibles of the chosen type: codes (e.g. "LSG"), per code its info
 * [fileName, path, typeCode, firstBookName, description, fullName, version], and per language
 * code its database file. BibleRemoteConfig fills it.
 */
abstract class ShowTogetherIndex {
    private val bookNames = mutableListOf<String>()
    private val bibleCodes = mutableListOf<String>()
    private val bibleInfoMap = mutableMapOf<String, List<String>>()
    private val databaseMap = mutableMapOf<Int, List<String>>()
    private var currentPath = ""
    private var currentTypeCode = ""

    /** This app shows Bibles, never Quran translations, and one Bible at a time. */
    val bibleType = 1
    val quranType = 2
    val currentType = bibleType

    init {
        loadBookNames()
    }

    open fun loadBookNames() {}

    open fun fetchBibleList() {}

    open fun applyQuizBaseValue() {}

    fun bookNames(): MutableList<String> = bookNames

    fun bibleCodes(): MutableList<String> = bibleCodes

    fun bibleInfoMap(): MutableMap<String, List<String>> = bibleInfoMap

    fun databaseMap(): MutableMap<Int, List<String>> = databaseMap

    fun setCurrentPath(path: String) {
        currentPath = path
    }

    /** Where Bible files that are not shipped are downloaded from. */
    fun defaultPath(): String = "https://cdn.example/bible/databases/"

    fun setCurrentTypeCode(typeCode: String) {
        currentTypeCode = typeCode
    }

    fun primaryTypeCode(): String = "chr"

    fun secondaryTypeCode(): String = "cck"

    fun load() = fetchBibleList()

    fun getBibleList(): List<String> = bibleCodes

    fun getFullName(code: String): String = bibleInfoMap[code]?.getOrNull(5) ?: code

    fun getDbPath(code: String): String = bibleInfoMap[code]?.let { it[1] + it[0] } ?: ""

    fun getIconPath(code: String): String = ""

    fun getLangCode(code: String): String = "fr"

    fun getPrimaryIndex(): Int = ReadingProgress.primaryBibleIndex2

    /** The database file of a Bible, e.g. "bible_1036.db" for "LSG" (shipped as "bible_1036.db.zip"). */
    fun libraryName(code: String): String = File(getDbPath(code)).name.removeSuffix(".zip")

    fun bibleId(code: String): Int = bibleCodes.indexOf(code)
}
