/*
 * Parameter set with an optional title, link, button text and button link.
 */
package ru.fenroria.news.lib.news.data.response

class ParamsObject(
    val title: String?,
    val link: String?,
    val button_text: String?,
    val button_link: String?
)
