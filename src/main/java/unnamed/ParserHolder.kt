/*
 * Reads and writes the "index" entity, whose single "value" field is an integer expression that
 * must not be negative. IndexJsonParser converts between JSON and IndexValue, and
 * TemplateJsonParser does the same for IndexTemplate. IndexTemplateResolver combines a parsed
 * template with data into an IndexValue. All three use the number type helper, the number-to-int
 * converter and VALUE_VALIDATOR, so the same rule holds on every path.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject
import unnamed.EntitySerializer as JsonSerializer
import unnamed.Deserializer as EntityDeserializer
import unnamed.ParentTemplateDeserializer as TemplateDeserializer

class ParserHolder {

    class IndexJsonParser(private val component: NativeComponent) :
        JsonSerializer<JSONObject, IndexValue>, EntityDeserializer<JSONObject, IndexValue> {

        @Throws(ParsingException::class)
        override fun deserialize(
            context: ParsingContext,
            data: JSONObject
        ): IndexValue {
            // Reads "value" as a number expression, converts it to Int and checks it with
            // VALUE_VALIDATOR; for example, 3 passes and -1 fails.
            return IndexValue(
                ExpressionParsers.readExpression(
                    context,
                    data,
                    "value",
                    NumberValidator.TYPE_HELPER_NUMBER,
                    NumberToIntConverter.NUMBER_TO_INT,
                    VALUE_VALIDATOR
                )
            )
        }

        @Throws(ParsingException::class)
        override fun serialize(
            context: ParsingContext,
            value: IndexValue
        ): JSONObject {
            val result = JSONObject()
            // The output always carries "type": "index" next to the value expression.
            JsonWriter.write(context, result, "type", "index")
            ExpressionParsers.writeExpression(
                context,
                result,
                "value",
                value.value
            )
            return result
        }
    }

    class IndexTemplateResolver(private val component: NativeComponent) :
        JsonDeserializer<JSONObject, IndexTemplate, IndexValue> {
        @Throws(ParsingException::class)
        override fun resolve(
            context: ParsingContext,
            template: IndexTemplate,
            data: JSONObject
        ): IndexValue {
            // Resolves "value" from the template's value and the data, using the same type helper,
            // converter and validator as direct parsing.
            return IndexValue(
                JsonResolver.resolveExpression(
                    context,
                    template.value,
                    data,
                    "value",
                    NumberValidator.TYPE_HELPER_NUMBER,
                    NumberToIntConverter.NUMBER_TO_INT,
                    VALUE_VALIDATOR
                )
            )
        }
    }

    /**
     * Serialization mirrors IndexJsonParser but writes the template field instead of an
     * expression.
     */
    class TemplateJsonParser(private val component: NativeComponent) :
        JsonSerializer<JSONObject, IndexTemplate>, TemplateDeserializer<JSONObject, IndexTemplate> {
        @Throws(ParsingException::class)
        override fun serialize(
            context: ParsingContext,
            value: IndexTemplate
        ): JSONObject {
            val result = JSONObject()
            JsonWriter.write(context, result, "type", "index")
            TemplateUtils.writeField(
                context,
                result,
                "value",
                value.value
            )
            return result
        }

        @Throws(ParsingException::class)
        override fun deserialize(
            context: ParsingContext,
            parent: IndexTemplate?,
            data: JSONObject
        ): IndexTemplate {
            // The context flag is passed as the override switch. The parent's value, or null when
            // there is no parent, goes to readFieldWithExpression together with the field.
            val allowOverride = context.isEnabled()
            return IndexTemplate(
                TemplateUtils.readFieldWithExpression(
                    ResolverProvider.resolver(context),
                    data,
                    "value",
                    NumberValidator.TYPE_HELPER_NUMBER,
                    allowOverride,
                    parent?.value,
                    NumberToIntConverter.NUMBER_TO_INT,
                    VALUE_VALIDATOR
                )
            )
        }
    }

    private companion object {
        /**
         * Accepts zero and positive Long values; for example, -1 fails.
         */
        @JvmField
        val VALUE_VALIDATOR = ValueValidator { v: Long -> v >= 0 }
    }
}
