package unnamed

import com.yandex.div.internal.template.Field

/**
 * The template of a DivKit number value (DivKit: NumberValueTemplate): the value as an expression, or absent where
 * the JSON gives it. DoubleTemplateParser resolves it into a DoubleValue.
 */
class DoubleValueTemplate(@JvmField val value: Field<Expression<Double>>)
