/*
 * A closed pair of subclasses, each wrapping an untyped value, so a when over them needs no else
 * branch.
 */
package unnamed

/** A DivKit template of two variants, as TemplateResolver3 resolves it (the DivKit type is not identified). */
sealed class VariantTemplate {
    class Primary(@JvmField val value: Any) : VariantTemplate()

    class Secondary(@JvmField val value: Any) : VariantTemplate()
}
