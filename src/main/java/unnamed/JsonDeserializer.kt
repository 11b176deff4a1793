/*
 * Each implementation must override resolve or deserialize, because the two defaults call each
 * other and overriding neither recurses until the stack overflows. ParentTemplateDeserializer
 * fixes the template to a nullable parent of the result's own type.
 */
package unnamed

/**
 * Resolves a DivKit template against the JSON that uses it into the entity, reading in a ParsingContext (DivKit:
 * com.yandex.div.serialization.TemplateResolver). The copies here implement it as resolve or as deserialize; each
 * copy supplies one, and the other calls it.
 */
interface JsonDeserializer<D, T, R> {
    fun resolve(context: ParsingContext, template: T, data: D): R = deserialize(context, template, data)

    fun deserialize(context: ParsingContext, template: T, data: D): R = resolve(context, template, data)
}

/** A JsonDeserializer of a template over its parent template, which may be null (ParserHolder's TemplateDeserializer<D, T>). */
typealias ParentTemplateDeserializer<D, T> = JsonDeserializer<D, T?, T>
