/*
 * Binds and drives the "other settings" rows of a settings screen. Each row is a LinearLayout
 * container holding the same child ids (icon, title, summary, optional checkbox, underline), and
 * each bind method looks these up inside its container and fills them. The host SettingActivity2
 * must be passed to attach, and the container fields must be assigned, before bindAll or any click
 * handler runs. Handlers flip a stored preference together with its checkbox, confirm and clear
 * reading progress, or run a Google Drive backup or restore. The Drive work runs on Dispatchers.IO
 * in the activity's lifecycleScope and hops to Main for the Toast and view updates. When the user
 * is not signed in, the sign-in intent is started with REQUEST_BACKUP or REQUEST_SYNC, and
 * onBackupEvent, given either code, repeats the matching work.
 */
package unnamed

import android.os.Build
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.setting.SettingActivity2

/**
 * Every lateinit view field stays unset until its bind method runs. Reading one earlier, for
 * example googleBackupSummary before bindGoogleBackup, throws
 * UninitializedPropertyAccessException.
 */
class OtherSettings {
    /**
     * Request code for the sign-in started before a backup. onBackupEvent tells the two flows
     * apart by comparing against this value and REQUEST_SYNC (124), so the two must stay distinct.
     */
    val REQUEST_BACKUP = 123
    /**
     * Rebuilt on every backup or sync click and used only to obtain the sign-in intent.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Set only through attach. clearProgress, onBackupEvent and every click handler dereference
     * it.
     */
    private lateinit var activity: SettingActivity2
    lateinit var buttonSwapIcon: ImageView
    lateinit var buttonSwapSummary: TextView
    lateinit var buttonSwapTitle: TextView
    lateinit var buttonSwapToggle: CheckBox
    lateinit var buttonSwapUnderline: View
    lateinit var deleteHistoryIcon: ImageView
    lateinit var deleteHistorySummary: TextView
    lateinit var deleteHistoryTitle: TextView
    lateinit var deleteHistoryUnderline: View

    /**
     * The containers are never assigned in this class, so they must be set from outside before
     * binding. Because every row shares the same child ids, one id lookup resolves to a different
     * view in each container.
     */
    lateinit var buttonSwapContainer: LinearLayout
    lateinit var deleteHistoryContainer: LinearLayout

    // For google backup/sync
    lateinit var googleBackupContainer: LinearLayout
    lateinit var googleBackupIcon: ImageView
    lateinit var googleBackupSummary: TextView
    lateinit var googleBackupTitle: TextView
    lateinit var googleBackupUnderline: View
    val REQUEST_SYNC = 124
    lateinit var googleSyncContainer: LinearLayout
    lateinit var googleSyncIcon: ImageView
    lateinit var googleSyncSummary: TextView
    lateinit var googleSyncTitle: TextView
    lateinit var googleSyncUnderline: View
    lateinit var okButtonNextContainer: LinearLayout
    lateinit var okButtonNextIcon: ImageView
    lateinit var okButtonNextSummary: TextView
    lateinit var okButtonNextTitle: TextView
    lateinit var okButtonNextToggle: CheckBox
    lateinit var okButtonNextUnderline: View
    lateinit var selectBibleContainer: LinearLayout
    lateinit var selectBibleIcon: ImageView
    lateinit var selectBibleSummary: TextView
    lateinit var selectBibleTitle: TextView
    lateinit var selectBibleUnderline: View

    /**
     * Clears the stored progress first and only then calls resetUi, so the rebuilt screen reflects
     * the cleared data.
     */
    fun clearProgress() {

        ReadingProgress.clearProgressData()
        activity.resetUi()
    }

    /**
     * applyToggleDrawables must stay last. It reads buttonSwapToggle and okButtonNextToggle, which
     * are assigned only inside bindButtonSwap and bindOkButtonNext.
     */
    fun bindAll() {
        bindButtonSwap()
        bindDeleteHistory()
        bindGoogleBackup()
        bindGoogleSync()
        bindSelectBible()
        bindOkButtonNext()
        applyToggleDrawables()
    }

    fun attach(activity: SettingActivity2) {
        this.activity = activity
    }

