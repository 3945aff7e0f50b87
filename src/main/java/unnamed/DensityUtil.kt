package unnamed

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

/**
 * Pixel conversion and the pop-in / fade-out of bubbles.
 */
object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Int): Int =
        (dp * AppContextProvider.getAppContext().resources.displayMetrics.density + 0.5f).toInt()

    /** Shows the view with a short pop-in after delay ms. */
    @JvmStatic
    fun animateIn(view: View, delay: Int) {
        val set = AnimationSet(true)
        set.addAnimation(ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        set.addAnimation(AlphaAnimation(0f, 1f))
        set.duration = 300
        set.startOffset = delay.toLong()
        view.visibility = View.VISIBLE
        view.startAnimation(set)
    }

    /** Fades the view out after delay ms and hides it at the end. */
    @JvmStatic
    fun animateOut(view: View, delay: Int) {
        val fade = AlphaAnimation(1f, 0f)
        fade.duration = 300
        fade.startOffset = delay.toLong()
        fade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.GONE
            }
        })
        view.startAnimation(fade)
    }
}
