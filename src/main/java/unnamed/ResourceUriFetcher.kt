/*
 * Loads an image named by an android.resource URI whose first path segment is a numeric resource
 * id, reading from the app's own resources or from another installed package's. The resolved
 * resource file path decides the MIME type. XML resources are loaded as drawables, and vector
 * drawables are rasterized to a bitmap at the requested size. Any other resource is streamed and
 * decoded through CacheLoader, keyed by package, id and density. ResourceUriFactory creates a
 * fetcher only for URIs with the android.resource scheme.
 */
package unnamed

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import okio.buffer
import okio.source

class ResourceUriFetcher(
    private val uri: Uri,
    private val env: FetchOptions
) : ImageFetcher {
    companion object;

    override suspend fun fetch(): FetchResult {
        // The URI authority names the package; a missing or blank authority ends the fetch with an
        // IllegalStateException via throwInvalidUri.
        val packageName = uri.authority.takeUnless { it.isNullOrBlank() } ?: uri.throwInvalidUri()
        val resType = uri.pathSegments.firstOrNull() ?: uri.throwInvalidUri()
        // Only numeric ids are accepted: if the first segment is a type name such as drawable,
        // toIntOrNull gives null and the fetch fails.
        val resId = resType.toIntOrNull() ?: uri.throwInvalidUri()

        val context = env.context

        val res = if (packageName == context.packageName) {
            context.resources
        } else {
            val pm = context.packageManager
            // Resources of another package are looked up through PackageManager, which throws if
            // that package is not installed.
            pm.getResourcesForApplication(packageName)
        }

        // The resource's file path decides its MIME type.
        val withDensity = TypedValue()
        // With resolveRefs set to true, references are followed, so string holds the final file
        // path of the resource.
        res.getValue(resId, withDensity, true)
        // Keeps the text from the first '/' to the end before the MIME lookup; for example,
        // res/drawable/icon.png becomes /drawable/icon.png.
        val mimeType = withDensity.string
            .let { it.subSequence(startIndex = it.indexOf('/'), endIndex = it.length) }
            .toString()
            .let(MimeTypeMap.getSingleton()::getMimeType)

        return if (mimeType == "text/xml") {
            // Drawables from the app's own package load through the context; other packages need
            // their own Resources object.
            var drawable = if (packageName == context.packageName) {
                context.requireDrawable(resId)
            } else {
                context.loadXmlDrawable(res, resId)
            }

            val isVectorDrawable = drawable.isVectorDrawable

            // Vector drawables are rendered into a bitmap.
            if (isVectorDrawable) {
                // The drawable is rendered at the requested width, height, scale and bitmap
                // config, and isSampled then marks the result as rasterized.
                val bitmap = DrawableConverter.convert(drawable, env.width, env.height, env.scale, env.config)
                drawable = BitmapDrawable(context.resources, bitmap)
            }

            DrawableResult(
                drawable = drawable,
                isSampled = isVectorDrawable,
                loadSource = LoadSource.DISK
            )

        } else {
            val density = TypedValue()
            // openRawResource fills density with the resource's density, which becomes part of the
            // cache key.
            val source = res.openRawResource(resId, density).source().buffer()
            val requestedDensity = density.density
            val bitmap = CacheLoader.load(
                source = source,
                context = context,
                resourceKey = ResourceCacheKey(
                    packageName = packageName,
                    resId = resId,
                    density = requestedDensity
                )
            )

            ImageSource(
                bitmap = bitmap,
                mimeType = mimeType,
                loadSource = LoadSource.DISK
            )
        }
    }

    internal class ResourceUriFactory : ImageFetcher.ImageFetcherFactory<Uri> {
        override fun create(uri: Uri, options: FetchOptions, loadOptions: LoadOptions): ImageFetcher? = when {
            // A URI with any other scheme yields null.
            uri.isAndroidResourceUri -> ResourceUriFetcher(uri, options)
            else -> null
        }

        private val Uri.isAndroidResourceUri: Boolean get() = scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
    }

    /**
     * The Nothing return type lets this call stand as the fallback after each elvis operator in
     * fetch.
     */
    private fun Uri.throwInvalidUri(): Nothing =
        error("Invalid android.resource URI: $this")
}
