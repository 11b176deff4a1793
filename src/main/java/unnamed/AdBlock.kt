/*
 * Data class for one ad block; allowed, network and parameters are private, the rest are public.
 */
package unnamed

data class AdBlock(
    private val allowed: List<String>,
    val blockID: String,
    private val network: String,
    private val parameters: unnamed.AdParameters,
    val bannerParameters: unnamed.BannerParameters?,
    val nativeParameters: unnamed.NativeParameters2?,
    val type: String,
    val adPlaceName: String
)
