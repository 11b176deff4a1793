/*
 * Instagram block element with a required image URL, subtitle, title and link URL.
 */
package ru.fenroria.news.lib.news.data.response

class InstagramResponseObject(
    val imageUrl: String,
    val subtitle: String,
    val title: String,
    val url: String
) : BlockElementResponseObject
