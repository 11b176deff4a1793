/*
 * Builds a support-message POST from the given parameters. Each attachment becomes its own
 * ATTACHES file entry. Content and session are always sent, while phone and email are sent only
 * when non-empty.
 */
package unnamed

internal class AttachmentRequest(private val params: SupportMessageParams) : ApiRequest {
    override fun endpoint(): ApiEndpoint {
        return ApiEndpoint.POST_SUPPORT
    }

    /**
     * This returns a list of pairs rather than a map so that several attachments can share the
     * ATTACHES key. With no attachments the list is empty.
     */
    override fun fileParameters(): List<Pair<RequestParameter, String>> {
        return mutableListOf<Pair<RequestParameter, String>>().apply {
            for (attach in params.attachments()) {
                add(Pair(RequestParameter.ATTACHES, attach))
            }
        }
    }

    override fun getParameters(): Map<RequestParameter, String> {
        return hashMapOf<RequestParameter, String>().apply {
            put(RequestParameter.CONTENT, params.content())
            put(RequestParameter.X_APP_SESSION, params.session())
            if (params.phone().isNotEmpty()) {
                put(RequestParameter.PHONE, params.phone())
            }
            if (params.email().isNotEmpty()) {
                put(RequestParameter.EMAIL, params.email())
            }
        }
    }
}
