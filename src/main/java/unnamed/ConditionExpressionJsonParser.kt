/*
 * Converts an expression-type condition between JSON and ConditionValue. serializeCondition writes
 * the condition expression with a fixed "expression" type tag, and parseCondition reads the
 * boolean condition back into a new ConditionValue.
 */
package unnamed

import com.yandex.div.json.ParsingException

import org.json.JSONObject

/**
 * Reads and writes the "expression" condition to and from JSON.
 */
class ConditionExpressionJsonParser(private val component: ParsingComponent) :
    JsonParserTemplate<ConditionValue>, JsonWriter<ConditionValue> {

    @Throws(ParsingException::class)
    
    override fun serializeCondition(context: ParsingContext, value: ConditionValue): JSONObject {
        return JSONObject().apply {
            JsonFieldReader.writeExpression(context, this, "condition", value.condition)
            JsonPropertyWriter.write(context, this, "type", "expression")
        }
    }

    @Throws(ParsingException::class)
    
    override fun parseCondition(context: ParsingContext, parent: ConditionValue?, data: JSONObject): ConditionValue {
        val isEnabled = context.isEnabled()
        // The parent's condition, or null when there is no parent, is passed along with the
        // boolean type helper and the ANY_TO_BOOLEAN converter.
        val condition = JsonFieldReader.readFieldWithExpression<Boolean>(context.templateContext(), data, "condition", TYPE_HELPER_BOOLEAN, isEnabled, parent?.condition, NumberToIntConverter.ANY_TO_BOOLEAN)
        return ConditionValue(condition)
    }
}
