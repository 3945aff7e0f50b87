/*
 * Queue of non-null values kept in a circular array whose size is always a power of two, so
 * indices wrap with a bit mask instead of modulo.
 */
package unnamed

internal open class ArrayQueue<T : Any> {
    private var items = arrayOfNulls<Any>(16)
    private var head = 0
    private var tail = 0

    val isEmpty: Boolean get() = head == tail

    fun addLast(element: T) {
        items[tail] = element
        tail = (tail + 1) and (items.size - 1)
        // The array fills on the add that makes tail reach head; it is doubled at once so that the
        // queue never looks empty.
        if (tail == head) grow()
    }

    fun grow() {
        val capacity = items.size
        val newItems = arrayOfNulls<Any>(capacity * 2)
        // With capacity 16 and head 5, slots 5..15 go to 0..10, then 0..4 go to 11..15, and tail
        // becomes 16.
        items.copyInto(newItems, 0, head, capacity)
        items.copyInto(newItems, capacity - head, 0, head)
        items = newItems
        head = 0
        tail = capacity
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirstOrNull(): T? {
        if (head == tail) return null
        return items[head].also {
            items[head] = null
            head = (head + 1) and (items.size - 1)
        } as T
    }
}
