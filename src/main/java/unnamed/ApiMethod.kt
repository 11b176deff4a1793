/*
 * Names an API method by a string key. The companion's shared instances are the only methods
 * created here, and toString yields the key, so a method can be placed straight into a request's
 * text.
 */
package unnamed

/**
 * A method of the news server's API, named by its key (the value of the request's "method"
 * parameter).
 */
abstract class ApiMethod {

    abstract fun getKey(): String

    override fun toString(): String = getKey()

    /**
     * Named does not override equals, so two instances with the same key are different objects;
     * compare keys or use the companion's instances.
     */
    private class Named(private val key: String) : ApiMethod() {
        override fun getKey(): String = key
    }

    companion object {
        @JvmField val GET_DIGEST: ApiMethod = Named("getDigest")
        @JvmField val GET_RUBRIC: ApiMethod = Named("getRubric")
        @JvmField val GET_LIST: ApiMethod = Named("getList")
        @JvmField val GET_MENU: ApiMethod = Named("getMenu")
        @JvmField val GET_POSTS: ApiMethod = Named("getPosts")
        @JvmField val GET_STATIC_PAGE: ApiMethod = Named("getStaticPage")
        @JvmField val GET_IMAGES_POLLS_VOTE: ApiMethod = Named("getImagesPollsVote")
        @JvmField val PUT_IMAGES_POLLS_VOTE: ApiMethod = Named("putImagesPollsVote")
        @JvmField val GET_COMMENTS_COMPLAIN_REASONS: ApiMethod = Named("getCommentsComplainReasons")
        @JvmField val POST_CHANGE_PASSWORD: ApiMethod = Named("postChangePassword")
        @JvmField val POST_EDITORIAL_OFFICE: ApiMethod = Named("postEditorialOffice")
        @JvmField val POST_RECORD_FEEDBACK: ApiMethod = Named("postRecordFeedback")
        @JvmField val POST_SEND_MISTAKE: ApiMethod = Named("postSendMistake")
        @JvmField val POST_SUPPORT: ApiMethod = Named("postSupport")
    }
}
