package unnamed

/** EventBus event: a reading-screen icon opened content, so the lock-screen deliveries wait. */
class IconFlagEvent(val isVisible: Boolean)
