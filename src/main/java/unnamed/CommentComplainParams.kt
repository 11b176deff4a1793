/*
 * Each field copies one constructor argument unchanged under a new name. The positional order
 * (token first, complaint text last) alone decides where a value lands. deviceId is the only one
 * that keeps its name.
 */
package unnamed

/**
 * What a complaint about a comment sends, built with the names CommentsRepository.complainComment
 * gives them: the account's token, session and device, the region ([sourceId]), the record
 * ([profileId]), the comment ([requestId]), the reason's code and the complaint's text.
 */
class CommentComplainParams(
    token: String,
    sessionId: String,
    val deviceId: String,
    sourceId: String,
    profileId: String,
    requestId: String,
    complaintTypeCode: String,
    complaintString: String
) {
    val auth: String = token
    val session: String = sessionId
    val regionId: String = sourceId
    val recordId: String = profileId
    val commentId: String = requestId
    val reason: String = complaintTypeCode
    val text: String = complaintString
}
