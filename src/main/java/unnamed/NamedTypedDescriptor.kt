/*
 * Exposes a name, a type and a vararg flag for an Annotated element.
 */
package unnamed

interface NamedTypedDescriptor : Annotated{
    val name    : NameRef
    val type    : SourceAnnotationOwner
    val isVararg: Boolean
}
