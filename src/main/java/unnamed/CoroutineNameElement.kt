package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A user-defined name for the coroutine, kept as an element of the coroutine context.
 */
data class CoroutineNameElement(
    val name: String
) : AbstractCoroutineContextElement(Key) {

    /**
     * Key for [CoroutineNameElement] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<CoroutineNameElement>

    /**
     * Prints CoroutineName(name) instead of the data-class form CoroutineNameElement(name=...).
     */
    public override fun toString(): String = "CoroutineName($name)"
}
