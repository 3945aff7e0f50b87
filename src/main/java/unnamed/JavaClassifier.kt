/*
 * Declares a Java classifier element with annotations, visibility and a static scope.
 */
package unnamed

interface JavaClassifier : Annotated, VisibilityOwner, JavaElement {
    val staticScope: ClassDescriptor2
}
