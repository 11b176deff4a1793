package unnamed

/** The DivKit copies here name com.yandex.div.evaluable.FunctionArgument (a stand-in, see stubs/) "FunctionArgument". */
typealias FunctionArgument = com.yandex.div.evaluable.FunctionArgument
