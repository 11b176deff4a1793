/*
 * Model of one operation under a path; AcceptAdapter reduces its "responses" object to a single
 * content-type string, or "" when none is declared.
 */
package ru.fenroria.news.lib.config.data.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class PathInfoResponseObject(val operationId: String?, val tags: List<String>?, val parameters: List<PathParametersResponseObject>?,
                             @field:SerializedName("responses") @field:JsonAdapter(AcceptAdapter::class) val accept: String)
