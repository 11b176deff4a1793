package unnamed

/**
 * The parent class of GetDictColorFunction among the DivKit expression functions; its copy is not here, so the name stands for
 * the base of expression functions, com.yandex.div.evaluable.Function (a stand-in, see stubs/).
 */
typealias DictColorFunctionBase = com.yandex.div.evaluable.Function
