/*
 * Pairs a name with an ARGB int and turns it into JSON on demand.
 */
package unnamed

import org.json.JSONObject

/**
 * A named colour value of DivKit (com.yandex.div2.ColorValue; DivKit is not served here): what ColorJsonParser builds
 * from a name and an ARGB colour, and the entity the colour templates resolve to. Written as JSON through the parser
 * component.
 */
class ColorValue(
    @JvmField val name: String,
    @JvmField val value: Int,
) : DivSerializable {

    /** The kinds of colour value the templates name. No caller names an entry. */
    enum class Kind

    /**
     * Looks the serializer up through ServiceLocator on every call, so it must be registered
     * before toJson runs.
     */
    override fun toJson(): JSONObject =
        ServiceLocator.component().colorValueSerializer.value.serialize(ServiceLocator.parsingContext(), this)
}
