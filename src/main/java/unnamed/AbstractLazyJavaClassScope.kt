/*
 * Gives a lazy Java class scope fixed defaults: signatures pass through, no implicit methods are
 * added and there is no companion.
 */
package unnamed

internal abstract class AbstractLazyJavaClassScope(
    context: ResolverContext
) : LazyJavaScope(context) {
    override fun resolveMethodSignature(
        method: Function,
        methodTypeParameters: List<TypeParameterDescriptor?>,
        returnType: ValueTypeToken,
        valueParameters: List<ValueParameterDescriptor>
    ): MethodSignatureData {
        // Passes the inputs through unchanged; the remaining fields get null, false and an empty
        // list.
        return MethodSignatureData(
            returnType, null, valueParameters, methodTypeParameters, false, emptyList()
        )
    }

    override fun addImplicitMethods(
        name: NameRef,
        result: MutableCollection<OverriddenProperty>
    ) {
    }

    override val companionDescriptor: ClassifierDescriptor2?
        get() = null
}
