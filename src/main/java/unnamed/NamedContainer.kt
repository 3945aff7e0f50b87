/*
 * Extends ContainerDescriptor with a class identifier and a second name.
 */
package unnamed

interface NamedContainer : ContainerDescriptor {
    val containerFqName: ClassId
    val name2: Name
}
