/*
 * Usage attributes for a type, with defaults of INFLEXIBLE, not for an annotation parameter, and
 * no upper bound. withFlexibility returns a changed copy and leaves the original untouched. As a
 * data class, its equals and hashCode cover all four fields.
 */
package unnamed

data class TypeAttributes constructor (
        val howThisTypeIsUsed: TypeUsage,
        val flexibility: TypeFlexibility = TypeFlexibility.INFLEXIBLE,
        val isForAnnotationParameter: Boolean = false,
        val upperBoundOfTypeParameter: TypeParameterDescriptor? = null
) {

    fun withFlexibility(flexibility: TypeFlexibility): TypeAttributes {
        return copy(flexibility = flexibility)
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + howThisTypeIsUsed +
                ", flexibility=" + flexibility +
                ", isForAnnotationParameter=" + isForAnnotationParameter +
                ", upperBoundOfTypeParameter=" + upperBoundOfTypeParameter + ")"
    }
}
