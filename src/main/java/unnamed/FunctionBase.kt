package unnamed

/** The DivKit copies here name com.yandex.div.evaluable.Function (a stand-in, see stubs/) "FunctionBase". */
typealias FunctionBase = com.yandex.div.evaluable.Function
