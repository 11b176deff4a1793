/*
 * Fold step that rebuilds a context element by element, adding each element to the accumulator and
 * replacing copyable thread-context elements with a copy.
 */
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
package unnamed

import kotlinx.coroutines.CopyableThreadContextElement as CopyableElement

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

internal object CopyableElementUnwrapper : (CoroutineContext, Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        if (element is CopyableElement<*>) {
            // copyForChild gives the resulting context its own instance instead of sharing this
            // one.
            return acc + element.copyForChild()
        }
        return acc + element
    }
}
