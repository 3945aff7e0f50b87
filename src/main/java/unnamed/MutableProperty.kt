/*
 * Reflective property that can be written as well as read.
 */
package unnamed

public class MutableProperty(container: DeclarationContainer, descriptor: DeclarationDescriptor) : ReadOnlyProperty(container, descriptor), MutableNoArgProperty, MutableReflectProperty {
    @JvmField
    val setterLazy: ReflectProperties.LazyVal<Setter> = ReflectProperties.lazy { Setter(this) }
    val setter: Setter get() = setterLazy.invoke()

    /**
     * Passes the value on to the setter's call.
     */
    fun set(value: Any?) {
        setter.call(value)
    }

    class Setter(override val property: MutableProperty) : PropertyImpl.BaseSetter(), MutableNoArgPropertySetter, SingleArgFunction {
        override fun invoke(value: Any?) {
            callSetter(value)
        }

        /**
         * Writes through to the owning property's set.
         */
        fun callSetter(value: Any?) {
            property.set(value)
        }
    }
}
