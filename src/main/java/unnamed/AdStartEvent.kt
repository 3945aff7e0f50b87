package unnamed

/** EventBus event: an ad started. */
class AdStartEvent
