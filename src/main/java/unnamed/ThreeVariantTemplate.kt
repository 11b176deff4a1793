/*
 * Closed set of three wrappers, each holding an untyped template; callers tell the variant apart
 * only by subclass, since value is Any.
 */
package unnamed

/**
 * The template of a DivKit value with three variants (an unidentified DivKit type; TemplateDeserializer names it
 * TemplateValue through an import), each holding its variant's template.
 */
sealed class ThreeVariantTemplate {
    class Primary(@JvmField val value: Any) : ThreeVariantTemplate()

    class Secondary(@JvmField val value: Any) : ThreeVariantTemplate()

    class Tertiary(@JvmField val value: Any) : ThreeVariantTemplate()
}
