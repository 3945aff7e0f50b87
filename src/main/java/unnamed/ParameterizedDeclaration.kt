/*
 * Extends Declaration with an ordered list of the type parameters it declares.
 */
package unnamed

interface ParameterizedDeclaration : Declaration {
    val typeParameters: List<TypeParameter>
}
