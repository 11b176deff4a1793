package unnamed

/** The DivKit copies here name com.yandex.div.evaluable.Function (a stand-in, see stubs/) "ExpressionFunction". */
typealias ExpressionFunction = com.yandex.div.evaluable.Function
