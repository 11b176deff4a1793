/*
 * Glide model loader that fetches GlideUrl models as input streams over an OkHttp Call.Factory.
 * The nested factory builds loaders that share its client. buildLoadData pairs the url, which also
 * serves as the cache key, with an OkHttpStreamFetcher that performs the request.
 */
package unnamed

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import java.io.InputStream

class UrlStreamLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {
    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData(model, OkHttpStreamFetcher(client, model))
    }

    override fun handles(url: GlideUrl): Boolean {
        // Claims every GlideUrl, so Glide routes all of them through this loader.
        return true
    }

    class UrlStreamLoaderFactory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return UrlStreamLoader(client)
        }

        /**
         * Nothing to release here, since the caller owns the client.
         */
        override fun teardown() {}

        companion object
    }
}
