package unnamed

/** The DivKit copies here name com.yandex.div.evaluable.EvaluationContext (a stand-in, see stubs/) "EvaluationContext". */
typealias EvaluationContext = com.yandex.div.evaluable.EvaluationContext
