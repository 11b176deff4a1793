package unnamed

/** The DivKit copies here name com.yandex.div.evaluable.FunctionArgument (a stand-in, see stubs/) "ArgumentType". */
typealias ArgumentType = com.yandex.div.evaluable.FunctionArgument
