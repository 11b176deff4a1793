/*
 * One comment from a user's history, with its record's id, title and URL, parent id, publication
 * flag and vote counts.
 */
package ru.fenroria.news.lib.comments.data.response

data class UserCommentObject(
        val date: String?,
        val id: Long?,
        val isPublished: Boolean?,
        val links: LinksObject?,
        val parentId: Long?,
        val recordId: Long?,
        val recordTitle: String?,
        val recordUrl: String?,
        val text: String?,
        val votesMinus: Int?,
        val votesPlus: Int?
)
