/*
 * A fluent Builder collects settings on a Retrofit.Builder, and build() wraps the result. create()
 * then makes service implementations from the wrapped client.
 */
package unnamed

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The DI modules' way of making a Retrofit client: base URL, client, converter and call adapter.
 */
class RetrofitBuilder private constructor(private val retrofit: Retrofit) {

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    class Builder {
        private val builder = Retrofit.Builder()

        fun baseUrl(url: String) = apply { builder.baseUrl(url) }

        fun client(client: OkHttpClient) = apply { builder.client(client) }

        fun converterFactory(factory: Converter.Factory) = apply { builder.addConverterFactory(factory) }

        fun callAdapterFactory(factory: CallAdapter.Factory) = apply { builder.addCallAdapterFactory(factory) }

        // Retrofit refuses to build without a base URL. Converter and call adapter factories are
        // tried in the order they were added.
        fun build() = RetrofitBuilder(builder.build())
    }
}
