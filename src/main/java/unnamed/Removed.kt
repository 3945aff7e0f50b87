/*
 * Marker holding a reference to a removed linked-list node.
 */
package unnamed

internal class Removed(@JvmField val ref: LinkedListNode) {
    override fun toString(): String = "Removed[$ref]"
}
