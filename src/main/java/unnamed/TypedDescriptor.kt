/*
 * Adds to SourceAnnotationOwner a getter for a JvmType that may be null.
 */
package unnamed

interface TypedDescriptor : SourceAnnotationOwner {
    fun getType(): JvmType?
}
