/*
 * Lets each request class override whichever accessor it uses; all of them return null by default,
 * and newsMethod and requestType search them in a fixed order.
 */
package unnamed

/**
 * A request of the app's own APIs: what it asks for and its parameters. Request classes name
 * their kind through one of the [type] members; [RequestFacade] turns them into an HTTP call.
 */
interface ApiRequest {
    /**
     * requestType checks this first, then getRequestType when it holds a RequestType, then type();
     * when none is set it throws IllegalStateException naming the class.
     */
    val type: RequestType? get() = null

    /** A [RequestType], or the [ApiMethod] of the news-API requests (NewsRequest, PostsRequest). */
    fun getRequestType(): Any? = null

    fun type(): RequestType? = null

    /** The news-API method a request names instead of a type (ComplainReasonsRequest). */
    fun getMethod(): ApiMethod? = null

    /** Other names of the news-API method (FeedbackRequest, PasswordChangeRequest). */
    fun getApiMethod(): ApiMethod? = null

    fun apiMethod(): ApiMethod? = null

    /**
     * ApiEndpoint is ApiMethod, so this and endpoint() join newsMethod's chain after getMethod,
     * getApiMethod and apiMethod and before getRequestType.
     */
    fun getEndpoint(): ApiEndpoint? = null

    fun endpoint(): ApiEndpoint? = null

    /** Parameters sent once per value (poll answers, attachments): a key may repeat, so a list. */
    fun getAnswers(): List<Pair<Any, String>>? = null

    fun fileParameters(): List<Pair<Any, String>>? = null

    /** The news-API method, whichever member names it. */
    fun newsMethod(): ApiMethod? = getMethod() ?: getApiMethod() ?: apiMethod() ?: getEndpoint() ?: endpoint() ?: getRequestType() as? ApiMethod

    /**
     * Defaults to an empty map rather than null, so callers can iterate it without a check.
     */
    fun getParameters(): Map<out Any, String?>? = emptyMap<RequestParameter, String>()

    /** The kind of request, whichever member names it. */
    fun requestType(): RequestType =
        type ?: getRequestType() as? RequestType ?: type() ?: throw IllegalStateException("${javaClass.simpleName} names no request type")
}
