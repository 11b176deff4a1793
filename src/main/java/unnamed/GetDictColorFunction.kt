package unnamed

/**
 * Singleton that only gives DictColorFunctionBase the function name getDictColor.
 */
object GetDictColorFunction : DictColorFunctionBase() {
    override val name: String = "getDictColor"
}
