/*
 * Indexes the configured ad blocks by place name and answers every place lookup with either the
 * configured block or a fallback. fromJson builds an instance from the raw config text through
 * Gson.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The app's ad places and the block each one shows, as the ads config gives them (JSON
 * {"blocks": [AdBlock...], "cmsNativeId": "..."}; a block's adPlaceName names its place). A place
 * the config leaves out gets a banner block with an empty id, which every ad holder treats as "no ad
 * here" (its slot takes no space).
 */
class AdsConfig(blocks: List<AdBlock> = emptyList(), private val cmsNativeId: String = "") {

    /**
     * associateBy keeps the last block for each key, so when two blocks share an adPlaceName the
     * later one in the list wins.
     */
    private val byPlace: Map<String, AdBlock> = blocks.associateBy { it.adPlaceName }

    /**
     * Every miss builds a new fallback block, with the requested place passed as the last argument
     * and the other strings left empty.
     */
    fun block(place: String): AdBlock =
        byPlace[place] ?: AdBlock(emptyList(), "", "", AdParameters(), BannerParameters(), null, "", place)

    /** Native ads between the items of news lists. */
    fun listAdsConfig(): AdBlock = block(LIST)

    /** Banners in the feeds. */
    fun bannerAdsConfig(): AdBlock = block(BANNER)

    fun topBlock(): AdBlock = block(TOP)

    fun middleBlock(): AdBlock = block(MIDDLE)

    fun bottomBlock(): AdBlock = block(BOTTOM)

    fun sliderBlock(): AdBlock = block(SLIDER)

    fun sideBlock(): AdBlock = block(SIDE)

    fun pageBlock(): AdBlock = block(PAGE)

    /** The block id of the text ad place; empty when there is none. */
    fun stringBlockId(): String = block(STRING).blockID

    /** The block of the digest's sticky banner: the banner place's, unless that is a native block. */
    fun getBannerBlockId(): String = bannerAdsConfig().takeIf { it.type != NATIVE }?.blockID ?: ""

    /** The id reported with the digest's sticky banner impressions. */
    fun getCmsNativeId(): String = cmsNativeId

    /**
     * This is Gson's shape of the raw JSON; both fields are nullable because a missing key leaves
     * them null.
     */
    private class Json(
        @SerializedName("blocks") val blocks: List<AdBlock>?,
        @SerializedName("cmsNativeId") val cmsNativeId: String?
    )

    companion object {
        const val LIST = "list"
        const val BANNER = "banner"
        const val TOP = "top"
        const val MIDDLE = "middle"
        const val BOTTOM = "bottom"
        const val SLIDER = "slider"
        const val SIDE = "side"
        const val PAGE = "page"
        const val STRING = "string"
        const val NATIVE = "native"

        /** Blocks without an id or a place are dropped. */
        fun fromJson(json: String): AdsConfig {
            // Gson returns null for empty input, hence the safe calls; with "{}" both fields are
            // null and the result has no blocks.
            val parsed = Gson().fromJson(json, Json::class.java)
            // Gson can put nulls into a Kotlin list or field declared non-null, so these checks do
            // real work even though the compiler calls them senseless.
            @Suppress("SENSELESS_COMPARISON")
            val blocks = parsed?.blocks.orEmpty().filter { it != null && it.blockID != null && it.adPlaceName != null }
            return AdsConfig(blocks, parsed?.cmsNativeId ?: "")
        }
    }
}
