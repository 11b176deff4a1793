package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The disk cache strategies the image loads name. */
object CacheStrategy {
    /** Glide's own choice per source (its default). */
    @JvmField
    val DEFAULT: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
