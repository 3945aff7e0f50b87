/*
 * Represents a Java package under a fixed qualified name that reports no annotations, contributed
 * descriptors, subpackages or classifiers.
 */
package unnamed

class EmptyPackageFragment(
    private val fqName: FqName
) : ReflectJavaElement(), JavaPackage {

    override val annotations: List<ReflectJavaAnnotation>
        get() = listOf()

    override fun getContributedDescriptors(nameFilter: (name: Name) -> Boolean): Collection<ContributedDescriptorUtil> =
        emptyList()

    override fun getFqName(): FqName =
        fqName

    /**
     * Two fragments are equal exactly when their qualified names match, and hashCode uses the same
     * name, so they behave consistently as keys in hash-based collections.
     */
    override fun equals(other: Any?): Boolean =
        other is EmptyPackageFragment && fqName == other.fqName

    override fun hashCode(): Int =
        fqName.hashCode()

    override fun toString(): String =
        "${EmptyPackageFragment::class.java.name}: $fqName"

    override fun getSubPackages(): Collection<JavaPackage> =
        emptyList()

    override fun isEmpty(): Boolean =
        false

    override fun getContributedClassifier(fqName: FqName): ReflectJavaAnnotation? = null
}
