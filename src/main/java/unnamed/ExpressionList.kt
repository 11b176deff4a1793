package unnamed

/** The DivKit copies here name com.yandex.div.json.expressions.ExpressionList (a stand-in, see stubs/) without its package. */
typealias ExpressionList<T> = com.yandex.div.json.expressions.ExpressionList<T>
