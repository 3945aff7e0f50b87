@file:JvmName("a93")

package unnamed

/**
 * Delegates to [z83] with this classifier, the type substitution and the type refiner.
 */
fun j53.a(
    typeSubstitution: ms3,
    kotlinTypeRefiner: dt3
): rn3 {
    // Returns z83's result directly; nothing is cached or transformed here.
    return z83.a(this, typeSubstitution, kotlinTypeRefiner)
}

/**
 * Delegates to [z83] with this classifier and the type refiner.
 */
fun j53.b(kotlinTypeRefiner: dt3): rn3 {
    return z83.b(this, kotlinTypeRefiner)
}
