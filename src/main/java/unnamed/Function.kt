/*
 * Describes a callable declaration with a return type, parameters, an optional extension receiver
 * and suspend flag.
 */
package unnamed

interface Function : JavaClassifier, ParameterizedDeclaration {
    val returnType: SourceAnnotationOwner
    val valueParameters: List<NamedTypedDescriptor>
    val extensionReceiverParameter: ContainerDescriptor?
    override fun hasExtensionReceiver(): Boolean = extensionReceiverParameter != null
    fun isSuspend(): Boolean
}
