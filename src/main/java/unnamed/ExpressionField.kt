package unnamed

/** The DivKit copies here name com.yandex.div.internal.template.Field (a stand-in, see stubs/) "ExpressionField". */
typealias ExpressionField<T> = com.yandex.div.internal.template.Field<T>
