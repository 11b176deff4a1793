/*
 * Holds the vote parameters and exposes the constructor's articleId, voteType and accessToken
 * under the names recordId, vote and authToken. The other three values keep their own names.
 */
package unnamed

/**
 * What a comment vote sends: the comment, its record, the vote (+1 or -1), the user and the
 * access token, and the region ("0" for none). Built with the names CommentsRepository.voteComment
 * gives them.
 */
class PutVoteParams(
    val commentId: String,
    articleId: String,
    voteType: String,
    val userId: String,
    accessToken: String,
    val regionId: String
) {
    val recordId: String = articleId
    val vote: String = voteType
    val authToken: String = accessToken
}
