package unnamed

/** The ad blocks of the build (ids the ad network knows them by). CoreApp.analytics gives it. */
open class AdsConfig(private val bannerBlockId: String = "", private val cmsNativeId: String = "") {

    fun getBannerBlockId(): String = bannerBlockId

    fun getCmsNativeId(): String = cmsNativeId
}
