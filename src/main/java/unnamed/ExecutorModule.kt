/*
 * Static factory for a background executor.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The module ExecutorProvider (a Dagger factory of Google Datatransport's runtime, copied) provides from: one
 * background thread that runs the tasks in turn.
 */
object ExecutorModule {
    /**
     * Each call makes a new single-thread executor, so tasks run in order only among those given
     * the same instance.
     */
    @JvmStatic
    fun executor(): Executor = Executors.newSingleThreadExecutor()
}
