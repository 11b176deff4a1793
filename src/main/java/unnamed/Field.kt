package unnamed

/** The DivKit copies here name com.yandex.div.internal.template.Field (a stand-in, see stubs/) "Field". */
typealias Field<T> = com.yandex.div.internal.template.Field<T>
