/*
 * Builds a property descriptor for an overridden property with empty annotations and the
 * DECLARATION kind. Its modality, visibility and source come from the getter, its name comes from
 * overriddenProperty, and it passes a flag telling whether a setter was given.
 */
package unnamed

class OverridePropertyDescriptor(
    ownerDescriptor: OwnerDescriptor,
    getterMethod: PropertyAccessor,
    setterMethod: PropertyAccessor?,
    overriddenProperty: OverriddenProperty) :
        PropertyDescriptorBase(
    ownerDescriptor,
    AnnotationsHolder.DEFAULT.empty(),
    getterMethod.modality(),
    getterMethod.visibility,
    setterMethod != null,
    overriddenProperty.name,
    getterMethod.source,
    null,
    MemberDeclaration.Kind.DECLARATION,
    false,
    null) {
}
