package unnamed

/**
 * Descriptors with the same name are overridable when both are native declarations and incompatible
 * when only one of them is; every other case is left undecided.
 */
class OverridabilityChecker : ExternalOverridabilityCondition {
    override fun getContract(): ExternalOverridabilityCondition.Contract =
        ExternalOverridabilityCondition.Contract.BOTH

    override fun getOverridability(
        superDescriptor: CallableDescriptor,
        subDescriptor: CallableDescriptor,
        classDescriptor: ClassDescriptor?
    ): ExternalOverridabilityCondition.Result {
        // Only DeclarationDescriptor pairs with equal names are judged. Anything else returns
        // UNKNOWN before the native flags are read.
        if (subDescriptor !is DeclarationDescriptor || superDescriptor !is DeclarationDescriptor)
            return ExternalOverridabilityCondition.Result.UNKNOWN

        if (subDescriptor.name != superDescriptor.name)
            return ExternalOverridabilityCondition.Result.UNKNOWN

        if (subDescriptor.isNativeDeclaration && superDescriptor.isNativeDeclaration)
            return ExternalOverridabilityCondition.Result.OVERRIDABLE

        // Reached only when both are not native, so this is INCOMPATIBLE exactly when one side is
        // native.
        return if (subDescriptor.isNativeDeclaration || superDescriptor.isNativeDeclaration)
            ExternalOverridabilityCondition.Result.INCOMPATIBLE
        else
            ExternalOverridabilityCondition.Result.UNKNOWN
    }
}
