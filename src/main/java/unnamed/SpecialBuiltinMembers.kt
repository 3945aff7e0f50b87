/*
 * Maps Kotlin builtin members to the names they carry on the JVM: enum name and ordinal,
 * collection and map size, char sequence length, and map keys, values and entries. Every other set
 * and lookup is derived from this one table at initialization.
 */
package unnamed

object SpecialBuiltinMembers {
    /**
     * This map contains mapping Kotlin builtin class methods / properties to non-builtin names
     * existing on JVM (aka specials)
     */
    val builtinToJvmNames: Map<FqName, NameRef> = mapOf(
        childSafeName(KotlinPackages.fqNames.enum, "name") to NameRef.identifier("name"),
        childSafeName(KotlinPackages.fqNames.enum, "ordinal") to NameRef.identifier("ordinal"),
        childName(KotlinPackages.fqNames.collection, "size") to NameRef.identifier("size"),
        childName(KotlinPackages.fqNames.map, "size") to NameRef.identifier("size"),
        childSafeName(KotlinPackages.fqNames.charSequence, "length") to NameRef.identifier("length"),
        childName(KotlinPackages.fqNames.map, "keys") to NameRef.identifier("keySet"),
        childName(KotlinPackages.fqNames.map, "values") to NameRef.identifier("values"),
        childName(KotlinPackages.fqNames.map, "entries") to NameRef.identifier("entrySet"),
    )

    /**
     * Reverse index from JVM name to builtin short names; for example "size" maps to a list of two
     * "size" entries, one from collection and one from map, and "keySet" maps to "keys".
     */
    private val jvmNameToBuiltins: Map<NameRef, List<NameRef>> = builtinToJvmNames.entries
        .map { (k, v) -> v to k.shortName() }
        .groupBy(keySelector = { it.first }, valueTransform = { it.second })

    val builtinFqNames: Set<FqName> = builtinToJvmNames.keys

    /**
     * Holds the builtin short names, not the JVM names: it contains "keys" and "entries" but not
     * "keySet" or "entrySet".
     */
    val jvmNames: Set<NameRef> = builtinFqNames.map { it.shortName() }.toSet()

    /**
     * Returns an empty list for any name not in the table.
     */
    fun getBuiltinNamesFor(name1: NameRef): List<NameRef> {
        return jvmNameToBuiltins[name1] ?: emptyList()
    }
}
