/*
 * Flags a property whose range type has differing lower and upper ranks.
 */
package unnamed

fun Property.hasMismatchedTypes(): Boolean {
    val t = this.type as? RangeType ?: return false
    return t.lower.rank != t.upper.rank
}

val Property.isMismatchedProperty: Boolean
    get() = hasMismatchedTypes()
