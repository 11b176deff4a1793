package unnamed

/** The DivKit copies here name com.yandex.div.evaluable.Function (a stand-in, see stubs/) "BaseFunction". */
typealias BaseFunction = com.yandex.div.evaluable.Function
