package unnamed

/**
 * The value a DivKit dict function reads (DivKit: DictFunctions' getDictValue): the arguments are the fallback, the
 * dict, then the keys of the path; a missing key gives the fallback.
 */
fun getDictValue(args: List<Any>, fallback: Any?): Any? = ExpressionJsonUtils.fillArray(args.drop(1), fallback, true)
