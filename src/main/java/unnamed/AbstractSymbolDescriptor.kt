/*
 * Declares an abstract base for declarations with no members of its own.
 */
package unnamed

abstract class AbstractSymbolDescriptor : Declaration {
}
