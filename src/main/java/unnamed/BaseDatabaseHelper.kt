package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * A read-mostly database shipped prebuilt: before the first open, and again when the version
 * changes, the file is copied into the app's databases folder from a download in filesDir or from
 * assets/databases, either as it is or as "<name>.zip".
 */
open class BaseDatabaseHelper(
    private val context: Context,
    private val name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {

    init {
        val target = context.getDatabasePath(name)
        if (!target.exists() || storedVersion(target) < version) copyDatabase(target)
    }

    private fun storedVersion(file: File): Int =
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { it.version }

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The file is replaced in init, before it is opened, when its version is older.
    }

    private fun copyDatabase(target: File) {
        target.parentFile?.mkdirs()
        val (input, zipped) = open(name)?.let { it to false } ?: (open("$name.zip") ?: return) to true
        input.use { stream ->
            val source = if (zipped) ZipInputStream(stream).also { it.nextEntry } else stream
            target.outputStream().use { source.copyTo(it) }
        }
    }

    private fun open(fileName: String): InputStream? {
        val downloaded = File(context.filesDir, fileName)
        if (downloaded.exists()) return downloaded.inputStream()
        return try {
            context.assets.open("databases/$fileName")
        } catch (e: java.io.IOException) {
            null
        }
    }
}
