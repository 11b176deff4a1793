/*
 * Converts a Fill to and from JSON by its "type" string. parseValue sends "particles" and "solid"
 * to the matching parsers from the component, and for any other type looks up a template by that
 * name, resolving it only when it is a FillTemplate. serializeValue goes back through the same two
 * parsers, picked by variant. resolve and serialize only forward to these two methods.
 */
package unnamed

import com.yandex.div.json.ParsingException

import org.json.JSONObject
import unnamed.JsonSerializer as Resolver2
import unnamed.ValueFirstSerializer as JsonSerializer

class FillJsonParser(private val component: ProviderRegistry) : Resolver2<JSONObject, Fill>, JsonSerializer<Fill, JSONObject> {
    override fun serialize(context: ParsingContext, value: Fill): JSONObject {
        return serializeValue(context, value)
    }

    override fun resolve(context: ParsingContext, data: JSONObject): Fill {
        return parseValue(context, data)
    }

    @Throws(ParsingException::class)
    fun parseValue(context: ParsingContext, data: JSONObject): Fill {
        // Each branch below gets the whole object, type key included, not just the fields under
        // it.
        val s = JsonFieldReader.readString(context, data, "type")

        when(s) {
            "particles" -> {
                return Fill.Particles(this.component.particlesParser.value.deserialize(context, data))
            }
            "solid" -> {
                return Fill.Solid(this.component.solidParser.value.deserialize(context, data))
            }
            else -> {
                // any other type has to come from a template
                val b = context.templates[s, data]
                // A lookup that finds nothing (null) and one that finds a non-FillTemplate entry
                // both end in the same invalid-value error, which reports the type string.
                return when (b) {
                    is FillTemplate -> {
                        this.component.templateResolver.value.resolve(context, b, data)
                    }
                    else -> {
                        throw ParsingErrors.invalidValue(data, "type", s)
                    }
                }
            }
        }
    }

    @Throws(ParsingException::class)
    fun serializeValue(context: ParsingContext, value: Fill): JSONObject {
        // This when has no else, so it only compiles while it covers every Fill subtype, and a new
        // variant needs a branch here.
        return when (value) {
            is Fill.Particles -> {
                this.component.particlesParser.value.serialize(context, value.value)
            }
            is Fill.Solid -> {
                this.component.solidParser.value.serialize(context, value.value)
            }
        }
    }
}
