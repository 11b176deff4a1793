/*
 * Holds the build settings and answers AppConfig from them. If not given, the weather region
 * copies the main region, test mode is off and the agent string is empty.
 */
package unnamed

/**
 * The build's configuration, supplied by the application (CoreApp.networkModule): its default
 * region (and the weather region), whether test mode is on, and the user agent string the
 * servers are sent.
 */
class ConfigContainer(
    @get:JvmName("defaultRegion") val defaultRegionId: Int,
    val defaultRegionWeatherId: Int = defaultRegionId,
    val enabled: Boolean = false,
    val string: String = ""
) : AppConfig {

    override fun getDefaultRegionId(): Int = defaultRegionId

    /**
     * Test mode is simply the stored enabled flag, fixed when the container is built.
     */
    override fun isTestModeEnabled(): Boolean = enabled
}
