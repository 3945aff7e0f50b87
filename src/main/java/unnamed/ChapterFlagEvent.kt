package unnamed

/** EventBus event: shows the chapter-start banner at the first verse of a chapter. */
class ChapterFlagEvent(val isVisible: Boolean)
