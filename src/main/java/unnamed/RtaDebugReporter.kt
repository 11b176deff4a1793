/*
 * Forwards ad markup strings to the RTA debug endpoint through the injected ApiClient.
 */
package unnamed

/**
 * Отправка сообщений в RTA Debugger
 */
class RtaDebugReporter(
    private val apiClient: ApiClient
) {
    fun reportAdMarkup(adm: String) {
        apiClient.sendAdMarkup(adm, RTA_DEBUG_ENDPOINT)
    }

    companion object {
        const val RTA_DEBUG_ENDPOINT = "https://events.ads.vungle.com/rtadebugging"
    }
}
