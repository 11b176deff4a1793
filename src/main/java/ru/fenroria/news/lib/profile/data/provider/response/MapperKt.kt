/*
 * Converts the network response to CompanyData: about items become a title-to-link map, and a
 * timestamp is set only when the list arrived.
 */
@file:JvmName("MapperKt")

package ru.fenroria.news.lib.profile.data.provider.response

import unnamed.CompanyData

inline fun CompanyDataResponse.parse(): CompanyData {
    val newMap = aboutLinks?.data
        ?.mapNotNull {
            // Items lacking a title or link are skipped; for duplicate titles, toMap keeps the
            // last link.
            if (it.title.isNullOrEmpty() || it.link.isNullOrEmpty()) {
                null
            } else {
                it.title to it.link
            }
        }
        ?.toMap<String, String>().orEmpty()
    return CompanyData(
        aboutLinks = newMap,
        legalInfo = legalInfo.orEmpty(),
        // without a links list the data gets no timestamp
        timeStamp = if (aboutLinks?.data == null) 0L else System.currentTimeMillis()
    )
}
