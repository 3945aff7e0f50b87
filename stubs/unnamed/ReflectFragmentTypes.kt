// Stand-in declarations for types the bundled kotlin-reflect fragments in unnamed/ use; not app code.
// Only the members those fragments use; lookups that would need the real library answer "none".
package unnamed

import java.io.InputStream
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

data class NameRef(val name: String) {
    companion object {
        fun identifier(name: String) = NameRef(name)
    }
}
typealias Name = NameRef

data class FqName(val fqName: String) {
    fun asString() = fqName
    fun isUnder(other: FqName) = this == other || fqName.startsWith(other.fqName + ".")
    fun child(name: NameRef) = FqName("$fqName.${name.name}")
    fun shortName() = NameRef(fqName.substringAfterLast('.'))
}

data class FqNameUnsafe(val fqName: String) {
    fun child(name: NameRef) = FqNameUnsafe("$fqName.${name.name}")
    fun toSafe() = FqName(fqName)
}

data class ClassId(val fqName: FqName) {
    fun asSingleFqName() = fqName
    /**
     * Every dot becomes a slash, unlike kotlin-reflect's ClassId.asString, which keeps dots
     * between the names of nested classes.
     */
    fun asPath() = fqName.asString().replace('.', '/')
}

/**
 * Takes the JVM binary name whole, so a nested class keeps its '$' inside one name, unlike
 * kotlin-reflect, which splits the outer and nested class names.
 */
fun getClassId(klass: Class<*>) = ClassId(FqName(klass.name))

object KotlinPackages {
    val BASE_PACKAGE = FqName("kotlin")
    val deprecated = FqName("kotlin.Deprecated")

    object fqNames {
        val enum = FqNameUnsafe("kotlin.Enum")
        val charSequence = FqNameUnsafe("kotlin.CharSequence")
        val collection = FqName("kotlin.collections.Collection")
        val map = FqName("kotlin.collections.Map")
    }
}

object AnnotationNames {
    val ENHANCED_NULLABILITY_ANNOTATION = FqName("kotlin.jvm.internal.EnhancedNullability")
}

interface Declaration
interface JavaElement {
    fun hasExtensionReceiver(): Boolean
}
interface ContainerDescriptor {
    val name: Name?
}
interface Annotated {
    val annotations: Collection<TypeDeclarationInfo>
    val isDeprecatedInJavaDoc: Boolean
    fun findAnnotation(fqName: FqName): TypeDeclarationInfo?
}
interface JavaOwner {
    fun getAnnotations(): Collection<TypeDeclarationInfo>
    fun findAnnotation(fqName: FqName): TypeDeclarationInfo? = getAnnotations().firstOrNull { it.fqName.asSingleFqName() == fqName }
}
interface ReflectJavaAnnotation : TypeDeclarationInfo

object ReflectAnnotations {
    /**
     * Finds nothing and lists nothing, whatever the array holds, unlike kotlin-reflect, which
     * wraps each Java annotation it is given.
     */
    fun findAnnotation(annotations: Array<out Any>, fqName: FqName): ReflectJavaAnnotation? = null
    fun getAnnotations(annotations: Array<out Any>) = emptyList<ReflectJavaAnnotation>()
}

abstract class TypeToken : SourceAnnotationOwner {
    abstract val reflectType: Type
    abstract fun isDeprecated(): Boolean
}
interface ValueParameterElement : JavaOwner {
    val name: NameRef?
    val isFromSource: Boolean
    fun getType(): TypeToken
    fun isVararg(): Boolean
}
data class JvmType(val name: String)
class ClassIdMapper(private val className: String) {
    fun jvmType() = JvmType(className)

    companion object {
        fun fromClassName(className: String) = ClassIdMapper(className)
    }
}

