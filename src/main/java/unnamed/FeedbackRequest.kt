/*
 * Turns a message request into API call data: the optional fields that are set choose the method
 * and fill the parameter map, and getErrors returns each attachment as an ATTACHES pair.
 */
package unnamed

class FeedbackRequest(private val params: MessageRequest) : ErrorProvider {

    override fun getApiMethod(): ApiMethod {
        return when {
            // A null endTime selects the editorial office method; any value selects record
            // feedback and is also sent as CONTACT_ID.
            params.endTime == null -> ApiMethod.POST_EDITORIAL_OFFICE
            else -> ApiMethod.POST_RECORD_FEEDBACK
        }
    }

    override fun getParameters(): Map<RequestParam, String> {
        val result: MutableMap<RequestParam, String> = HashMap()
        result[RequestParam.CONTENT] = params.content
        result[RequestParam.X_APP_SESSION] = params.xAppSession
        result[RequestParam.CONTACT] = params.contacts

        // Optional values are added only when non-null, so an absent field leaves no key in the
        // map.
        if (params.type != null) {
            result[RequestParam.REGION_ID] = params.type.toString()
        }

        if (params.startTime != null) {
            result[RequestParam.RECORD_ID] = params.startTime.toString()
        }

        if (params.endTime != null) {
            result[RequestParam.CONTACT_ID] = params.endTime.toString()
        }

        return result
    }

    override fun getErrors(): List<Pair<RequestParam, String>> {
        val result: MutableList<Pair<RequestParam, String>> = mutableListOf()

        for (attach in params.attaches) {
            result += Pair(RequestParam.ATTACHES, attach)
        }

        return result
    }

}
