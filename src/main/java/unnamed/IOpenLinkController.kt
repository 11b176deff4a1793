/*
 * Hands a URL to whatever outside viewer the implementation chooses.
 */
package unnamed

/** Opens a link the app does not show itself (in the browser). */
interface IOpenLinkController {
    fun openLink(url: String)
}
