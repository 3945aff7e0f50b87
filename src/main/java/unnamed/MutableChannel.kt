/*
 * Mutable shared value stream whose values are pushed in through emit.
 */
package unnamed

interface MutableChannel<E> : SharedValueStream<E>, ValueCollector<E> {
    override suspend fun emit(value: E)
}
