/*
 * Keeps a request's parts apart so each map can be bound to its own Retrofit argument. The path is
 * private and is exposed only through toString().
 */
package unnamed

/**
 * A request ready for Retrofit: [toString] is its path relative to the API's base address,
 * [query] and [body] hold the same plain parameters (GET requests send them as the query, POST
 * ones as the body), [headers] the X-App-* parameters.
 */
class PreparedRequest(
    private val path: String,
    val query: Map<String, String>,
    val body: Map<String, String>,
    val headers: Map<String, String>
) {
    override fun toString(): String = path
}
