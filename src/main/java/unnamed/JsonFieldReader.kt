package unnamed

import com.yandex.div.internal.template.Field
import org.json.JSONObject

/**
 * Reads and writes the fields of DivKit templates (DivKit: com.yandex.div.internal.parser.JsonFieldParser), as the
 * template parser copies here call it. A field present in the JSON becomes a value; an absent one falls back to the
 * parent template's field when overriding is allowed, else it is absent. Expressions are constants here (see
 * ExpressionParsers).
 */
object JsonFieldReader {
    @JvmStatic
    fun readString(context: ParsingContext, data: JSONObject, key: String): String = JsonParsers.readString(context, data, key)

    @JvmStatic
    inline fun <reified T> readField(context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?): Field<T> =
        readConverted(data, key, allowOverride, parent) { value: Any ->
            value as? T
        }

    @JvmStatic
    fun <R, T> readField(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        allowOverride: Boolean,
        parent: Field<T>?,
        converter: (R) -> T?,
    ): Field<T> = readConverted(data, key, allowOverride, parent) { value: Any ->
        @Suppress("UNCHECKED_CAST")
        converter(value as R)
    }

    /** A field holding a nested template, read with one of the parser component's codecs. */
    @JvmStatic
    fun <T> readField(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        allowOverride: Boolean,
        parent: Field<T>?,
        parser: Lazy<JsonParserComponent.Codec>,
    ): Field<T> = readConverted(data, key, allowOverride, parent) { value: Any ->
        (value as? JSONObject)?.let { parser.value.deserialize<T>(context, it) }
    }

    @JvmStatic
    fun <T> readFieldWithExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        allowOverride: Boolean,
        parent: Field<Expression<T>>?,
    ): Field<Expression<T>> = readConverted(data, key, allowOverride, parent) { value: Any ->
        @Suppress("UNCHECKED_CAST")
        if (typeHelper.isTypeValid(value)) Expression.constant(value as T) else null
    }

    /** A field whose JSON value [converter] turns into the expression's type, checked with [typeHelper]. */
    @JvmStatic
    fun <T> readFieldWithExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        allowOverride: Boolean,
        parent: Field<Expression<T>>?,
        converter: (Any) -> T?,
    ): Field<Expression<T>> = readConverted(data, key, allowOverride, parent) { value: Any ->
        converter(value)?.let { if (typeHelper.isTypeValid(it as Any)) Expression.constant(it) else null }
    }

    /** The same, checked with [validator] too. */
    @JvmStatic
    fun <T> readFieldWithExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        allowOverride: Boolean,
        parent: Field<Expression<T>>?,
        converter: (Any) -> T?,
        validator: ValueValidator<T>,
    ): Field<Expression<T>> = readConverted(data, key, allowOverride, parent) { value: Any ->
        converter(value)?.takeIf { typeHelper.isTypeValid(it as Any) && validator.isValid(it) }?.let { Expression.constant(it) }
    }

    @PublishedApi
    internal fun <T> readConverted(
        data: JSONObject,
        key: String,
        allowOverride: Boolean,
        parent: Field<T>?,
        converter: (Any) -> T?,
    ): Field<T> {
        val raw = data.opt(key)
        if (raw == null || raw == JSONObject.NULL) {
            return if (allowOverride && parent != null) parent else Field.nullField(allowOverride)
        }
        if (raw is String && raw.startsWith("@{")) throw ParsingErrors.invalidValue(data, key, raw)
        val value = converter(raw) ?: throw ParsingErrors.invalidValue(data, key, raw)
        return Field.value(allowOverride, value)
    }

    /** Writes a field's value under the key; an absent field writes nothing. */
    @JvmStatic
    fun writeField(context: ParsingContext, json: JSONObject, key: String, field: Field<*>?) {
        if (field is Field.Value<*>) JsonParsers.write(context, json, key, field.value)
    }

    /** Writes an expression field's value (a constant here) under the key; an absent field writes nothing. */
    @JvmStatic
    fun writeExpression(context: ParsingContext, json: JSONObject, key: String, field: Field<out Expression<*>>?) {
        if (field is Field.Value<*>) ExpressionParsers.writeExpression(context, json, key, field.value as Expression<*>?)
    }

    /** [writeExpression] under the name IntegerTemplate calls. */
    @JvmStatic
    fun writeExpressionField(context: ParsingContext, json: JSONObject, key: String, field: Field<out Expression<*>>?) =
        writeExpression(context, json, key, field)

    @JvmStatic
    fun <T> writeField(context: ParsingContext, json: JSONObject, key: String, field: Field<T>?, converter: (T) -> Any?) {
        if (field is Field.Value<T>) JsonParsers.write(context, json, key, converter(field.value))
    }

    @JvmStatic
    fun writeField(context: ParsingContext, json: JSONObject, key: String, field: Field<*>?, parser: Lazy<JsonParserComponent.Codec>) {
        if (field is Field.Value<*>) JsonParsers.write(context, json, key, field.value, parser)
    }
}
