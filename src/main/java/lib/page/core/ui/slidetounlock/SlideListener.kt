package lib.page.core.ui.slidetounlock

/**
 * Follows a drag of the SlideLayout's thumb: progress goes from 0 (start) to 1 (the far end).
 */
interface SlideListener {
    fun onSlideStarted(container: SlideLayout)

    fun onSlideChanged(container: SlideLayout, progress: Float)

    fun onSlideReleased(container: SlideLayout, isCompleted: Boolean)
}
