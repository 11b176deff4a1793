package unnamed

/** The DivKit copies here name com.yandex.div.json.expressions.Expression (a stand-in, see stubs/) without its package. */
typealias Expression<T> = com.yandex.div.json.expressions.Expression<T>
