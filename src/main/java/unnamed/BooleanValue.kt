/*
 * Holds a Boolean constant whose type is the module's built-in boolean type.
 */
package unnamed

class BooleanValue(value: Boolean) : ConstantValue<Boolean>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.booleanType
}
