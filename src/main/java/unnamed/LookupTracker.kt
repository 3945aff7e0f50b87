/*
 * Defines a sink for name lookups, each recorded with file path, position, scope and name.
 * NoOpTracker reports itself disabled and drops every record.
 */
package unnamed

interface LookupTracker {
    val isEnabled: Boolean

    fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String)

    object NoOpTracker : LookupTracker {
        override val isEnabled: Boolean
            get() = false

        override fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String) {
        }
    }
}
