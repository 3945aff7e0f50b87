/*
 * Answers annotation lookups from the element's declared annotations, giving null or an empty list
 * when the element is absent; JavaDoc deprecation is always reported false.
 */
package unnamed

import java.lang.reflect.AnnotatedElement

interface AnnotationOwner : Annotated {
    val element: AnnotatedElement?

    override fun findAnnotation(fqName: FqName): ReflectJavaAnnotation? {
        return element?.declaredAnnotations?.run {
            ReflectAnnotations.findAnnotation(this, fqName)
        }
    }

    override val annotations: List<ReflectJavaAnnotation>
        get() = element?.declaredAnnotations?.run {
            ReflectAnnotations.getAnnotations(this)
        } ?: emptyList()

    override val isDeprecatedInJavaDoc: Boolean get() = false
}
