/*
 * Wraps the profile API so that the company data answer arrives already parsed into the app's
 * type.
 */
package unnamed

import ru.fenroria.news.lib.profile.data.provider.response.parse

/** The profile API with its answers mapped to the app's types. */
class ProfileMapper(val api: ProfileApi) {

    fun companyData(): AsyncValue<CompanyData> = api.getCompanyData().map { it.parse() }
}
