/*
 * Each call builds a UserDataRequest from a request type and a parameter map. The request facade
 * prepares it asynchronously, the API service sends it with the prepared path, query or body, and
 * headers, the response is parsed, and unauthorized errors are mapped. Reads use the token the
 * caller passes in. The update first reads the stored access data and takes its token from there.
 */
package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.authorization.data.response.parse

/**
 * The user API over the account service: profiles by id, the account behind an access token, and
 * profile updates of the signed-in user (signed with the stored access token).
 */
class UserProfileProviderImpl(
    private val apiService: AuthApiService,
    private val requestFacade: RequestFacade,
    private val tokenAccessFacade: TokenAccessFacade
) : UserProvider {

    /**
     * The prepared request's string form serves as the path. accountId goes in as the region
     * parameter (5 becomes "5"), and authToken goes under X_APP_AUTH. The parsed response is
     * turned into a Profile.
     */
    override fun fetchProfile(userId: String, authToken: String, accountId: Int): Single<Profile> =
        requestFacade.prepare(
            UserDataRequest(
                RequestType.GET_PROFILE,
                mapOf(
                    RequestParameter.USER_ID to userId,
                    RequestParameter.REGION_ID to accountId.toString(),
                    RequestParameter.X_APP_AUTH to authToken
                )
            )
        )
            .flatMap { apiService.getProfile(it.toString(), it.query, it.headers) }
            .map { Profile.from(it.parse()) }
            .mapUnauthorizedErrors()

    /**
     * Same flow as fetchProfile but without a user id. The parsed response is the Account itself,
     * with no conversion.
     */
    override fun fetchAccount(authToken: String, accountId: Int): Single<Account> =
        requestFacade.prepare(
            UserDataRequest(
                RequestType.GET_USER_ACCOUNT,
                mapOf(RequestParameter.REGION_ID to accountId.toString(), RequestParameter.X_APP_AUTH to authToken)
            )
        )
            .flatMap { apiService.getAccount(it.toString(), it.query, it.headers) }
            .map { it.parse() }
            .mapUnauthorizedErrors()

    /**
     * Success of the account lookup means true. Every error becomes false, including network
     * failures and not only a rejected token, so callers cannot tell "signed out" from "offline".
     */
    override fun checkAuth(userId: String, authToken: String, accountId: Int): Single<Boolean> =
        fetchAccount(authToken, accountId).map { true }.onErrorReturnItem(false)

    /**
     * The access data lookup runs before the request is prepared, so if it fails the Single ends
     * with no request sent. A null verificationCode is sent as an empty string. The update goes in
     * the body rather than the query, and the reply is parsed back into a Profile.
     */
    override fun sendVerification(userProfile: Profile, accountId: Int, verificationCode: String?): Single<Profile> =
        tokenAccessFacade.getAccessData()
            .flatMap { access ->
                requestFacade.prepare(
                    UserDataRequest(
                        RequestType.UPDATE_PROFILE,
                        mapOf(
                            RequestParameter.NICK to userProfile.name,
                            RequestParameter.ABOUT to userProfile.about,
                            RequestParameter.SEX to userProfile.gender.value,
                            RequestParameter.BIRTHDAY to userProfile.birthday,
                            RequestParameter.AVATAR to userProfile.avatarUrl,
                            RequestParameter.CODE to (verificationCode ?: ""),
                            RequestParameter.REGION_ID to accountId.toString(),
                            RequestParameter.X_APP_AUTH to access.accessToken
                        )
                    )
                )
            }
            .flatMap { apiService.updateProfile(it.toString(), it.body, it.headers) }
            .map { Profile.from(it.parse()) }
            .mapUnauthorizedErrors()
}
