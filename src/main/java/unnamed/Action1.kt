package unnamed

/**
 * A callback taking one value.
 */
fun interface Action1<T> {
    fun call(t: T)
}
