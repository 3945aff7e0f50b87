/*
 * Base descriptor for one package fragment: it sits under a module, takes its name from fqName's
 * short name, and has no annotations or source. Visitors are dispatched to
 * visitPackageFragmentDescriptor.
 */
package unnamed

abstract class PackageFragmentImpl(
    module: ModuleDescriptor,
    final override val fqName: FqName
) : DeclarationDescriptorNonRootImpl(
    module, Annotations.EMPTY, fqName.shortName(), SourceElement.NO_SOURCE
), PackageFragmentDescriptor {

    override fun getContainingDeclaration() = super.getContainingDeclaration() as ModuleDescriptor

    override fun getSource(): SourceElement = SourceElement.NO_SOURCE

    override fun toString() = "package $fqName"

    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R {
        return visitor.visitPackageFragmentDescriptor(this, data)
    }
}
