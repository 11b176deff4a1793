package unnamed

import java.io.Closeable
import java.util.concurrent.Executor

/**
 * Subclasses expose their backing Executor, and because this is Closeable, whoever creates one
 * should close it.
 */
abstract class ExecutorDispatcher : yx0(), Closeable {
    abstract fun getExecutor(): Executor

    // Context key that matches only elements which are executor-backed dispatchers
    companion object Factory : q0<yx0, ExecutorDispatcher>(
        yx0.b,
        { if (it is ExecutorDispatcher) it else null }
    )
}
