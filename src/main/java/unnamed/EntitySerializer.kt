/*
 * Declares one call that writes a value of type E as data of type D within a parsing context, plus
 * aliases that pin its type arguments. AnyValueSerializer ignores its E and works on Any both
 * ways. ValueFirstSerializer only swaps the argument order. NullableValueSerializer lets null be
 * passed in as the value.
 */
package unnamed

/**
 * Writes a DivKit entity of type E as JSON of type D (DivKit: com.yandex.div.serialization.Serializer; the name
 * Serializer is a kotlinx copy here). The parser copies name it JsonSerializer, with one or two type arguments; each
 * imports it, or an alias of the arity it writes, under that name.
 */
interface EntitySerializer<D, E> {
    fun serialize(context: ParsingContext, value: E): D
}

/** An EntitySerializer of any value, for the copies that give one type argument and take the value as Any. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias AnyValueSerializer<E> = EntitySerializer<Any, Any>

/** An EntitySerializer to a JSON object, for the copies that give only the entity type. */
typealias JsonObjectSerializer<E> = EntitySerializer<org.json.JSONObject, E>

/** An EntitySerializer with the entity type given first (FillJsonParser's JsonSerializer<Fill, JSONObject>). */
typealias ValueFirstSerializer<E, D> = EntitySerializer<D, E>

/** An EntitySerializer to a JSON object of a value that may be null (PositionJsonParser's JsonSerializer<PositionValue>). */
typealias NullableValueSerializer<E> = EntitySerializer<org.json.JSONObject, E?>
