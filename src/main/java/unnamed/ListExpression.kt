package unnamed

/** The DivKit copies here name com.yandex.div.json.expressions.ExpressionList (a stand-in, see stubs/) "ListExpression". */
typealias ListExpression<T> = com.yandex.div.json.expressions.ExpressionList<T>