abstract class ReflectedTypeImpl(private val type: Type) : ReflectedType() {
    override fun getType2() = type
    /**
     * Reports no annotations for any type, whatever the reflected type carries.
     */
    override fun getAnnotations() = emptyList<TypeDeclarationInfo>()
}
class PrimitiveTypeImpl(type: Class<*>) : ReflectedTypeImpl(type)
class ArrayTypeImpl(type: Type) : ReflectedTypeImpl(type)
class WildcardTypeImpl(type: WildcardType) : ReflectedTypeImpl(type)
class ClassTypeImpl(type: Type) : ReflectedTypeImpl(type)

typealias EnumArgument = EnumAnnotationArgument
class AnnotationArgument(name: Name?, value: java.lang.annotation.Annotation) : Argument(name)
class ArrayArgument(name: Name?, value: Array<*>) : Argument(name)
class ClassArgument(name: Name?, value: Class<*>) : Argument(name)
class LiteralArgument(name: Name?, value: Any) : Argument(name)

object ClassUtils {
    fun isEnumClass(klass: Class<*>) = Enum::class.java.isAssignableFrom(klass)
}

interface KotlinType {
    val rank: Int
}
interface RangeType {
    val lower: KotlinType
    val upper: KotlinType
}
interface Property {
    val type: KotlinType
}
interface KotlinBuiltIns {
    val booleanType: KotlinType
}
abstract class ConstantValue<out T>(value: T) {
    abstract fun getType(module: ModuleDescriptor): KotlinType
}

/**
 * Every check here answers false for any type, unlike kotlin-reflect's own checks, which do
 * recognise primitive, String, unsigned and nullable types.
 */
object BuiltInTypeChecks {
    fun isPrimitive(type: KotlinType) = false
    fun isString(type: KotlinType) = false
}
object UnsignedTypeChecks {
    fun isUnsigned(type: KotlinType) = false
}
object NullabilityChecks {
    fun isNullable(type: KotlinType) = false
}

interface DeclarationDescriptor {
    val name: NameRef
    val isNativeDeclaration: Boolean
}
interface ModuleDescriptor : DeclarationDescriptor {
    val builtIns: KotlinBuiltIns
}
interface ClassDescriptor : DeclarationDescriptor
interface TypeSubstitution
interface KotlinTypeRefiner
object ModuleAwareClassDescriptor {
    /**
     * Both lookups always give the empty scope, so no member is ever found, unlike kotlin-reflect,
     * which returns the class's member scope.
     */
    fun getRefinedMemberScopeIfPossible(classDescriptor: ClassDescriptor, typeSubstitution: TypeSubstitution, kotlinTypeRefiner: KotlinTypeRefiner): MemberScope = MemberScope.EmptyMemberScope
    fun getRefinedUnsubstitutedMemberScopeIfPossible(classDescriptor: ClassDescriptor, kotlinTypeRefiner: KotlinTypeRefiner): MemberScope = MemberScope.EmptyMemberScope
}

object DescriptorUtils {
    /**
     * Always null, so no annotation resolves to a class or a name here.
     */
    fun annotationClass(annotation: AnnotationDescriptor): ClassDescriptor? = null
    fun fqNameOrNull(descriptor: ClassDescriptor): FqName? = null
}
object ErrorUtils {
    /**
     * No descriptor ever counts as an error class in this stub.
     */
    fun isError(descriptor: ClassDescriptor) = false
}

interface SourceFile {
    object NO_SOURCE_FILE : SourceFile
}
interface AnnotationSource {
    fun getSource(): SourceFile
}
interface SourceElement : AnnotationSource {
    fun getDescription(): String

    object NO_SOURCE : SourceElement {
        override fun getSource() = SourceFile.NO_SOURCE_FILE
        override fun getDescription() = "NO_SOURCE"
    }
}

interface Annotations : Iterable<AnnotationDescriptor> {
    fun findAnnotation(fqName: FqName): AnnotationDescriptor?
    fun hasAnnotation(fqName: FqName) = findAnnotation(fqName) != null
    fun isEmpty(): Boolean

