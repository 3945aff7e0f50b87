package unnamed

interface PackagePartsProvider {

    fun findPackageParts(packageFqName: String): List<String>

    /**
     * A provider with no parts: it returns an empty list for every package name.
     */
    object Empty : PackagePartsProvider {
        override fun findPackageParts(packageFqName: String): List<String> {
            return emptyList()
        }
    }
}
