/*
 * Describes how a value of type T is read from and written to byte streams, with a default value
 * for when nothing is stored.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface DataSerializer<T> {

    val defaultValue: T

    /**
     * Implementations report unreadable stored data with DataStore's CorruptionException.
     */
    @Throws(CorruptionException::class)
    suspend fun readFrom(input: InputStream): T

    @Throws(IOException::class)
    suspend fun writeTo(
        t: T,
        output: OutputStream
    )
}
