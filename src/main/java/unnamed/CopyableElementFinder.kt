/*
 * Fold step that reports whether any element seen so far is a copyable thread-context element;
 * once true, the result stays true.
 */
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
package unnamed

import kotlinx.coroutines.CopyableThreadContextElement as CopyableElement

import kotlin.coroutines.CoroutineContext.Element

internal object CopyableElementFinder : (Boolean, Element) -> Boolean {
    override fun invoke(acc: Boolean, element: Element): Boolean = acc || element is CopyableElement<*>
}
