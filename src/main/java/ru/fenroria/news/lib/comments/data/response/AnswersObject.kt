/*
 * Holds one answer to a comment, with its author, vote counts, position in its thread and links,
 * as received in a response.
 */
package ru.fenroria.news.lib.comments.data.response

import unnamed.UserObject

/**
 * Every property is nullable and defaults to null, so any of them may be missing. The fields
 * declared var can be changed in place, and parentAnswersObject lets an answer hold the answer it
 * replies to.
 */
data class AnswersObject(var id: Long? = null,
                         val date: String? = null,
                         val directParentId: Long? = null,
                         val inTop: Boolean? = null,
                         val links: LinksObject? = null,
                         val parentId: Long? = null,
                         val parentPosition: Int? = null,
                         var text: String? = null,
                         val user: UserObject? = null,
                         var votesMinus: Int? = null,
                         var votesPlus: Int? = null,
                         var parentAnswersObject: AnswersObject? = null,
                         var recordId: Long? = null)
