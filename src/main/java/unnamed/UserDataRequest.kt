/*
 * Every getParameters call builds a new map without empty values, so {A="x", B=""} gives {A="x"};
 * the stored map is unchanged.
 */
package unnamed

/**
 * A request of the user API (a profile, the account, a profile update): its kind and parameters
 * as given; empty values are left out.
 */
class UserDataRequest(
    private val requestType: RequestType,
    private val params: Map<RequestParameter, String>
) : ApiRequest {
    override val type: RequestType get() = requestType

    override fun getParameters(): Map<RequestParameter, String> = params.filterValues { it.isNotEmpty() }
}
