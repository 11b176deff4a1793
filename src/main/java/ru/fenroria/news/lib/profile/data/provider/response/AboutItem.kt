/*
 * Holds one about entry's link and title, either possibly null.
 */
package ru.fenroria.news.lib.profile.data.provider.response

class AboutItem(
    val link: String?,
    val title: String?
)
