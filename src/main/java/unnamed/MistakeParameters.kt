/*
 * Builds the request for the send-mistake POST endpoint by copying the fields of an ArticleLink
 * into a map keyed by RequestParameter.
 */
package unnamed

class MistakeParameters(
    private val params: ArticleLink
) : ApiRequest {
    override fun getEndpoint(): ApiEndpoint {
        return ApiEndpoint.POST_SEND_MISTAKE
    }

    override fun getParameters(): Map<RequestParameter, String> {
        val map: MutableMap<RequestParameter, String> = HashMap()
        map[RequestParameter.TYPE] = params.type
        map[RequestParameter.TEXT] = params.text
        map[RequestParameter.PREV] = params.previousText
        map[RequestParameter.NEXT] = params.nextText
        map[RequestParameter.DESCRIPTION] = params.description
        map[RequestParameter.URL] = params.url
        map[RequestParameter.TITLE] = params.title
        // The timestamp is sent under ENTITY as a decimal string.
        map[RequestParameter.ENTITY] = params.timestamp.toString()
        // A position of 0 leaves REGION out entirely; for example, position 3 sends REGION "3".
        if (params.position != 0) {
            map[RequestParameter.REGION] = params.position.toString()
        }
        map[RequestParameter.X_APP_SESSION] = params.xAppSession
        return map
    }
}
