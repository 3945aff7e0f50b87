/*
 * Hides the background view and the text layout when the chapter-start banner's widening animation
 * ends, so the banner leaves no space behind.
 */
package lib.bible

import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout

class ChapterFlagAnimationListener(
    private val view: View,
    private val layout: RelativeLayout
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
        layout.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
