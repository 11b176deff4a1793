/*
 * Loads images from the app's assets. Factory hands out a fetcher only for URIs that
 * MimeTypeUtils.isAssetUri accepts and returns null otherwise. fetch opens the asset, wraps it as
 * a buffered source and reports a MIME type guessed from the path, with a disk data source.
 */
package unnamed

import okhttp3.Headers

import android.net.Uri
import android.webkit.MimeTypeMap

class LocalAssetFetcher(
    private val uri: Uri,
    private val options: OptionsHolder
) : ImageFetcher {

    override suspend fun fetch(): FetchResult {
        // Drops the first path segment and joins the rest: segments [x, img, a.png] give
        // img/a.png.
        val segment = uri.pathSegments.drop(1).joinToString("/")
        val source = options.context.assets.open(segment).source().buffer()
        val tempCacheSource = ImageSourceFactory.create(
            source = source,
            context = options.context,
            pathResolver = AssetPathResolver(segment)
        )
        return ImageSource(
            tempCacheSource = tempCacheSource,
            mimeType = MimeTypeUtils.getMimeType(MimeTypeMap.getSingleton(), segment),
            dataSource = DataSource2.DISK
        )
    }

    class Factory : ImageFetcherFactory<Uri> {

        override fun create(uri: Uri, options: OptionsHolder, headers: Headers): ImageFetcher? {
            return if (!MimeTypeUtils.isAssetUri(uri)) null else LocalAssetFetcher(uri, options)
        }
    }
}
