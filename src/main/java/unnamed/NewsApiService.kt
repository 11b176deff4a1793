/*
 * Retrofit interface in which each call returns a Single of the parsed response. Retrofit leaves
 * out any @Query whose argument is null, so nullable filters and regions are sent only when set.
 * Form methods send their @Field values URL-encoded in the request body.
 */
package unnamed

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.fenroria.news.lib.news.data.response.DigestResponse
import ru.fenroria.news.lib.news.data.response.ListResponse
import ru.fenroria.news.lib.news.data.response.MenuResponse
import ru.fenroria.news.lib.news.data.response.MistakeResponse
import ru.fenroria.news.lib.news.data.response.NewPostsResponse
import ru.fenroria.news.lib.news.data.response.NewsDetailsResponse
import ru.fenroria.news.lib.news.data.response.PollImagesResponse
import ru.fenroria.news.lib.news.data.response.PollResultResponse
import ru.fenroria.news.lib.news.data.response.StatusResponse
import ru.fenroria.news.lib.news.data.response.StoriesResponse

/**
 * The news content API (DependencyModule2 points it at ApiHosts.newsContent, "http://news.example/"):
 * the digest and menu, lists, articles and their live posts, stories, polls, votes and mistake
 * reports. Paths are relative to the base URL. A region of null leaves the server's default.
 */
interface NewsApiService {

    @GET("digest")
    fun getDigest(
        @Query("digestId") digestId: String,
        @Query("regionId") regionId: Int? = null
    ): Single<DigestResponse>

    @GET("menu")
    fun getMenu(
        @Query("regionId") regionId: Int? = null,
        @Query("date") date: String? = null
    ): Single<MenuResponse>

    /**
     * page and limit are always sent. For example, rubric sport on page 2 with limit 20 and the
     * rest null gives news?rubric=sport&page=2&limit=20.
     */
    @GET("news")
    fun getNewsList(
        @Query("rubric") rubric: String?,
        @Query("theme") theme: String?,
        @Query("tag") tag: String?,
        @Query("format") format: String?,
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("regionId") regionId: Int? = null
    ): Single<ListResponse>

    /**
     * Here regionId is a non-null Int, so the region is always sent; a null alias is left out.
     */
    @GET("news/{id}")
    fun getNewsDetails(
        @Path("id") newsId: Long,
        @Query("alias") alias: String?,
        @Query("regionId") regionId: Int
    ): Single<NewsDetailsResponse>

    /**
     * after comes from NewPostsParams; the id fills the {id} path segment.
     */
    @GET("news/{id}/posts")
    fun getNewPosts(
        @Path("id") newsId: Long,
        @Query("after") after: Long
    ): Single<NewPostsResponse>

    @GET("stories")
    fun getStories(@Query("regionId") regionId: Int): Single<StoriesResponse>

    /**
     * choiceId and vote go in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("news/{id}/votes")
    fun voteNews(
        @Path("id") newsId: Long,
        @Field("choiceId") choiceId: Int,
        @Field("vote") vote: String
    ): Single<StatusResponse>

    /**
     * pollId is a String path part, which Retrofit URL-encodes.
     */
    @GET("polls/{pollId}")
    fun getPollResults(@Path("pollId") pollId: String): Single<PollResultResponse>

    /**
     * All answers travel as one form field holding a single string, whose format the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("polls/{pollId}")
    fun sendPollAnswer(
        @Path("pollId") pollId: String,
        @Field("answers") answers: String
    ): Single<PollResultResponse>

    /**
     * Two path ids: the article's and the image poll's.
     */
    @GET("news/{id}/images-polls/{pollId}")
    fun getImagesPoll(
        @Path("id") newsId: Long,
        @Path("pollId") imagePollId: Long,
        @Query("regionId") regionId: Int
    ): Single<PollImagesResponse>

    /**
     * A PUT with a form body, with alias sent as a query parameter alongside it.
     */
    @FormUrlEncoded
    @PUT("news/{id}/images-polls/{pollId}")
    fun voteImagesPoll(
        @Path("id") newsId: Long,
        @Path("pollId") imagePollId: Long,
        @Field("choiceId") choiceId: Long,
        @Query("alias") alias: Int
    ): Single<PollImagesResponse>

    /**
     * All four fields are non-null and are always posted.
     */
    @FormUrlEncoded
    @POST("mistakes")
    fun sendMistake(
        @Field("newsId") newsId: Long,
        @Field("text") text: String,
        @Field("comment") comment: String,
        @Field("url") url: String
    ): Single<MistakeResponse>
}
