package unnamed

class EnumAnnotationArgument(name: NameRef?, private val value: Enum<*>) : Argument(name), NamedContainer {
    override fun getContainerFqName(): ClassId {
        var klass: Class<*> = value.javaClass
        // An enum constant with a body is an anonymous subclass, so its enum is the enclosing
        // class.
        if (!klass.isEnum) {
            klass = klass.enclosingClass
        }
        return getClassId(klass)
    }

    override fun getName2(): NameRef {
        return NameRef.identifier(value.name)
    }
}
