/*
 * Adapts a reflected method parameter to a value parameter element, serving its type, optional
 * name, vararg flag and annotations from constructor values. Annotation lookups go to
 * ReflectAnnotations, and the parameter never counts as coming from source.
 */
package unnamed

import java.lang.annotation.Annotation

internal class ReflectJavaValueParameter(
    private val reflectType: TypeToken,
    private val reflectAnnotations: Array<Annotation>,
    private val paramName: String?,
    private val vararg: Boolean
) :
    AbstractSymbolDescriptor(),
    ValueParameterElement {
    override fun getType(): TypeToken {
        return reflectType
    }

    /**
     * A null parameter name yields a null name rather than an identifier.
     */
    override val name: NameRef?
        get() = if (paramName != null) NameRef.identifier(paramName) else null

    override fun findAnnotation(fqName: FqName): ReflectJavaAnnotation? {
        return ReflectAnnotations.findAnnotation(reflectAnnotations,
            fqName
        )
    }

    override fun getAnnotations(): List<ReflectJavaAnnotation> {
        return ReflectAnnotations.getAnnotations(reflectAnnotations)
    }

    override fun isVararg(): Boolean {
        return vararg
    }

    override val isFromSource: Boolean
        get() = false

    override fun toString(): String {
        return ReflectJavaValueParameter::class.java.name + ": " + (if (isVararg()) "vararg " else "") + name + ": " + getType()
    }
}
