/*
 * Implements the comments API over a backend that takes signed requests, using RxJava Singles.
 * Most methods follow one chain: get access data from the token facade, check connectivity and
 * fail with NoInternetConnectionException when offline, and have the request facade build a
 * request object. The request's string form and signature then go to the API service, and the
 * response is parsed or passed on. Methods that start from Single.just read connectivity when
 * called, while the others read it only once the access data arrives. No state is kept beyond the
 * four injected collaborators.
 */
package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.comments.data.response.CommentComplaintResponseObject
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.data.response.parse
import ru.fenroria.news.lib.comments.data.response.parseToCommentsContainer
import ru.fenroria.news.lib.comments.data.response.parseToUserCommentsContainer
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException

/**
 * Adapts CommentsApi onto the API service. The request facade turns each parameter object into a
 * request carrying a signature, and for the posting endpoints a timestamp as well. The service
 * receives that signature together with the request's string form.
 */
class CommentsRepository(
    private val apiService: ApiService,
    private val requestFacade: RequestFacade,
    private val tokenAccessFacade: TokenAccessFacade,
    private val networkManager: NetworkManager
) : CommentsApi {

    /**
     * Access data is fetched before anything else, so the user id and token exist before the
     * request is built. The online check runs inside flatMap, when the access data is emitted, not
     * when voteComment is called. The server response is parsed into the returned Comment.
     */
    override fun voteComment(
        discussionId: Long,
        articleId: Long,
        vote: CommentVote,
        commentId: Int
    ): Single<Comment> = tokenAccessFacade
        .getAccessData()
        .flatMap { accessData ->
            if (networkManager.isOnline()) {
                // Every parameter is sent as a string, so the numeric ids and the vote's value are
                // converted with toString.
                requestFacade.send(
                    PutVoteRequest(
                        PutVoteParams(
                            commentId = discussionId.toString(),
                            articleId = articleId.toString(),
                            voteType = vote.value.toString(),
                            userId = accessData.userId,
                            accessToken = accessData.accessToken,
                            regionId = commentId.toString()
                        )
                    )
                )
            } else {
                // Going offline ends the chain here with an error, so neither the API service nor
                // parse is reached.
                Single.error(NoInternetConnectionException())
            }
        }
        .flatMap { request ->
            apiService.getCommentData(content = request.toString(), sig = request.signature)
        }
        .map { response ->
            response.parse()
        }

    /**
     * Requests comments newer than a cutoff, capped at twenty answers per call. The result is
     * parsed into an AnswersPage.
     */
    override fun getNewComments(commentId: Long, regionId: Int): Single<AnswersPage> =
        tokenAccessFacade
            .getAccessData()
            .flatMap { accessData ->
                if (networkManager.isOnline()) {
                    // The cutoff is computed in milliseconds and then divided down to whole
                    // seconds. With the clock at 1,000,000,000 ms, (1,000,000,000 − 450,000) /
                    // 1000 gives 999,550. Long division drops any fraction.
                    requestFacade.send(
                        NewCommentsRequest(
                            NewCommentsParams(
                                commentId = commentId.toString(),
                                regionId = regionId.toString(),
                                token = accessData.accessToken,
                                // seconds, 7.5 minutes before now
                                dateTimestamp = ((System.currentTimeMillis() - 450000) / 1000).toString(),
                                maxAnswers = "20"
                            )
                        )
                    )
                } else {
                    Single.error(NoInternetConnectionException())
                }
            }
            .flatMap { request ->
                apiService.getNewComments(content = request.toString(), sig = request.signature)
            }
            .map {
                // Uses the same parser as getComments, so both methods produce AnswersPage in the
                // same shape.
                it.parseToCommentsContainer()
            }

    /**
     * Posts the message as a comment and emits true once the service call succeeds. Any failure
     * arrives as an error rather than as false. Connectivity is read when canComment is called,
     * because Single.just takes an already computed value.
     */
    override fun canComment(commentParams: ChatMessage): Single<Boolean> = Single
        .just(networkManager.isOnline())
        .flatMap { isOnline ->
            if (isOnline) {
                // For a message from the current user, the token facade is not consulted and an
                // empty string goes out as the token. Every other message waits for the access
                // token.
                if (commentParams.isFromMe) {
                    Single.just("")
                } else {
                    tokenAccessFacade
                        .getAccessData()
                        .map { it.accessToken }
                }
            } else {
                // When offline, no token is fetched and nothing is posted.
                Single.error(NoInternetConnectionException())
            }
        }
        .flatMap { token ->
            requestFacade.send(
                PostCommentRequest(
                    PostCommentParams(
                        dateCreate = commentParams.createdAt,
                        dateUpdate = commentParams.updatedAt,
                        text = commentParams.text,
                        userId = commentParams.nick,
                        dislikes = commentParams.dislikes,
                        accessToken = token,
                        likes = commentParams.likes
                    )
                )
            )
        }
        .flatMap { request ->
            apiService.postComment(
                contentJson = request.toString(),
                sig = request.signature,
                timestamp = request.timestamp
            )
        }
        .map { true }
        .wrapWithUnauthorizedCallback()

    /**
     * Fetches the commenting rules without any access data. Only the connectivity check, read at
     * call time, gates the request.
     */
    override fun getCommentRules(): Single<String> = Single
        .just(networkManager.isOnline())
        .flatMap { isOnline ->
            if (isOnline) {
                // RulesRequest takes no parameters, so the signed request depends only on what the
                // facade adds.
                requestFacade.send(RulesRequest())
            } else {
                Single.error(NoInternetConnectionException())
            }
        }
        .flatMap { request ->
            apiService.getCommentRules(
                content = request.toString(),
                sig = request.signature
            )
        }
        .map {
            it.parse()
        }

    /**
     * The ids arrive as one string and are passed through unchanged. The service's response is
     * emitted as Any, without parsing.
     */
    override fun deleteComments(
        regionId: Int,
        profileId: String,
        ids: String
    ): Single<Any> =
        tokenAccessFacade
            .getAccessData()
            .flatMap { accessData ->
                if (networkManager.isOnline()) {
                    // RequestParams is built positionally as region, profile, token, ids.
                    // Reordering these arguments would silently send the values in the wrong
                    // fields.
                    requestFacade.send(DeleteCommentsRequest(
                        RequestParams(
                            regionId.toString(),
                            profileId,
                            accessData.accessToken,
                            ids)
                    ))
                } else {
                    Single.error(NoInternetConnectionException())
                }
            }
            .flatMap { request ->
                apiService.deleteComments(content = request.toString(), sig = request.signature)
            }

    /**
     * Pages through one profile's comments. Page and pageSize are converted to strings with no
     * range check, so zero or negative values reach the server as they are.
     */
    override fun getUserComments(profileId: Long, page: Int, pageSize: Int, regionId: Int): Single<CommentsPage> =
        tokenAccessFacade
            .getAccessData()
            .flatMap { accessData ->
                if (networkManager.isOnline()) {
                    // The access token is carried in the parameter named xAppAuth.
                    requestFacade.send(UserCommentsRequest(ProfileRequestParams(
                        profileId = profileId.toString(),
                        page = page.toString(),
                        pageSize = pageSize.toString(),
                        xAppAuth = accessData.accessToken,
                        regionId = regionId.toString()
                    )
                    )
                    )
                } else {
                    Single.error(NoInternetConnectionException())
                }
            }
            .flatMap { request ->
                apiService.getUserComments(content = request.toString(), sig = request.signature)
            }
            .map {
                it.parseToUserCommentsContainer()
            }

    /**
     * Loads one page of comments in the requested order. The sorting enum contributes its value
     * string as the sort parameter.
     */
    override fun getComments(
        profileId: Long,
        page: Int,
        pageSize: Int,
        sorting: CommentSorting,
        regionId: Int
    ): Single<AnswersPage> =
        tokenAccessFacade
            .getAccessData()
            .flatMap { accessData ->
                if (networkManager.isOnline()) {
                    requestFacade.send(
                        CommentsRequest(
                            CommentsParams(
                                userId = profileId.toString(),
                                page = page.toString(),
                                perPage = pageSize.toString(),
                                sort = sorting.value,
                                token = accessData.accessToken,
                                regionId = regionId.toString()
                            )
                        )
                    )
                } else {
                    Single.error(NoInternetConnectionException())
                }
            }
            .flatMap { request ->
                apiService.getComments(
                    content = request.toString(),
                    sig = request.signature
                )
            }
            .map {
                it.parseToCommentsContainer()
            }

    /**
     * The service's NewAnswersObject is returned as received, with no parsing step.
     */
    override fun getNewAnswers(regionId: Int, profileId: String): Single<NewAnswersObject> =
        tokenAccessFacade
            .getAccessData()
            .flatMap { accessData ->
                if (networkManager.isOnline()) {
                    requestFacade.send(
                        NewAnswersRequest(
                            NewAnswersParams(
                                regionId = regionId.toString(),
                                userId = profileId,
                                token = accessData.accessToken
                            )
                        )
                    )
                } else {
                    Single.error(NoInternetConnectionException())
                }
            }
            .flatMap { request ->
                apiService.getNewAnswers(content = request.toString(), sig = request.signature)
            }

    /**
     * Combines three token facade results with zipWith. The chain continues only after all three
     * succeed, and a failure in any one of them fails the whole complaint. The Pair and then the
     * Triple hold the access data first, the session token second and the device id third.
     */
    override fun complainComment(
        profileId: Int,
        sourceId: Long,
        replyId: Long,
        complaintType: Int,
        text: String
    ): Single<CommentComplaintResponseObject> =
        tokenAccessFacade
            .getAccessData()
            .zipWith(tokenAccessFacade.getSessionToken(), { accessData, sessionToken ->
                Pair(accessData, sessionToken)
            })
            .zipWith(tokenAccessFacade.getDeviceId(), { data, deviceToken ->
                Triple(data.first, data.second, deviceToken)
            })
            .flatMap { accessData ->
                Single.just(networkManager.isOnline())
                    .flatMap { isOnline ->
                        if (isOnline) {
                            // The complaint is sent with the request's timestamp as well as its
                            // signature, in the same way canComment posts.
                            requestFacade.send(CommentComplainRequest(CommentComplainParams(
                                token = accessData.first.accessToken,
                                sessionId = accessData.second,
                                deviceId = accessData.third,
                                sourceId = profileId.toString(),
                                profileId = sourceId.toString(),
                                requestId = replyId.toString(),
                                complaintTypeCode = complaintType.toString(),
                                complaintString = text
                               )
                            ))
                        } else {
                            // This online check sits inside flatMap, so it is read only after all
                            // three tokens have arrived.
                            Single.error(NoInternetConnectionException())
                        }
                    }
                    .flatMap { request ->
                        apiService.complainComment(
                            contentJson = request.toString(),
                            sig = request.signature,
                            timestamp = request.timestamp
                        )
                    }
                    .map {
                        it
                    }
            }

    /**
     * Loads the complaint reasons for a region without access data and parses them into NamedCode
     * entries.
     */
    override fun getComplaintReasons(regionId: Int): Single<List<NamedCode>> = Single
        .just(networkManager.isOnline())
        .flatMap { isOnline ->
            if (isOnline) {
                // The region id is wrapped in Region as a string, which is the only parameter this
                // request takes.
                requestFacade.send(ComplainReasonsRequest(Region(regionId.toString())))
            } else {
                Single.error(NoInternetConnectionException())
            }
        }
        .flatMap { request ->
            apiService.getComplaintReasons(content = request.toString(), sig = request.signature)
        }
        .map {
            it.parse()
        }

    /**
     * Emits how many new answers exist. When the response's total is null the result is 0, for
     * example null gives 0 and 5 gives 5, so a missing count does not become an error.
     */
    override fun getNewAnswersCount(regionId: Int, profileId: String): Single<Int> =
        tokenAccessFacade
            .getAccessData()
            .flatMap { accessData ->
                if (networkManager.isOnline()) {
                    // Shares NewAnswersParams with getNewAnswers, so both calls send the same
                    // region, user and token fields.
                    requestFacade.send(
                        NewAnswersCountRequest(NewAnswersParams(
                            regionId = regionId.toString(),
                            userId = profileId,
                            token = accessData.accessToken
                        ))
                    )
                } else {
                    Single.error(NoInternetConnectionException())
                }
            }
            .flatMap { request ->
                apiService
                    .getNewAnswersCount(content = request.toString(), sig = request.signature)
                    .map { it.total ?: 0 }
            }

}
