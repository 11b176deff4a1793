/*
 * Gson fills heightDp from the JSON "height" key, and height() returns it; it is 0 when the key is
 * absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A banner block's settings (its "bannerParameters" in the ads config): the banner's height in dp,
 * 0 when the block leaves it to the list.
 */
class BannerParameters(
    @SerializedName("height") private val heightDp: Int = 0
) {
    fun height(): Int = heightDp
}
