/*
 * Holds one comment's fields as received, all nullable; isEmpty is true when text is null or an
 * empty string, and the tree parser drops such comments.
 */
package ru.fenroria.news.lib.comments.data.response

data class CommentDataResponseObject(
        val date: String?,
        val id: Long?,
        val inTop: Boolean?,
        val links: LinksObject?,
        val parentId: Long?,
        val text: String?,
        val user: UserObject?,
        val votesMinus: Int?,
        val votesPlus: Int?
) {
    fun isEmpty(): Boolean {
        return text.isNullOrEmpty()
    }
}
