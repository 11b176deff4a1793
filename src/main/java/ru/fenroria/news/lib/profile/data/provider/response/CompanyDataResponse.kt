/*
 * Gson target for company data; legal_info is built by LegalInfoAdapter from a nested object, and
 * about_links is parsed as a wrapped list.
 */
package ru.fenroria.news.lib.profile.data.provider.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class CompanyDataResponse(
    @SerializedName("about_links")
    val aboutLinks: AboutLinks?,
    @JsonAdapter(LegalInfoAdapter::class)
    @SerializedName("legal_info")
    val legalInfo: String?
)
