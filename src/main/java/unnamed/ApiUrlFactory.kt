/*
 * Returns the API URL held by the exchange dependencies, unchanged.
 */
package unnamed

/** The news API's address (a setting of the app module). */
object ApiUrlFactory {
    @JvmStatic
    fun create(deps: ExchangeDependencies): String = deps.apiUrl
}
