/*
 * Screen configuration: an optional header plus a list of content items.
 */
package ru.fenroria.news.lib.news.data.response

class DataConfigObject(
        val header: HeaderObject?,
        val content: MutableList<ConfigItemObject>?)
