package unnamed

/**
 * The base GetDictFunction extends: DivKit's expression function (com.yandex.div.evaluable.Function, a stand-in
 * in stubs/), under the name that copy gives it.
 */
typealias DictFunctionBase = com.yandex.div.evaluable.Function
