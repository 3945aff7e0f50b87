/*
 * Holds a type together with its default qualifiers, the type parameter an argument stands for,
 * and whether it came from a star projection. equals compares all four fields and treats two null
 * values as equal.
 */
package unnamed

class TypeAndQualifiers(private val rawType: Property, private val rawDefaultQualifiers: QualifierSet?, private val typeParameterForArgument: TypeParameterDescriptor?, private val isFromStarProjection: Boolean) {

    val type: Property
        get() = rawType

    val defaultQualifiers: QualifierSet?
        get() = rawDefaultQualifiers

    fun getTypeParameterForArgument(): TypeParameterDescriptor? {
        return typeParameterForArgument
    }

    fun isFromStarProjection(): Boolean {
        return isFromStarProjection
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TypeAndQualifiers) return false

        // The is check above guarantees a TypeAndQualifiers, so the !! below cannot fail.
        val that = o as TypeAndQualifiers?

        if (if (rawType != null) rawType != that!!.rawType else that!!.rawType != null) return false
        if (if (defaultQualifiers != null) defaultQualifiers != that.defaultQualifiers else that.defaultQualifiers != null) return false
        if (if (typeParameterForArgument != null) typeParameterForArgument != that.typeParameterForArgument else that.typeParameterForArgument != null) return false
        return isFromStarProjection == that.isFromStarProjection

    }

    /**
     * Nulls add 0 and the star flag adds 1 or 0. For a type hash h with null qualifiers, a null
     * parameter and a true flag, the result is 961h * 31 + 1 = 29791h + 1.
     */
    override fun hashCode(): Int {
        var result = rawType.hashCode()
        result = 31 * result + (defaultQualifiers?.hashCode() ?: 0)
        result = 31 * result + (typeParameterForArgument?.hashCode() ?: 0)
        result = 31 * result + if (isFromStarProjection) 1 else 0
        return result
    }

    override fun toString(): String {
        return "TypeAndDefaultQualifiers(" +
                "type=" + rawType +
                ", defaultQualifiers=" + defaultQualifiers +
                ", typeParameterForArgument=" + typeParameterForArgument +
                ", isFromStarProjection=" + isFromStarProjection +
                ')'.toString()
    }
}
