/*
 * Builds and shows the app's dialogs from one place: a confirm/cancel prompt, Bible and subject
 * pickers, a progress notice and a prompt to use the app. Three methods check whether the owning
 * activity is finishing before showing. The Bible and subject pickers still return their unshown
 * dialog in that case, while the use-app prompt returns null. The subject picker's listener saves
 * the chosen index first, then updates the fragment's content and action bar.
 */
package unnamed

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.popup.DialogSelectBible

object DialogHelper {
    fun showOkCancelDialog(
        @DrawableRes iconResId: Int, @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        listener: OkListener?
    ) {
        OkCancelDialog(
            iconResId, titleResId, messageResId,
            R.string.str_ok, R.string.str_cancel, listener
        ).show()
    }

    fun showBibleSelectDialog(
        fragment: MainFragment,
        parentDialog: DialogSelectBible
    ): SideBibleDialog {
        val bibleDialog = SideBibleDialog(fragment, parentDialog)
        // fragment.activity is null once the fragment is detached, and null == false is false, so
        // the dialog is then built but not shown.
        if (fragment.activity?.isFinishing == false) {
            bibleDialog.show()
        }
        return bibleDialog
    }

    fun showProgress(visible: Boolean) {
        IconNotiDialog(visible).show()
    }

    fun showSubjectSelectDialog(
        fragment: MainFragment
    ): ShowTogetherDialog {
        val dialog = ShowTogetherDialog()
        dialog.setListener(object : ShowTogetherDialog.OnShowTogetherSelectedListener {
            override fun onShowTogetherSelected(index: Int) {
                // Saved before the finishing check, so the choice persists even when the
                // fragment's views are left untouched.
                AppSettings.setShowTogether(index)
                if (fragment.activity?.isFinishing == false) {
                    // A negative index clears the side content and resets scrolling instead of
                    // looking up a Bible.
                    if (index >= 0) {
                        // The index picks a name from the current Bible's bibleNames. That name
                        // goes to the shared controller before the primary content refreshes.
                        val name =
                            AppSettings3.getCurrentBible().bibleNames[index]
                        ShowTogetherController.instance.setShowTogetherText(name)
                        fragment.getPrimaryContentSub().refresh()
                    } else {
                        fragment.getSideContentSub().clear()
                        fragment.resetScroll()
                    }
                    // Runs after either branch, so the side-Bible visibility and text follow the
                    // new setting.
                    fragment.mActionBar.updateSideBibleVisibility()
                    fragment.mActionBar.updateSideBibleText()
                }
            }
        })
        if (fragment.activity?.isFinishing == false) {
            dialog.show()
        }
        return dialog
    }

    fun showAskUseAppDialog(
        activity: Activity,
        listener: AskUseListener
    ): BaseDialog? {
        if (!activity.isFinishing) {
            val dlg = AskUseAppDialog(
                activity,
                R.string.dialog_ask_use_app_ver_10,
                R.string.goto_setting, true, listener
            )
            // Checked again right before show(), so a dialog built while the activity is still
            // running is only shown if it has not started finishing since.
            if (!activity.isFinishing) dlg.show()
            return dlg
        } else {
            // Null tells the caller that no dialog was created.
            return null
        }
    }

    interface OkListener {
        fun onConfirm()
    }

    interface AskUseListener {
        fun onAccept()
    }
}
