/*
 * Resolves a template against its JSON data under three method names that call one another in a
 * ring: parse to resolve to deserialize and back to parse. An implementer must override at least
 * one, or any call loops until the stack overflows. Unlike JsonDeserializer, it reads in a
 * ParsingEnvironment.
 */
package unnamed

/**
 * Resolves a DivKit template against the JSON that uses it into the entity (DivKit: com.yandex.div.serialization
 * .TemplateResolver). The copies here implement it under three names, parse, resolve and deserialize; each copy
 * supplies one, and the other two call it.
 */
interface JsonParser<D, T, R> {
    fun parse(context: ParsingEnvironment, template: T, data: D): R = resolve(context, template, data)

    fun resolve(context: ParsingEnvironment, template: T, data: D): R = deserialize(context, template, data)

    fun deserialize(context: ParsingEnvironment, template: T, data: D): R = parse(context, template, data)
}