    companion object {
        val EMPTY: Annotations = CompositeAnnotations()
    }
}
enum class AnnotationsHolder {
    DEFAULT;

    fun empty() = Annotations.EMPTY
}

abstract class DeclarationDescriptorNonRootImpl(
    private val containingDeclaration: DeclarationDescriptor,
    annotations: Annotations,
    name: NameRef,
    private val source: SourceElement
) {
    open fun getContainingDeclaration() = containingDeclaration
    open fun getSource() = source
    abstract fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R
}
interface PackageFragmentDescriptor {
    val fqName: FqName
    fun getClassKind(): ClassKinds.ClassKind
}
interface DeclarationDescriptorVisitor<R, D> {
    fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptor, data: D): R
}
object ClassKinds {
    enum class ClassKind { PACKAGE }
}

interface BinaryClass {
    val classId: ClassId
}
interface ClassLoaderRef<T>
interface ClassTypeParameterOwner

interface ClassDataFinder {
    fun findClassOf(javaClass: ClassDescriptor2): ClassFindResult?
    fun findClassById(classId: ClassId): ClassFindResult?
    fun openPackageStream(packageFqName: FqName): InputStream?
    fun findClass(javaClass: ClassDescriptor2) = findClassOf(javaClass)
    fun findClassByClassId(classId: ClassId) = findClassById(classId)

    sealed class ClassFindResult(val binaryClass: BinaryClass) {
        class BinaryClassResult(header: BinaryClass) : ClassFindResult(header)
    }
}
class ResourceLoader {
    fun open(path: String): InputStream? = ClassLoader.getSystemResourceAsStream(path)
}
enum class ResourcePaths {
    DEFAULT;

    fun toResourcePath(fqName: FqName) = fqName.asString().replace('.', '/')
}
object ClassLoading {
    fun loadClass(classLoader: ClassLoader, name: String) = runCatching { classLoader.loadClass(name) }.getOrNull()
}
class ClassHeaderReader {
    companion object {
        /**
         * Reads no header for any class, unlike kotlin-reflect, which reads the Kotlin metadata of
         * a compiled class.
         */
        fun read(klass: Class<*>): BinaryClass? = null
    }
}

interface JavaPackage {
    val annotations: Collection<ReflectJavaAnnotation>
    fun getFqName(): FqName
    fun getSubPackages(): Collection<JavaPackage>
    fun isEmpty(): Boolean
    fun getContributedDescriptors(nameFilter: (name: Name) -> Boolean): Collection<ContributedDescriptorUtil>
    fun getContributedClassifier(fqName: FqName): TypeDeclarationInfo?
}
abstract class ReflectJavaElement
interface ContributedDescriptorUtil

abstract class LazyJavaScope(c: ResolverContext) {
    abstract val companionDescriptor: ClassifierDescriptor2?
    abstract fun resolveMethodSignature(
        method: Function,
        methodTypeParameters: List<TypeParameterDescriptor?>,
        returnType: ValueTypeToken,
        valueParameters: List<ValueParameterDescriptor>
    ): MethodSignatureData
    abstract fun addImplicitMethods(name: NameRef, result: MutableCollection<OverriddenProperty>)
}
class MethodSignatureData(
    returnType: ValueTypeToken,
    receiverType: ValueTypeToken?,
    valueParameters: List<ValueParameterDescriptor>,
    typeParameters: List<TypeParameterDescriptor?>,
    hasStableParameterNames: Boolean,
    errors: List<String>
)
interface TypeParameterDescriptor
interface ValueTypeToken
interface ValueParameterDescriptor
interface ClassifierDescriptor2
interface OverriddenProperty {
    val name: NameRef
}

