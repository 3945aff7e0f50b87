/*
 * Adds member collection by qualified name to a member provider.
 */
package unnamed

interface MemberCollector : MemberProvider {
    fun collectMembers(name: FqName, descriptors: MutableCollection<MemberDescriptor>)
}
