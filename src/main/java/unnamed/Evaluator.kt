/*
 * Exposes a shared successful Result, and runs a Fun1's block on one value through BlockCoroutine,
 * returning the awaited result.
 */
@file:JvmName("Evaluator")

package unnamed

import kotlin.coroutines.intrinsics.IntrinsicsKt as CoroutineUtils

private val instance: Result<Any?> = Result.success(CoroutineUtils.marker())

fun getInstance() = instance

fun <T, R> Fun1<T, R>.evaluate(value: T): R {
    return BlockCoroutine(block, value).awaitResult()
}
