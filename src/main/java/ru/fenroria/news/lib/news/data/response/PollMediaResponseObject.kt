/*
 * Holds poll media settings, mostly as nullable Ints, with the JSON key "totalasnumber" mapped
 * onto totalAsNumber.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName as JsonName

class PollMediaResponseObject(
    val poll: String,
    val multiple: Int?,
    val hidden: Int?,
    val status: String?,
    @field:JsonName("totalasnumber")
    val totalAsNumber: Int?,
    val auth: Int?)