    private fun bindButtonSwap() {
        buttonSwapIcon = buttonSwapContainer.findViewById(R.id.image_item_setting_icon)
        buttonSwapTitle = buttonSwapContainer.findViewById(R.id.text_item_setting_title)
        buttonSwapSummary = buttonSwapContainer.findViewById(R.id.text_item_setting_summary)
        buttonSwapToggle = buttonSwapContainer.findViewById(R.id.check_item_setting_toggle)
        buttonSwapUnderline = buttonSwapContainer.findViewById(R.id.underline)
        buttonSwapIcon.setImageResource(R.drawable.setting_lefthanded)
        buttonSwapTitle.setText(R.string.title_button_swap)
        buttonSwapToggle.visibility = View.VISIBLE
        // The checkbox shows AppSettings.buttonSwap as it stands at bind time. Later changes go
        // through toggleButtonSwap.
        buttonSwapToggle.isChecked = isButtonSwapOn()
        buttonSwapSummary.setText(R.string.des_button_swap)
    }

    private fun bindDeleteHistory() {
        deleteHistoryIcon = deleteHistoryContainer.findViewById(R.id.image_item_setting_icon)
        deleteHistoryTitle = deleteHistoryContainer.findViewById(R.id.text_item_setting_title)
        deleteHistorySummary = deleteHistoryContainer.findViewById(R.id.text_item_setting_summary)
        deleteHistoryUnderline = deleteHistoryContainer.findViewById(R.id.underline)
        deleteHistoryIcon.setImageResource(R.drawable.setting_progress_delete)
        // Quran-type apps get their own title. onClickDeleteHistory makes the same check to pick
        // the dialog text.
        if (AppSettings3.appConfig().appType() == AppSettings3.appConfig().quranAppType())
            deleteHistoryTitle.setText(R.string.title_delete_all_progress_quran)
        else
            deleteHistoryTitle.setText(R.string.title_delete_all_progress)

        deleteHistorySummary.setText(R.string.des_reset_progress_info)
    }

