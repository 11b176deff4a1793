/*
 * Declares the comment endpoints as a Retrofit interface. Each method maps to one relative path,
 * which resolves against the client's base URL, and returns an RxJava Single carrying either the
 * parsed response or an error. Reads send content and sig in the query string, while the
 * form-encoded writes send the same fields in the request body.
 */
package unnamed

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.fenroria.news.lib.comments.data.response.CommentComplaintResponseObject
import ru.fenroria.news.lib.comments.data.response.CommentDataResponseObject
import ru.fenroria.news.lib.comments.data.response.CommentsComplaintReasonsResponseObject
import ru.fenroria.news.lib.comments.data.response.CommentsResponseObject
import ru.fenroria.news.lib.comments.data.response.CommentsRulesResponseObject
import ru.fenroria.news.lib.comments.data.response.CountNewAnswersObject
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.data.response.NewCommentsResponseObject
import ru.fenroria.news.lib.comments.data.response.UserCommentResponseObject

/**
 * The comments API (on the user API's host, [ApiHosts.news]). Every call carries the signed
 * request: its content (the JSON that RequestFacade.send makes) and the signature of that content;
 * the posting calls also carry the time the request was signed at.
 */
interface ApiService {

    /**
     * A GET, so Retrofit URL-encodes content and sig into the query string.
     */
    @GET("comments/list")
    fun getComments(@Query("content") content: String, @Query("sig") sig: String): Single<CommentsResponseObject>

    @GET("comments/new")
    fun getNewComments(@Query("content") content: String, @Query("sig") sig: String): Single<NewCommentsResponseObject>

    /** Votes for a comment; answers the comment with its new vote counts. */
    @FormUrlEncoded
    @PUT("comments/vote")
    fun getCommentData(@Field("content") content: String, @Field("sig") sig: String): Single<CommentDataResponseObject>

    /**
     * The reply is the raw ResponseBody rather than a parsed object, so the caller decides how to
     * read it.
     */
    @FormUrlEncoded
    @POST("comments/post")
    fun postComment(
        @Field("content") contentJson: String,
        @Field("sig") sig: String,
        @Field("timestamp") timestamp: String
    ): Single<ResponseBody>

    @GET("comments/rules")
    fun getCommentRules(@Query("content") content: String, @Query("sig") sig: String): Single<CommentsRulesResponseObject>

    /** Marks answers to the user read (they leave the user's new answers). */
    @FormUrlEncoded
    @POST("comments/answers/delete")
    fun deleteComments(@Field("content") content: String, @Field("sig") sig: String): Single<ResponseBody>

    /**
     * Read the same way as getComments, with the content and sig query pair; the response is
     * parsed into UserCommentResponseObject.
     */
    @GET("comments/user")
    fun getUserComments(@Query("content") content: String, @Query("sig") sig: String): Single<UserCommentResponseObject>

    @GET("comments/answers")
    fun getNewAnswers(@Query("content") content: String, @Query("sig") sig: String): Single<NewAnswersObject>

    /**
     * Returns only a count object, while getNewAnswers returns the answers themselves.
     */
    @GET("comments/answers/count")
    fun getNewAnswersCount(@Query("content") content: String, @Query("sig") sig: String): Single<CountNewAnswersObject>

    /**
     * Form-encoded like postComment and also sends the signing time, but the reply is parsed into
     * CommentComplaintResponseObject.
     */
    @FormUrlEncoded
    @POST("comments/complain")
    fun complainComment(
        @Field("content") contentJson: String,
        @Field("sig") sig: String,
        @Field("timestamp") timestamp: String
    ): Single<CommentComplaintResponseObject>

    @GET("comments/complain/reasons")
    fun getComplaintReasons(@Query("content") content: String, @Query("sig") sig: String): Single<CommentsComplaintReasonsResponseObject>
}
