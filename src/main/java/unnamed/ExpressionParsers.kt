/*
 * Reads expression-typed properties straight from the JSON object, always with a null template
 * field, and writes them back by evaluating them. The plain reader hands the TypeHelper to
 * JsonResolver.resolveExpression. The two converting readers give JsonResolver.resolveConverted a
 * lambda that builds a constant or answers null. Their checks run in a different order: with a
 * converter alone, the raw value is type-checked and then converted; with a validator, the
 * converted value is type-checked and then validated.
 */
package unnamed

import org.json.JSONObject

/**
 * DivKit's readers and writers of expression-typed properties (DivKit: com.yandex.div.internal.parser
 * .JsonExpressionParser), as the parser copies here call them. Without an expression language, a value is read as
 * a constant checked with its TypeHelper (before the converter, if one is given); an "@{...}" value is a
 * ParsingException.
 */
object ExpressionParsers {
    /**
     * With no converter, the JSON value must already be of the property's type, as the TypeHelper
     * judges it.
     */
    @JvmStatic
    fun <T> readExpression(context: ParsingContext, data: JSONObject, key: String, typeHelper: TypeHelper<T>): Expression<T> =
        JsonResolver.resolveExpression(context, com.yandex.div.internal.template.Field.nullField(false), data, key, typeHelper)

    /** A value checked with [typeHelper] as it stands in the JSON, then turned into the property's type by [converter]. */
    @JvmStatic
    fun <R, T> readExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<R>,
        converter: (R) -> T?,
    ): Expression<T> =
        JsonResolver.resolveConverted(context, com.yandex.div.internal.template.Field.nullField(false), data, key) { value: Any ->
            @Suppress("UNCHECKED_CAST")
            if (typeHelper.isTypeValid(value)) converter(value as R)?.let { Expression.constant(it) } else null
        }

    /** A value that [converter] turns into the property's type, checked with [typeHelper] and [validator]. */
    @JvmStatic
    fun <T> readExpression(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        typeHelper: TypeHelper<T>,
        converter: (Any) -> T?,
        validator: ValueValidator<T>,
    ): Expression<T> =
        JsonResolver.resolveConverted(context, com.yandex.div.internal.template.Field.nullField(false), data, key) { value: Any ->
            converter(value)?.takeIf { typeHelper.isTypeValid(it as Any) && validator.isValid(it) }?.let { Expression.constant(it) }
        }

    /** Writes the expression's value as its constant (the only expressions here). */
    @JvmStatic
    fun writeExpression(context: ParsingContext, json: JSONObject, key: String, value: Expression<*>?) {
        // A null expression leaves the key out of the JSON rather than writing a null.
        if (value == null) return
        // An empty resolver is enough for the constants the readers build, and the value goes into
        // the JSON exactly as evaluate returns it.
        json.put(key, value.evaluate(constants))
    }

    /** Constants need nothing from a resolver. */
    private val constants = object : ExpressionResolver {}
}
