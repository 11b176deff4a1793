package unnamed

/**
 * The arguments of DivKit's "opt" dict functions (DivKit: DictFunctions): a fallback, the dict, then the keys of the
 * path.
 */
object ArgumentUtils {
    /** The value at the path in the dict, or [default] where the path leads nowhere. */
    @JvmStatic
    fun getOrDefault(args: List<Any>, default: Any?): Any? =
        ExpressionJsonUtils.fillArray(args.drop(1), default, true)
}
