/*
 * Declares lookups of a class by ClassId and of a package or its class names by FqName; every
 * result is nullable.
 */
package unnamed

interface ClassDataFinder2 {

    data class Request(
            val classId: ClassId,
            val previouslyFoundClassFileContent: ByteArray? = null,
            val outerClass: ClassDescriptor2? = null
    )

    fun findClass(request: Request): ClassDescriptor2?
    fun findPackage(fqName: FqName): JavaPackage?
    fun getClassNames(fqName: FqName): Set<String>?
}