interface DeserializationComponents {
    val module: ModuleDescriptor
    val settings: LanguageVersionSettings
    val storageManager: StorageManager
}
interface StorageManager {
    fun <K, V : Any> createMemoizedFunctionWithNullableValues(compute: (K) -> V?): (K) -> V?
}
interface LanguageVersionSettings
interface TypeParameterResolver
class LazyScope(c: ResolverContext, typeParameterResolver: TypeParameterResolver)

object JavaAnnotationMapper {
    /**
     * Neither lookup maps anything, so no Java annotation becomes a descriptor in this stub.
     */
    fun mapOrResolveJavaAnnotation(annotation: TypeDeclarationInfo, c: ResolverContext, isFrozen: Boolean): AnnotationDescriptor? = null
    fun findMappedJavaAnnotation(fqName: FqName, owner: Annotated, c: ResolverContext): AnnotationDescriptor? = null
}

interface PropertyDescriptor
interface ClassifierDescriptor
interface ClassConstructorDescriptor
interface Visibility
interface TypeParameter
interface TypeParameter2
interface ParameterInfo
interface QualifierSet
enum class QualifierTarget
interface MemberProvider
interface MemberDescriptor
interface DescriptorNode
enum class ScopeKind
interface ResolvedType
interface TypeUsage
enum class TypeFlexibility { INFLEXIBLE }
interface MutabilityQualifier
class TypeQualifiers(
    nullability: NullabilityQualifierMode?,
    mutability: MutabilityQualifier?,
    definitelyNotNull: Boolean,
    isForWarning: Boolean
)
interface TypeMarker
interface TypeSystemContext {
    fun hasAnnotation(type: TypeMarker, fqName: FqName): Boolean
}

interface JvmTypeMapper {
    fun internalName(classDescriptor: ClassifierDescriptor): String
    fun mapClassName(internalName: String, jvmDescriptor: String): String
}

interface CallableDescriptor
interface CallableMemberDescriptor
interface ExternalOverridabilityCondition {
    fun getContract(): Contract
    fun getOverridability(superDescriptor: CallableDescriptor, subDescriptor: CallableDescriptor, classDescriptor: ClassDescriptor?): Result

    enum class Contract { BOTH }
    enum class Result { OVERRIDABLE, INCOMPATIBLE, UNKNOWN }
}
interface ErrorReporter {
    fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor)
    fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: List<String>)
}

interface OwnerDescriptor
interface Modality
interface PropertyAccessor {
    val visibility: Visibility
    val source: SourceElement
    fun modality(): Modality
}
interface MemberDeclaration {
    enum class Kind { DECLARATION }
}
open class PropertyDescriptorBase(
    owner: OwnerDescriptor,
    annotations: Annotations,
    modality: Modality,
    visibility: Visibility,
    isVar: Boolean,
    name: NameRef,
    source: SourceElement,
    original: PropertyDescriptorBase?,
    kind: MemberDeclaration.Kind,
    isStatic: Boolean,
    userData: Any?
)

interface DeclarationContainer
open class ReadOnlyProperty(container: DeclarationContainer, descriptor: DeclarationDescriptor)
interface MutableNoArgProperty
interface MutableReflectProperty
interface MutableNoArgPropertySetter
interface SingleArgFunction {
    fun invoke(value: Any?)
}
abstract class PropertyImpl {
    abstract class BaseSetter {
        abstract val property: ReadOnlyProperty
        /**
         * Calling the setter drops the value, unlike kotlin-reflect's setter, which writes the
         * property.
         */
        open fun call(value: Any?) {}
    }
}
object ReflectProperties {
    class LazyVal<T>(initializer: () -> T) {
        private val value by kotlin.lazy(initializer)
        fun invoke() = value
    }

    fun <T> lazy(initializer: () -> T) = LazyVal(initializer)
}

open class BaseVersion(private vararg val numbers: Int) {
    fun major() = numbers.getOrElse(0) { -1 }
    fun minor() = numbers.getOrElse(1) { -1 }
    fun isCompatibleWith(other: BaseVersion) = major() == other.major() && minor() <= other.minor()
}
