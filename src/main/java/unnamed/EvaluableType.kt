package unnamed

/** The DivKit copies here name com.yandex.div.evaluable.EvaluableType (a stand-in, see stubs/) "EvaluableType". */
typealias EvaluableType = com.yandex.div.evaluable.EvaluableType
