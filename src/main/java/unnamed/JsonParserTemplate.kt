/*
 * Reads a condition template from JSON over an optional parent.
 */
package unnamed

import org.json.JSONObject

/** Reads a DivKit condition template over its parent template (ConditionExpressionJsonParser's form of a TemplateDeserializer). */
interface JsonParserTemplate<C> {
    /**
     * parent is null when there is no template to inherit from.
     */
    fun parseCondition(context: ParsingContext, parent: C?, data: JSONObject): C
}
