/*
 * Bundles deserialization components, a type parameter resolver and lazily computed default type
 * qualifiers, evaluated only on first getDefaultTypeQualifiers call; builds one LazyScope from
 * itself at construction, and reads module and settings straight from components.
 */
package unnamed

class ResolverContext(val components: DeserializationComponents,
                      val typeParameterResolver: TypeParameterResolver,
                      val delegateForDefaultTypeQualifiers: Lazy<DefaultQualifiers?>) {
    private val defaultTypeQualifiers = delegateForDefaultTypeQualifiers

    fun getDefaultTypeQualifiers(): DefaultQualifiers? {
        return defaultTypeQualifiers.value
    }

    val lazyScope : LazyScope = LazyScope(this,typeParameterResolver)
    fun getModule() = components.module

    fun getSettings(): LanguageVersionSettings
    = components.settings
}
