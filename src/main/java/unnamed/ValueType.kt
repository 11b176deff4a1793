package unnamed

/** The DivKit copies here name com.yandex.div.evaluable.EvaluableType (a stand-in, see stubs/) "ValueType". */
typealias ValueType = com.yandex.div.evaluable.EvaluableType
