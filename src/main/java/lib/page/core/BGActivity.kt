package lib.page.core

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import lib.page.core.databinding.ActivityBgactivityBinding

import unnamed.AppContextProvider

/**
 * Full-screen activity scaffolding that shows and hides the system UI.
 * On creation it finishes at once and starts the activity for
 * [AppContextProvider.launchAction].
 */
@Suppress("InlinedApi")
class BGActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBgactivityBinding

    /**
     * The handler is bound to the looper of the thread that constructs the activity. The !! throws
     * if that thread has no looper.
     */
    private val hideHandler = Handler(Looper.myLooper()!!)


    @Suppress("DEPRECATION")
    @SuppressLint("InlinedApi")
    private val hidePart2Runnable = Runnable {
        // Delayed removal of status and navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fullscreenContent.windowInsetsController?.hide(
                    WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            // Before API 30 the bars are hidden through systemUiVisibility flags. IMMERSIVE_STICKY
            // lets a swipe reveal them briefly without clearing the flags.
            fullscreenContent.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }
    private var isFullscreen: Boolean = false

    private val showPart2Runnable = Runnable {
        // Delayed display of UI elements
        supportActionBar?.show()
        fullscreenContentControls.visibility = View.VISIBLE
    }
    private lateinit var fullscreenContent: TextView
    private lateinit var fullscreenContentControls: LinearLayout
    private val hideRunnable = Runnable { hide() }

    /**
     * Touch listener for in-layout UI controls that delays hiding the
     * system UI while the user interacts with them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val delayHideTouchListener = View.OnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            // Touching a control restarts the 3000 ms countdown, so the UI does not hide while it
            // is in use.
            MotionEvent.ACTION_DOWN -> if (AUTO_HIDE) {
                delayedHide(AUTO_HIDE_DELAY_MILLIS)
            }
            MotionEvent.ACTION_UP -> view.performClick()
            else -> {
            }
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        false
    }

    private fun delayedHide(delayMillis: Int) {
        // Removing first keeps at most one hide pending. Repeated calls push the deadline back
        // instead of stacking hides.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, delayMillis.toLong())
    }

    @Suppress("DEPRECATION")
    private fun hide() {
        // Hide UI first
        supportActionBar?.hide()
        fullscreenContentControls.visibility = View.GONE
        // The flag is false once hidden and true once shown, so toggle() hides when it is true.
        isFullscreen = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        hideHandler.removeCallbacks(showPart2Runnable)
        // The pending show step is cancelled first. Otherwise a late showPart2Runnable could make
        // the controls visible again after this hide.
        hideHandler.postDelayed(hidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    @Suppress("DEPRECATION")
    private fun show() {
        // Show the system bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fullscreenContent.windowInsetsController?.show(
                    WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            fullscreenContent.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
        isFullscreen = true

        // Schedule a runnable to display UI elements after a delay
        hideHandler.removeCallbacks(hidePart2Runnable)
        hideHandler.postDelayed(showPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    private fun toggle() {
        if (isFullscreen) {
            hide()
        } else {
            show()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBgactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullscreenContent = binding.fullscreenContent
        fullscreenContentControls = binding.fullscreenContentControls

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The activity is finished at once and hands off to whatever handles launchAction, so this
        // screen never stays in the back stack.
        finish()
        startActivity(Intent(AppContextProvider.launchAction))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger the initial hide() shortly after the activity has been
        // created.
        delayedHide(100)
    }

    companion object {
        /**
         * Whether or not the system UI should be auto-hidden after
         * [AUTO_HIDE_DELAY_MILLIS] milliseconds.
         */
        private const val AUTO_HIDE = true

        /**
         * If [AUTO_HIDE] is set, the number of milliseconds to wait after
         * user interaction before hiding the system UI.
         */
        private const val AUTO_HIDE_DELAY_MILLIS = 3000

        /**
         * Delay between UI widget updates and a change of the status and
         * navigation bar.
         */
        private const val UI_ANIMATION_DELAY = 300
    }
}
