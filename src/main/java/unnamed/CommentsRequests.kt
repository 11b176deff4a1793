/*
 * Builds the parameter maps of the comments API calls. Each request class wraps a parameter holder
 * and returns its call name from callName and a fresh map of CommentsParameter to string from
 * getParameters. The region helper adds REGION_ID unless the region is "0", and the auth token
 * goes under X_APP_AUTH. A sender reads both through CommentsCall, which extends ApiRequest.
 */
package unnamed

/*
 * The comments API's requests that CommentsRepository builds. Each names its call (the "request"
 * field of the signed content, see RequestFacade.send) and its parameters; a region id of "0" is left out, as in the request
 * classes of the first commit (PutVoteRequest, CommentComplainRequest).
 */

private fun MutableMap<CommentsParameter, String>.region(regionId: String) {
    // Example: region "12" adds REGION_ID=12, while region "0" adds nothing, so no region is sent
    // at all.
    if (regionId != "0") put(CommentsParameter.REGION_ID, regionId)
}

/** Parameters of one page of a record's comments. */
class CommentsParams(
    val userId: String,
    val page: String,
    val perPage: String,
    val sort: String,
    val token: String,
    val regionId: String
)

/** One page of a record's comment threads ([CommentsParams.userId] is the record's id). */
class CommentsRequest(private val params: CommentsParams) : CommentsCall {
    override fun callName() = "getComments"

    /**
     * A new HashMap on each call, with no fixed key order.
     */
    override fun getParameters(): Map<CommentsParameter, String> = HashMap<CommentsParameter, String>().apply {
        region(params.regionId)
        // The record's id travels in the holder's field named userId.
        put(CommentsParameter.RECORD_ID, params.userId)
        put(CommentsParameter.PAGE, params.page)
        put(CommentsParameter.PER_PAGE, params.perPage)
        put(CommentsParameter.SORT, params.sort)
        put(CommentsParameter.X_APP_AUTH, params.token)
    }
}

/** Parameters of the comments posted in a record since a time (seconds). */
class NewCommentsParams(
    val commentId: String,
    val regionId: String,
    val token: String,
    val dateTimestamp: String,
    val maxAnswers: String
)

/**
 * Asks for a record's comments after a time: commentId is sent as RECORD_ID, dateTimestamp as DATE
 * and maxAnswers as PER_PAGE.
 */
class NewCommentsRequest(private val params: NewCommentsParams) : CommentsCall {
    override fun callName() = "getNewComments"

    override fun getParameters(): Map<CommentsParameter, String> = HashMap<CommentsParameter, String>().apply {
        region(params.regionId)
        put(CommentsParameter.RECORD_ID, params.commentId)
        put(CommentsParameter.DATE, params.dateTimestamp)
        put(CommentsParameter.PER_PAGE, params.maxAnswers)
        put(CommentsParameter.X_APP_AUTH, params.token)
    }
}

/**
 * Parameters of a posted comment, with the names CommentsRepository.canComment gives them: the
 * record ([dateCreate]), the comment answered ([dateUpdate], 0 for a new thread), the text, the
 * guest name ([userId]) and the access token ("" posts as a guest).
 */
class PostCommentParams(
    val dateCreate: Long,
    val dateUpdate: Long,
    val text: String,
    val userId: String,
    val dislikes: Int,
    val accessToken: String,
    val likes: Int
)

/**
 * Unlike the other requests, posting adds no region parameter.
 */
class PostCommentRequest(private val params: PostCommentParams) : CommentsCall {
    override fun callName() = "postComment"

    override fun getParameters(): Map<CommentsParameter, String> = HashMap<CommentsParameter, String>().apply {
        // Following the holder's naming, dateCreate carries the record id and dateUpdate the
        // parent comment id, both sent as decimal strings.
        put(CommentsParameter.RECORD_ID, params.dateCreate.toString())
        put(CommentsParameter.PARENT_ID, params.dateUpdate.toString())
        put(CommentsParameter.TEXT, params.text)
        put(CommentsParameter.NICK, params.userId)
        // An empty token leaves X_APP_AUTH out entirely instead of sending it blank.
        if (params.accessToken.isNotEmpty()) put(CommentsParameter.X_APP_AUTH, params.accessToken)
    }
}

/**
 * Deletes a profile's answers: IDS is sent as the single string the holder gives, together with
 * the profile id.
 */
class DeleteCommentsRequest(private val params: RequestParams) : CommentsCall {
    override fun callName() = "deleteAnswers"

    override fun getParameters(): Map<CommentsParameter, String> = HashMap<CommentsParameter, String>().apply {
        region(params.regionId)
        put(CommentsParameter.USER_ID, params.profileId)
        put(CommentsParameter.IDS, params.ids)
        put(CommentsParameter.X_APP_AUTH, params.xAppAuth)
    }
}

/**
 * One page of a profile's own comments, with PAGE and PER_PAGE passed as strings.
 */
class UserCommentsRequest(private val params: ProfileRequestParams) : CommentsCall {
    override fun callName() = "getUserComments"

    override fun getParameters(): Map<CommentsParameter, String> = HashMap<CommentsParameter, String>().apply {
        region(params.regionId)
        put(CommentsParameter.USER_ID, params.profileId)
        put(CommentsParameter.PAGE, params.page)
        put(CommentsParameter.PER_PAGE, params.pageSize)
        put(CommentsParameter.X_APP_AUTH, params.xAppAuth)
    }
}

/** Parameters of the answers to a user's comments. */
class NewAnswersParams(val regionId: String, val userId: String, val token: String)

/**
 * This request and NewAnswersCountRequest send the same three parameters and differ only in call
 * name.
 */
class NewAnswersRequest(private val params: NewAnswersParams) : CommentsCall {
    override fun callName() = "getNewAnswers"

    override fun getParameters(): Map<CommentsParameter, String> = HashMap<CommentsParameter, String>().apply {
        region(params.regionId)
        put(CommentsParameter.USER_ID, params.userId)
        put(CommentsParameter.X_APP_AUTH, params.token)
    }
}

class NewAnswersCountRequest(private val params: NewAnswersParams) : CommentsCall {
    override fun callName() = "getNewAnswersCount"

    override fun getParameters(): Map<CommentsParameter, String> = HashMap<CommentsParameter, String>().apply {
        region(params.regionId)
        put(CommentsParameter.USER_ID, params.userId)
        put(CommentsParameter.X_APP_AUTH, params.token)
    }
}

/** A comments API request named by its call rather than by a [RequestType]. */
interface CommentsCall : ApiRequest {
    /**
     * Stands in place of a RequestType as the request's identifier.
     */
    fun callName(): String
}

/**
 * Parameter names of the comments requests: RequestFacade.send puts the X_APP_* ones in the
 * content's headers and the others under their camel-case name ("recordId", "perPage").
 */
enum class CommentsParameter {
    /**
     * X_APP_AUTH is the only header key the requests above use; all the other keys are plain
     * parameters.
     */
    X_APP_AUTH, REGION_ID, RECORD_ID, PARENT_ID, USER_ID, PAGE, PER_PAGE, SORT, DATE, TEXT, NICK, IDS
}
