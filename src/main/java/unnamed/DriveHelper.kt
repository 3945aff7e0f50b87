package unnamed

import android.content.Context
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Backs up the user database ("user.db": settings, favorites, reading progress) to the signed-in
 * user's Google Drive and restores it. Every call blocks on the network: run it off the main
 * thread. Failures are logged and reported as false / null, never thrown.
 */
class DriveHelper(private val context: Context, private val drive: Drive) {
    private val dbFile: java.io.File
        get() = context.getDatabasePath(BACKUP_NAME)

    /** Uploads the database, replacing the earlier backup, and stores the time as "backup_date". */
    fun uploadBackup(): Boolean {
        return try {
            val content = FileContent(MIME_TYPE, dbFile)
            val fileId = findBackupFileId()
            if (fileId == null) {
                drive.files().create(File().setName(BACKUP_NAME), content).setFields("id").execute()
            } else {
                drive.files().update(fileId, null, content).execute()
            }
            Numbers.putString("backup_date", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date()))
            true
        } catch (e: Exception) {
            Logger.debug(TAG, "uploadBackup failed: $e")
            false
        }
    }

    /** The id of the backup file on Drive, or null when there is none (or Drive can't be reached). */
    fun findBackupFileId(): String? {
        return try {
            drive.files().list()
                .setSpaces("drive")
                .setQ("name = '$BACKUP_NAME' and trashed = false")
                .setFields("files(id)")
                .execute().files?.firstOrNull()?.id
        } catch (e: Exception) {
            Logger.debug(TAG, "findBackupFileId failed: $e")
            null
        }
    }

    /** Replaces the local database by the backup; the next query reopens it. */
    fun downloadBackup(fileId: String) {
        try {
            val temp = java.io.File(dbFile.path + ".download")
            FileOutputStream(temp).use { drive.files().get(fileId).executeMediaAndDownloadTo(it) }
            UserDBHelper.getInstance().close()
            temp.copyTo(dbFile, overwrite = true)
            temp.delete()
        } catch (e: Exception) {
            Logger.debug(TAG, "downloadBackup failed: $e")
        }
    }

    /** Makes the first backup from the current data. */
    fun createBackupFile() {
        uploadBackup()
    }

    companion object {
        private const val TAG = "DriveHelper"
        const val BACKUP_NAME = "user.db"
        private const val MIME_TYPE = "application/x-sqlite3"
    }
}
