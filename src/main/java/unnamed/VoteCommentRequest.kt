/*
 * Analytics event for a comment vote; its only header carries the authorization state rendered
 * through toString.
 */
package unnamed

class VoteCommentRequest(private val authorized: AuthorizationState) : AnalyticsEvent {

    override val title: String = "Vote Comment"

    override fun getHeaders(): Map<String, String> {
        return mapOf(
            Pair("Authorized", authorized.toString())
        )
    }
}
