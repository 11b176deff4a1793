/*
 * Feedback block element with an optional id, text and title, plus nullable phone, email and one
 * string field for each messenger or social network.
 */
package ru.fenroria.news.lib.news.data.response

class FeedbackBlockResponseObject(
    val id: Long?,
    val text: String?,
    val title: String?,
    val phone: String?,
    val email: String?,
    val instagram: String?,
    val telegram: String?,
    val viber: String?,
    val vk: String?,
    val whatsApp: String?,
    val youtube: String?
) : BlockElementResponseObject
