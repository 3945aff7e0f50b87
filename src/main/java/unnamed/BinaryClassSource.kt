/*
 * A SourceElement that wraps a BinaryClass, reports no source file and names itself by the class's
 * fully qualified name. Only binaryClass is kept as a property; the other constructor arguments
 * are not stored.
 */
package unnamed

class BinaryClassSource(
  val binaryClass: BinaryClass,
  classLoaderRef: ClassLoaderRef<SemanticVersion>?,
  flag: Boolean,
  abiStability: ClassTypeParameterOwner
) : SourceElement {
    
    override fun getSource(): SourceFile {
        return SourceFile.NO_SOURCE_FILE
    }
    
    override fun toString(): String {
        return BinaryClassSource::class.java.simpleName + ": " + binaryClass
    }
    
    override fun getDescription(): String {
        return "Class '" + binaryClass.classId.asSingleFqName().asString() + "'"
    }
}
