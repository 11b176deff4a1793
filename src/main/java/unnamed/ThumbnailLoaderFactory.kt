/*
 * Static factory that hands back whatever CoreModule.provideThumbnailLoader returns, unwrapped.
 */
package unnamed

/** Loads small bitmaps of local images. */
object ThumbnailLoaderFactory {
    @JvmStatic
    fun create(module: CoreModule): ThumbnailLoader = module.provideThumbnailLoader()
}
