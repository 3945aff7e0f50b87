/*
 * Builds type qualifiers and merges nullability modes.
 */
package unnamed

fun makeQualifier(
    m: NullabilityQualifierMode?,
    contributedVersion: MutabilityQualifier?,
    qualifierFlag: Boolean,
    isFqNameNullabilityQualifier: Boolean
): TypeQualifiers {
    // The third TypeQualifiers argument is true only when both conditions hold.
    return if (isFqNameNullabilityQualifier && m == NullabilityQualifierMode.NOT_NULL) {
        TypeQualifiers(m, contributedVersion, true, qualifierFlag)
    } else {
        TypeQualifiers(m, contributedVersion, false, qualifierFlag)
    }
}

fun TypeSystemContext.hasEnhancedNullability(type: TypeMarker): Boolean {
    return hasAnnotation(type, AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
}

fun <T : Any> Set<T>.pickCommonValue(low: T, high: T, other: T?, isTypeNullable: Boolean): T? {
    // For nullable types, low is preferred when the set holds it, then high. If low was found and
    // other is high, the result is null. For example, {NOT_NULL} with NULLABLE gives null, while
    // {NULLABLE} with NOT_NULL returns NOT_NULL, because other wins.
    if (isTypeNullable) {
        val candidate = when {
            contains(low) -> low
            contains(high) -> high
            else -> null
        }
        return if (candidate == low && other == high) {
            null
        } else {
            other ?: candidate
        }
    } else {
        // For non-nullable types, a result exists only when the set plus other holds exactly one
        // value. {NULLABLE} with NOT_NULL gives null, as does an empty set with a null other.
        val effectiveSet = if (other != null) (this + other).toSet() else this
        return effectiveSet.singleOrNull()
    }
}

fun Set<NullabilityQualifierMode>.selectNullability(other: NullabilityQualifierMode?, isTypeNullable: Boolean): NullabilityQualifierMode? {
    // FORCE_FLEXIBILITY as other overrides whatever the set holds.
    return if (other == NullabilityQualifierMode.FORCE_FLEXIBILITY) {
        NullabilityQualifierMode.FORCE_FLEXIBILITY
    } else {
        pickCommonValue(NullabilityQualifierMode.NOT_NULL, NullabilityQualifierMode.NULLABLE, other, isTypeNullable)
    }
}
