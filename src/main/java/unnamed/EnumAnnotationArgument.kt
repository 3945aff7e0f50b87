/*
 * Wraps an enum constant as an annotation argument; the container is the enum's ClassId, taken
 * from the enclosing class when the constant has a body and so is an anonymous subclass whose
 * isEnum is false.
 */
package unnamed

class EnumAnnotationArgument(name: NameRef?, private val value: Enum<*>) : Argument(name), NamedContainer {
    override val containerFqName: ClassId get() {
        var klass: Class<*> = value.javaClass
        if (!klass.isEnum) {
            klass = klass.enclosingClass
        }
        return getClassId(klass)
    }

    override val name2: NameRef get() {
        return NameRef.identifier(value.name)
    }
}
