package unnamed

/**
 * Wraps a Java Class: void gives no type, and other classes map by name. It has no annotations and
 * is never deprecated.
 */
class ReflectJavaClass(override val reflectType: Class<*>) : TypeToken(), TypedDescriptor {
    override fun getType(): JvmType? {
        return if (reflectType == Void.TYPE) null else ClassIdMapper.fromClassName(reflectType.name).jvmType()
    }

    override fun getAnnotations() = emptyList<TypeDeclarationInfo>()

    override fun isDeprecated() = false
}
