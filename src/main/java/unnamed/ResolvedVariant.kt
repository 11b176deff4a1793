/*
 * Two cases that each wrap an untyped value; callers tell them apart by subclass.
 */
package unnamed

/** What TemplateResolver3 resolves a VariantTemplate to: the same variant, resolved. */
sealed class ResolvedVariant {
    class Primary(@JvmField val value: Any) : ResolvedVariant()

    class Secondary(@JvmField val value: Any) : ResolvedVariant()
}
