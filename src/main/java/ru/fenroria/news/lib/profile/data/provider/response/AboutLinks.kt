/*
 * Wraps the nullable list of about items from the response.
 */
package ru.fenroria.news.lib.profile.data.provider.response

class AboutLinks(
    val data: List<AboutItem>?
)
