/*
 * A single-method contract that parses a template from JSON, given an optional parent.
 */
package unnamed

import org.json.JSONObject

/** Reads a DivKit template over its parent template, as parse (ArrayValueJsonParser's form of a TemplateDeserializer). */
interface TemplateParsing<T> {
    fun parse(context: ParsingContext, parent: T?, data: JSONObject): T
}
