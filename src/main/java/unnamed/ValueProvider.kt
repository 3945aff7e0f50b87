/*
 * A ContainerDescriptor that also yields a single value, which may be null.
 */
package unnamed

interface ValueProvider : ContainerDescriptor {

    fun getValue(): Any?
}
