/*
 * Resolves one property of a DivKit entity from its JSON and its template field. The JSON value
 * under the key always wins, and the template's Field.Value is used only when the key is absent.
 * The scalar and expression readers all pass through resolveConverted, which rejects "@{" strings,
 * runs the converter, and turns a null or a ClassCastException into a ParsingException. The
 * expression readers wrap the converted value in Expression.constant once the type helper (and the
 * validator, where given) accept it. The nested-entity readers hand JSON objects to a codec's
 * deserialize and template values to a codec's resolve, and only these readers pass the context
 * on.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

/**
 * Reads one property of a DivKit entity while resolving its template (DivKit: com.yandex.div.internal.parser
 * .JsonFieldResolver): the value in the JSON under the key, else the template's value for that field; neither is
 * a ParsingException. This stand-in has no expression language: a value written as an expression ("@{...}") is a
 * ParsingException too.
 */
object JsonResolver {
    /**
     * The identity converter returns the raw JSON value as T. Because T is erased, no type check
     * happens here.
     */
    @JvmStatic
    fun <T> resolve(context: Any?, field: Field<T>, data: JSONObject, key: String): T =
        resolveConverted(context, field, data, key) { value: T -> value }

    /**
     * The order is fixed: a present key is converted or fails, and only an absent key reaches the
     * template. A template value is never consulted when the JSON has the key, even if conversion
     * fails.
     */
    @JvmStatic
    fun <R, T> resolveConverted(
        context: Any?,
        field: Field<T>,
        data: JSONObject,
        key: String,
        converter: (R) -> T?,
    ): T {
        if (data.has(key)) {
            val raw = data.get(key)
            // Only strings that start exactly with "@{" count as expressions. For example, "@{a}"
            // fails here, while " @{a}" with a leading space goes on to the converter.
            if (raw is String && raw.startsWith("@{")) {
                throw ParsingException("Value for key '$key' is an expression; expressions are not evaluated here")
            }
            // The cast to R is unchecked and erased, so it never fails by itself. A
            // ClassCastException comes from inside the converter when it uses the value as its
            // declared type, for example a converter taking Int that is given the string "abc".
            @Suppress("UNCHECKED_CAST")
            val converted = try {
                converter(raw as R)
            } catch (e: ClassCastException) {
                null
            }
            // A null from the converter and a caught cast failure end in the same error. For
            // example, key "size" holding "abc" gives "Value 'abc' for key 'size' is not valid".
            return converted ?: throw ParsingException("Value '$raw' for key '$key' is not valid")
        }
        // Only a Field.Value carries a usable template value. Any other field kind ends as a
        // missing-value error.
        if (field is Field.Value<T>) return field.value
        throw ParsingException("Value for key '$key' is missing")
    }

    /**
     * Behaves exactly like resolveConverted, with the same precedence and the same errors.
     */
    @JvmStatic
    fun <R, T> resolveWithConverter(
        context: Any?,
        field: Field<T>,
        data: JSONObject,
        key: String,
        converter: (R) -> T?,
    ): T = resolveConverted(context, field, data, key, converter)

    /** An expression-typed property: a constant of the value in the JSON, checked with [typeHelper]. */
    @JvmStatic
    fun <T> resolveExpression(
        context: Any?,
        field: Field<Expression<T>>,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
    ): Expression<T> = resolveConverted(context, field, data, key) { value: Any ->
        @Suppress("UNCHECKED_CAST")
        if (typeHelper.isTypeValid(value)) Expression.constant(value as T) else null
    }

    /**
     * A property that holds a nested entity: read from the JSON under the key with [entityParser], else resolved
     * from the template's value with [templateResolver]; neither is a ParsingException.
     */
    @JvmStatic
    fun <T> resolve(
        context: Any?,
        field: Field<T>,
        data: JSONObject,
        key: String,
        templateResolver: Lazy<JsonParserComponent.Codec>,
        entityParser: Lazy<JsonParserComponent.Codec>,
    ): Any {
        // optJSONObject gives null both when the key is absent and when its value is not a JSON
        // object. So a string under the key, for example, falls back to the template.
        val json = data.optJSONObject(key)
        if (json != null) return entityParser.value.deserialize(context, json)
        // The template's value is resolved against the same data object, not against a nested one.
        if (field is Field.Value<T>) return templateResolver.value.resolve(context, field.value, data)
        throw ParsingException("Value for key '$key' is missing")
    }

    /** An expression-typed property whose JSON value [converter] turns into the field's type, checked with [typeHelper]. */
    @JvmStatic
    fun <R, T> resolveExpression(
        context: Any?,
        template: Field<Expression<T>>,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        converter: (R) -> T?,
    ): Expression<T> = resolveConverted(context, template, data, key) { value: R ->
        converter(value)?.let { if (typeHelper.isTypeValid(it as Any)) Expression.constant(it) else null }
    }

    /**
     * A list of nested entities: read from the JSON array under the key with [entityParser], else resolved item by
     * item from the template's list with [templateResolver], else null.
     */
    @JvmStatic
    fun resolveOptionalList(
        context: Any?,
        field: Field<List<Any>>,
        data: JSONObject,
        key: String,
        templateResolver: Lazy<JsonParserComponent.Codec>,
        entityParser: Lazy<JsonParserComponent.Codec>,
    ): List<Any>? {
        // optJSONArray is null when the key is absent or holds something other than an array, and
        // either case falls back to the template list.
        val array = data.optJSONArray(key)
        // Items are deserialized in array order. getJSONObject throws a JSONException when an item
        // is not an object, for example a number inside the array.
        if (array != null) return (0 until array.length()).map { entityParser.value.deserialize<Any>(context, array.getJSONObject(it)) }
        // Each template entry is resolved against the whole data object, so the result keeps the
        // template list's order and size.
        if (field is Field.Value<List<Any>>) return field.value.map { templateResolver.value.resolve<Any>(context, it, data) }
        // Unlike the single-entity readers, a missing list yields null instead of a
        // ParsingException.
        return null
    }

    /** An expression-typed property converted by [converter], checked with [typeHelper] and [validator]. */
    @JvmStatic
    fun <T> resolveExpression(
        context: Any?,
        field: Field<Expression<T>>,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        converter: (Any) -> T?,
        validator: ValueValidator<T>,
    ): Expression<T> = resolveConverted(context, field, data, key) { value: Any ->
        converter(value)?.takeIf { typeHelper.isTypeValid(it as Any) && validator.isValid(it) }?.let { Expression.constant(it) }
    }

    /**
     * A nested entity: read from the JSON object under the key with [parser], else resolved from the template's value
     * with it; neither is a ParsingException. [validator] is the entity's validator codec (the component's).
     */
    @JvmStatic
    fun <T> resolveTemplate(
        context: Any?,
        template: Field<*>,
        data: JSONObject,
        key: String,
        parser: Lazy<JsonParserComponent.Codec>,
        validator: Lazy<JsonParserComponent.Codec>,
    ): T {
        val json = data.optJSONObject(key)
        if (json != null) return parser.value.deserialize(context, json)
        // The same parser codec serves both branches: deserialize for inline JSON, and resolve for
        // the template's value.
        if (template is Field.Value<*>) return parser.value.resolve(context, template.value, data)
        throw ParsingException("Value for key '$key' is missing")
    }
}
