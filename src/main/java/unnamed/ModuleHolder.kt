/*
 * Declares a descriptor node that can return a module descriptor.
 */
package unnamed

interface ModuleHolder : DescriptorNode {
    fun getModule(): ModuleDescriptor
}
