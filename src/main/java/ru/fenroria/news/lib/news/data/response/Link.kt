/*
 * Link that pairs a required path with a required title.
 */
package ru.fenroria.news.lib.news.data.response

class Link(
    val path: String,
    val title: String
)
