package unnamed

import androidx.core.util.Pools.SimplePool as Pool

/**
 * A simple thread-safe implementation of a pool of objects.
 * Prevent concurrent access for the [Pool.acquire] and [Pool.release] methods.
 */
open class SynchronizedPool<T : Any>(size: Int) : Pool<T>(size) {

    /**
     * A private lock means outside code cannot hold the monitor that acquire and release use.
     */
    private val lock = Any()

    override fun acquire(): T? = synchronized(lock) { super.acquire() }

    override fun release(instance: T): Boolean =
        synchronized(lock) { super.release(instance) }
}
