package unnamed

/**
 * Turns each reported problem into an IllegalStateException naming the descriptor and, for an
 * incomplete hierarchy, the unresolved superclass names.
 */
object ThrowingErrorReporter : ErrorReporter {
    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: List<String>) {
        throw IllegalStateException("Incomplete hierarchy for class ${descriptor.name}, unresolved classes $unresolvedSuperClasses")
    }
}
