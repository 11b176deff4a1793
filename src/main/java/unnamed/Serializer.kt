package unnamed

/**
 * Writes a DivKit entity of type E as JSON of type D (DivKit: com.yandex.div.serialization.Serializer). The
 * parser copies here name it JsonSerializer, with one or two type arguments; each imports it, or an alias of the
 * arity it writes, under that name.
 */
interface Serializer<D, E> {
    fun serialize(context: ParsingContext, value: E): D
}

/** A Serializer of any value, for the copies that give one type argument and take the value as Any. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias AnyValueSerializer<E> = Serializer<Any, Any>

/** A Serializer to a JSON object, for the copies that give only the entity type. */
typealias JsonObjectSerializer<E> = Serializer<org.json.JSONObject, E>

/** A Serializer with the entity type given first (FillJsonParser's JsonSerializer<Fill, JSONObject>). */
typealias ValueFirstSerializer<E, D> = Serializer<D, E>

/** A Serializer to a JSON object of a value that may be null (PositionJsonParser's JsonSerializer<PositionValue>). */
typealias NullableValueSerializer<E> = Serializer<org.json.JSONObject, E?>
