/*
 * Named link to a category. If the JSON has no id, the id stays 0.
 */
package ru.fenroria.news.lib.news.data.response

class CategoryResponseObject(
        val url: String? = null,
        val name: String? = null,
        val id: Long = 0)
