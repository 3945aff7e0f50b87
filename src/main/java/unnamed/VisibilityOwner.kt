/*
 * A declaration that also exposes its visibility, finality, abstractness and whether it is a
 * companion object.
 */
package unnamed

interface VisibilityOwner : Declaration {

    val visibility: Visibility
    val isFinal: Boolean
    val isAbstract: Boolean
    val isCompanionObject: Boolean
}
