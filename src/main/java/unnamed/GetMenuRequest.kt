/*
 * Request for ApiMethod.GET_MENU that sends no parameters.
 */
package unnamed

class GetMenuRequest : NetworkRequest2 {
    override fun getRequestType(): ApiMethod {
        return ApiMethod.GET_MENU
    }

    override fun getParameters(): Map<RequestParam, String> {
        return emptyMap();
    }
}
