/*
 * A one-method contract for turning data of type D into an entity of type E within a parsing
 * context. The aliases after it fix one type argument, so code that names only one type can still
 * use the same interface.
 */
package unnamed

/**
 * Reads a DivKit entity of type E from JSON data of type D (DivKit: com.yandex.div.serialization.Deserializer).
 * The parser copies here name it several ways (Resolver2, TemplateDeserializer, EntityDeserializer, ...), with one
 * or two type arguments; each imports it, or an alias of the arity it writes, under its own name.
 */
interface Deserializer<D, E> {
    /**
     * The context carries what parsing needs alongside the data, and the result is whatever entity
     * the implementation builds.
     */
    fun deserialize(context: ParsingContext, data: D): E
}

/** A Deserializer of any data, for the copies that give only the entity type. */
typealias AnyDataDeserializer<E> = Deserializer<Any, E>

/** A Deserializer of a template's own type into any result (ColorTemplateJsonParser's TemplateDeserializer<T>). */
typealias SelfDeserializer<T> = Deserializer<T, Any>

/** A Deserializer of a JSON object, for the copies that give only the entity type (ActionValueTemplate's EntityDeserializer). */
typealias JsonObjectDeserializer<E> = Deserializer<org.json.JSONObject, E>
