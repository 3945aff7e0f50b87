/*
 * Wraps a Java annotation as a source whose file is always NO_SOURCE_FILE.
 */
package unnamed

import java.lang.annotation.Annotation

class ReflectAnnotationDescriptor(val annotation: Annotation) : AnnotationSource {
    override fun getSource(): SourceFile = SourceFile.NO_SOURCE_FILE
}
