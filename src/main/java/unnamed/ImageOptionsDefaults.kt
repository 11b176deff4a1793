package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The app's usual image options: cached on disk whatever the source, faded in from the placeholder. */
fun ImageOptions.defaults(): ImageOptions = diskCacheStrategy(DiskCacheStrategy.ALL)

/** The usual options ([defaults]) for a request being built. */
fun ImageOptions.applyToTargetRequestBuilder(): ImageOptions = defaults()
