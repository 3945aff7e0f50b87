/*
 * Merges several annotation sources into one, asking the delegates in list order: a lookup returns
 * the first match found, and iteration chains every delegate's annotations.
 */
package unnamed

class CompositeAnnotations(
    private val delegates: List<Annotations>
) : Annotations {
    constructor(vararg delegates: Annotations) : this(delegates.toList())

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        delegates.asSequence().mapNotNull { it.findAnnotation(fqName) }.firstOrNull()

    override fun hasAnnotation(fqName: FqName): Boolean = delegates.any { it.hasAnnotation(fqName) }

    /**
     * Also true when there are no delegates at all.
     */
    override fun isEmpty(): Boolean = delegates.all { it.isEmpty() }

    override fun iterator(): Iterator<AnnotationDescriptor> = delegates.asSequence().flatMap { it.asSequence() }.iterator()
}
