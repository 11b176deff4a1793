package unnamed

import java.io.Closeable

/**
 * Indices follow the statement's own parameter numbering; bindNull is the only way to bind null.
 */
interface StatementBinder : Closeable {

    /**
     * 为 [index] 位绑定 [value] 。
     */
    fun bindString(index: Int, value: String)

    /**
     * 为 [index] 位绑定 [value] 。
     */
    fun bindLong(index: Int, value: Long)

    /**
     * 为 [index] 位绑定 [value] 。
     */
    fun bindDouble(index: Int, value: Double)

    /**
     * 为 [index] 位绑定 [value] 。
     */
    fun bindBlob(index: Int, value: ByteArray)

    /**
     * 为 [index] 位绑定 null 。
     */
    fun bindNull(index: Int)
}
