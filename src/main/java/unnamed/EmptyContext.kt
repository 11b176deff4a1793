/*
 * A coroutine context element that serves as its own key and carries no data.
 */
package unnamed

import kotlin.coroutines.CoroutineContext as ExecutionContext

internal object EmptyContext : ExecutionContext.Element, ExecutionContext.Key<EmptyContext> {
    override val key: ExecutionContext.Key<*>
        get() = this
}
