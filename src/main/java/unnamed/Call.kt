/*
 * Declares a cancellable call that runs either synchronously, throwing IOException, or
 * asynchronously through a callback.
 */
package unnamed

import retrofit2.Response as CallResponse

import java.io.IOException

interface Call<T> {

    @Throws(IOException::class)
    fun execute(): CallResponse<T>
    fun enqueue(callback: ApiCallback<T>)

    fun cancel()
    fun isCanceled(): Boolean
}
