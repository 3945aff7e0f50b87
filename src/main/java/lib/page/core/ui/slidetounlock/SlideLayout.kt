/*
 * Lets the user drag the layout's first child along the track and reports the drag as progress.
 * onInterceptTouchEvent claims every touch, so onTouchEvent handles all of them. A down on the
 * thumb starts a slide, moves shift the thumb and report progress, and up or cancel report whether
 * it reached the end. reset animates the thumb back without notifying the listener.
 */
package lib.page.core.ui.slidetounlock

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A track whose first child, the thumb, can be dragged from the start to the end; the listener
 * hears the drag, and reset() brings the thumb back.
 */
class SlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var listener: SlideListener? = null
    private var downX = 0f
    private var sliding = false

    private val thumb: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * The distance the thumb can travel, kept at least 1 so the progress division never divides by
     * zero. A 300 px track with a 60 px thumb gives 240, so translationX 120 reports progress 0.5.
     */
    private val range: Float
        get() = (width - (thumb?.width ?: 0)).coerceAtLeast(1).toFloat()

    fun setSlideListener(listener: SlideListener) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val thumb = thumb ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false on a down outside the thumb's current position means the rest of
                // that gesture is not delivered here.
                if (event.x < thumb.left + thumb.translationX || event.x > thumb.right + thumb.translationX) return false
                // Stores the touch's offset from the thumb, so the thumb does not jump under the
                // finger on the first move.
                downX = event.x - thumb.translationX
                sliding = true
                listener?.onSlideStarted(this)
            }
            MotionEvent.ACTION_MOVE -> if (sliding) {
                thumb.translationX = (event.x - downX).coerceIn(0f, range)
                listener?.onSlideChanged(this, thumb.translationX / range)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (sliding) {
                sliding = false
                // The slide counts as completed only when the thumb was dragged fully to the end
                // of the range.
                listener?.onSlideReleased(this, thumb.translationX >= range)
            }
        }
        return true
    }

    /** Brings the thumb back to the start. */
    fun reset() {
        thumb?.animate()?.translationX(0f)?.setDuration(200)?.start()
    }
}
