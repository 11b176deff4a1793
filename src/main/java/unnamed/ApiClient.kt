/*
 * Sends an ad markup string to an endpoint.
 */
package unnamed

/**
 * The Vungle ads API client RtaDebugReporter sends through (Vungle is not served). Nothing implements it here, so
 * nothing is sent anywhere.
 */
interface ApiClient {
    fun sendAdMarkup(adm: String, endpoint: String)
}
