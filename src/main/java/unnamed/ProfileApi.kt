/*
 * Retrofit interface for two GET calls whose paths resolve against the client's base URL. Each
 * Single emits the parsed body once, or an error.
 */
package unnamed

import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.fenroria.news.lib.profile.data.provider.response.CompanyDataResponse

/** The profile API of the news host: the editors' notifications and the company's data. */
interface ProfileApi {

    @GET("profile/notifications")
    fun getNotifications(): Single<List<UserNotification>>

    @GET("profile/company")
    fun getCompanyData(): Single<CompanyDataResponse>
}
