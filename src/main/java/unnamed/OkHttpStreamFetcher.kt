/*
 * Lets Glide fetch a URL over OkHttp as an InputStream. loadData builds a request from the URL and
 * its headers, stores Glide's callback and enqueues the call. OkHttp later calls onResponse or
 * onFailure on its own thread, and these report to that callback. The body and stream kept by
 * onResponse are closed in cleanup, and cancel stops the call in flight.
 */
package unnamed

import com.bumptech.glide.load.DataSource

import com.bumptech.glide.Priority
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.Preconditions
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream

class OkHttpStreamFetcher(private val client: Call.Factory, private val url: GlideUrl) :
    DataFetcher<InputStream>, Callback {
    private var stream: InputStream? = null
    private var responseBody: ResponseBody? = null
    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    /**
     * Read by cancel, which may run on another thread than loadData; cancel copies it to a local,
     * so the null check and the cancel use the same call.
     */
    @Volatile
    private var call: Call? = null
    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /**
     * Closes the wrapped stream, ignoring an IOException, then the response body, and drops the
     * callback, so no later result reaches Glide through it.
     */
    override fun cleanup() {
        try {
            stream?.close()
        } catch (e: IOException) {
            // ignored
        }
        responseBody?.close()
        callback = null
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun cancel() {
        val local: Call? = call
        local?.cancel()
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // Each header carried by the GlideUrl is copied onto the OkHttp request.
        val requestBuilder: Request.Builder = Request.Builder().url(url.toStringUrl())
        for ((key, value) in url.headers) {
            requestBuilder.addHeader(key, value)
        }
        val request: Request = requestBuilder.build()
        this.callback = callback
        call = client.newCall(request)
        call?.enqueue(this)
    }

    override fun onFailure(call: Call, e: IOException) {
        callback!!.onLoadFailed(e)
    }

    /**
     * The body is stored before the status check, so cleanup also closes it for failed responses.
     * A 2xx body has its byte stream wrapped with the reported content length before going to
     * Glide; any other status sends the HTTP message and code to onLoadFailed. checkNotNull throws
     * when the body is null.
     */
    override fun onResponse(call: Call, response: Response) {
        responseBody = response.body
        if (response.isSuccessful) {
            val contentLength: Long = Preconditions.checkNotNull(responseBody).contentLength()
            stream = ContentLengthInputStream.obtain(
                (responseBody!!.byteStream()), contentLength
            )
            callback!!.onDataReady(stream)
        } else {
            callback!!.onLoadFailed(HttpException(response.message, response.code))
        }
    }
}
