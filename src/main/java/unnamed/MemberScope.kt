package unnamed

/**
 * Looks up a scope's members by name: sets of function, variable and classifier names, then
 * per-name lookups where functions come back as a collection and a variable or classifier may be
 * null. EmptyMemberScope answers every query with an empty set, an empty list or null.
 */
interface MemberScope {
    fun getFunctionNames(): Set<NameRef>
    fun getVariableNames(): Set<NameRef>
    fun getClassifierNames(): Set<NameRef>
    fun getContributedFunctions(name: NameRef): Collection<Function>
    fun getContributedVariable(name: NameRef): PropertyDescriptor?
    fun getContributedClassifier(name: NameRef): ClassifierDescriptor?

    object EmptyMemberScope : MemberScope {
        override fun getFunctionNames(): Set<NameRef> {
            return emptySet()
        }
        override fun getVariableNames(): Set<NameRef> {
            return emptySet()
        }
        override fun getClassifierNames(): Set<NameRef> {
            return emptySet()
        }
        override fun getContributedFunctions(name: NameRef): List<Function> {
            return emptyList()
        }
        override fun getContributedVariable(name: NameRef): PropertyDescriptor? {
            return null
        }
        override fun getContributedClassifier(name: NameRef): ClassifierDescriptor? {
            return null
        }
    }
}
