package unnamed

/**
 * Delegates to [ModuleAwareClassDescriptor] with this classifier, the type substitution and the
 * type refiner.
 */
fun ClassDescriptor.getRefinedMemberScopeIfPossible(
    typeSubstitution: TypeSubstitution,
    kotlinTypeRefiner: KotlinTypeRefiner
): MemberScope {
    // Returns ModuleAwareClassDescriptor's result directly; nothing is cached or transformed here.
    return ModuleAwareClassDescriptor.getRefinedMemberScopeIfPossible(this, typeSubstitution, kotlinTypeRefiner)
}

/**
 * Delegates to [ModuleAwareClassDescriptor] with this classifier and the type refiner.
 */
fun ClassDescriptor.getRefinedUnsubstitutedMemberScopeIfPossible(kotlinTypeRefiner: KotlinTypeRefiner): MemberScope {
    return ModuleAwareClassDescriptor.getRefinedUnsubstitutedMemberScopeIfPossible(this, kotlinTypeRefiner)
}
