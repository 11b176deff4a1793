package unnamed

/** The most chars CharArrayPool keeps pooled in all (2M chars). */
internal object PoolSizeHolder {
    fun getPoolSize(): Int = 2 * 1024 * 1024
}
