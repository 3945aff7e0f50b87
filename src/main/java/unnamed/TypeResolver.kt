/*
 * Single-method functional interface mapping a Declaration to its ResolvedType, so a lambda can
 * implement it.
 */
package unnamed

fun interface TypeResolver {
    fun resolve(declaration: Declaration): ResolvedType
}
