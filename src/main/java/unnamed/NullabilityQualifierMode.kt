/*
 * Enumerates three nullability qualifier modes: nullable, not-null and forced flexibility.
 */
package unnamed

enum class NullabilityQualifierMode {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
