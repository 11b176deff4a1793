/*
 * Declares the account endpoints for Retrofit. Every method takes its path through @Url instead of
 * a fixed one and returns an RxJava Single that emits the parsed response once or an error.
 * Log-in, session and profile update send a map as the body; the others send their fields as query
 * parameters. Every call except the two that fetch rules and a session also takes a header map.
 */
package unnamed

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import ru.fenroria.news.lib.authorization.data.response.AuthResponse
import ru.fenroria.news.lib.authorization.data.response.DetailResponse
import ru.fenroria.news.lib.authorization.data.response.RegisterResponse
import ru.fenroria.news.lib.authorization.data.response.RestoreResponse
import ru.fenroria.news.lib.authorization.data.response.RulesResponseObject
import ru.fenroria.news.lib.authorization.data.response.SessionResponse
import ru.fenroria.news.lib.authorization.data.response.UserAccountResponse
import ru.fenroria.news.lib.authorization.data.response.UserProfileResponse

/**
 * The account API. Each call takes its path from a prepared request (see RequestFacade): log-in
 * and session send a JSON body, the others their fields as the query and the session as a header.
 */
interface AuthApiService {

    /**
     * The body map carries the log-in fields, and the headers go with it.
     */
    @POST
    fun authorize(@Url path: String, @Body body: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<AuthResponse>

    /**
     * This is the only call that sends neither headers nor a body.
     */
    @GET
    fun getRules(@Url path: String, @QueryMap query: Map<String, String>): Single<RulesResponseObject>

    /**
     * This is a POST with its fields in the query and no body.
     */
    @POST
    fun getDetails(@Url path: String, @QueryMap query: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<DetailResponse>

    /**
     * Registration also sends its fields as the query, with the header map.
     */
    @POST
    fun register(@Url path: String, @QueryMap query: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<RegisterResponse>

    /**
     * Restore follows the same query-and-headers form.
     */
    @POST
    fun restore(@Url path: String, @QueryMap query: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<RestoreResponse>

    /**
     * The session call sends a body and no header map.
     */
    @POST
    fun getSession(@Url path: String, @Body body: Map<String, String>): Single<SessionResponse>

    /**
     * This is answered with the same response type as getDetails.
     */
    @POST
    fun setPassword(@Url path: String, @QueryMap query: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<DetailResponse>

    /**
     * This shares its response type with register.
     */
    @POST
    fun confirmRegistration(@Url path: String, @QueryMap query: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<RegisterResponse>

    /**
     * The profile is read with a GET that carries query fields and headers.
     */
    @GET
    fun getProfile(@Url path: String, @QueryMap query: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<UserProfileResponse>

    /**
     * The account is read the same way as the profile.
     */
    @GET
    fun getAccount(@Url path: String, @QueryMap query: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<UserAccountResponse>

    /**
     * The profile update sends its fields in the body with the headers.
     */
    @POST
    fun updateProfile(@Url path: String, @Body body: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<UserProfileResponse>
}
