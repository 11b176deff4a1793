/*
 * Plain constants with no string values of their own, so each name sent with a request has to be
 * derived from the constant.
 */
package unnamed

/**
 * Parameter names of the comment-vote and poll requests. RequestFacade sends the X_APP_* ones as
 * headers ("X-App-Auth") and the others under their camel-case name ("recordId", "pollId").
 */
enum class ParameterKey {
    REGION_ID,
    RECORD_ID,
    X_APP_AUTH,
    ANSWER,
    POLL_ID,
    USER,
    COMMENT_ID,
    VOTE
}
