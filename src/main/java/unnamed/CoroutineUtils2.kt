/*
 * Starts a suspending function with receiver o: the coroutine is created through CoroutineUtils
 * unintercepted, passed through intercepted, then resumed with Unit, which begins running its
 * body.
 */
package unnamed

import kotlin.Result as KotlinResult

import kotlin.coroutines.Continuation

fun <R, T : Any?> Function2<R, Continuation<T>, Any?>.startCoroutine(o: R, completion: Continuation<T>) {
    CoroutineUtils.intercepted(CoroutineUtils.createCoroutineUnintercepted(this, o, completion))
        .resumeWith(KotlinResult.success(Unit))
}
