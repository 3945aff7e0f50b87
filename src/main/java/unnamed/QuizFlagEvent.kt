package unnamed

/** EventBus event: shows (or hides) the quiz banner when the page reaches the end of a chapter. */
class QuizFlagEvent(val isVisible: Boolean)
