/*
 * Gson reads these user comments from a JSON key literally named "user_comments.data".
 */
package ru.fenroria.news.lib.comments.data.response

import com.google.gson.annotations.SerializedName

data class UserCommentResponseObject(
        @field:SerializedName(value = "user_comments.data")
        val data: UserCommentsDataObject?
)
