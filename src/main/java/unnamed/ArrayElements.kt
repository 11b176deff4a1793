/*
 * Reads one element of a JSON array by index for an array function.
 */
@file:JvmName("ArrayElementsKt")
package unnamed

import org.json.JSONArray

/**
 * The element of an array function's arguments (DivKit: evaluateArray of its array functions): the first argument
 * is the array, the second the index. An index outside the array fails the evaluation.
 */
fun getArrayElement(name: String, args: List<Any>): Any? {
    val array = args[0] as JSONArray
    val index = (args[1] as Number).toLong()
    // Valid indexes run from 0 up to one below the length: for three elements, 3 and -1 both raise
    // the evaluation error.
    if (index < 0 || index >= array.length()) {
        EvaluableErrors.evaluationError(name, args, "Requested index ($index) out of bounds array size (${array.length()}).")
    }
    return array.opt(index.toInt())
}
