package unnamed

/** Glide's request options, under the name the list adapters use. */
typealias ImageOptions = com.bumptech.glide.request.RequestOptions
