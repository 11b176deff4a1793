package unnamed

/** The DivKit copies here name com.yandex.div.evaluable.ExpressionContext (a stand-in, see stubs/) "ExpressionContext". */
typealias ExpressionContext = com.yandex.div.evaluable.ExpressionContext
