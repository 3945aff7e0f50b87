package unnamed

/**
 * fqName is recomputed from the annotation class on every read. It is also null when fqNameOrNull
 * finds no name.
 */
interface AnnotationDescriptor {
    /**
     * Type of the annotation.
     */
    val type: KotlinType

    /**
     * Values of the annotation's arguments by name.
     */
    val allValueArguments: Map<Name, ConstantValue<*>>

    /**
     * The source element corresponding to this annotation.
     */
    val source: SourceElement

    /**
     * Fully qualified name of the annotation class, or null if the class is missing or an error class.
     */
    val fqName: FqName?
        get() = DescriptorUtils.annotationClass(this)
            ?.takeUnless { ErrorUtils.isError(it) }
            ?.let { DescriptorUtils.fqNameOrNull(it) }
}
