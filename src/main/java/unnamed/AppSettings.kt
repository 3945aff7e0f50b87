/*
 * Keeps the app's user settings in memory as properties of a singleton, each loaded from the
 * settings table through UserDBHelper's settingDao the first time the object is used. Every setter
 * writes the new value to the table first and then updates the cached property, so later reads
 * come from memory; only a few getters go back to the table or substitute a default when the
 * cached value is empty or a sentinel. After the settings, small nested objects expose fixed
 * content-type constants. Helper methods start the lock screen, copy the shown verses, open
 * screens and build a Google Drive client from the last signed-in account.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import android.text.TextUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import lib.bible.DrawOverlayPermissionActivity
import lib.bible.R
import lib.bible.editedlist.FavoriteActivity_
import lib.bible.search.SearchResultPopupActivity_

object AppSettings {

    /**
     * Every property initializer below reads through this helper. Kotlin runs an object's
     * initializers in declaration order, so it must stay declared first; a property placed above
     * it would find it unset at load time.
     */
    private val preferences = UserDBHelper.getInstance()

    /**
     * Stored in the "start~end" form that setAlarmTimeInterval builds. An empty stored value reads
     * back as "07:00~08:00", and that default is cached in the field but not written to the table.
     */
    var alarmTimeInterval: String = readSettingString("key_off_for_alarm_time_interval")
        get() {
            if (TextUtils.isEmpty(field)) {
                field = "07:00~08:00"
            }
            return field
        }
        private set

    var buttonSwap: Boolean = readFlag("key_button_swap")
        private set

    var contentBold: Boolean = readFlag("key_content_bold")
        private set

    /**
     * Parsed with toInt() at load time, so the stored text must be an integer string.
     */
    var contentSize: Int = readSettingString("key_content_size").toInt()
        get() {
            // A cached value of 0 counts as not loaded: the row is queried again and its value
            // cached. The result of moveToFirst isn't checked, so this relies on the key's row
            // existing.
            if (field == 0) {
                val c: Cursor = preferences.settingDao.queryValue("key_content_size")
                c.moveToFirst()
                val selected = c.getString(c.getColumnIndex(SettingDao.SettingColumns.valueColumn))
                field = selected.toInt()
                c.close()
            }
            return field
        }
        private set

    /**
     * The one flag that reads as true when the key has no row; the others read as false.
     */
    var okButtonNext: Boolean = readFlagDefaultTrue("key_ok_button_next")
        private set

    var showProgress: Boolean = readFlag("key_show_progress")
        private set

    /**
     * offAppKey and offAppTimestamp are always written together by setOffApp.
     */
    var offAppKey: String = readSettingString("key_off_app")
        private set

    var offAppTimestamp: String = readSettingString("key_off_app_Timestamp")
        private set

    var offForAlarm: Boolean = readFlag("key_off_for_alarm")
        private set

    var showTogether: Int = readSettingString("key_show_together").toInt()
        get() {
            // Here the sentinel for re-reading the row is -1, not 0 as for contentSize and
            // verseCount.
            if (field == -1) {
                val c: Cursor = preferences.settingDao.queryValue("key_show_together")
                c.moveToFirst()
                val selected = c.getString(c.getColumnIndex(SettingDao.SettingColumns.valueColumn))
                field = selected.toInt()
                c.close()
            }
            return field
        }
        private set

    var displayOrder: String = readSettingString("key_display_order")
        private set

    var themeType: String = readSettingString("key_theme_type")
        private set

    var unlockWord: String = readSettingString("key_unlock_word")
        get() {
            // An empty stored word falls back to "Pray" when the package name contains
            // "quickquran" and to "amen" otherwise. The fallback is cached but not saved.
            if (TextUtils.isEmpty(field)) {
                val appName: String = AppSettings3.getPackageName()
                field =
                    if (appName.contains("quickquran")) "Pray" else "amen"
            }
            return field
        }
        private set

    var verseCount: Int = readSettingString("key_verse_count").toInt()
        get() {
            // Same re-query on 0 as contentSize.
            if (field == 0) {
                val c: Cursor = preferences.settingDao.queryValue("key_verse_count")
                c.moveToFirst()
                val selected = c.getString(c.getColumnIndex(SettingDao.SettingColumns.valueColumn))
                field = selected.toInt()
                c.close()
            }
            return field
        }
        private set

    fun setOffApp(selectedkey: String, expiredTime:String) {
        // One dao call stores both values before both cached fields change.
        preferences.settingDao.updateOffAppSelection(selectedkey, expiredTime)
        offAppKey = selectedkey
        offAppTimestamp = expiredTime
    }

    fun setOffForAlarm(value: Boolean) {
        preferences.settingDao.updateBooleanValue("key_off_for_alarm", value)
        offForAlarm = value
    }

    fun setAlarmTimeInterval(startTime: String, endTime: String) {
        // For example, "06:30" and "07:15" are saved as "06:30~07:15", the same shape as the
        // getter's default.
        val sb = StringBuffer().apply {
            append(startTime)
            append("~")
            append(endTime)
        }
        preferences.settingDao.updateValue("key_off_for_alarm_time_interval", sb.toString())
        alarmTimeInterval = sb.toString()
    }

    fun setDisplayOrder(order: String) {
        preferences.settingDao.updateValue("key_display_order", order)
        displayOrder = order
    }

    /**
     * True only for the exact, case-sensitive text "random".
     */
    val isRandomDisplayOrder: Boolean
        get() = displayOrder.contentEquals("random")

    fun setButtonSwap(value: Boolean) {
        preferences.settingDao.updateBooleanValue("key_button_swap", value)
        buttonSwap = value
    }

    fun setContentBold(value: Boolean) {
        preferences.settingDao.updateBooleanValue("key_content_bold", value)
        contentBold = value
    }

    fun setContentSize(size: Int) {
        preferences.settingDao.updateValue("key_content_size", size.toString())
        contentSize = size
    }

    fun setOkButtonNext(value: Boolean) {
        preferences.settingDao.updateBooleanValue("key_ok_button_next", value)
        okButtonNext = value
    }

    fun setShowProgress(value: Boolean) {
        preferences.settingDao.updateBooleanValue("key_show_progress", value)
        showProgress = value
    }

    fun setShowTogether(countVerse: Int) {
        preferences.settingDao.updateValue("key_show_together", countVerse.toString())
        showTogether = countVerse
    }

    fun setThemeType(id: String) {
        preferences.settingDao.updateValue("key_theme_type", id)
        themeType = id
    }

    fun setUnlockWord(newWord: String, oldWord: String? = "") {
        // With the default empty oldWord, newWord is saved and cached. When oldWord is non-empty,
        // oldWord is what gets saved and cached, and newWord is not used.
        if (TextUtils.isEmpty(oldWord)) {
            preferences.settingDao.updateValue("key_unlock_word", newWord)
            unlockWord = newWord
        } else {
            preferences.settingDao.updateValue("key_unlock_word", oldWord!!)
            unlockWord = oldWord
        }
    }

    fun setVerseCount(numberVerse: Int) {
        preferences.settingDao.updateValue("key_verse_count", numberVerse.toString())
        verseCount = numberVerse
    }

    /**
     * Reads the integer boolean column for the key. Any positive value means true, and a key with
     * no row gives false.
     */
    private fun readFlag(settingName: String): Boolean {
        var value = false
        val c: Cursor = preferences.settingDao.queryBooleanValue(settingName)
        if (c.count > 0) {
            c.moveToFirst()
            val selected = c.getInt(c.getColumnIndex(SettingDao.SettingColumns.booleanValueColumn))
            c.close()
            value = selected > 0
        }
        return value
    }

    private fun readFlagDefaultTrue(settingName: String): Boolean {
        var value = true
        val c: Cursor = preferences.settingDao.queryBooleanValue(settingName)
        if (c.count > 0) {
            c.moveToFirst()
            val selected = c.getInt(c.getColumnIndex(SettingDao.SettingColumns.booleanValueColumn))
            c.close()
            value = selected > 0
        }
        return value
    }

    /**
     * Returns the value column's text, or "" when the key has no row.
     */
    private fun readSettingString(settingName: String): String {
        var value = ""
        val c: Cursor = preferences.settingDao.queryValue(settingName)
        if (c.count > 0) {
            c.moveToFirst()
            value = c.getString(c.getColumnIndex(SettingDao.SettingColumns.valueColumn))
            c.close()
        }
        return value
    }

    /**
     * Constants the shared lock-screen code compares; this app shows the Bible, never the Quran,
     * and unlocks with a word.
     */
    object ContentTypes {
        /**
         * bibleType, bookType and wordUnlockType all equal 1, so comparing against them only tells
         * 1 apart from quranType's 2.
         */
        const val bibleType = 1
        const val bookType = 1
        const val quranType = 2
        const val wordUnlockType = 1
        const val unlockType = wordUnlockType
    }

    val settings = ContentTypes

    /** The lock screen's content type (a Bible, a book, the Quran). */
    object LockScreenConfig {
        /**
         * currentType always reports the Bible type, 1.
         */
        fun currentType() = ContentTypes.bibleType
        fun bookType() = 3
        fun quranType() = ContentTypes.quranType
    }

    fun lockScreenConfig() = LockScreenConfig

    /** This app's identity next to the Quran app's. */
    object Config {
        fun getAppId() = AppSettings3.getPackageName()
        /**
         * The same "quickquran" text that unlockWord's fallback searches for in the package name.
         */
        fun getQuranAppId() = "quickquran"
    }

    fun getConfig() = Config

    object BibleManager {
        fun currentVersion() = ContentTypes.bibleType
        fun quranVersion() = ContentTypes.quranType
    }

    fun bibleManager() = BibleManager

    /** The Bible the lock screen reads, as chosen in the Bible list. */
    object BibleSettings {
        val bibleName: String
            get() = AppSettings3.readingState.bibleName
    }

    fun getBibleSettings() = BibleSettings

    /** The lock screen can show over other apps once the user allowed it. */
    fun isLockScreenEnabled(): Boolean = Settings.canDrawOverlays(AppContextProvider.getAppContext())

    /**
     * Starts the lock screen: first, where Android asks for it, the user allows the app to show
     * over other apps (the answer comes back through AppSettings3.onOverlayPermissionResult).
     */
    fun startLockScreen(activity: Activity) {
        // Showing over other apps needs the overlay permission. Without it, the permission screen
        // is opened with request code 10002 instead of starting the service.
        if (isLockScreenEnabled()) {
            startLockScreenService()
        } else {
            activity.startActivity(Intent(activity, DrawOverlayPermissionActivity::class.java).putExtra("request_code", 10002))
        }
    }

    /** Starts the lock-screen service, which waits for the screen to go off. */
    fun startLockScreenService() = AppSettings3.setWifiSetting()

    /** Brings the lock-screen service back after it was stopped, when the lock screen is in use. */
    fun restart() {
        // Never prompts for permission, unlike startLockScreen: without it, this does nothing.
        if (isLockScreenEnabled()) startLockScreenService()
    }

    /** Leaving the settings: the lock screen, when in use, runs with the new settings. */
    fun onSettingClosed(activity: Activity) = restart()

    /**
     * The cast requires the app's Application class to be AppContext.
     */
    fun onActivityResumed(activity: Activity) = (activity.application as AppContext).setCurrentActivity(activity)

    /** Remembers that the app was opened before reading started (0 clears it). */
    fun setResume(count: Int = 1) = Numbers.putInt("KEY_RESUME", count)

    /** Copies the verses on the lock screen to the clipboard. */
    fun showCopy() {
        val context = AppContextProvider.getAppContext()
        // Each item becomes one line of the form "bookTitle chapter:verse contents", and lines are
        // joined with newlines. An empty list copies an empty string.
        val text = BibleApp.getItemList().joinToString("\n") { it.bookTitle + " " + it.chapter + ":" + it.verse + " " + it.contents }
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("verse", text))
        Toast.makeText(context, R.string.complete_copy, Toast.LENGTH_SHORT).show()
    }

    /** Opens the list of favorite verses. */
    fun showFavorite() {
        // The favorites screen is started with no extras.
        AppSettings3.startScreen(FavoriteActivity_::class.java, Bundle())
    }

    /** Opens the search result popup with the given extras (idx, search_word, list). */
    fun openResultPopup(bundle: Bundle) {
        AppSettings3.startScreen(SearchResultPopupActivity_::class.java, bundle)
    }

    //google drive

    fun createDriveService(context: Context): DriveHelper? {
        // Use the last signed in account here.
        val googleAccount = GoogleSignIn.getLastSignedInAccount(context)
                ?: return null
        // Build a drive resource client.
        val jsonFactory: GsonFactory = GsonFactory()
        val httpTransport = AndroidHttp.newCompatibleTransport()
        // The credential is limited to the DRIVE_FILE scope.
        val credential: GoogleAccountCredential = GoogleAccountCredential.usingOAuth2(
            context, listOf(DriveScopes.DRIVE_FILE)
        )
        // The signed-in account must be set on the credential before any Drive request, so the
        // requests have an account to authorize.
        credential.selectedAccount = googleAccount.account

        val drive: Drive = Drive.Builder(
                httpTransport, jsonFactory,
            credential
        )
            .setApplicationName("Drive API Migration")
            .build()
        // Returns null earlier when no account has signed in, so callers must handle a missing
        // helper.
        return DriveHelper(context, drive)
    }

    fun isSignedIn(context: Context): Boolean {
        // Only checks whether a last signed-in account is remembered.
        return GoogleSignIn.getLastSignedInAccount(context) != null
    }
}
