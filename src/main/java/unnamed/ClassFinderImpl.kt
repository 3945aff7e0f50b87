/*
 * Looks up class and package data through the given ClassLoader. Both descriptor and ClassId
 * lookups go through findClassByName, which loads the class, reads its header, and returns null at
 * any failed step. Package streams open only for names under KotlinPackages.BASE_PACKAGE, via
 * ResourceLoader.
 */
package unnamed

import java.io.InputStream

class ClassFinderImpl(val classLoader: ClassLoader): unnamed.ClassDataFinder {
    val resourceLoader = ResourceLoader()

    override fun findClassOf(javaClass: ClassDescriptor2): unnamed.ClassDataFinder.ClassFindResult? {
        // A descriptor without an fqName returns null.
        return findClassByName(javaClass.fqName?.asString() ?: return null)
    }

    override fun openPackageStream(packageFqName: FqName): InputStream? {
        if (!packageFqName.isUnder(KotlinPackages.BASE_PACKAGE)) return null
        return resourceLoader.open(ResourcePaths.DEFAULT.toResourcePath(packageFqName))
    }

    override fun findClassById(classId: ClassId): unnamed.ClassDataFinder.ClassFindResult? {
        return findClassByName(classId.asPath())
    }

    fun findClassByName(className: String): unnamed.ClassDataFinder.ClassFindResult? {
        val clazz = ClassLoading.loadClass(classLoader, className) ?: return null


        val header = ClassHeaderReader.Companion.read(clazz) ?: return null

        return unnamed.ClassDataFinder.ClassFindResult.BinaryClassResult(header)
    }
}
