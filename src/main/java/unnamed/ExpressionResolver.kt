package unnamed

/** The DivKit copies here name com.yandex.div.json.expressions.ExpressionResolver (a stand-in, see stubs/) without its package. */
typealias ExpressionResolver = com.yandex.div.json.expressions.ExpressionResolver
