/*
 * A read-only wrapper over an EnumMap from QualifierTarget to QualifierSet; getQualifier returns
 * null for targets that have no entry.
 */
package unnamed

import java.util.EnumMap

class DefaultQualifiers(private val defaultQualifiers: EnumMap<QualifierTarget, QualifierSet>) {
    val qualifiers: EnumMap<QualifierTarget, QualifierSet>
        get() = defaultQualifiers

    fun getQualifier(nullability: QualifierTarget): QualifierSet? {
        return defaultQualifiers[nullability]
    }
}
