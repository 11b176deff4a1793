/*
 * Pairs each request with a path relative to the API's base address and an HTTP verb;
 * RequestFacade copies the path into the prepared request.
 */
package unnamed

/**
 * The requests of the account, comments and poll APIs, each with its path (relative to the API's
 * base address) and HTTP method.
 */
enum class RequestType(val path: String, val method: String) {
    AUTHORIZE("auth/login", "POST"),
    GET_RULES("auth/rules", "GET"),
    GET_DETAILS("auth/code", "POST"),
    REGISTER("auth/register", "POST"),
    RESTORE("auth/restore", "POST"),
    GET_SESSION("auth/session", "POST"),
    SET_PASSWORD("auth/password", "POST"),
    CONFIRM_REGISTRATION("auth/confirm", "POST"),
    GET_USER_ACCOUNT("user/account", "GET"),
    GET_PROFILE("user/profile", "GET"),
    /**
     * UPDATE_PROFILE shares its path with GET_PROFILE and differs only by method, so the path
     * alone does not identify a request.
     */
    UPDATE_PROFILE("user/profile", "POST"),
    POST_COMMENTS_COMPLAIN("comments/complain", "POST"),
    POST_POLLS("polls", "POST"),
    PUT_VOTE("comments/vote", "PUT")
}
