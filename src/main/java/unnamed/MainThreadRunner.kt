/*
 * Abstracts posting a no-argument task to the main thread.
 */
package unnamed

/** Runs a task on the main thread (MainThreadExecutor2 implements it). */
interface MainThreadRunner {
    fun runOnMainThread(task: () -> Unit)
}
