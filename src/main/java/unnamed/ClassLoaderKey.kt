/*
 * Map key for a class loader that does not keep the loader alive.
 */
package unnamed

import java.lang.ref.WeakReference

class ClassLoaderKey(
    classLoader: ClassLoader
) {

    val loaderRef = WeakReference(classLoader)
    /**
     * The hash is taken once at construction, so it stays the same after the loader is collected.
     */
    val loaderHash = System.identityHashCode(classLoader)

    override fun equals(other: Any?): Boolean =
        other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()

    override fun hashCode(): Int = loaderHash

    override fun toString(): String =
        loaderRef.get()?.toString() ?: "<null>"


    fun release(loader: ClassLoader) {
    }
}
