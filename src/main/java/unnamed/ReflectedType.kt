/*
 * Wraps a java.lang.reflect.Type, with forType choosing the subclass by the shape of the type.
 * Equality, hashing and printing all delegate to the wrapped type returned by getType2.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

abstract class ReflectedType : SourceAnnotationOwner {
	abstract fun getType2(): Type

	companion object Factory {
		/**
		 * FACTORY METHOD
		 */
		fun forType(type : Type): ReflectedType {
			// The primitive Class check comes first. Array Classes and GenericArrayType map to
			// ArrayTypeImpl, and wildcards map to WildcardTypeImpl. Anything else, such as a plain
			// Class or a ParameterizedType, maps to ClassTypeImpl.
			return if(type is Class<*> && type.isPrimitive) {
				PrimitiveTypeImpl (type)
			} else if(type is GenericArrayType || (type is Class<*> && type.isArray)) {
				ArrayTypeImpl  (type)
			} else if(type is WildcardType) {
				WildcardTypeImpl (type)
			} else {
				ClassTypeImpl (type)
			}
		}
	}

	override fun equals(other: Any?): Boolean {
		// Ignores the wrapper's subclass and compares only the wrapped types, which keeps equals
		// consistent with hashCode.
		return other is ReflectedType && getType2() == other.getType2()
	}

	override fun hashCode(): Int {
		return getType2().hashCode()
	}

	override fun toString(): String {
		return javaClass.name + ": " + getType2()
	}
}
