/*
 * Combines coroutine contexts in a way that handles copyable thread-context elements, and finds
 * undispatched coroutines up a continuation's caller chain. plusContext and newCoroutineContext
 * both go through mergeContexts. mergeContexts uses CopyableElementFinder to skip the work when no
 * copyable element is present, and CopyableElementUnwrapper to copy the right side's copyables.
 * newCoroutineContext also adds a default dispatcher when none is set.
 * updateUndispatchedCompletion uses findUndispatchedCaller to pick the coroutine that stores the
 * thread context.
 */
package unnamed

import kotlinx.coroutines.CopyableThreadContextElement as CopyableElement

import kotlinx.coroutines.UndispatchedCoroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Folds both contexts together, copying or merging copyable elements instead of simply overwriting them.
private fun mergeContexts(left: CoroutineContext, right: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val leftCopyable = left.hasCopyableElement()
    val rightCopyable = right.hasCopyableElement()
    // With no copyables on either side, plain plus applies and right's elements replace left's
    // elements that have the same key.
    if (!leftCopyable && !rightCopyable) {
        return left + right
    } else {
        // Starts as all of right; each copyable key that left also holds is removed here so it is
        // not added twice.
        var rightWithoutCopyables: CoroutineContext = right
        val wasInitiallyCopied =
            left.fold(
                initial = EmptyCoroutineContext,
                operation = { acc, element ->
                    if (element !is CopyableElement<*>) {
                        return@fold acc + element
                    }

                    val key = element.key
                    val minusKey = rightWithoutCopyables[key]
                    if (minusKey != null) {
                        // The right element is folded into the left one and dropped from the right
                        // side, so the final plus cannot overwrite the merged value.
                        rightWithoutCopyables = rightWithoutCopyables.minusKey(key)
                        acc + element.mergeWith(minusKey)
                    } else {
                        // A left copyable with no match is copied only when building a new
                        // coroutine's context; plusContext keeps the same instance.
                        val copyableElement: CoroutineContext.Element = if (isNewCoroutine) element.copyForChild() else element
                        acc + copyableElement
                    }
                }
            )

        // Right copyables with no match in left are always copied, whatever isNewCoroutine is.
        if (rightCopyable) {
            rightWithoutCopyables = rightWithoutCopyables.fold(
                initial = EmptyCoroutineContext,
                operation = CopyableElementUnwrapper
            )
        }

        // Right's remaining elements come last, so they win over left's on any shared key.
        return wasInitiallyCopied + rightWithoutCopyables
    }
}

/**
 * Returns null for every context.
 */
public fun CoroutineContext.coroutineName(): String? = null

private fun CoroutineContext.hasCopyableElement(): Boolean =
    fold(
        initial = false,
        operation = CopyableElementFinder
    )

public fun CoroutineContext.plusContext(context: CoroutineContext): CoroutineContext {
    // Only the right side is checked; with no copyables on the right, mergeContexts would keep
    // left's copyables unchanged as well.
    if (!context.hasCopyableElement()) {
        return this + context
    }

    return mergeContexts(this, context, isNewCoroutine = false)
}

public fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = mergeContexts(coroutineContext, context, isNewCoroutine = true)
    // Dispatchers.Default is added only when no interceptor is present; the identity check avoids
    // a lookup when the result is already that dispatcher.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) {
        combined + Dispatchers.Default
    } else {
        combined
    }
}

// Walks up the caller frames, starting with the caller of this frame, until an undispatched coroutine is found.
internal tailrec fun CoroutineStackFrame.findUndispatchedCaller(): UndispatchedCoroutine<*>? {
    // Reaching a SkipFrame ends the walk with no result.
    if (this is SkipFrame) return null
    val caller = callerFrame ?: return null
    if (caller is UndispatchedCoroutine<*>) return caller
    return caller.findUndispatchedCaller()
}

internal fun Continuation<*>.updateUndispatchedCompletion(
    context: CoroutineContext,
    oldValue: Any?
): UndispatchedCoroutine<*>? {
    if (this !is CoroutineStackFrame) return null
    // Searches only when the context carries an UndispatchedCompletion element.
    if (context[UndispatchedCompletion] == null) return null
    val completion = findUndispatchedCaller()
    // Returns null when this is not a stack frame, when there is no marker, or when no
    // undispatched caller is found.
    completion?.saveThreadContext(context, oldValue)
    return completion
}
