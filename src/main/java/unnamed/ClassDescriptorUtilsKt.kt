/*
 * Lookup helpers returning a found class's binaryClass, or null when no class matches.
 */
package unnamed

fun ClassDataFinder.findDescriptor(javaClass: ClassDescriptor2): BinaryClass? =
    findClass(javaClass)?.binaryClass

fun ClassDataFinder.findDescriptorByClassId(classId: ClassId): BinaryClass? =
    findClassByClassId(classId)?.binaryClass
