/*
 * Declares Retrofit form-encoded POST calls. Each returns an RxJava Single of SupportResponse,
 * which sends the request when subscribed.
 */
package unnamed

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.fenroria.news.lib.support.data.response.SupportResponse

/** The support API of the news host: messages to the support service and news to the editors. */
interface SupportApi {

    /**
     * Posts the four fields form-encoded to support/feedback, relative to the base URL that
     * SupportComponentImpl sets.
     */
    @FormUrlEncoded
    @POST("support/feedback")
    fun sendFeedback(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("email") email: String,
        @Field("message") message: String
    ): Single<SupportResponse>

    @FormUrlEncoded
    @POST("support/news")
    fun sendNews(
        @Field("sender") sender: String,
        @Field("contact") contact: String,
        @Field("message") message: String,
        @Field("regionId") regionId: Int?,
        @Field("recordId") recordId: Long?,
        @Field("contactId") contactId: Long?
    ): Single<SupportResponse>
}
