/*
 * Exposes an owner's Java annotations as descriptors, converting each one on demand through a
 * memoized mapper so repeat lookups reuse the first result. findAnnotation falls back to the
 * mapper's own lookup by name when the owner has no direct match.
 */
package unnamed

class LazyAnnotations(
    private val c: ResolverContext,
    private val annotationOwner: Annotated,
    private val inherited: Boolean = false
) : Annotations {
    /**
     * Caches results per annotation, null results included, and passes the inherited flag to every
     * mapping.
     */
    private val annotationMap = c.components.storageManager.createMemoizedFunctionWithNullableValues {
        annotation: TypeDeclarationInfo ->
        JavaAnnotationMapper.mapOrResolveJavaAnnotation(
            annotation,
            c,
            inherited
        )
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return annotationOwner.findAnnotation(fqName)?.let { annotationMap(it) }
            ?: JavaAnnotationMapper.findMappedJavaAnnotation(fqName, annotationOwner, c)
    }

    /**
     * Counts a JavaDoc deprecation as content even when no annotations are declared.
     */
    override fun isEmpty(): Boolean {
        return annotationOwner.annotations.isEmpty() &&
                !annotationOwner.isDeprecatedInJavaDoc
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Declared annotations followed by the mapped deprecation annotation, if any
        return annotationOwner.annotations
            .asSequence()
            .map(annotationMap)
            .plus(
                JavaAnnotationMapper.findMappedJavaAnnotation(
                    KotlinPackages.deprecated,
                    annotationOwner,
                    c
                )
            )
            .filterNotNull()
            .iterator()
    }
}
