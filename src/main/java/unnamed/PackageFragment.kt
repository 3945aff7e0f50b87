/*
 * A PackageFragmentImpl for a module and fully qualified name, whose class kind is always PACKAGE.
 */
package unnamed

import unnamed.ClassKinds.ClassKind

class PackageFragment(
    module: ModuleDescriptor,
    fqName: FqName,
) : PackageFragmentImpl(module, fqName) {

    override fun getClassKind(): ClassKind 
    {
        return ClassKind.PACKAGE
    }
}
