/*
 * Page of posts with a total count and an update status; the data class compares by value.
 */
package ru.fenroria.news.lib.news.data.response

data class DataResponseObject(
        val posts: MutableList<PostItemResponseObject>?,
        val total: Int?,
        val updatesStatus: String?)
