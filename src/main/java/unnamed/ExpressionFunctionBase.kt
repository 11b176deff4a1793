package unnamed

/**
 * The base DefaultExpressionFunction extends: DivKit's expression function (com.yandex.div.evaluable.Function,
 * a stand-in in stubs/), under the name that copy gives it.
 */
typealias ExpressionFunctionBase = com.yandex.div.evaluable.Function