    fun bindGoogleBackup() {
        // The container is set to GONE before the version check, and neither branch in this method
        // makes it visible again.
        googleBackupContainer.visibility = View.GONE
        // The child views are looked up and filled only on API 23 (M) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            googleBackupIcon = googleBackupContainer.findViewById(R.id.image_item_setting_icon)
            googleBackupTitle = googleBackupContainer.findViewById(R.id.text_item_setting_title)
            googleBackupSummary = googleBackupContainer.findViewById(R.id.text_item_setting_summary)
            googleBackupUnderline = googleBackupContainer.findViewById(R.id.underline)
            googleBackupIcon.setImageResource(R.drawable.setting_backup)
            googleBackupTitle.setText(R.string.title_google_backup)
            // When no backup_date is stored, the default hides the summary. Any stored value is
            // shown verbatim.
            val lastBackupTime = Numbers.getString("backup_date", "")
            if (lastBackupTime != "") {
                googleBackupSummary.text = "" + lastBackupTime
                googleBackupSummary.visibility = View.VISIBLE
            } else
                googleBackupSummary.visibility = View.GONE
        } else {
            googleBackupContainer.visibility = View.GONE
        }
    }

    fun bindGoogleSync() {
        googleSyncContainer.visibility = View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            googleSyncIcon = googleSyncContainer.findViewById(R.id.image_item_setting_icon)
            googleSyncTitle = googleSyncContainer.findViewById(R.id.text_item_setting_title)
            googleSyncSummary = googleSyncContainer.findViewById(R.id.text_item_setting_summary)
            googleSyncUnderline = googleSyncContainer.findViewById(R.id.underline)
            googleSyncIcon.setImageResource(R.drawable.ic_backup_download)
            googleSyncTitle.setText(R.string.title_google_backup_import)
            // The sync row never shows a summary line.
            googleSyncSummary.visibility = View.GONE

        } else {
            googleSyncContainer.visibility = View.GONE
        }
    }

    private fun bindOkButtonNext() {
        okButtonNextIcon = okButtonNextContainer.findViewById(R.id.image_item_setting_icon)
        okButtonNextTitle = okButtonNextContainer.findViewById(R.id.text_item_setting_title)
        okButtonNextSummary = okButtonNextContainer.findViewById(R.id.text_item_setting_summary)
        okButtonNextToggle = okButtonNextContainer.findViewById(R.id.check_item_setting_toggle)
        okButtonNextUnderline = okButtonNextContainer.findViewById(R.id.underline)
        okButtonNextIcon.setImageResource(R.drawable.setting_nextword)
        okButtonNextTitle.setText(R.string.title_ok_button_next)
        okButtonNextToggle.visibility = View.VISIBLE
        // The preference is read once so that the checkbox and the summary text cannot disagree.
        val okButtonNextOn = isOkButtonNextOn()
        okButtonNextToggle.isChecked = okButtonNextOn
        okButtonNextSummary.setText(
            if (okButtonNextOn) R.string.des_ok_button_next_on
            else R.string.des_ok_button_next_off
        )
    }

    private fun bindSelectBible() {
        // Visibility depends only on whether the package name contains "bitbible". The child views
        // are bound either way.
        if (AppSettings3.getPackageName().contains("bitbible")) {
            selectBibleContainer.visibility = View.VISIBLE
        } else {
            selectBibleContainer.visibility = View.GONE
        }
        selectBibleIcon = selectBibleContainer.findViewById(R.id.image_item_setting_icon)
        selectBibleTitle = selectBibleContainer.findViewById(R.id.text_item_setting_title)
        selectBibleSummary = selectBibleContainer.findViewById(R.id.text_item_setting_summary)
        selectBibleUnderline = selectBibleContainer.findViewById(R.id.underline)
        selectBibleIcon.setImageResource(R.drawable.setting_reselect_bible)
        selectBibleTitle.setText(R.string.reselect_bible)
        selectBibleSummary.setText(R.string.reselect_bible_summary)
    }

    /**
     * Handles a request code after sign-in returns. REQUEST_BACKUP repeats the signed-in branch of
     * onClickGoogleBackup, REQUEST_SYNC repeats that of onClickGoogleSync, and any other code does
     * nothing beyond logging.
     */
    fun onBackupEvent(requestCode: Int) {
        Logger.log("gmldis", " backupEvent   ::    $requestCode")
        if (requestCode == REQUEST_BACKUP) {
            val driveService =
                AppSettings.createDriveService(activity.applicationContext) ?: return
            activity.showLoading()
            // Drive I/O runs off the main thread. Because the job belongs to lifecycleScope, it is
            // cancelled if the activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Despite its name, uploadedId holds the Boolean result of uploadBackup.
                val uploadedId = driveService.uploadBackup()
                // The Toast and summary update happen only when uploadBackup returns true. On
                // false only the loading overlay is hidden.
                if (uploadedId) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            activity.applicationContext,
                            activity.resources.getString(R.string.backup_complete),
                            Toast.LENGTH_LONG
                        ).show()
                        // backup_date is read again after the upload, so the summary shows
                        // whatever value is stored at that moment.
                        val backupTime = Numbers.getString("backup_date", "")
                        googleBackupSummary.setText("" + backupTime)
                        activity.hideLoading()
                    }
                } else withContext(Dispatchers.Main) { activity.hideLoading() }
            }
        } else if (requestCode == REQUEST_SYNC) {
            val driveService =
                AppSettings.createDriveService(activity.applicationContext) ?: return
            activity.showLoading()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // If a backup file id is found, that file is downloaded. Otherwise a new backup
                // file is created. In both cases the same backup_complete Toast follows.
                val uploadedId = driveService.findBackupFileId()
                if (uploadedId != null) {
                    Log.e("gmlgmldus_sync", "Drive File Exist startDownload")
                    driveService.downloadBackup(uploadedId)
                } else {
                    Log.e("gmlgmldus", "Drive File Create")
                    driveService.createBackupFile()

                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.resources.getString(R.string.backup_complete),
                        Toast.LENGTH_LONG
                    ).show()
                    // The screen is rebuilt before the overlay is hidden, so the user sees the
                    // refreshed state once loading ends.
                    activity.resetUi()
                    activity.hideLoading()

                }
            }
        }
    }

    private fun isButtonSwapOn(): Boolean {
        return AppSettings.buttonSwap
    }

    private fun isOkButtonNextOn(): Boolean {
        return AppSettings.okButtonNext
    }

    /**
     * The dialog title and message follow the same Quran app-type check as bindDeleteHistory.
     * clearProgress runs only from onConfirm, and nothing else happens here if the dialog is
     * cancelled.
     */
    fun onClickDeleteHistory() {
        val messageStr =
            if (AppSettings3.appConfig().appType() == AppSettings3.appConfig().quranAppType())
                R.string.title_delete_all_progress_quran
            else
                R.string.title_delete_all_progress
        val desStr =
            if (AppSettings3.appConfig().appType() == AppSettings3.appConfig().quranAppType())
                R.string.des_delete_all_progress_quran
            else
                R.string.des_delete_all_progress

        DialogHelper.showOkCancelDialog(
            iconResId = R.drawable.warning,
            titleResId = messageStr,
            messageResId = desStr,
            listener = object : DialogHelper.OkListener {
                override fun onConfirm() {
                    clearProgress()
                }
            }
        )
    }

    fun onClickGoogleBackup() {
        // Asks for the account email and the drive.file scope, which covers only files the app
        // itself creates or opens.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            .build()
        googleSignInClient = GoogleSignIn.getClient(activity, gso)
        // A signed-out user is sent to sign-in, and the backup resumes through
        // onBackupEvent(REQUEST_BACKUP). A signed-in user gets the upload straight away.
        if (!AppSettings.isSignedIn(activity.applicationContext)) {
            val signInIntent = googleSignInClient.signInIntent
            activity.startActivityForResult(signInIntent, REQUEST_BACKUP)
        } else {
            // Same upload sequence as onBackupEvent's REQUEST_BACKUP branch. A false result only
            // hides the loading overlay.
            val driveService =
                AppSettings.createDriveService(activity.applicationContext) ?: return
            activity.showLoading()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val uploadedId = driveService.uploadBackup()
                if (uploadedId) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            activity.applicationContext,
                            activity.resources.getString(R.string.backup_complete),
                            Toast.LENGTH_LONG
                        ).show()
                        val backupTime = Numbers.getString("backup_date", "")
                        googleBackupSummary.setText("" + backupTime)
                        activity.hideLoading()
                    }
                } else withContext(Dispatchers.Main) { activity.hideLoading() }
            }
        }
    }

    /**
     * Same sign-in gate as onClickGoogleBackup, but it tags the request with REQUEST_SYNC and then
     * downloads the existing backup or creates one.
     */
    fun onClickGoogleSync() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            .build()
        googleSignInClient = GoogleSignIn.getClient(activity, gso)
        // When signed out, the flow continues in onBackupEvent(REQUEST_SYNC), which runs the same
        // find, download or create steps as the branch below.
        if (!AppSettings.isSignedIn(activity.applicationContext)) {
            val signInIntent = googleSignInClient.signInIntent
            activity.startActivityForResult(signInIntent, REQUEST_SYNC)
        } else {
            val driveService =
                AppSettings.createDriveService(activity.applicationContext) ?: return
            activity.showLoading()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val uploadedId = driveService.findBackupFileId()
                if (uploadedId != null) {
                    Log.e("gmlgmldus_sync", "Drive File Exist startDownload")
                    driveService.downloadBackup(uploadedId)
                } else {
                    Log.e("gmlgmldus", "Drive File Create")
                    driveService.createBackupFile()

                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.resources.getString(R.string.backup_complete),
                        Toast.LENGTH_LONG
                    ).show()
                    activity.resetUi()
                    activity.hideLoading()

                }
            }
        }
    }

    fun onClickSelectBible() {
        AppSettings3.reselectBible(1)
    }

    /**
     * The checkbox state is treated as the current value: checked true becomes false, and
     * setButtonSwap(false) is saved.
     */
    fun toggleButtonSwap() {
        val newValue = !buttonSwapToggle.isChecked
        buttonSwapToggle.isChecked = newValue
        AppSettings.setButtonSwap(newValue)
    }

    /**
     * Flips the checkbox, saves the new value, and swaps the summary between the on and off texts.
     * Then it passes the new checked state to DialogHelper.showProgress.
     */
    fun toggleOkButtonNext() {
        val newValue = !okButtonNextToggle.isChecked
        okButtonNextToggle.isChecked = newValue
        AppSettings.setOkButtonNext(newValue)
        okButtonNextSummary.setText(
            if (newValue) R.string.des_ok_button_next_on
            else R.string.des_ok_button_next_off
        )
        DialogHelper.showProgress(okButtonNextToggle.isChecked)
    }

    /**
     * Flips the stored boolean under toggleSettingKey. A missing key reads as false, so the first
     * call stores true. No view is updated here.
     */
    fun toggleSetting() {
        val saved = Numbers.getBoolean(PreferenceKeys.toggleSettingKey(), false)
        Numbers.putBoolean(PreferenceKeys.toggleSettingKey(), !saved)
    }

    /**
     * Both toggles take the theme's checkbox drawable. This needs both bind methods to have run
     * first, or the lateinit access throws.
     */
    private fun applyToggleDrawables() {
        buttonSwapToggle.setButtonDrawable(ThemeManager.checkboxDrawable)
        okButtonNextToggle.setButtonDrawable(ThemeManager.checkboxDrawable)
    }
}
