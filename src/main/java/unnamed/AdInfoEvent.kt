package unnamed

/** EventBus event: ad information changed. */
class AdInfoEvent
