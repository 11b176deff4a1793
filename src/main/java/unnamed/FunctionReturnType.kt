package unnamed

/** The result type a DivKit function declaration names (DivKit: com.yandex.div2.DivEvaluableType). */
typealias FunctionReturnType = com.yandex.div.evaluable.EvaluableType
