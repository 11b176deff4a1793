/*
 * Installs and restores the ThreadContextElement entries of a coroutine context around code that
 * runs on a thread. countThreadElements decides the shape of the state: 0 means none, a lone
 * element is kept as itself, and a count of two or more builds a ThreadState. updateThreadContext
 * returns the old state, which must later be passed to restoreThreadContext together with the same
 * context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState

/**
 * Folding starts from 0. The first element turns 0 into the element itself. A second element sees
 * a non-Int accumulator, treats it as 1 and gives 2, and a third gives 3.
 */
private val COUNT_FOLDER: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // a zero count is replaced by the element itself, otherwise the count grows
        val inCount = countOrElement as? Int ?: 1
        if (inCount == 0) element else inCount + 1
    } else {
        countOrElement
    }
}

/**
 * Returns the first ThreadContextElement met in the fold and keeps it once found.
 */
private val ELEMENT_FINDER: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element ->
        found ?: element as? ThreadContextElement<*>
    }

/**
 * Each element swaps in its own value, and its previous value is stored in the ThreadState so it
 * can be restored later.
 */
private val ELEMENT_UPDATER: (ThreadState, CoroutineContext.Element) -> ThreadState =
    { state, element ->
        if (element is ThreadContextElement<*>) {
            val oldState = element.updateThreadContext(state.context)
            state.append(element, oldState)
        }
        state
    }

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // Identity check against the marker that is returned when no elements are present.
    if (oldState === NO_THREAD_ELEMENTS) return // fast path
    if (oldState is ThreadState) {
        oldState.restore(context)
    } else {
        // a single thread context element holds the old state
        val element = context.fold(null, ELEMENT_FINDER) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

fun countThreadElements(context: CoroutineContext): Any =
    context.fold(0, COUNT_FOLDER)!!

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is a precomputed count or element, which skips the fold.
    val countOrElement = oldState ?: countThreadElements(context)
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS // very fast path when there are no thread-context-elements
        // For counts of two or more, the ThreadState is sized by the count and filled by
        // ELEMENT_UPDATER.
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), ELEMENT_UPDATER)
        else -> // single element
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
