/*
 * Reads an entity from a JSON object within a parsing context. The two aliases are the same
 * interface; the data type they name in either position is ignored by the compiler.
 */
package unnamed

import org.json.JSONObject

/** Reads a DivKit entity of type E from a JSON object, as parse (DivKit: com.yandex.div.serialization.Deserializer). */
interface JsonEntityParser<E> {
    fun parse(context: ParsingContext, data: JSONObject): E
}

/** The same with the data type named too (PositionJsonParser's Resolver2<PositionValue, JSONObject>). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias JsonObjectParser<E, D> = JsonEntityParser<E>

/** The same with the data type given first (BackgroundConverter's TemplateDeserializer<JSONObject, Background>). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias DataFirstParser<D, E> = JsonEntityParser<E>
