/*
 * Mirrors ThreeVariantTemplate's three subclasses one to one, each wrapping an untyped resolved
 * value in its value field.
 */
package unnamed

/** The value ThreeVariantTemplate resolves to, of the same variant (TemplateDeserializer names it Template). */
sealed class ThreeVariantValue {
    class Primary(@JvmField val value: Any) : ThreeVariantValue()

    class Secondary(@JvmField val value: Any) : ThreeVariantValue()

    class Tertiary(@JvmField val value: Any) : ThreeVariantValue()
}
