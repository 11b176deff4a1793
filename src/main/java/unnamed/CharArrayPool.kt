/*
 * Reuses char arrays under the instance lock: release keeps one only while the pooled total stays
 * under PoolSizeHolder.getPoolSize(), and acquire returns the last kept one or a new array.
 */
package unnamed

open class CharArrayPool {

  private val pool = ArrayDeque<CharArray>()

  private var pooledSize = 0

  protected fun release(obj: CharArray) = synchronized(this) {
    if (pooledSize + obj.size < PoolSizeHolder.getPoolSize()) {
      this.pooledSize += obj.size
      pool.addLast(obj)
    }
  }

  protected fun acquire(size: Int): CharArray = synchronized(this) {
    val array: CharArray? = pool.removeLastOrNull()
    if (array != null) {
      pooledSize -= array.size
    }
    (array ?: CharArray(size))
  }
}
