/*
 * Describes a class-like declaration on top of Declaration, VisibilityOwner and
 * ParameterizedDeclaration: mutable collections of functions, properties, nested classifiers and
 * constructors, a nullable companion, visibility, qualified name, nested names, type parameters
 * and modifier flags.
 */
package unnamed

interface ClassDescriptor2 : Declaration, VisibilityOwner, ParameterizedDeclaration {
    val functions: MutableCollection<Function>
    val properties: MutableCollection<PropertyDescriptor>
    val innerClassifiers: MutableCollection<ClassifierDescriptor>
    val classConstructors: MutableCollection<ClassConstructorDescriptor>

    val companion: ClassDescriptor2?

    val visibility2: Visibility
    val fqName: FqName

    val nestedClassNames: Collection<NameRef>
    val allConstructors: Collection<ClassConstructorDescriptor>
    val typeParameters2: Collection<TypeParameter2>

    val isFunInterface: Boolean
    val isSealed: Boolean
    val isAbstract2: Boolean
    val isFinal2: Boolean
    val isData: Boolean
    val isValueClass: Boolean
}
