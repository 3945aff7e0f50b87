/*
 * Builds a child FqName by wrapping the string as an identifier NameRef; the FqNameUnsafe variants
 * convert their result with toSafe.
 */
package unnamed

fun childName(fqName: FqName, name: String): FqName {
    return childIdentifier(fqName, name)
}
fun childSafeName(fqNameUnsafe: FqNameUnsafe, name: String): FqName {
    return childSafeIdentifier(fqNameUnsafe, name)
}
fun childIdentifier(fqName: FqName, name: String): FqName {
    return fqName.child(NameRef.identifier(name))
}
fun childSafeIdentifier(fqNameUnsafe: FqNameUnsafe, name: String): FqName {
    return fqNameUnsafe.child(NameRef.identifier(name)).toSafe()
}
