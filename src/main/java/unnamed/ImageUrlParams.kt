/*
 * Builds the request URL once, at construction: an explicit url wins; otherwise domain and path
 * are joined, with the size placeholder in the path filled in. DateUtils then fills in the
 * dimension tokens.
 */
package unnamed

/**
 * An image request: the URL template (with "##" or "width=##" size tokens), the image's own size
 * and the width it is shown at. A URL can also be given as [domain] + [path], where [sizePattern]
 * in the path stands for the requested [size]. DateUtils turns it into a URL.
 */
class ImageUrlParams(
    url: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val screenWidth: Int = 0,
    val isLimited: Boolean = false,
    val domain: String? = null,
    val path: String? = null,
    val sizePattern: String? = null,
    val size: Int = 0
) {
    /**
     * Example: path "img_{s}.jpg", sizePattern "{s}", size 300 and domain "cdn/" give
     * "cdn/img_300.jpg". A size of 0 leaves "{s}" in place, and an empty url with a null path
     * stays empty.
     */
    val url: String = if (url.isEmpty() && path != null) {
        val sizedPath = if (!sizePattern.isNullOrEmpty() && size > 0) {
            path.replace(sizePattern, size.toString())
        } else {
            path
        }
        (domain ?: "") + sizedPath
    } else {
        url
    }

    /** The side the image is requested at when it is not limited by its own size. */
    val halfHeight: Int
        get() = if (screenWidth > 0) screenWidth else width

    /**
     * Delegates to DateUtils, passing this object along with the scale and quoting flag.
     */
    fun replaceDimensionTokens(scaleFactor: Float, quoted: Boolean): String =
        DateUtils.replaceDimensionTokens(this, scaleFactor, quoted)
}
