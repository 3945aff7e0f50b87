/*
 * Maps a JVM descriptor using the internal name of the given classifier.
 */
package unnamed

internal fun JvmTypeMapper.mapJvmDescriptor(
    classDescriptor: ClassifierDescriptor,
    jvmDescriptor: String
): String {
    return mapClassName(internalName(classDescriptor), jvmDescriptor)
}
