package unnamed

/** The DivKit copies here name com.yandex.div.json.expressions.ExpressionResolver (a stand-in, see stubs/) "Resolver". */
typealias Resolver = com.yandex.div.json.expressions.ExpressionResolver
