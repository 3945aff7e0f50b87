/*
 * Receives a ClassDescriptor through visitClass, and NoOpVisitor is a shared visitor that ignores
 * every call.
 */
package unnamed

interface ClassDescriptorVisitor {
	fun visitClass(classDescriptor: ClassDescriptor)

	object NoOpVisitor : ClassDescriptorVisitor {
		override fun visitClass(classDescriptor: ClassDescriptor) {
		}
	}
}
