package unnamed

/** The build's identity values the socket and profile screens read. */
interface AppConfig {
    fun getDefaultRegionId(): Int

    fun isTestModeEnabled(): Boolean
}
