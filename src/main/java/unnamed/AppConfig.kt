/*
 * Supplies the fallback region id and the build's test-mode switch.
 */
package unnamed

/**
 * The app's build-time configuration as the websocket config and the profile screens read it:
 * the region used when none is stored, and whether test mode is switched on by the build.
 */
interface AppConfig {
    fun getDefaultRegionId(): Int

    fun isTestModeEnabled(): Boolean
}
