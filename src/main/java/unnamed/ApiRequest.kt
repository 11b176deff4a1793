package unnamed

/**
 * A request of the app's own APIs: what it asks for and its parameters. Request classes name
 * their kind through one of the [type] members; [RequestFacade] turns them into an HTTP call.
 */
interface ApiRequest {
    val type: RequestType? get() = null

    fun getRequestType(): RequestType? = null

    fun type(): RequestType? = null

    /** The news-API method a request names instead of a type (ComplainReasonsRequest). */
    fun getMethod(): ApiMethod? = null

    fun getParameters(): Map<out Any, String?>? = emptyMap<RequestParameter, String>()

    /** The kind of request, whichever member names it. */
    fun requestType(): RequestType =
        type ?: getRequestType() ?: type() ?: throw IllegalStateException("${javaClass.simpleName} names no request type")
}
