/*
 * Declares findAnnotation as returning TypeDeclarationInfo and delegates to the inherited
 * JavaOwner implementation.
 */
package unnamed

interface SourceAnnotationOwner : JavaOwner {
    override fun findAnnotation(fqName: FqName): TypeDeclarationInfo? {
        return super.findAnnotation(fqName)
    }
}
