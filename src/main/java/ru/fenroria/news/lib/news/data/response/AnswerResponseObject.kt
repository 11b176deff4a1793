/*
 * Answer block element with description, image, link, position and result header, all nullable.
 */
package ru.fenroria.news.lib.news.data.response

class AnswerResponseObject(
        val id: Long?,
        val description: String?,
        val image: ImageBlockResponseObject?,
        val link: String?,
        val position: Int?,
        val resultHeader: String?
) : BlockElementResponseObject
