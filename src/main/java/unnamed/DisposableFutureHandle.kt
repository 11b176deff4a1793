/*
 * Adapts a Future to a coroutine DisposableHandle, so that disposing it cancels the future without
 * interrupting a task that is already running.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle as CancelCallback

import java.util.concurrent.Future

internal class DisposableFutureHandle(private val future: Future<*>) : CancelCallback {
    override fun dispose() {
        future.cancel(false)
    }

    override fun toString() = "DisposableFutureHandle[$future]"
}
