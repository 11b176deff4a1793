/*
 * A single-method contract: an implementation gets the parsing context, the parent template or
 * null, and the data, and returns the template.
 */
package unnamed

/**
 * Reads a DivKit template of type T from JSON data D over its parent template, which may be null (DivKit:
 * com.yandex.div.serialization.TemplateDeserializer), as SolidStrokeParser names it.
 */
interface JsonTemplateDeserializer<D, T> {
    fun deserializeTemplate(context: ParsingContext, parent: T?, data: D): T
}
