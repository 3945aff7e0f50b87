/*
 * A Declaration with supertypes, a ClassId and a visibility; isFinal and isSealed default to false
 * unless an implementation overrides them.
 */
package unnamed

interface TypeDeclarationInfo : Declaration {
    val supertypes: Collection<ContainerDescriptor>

    val fqName: ClassId

    val visibility: ClassDescriptor2

    val isFinal: Boolean
        get() = false

    val isSealed : Boolean
        get() = false
}
