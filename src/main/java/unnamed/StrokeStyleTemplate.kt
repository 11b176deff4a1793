/*
 * Wraps a solid or a dashed stroke template as a sealed choice. Two properties expose the
 * variant's type tag and the template it wraps.
 */
package unnamed

/**
 * The template of a DivKit stroke style (DivKit: com.yandex.div2.DivStrokeStyleTemplate): solid or dashed. A named
 * template gives its type (parentType) and its value (parentTemplate) to the JSON that uses it.
 */
sealed class StrokeStyleTemplate : TemplateValue<StrokeStyleTemplate> {
    class Solid(@JvmField val value: SolidStrokeTemplate) : StrokeStyleTemplate()

    class Dashed(@JvmField val value: DashedStrokeTemplate) : StrokeStyleTemplate()

    /**
     * This when is exhaustive over the two subclasses. A new variant needs a branch here and in
     * parentTemplate.
     */
    val parentType: String
        get() = when (this) {
            is Solid -> "solid"
            is Dashed -> "dashed"
        }

    val parentTemplate: Any
        get() = when (this) {
            is Solid -> value
            is Dashed -> value
        }
}
