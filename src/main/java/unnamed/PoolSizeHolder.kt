package unnamed

/**
 * A missing or non-numeric system property makes toInt throw, and the size then falls back to 2 *
 * 1024 * 1024, which is 2097152.
 */
internal val POOL_SIZE: Int = runCatching {
    System.getProperty("kotlinx.serialization.json.pool.size").toInt()
}.getOrElse { 2 * 1024 * 1024 }

/** The pool size as CharArrayPool reads it. */
internal object PoolSizeHolder {
    fun getPoolSize(): Int = POOL_SIZE
}
