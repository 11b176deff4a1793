/*
 * Converts JSON to a DivSize and back. The "type" field, or the type of a matching stored
 * template, picks the default or stretch variant. The field work in both directions is delegated
 * to that variant's resolver from the component.
 */
package unnamed

import org.json.JSONObject

class DivSizeParser(
    private val component: NativeComponent
) : JsonEntityParser<DivSize>, JsonEntitySerializer<DivSize> {
    override fun parse(context: ParsingContext, data: JSONObject): DivSize {
        var type = JsonParsers.readString(context, data, "type")
        // Templates are looked up by the raw type string; an entry that is not a DivSize yields
        // null, and the JSON type is kept.
        val template = context.templates[type] as? DivSize
        // a stored template may override the declared type
        type = template?.typeName() ?: type
        // For example, type "stretch" with no template passes a null template and the raw data to
        // the stretch resolver; any other name throws an invalid-value error.
        return when (type) {
            "default" -> {
                // If the template unwraps to something other than a default-size template, this
                // cast throws ClassCastException.
                val defaultTemplate = template?.unwrap() as DivDefaultSizeTemplate?
                DivSize.DefaultSize(component.defaultSizeResolver.value.resolve(context, defaultTemplate, data))
            }

            "stretch" -> {
                val stretchTemplate = template?.unwrap() as StretchSizeTemplate?
                DivSize.StretchSize(component.stretchSizeResolver.value.resolve(context, stretchTemplate, data))
            }

            else -> throw ParsingErrors.invalidValue(data, "type", type)
        }
    }

    /**
     * The when has no else branch, so a new DivSize variant must also be handled here.
     */
    override fun serialize(
        context: ParsingContext,
        value: DivSize
    ): JSONObject = when(value) {
        is DivSize.DefaultSize -> component.defaultSizeResolver.value.serialize(context, value.value2)
        is DivSize.StretchSize -> component.stretchSizeResolver.value.serialize(context, value.value3)
    }
}
