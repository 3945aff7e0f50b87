/*
 * Strings count as value types even when nullable.
 */
package unnamed

fun KotlinType.isValueType(): Boolean =
    (BuiltInTypeChecks.isPrimitive(this) || UnsignedTypeChecks.isUnsigned(this))
        && !NullabilityChecks.isNullable(this) || BuiltInTypeChecks.isString(this)
