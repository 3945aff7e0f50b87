package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows a toast on the application context, from any thread.
 */
object ToastUtil {
    private var activity: Activity? = null

    /** Toasts show on this activity from now on. */
    @JvmStatic
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    @JvmStatic
    fun show(@StringRes resId: Int, duration: Int) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity ?: AppContextProvider.getAppContext(), resId, duration).show()
        }
    }
}
