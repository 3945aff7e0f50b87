/*
 * Launch screen that routes at once: a reader who has started reading goes straight to the
 * content, which gets the current items in a bundle, and anyone else goes to the intro. The
 * activity finishes on both paths, so Back does not return to it.
 */
package lib.bible

import android.os.Bundle

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.InstallationTokenResult

import java.io.Serializable

import unnamed.AppSettings3
import unnamed.BibleApp
import unnamed.Logger
import unnamed.ReadingProgress

class SplashActivity : FragmentActivity() {
    private fun logInstallationToken(task: Task<InstallationTokenResult>) {
        // result!! throws if the task produced no result, so this needs a completed, successful
        // task.
        val token = task.result!!.token
        // The token is a credential, so only its presence is logged.
        Logger.log("Installation auth Token : " + if (token.isEmpty()) "" else "***")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()

        if (ReadingProgress.isStarted()) {
            val bundle = Bundle()
            bundle.putBoolean("CLICK_ICON", true)
            // The cast throws ClassCastException unless the loaded list is Serializable.
            bundle.putSerializable(
                "current_item_list",
                BibleApp.dataSource.getOrLoadItems() as Serializable
            )
            AppSettings3.openWithBundle(bundle)
            finish()
        } else {
            AppSettings3.openIntro(this)
            finish()
        }
    }

}
