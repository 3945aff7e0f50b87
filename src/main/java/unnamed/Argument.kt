/*
 * Wraps a value and an optional name as an argument descriptor, choosing the concrete subclass
 * from the value's runtime kind.
 */
package unnamed

import java.lang.annotation.Annotation

abstract class Argument(override val name: Name?) : ContainerDescriptor {

    companion object Factory {

        fun create(value: Any, name: Name?): Argument {
            // Checks run top to bottom and the first match wins. The enum-class test comes first,
            // and any value matching no test becomes a LiteralArgument.
            return when {
                ClassUtils.isEnumClass(value.javaClass) -> EnumArgument(name, value as Enum<*>)
                value is Annotation -> AnnotationArgument(name, value as Annotation)
                value is Array<*> -> ArrayArgument(name, value)
                value is Class<*> -> ClassArgument(name, value)
                else -> LiteralArgument(name, value)
            }
        }
    }
}
