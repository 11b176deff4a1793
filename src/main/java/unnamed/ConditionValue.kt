package unnamed

import com.yandex.div.internal.template.Field

/** The template of a DivKit condition (DivKit: an expression-condition template): its boolean condition. */
class ConditionValue(@JvmField val condition: Field<Expression<Boolean>>)
