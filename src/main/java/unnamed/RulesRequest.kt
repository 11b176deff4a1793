/*
 * Overrides only the request type, which is GET_RULES on every read.
 */
package unnamed

/** The rules page; it needs no parameters. */
class RulesRequest : ApiRequest {
    override val type: RequestType get() = RequestType.GET_RULES
}
